/*
 * Creates GamificationManager objects for Dagger. get() resolves an AccountController and a
 * UserAccountController from providers and passes them to the static provide, which delegates to
 * ControllerModule.createGamificationManager and rejects a null result. Callers that already hold
 * both controllers can call provide directly and skip the providers.
 */
package com.oblazo.zenefleet.controller;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies GamificationManager from ControllerModule.createGamificationManager.
 */
public final class GamificationManagerFactory implements Provider<GamificationManager> {
  private final ControllerModule module;

  private final Provider<AccountController> accountControllerProvider;

  private final Provider<UserAccountController> userAccountControllerProvider;

  /**
   * The constructor only stores the module and the providers, so creating the factory builds
   * nothing.
   */
  public GamificationManagerFactory(ControllerModule module,
      Provider<AccountController> accountControllerProvider,
      Provider<UserAccountController> userAccountControllerProvider) {
    this.module = module;
    this.accountControllerProvider = accountControllerProvider;
    this.userAccountControllerProvider = userAccountControllerProvider;
  }

  public static GamificationManagerFactory create(ControllerModule module,
      Provider<AccountController> accountControllerProvider,
      Provider<UserAccountController> userAccountControllerProvider) {
    return new GamificationManagerFactory(module, accountControllerProvider, userAccountControllerProvider);
  }

  /**
   * A null from the module throws instead of being returned.
   */
  public static GamificationManager provide(ControllerModule instance,
      AccountController accountController, UserAccountController userAccountController) {
    return Preconditions.checkNotNullFromProvides(instance.createGamificationManager(accountController, userAccountController));
  }

  /**
   * Both providers are queried on every call, so instance sharing depends on them.
   */
  @Override
  public GamificationManager get() {
    // The account provider runs before the user account provider, following Java's left-to-right
    // argument order.
    return provide(module, accountControllerProvider.get(), userAccountControllerProvider.get());
  }
}
