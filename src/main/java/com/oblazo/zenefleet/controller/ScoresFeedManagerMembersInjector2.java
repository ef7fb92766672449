package com.oblazo.zenefleet.controller;

/**
 * Static setters that write ScoresFeedManager2's package-private dependency fields directly.
 */
public final class ScoresFeedManagerMembersInjector2 implements dagger.MembersInjector<ScoresFeedManager2> {
  public static void injectAccountService(ScoresFeedManager2 instance,
      AccountController accountService) {
    instance.accountService = accountService;
  }

  public static void injectParametersSource(ScoresFeedManager2 instance,
      ParametersManager parametersSource) {
    instance.parametersSource = parametersSource;
  }

  public static void injectUserPropertiesSource(ScoresFeedManager2 instance,
      UserAccountController userPropertiesSource) {
    instance.userPropertiesSource = userPropertiesSource;
  }
}
