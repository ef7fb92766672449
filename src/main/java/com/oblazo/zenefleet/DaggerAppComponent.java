package com.oblazo.zenefleet;

import com.oblazo.zenefleet.controller.AppUpdateReceiver;
import com.oblazo.zenefleet.controller.AppUpdateReceiver_MembersInjector;
import com.oblazo.zenefleet.controller.BootReceiver;
import com.oblazo.zenefleet.controller.BootReceiver_MembersInjector;
import com.oblazo.zenefleet.controller.ConfigSyncWorker;
import com.oblazo.zenefleet.controller.ConfigSyncWorker_MembersInjector;
import com.oblazo.zenefleet.controller.ControllerModule;
import com.oblazo.zenefleet.controller.ControllerModule2;
import com.oblazo.zenefleet.controller.ControllerModule2_ProvideAnalyticsTrackerFactory;
import com.oblazo.zenefleet.controller.ControllerModule2_ProvideDeviceSettingsTrackerFactory;
import com.oblazo.zenefleet.controller.ControllerModule2_ProvideLicenseManagerFactory;
import com.oblazo.zenefleet.controller.ControllerModule2_ProvideLocationClientFactory;
import com.oblazo.zenefleet.controller.ControllerModule2_ProvideLocationProviderFactory;
import com.oblazo.zenefleet.controller.ControllerModule2_ProvideMessageRepositoryFactory;
import com.oblazo.zenefleet.controller.ControllerModule2_ProvideNotificationControllerFactory;
import com.oblazo.zenefleet.controller.ControllerModule2_ProvideSensorManagerFactory;
import com.oblazo.zenefleet.controller.ControllerModule2_ProvideSessionManager2Factory;
import com.oblazo.zenefleet.controller.ControllerModule2_ProvideWorkingHoursControllerFactory;
import com.oblazo.zenefleet.controller.ControllerModule_ProvideOdometerReadingRepositoryFactory;
import com.oblazo.zenefleet.controller.ControllerModule_ProvideParametersManagerFactory;
import com.oblazo.zenefleet.controller.ControllerModule_ProvideProfileManagerFactory;
import com.oblazo.zenefleet.controller.ControllerModule_ProvideScoresManagerFactory;
import com.oblazo.zenefleet.controller.ControllerModule_ProvideSettingsManagerFactory;
import com.oblazo.zenefleet.controller.ControllerModule_ProvideSupportManagerFactory;
import com.oblazo.zenefleet.controller.ControllerModule_ProvideVehicleManagerFactory;
import com.oblazo.zenefleet.controller.DashboardManager;
import com.oblazo.zenefleet.controller.DashboardManager_Factory;
import com.oblazo.zenefleet.controller.DrivingSessionManager;
import com.oblazo.zenefleet.controller.GamificationManager;
import com.oblazo.zenefleet.controller.NotificationController;
import com.oblazo.zenefleet.controller.NotificationController_MembersInjector;
import com.oblazo.zenefleet.controller.ParametersManager;
import com.oblazo.zenefleet.controller.PreferencesManager;
import com.oblazo.zenefleet.controller.ProfileManager;
import com.oblazo.zenefleet.controller.RepositoryModule;
import com.oblazo.zenefleet.controller.RepositoryModule_ProvideDrivingSessionManagerFactory;
import com.oblazo.zenefleet.controller.RepositoryModule_ProvideGamificationManagerFactory;
import com.oblazo.zenefleet.controller.RepositoryModule_ProvidePreferencesManagerFactory;
import com.oblazo.zenefleet.controller.RepositoryModule_ProvideTripManagerFactory;
import com.oblazo.zenefleet.controller.RepositoryModule_ProvideUserManagerFactory;
import com.oblazo.zenefleet.controller.ScoresManager;
import com.oblazo.zenefleet.controller.SettingsManager;
import com.oblazo.zenefleet.controller.SupportManager;
import com.oblazo.zenefleet.controller.TripManager;
import com.oblazo.zenefleet.controller.UserManager;
import com.oblazo.zenefleet.controller.UserSyncWorker;
import com.oblazo.zenefleet.controller.UserSyncWorker_MembersInjector;
import com.oblazo.zenefleet.controller.VehicleManager;
import com.oblazo.zenefleet.controller.WorkingHoursController;

