package com.oblazo.zenefleet.controller;

import dagger.MembersInjector;

/**
 * Each static method assigns one dependency directly into a PrizeManager field, and does no
 * checking.
 */
public final class ControllerMembersInjector implements MembersInjector<PrizeManager> {
  public static void injectSession(PrizeManager instance, AccountController session) {
    instance.authProvider = session;
  }

  public static void injectPreferences(PrizeManager instance,
      ParametersManager parametersRepository) {
    instance.parametersRepository = parametersRepository;
  }

  public static void injectAccount(PrizeManager instance, UserAccountController accountController) {
    instance.userPropertiesRepository = accountController;
  }
}
