package app.injection;

import com.oblazo.zenefleet.controller.CompetitionsManager;
import com.oblazo.zenefleet.controller.JourneyPoiManager;
import com.oblazo.zenefleet.controller.PrizeManager;
import com.oblazo.zenefleet.controller.ScoresFeedManager;
import com.oblazo.zenefleet.controller.ScoresFeedManager2;
import com.oblazo.zenefleet.driving.detection.DrivingDetectionManager;
import com.oblazo.zenefleet.feature.faqs.FaqsActivity;
import com.oblazo.zenefleet.feature.licensing.LicensingController;
import com.oblazo.zenefleet.feature.licensing.MapInstaller;
import com.oblazo.zenefleet.feature.missingtrips.MissingTripsActivity;
import com.oblazo.zenefleet.feature.notifications.BrightmileMessagingService;
import com.oblazo.zenefleet.feature.scheduler.sensor.SensorDataUploadWorker;
import com.oblazo.zenefleet.feature.sync.BaseSyncHandler;
import com.oblazo.zenefleet.feature.sync.BatteryOptimisationHandler;
import com.oblazo.zenefleet.feature.sync.DrivingSyncHandler;
import com.oblazo.zenefleet.feature.sync.FinishJobHandler;
import com.oblazo.zenefleet.feature.sync.LastAliveSync;
import com.oblazo.zenefleet.feature.sync.MapUpdateJob;
import com.oblazo.zenefleet.feature.sync.NotificationSyncJob;
import com.oblazo.zenefleet.view.dashboard.CoachFragment;
import com.oblazo.zenefleet.view.devsettings.DevJourneyEventsActivity;
import com.oblazo.zenefleet.view.trips.TripViewModel;

import app.SessionManager2;
import app.alert.AlertAudioPlayer;
import app.alert.DrivingAlertManager;
import ci.AnalyticsManager;
import app.api2.FeedbackViewModel;
import app.bluetooth.BluetoothSource;
import app.devsettings.DevSettingsFragment;
import app.devsettings.DeviceSettingsTracker;
import app.launch.LaunchViewModel;
import app.locations.ProfileViewModel;
import app.messages.MessageRepository;
import app.mileage.MileageReportViewModel;
import app.notifications.NotificationsViewModel;
import app.permissions.BasePermissionChecker;
import app.trophies.TrophyCabinetViewModel;
import app.viewmodel.AccountViewModel;
import app.viewmodel.ConfirmationViewModel;
import app.viewmodel2.DrivingBaseViewModel;
import app.viewmodel2.DrivingViewModel;
import app.viewmodel2.HomeViewModel;
import app.viewmodel2.VehicleViewModel;

import analysis.DrivingSession2;

import dashboard2.OnboardingFlow;

/**
 * Each get method returns an object from this component. Each inject method takes one exact type,
 * so a new target class needs its own method here; a subclass passed to a parent's method gets
 * only what the parent's method provides.
 */
public interface AppComponent {

  /**
   * getSessionManager returns a SessionManager2, and injectSessionManager takes one, so the same
   * type is both handed out and filled in here.
   */
  SessionManager2 getSessionManager();

  BasePermissionChecker getPermissionChecker();

  /**
   * The method name does not match the return type: this returns a BluetoothSource.
   */
  BluetoothSource getSensorComponent();

  /**
   * The method name does not match the return type: this returns a DeviceSettingsTracker.
   */
  DeviceSettingsTracker getSyncStateComponent();

  void injectScoresFeedManager(ScoresFeedManager controller);

  void injectCompetitionsManager(CompetitionsManager controller);

  void injectPrizeManager(PrizeManager controller);

  void injectJourneyPoiManager(JourneyPoiManager controller);

  void injectScoresFeedManager2(ScoresFeedManager2 controller);

  void injectFeedbackViewModel(FeedbackViewModel vm);

  void injectLaunchViewModel(LaunchViewModel vm);

  void injectProfileViewModel(ProfileViewModel vm);

  void injectNotificationsViewModel(NotificationsViewModel vm);

  void injectAccountViewModel(AccountViewModel vm);

  void injectConfirmationViewModel(ConfirmationViewModel vm);

  void injectSessionManager(SessionManager2 sessionManager);

  void injectDrivingViewModel(DrivingViewModel drivingVm);

  void injectDrivingBaseViewModel(DrivingBaseViewModel vm);

  void injectHomeViewModel(HomeViewModel vm);

  void injectOnboardingFlow(OnboardingFlow onboarding);

  void injectDrivingSession(DrivingSession2 session2);

  void injectVehicleViewModel(VehicleViewModel vvm);

  /**
   * Despite its name, this takes a MileageReportViewModel.
   */
  void injectMessagingSupport(MileageReportViewModel vm);

  void injectDevSettingsFragment(DevSettingsFragment vm);

  void injectTrophyCabinetViewModel(TrophyCabinetViewModel tcvm);

  void injectTripViewModel(TripViewModel vm);

  void injectMapUpdateJob(MapUpdateJob job);

  void injectLicensingController(LicensingController controller);

  void injectMapInstaller(MapInstaller controller);

  void injectDrivingAlertManager(DrivingAlertManager drivingAlertManager);

  void injectAlertAudioPlayer(AlertAudioPlayer alarmManager);

  void injectSensorDataUploadWorker(SensorDataUploadWorker worker);

  void injectAnalyticsManager(AnalyticsManager analyticsManager);

  /**
   * This takes the BaseSyncHandler type, so subclasses passed here get only what this method
   * provides.
   */
  void injectBaseSyncHandler(BaseSyncHandler drivingSyncHandler);

  void injectLastAliveSync(LastAliveSync lastAliveSync);

  void injectBatteryOptimisationHandler(BatteryOptimisationHandler handler);

  void injectDrivingSyncHandler(DrivingSyncHandler handler);

  void injectNotificationSyncJob(NotificationSyncJob notificationSyncJob);

  void injectFinishJobHandler(FinishJobHandler handler);

  void injectMissingTripsActivity(MissingTripsActivity activity);

  void injectFaqsActivity(FaqsActivity activity);

  void injectDrivingDetectionManager(DrivingDetectionManager manager);

  void injectMessageRepository(MessageRepository repository);

  void injectDevJourneyEventsActivity(DevJourneyEventsActivity activity);

  void injectCoachFragment(CoachFragment fragment);

  MessageRepository getMessageRepository();

  void injectBrightmileMessagingService(BrightmileMessagingService service);
}
