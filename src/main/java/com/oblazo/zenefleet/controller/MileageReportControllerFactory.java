/*
 * Adapts the module method to javax.inject.Provider. get() takes a fresh AccountController from
 * its provider on every call and hands it to the static provide. Because the module method uses
 * new, each get() builds a new MileageReportViewModel.
 */
package com.oblazo.zenefleet.controller;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies MileageReportController from ControllerModule.createMileageReportController.
 */
public final class MileageReportControllerFactory implements Provider<MileageReportController> {
  private final ControllerModule module;

  private final Provider<AccountController> accountControllerProvider;

  public MileageReportControllerFactory(ControllerModule module,
      Provider<AccountController> accountControllerProvider) {
    this.module = module;
    this.accountControllerProvider = accountControllerProvider;
  }

  public static MileageReportControllerFactory create(ControllerModule module,
      Provider<AccountController> accountControllerProvider) {
    return new MileageReportControllerFactory(module, accountControllerProvider);
  }

  public static MileageReportController provide(ControllerModule instance,
      AccountController accountController) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null; a
    // non-null result passes through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.createMileageReportController(accountController));
  }

  @Override
  public MileageReportController get() {
    return provide(module, accountControllerProvider.get());
  }
}
