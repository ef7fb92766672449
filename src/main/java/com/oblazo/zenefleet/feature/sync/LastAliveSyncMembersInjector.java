/*
 * Dagger member injector for LastAliveSync: each injectMembers call takes one instance from each
 * provider and writes it into the job's package-private authRepository and userRepository fields,
 * which it can reach because both classes share a package. The static methods assign a single
 * field each and can be used on their own.
 */
package com.oblazo.zenefleet.feature.sync;

import javax.inject.Provider;

import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.controller.UserAccountController;

import dagger.MembersInjector;

public final class LastAliveSyncMembersInjector implements MembersInjector<LastAliveSync> {
  private final Provider<AccountController> authRepositoryProvider;
  private final Provider<UserAccountController> userRepositoryProvider;

  public LastAliveSyncMembersInjector(Provider<AccountController> authRepositoryProvider, Provider<UserAccountController> userRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public void injectMembers(LastAliveSync instance) {
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectAuthRepository(LastAliveSync instance, AccountController authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectUserRepository(LastAliveSync instance,
      UserAccountController userRepository) {
    instance.userRepository = userRepository;
  }
}
