/*
 * Builds DetectionAvoidance objects on request. get() pulls an AccountController and a
 * UserAccountController from its two providers and hands them, with the ControllerModule, to the
 * static provide, which calls the module and checks the result. The three references are fixed at
 * construction, and no provider is touched until get() runs.
 */
package com.oblazo.zenefleet.controller;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies DetectionAvoidance from ControllerModule.createDetectionAvoidance.
 */
public final class DetectionAvoidanceFactory implements Provider<DetectionAvoidance> {
  private final ControllerModule module;

  private final Provider<AccountController> accountControllerProvider;

  private final Provider<UserAccountController> userAccountControllerProvider;

  public DetectionAvoidanceFactory(ControllerModule module,
      Provider<AccountController> accountControllerProvider,
      Provider<UserAccountController> userAccountControllerProvider) {
    this.module = module;
    this.accountControllerProvider = accountControllerProvider;
    this.userAccountControllerProvider = userAccountControllerProvider;
  }

  public static DetectionAvoidanceFactory create(ControllerModule module,
      Provider<AccountController> accountControllerProvider,
      Provider<UserAccountController> userAccountControllerProvider) {
    return new DetectionAvoidanceFactory(module, accountControllerProvider, userAccountControllerProvider);
  }

  /**
   * A null from the module throws instead of being returned.
   */
  public static DetectionAvoidance provide(ControllerModule instance,
      AccountController accountController, UserAccountController userAccountController) {
    // Both arguments go through unchanged, and the module alone decides what is built from them.
    return Preconditions.checkNotNullFromProvides(instance.createDetectionAvoidance(accountController, userAccountController));
  }

  /**
   * Both providers are queried on every call, so instance sharing depends on them.
   */
  @Override
  public DetectionAvoidance get() {
    // Java evaluates arguments left to right, so on each call the account provider is queried
    // before the user account provider.
    return provide(module, accountControllerProvider.get(), userAccountControllerProvider.get());
  }
}
