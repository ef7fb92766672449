package com.oblazo.zenefleet.controller;

import dagger.MembersInjector;

public final class AccountControllerInjector implements MembersInjector<JourneyPoiManager> {
  /**
   * Writes the field directly, so accountService must stay visible to this package.
   */
  public static void injectController(JourneyPoiManager instance, AccountController c) {
    instance.accountService = c;
  }
}