import com.oblazo.zenefleet.driving.detection.DrivingDetectionManager;
import com.oblazo.zenefleet.driving.detection.DrivingDetectionManager_MembersInjector;
import com.oblazo.zenefleet.feature.faqs.FaqsActivity;
import com.oblazo.zenefleet.feature.faqs.FaqsActivity_MembersInjector;
import com.oblazo.zenefleet.feature.licensing.LicenseActivity;
import com.oblazo.zenefleet.feature.licensing.LicenseActivity_MembersInjector;
import com.oblazo.zenefleet.feature.licensing.LicenseManager;
import com.oblazo.zenefleet.feature.licensing.LicenseManager_MembersInjector;
import com.oblazo.zenefleet.feature.missingtrips.MissingTripsActivity;
import com.oblazo.zenefleet.feature.missingtrips.MissingTripsActivity_MembersInjector;
import com.oblazo.zenefleet.feature.notifications.BrightmileMessagingService;
import com.oblazo.zenefleet.feature.notifications.BrightmileMessagingService_MembersInjector;
import com.oblazo.zenefleet.feature.scheduler.sensor.SensorDataUploadWorker;
import com.oblazo.zenefleet.feature.sync.BaseSyncHandler;
import com.oblazo.zenefleet.feature.sync.BaseSyncHandlerMembersInjector;
import com.oblazo.zenefleet.feature.sync.FullSync;
import com.oblazo.zenefleet.feature.sync.FullSync_MembersInjector;
import com.oblazo.zenefleet.feature.sync.LastAliveSync;
import com.oblazo.zenefleet.feature.sync.LastAliveSyncMembersInjector;
import com.oblazo.zenefleet.feature.sync.NotificationsSync;
import com.oblazo.zenefleet.feature.sync.NotificationsSync_MembersInjector;
import com.oblazo.zenefleet.feature.sync.SettingsSyncHandler;
import com.oblazo.zenefleet.feature.sync.TripSyncHandler;
import com.oblazo.zenefleet.feature.sync.TripSyncHandler_MembersInjector;
import com.oblazo.zenefleet.feature.sync.UploadSyncHandler;
import com.oblazo.zenefleet.feature.sync.UploadSyncHandler_MembersInjector;
import com.oblazo.zenefleet.view.dashboard.DashboardFragment;
import com.oblazo.zenefleet.view.dashboard.DashboardFragment_MembersInjector;
import com.oblazo.zenefleet.view.devsettings.DevJourneyEventsActivity;
import com.oblazo.zenefleet.view.devsettings.DevJourneyEventsActivity_MembersInjector;
import com.oblazo.zenefleet.view.trips.TripViewModel;
import com.oblazo.zenefleet.view.trips.TripViewModel_MembersInjector;

import app.SessionManager2;
import app.SessionManagerInjector;

import app.injection.AppComponent;

import app.locations.ProfileViewModel;
import app.locations.ProfileViewModelMembersInjector;

import app.notifications2.NotificationsManager;
import notifications.NotificationsManager_Factory;
import notifications.NotificationsRepository;
import notifications.NotificationsRepository_Factory;

import messages.MessageRepository;
import messages.MessageRepository_MembersInjector;

import app.api2.FeedbackViewModel;
import app.api2.FeedbackViewModel_MembersInjector;

import dashboard2.OnboardingFlow;
import onboarding.OnboardingFlowMembersInjector;

import app.odometer.OdometerReadingRepository;

import devsettings.DeviceSettingsMonitor;
import devsettings.DeviceSettingsMonitor_MembersInjector;
import app.devsettings.DeviceSettingsTracker;

import viewmodel.BaseViewModel;
import viewmodel.BaseViewModel_MembersInjector;
import app.viewmodel2.DrivingViewModel;
import app.viewmodel2.DrivingViewModel_MembersInjector;
import viewmodel.MainViewModel;
import viewmodel.MainViewModel_MembersInjector;
import app.viewmodel2.VehicleViewModel;
import app.viewmodel2.VehicleViewModelInjector;

import app.alert.AlertAudioPlayer;
import app.alert.AlertAudioPlayerMembersInjector;
import app.alert.DrivingAlertManager;
import app.alert.DrivingAlertManagerMembersInjector;

import analytics.AnalyticsTracker;

import gps.LocationClient;
import gps.LocationProvider;

import inbox.InboxActivity;
import inbox.InboxActivity_MembersInjector;
import inbox.InboxMessageActivity;
import inbox.InboxMessageActivity_MembersInjector;

import notificationlist.NotificationListViewModel;
import notificationlist.NotificationListViewModel_MembersInjector;

import scores.ScoresViewModel;
import scores.ScoresViewModel_MembersInjector;

import sensors.SensorManager;
import sensors.SensorService;
import sensors.SensorService_MembersInjector;

import sensorupload.SensorDataUploadWorker_MembersInjector;

import support.SupportViewModel;
import support.SupportViewModel_MembersInjector;

import widget.DashboardWidgetProvider;
import widget.DashboardWidgetProvider_MembersInjector;

import workinghours.WorkingHoursReceiver;
import workinghours.WorkingHoursReceiver_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the application's AppComponent. Every binding it holds is scoped to the component: it is
 * created on first request, then shared by every injection target and getter.
 */
public final class DaggerAppComponent {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only ControllerModule2 has a setter. The RepositoryModule and ControllerModule are always
   * created by build with their no-argument constructors.
   */
  public static final class Builder {
    private RepositoryModule controllerModule;

    private ControllerModule secondaryModule;

    private ControllerModule2 appModuleHolder;

    private Builder() {}

    /**
     * A null module fails here with a NullPointerException rather than later inside build.
     */
    public Builder appModule(ControllerModule2 appModule) {
      appModuleHolder = Preconditions.checkNotNull(appModule);
      return this;
    }


    /**
     * Each call returns a new component with its own DoubleCheck caches, so each build constructs
     * its own scoped objects from the modules. The two default modules are created once and reused
     * if build runs again.
     */
    public AppComponent build() {
      if (controllerModule == null) {
        this.controllerModule = new RepositoryModule();
      }
      if (secondaryModule == null) {
        this.secondaryModule = new ControllerModule();
      }
      // Throws IllegalStateException naming ControllerModule2 when appModule was never called.
      Preconditions.checkBuilderRequirement(appModuleHolder, ControllerModule2.class
          );
      return new AppComponentImpl(controllerModule, secondaryModule, appModuleHolder
          );
    }
  }

