/*
 * Dagger members injector for CompetitionsManager. injectMembers takes one value from each of the
 * three providers and assigns controller, then parametersManager, then preferenceController
 * through static setters. The provider named userPropertiesManagerProvider feeds the
 * preferenceController field. The setters write package-private @Inject fields, which is why this
 * class shares the package.
 */
package com.oblazo.zenefleet.controller;

import dagger.MembersInjector;

public final class CompetitionsManagerInjector implements MembersInjector<CompetitionsManager> {
    private final javax.inject.Provider<AccountController> controllerProvider;

    private final javax.inject.Provider<ParametersManager> parametersManagerProvider;

    private final javax.inject.Provider<UserAccountController> userPropertiesManagerProvider;

    public CompetitionsManagerInjector(javax.inject.Provider<AccountController> controllerProvider, javax.inject.Provider<ParametersManager> parametersManagerProvider, javax.inject.Provider<UserAccountController> userPropertiesManagerProvider) {
        this.controllerProvider = controllerProvider;
        this.parametersManagerProvider = parametersManagerProvider;
        this.userPropertiesManagerProvider = userPropertiesManagerProvider;
    }

    @Override
    public void injectMembers(CompetitionsManager instance) {
        injectController(instance, controllerProvider.get());
        injectParametersManager(instance, parametersManagerProvider.get());
        injectUserPropertiesManager(instance, userPropertiesManagerProvider.get());
    }

  public static void injectController(CompetitionsManager instance, AccountController c) {
    instance.controller = c;
  }

  public static void injectParametersManager(CompetitionsManager instance, ParametersManager m) {
    instance.parametersManager = m;
  }

  public static void injectUserPropertiesManager(CompetitionsManager instance, UserAccountController m) {
    instance.preferenceController = m;
  }
}
