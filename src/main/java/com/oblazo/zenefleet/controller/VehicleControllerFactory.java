/*
 * Wraps RepositoryModule.createVehicleController in a Provider. The three dependency providers are
 * kept from construction and queried again on every get(), in account, user account, odometer
 * order. The static create builds the factory, and the static provide builds one value from ready
 * arguments without a factory. Nothing is cached here, so instance sharing depends on the module
 * and the providers.
 */
package com.oblazo.zenefleet.controller;

import app.odometer.OdometerReadingRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies VehicleController from RepositoryModule.createVehicleController with the account, user
 * account and odometer dependencies.
 */
public final class VehicleControllerFactory implements Provider<VehicleController> {
  private final RepositoryModule module;

  private final Provider<AccountController> accountControllerProvider;

  private final Provider<UserAccountController> userAccountControllerProvider;

  private final Provider<OdometerReadingRepository> odometerReadingRepositoryProvider;

  public VehicleControllerFactory(RepositoryModule module,
      Provider<AccountController> accountControllerProvider,
      Provider<UserAccountController> userAccountControllerProvider,
      Provider<OdometerReadingRepository> odometerReadingRepositoryProvider) {
    this.module = module;
    this.accountControllerProvider = accountControllerProvider;
    this.userAccountControllerProvider = userAccountControllerProvider;
    this.odometerReadingRepositoryProvider = odometerReadingRepositoryProvider;
  }

  public static VehicleControllerFactory create(RepositoryModule module,
      Provider<AccountController> accountControllerProvider,
      Provider<UserAccountController> userAccountControllerProvider,
      Provider<OdometerReadingRepository> odometerReadingRepositoryProvider) {
    return new VehicleControllerFactory(module, accountControllerProvider, userAccountControllerProvider, odometerReadingRepositoryProvider);
  }

  public static VehicleController provide(RepositoryModule instance,
      AccountController accountController, UserAccountController userAccountController,
      OdometerReadingRepository odometerReadingRepository) {
    // A null result from the module is turned into a NullPointerException by
    // checkNotNullFromProvides; otherwise the returned controller passes through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.createVehicleController(accountController, userAccountController, odometerReadingRepository));
  }

  @Override
  public VehicleController get() {
    // Each get() calls all three providers before the module, so each dependency is resolved once
    // per get().
    return provide(module, accountControllerProvider.get(), userAccountControllerProvider.get(), odometerReadingRepositoryProvider.get());
  }
}