  /**
   * Holds one DoubleCheck provider per scoped binding. The first get() on a provider calls its
   * factory under a lock, and every later call, from any thread, returns that same object.
   */
  private static final class AppComponentImpl implements AppComponent {
    private Provider<PreferencesManager> preferencesManagerProvider;

    private Provider<MessageRepository> messageRepositoryProvider;

    private Provider<UserManager> userManagerProvider;

    private Provider<ParametersManager> parametersManagerProvider;

    private Provider<VehicleManager> vehicleManagerProvider;

    private Provider<TripManager> tripManagerProvider;

    private Provider<WorkingHoursController> workingHoursControllerProvider;

    private Provider<DrivingSessionManager> drivingSessionManagerProvider;

    private Provider<NotificationController> notificationControllerProvider;

    private Provider<LicenseManager> licenseManagerProvider;

    private Provider<ScoresManager> scoresManagerProvider;

    private Provider<OdometerReadingRepository> odometerReadingRepositoryProvider;

    private Provider<GamificationManager> gamificationManagerProvider;

    private Provider<NotificationsRepository> notificationsRepositoryProvider;

    private Provider<NotificationsManager> notificationsManagerProvider;

    private Provider<DashboardManager> dashboardManagerProvider;

    private Provider<SupportManager> supportManagerProvider;

    private Provider<ProfileManager> profileManagerProvider;

    private Provider<SettingsManager> settingsManagerProvider;

    private Provider<SensorManager> sensorManagerProvider;

    private Provider<AnalyticsTracker> analyticsTrackerProvider;

    private Provider<LocationProvider> locationProviderProvider;

    private Provider<SessionManager2> sessionManager2Provider;

    private Provider<DeviceSettingsTracker> deviceSettingsTrackerProvider;

    private final AppComponentImpl appComponentImpl = this;

    /**
     * Used only by getLocationClient, which asks the module on each call instead of going through
     * a cached provider.
     */
    private final ControllerModule2 module;

    private AppComponentImpl(RepositoryModule controllerModule,
         ControllerModule secondaryModule, ControllerModule2 appModuleHolder) {
      this.module = appModuleHolder;
      initialize(controllerModule, secondaryModule, appModuleHolder);
    }

