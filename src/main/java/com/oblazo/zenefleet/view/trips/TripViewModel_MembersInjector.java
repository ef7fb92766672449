package com.oblazo.zenefleet.view.trips;

import com.oblazo.zenefleet.controller.DetectionAvoidance;
import com.oblazo.zenefleet.controller.DrivingSessionController;
import com.oblazo.zenefleet.controller.ParametersManager;
import com.oblazo.zenefleet.controller.ScoresFeedManager2;
import com.oblazo.zenefleet.controller.TripManager;

import dagger.MembersInjector;

/**
 * Static setters that write TripViewModel's package-private controller fields. Those fields must
 * stay visible to this package for injection to work.
 */
public final class TripViewModel_MembersInjector implements MembersInjector<TripViewModel> {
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
   * The tripController argument is stored in tripController2.
   */
  public static void injectTripController(TripViewModel instance, TripManager tripController) {
    instance.tripController2 = tripController;
  }

  public static void injectDashboardController(TripViewModel instance,
      ScoresFeedManager2 dashboardController) {
    instance.dashboardController = dashboardController;
  }
}
