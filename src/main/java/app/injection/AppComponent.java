/*
 * Declares what the app's object graph exposes: getters that return objects such as the session,
 * permission checker, vehicle controller and onboarding manager, and void inject methods that take
 * an object built elsewhere and return nothing, so any effect lands on the instance passed in.
 * OnboardingManager can be both fetched and passed in. Implementations of this interface decide
 * how each returned object is made and whether repeated calls give the same one.
 */
package app.injection;

import com.oblazo.zenefleet.controller.CompetitionsManager;
import com.oblazo.zenefleet.controller.JourneyPoiManager;
import com.oblazo.zenefleet.controller.PrizeManager;
import com.oblazo.zenefleet.controller.ScoresCardManager;
import com.oblazo.zenefleet.controller.ScoresFeedManager;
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

import app.AppSession;
import app.alert.AlertAudioPlayer;
import app.alert.DrivingAlertManager;
import ci.AnalyticsEvents;
import ci.AnalyticsManager;
import app.api2.FeedbackViewModel;
import app.bluetooth.BluetoothSource;
import app.devsettings.DevSettingsFragment;
import app.devsettings.DeviceSettingsTracker;
import launch.LaunchViewModel;
import app.locations.ProfileViewModel;
import onboarding.OnboardingManager;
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

import analysis.VisualAssistanceManager;

import dashboard2.DashboardViewModel;

public interface AppComponent {

  /**
   * getSessionManager returns an AppSession, and inject takes one, so the same
   * type is both handed out and filled in here.
   */
  AppSession getSessionManager();

  BasePermissionChecker getPermissionChecker();

  /**
   * The vehicle of the signed-in user (MileageSyncJob reads it when it runs).
   */
  com.oblazo.zenefleet.controller.VehicleController getVehicleController();

  /**
   * The analytics that permission statuses are tracked with; the one AppSession uses.
   */
  AnalyticsEvents getPermissionTracker();

  /**
   * Getter names need not match the returned type: getSensorComponent returns a BluetoothSource
   * and getSyncStateComponent a DeviceSettingsTracker, so look callers up by return type rather
   * than by name.
   */
  BluetoothSource getSensorComponent();

  DeviceSettingsTracker getSyncStateComponent();

  /**
   * All inject overloads share one name, so Java picks one at compile time from the argument's
   * declared type; the most specific matching parameter type wins, and a variable declared as a
   * supertype reaches the supertype's overload even when it holds a subclass.
   */
  void inject(ScoresCardManager controller);

  void inject(CompetitionsManager controller);

  void inject(PrizeManager controller);

  void inject(JourneyPoiManager controller);

  void inject(ScoresFeedManager controller);

  void inject(FeedbackViewModel vm);

  void inject(LaunchViewModel vm);

  void inject(ProfileViewModel vm);

  void inject(NotificationsViewModel vm);

  void inject(AccountViewModel vm);

  void inject(ConfirmationViewModel vm);

  void inject(AppSession sessionManager);

  void inject(DrivingViewModel drivingVm);

  /**
   * DrivingViewModel and DrivingBaseViewModel each have an overload; an object held in a variable
   * declared as DrivingBaseViewModel reaches this one whatever its runtime class.
   */
  void inject(DrivingBaseViewModel vm);

  /**
   * Named rather than overloaded, so callers must use injectHomeViewModel by name; a plain inject
   * call with a HomeViewModel goes to whichever other overload accepts its type, or fails to
   * compile.
   */
  void injectHomeViewModel(HomeViewModel vm);

  void inject(DashboardViewModel dashboardViewModel);

  void inject(VisualAssistanceManager visualAssistanceManager);

  /**
   * Like the home method, this one is reached only by its own name, not through the inject
   * overloads.
   */
  void injectVehicleViewModel(VehicleViewModel vvm);

  void inject(MileageReportViewModel vm);

  void inject(DevSettingsFragment vm);

  void inject(TrophyCabinetViewModel tcvm);

  void inject(TripViewModel vm);

  void inject(MapUpdateJob job);

  void inject(LicensingController controller);

  void inject(MapInstaller controller);

  void inject(DrivingAlertManager drivingAlertManager);

  void inject(AlertAudioPlayer alarmManager);

  void inject(SensorDataUploadWorker worker);

  void inject(AnalyticsManager analyticsManager);

  /**
   * BaseSyncHandler and DrivingSyncHandler both have overloads, and the declared type of the
   * argument decides which one a handler reaches.
   */
  void inject(BaseSyncHandler drivingSyncHandler);

  void inject(LastAliveSync lastAliveSync);

  void inject(BatteryOptimisationHandler handler);

  void inject(DrivingSyncHandler handler);

  void inject(NotificationSyncJob notificationSyncJob);

  void inject(FinishJobHandler handler);

  void inject(MissingTripsActivity activity);

  void inject(FaqsActivity activity);

  void inject(DrivingDetectionManager manager);

  void inject(OnboardingManager repository);

  void inject(DevJourneyEventsActivity activity);

  void inject(CoachFragment fragment);

  OnboardingManager getOnboardingManager();

  void inject(BrightmileMessagingService service);
}
