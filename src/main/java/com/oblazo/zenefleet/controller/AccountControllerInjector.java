/*
 * Dagger members injector that sets JourneyPoiManager's accountService field; injectMembers takes
 * a fresh value from the provider on each call and assigns it through the static injectController.
 */
package com.oblazo.zenefleet.controller;

import dagger.MembersInjector;

public final class AccountControllerInjector implements MembersInjector<JourneyPoiManager> {
    private final javax.inject.Provider<AccountController> controllerProvider;

    public AccountControllerInjector(javax.inject.Provider<AccountController> controllerProvider) {
        this.controllerProvider = controllerProvider;
    }

    @Override
    public void injectMembers(JourneyPoiManager instance) {
        injectController(instance, controllerProvider.get());
    }

  public static void injectController(JourneyPoiManager instance, AccountController c) {
    instance.accountService = c;
  }
}
