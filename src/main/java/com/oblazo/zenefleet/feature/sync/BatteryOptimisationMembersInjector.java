package com.oblazo.zenefleet.feature.sync;

import javax.inject.Provider;

import com.oblazo.zenefleet.controller.AccountController;

/**
 * Writes the package-private authController field directly. It must be set before start, which
 * reads it at once.
 */
public final class BatteryOptimisationMembersInjector implements dagger.MembersInjector<BatteryOptimisationHandler> {
  private final Provider<AccountController> authControllerProvider;

  public BatteryOptimisationMembersInjector(Provider<AccountController> authControllerProvider) {
    this.authControllerProvider = authControllerProvider;
  }

  @Override
  public void injectMembers(BatteryOptimisationHandler instance) {
    injectAuthController(instance, authControllerProvider.get());
  }

    public static void injectAuthController(BatteryOptimisationHandler instance, AccountController authController) {
        instance.authController = authController;
    }
}