    /**
     * Assignment order is a rule here. Each factory captures the Provider fields handed to it at
     * this moment, so a provider must be set before any line that passes it on. Moving
     * userManagerProvider below parametersManagerProvider would give that factory a null. Nothing
     * is constructed yet; objects are built on the first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final RepositoryModule controllerModule,
        final ControllerModule secondaryModule, final ControllerModule2 appModuleHolder) {
      // Depends on no other provider, so it comes first, and nearly every later factory takes it.
      this.preferencesManagerProvider =
          DoubleCheck.provider(RepositoryModule_ProvidePreferencesManagerFactory.create(controllerModule));
      // The factory receives only the module, not the providers that injectMessageRepository draws
      // on.
      this.messageRepositoryProvider =
          DoubleCheck.provider(ControllerModule2_ProvideMessageRepositoryFactory.create(appModuleHolder));
      this.userManagerProvider =
          DoubleCheck.provider(RepositoryModule_ProvideUserManagerFactory.create(controllerModule, preferencesManagerProvider));
      // The parameters and vehicle managers both need the preferences and user providers, so they
      // follow those two lines.
      this.parametersManagerProvider =
          DoubleCheck.provider(ControllerModule_ProvideParametersManagerFactory.create(secondaryModule, preferencesManagerProvider, userManagerProvider));
      this.vehicleManagerProvider =
          DoubleCheck.provider(ControllerModule_ProvideVehicleManagerFactory.create(secondaryModule, preferencesManagerProvider, userManagerProvider));
      // Needs four earlier providers. The first get() on tripManagerProvider also builds the
      // preferences, user, parameters and vehicle managers if none exist yet.
      this.tripManagerProvider =
          DoubleCheck.provider(RepositoryModule_ProvideTripManagerFactory.create(controllerModule, preferencesManagerProvider, userManagerProvider, parametersManagerProvider, vehicleManagerProvider));
      // Taken by drivingSessionManager below, so it must stay above that line.
      this.workingHoursControllerProvider =
          DoubleCheck.provider(ControllerModule2_ProvideWorkingHoursControllerFactory.create(appModuleHolder, userManagerProvider, parametersManagerProvider));
      // This is the longest chain here. The trip and working-hours providers must already be set,
      // and a first get() may construct up to seven managers, itself included.
      this.drivingSessionManagerProvider =
          DoubleCheck.provider(RepositoryModule_ProvideDrivingSessionManagerFactory.create(controllerModule, preferencesManagerProvider, userManagerProvider, tripManagerProvider, parametersManagerProvider, workingHoursControllerProvider));
      // Like the message repository, these two factories get only the module.
      // injectNotificationController and injectLicenseManager draw on providers these factories
      // never see.
      this.notificationControllerProvider =
          DoubleCheck.provider(ControllerModule2_ProvideNotificationControllerFactory.create(appModuleHolder));
      this.licenseManagerProvider =
          DoubleCheck.provider(ControllerModule2_ProvideLicenseManagerFactory.create(appModuleHolder));
      this.scoresManagerProvider =
          DoubleCheck.provider(ControllerModule_ProvideScoresManagerFactory.create(secondaryModule, preferencesManagerProvider, userManagerProvider));
      this.odometerReadingRepositoryProvider =
          DoubleCheck.provider(ControllerModule_ProvideOdometerReadingRepositoryFactory.create(secondaryModule, preferencesManagerProvider));
      // Needs odometerReadingRepositoryProvider, which is why that one is assigned just above.
      this.gamificationManagerProvider =
          DoubleCheck.provider(RepositoryModule_ProvideGamificationManagerFactory.create(controllerModule, preferencesManagerProvider, userManagerProvider, odometerReadingRepositoryProvider));
      // The order is gamification, then notifications repository, then notifications manager. Each
      // needs the one before it, so these lines keep this order.
      this.notificationsRepositoryProvider =
          DoubleCheck.provider(NotificationsRepository_Factory.create(gamificationManagerProvider, preferencesManagerProvider));
      this.notificationsManagerProvider =
          DoubleCheck.provider(NotificationsManager_Factory.create(preferencesManagerProvider, userManagerProvider, notificationsRepositoryProvider));
      this.dashboardManagerProvider =
          DoubleCheck.provider(DashboardManager_Factory.create(preferencesManagerProvider, preferencesManagerProvider));
      this.supportManagerProvider =
          DoubleCheck.provider(ControllerModule_ProvideSupportManagerFactory.create(secondaryModule, preferencesManagerProvider));
      this.profileManagerProvider =
          DoubleCheck.provider(ControllerModule_ProvideProfileManagerFactory.create(secondaryModule, preferencesManagerProvider, userManagerProvider));
      this.settingsManagerProvider =
          DoubleCheck.provider(ControllerModule_ProvideSettingsManagerFactory.create(secondaryModule, preferencesManagerProvider, userManagerProvider, parametersManagerProvider));
      // The remaining five take only the module, so where they sit here carries no dependency.
      this.sensorManagerProvider =
          DoubleCheck.provider(ControllerModule2_ProvideSensorManagerFactory.create(appModuleHolder));
      this.analyticsTrackerProvider =
          DoubleCheck.provider(ControllerModule2_ProvideAnalyticsTrackerFactory.create(appModuleHolder));
      this.locationProviderProvider =
          DoubleCheck.provider(ControllerModule2_ProvideLocationProviderFactory.create(appModuleHolder));
      this.sessionManager2Provider =
          DoubleCheck.provider(ControllerModule2_ProvideSessionManager2Factory.create(appModuleHolder));
      this.deviceSettingsTrackerProvider =
          DoubleCheck.provider(ControllerModule2_ProvideDeviceSettingsTrackerFactory.create(appModuleHolder));
    }

    /**
     * Each get() below constructs its binding, and anything it depends on, if it has not been
     * requested yet. The first injection after start-up can therefore do most of the building
     * work. The BaseViewModel and DrivingViewModel fields are set before OnboardingFlow's own: the
     * five a DrivingViewModel gets, plus the gamification manager and the notification controller.
     */
    private OnboardingFlow injectOnboardingFlow2(OnboardingFlow instance) {
      BaseViewModel_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      DrivingViewModel_MembersInjector.injectDrivingSessionManager(instance, drivingSessionManagerProvider.get());
      DrivingViewModel_MembersInjector.injectScoresManager(instance, scoresManagerProvider.get());
      DrivingViewModel_MembersInjector.injectLicenseManager(instance, licenseManagerProvider.get());
      OnboardingFlowMembersInjector.injectGamificationManager(instance, gamificationManagerProvider.get());
      OnboardingFlowMembersInjector.injectNotificationController(instance, notificationControllerProvider.get());
      return instance;
    }

    /**
     * Same three managers as ConfigSyncWorker, BootReceiver and NotificationController receive:
     * preferences, user and parameters.
     */
    private UserSyncWorker injectUserSyncWorker2(UserSyncWorker instance) {
      UserSyncWorker_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
      UserSyncWorker_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      UserSyncWorker_MembersInjector.injectParametersManager(instance, parametersManagerProvider.get());
      return instance;
    }

    /**
     * The base fields come first, then three of its own. Getting gamificationManager also builds
     * the odometer repository on first use.
     */
    private ProfileViewModel injectProfileViewModel2(ProfileViewModel instance) {
      BaseViewModel_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      ProfileViewModelMembersInjector.injectGamificationManager(instance, gamificationManagerProvider.get());
      ProfileViewModelMembersInjector.injectParametersManager(instance, parametersManagerProvider.get());
      ProfileViewModelMembersInjector.injectNotificationController(instance, notificationControllerProvider.get());
      return instance;
    }

    /**
     * The alert manager and the audio player each take only the location provider, which comes
     * from the module with no other dependency.
     */
    private DrivingAlertManager injectDrivingAlertManager2(DrivingAlertManager instance) {
      DrivingAlertManagerMembersInjector.injectLocationProvider(instance, locationProviderProvider.get());
      return instance;
    }

    private AlertAudioPlayer injectAlertAudioPlayer2(AlertAudioPlayer instance) {
      AlertAudioPlayerMembersInjector.injectLocationProvider(instance, locationProviderProvider.get());
      return instance;
    }

