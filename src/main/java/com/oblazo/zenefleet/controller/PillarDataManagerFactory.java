/*
 * Turns ControllerModule.createPillarDataManager into a Provider. The three dependency providers
 * are stored at construction and asked again on every get(), and their values are passed to the
 * static provide. The module builds a new PillarViewModel each time, so no instance is shared
 * between get() calls. The static create and provide let callers build the factory, or a single
 * value, without the constructor or get().
 */
package com.oblazo.zenefleet.controller;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies PillarDataManager from ControllerModule.createPillarDataManager with the account, user
 * account and parameters dependencies.
 */
public final class PillarDataManagerFactory implements Provider<PillarDataManager> {
  private final ControllerModule module;

  private final Provider<AccountController> accountControllerProvider;

  private final Provider<UserAccountController> userAccountControllerProvider;

  private final Provider<ParametersManager> parametersManagerProvider;

  public PillarDataManagerFactory(ControllerModule module,
      Provider<AccountController> accountControllerProvider,
      Provider<UserAccountController> userAccountControllerProvider,
      Provider<ParametersManager> parametersManagerProvider) {
    this.module = module;
    this.accountControllerProvider = accountControllerProvider;
    this.userAccountControllerProvider = userAccountControllerProvider;
    this.parametersManagerProvider = parametersManagerProvider;
  }

  public static PillarDataManagerFactory create(ControllerModule module,
      Provider<AccountController> accountControllerProvider,
      Provider<UserAccountController> userAccountControllerProvider,
      Provider<ParametersManager> parametersManagerProvider) {
    return new PillarDataManagerFactory(module, accountControllerProvider, userAccountControllerProvider, parametersManagerProvider);
  }

  public static PillarDataManager provide(ControllerModule instance,
      AccountController accountController, UserAccountController userAccountController,
      ParametersManager parametersManager) {
    // The module method is called with the three arguments exactly as given; a null return makes
    // checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createPillarDataManager(accountController, userAccountController, parametersManager));
  }

  @Override
  public PillarDataManager get() {
    // Arguments are pulled in account, user account, parameters order on every call. Any provider
    // that creates new objects therefore creates them once per get().
    return provide(module, accountControllerProvider.get(), userAccountControllerProvider.get(), parametersManagerProvider.get());
  }
}
