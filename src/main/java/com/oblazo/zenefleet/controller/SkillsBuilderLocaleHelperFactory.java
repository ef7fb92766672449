/*
 * Dagger provider for SkillsBuilderLocaleHelper. get() builds the helper through the constructor
 * with one AccountController, then overwrites its controller field through the injector with the
 * second provider's value. The helper therefore ends up holding the fallback provider's
 * controller. create and newInstance are static shortcuts for building the factory and a bare
 * helper.
 */
package com.oblazo.zenefleet.controller;

import javax.inject.Provider;

public final class SkillsBuilderLocaleHelperFactory
    implements Provider<SkillsBuilderLocaleHelper> {
  private final Provider<AccountController> controllerProvider;
  private final Provider<AccountController> controllerFallbackProvider;

  public SkillsBuilderLocaleHelperFactory(
      Provider<AccountController> controllerProvider,
      Provider<AccountController> controllerFallbackProvider) {
    this.controllerProvider = controllerProvider;
    this.controllerFallbackProvider = controllerFallbackProvider;
  }

  @Override
  public SkillsBuilderLocaleHelper get() {
    // Constructor first, field injection second, so the injected value replaces the one passed to
    // the constructor.
    SkillsBuilderLocaleHelper instance = newInstance(controllerProvider.get());
    SkillsBuilderLocaleHelperInjector.injectController(instance, controllerFallbackProvider.get());
    return instance;
  }

  public static SkillsBuilderLocaleHelperFactory create(
      Provider<AccountController> controllerProvider,
      Provider<AccountController> controllerFallbackProvider) {
    return new SkillsBuilderLocaleHelperFactory(controllerProvider, controllerFallbackProvider);
  }

  public static SkillsBuilderLocaleHelper newInstance(AccountController controller) {
    return new SkillsBuilderLocaleHelper(controller);
  }
}
