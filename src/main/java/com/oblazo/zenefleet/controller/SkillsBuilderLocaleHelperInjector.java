package com.oblazo.zenefleet.controller;

import dagger.MembersInjector;

public final class SkillsBuilderLocaleHelperInjector
    implements MembersInjector<SkillsBuilderLocaleHelper> {
  /**
   * Direct field write, so controller must stay visible to this package.
   */
  public static void injectController(SkillsBuilderLocaleHelper instance, AccountController c) {
    instance.controller = c;
  }
}
