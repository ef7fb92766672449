package com.oblazo.zenefleet.feature.sync;

import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.controller.UserAccountController;

import dagger.MembersInjector;

/**
 * Assigns the package-private repository fields of LastAliveSync. Each setter overwrites the value
 * set before.
 */
public final class LastAliveSyncMembersInjector implements MembersInjector<LastAliveSync> {
  public static void injectAuthRepository(LastAliveSync instance, AccountController authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectUserRepository(LastAliveSync instance,
      UserAccountController userRepository) {
    instance.userRepository = userRepository;
  }
}
