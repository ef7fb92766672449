/*
 * Builds a TripManager for Dagger by delegating to RepositoryModule.createTripManager. Each get
 * call asks the four providers for their current values and passes them, with the module, to the
 * static provideTripsRepository. That method rejects a null result through
 * Preconditions.checkNotNullFromProvides. Nothing is cached here, so every get call runs the
 * module method again and may return a different instance.
 */
package com.oblazo.zenefleet.controller;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TripsRepositoryFactory implements Factory<TripManager> {
  /**
   * Constructs the TripManager; the same module instance is reused for every get call.
   */
  private final RepositoryModule module;

  private final Provider<AccountController> sessionProvider;

  private final Provider<UserAccountController> accountProvider;

  private final Provider<ParametersManager> preferencesProvider;

  private final Provider<DetectionAvoidance> settingsProvider;

  public TripsRepositoryFactory(RepositoryModule module, Provider<AccountController> sessionProvider,
      Provider<UserAccountController> accountProvider,
      Provider<ParametersManager> preferencesProvider, Provider<DetectionAvoidance> settingsProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.accountProvider = accountProvider;
    this.preferencesProvider = preferencesProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Only forwards to the constructor and does not check the module or providers for null.
   */
  public static TripsRepositoryFactory create(RepositoryModule module,
      Provider<AccountController> sessionProvider,
      Provider<UserAccountController> accountProvider,
      Provider<ParametersManager> preferencesProvider,
      Provider<DetectionAvoidance> settingsProvider) {
    return new TripsRepositoryFactory(module, sessionProvider, accountProvider, preferencesProvider, settingsProvider);
  }

  /**
   * The four dependencies are passed to createTripManager in this exact order, and the result goes
   * through Preconditions.checkNotNullFromProvides.
   */
  public static TripManager provideTripsRepository(RepositoryModule module,
      AccountController session, UserAccountController accountController,
      ParametersManager preferences, DetectionAvoidance settings) {
    return Preconditions.checkNotNullFromProvides(module.createTripManager(session, accountController, preferences, settings));
  }

  @Override
  public TripManager get() {
    // All four providers are queried on each call, so their own scoping decides whether the values
    // are shared between calls.
    return provideTripsRepository(module, sessionProvider.get(), accountProvider.get(), preferencesProvider.get(), settingsProvider.get());
  }
}
