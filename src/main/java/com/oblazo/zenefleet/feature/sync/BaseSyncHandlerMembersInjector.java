package com.oblazo.zenefleet.feature.sync;

import com.oblazo.zenefleet.controller.AccountController;

import dagger.MembersInjector;

public final class BaseSyncHandlerMembersInjector implements MembersInjector<BaseSyncHandler> {
  public static void injectAuthController(BaseSyncHandler instance,
      AccountController authController) {
    instance.authController = authController;
  }
}
