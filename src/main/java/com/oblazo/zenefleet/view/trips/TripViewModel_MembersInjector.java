/*
 * Dagger members injector that fills the five controller fields of TripViewModel. injectMembers
 * asks each provider for an instance and hands it to a static setter, which writes the
 * package-private field directly. The setters can also be called one at a time. Whether a provider
 * returns a shared or a fresh instance depends on how it is bound.
 */
package com.oblazo.zenefleet.view.trips;

import com.oblazo.zenefleet.controller.DetectionAvoidance;
import com.oblazo.zenefleet.controller.DrivingSessionController;
import com.oblazo.zenefleet.controller.ParametersManager;
import com.oblazo.zenefleet.controller.ScoresFeedManager;
import com.oblazo.zenefleet.controller.TripManager;

import dagger.MembersInjector;

public final class TripViewModel_MembersInjector implements MembersInjector<TripViewModel> {
    /**
     * One provider per controller field, each stored as the constructor receives it.
     */
    private final javax.inject.Provider<DetectionAvoidance> timelineControllerProvider;

    private final javax.inject.Provider<DrivingSessionController> drivingSessionControllerProvider;

    private final javax.inject.Provider<ParametersManager> parametersControllerProvider;

    private final javax.inject.Provider<TripManager> tripControllerProvider;

    private final javax.inject.Provider<ScoresFeedManager> dashboardControllerProvider;

    public TripViewModel_MembersInjector(javax.inject.Provider<DetectionAvoidance> timelineControllerProvider, javax.inject.Provider<DrivingSessionController> drivingSessionControllerProvider, javax.inject.Provider<ParametersManager> parametersControllerProvider, javax.inject.Provider<TripManager> tripControllerProvider, javax.inject.Provider<ScoresFeedManager> dashboardControllerProvider) {
        this.timelineControllerProvider = timelineControllerProvider;
        this.drivingSessionControllerProvider = drivingSessionControllerProvider;
        this.parametersControllerProvider = parametersControllerProvider;
        this.tripControllerProvider = tripControllerProvider;
        this.dashboardControllerProvider = dashboardControllerProvider;
    }

    /**
     * Calls get() on every provider each time a view model is injected. No setter reads another
     * field, so the order of the calls carries no dependency.
     */
    @Override
    public void injectMembers(TripViewModel instance) {
        injectTimelineController(instance, timelineControllerProvider.get());
        injectDrivingSessionController(instance, drivingSessionControllerProvider.get());
        injectParametersController(instance, parametersControllerProvider.get());
        injectTripController(instance, tripControllerProvider.get());
        injectDashboardController(instance, dashboardControllerProvider.get());
    }

  public static void injectTimelineController(TripViewModel instance, DetectionAvoidance timelineController) {
    instance.timelineController = timelineController;
  }

  public static void injectDrivingSessionController(TripViewModel instance, DrivingSessionController drivingSessionController) {
    instance.drivingSessionController = drivingSessionController;
  }

  public static void injectParametersController(TripViewModel instance,
      ParametersManager parametersController) {
    instance.parametersController = parametersController;
  }

  /**
   * The tripController argument is stored in tripManager.
   */
  public static void injectTripController(TripViewModel instance, TripManager tripController) {
    instance.tripManager = tripController;
  }

  public static void injectDashboardController(TripViewModel instance,
      ScoresFeedManager dashboardController) {
    instance.dashboardController = dashboardController;
  }
}
