package com.oblazo.zenefleet.controller;

/**
 * Provides a TrainingManager built by ControllerModule.createStatusController. Each get() takes
 * its dependencies from the two providers at call time.
 */
public final class DashboardSourceFactory implements an.a_2 {
  private final ControllerModule module;

  private final an.a_2<AccountController> accountServiceProvider;

  private final an.a_2<UserPropertiesRepository> userPropertiesSourceProvider;

  public DashboardSourceFactory(
      ControllerModule module,
      an.a_2<AccountController> accountServiceProvider,
      an.a_2<UserPropertiesRepository> userPropertiesSourceProvider) {
    this.module = module;
    this.accountServiceProvider = accountServiceProvider;
    this.userPropertiesSourceProvider = userPropertiesSourceProvider;
  }

  @Override
  public TrainingManager get() {
    return provide(module, accountServiceProvider.get(), userPropertiesSourceProvider.get());
  }

  public static DashboardSourceFactory create(
      ControllerModule module,
      an.a_2<AccountController> accountServiceProvider,
      an.a_2<UserPropertiesRepository> userPropertiesSourceProvider) {
    return new DashboardSourceFactory(module, accountServiceProvider, userPropertiesSourceProvider);
  }

  /**
   * Static entry point that builds the TrainingManager from explicit dependencies, with no factory
   * instance needed.
   */
  public static TrainingManager provide(
      ControllerModule instance,
      AccountController accountService,
      UserPropertiesRepository userPropertiesSource) {
    return sl.b_2.d(instance.createStatusController(accountService, userPropertiesSource));
  }
}
