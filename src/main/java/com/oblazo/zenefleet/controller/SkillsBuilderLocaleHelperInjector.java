package com.oblazo.zenefleet.controller;

import rl.a_2;

public final class SkillsBuilderLocaleHelperInjector
    implements a_2<SkillsBuilderLocaleHelper> {
  /**
   * Direct field write, so controller must stay visible to this package.
   */
  public static void injectController(SkillsBuilderLocaleHelper instance, AccountController c) {
    instance.controller = c;
  }
}
