/*
 * Builds the controller-layer objects. Each method constructs a new instance of a concrete class
 * from app.api2 and returns it typed as an interface. All of them take the session
 * (AccountController). Most also take the user account controller, and the pillar data manager
 * additionally takes a ParametersManager. Nothing is cached here, so every call yields a separate
 * object; the Provider factories in this package call these methods from their get().
 */
package com.oblazo.zenefleet.controller;

import app.api2.BlockedTimelineViewModel;
import app.api2.MileageReportViewModel;
import app.api2.OdometerSyncer;
import app.api2.ParametersViewModel;
import app.api2.PillarViewModel;
import app.api2.TrainingViewModel;
import app.api2.TrophiesLoader;
import app.odometer.OdometerReadingRepository;

public class ControllerModule {

  public DetectionAvoidance createDetectionAvoidance(AccountController session,
      UserAccountController repository) {
    // The returned object is new on every call, so two callers never share an instance through
    // this module.
    return new BlockedTimelineViewModel(session, repository);
  }

  public GamificationManager createGamificationManager(AccountController session,
      UserAccountController repository) {
    return new TrophiesLoader(session, repository);
  }

  public PillarDataManager createPillarDataManager(AccountController session,
      UserAccountController repository, ParametersManager parametersProvider) {
    return new PillarViewModel(session, repository, parametersProvider);
  }

  /**
   * This method and createOdometerReadingRepository depend only on the session, not the repository.
   */
  public MileageReportController createMileageReportController(AccountController session) {
    return new MileageReportViewModel(session);
  }

  public OdometerReadingRepository createOdometerReadingRepository(AccountController session) {
    return new OdometerSyncer(session);
  }

  public ParametersManager createParametersManager(AccountController session,
      UserAccountController repository) {
    return new ParametersViewModel(session, repository);
  }

  public TrainingManager createTrainingManager(AccountController session,
      UserAccountController repository) {
    return new TrainingViewModel(session, repository);
  }


}
