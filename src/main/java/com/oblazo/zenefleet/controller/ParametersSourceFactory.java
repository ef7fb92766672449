/*
 * Dagger factory that supplies the ParametersManager from the module's createParametersManager,
 * fed with an AccountController and a UserAccountController. The static provide can also be called
 * directly by code that already holds both dependencies and needs no providers.
 */
package com.oblazo.zenefleet.controller;

/**
 * Provides the ParametersManager built by ControllerModule.createParametersManager. Each
 * get() takes its dependencies from the two providers at call time.
 */
public final class ParametersSourceFactory implements dagger.internal.Factory {
  private final ControllerModule module;

  private final javax.inject.Provider<AccountController> accountServiceProvider;

  private final javax.inject.Provider<UserAccountController> userPropertiesSourceProvider;

  public ParametersSourceFactory(
      ControllerModule module,
      javax.inject.Provider<AccountController> accountServiceProvider,
      javax.inject.Provider<UserAccountController> userPropertiesSourceProvider) {
    this.module = module;
    this.accountServiceProvider = accountServiceProvider;
    this.userPropertiesSourceProvider = userPropertiesSourceProvider;
  }

  @Override
  public ParametersManager get() {
    // Each call resolves both providers again and builds through the module, so whether callers
    // share one manager depends on the module and the providers.
    return provide(module, accountServiceProvider.get(), userPropertiesSourceProvider.get());
  }

  public static ParametersSourceFactory create(
      ControllerModule module,
      javax.inject.Provider<AccountController> accountServiceProvider,
      javax.inject.Provider<UserAccountController> userPropertiesSourceProvider) {
    // Same as the constructor; kept as a static entry point for generated wiring code.
    return new ParametersSourceFactory(module, accountServiceProvider, userPropertiesSourceProvider);
  }

  public static ParametersManager provide(
      ControllerModule instance,
      AccountController accountService,
      UserAccountController userPropertiesSource) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null manager.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createParametersManager(accountService, userPropertiesSource));
  }
}