    private ConfigSyncWorker injectConfigSyncWorker2(ConfigSyncWorker instance) {
      ConfigSyncWorker_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
      ConfigSyncWorker_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      ConfigSyncWorker_MembersInjector.injectParametersManager(instance, parametersManagerProvider.get());
      return instance;
    }

    private NotificationController injectNotificationController2(NotificationController instance) {
      NotificationController_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
      NotificationController_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      NotificationController_MembersInjector.injectParametersManager(instance, parametersManagerProvider.get());
      return instance;
    }

    private SensorDataUploadWorker injectSensorDataUploadWorker2(SensorDataUploadWorker instance) {
      SensorDataUploadWorker_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
      return instance;
    }

    /**
     * Seven fields. The first call can build the preferences, user, parameters, vehicle, trip,
     * working-hours and driving-session managers, plus the module's notification controller.
     */
    private TripViewModel injectTripViewModel2(TripViewModel instance) {
      BaseViewModel_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      TripViewModel_MembersInjector.injectTripManager(instance, tripManagerProvider.get());
      TripViewModel_MembersInjector.injectVehicleManager(instance, vehicleManagerProvider.get());
      TripViewModel_MembersInjector.injectDrivingSessionManager(instance, drivingSessionManagerProvider.get());
      TripViewModel_MembersInjector.injectParametersManager(instance, parametersManagerProvider.get());
      TripViewModel_MembersInjector.injectNotificationController(instance, notificationControllerProvider.get());
      return instance;
    }

    /**
     * The scores manager needs only the preferences and user managers, so this injection builds no
     * trip chain.
     */
    private ScoresViewModel injectScoresViewModel2(ScoresViewModel instance) {
      BaseViewModel_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      ScoresViewModel_MembersInjector.injectParametersManager(instance, parametersManagerProvider.get());
      ScoresViewModel_MembersInjector.injectScoresManager(instance, scoresManagerProvider.get());
      return instance;
    }

    /**
     * Sets only the gamification and scores managers; no preferences or user manager is injected
     * directly.
     */
    private VehicleViewModel injectVehicleViewModel2(VehicleViewModel instance) {
      VehicleViewModelInjector.injectGamificationManager(instance, gamificationManagerProvider.get());
      VehicleViewModelInjector.injectScoresManager(instance, scoresManagerProvider.get());
      return instance;
    }

    /**
     * Thirteen fields, the widest target in this component. A first call here builds nearly every
     * scoped binding, including drivingSessionManager's full chain and the notifications chain
     * that runs through gamification.
     */
    private SessionManager2 injectSessionManager22(SessionManager2 instance) {
      SessionManagerInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
      SessionManagerInjector.injectTripManager(instance, tripManagerProvider.get());
      SessionManagerInjector.injectUserManager(instance, userManagerProvider.get());
      SessionManagerInjector.injectWorkingHoursController(instance, workingHoursControllerProvider.get());
      SessionManagerInjector.injectDrivingSessionManager(instance, drivingSessionManagerProvider.get());
      SessionManagerInjector.injectNotificationsManager(instance, notificationsManagerProvider.get());
      SessionManagerInjector.injectParametersManager(instance, parametersManagerProvider.get());
      SessionManagerInjector.injectProfileManager(instance, profileManagerProvider.get());
      SessionManagerInjector.injectLicenseManager(instance, licenseManagerProvider.get());
      SessionManagerInjector.injectScoresManager(instance, scoresManagerProvider.get());
      SessionManagerInjector.injectSettingsManager(instance, settingsManagerProvider.get());
      SessionManagerInjector.injectOdometerReadingRepository(instance, odometerReadingRepositoryProvider.get());
      SessionManagerInjector.injectSensorManager(instance, sensorManagerProvider.get());
      return instance;
    }

    private InboxActivity injectInboxActivity2(InboxActivity instance) {
      InboxActivity_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
      InboxActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      return instance;
    }

    private UploadSyncHandler injectUploadSyncHandler2(UploadSyncHandler instance) {
      UploadSyncHandler_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
      return instance;
    }

    private BrightmileMessagingService injectBrightmileMessagingService2(BrightmileMessagingService instance) {
      BrightmileMessagingService_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      return instance;
    }

    private DashboardFragment injectDashboardFragment2(DashboardFragment instance) {
      DashboardFragment_MembersInjector.injectDashboardManager(instance, dashboardManagerProvider.get());
      return instance;
    }

    private BootReceiver injectBootReceiver2(BootReceiver instance) {
      BootReceiver_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
      BootReceiver_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      BootReceiver_MembersInjector.injectParametersManager(instance, parametersManagerProvider.get());
      return instance;
    }

    /**
     * The BaseViewModel pair plus the driving-session, scores and license managers; OnboardingFlow
     * repeats exactly these five before its own.
     */
    private DrivingViewModel injectDrivingViewModel2(DrivingViewModel instance) {
      BaseViewModel_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      DrivingViewModel_MembersInjector.injectDrivingSessionManager(instance, drivingSessionManagerProvider.get());
      DrivingViewModel_MembersInjector.injectScoresManager(instance, scoresManagerProvider.get());
      DrivingViewModel_MembersInjector.injectLicenseManager(instance, licenseManagerProvider.get());
      return instance;
    }

