package com.oblazo.zenefleet.controller;

import rl.a_2;

public final class AccountControllerInjector implements a_2<JourneyPoiManager> {
  /**
   * Writes the field directly, so accountService must stay visible to this package.
   */
  public static void injectController(JourneyPoiManager instance, AccountController c) {
    instance.accountService = c;
  }
}
