/*
 * Dagger factory that supplies a TrainingManager from the module's createTrainingManager, fed with
 * an AccountController and a UserAccountController. The static provide lets code that already
 * holds both dependencies build the manager without providers.
 */
package com.oblazo.zenefleet.controller;

/**
 * Provides a TrainingManager built by ControllerModule.createTrainingManager. Each get() takes
 * its dependencies from the two providers at call time.
 */
public final class TrainingManagerFactory implements dagger.internal.Factory {
  private final ControllerModule module;

  private final javax.inject.Provider<AccountController> accountServiceProvider;

  private final javax.inject.Provider<UserAccountController> userPropertiesSourceProvider;

  public TrainingManagerFactory(
      ControllerModule module,
      javax.inject.Provider<AccountController> accountServiceProvider,
      javax.inject.Provider<UserAccountController> userPropertiesSourceProvider) {
    this.module = module;
    this.accountServiceProvider = accountServiceProvider;
    this.userPropertiesSourceProvider = userPropertiesSourceProvider;
  }

  @Override
  public TrainingManager get() {
    // Resolves both providers anew on each call before delegating to provide.
    return provide(module, accountServiceProvider.get(), userPropertiesSourceProvider.get());
  }

  public static TrainingManagerFactory create(
      ControllerModule module,
      javax.inject.Provider<AccountController> accountServiceProvider,
      javax.inject.Provider<UserAccountController> userPropertiesSourceProvider) {
    // Static creation entry point, identical to calling the constructor.
    return new TrainingManagerFactory(module, accountServiceProvider, userPropertiesSourceProvider);
  }

  public static TrainingManager provide(
      ControllerModule instance,
      AccountController accountService,
      UserAccountController userPropertiesSource) {
    // A null result from the module method raises a NullPointerException here, so get never
    // returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createTrainingManager(accountService, userPropertiesSource));
  }
}
