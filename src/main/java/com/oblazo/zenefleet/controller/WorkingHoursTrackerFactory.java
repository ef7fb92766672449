/*
 * Wraps AppModule.provideWorkingHoursTracker in a Provider. Unlike the controller factories, it
 * takes no account controller; only the user account controller and parameters providers are kept.
 * They are queried on every get(), so this class holds no tracker between calls.
 */
package com.oblazo.zenefleet.controller;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies WorkingHoursTracker from AppModule.provideWorkingHoursTracker, using the user
 * account and parameters dependencies.
 */
public final class WorkingHoursTrackerFactory implements Provider<WorkingHoursTracker> {
  private final AppModule module;

  private final Provider<UserAccountController> userAccountControllerProvider;

  private final Provider<ParametersManager> parametersManagerProvider;

  public WorkingHoursTrackerFactory(AppModule module,
      Provider<UserAccountController> userAccountControllerProvider,
      Provider<ParametersManager> parametersManagerProvider) {
    this.module = module;
    this.userAccountControllerProvider = userAccountControllerProvider;
    this.parametersManagerProvider = parametersManagerProvider;
  }

  public static WorkingHoursTrackerFactory create(AppModule module,
      Provider<UserAccountController> userAccountControllerProvider,
      Provider<ParametersManager> parametersManagerProvider) {
    return new WorkingHoursTrackerFactory(module, userAccountControllerProvider, parametersManagerProvider);
  }

  public static WorkingHoursTracker provide(AppModule instance,
      UserAccountController userAccountController, ParametersManager parametersManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkingHoursTracker(userAccountController, parametersManager));
  }

  @Override
  public WorkingHoursTracker get() {
    // The user account controller is resolved first, then the parameters manager, once per get()
    // call.
    return provide(module, userAccountControllerProvider.get(), parametersManagerProvider.get());
  }
}
