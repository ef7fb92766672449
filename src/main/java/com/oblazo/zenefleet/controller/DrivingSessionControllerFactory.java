/*
 * Produces DrivingSessionController objects. get() resolves an AccountController, a
 * UserAccountController, a TripManager, a ParametersManager and a WorkingHoursTracker, then passes
 * them with the RepositoryModule to the static provide. provide calls
 * createDrivingSessionController and throws on a null result. Only the module and the five
 * providers are stored, each set once in the constructor, and create() is the static route to that
 * constructor.
 */
package com.oblazo.zenefleet.controller;

/**
 * Builds a DrivingSessionController from RepositoryModule. On every get(), each dependency comes
 * from its provider, so any sharing depends on those providers.
 */
public final class DrivingSessionControllerFactory implements dagger.internal.Factory<DrivingSessionController> {
  private final RepositoryModule module;

  /**
   * The fields map by position to provide's parameters: authProviderFactory to authProvider,
   * userPropertiesFactory to userPropertiesRepository, tripManagerFactory to tripManager,
   * parametersFactory to parametersRepository, and settingsFactory to settings.
   */
  private final javax.inject.Provider<AccountController> authProviderFactory;

  private final javax.inject.Provider<UserAccountController> userPropertiesFactory;

  private final javax.inject.Provider<TripManager> tripManagerFactory;

  private final javax.inject.Provider<ParametersManager> parametersFactory;

  private final javax.inject.Provider<WorkingHoursTracker> settingsFactory;

  /**
   * No provider is called while constructing, so dependencies are resolved only when get() runs.
   */
  public DrivingSessionControllerFactory(RepositoryModule module,
      javax.inject.Provider<AccountController> authProviderFactory,
      javax.inject.Provider<UserAccountController> userPropertiesFactory,
      javax.inject.Provider<TripManager> tripManagerFactory,
      javax.inject.Provider<ParametersManager> parametersFactory,
      javax.inject.Provider<WorkingHoursTracker> settingsFactory) {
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

  public static DrivingSessionControllerFactory create(RepositoryModule module,
      javax.inject.Provider<AccountController> authProviderFactory,
      javax.inject.Provider<UserAccountController> userPropertiesFactory,
      javax.inject.Provider<TripManager> tripManagerFactory,
      javax.inject.Provider<ParametersManager> parametersFactory,
      javax.inject.Provider<WorkingHoursTracker> settingsFactory) {
    return new DrivingSessionControllerFactory(module, authProviderFactory, userPropertiesFactory, tripManagerFactory, parametersFactory, settingsFactory);
  }

  /**
   * Already-resolved instances can be passed straight in, as get() does. Preconditions turns a
   * null from the module into a NullPointerException.
   */
  public static DrivingSessionController provide(RepositoryModule instance,
      AccountController authProvider, UserAccountController userPropertiesRepository,
      TripManager tripManager, ParametersManager parametersRepository,
      WorkingHoursTracker settings) {
    // createDrivingSessionController() builds a new FirebaseSessionSync on every call.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createDrivingSessionController(authProvider, userPropertiesRepository, tripManager, parametersRepository, settings));
  }
}
