/*
 * Dagger MembersInjector that fills the package-visible authController field of a BaseSyncHandler
 * from its provider. The static helper does the same assignment for an instance that is already in
 * hand.
 */
package com.oblazo.zenefleet.feature.sync;

import javax.inject.Provider;

import com.oblazo.zenefleet.controller.AccountController;

import dagger.MembersInjector;

public final class BaseSyncHandlerMembersInjector implements MembersInjector<BaseSyncHandler> {
  private final Provider<AccountController> authControllerProvider;

  public BaseSyncHandlerMembersInjector(Provider<AccountController> authControllerProvider) {
    this.authControllerProvider = authControllerProvider;
  }

  @Override
  public void injectMembers(BaseSyncHandler instance) {
    injectAuthController(instance, authControllerProvider.get());
  }

  public static void injectAuthController(BaseSyncHandler instance,
      AccountController authController) {
    instance.authController = authController;
  }
}
