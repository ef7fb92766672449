package com.oblazo.zenefleet.controller;

import app.api2.BlockedTimelineViewModel;
import app.api2.MileageReportViewModel;
import app.api2.OdometerSyncer;
import app.api2.ParametersViewModel;
import app.api2.PillarViewModel;
import app.api2.TrainingViewModel;
import app.api2.TrophiesLoader;
import app.odometer.OdometerReadingRepository;

/**
 * Each method returns the declared interface type backed by an api2 implementation, so changing a
 * class here changes what every factory using it hands out.
 */
public class ControllerModule {

  public DetectionAvoidance createEventTracker(AccountController session,
      UserAccountController repository) {
    return new BlockedTimelineViewModel(session, repository);
  }

  public GamificationManager createSessionTracker(AccountController session,
      UserAccountController repository) {
    return new TrophiesLoader(session, repository);
  }

  public PillarDataManager createProfileController(AccountController session,
      UserAccountController repository, ParametersManager parametersProvider) {
    return new PillarViewModel(session, repository, parametersProvider);
  }

  /**
   * This method and createVehicleStore depend only on the session, not the repository.
   */
  public MileageReportController createSettingsController(AccountController session) {
    return new MileageReportViewModel(session);
  }

  public OdometerReadingRepository createVehicleStore(AccountController session) {
    return new OdometerSyncer(session);
  }

  public ParametersManager createPreferencesController(AccountController session,
      UserAccountController repository) {
    return new ParametersViewModel(session, repository);
  }

  public TrainingManager createStatusController(AccountController session,
      UserAccountController repository) {
    return new TrainingViewModel(session, repository);
  }


}