    private DevJourneyEventsActivity injectDevJourneyEventsActivity2(DevJourneyEventsActivity instance) {
      DevJourneyEventsActivity_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
      DevJourneyEventsActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      DevJourneyEventsActivity_MembersInjector.injectDrivingSessionManager(instance, drivingSessionManagerProvider.get());
      return instance;
    }

    /**
     * Pulls the driving-session, notifications, user, location and vehicle providers. The first
     * two bring long chains with them on first use.
     */
    private DeviceSettingsMonitor injectDeviceSettingsMonitor2(DeviceSettingsMonitor instance) {
      DeviceSettingsMonitor_MembersInjector.injectDrivingSessionManager(instance, drivingSessionManagerProvider.get());
      DeviceSettingsMonitor_MembersInjector.injectNotificationsManager(instance, notificationsManagerProvider.get());
      DeviceSettingsMonitor_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      DeviceSettingsMonitor_MembersInjector.injectLocationProvider(instance, locationProviderProvider.get());
      DeviceSettingsMonitor_MembersInjector.injectVehicleManager(instance, vehicleManagerProvider.get());
      return instance;
    }

    private BaseViewModel injectBaseViewModel2(BaseViewModel instance) {
      BaseViewModel_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      return instance;
    }

    /**
     * The driving-session, user, working-hours and parameters managers. The last three sit inside
     * the drivingSessionManager chain, so one first get() here builds the rest.
     */
    private DrivingDetectionManager injectDrivingDetectionManager2(
        DrivingDetectionManager instance) {
      DrivingDetectionManager_MembersInjector.injectMDrivingSessionManager(instance, drivingSessionManagerProvider.get());
      DrivingDetectionManager_MembersInjector.injectMUserManager(instance, userManagerProvider.get());
      DrivingDetectionManager_MembersInjector.injectMWorkingHoursController(instance, workingHoursControllerProvider.get());
      DrivingDetectionManager_MembersInjector.injectMParametersManager(instance, parametersManagerProvider.get());
      return instance;
    }

    private WorkingHoursReceiver injectWorkingHoursReceiver2(WorkingHoursReceiver instance) {
      WorkingHoursReceiver_MembersInjector.injectWorkingHoursController(instance, workingHoursControllerProvider.get());
      return instance;
    }

    /**
     * Both managers end up holding the same TripManager, since the driving-session chain reuses
     * this tripManagerProvider.
     */
    private TripSyncHandler injectTripSyncHandler2(TripSyncHandler instance) {
      TripSyncHandler_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
      TripSyncHandler_MembersInjector.injectDrivingSessionManager(instance, drivingSessionManagerProvider.get());
      TripSyncHandler_MembersInjector.injectTripManager(instance, tripManagerProvider.get());
      return instance;
    }

    private FaqsActivity injectFaqsActivity2(FaqsActivity instance) {
      FaqsActivity_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
      return instance;
    }

    private FeedbackViewModel injectFeedbackViewModel2(FeedbackViewModel instance) {
      FeedbackViewModel_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
      FeedbackViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      return instance;
    }

    private SensorService injectSensorService2(SensorService instance) {
      SensorService_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      SensorService_MembersInjector.injectParametersManager(instance, parametersManagerProvider.get());
      return instance;
    }

    private BaseSyncHandler injectBaseSyncHandler2(BaseSyncHandler instance) {
      BaseSyncHandlerMembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
      return instance;
    }

    private MainViewModel injectMainViewModel2(MainViewModel instance) {
      BaseViewModel_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      MainViewModel_MembersInjector.injectLicenseManager(instance, licenseManagerProvider.get());
      MainViewModel_MembersInjector.injectScoresManager(instance, scoresManagerProvider.get());
      MainViewModel_MembersInjector.injectDrivingSessionManager(instance, drivingSessionManagerProvider.get());
      MainViewModel_MembersInjector.injectNotificationsRepository(instance, notificationsRepositoryProvider.get());
      MainViewModel_MembersInjector.injectNotificationsManager(instance, notificationsManagerProvider.get());
      MainViewModel_MembersInjector.injectDashboardManager(instance, dashboardManagerProvider.get());
      return instance;
    }

    /**
     * Getting drivingSessionManager here can build the trip and working-hours chain if nothing
     * else has done so yet.
     */
    private LicenseActivity injectLicenseActivity2(LicenseActivity instance) {
      LicenseActivity_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
      LicenseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      LicenseActivity_MembersInjector.injectDrivingSessionManager(instance, drivingSessionManagerProvider.get());
      return instance;
    }

    private AppUpdateReceiver injectAppUpdateReceiver2(AppUpdateReceiver instance) {
      AppUpdateReceiver_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
      return instance;
    }

    private LastAliveSync injectLastAliveSync2(LastAliveSync instance) {
      LastAliveSyncMembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
      LastAliveSyncMembersInjector.injectUserManager(instance, userManagerProvider.get());
      return instance;
    }

    private DashboardWidgetProvider injectDashboardWidgetProvider2(DashboardWidgetProvider instance) {
      DashboardWidgetProvider_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
      return instance;
    }

