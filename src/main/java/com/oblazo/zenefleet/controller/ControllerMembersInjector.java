/*
 * Sets the three dependency fields of an existing PrizeManager through Dagger's MembersInjector
 * contract. injectMembers asks each stored provider for one value, in the order session,
 * parameters, account, and passes it to a static setter that writes one field. The static setters
 * can also be called on their own with values already in hand.
 */
package com.oblazo.zenefleet.controller;

import dagger.MembersInjector;

public final class ControllerMembersInjector implements MembersInjector<PrizeManager> {
    private final javax.inject.Provider<AccountController> sessionProvider;

    private final javax.inject.Provider<ParametersManager> parametersRepositoryProvider;

    private final javax.inject.Provider<UserAccountController> accountControllerProvider;

    /**
     * Each provider is only stored here; none is asked for a value until injectMembers runs.
     */
    public ControllerMembersInjector(javax.inject.Provider<AccountController> sessionProvider, javax.inject.Provider<ParametersManager> parametersRepositoryProvider, javax.inject.Provider<UserAccountController> accountControllerProvider) {
        this.sessionProvider = sessionProvider;
        this.parametersRepositoryProvider = parametersRepositoryProvider;
        this.accountControllerProvider = accountControllerProvider;
    }

    @Override
    public void injectMembers(PrizeManager instance) {
        injectSession(instance, sessionProvider.get());
        injectPreferences(instance, parametersRepositoryProvider.get());
        injectAccount(instance, accountControllerProvider.get());
    }

  /**
   * The AccountController is written into the field named authProvider.
   */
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
