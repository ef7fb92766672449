package com.oblazo.zenefleet.controller;

import dagger.MembersInjector;

public final class CompetitionsManagerInjector implements MembersInjector<CompetitionsManager> {
  public static void injectController(CompetitionsManager instance, AccountController c) {
    instance.controller = c;
  }

  public static void injectParametersManager(CompetitionsManager instance, ParametersManager m) {
    instance.parametersManager = m;
  }

  /**
   * Writes the preferenceController field.
   */
  public static void injectUserPropertiesManager(CompetitionsManager instance, UserAccountController m) {
    instance.preferenceController = m;
  }
}