    /**
     * The widest sync target: five managers, including the driving-session chain and the module's
     * license manager.
     */
    private FullSync injectFullSync2(FullSync instance) {
      FullSync_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
      FullSync_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      FullSync_MembersInjector.injectParametersManager(instance, parametersManagerProvider.get());
      FullSync_MembersInjector.injectDrivingSessionManager(instance, drivingSessionManagerProvider.get());
      FullSync_MembersInjector.injectLicenseManager(instance, licenseManagerProvider.get());
      return instance;
    }

    private LicenseManager injectLicenseManager2(LicenseManager instance) {
      LicenseManager_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
      return instance;
    }

    private SupportViewModel injectSupportViewModel2(SupportViewModel instance) {
      BaseViewModel_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      SupportViewModel_MembersInjector.injectSupportManager(instance, supportManagerProvider.get());
      SupportViewModel_MembersInjector.injectParametersManager(instance, parametersManagerProvider.get());
      SupportViewModel_MembersInjector.injectTripManager(instance, tripManagerProvider.get());
      SupportViewModel_MembersInjector.injectGamificationManager(instance, gamificationManagerProvider.get());
      return instance;
    }

    private MissingTripsActivity injectMissingTripsActivity2(MissingTripsActivity instance) {
      MissingTripsActivity_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
      return instance;
    }

    /**
     * Only the notifications manager, which on first use builds the notifications repository,
     * gamification and odometer chain below it.
     */
    private NotificationsSync injectNotificationsSync2(NotificationsSync instance) {
      NotificationsSync_MembersInjector.injectNotificationsManager(instance, notificationsManagerProvider.get());
      return instance;
    }

    /**
     * The notifications repository and manager here are the same instances MainViewModel receives.
     */
    private NotificationListViewModel injectNotificationListViewModel2(NotificationListViewModel instance) {
      BaseViewModel_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      NotificationListViewModel_MembersInjector.injectNotificationsRepository(instance, notificationsRepositoryProvider.get());
      NotificationListViewModel_MembersInjector.injectNotificationsManager(instance, notificationsManagerProvider.get());
      return instance;
    }

    /**
     * Fills an instance passed in. The analyticsTracker and licenseManager come from module-only
     * providers, and the other two from the scoped chain.
     */
    private MessageRepository injectMessageRepository2(MessageRepository instance) {
      MessageRepository_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
      MessageRepository_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      MessageRepository_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
      MessageRepository_MembersInjector.injectLicenseManager(instance, licenseManagerProvider.get());
      return instance;
    }

    /**
     * Gets the same MessageRepository that getMessageRepository returns, not a fresh one.
     */
    private InboxMessageActivity injectInboxMessageActivity2(InboxMessageActivity instance) {
      InboxMessageActivity_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
      InboxMessageActivity_MembersInjector.injectMessageRepository(instance, messageRepositoryProvider.get());
      return instance;
    }

    /**
     * Each public inject method only delegates. It overwrites the listed fields of the passed
     * object with this component's single instances, so a repeated call leaves the same values.
     * The fields stay unset until the call returns.
     */
    @Override
    public void injectSupportViewModel(SupportViewModel supportViewModel) {
      injectSupportViewModel2(supportViewModel);
    }

    @Override
    public void injectMainViewModel(MainViewModel mainViewModel) {
      injectMainViewModel2(mainViewModel);
    }

    @Override
    public void injectNotificationListViewModel(NotificationListViewModel notificationListViewModel) {
      injectNotificationListViewModel2(notificationListViewModel);
    }

    @Override
    public void injectBrightmileMessagingService(BrightmileMessagingService brightmileMessagingService) {
      injectBrightmileMessagingService2(brightmileMessagingService);
    }

    @Override
    public void injectFeedbackViewModel(FeedbackViewModel feedbackViewModel) {
      injectFeedbackViewModel2(feedbackViewModel);
    }

    @Override
    public void injectDevJourneyEventsActivity(DevJourneyEventsActivity devJourneyEventsActivity) {
      injectDevJourneyEventsActivity2(devJourneyEventsActivity);
    }

    @Override
    public void injectDrivingViewModel(DrivingViewModel drivingViewModel) {
      injectDrivingViewModel2(drivingViewModel);
    }

    @Override
    public void injectFullSync(FullSync fullSync) {
      injectFullSync2(fullSync);
    }

    @Override
    public void injectBaseSyncHandler(BaseSyncHandler baseSyncHandler) {
      injectBaseSyncHandler2(baseSyncHandler);
    }

    @Override
    public void injectFaqsActivity(FaqsActivity faqsActivity) {
      injectFaqsActivity2(faqsActivity);
    }

    @Override
    public void injectVehicleViewModel(VehicleViewModel vehicleViewModel) {
      injectVehicleViewModel2(vehicleViewModel);
    }

    @Override
    public void injectScoresViewModel(ScoresViewModel scoresViewModel) {
      injectScoresViewModel2(scoresViewModel);
    }

    @Override
    public void injectConfigSyncWorker(ConfigSyncWorker configSyncWorker) {
      injectConfigSyncWorker2(configSyncWorker);
    }

    @Override
    public void injectLicenseActivity(LicenseActivity licenseActivity) {
      injectLicenseActivity2(licenseActivity);
    }

    /**
     * No provider field is used: the module is asked on every call. Nothing here caches the
     * result, so two calls may return different objects.
     */
    @Override
    public LocationClient getLocationClient() {
      return ControllerModule2_ProvideLocationClientFactory.provideLocationClient(module);
    }

