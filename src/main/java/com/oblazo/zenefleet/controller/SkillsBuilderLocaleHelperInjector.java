/*
 * Dagger members injector that assigns SkillsBuilderLocaleHelper's package-private controller
 * field, taking a fresh value from the provider on every injectMembers call.
 */
package com.oblazo.zenefleet.controller;

import dagger.MembersInjector;

public final class SkillsBuilderLocaleHelperInjector
    implements MembersInjector<SkillsBuilderLocaleHelper> {
    private final javax.inject.Provider<AccountController> controllerProvider;

    public SkillsBuilderLocaleHelperInjector(javax.inject.Provider<AccountController> controllerProvider) {
        this.controllerProvider = controllerProvider;
    }

    @Override
    public void injectMembers(SkillsBuilderLocaleHelper instance) {
        injectController(instance, controllerProvider.get());
    }

  public static void injectController(SkillsBuilderLocaleHelper instance, AccountController c) {
    instance.controller = c;
  }
}
