package com.oblazo.zenefleet.controller;

/**
 * Provides the ParametersRepository built by ControllerModule.createPreferencesController. Each
 * get() takes its dependencies from the two providers at call time.
 */
public final class ParametersSourceFactory implements an.a_2 {
  private final ControllerModule module;

  private final an.a_2<AccountController> accountServiceProvider;

  private final an.a_2<UserPropertiesRepository> userPropertiesSourceProvider;

  public ParametersSourceFactory(
      ControllerModule module,
      an.a_2<AccountController> accountServiceProvider,
      an.a_2<UserPropertiesRepository> userPropertiesSourceProvider) {
    this.module = module;
    this.accountServiceProvider = accountServiceProvider;
    this.userPropertiesSourceProvider = userPropertiesSourceProvider;
  }

  @Override
  public ParametersRepository get() {
    return provide(module, accountServiceProvider.get(), userPropertiesSourceProvider.get());
  }

  public static ParametersSourceFactory create(
      ControllerModule module,
      an.a_2<AccountController> accountServiceProvider,
      an.a_2<UserPropertiesRepository> userPropertiesSourceProvider) {
    return new ParametersSourceFactory(module, accountServiceProvider, userPropertiesSourceProvider);
  }

  /**
   * Static entry point that builds the repository from explicit dependencies, with no factory
   * instance needed.
   */
  public static ParametersRepository provide(
      ControllerModule instance,
      AccountController accountService,
      UserPropertiesRepository userPropertiesSource) {
    return sl.b_2.d(instance.createPreferencesController(accountService, userPropertiesSource));
  }
}
