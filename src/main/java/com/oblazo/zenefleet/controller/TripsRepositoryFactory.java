package com.oblazo.zenefleet.controller;

import an.a_2;
import sl.b_2;

public final class TripsRepositoryFactory implements a_2<TripManager> {
  private final RepositoryModule module;

  private final a_2<AuthRepository> sessionProvider;

  private final a_2<UserAccountController> accountProvider;

  private final a_2<ParametersRepository> preferencesProvider;

  private final a_2<AvoidanceApi> settingsProvider;

  public TripsRepositoryFactory(RepositoryModule module, a_2<AuthRepository> sessionProvider,
      a_2<UserAccountController> accountProvider,
      a_2<ParametersRepository> preferencesProvider, a_2<AvoidanceApi> settingsProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.accountProvider = accountProvider;
    this.preferencesProvider = preferencesProvider;
    this.settingsProvider = settingsProvider;
  }

  public static TripsRepositoryFactory create(RepositoryModule module,
      a_2<AuthRepository> sessionProvider,
      a_2<UserAccountController> accountProvider,
      a_2<ParametersRepository> preferencesProvider,
      a_2<AvoidanceApi> settingsProvider) {
    return new TripsRepositoryFactory(module, sessionProvider, accountProvider, preferencesProvider, settingsProvider);
  }

  /**
   * The four dependencies are passed to createTripManager in this exact order, and the result goes
   * through b_2.d.
   */
  public static TripManager provideTripsRepository(RepositoryModule module,
      AuthRepository session, UserAccountController accountController,
      ParametersRepository preferences, AvoidanceApi settings) {
    return b_2.d(module.createTripManager(session, accountController, preferences, settings));
  }

  @Override
  public TripManager get() {
    // All four providers are read on every get(), so each call builds its TripManager from
    // whatever they return at that moment.
    return provideTripsRepository(module, sessionProvider.get(), accountProvider.get(), preferencesProvider.get(), settingsProvider.get());
  }
}
