package com.oblazo.zenefleet.controller;

/**
 * Builds a DrivingSessionController from RepositoryModule. On every get(), each dependency comes
 * from its provider, so any sharing depends on those providers.
 */
public final class RepositoryModuleFactory implements an.a_2<DrivingSessionController> {
  private final RepositoryModule module;

  private final an.a_2<AccountController> authProviderFactory;

  private final an.a_2<UserAccountController> userPropertiesFactory;

  private final an.a_2<TripManager> tripManagerFactory;

  private final an.a_2<ParametersManager> parametersFactory;

  private final an.a_2<WorkingHoursTracker> settingsFactory;

  public RepositoryModuleFactory(RepositoryModule module,
      an.a_2<AccountController> authProviderFactory,
      an.a_2<UserAccountController> userPropertiesFactory,
      an.a_2<TripManager> tripManagerFactory,
      an.a_2<ParametersManager> parametersFactory,
      an.a_2<WorkingHoursTracker> settingsFactory) {
    this.module = module;
    this.authProviderFactory = authProviderFactory;
    this.userPropertiesFactory = userPropertiesFactory;
    this.tripManagerFactory = tripManagerFactory;
    this.parametersFactory = parametersFactory;
    this.settingsFactory = settingsFactory;
  }

  @Override
  public DrivingSessionController get() {
    // Each get() calls every provider again, in the order of provide()'s parameters.
    return provide(module, authProviderFactory.get(), userPropertiesFactory.get(), tripManagerFactory.get(), parametersFactory.get(), settingsFactory.get());
  }

  public static RepositoryModuleFactory create(RepositoryModule module,
      an.a_2<AccountController> authProviderFactory,
      an.a_2<UserAccountController> userPropertiesFactory,
      an.a_2<TripManager> tripManagerFactory,
      an.a_2<ParametersManager> parametersFactory,
      an.a_2<WorkingHoursTracker> settingsFactory) {
    return new RepositoryModuleFactory(module, authProviderFactory, userPropertiesFactory, tripManagerFactory, parametersFactory, settingsFactory);
  }

  public static DrivingSessionController provide(RepositoryModule instance,
      AccountController authProvider, UserAccountController userPropertiesRepository,
      TripManager tripManager, ParametersManager parametersRepository,
      WorkingHoursTracker settings) {
    // createMainDataManager() builds a new FirebaseSessionSync on every call.
    return sl.b_2.d(instance.createMainDataManager(authProvider, userPropertiesRepository, tripManager, parametersRepository, settings));
  }
}
