package com.oblazo.zenefleet.controller;

/**
 * Provides the ParametersRepository built by ControllerModule.createPreferencesController. Each
 * get() takes its dependencies from the two providers at call time.
 */
public final class ParametersSourceFactory implements dagger.internal.Factory {
  private final ControllerModule module;

  private final javax.inject.Provider<AccountController> accountServiceProvider;

  private final javax.inject.Provider<UserPropertiesRepository> userPropertiesSourceProvider;

  public ParametersSourceFactory(
      ControllerModule module,
      javax.inject.Provider<AccountController> accountServiceProvider,
      javax.inject.Provider<UserPropertiesRepository> userPropertiesSourceProvider) {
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
      javax.inject.Provider<AccountController> accountServiceProvider,
      javax.inject.Provider<UserPropertiesRepository> userPropertiesSourceProvider) {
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
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createPreferencesController(accountService, userPropertiesSource));
  }
}
