/*
 * Wraps ControllerModule.createOdometerReadingRepository as a Provider. Each get() pulls the
 * current AccountController from its provider and passes it through the static provide. The module
 * constructs a new OdometerSyncer on each call, so repeated get() calls return distinct objects.
 */
package com.oblazo.zenefleet.controller;

import app.odometer.OdometerReadingRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies OdometerReadingRepository from ControllerModule.createOdometerReadingRepository.
 */
public final class OdometerReadingRepositoryFactory implements Provider<OdometerReadingRepository> {
  private final ControllerModule module;

  private final Provider<AccountController> accountControllerProvider;

  public OdometerReadingRepositoryFactory(ControllerModule module,
      Provider<AccountController> accountControllerProvider) {
    this.module = module;
    this.accountControllerProvider = accountControllerProvider;
  }

  public static OdometerReadingRepositoryFactory create(ControllerModule module,
      Provider<AccountController> accountControllerProvider) {
    return new OdometerReadingRepositoryFactory(module, accountControllerProvider);
  }

  public static OdometerReadingRepository provide(ControllerModule instance,
      AccountController accountController) {
    // A null result from the module is turned into a NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.createOdometerReadingRepository(accountController));
  }

  @Override
  public OdometerReadingRepository get() {
    return provide(module, accountControllerProvider.get());
  }
}