    @Override
    public void injectOnboardingFlow(OnboardingFlow onboardingFlow) {
      injectOnboardingFlow2(onboardingFlow);
    }

    @Override
    public void injectDeviceSettingsMonitor(DeviceSettingsMonitor deviceSettingsMonitor) {
      injectDeviceSettingsMonitor2(deviceSettingsMonitor);
    }

    /**
     * Returns this component's one MessageRepository on every call.
     */
    @Override
    public MessageRepository getMessageRepository() {
      return messageRepositoryProvider.get();
    }

    @Override
    public void injectBaseViewModel(BaseViewModel baseViewModel) {
      injectBaseViewModel2(baseViewModel);
    }

    @Override
    public void injectSessionManager2(SessionManager2 sessionManager2) {
      injectSessionManager22(sessionManager2);
    }

    @Override
    public void injectMissingTripsActivity(MissingTripsActivity missingTripsActivity) {
      injectMissingTripsActivity2(missingTripsActivity);
    }

    @Override
    public void injectDashboardFragment(DashboardFragment dashboardFragment) {
      injectDashboardFragment2(dashboardFragment);
    }

    @Override
    public void injectInboxMessageActivity(InboxMessageActivity inboxMessageActivity) {
      injectInboxMessageActivity2(inboxMessageActivity);
    }

    @Override
    public void injectAppUpdateReceiver(AppUpdateReceiver appUpdateReceiver) {
      injectAppUpdateReceiver2(appUpdateReceiver);
    }

    @Override
    public void injectDrivingDetectionManager(DrivingDetectionManager drivingDetectionManager) {
      injectDrivingDetectionManager2(drivingDetectionManager);
    }

    @Override
    public void injectSensorDataUploadWorker(SensorDataUploadWorker sensorDataUploadWorker) {
      injectSensorDataUploadWorker2(sensorDataUploadWorker);
    }

    @Override
    public void injectSensorService(SensorService sensorService) {
      injectSensorService2(sensorService);
    }

    @Override
    public void injectNotificationController(NotificationController notificationController) {
      injectNotificationController2(notificationController);
    }

    @Override
    public void injectDashboardWidgetProvider(DashboardWidgetProvider dashboardWidgetProvider) {
      injectDashboardWidgetProvider2(dashboardWidgetProvider);
    }

    @Override
    public void injectTripSyncHandler(TripSyncHandler tripSyncHandler) {
      injectTripSyncHandler2(tripSyncHandler);
    }

    /**
     * Returns the one SessionManager2 of this component. ZeneFleetApplication keeps it and calls
     * initialize on it during onCreate.
     */
    @Override
    public SessionManager2 getSessionManager() {
      return sessionManager2Provider.get();
    }

    @Override
    public void injectAlertAudioPlayer(AlertAudioPlayer alertAudioPlayer) {
      injectAlertAudioPlayer2(alertAudioPlayer);
    }

    @Override
    public void injectInboxActivity(InboxActivity inboxActivity) {
      injectInboxActivity2(inboxActivity);
    }

    /**
     * The same tracker instance that injectMessageRepository hands out.
     */
    @Override
    public AnalyticsTracker getAnalyticsTracker() {
      return analyticsTrackerProvider.get();
    }

    @Override
    public void injectNotificationsSync(NotificationsSync notificationsSync) {
      injectNotificationsSync2(notificationsSync);
    }

    @Override
    public void injectUserSyncWorker(UserSyncWorker userSyncWorker) {
      injectUserSyncWorker2(userSyncWorker);
    }

    @Override
    public void injectMessageRepository(MessageRepository messageRepository) {
      injectMessageRepository2(messageRepository);
    }

    @Override
    public void injectWorkingHoursReceiver(WorkingHoursReceiver workingHoursReceiver) {
      injectWorkingHoursReceiver2(workingHoursReceiver);
    }

    @Override
    public void injectSettingsSyncHandler(SettingsSyncHandler settingsSyncHandler) {}

    /**
     * Built by the module on the first call, then the same instance every time.
     */
    @Override
    public DeviceSettingsTracker getDeviceSettingsTracker() {
      return deviceSettingsTrackerProvider.get();
    }

    @Override
    public void injectProfileViewModel(ProfileViewModel profileViewModel) {
      injectProfileViewModel2(profileViewModel);
    }

    @Override
    public void injectDrivingAlertManager(DrivingAlertManager drivingAlertManager) {
      injectDrivingAlertManager2(drivingAlertManager);
    }

    @Override
    public void injectLastAliveSync(LastAliveSync lastAliveSync) {
      injectLastAliveSync2(lastAliveSync);
    }

    @Override
    public void injectTripViewModel(TripViewModel tripViewModel) {
      injectTripViewModel2(tripViewModel);
    }

    @Override
    public void injectLicenseManager(LicenseManager licenseManager) {
      injectLicenseManager2(licenseManager);
    }

    @Override
    public void injectBootReceiver(BootReceiver bootReceiver) {
      injectBootReceiver2(bootReceiver);
    }

    @Override
    public void injectUploadSyncHandler(UploadSyncHandler uploadSyncHandler) {
      injectUploadSyncHandler2(uploadSyncHandler);
    }
  }
}
