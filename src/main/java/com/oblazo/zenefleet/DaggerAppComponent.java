/*
 * Builds the app's dependency graph by hand. The Builder takes an AppModule, creates the
 * repository and controller modules itself, and hands all three to AppComponentImpl.
 * AppComponentImpl then assigns one provider per binding, in dependency order. Every provider
 * field is wrapped in DoubleCheck, so each binding is built on its first get() and that same
 * object is returned for the life of the component. Each public inject method passes an object
 * created elsewhere to a private helper, which writes provider instances into its fields. The
 * getters return a provider's instance directly.
 */
package com.oblazo.zenefleet;

import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.controller.AccountControllerInjector;
import com.oblazo.zenefleet.controller.AlertSettingsFactory;
import com.oblazo.zenefleet.controller.CompetitionsManager;
import com.oblazo.zenefleet.controller.CompetitionsManagerInjector;
import com.oblazo.zenefleet.controller.ScoresFeedManagerFactory;
import com.oblazo.zenefleet.controller.ControllerMembersInjector;
import com.oblazo.zenefleet.controller.ControllerModule;
import com.oblazo.zenefleet.controller.AppModule;
import com.oblazo.zenefleet.controller.AnalyticsEventsFactory;
import com.oblazo.zenefleet.controller.TrainingManagerFactory;
import com.oblazo.zenefleet.controller.DetectionAvoidance;
import com.oblazo.zenefleet.controller.DrivingSessionController;
import com.oblazo.zenefleet.controller.DetectionAvoidanceFactory;
import com.oblazo.zenefleet.controller.GamificationManager;
import com.oblazo.zenefleet.controller.PermissionCheckerFactory;
import com.oblazo.zenefleet.controller.JourneyPoiManager;
import com.oblazo.zenefleet.controller.OnboardingManagerFactory;
import com.oblazo.zenefleet.controller.LicensingProviderFactory;
import com.oblazo.zenefleet.controller.MileageReportController;
import com.oblazo.zenefleet.controller.ParametersManager;
import com.oblazo.zenefleet.controller.ParametersSourceFactory;
import com.oblazo.zenefleet.controller.PillarDataManager;
import com.oblazo.zenefleet.controller.PrizeManager;
import com.oblazo.zenefleet.controller.GamificationManagerFactory;
import com.oblazo.zenefleet.controller.WorkingHoursTrackerFactory;
import com.oblazo.zenefleet.controller.UserAccountControllerFactory;
import com.oblazo.zenefleet.controller.RepositoryModule;
import com.oblazo.zenefleet.controller.DrivingSessionControllerFactory;
import com.oblazo.zenefleet.controller.ScoresCardManager;
import com.oblazo.zenefleet.controller.ScoresFeedManager;
import com.oblazo.zenefleet.controller.PillarDataManagerFactory;
import com.oblazo.zenefleet.controller.ScoresCardManagerMembersInjector;
import com.oblazo.zenefleet.controller.ScoresFeedManagerMembersInjector;
import com.oblazo.zenefleet.controller.AppSessionFactory;
import com.oblazo.zenefleet.controller.SessionProviderFactory;
import com.oblazo.zenefleet.controller.SkillsBuilderLocaleHelper;
import com.oblazo.zenefleet.controller.SkillsBuilderLocaleHelperFactory;
import com.oblazo.zenefleet.controller.MileageReportControllerFactory;
import com.oblazo.zenefleet.controller.DeviceSettingsTrackerFactory;
import com.oblazo.zenefleet.controller.BluetoothSourceFactory;
import com.oblazo.zenefleet.controller.TrainingManager;
import com.oblazo.zenefleet.controller.TripManager;
import com.oblazo.zenefleet.controller.TripsRepositoryFactory;
import com.oblazo.zenefleet.controller.UserAccountController;
import com.oblazo.zenefleet.controller.VehicleController;
import com.oblazo.zenefleet.controller.VehicleControllerFactory;
import com.oblazo.zenefleet.controller.OdometerReadingRepositoryFactory;
import com.oblazo.zenefleet.controller.WorkingHoursTracker;

import com.oblazo.zenefleet.driving.detection.DrivingDetectionManager;
import com.oblazo.zenefleet.driving.detection.DrivingDetectionManager_MembersInjector;
import com.oblazo.zenefleet.feature.faqs.FaqsActivity;
import com.oblazo.zenefleet.feature.faqs.FaqsActivityMembersInjector;
import com.oblazo.zenefleet.feature.licensing.LicensingController;
import com.oblazo.zenefleet.feature.licensing.LicensingController_MembersInjector;
import com.oblazo.zenefleet.feature.licensing.MapInstaller;
import com.oblazo.zenefleet.feature.licensing.MapInstallerMembersInjector;
import com.oblazo.zenefleet.feature.missingtrips.MissingTripsActivity;
import com.oblazo.zenefleet.feature.missingtrips.MissingTripsInjector;
import com.oblazo.zenefleet.feature.notifications.BrightmileMessagingService;
import com.oblazo.zenefleet.feature.notifications.BrightmileMessagingServiceMembersInjector;
import com.oblazo.zenefleet.feature.scheduler.sensor.SensorDataUploadWorker;
import com.oblazo.zenefleet.feature.sync.BaseSyncHandler;
import com.oblazo.zenefleet.feature.sync.BaseSyncHandlerMembersInjector;
import com.oblazo.zenefleet.feature.sync.BatteryOptimisationHandler;
import com.oblazo.zenefleet.feature.sync.BatteryOptimisationMembersInjector;
import com.oblazo.zenefleet.feature.sync.DrivingSyncHandler;
import com.oblazo.zenefleet.feature.sync.DrivingSyncHandlerMembersInjector;
import com.oblazo.zenefleet.feature.sync.FinishJobHandler;
import com.oblazo.zenefleet.feature.sync.LastAliveSync;
import com.oblazo.zenefleet.feature.sync.LastAliveSyncMembersInjector;
import com.oblazo.zenefleet.feature.sync.MapUpdateJob;
import com.oblazo.zenefleet.feature.sync.MapUpdateJobMembersInjector;
import com.oblazo.zenefleet.feature.sync.NotificationSyncJob;
import com.oblazo.zenefleet.feature.sync.NotificationSyncJob_MembersInjector;
import com.oblazo.zenefleet.view.dashboard.CoachFragment;
import com.oblazo.zenefleet.view.dashboard.CoachFragmentInjector;
import com.oblazo.zenefleet.view.devsettings.DevJourneyEventsActivity;
import com.oblazo.zenefleet.view.devsettings.DevJourneyEventsActivity_MembersInjector;
import com.oblazo.zenefleet.view.trips.TripViewModel;
import com.oblazo.zenefleet.view.trips.TripViewModel_MembersInjector;

import app.AppSession;
import app.SessionManagerInjector;

import app.injection.AppComponent;
import app.injection.sensor.SensorDataUploadWorkerInjector;

import app.locations.ProfileViewModel;
import app.locations.ProfileViewModelMembersInjector;

import app.notifications2.NotificationsManagerFactory;
import app.notifications2.NotificationsGeneratorFactory;
import app.notifications2.NotificationsGenerator;
import app.notifications2.NotificationsManager;

import onboarding.OnboardingManager;
import onboarding.OnboardingManager_MembersInjector;

import app.api2.FeedbackViewModel;
import app.api2.FeedbackViewModel_MembersInjector;

import dashboard2.DashboardViewModel;
import dashboard2.DashboardViewModel_MembersInjector;

import app.odometer.OdometerReadingRepository;

import app.devsettings.DevSettingsFragment;
import app.devsettings.DevSettingsFragmentInjector;
import app.devsettings.DeviceSettingsTracker;

import app.mileage.MileageReportViewModel;
import app.mileage.MileageReportViewModelInjector;

import app.viewmodel.AccountViewModel;
import app.viewmodel.AccountViewModelInjector;
import app.viewmodel.ConfirmationViewModel;
import app.viewmodel.ConfirmationViewModelInjector;
import app.viewmodel2.DrivingBaseViewModel;
import app.viewmodel2.DrivingBaseViewModel_MembersInjector;
import app.viewmodel2.DrivingViewModel;
import app.viewmodel2.DrivingViewModel_MembersInjector;
import app.viewmodel2.HomeViewModel;
import app.viewmodel2.HomeViewModelInjector;
import app.viewmodel2.VehicleViewModel;
import app.viewmodel2.VehicleViewModelInjector;

import app.alert.AlertAudioPlayer;
import app.alert.AlertAudioPlayerMembersInjector;
import app.alert.DrivingAlertManager;
import app.alert.DrivingAlertManagerMembersInjector;

import app.bluetooth.AlertSettings;
import app.bluetooth.BluetoothSource;

import app.permissions.BasePermissionChecker;

import app.notifications.NotificationsViewModel;
import app.notifications.NotificationsViewModel_MembersInjector;

import app.trophies.TrophyCabinetViewModel;
import app.trophies.TrophyCabinetViewModel_MembersInjector;

import analysis.VisualAssistanceManager;
import analysis.VisualAssistanceManagerMembersInjector;

import ci.AnalyticsEvents;
import ci.AnalyticsManager;

import launch.LaunchViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent {
  /**
   * Each call hands out a new Builder, so each built graph is unrelated to any other.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only AppModule has a setter. The RepositoryModule and ControllerModule are always
   * created by build with their no-argument constructors.
   */
  public static final class Builder {
    /**
     * Has no setter, so build always fills it with a new module. Five factories take it: account,
     * user, trip, driving session and vehicle controller.
     */
    private RepositoryModule repositoryModule;

    /**
     * Likewise filled only by build. Seven factories take it: parameters, detection avoidance,
     * gamification, odometer, mileage, training and pillar data.
     */
    private ControllerModule controllerModule;

    /**
     * The one required module. Nine factories in initialize take it, and the component also keeps
     * it for getSensorComponent.
     */
    private AppModule appModuleHolder;

    private Builder() {}

    public Builder appModule(AppModule appModule) {
      // checkNotNull throws a NullPointerException on a null argument, so a null module fails at
      // this call rather than later in build. Calling this method again replaces the earlier
      // module.
      appModuleHolder = Preconditions.checkNotNull(appModule);
      return this;
    }


    /**
     * A second build on the same Builder reuses the module objects from the first build. It still
     * returns a separate AppComponentImpl whose providers make their own instances, so objects are
     * never shared between two components.
     */
    public AppComponent build() {
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (controllerModule == null) {
        this.controllerModule = new ControllerModule();
      }
      // Throws IllegalStateException naming AppModule when appModule was never called.
      Preconditions.checkBuilderRequirement(appModuleHolder, AppModule.class
          );
      // The component receives the module objects, not this Builder, so later calls on the Builder
      // do not change a component that has already been built.
      return new AppComponentImpl(repositoryModule, controllerModule, appModuleHolder
          );
    }
  }

  /**
   * Reachable only through builder().build(). Provider fields are written once during construction
   * and only read afterwards. DoubleCheck locks around first construction, so concurrent first
   * get() calls on one provider still yield a single instance.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Root binding. It is built from the repository module alone and captured by fourteen other
     * factories, so almost every chain can begin by building it.
     */
    private Provider<AccountController> accountControllerProvider;

    /**
     * Comes from the module. Its own fields are set only when this same object is passed to
     * inject(OnboardingManager), as injectConfirmationViewModel and getOnboardingManager hand it
     * out without doing so.
     */
    private Provider<OnboardingManager> onboardingManagerProvider;

    /**
     * Depends only on the account provider, so it is the second link in most chains.
     */
    private Provider<UserAccountController> userManagerProvider;

    private Provider<ParametersManager> parametersManagerProvider;

    /**
     * Captured by the trip factory, and also read directly by the TripViewModel timeline setter
     * and the DevSettingsFragment avoidance setter.
     */
    private Provider<DetectionAvoidance> detectionAvoidanceProvider;

    /**
     * Captured by the driving-session factory, so the first use of the session controller may
     * build it.
     */
    private Provider<TripManager> tripManagerProvider;

    /**
     * Captured only by the driving-session factory, never by the trip chain. It is also injected
     * directly into the app session, the detection manager and the visual assistance manager.
     */
    private Provider<WorkingHoursTracker> workingHoursTrackerProvider;

    /**
     * The most widely injected heavy binding. The dashboard, driving, trip and home view models,
     * the app session, the detection manager, both sync targets, the map installer, the map update
     * job and both developer screens take it.
     */
    private Provider<DrivingSessionController> drivingSessionControllerProvider;

    /**
     * Module-built. DashboardViewModel, ProfileViewModel and TripViewModel all receive this one
     * object.
     */
    private Provider<ScoresFeedManager> scoresFeedManagerProvider;

    /**
     * Typed LicensingController and built by the module's licensing factory. HomeViewModel
     * receives it through setMapInstallManager, and MapUpdateJob receives it as its installation
     * updater.
     */
    private Provider<LicensingController> licenseManagerProvider;

    private Provider<GamificationManager> gamificationManagerProvider;

    /**
     * Built from the controller module and the account provider. vehicleControllerProvider
     * captures it, so the vehicle controller's first get() can build it as well.
     */
    private Provider<OdometerReadingRepository> odometerReadingRepositoryProvider;

    private Provider<VehicleController> vehicleControllerProvider;

    private Provider<NotificationsGenerator> notificationsGeneratorProvider;

    /**
     * End of the longest chain outside driving: notifications manager, then generator, then
     * vehicle controller, then odometer repository, with account and user beneath them.
     */
    private Provider<NotificationsManager> notificationsManagerProvider;

    /**
     * Given to CoachFragment and HomeViewModel, and both receive the same instance.
     */
    private Provider<SkillsBuilderLocaleHelper> skillsBuilderLocaleHelperProvider;

    /**
     * Read only by injectMileageReportViewModel.
     */
    private Provider<MileageReportController> mileageReportControllerProvider;

    /**
     * Read only by injectAppSession.
     */
    private Provider<TrainingManager> trainingManagerProvider;

    /**
     * Read only by injectAppSession.
     */
    private Provider<PillarDataManager> pillarDataManagerProvider;

    /**
     * Read by injectAppSession and by getPermissionTracker, which return one shared object.
     */
    private Provider<AnalyticsEvents> analyticsEventsProvider;

    private Provider<BasePermissionChecker> basePermissionCheckerProvider;

    /**
     * Shared by the alert manager, the audio player and DevSettingsFragment.
     */
    private Provider<AlertSettings> alertSettingsProvider;

    /**
     * Module-built. getSessionManager returns this object, which receives its thirteen fields only
     * if it is also passed to inject(AppSession).
     */
    private Provider<AppSession> appSessionProvider;

    /**
     * Read only by getSyncStateComponent.
     */
    private Provider<DeviceSettingsTracker> deviceSettingsTrackerProvider;

    private final AppComponentImpl appComponentImpl = this;

    /**
     * Used only by getSensorComponent, which asks the module on each call instead of going through
     * a cached provider.
     */
    private final AppModule module;

    /**
     * Only the AppModule is stored. The repository and controller modules stay reachable solely
     * through the factories that initialize hands them to.
     */
    private AppComponentImpl(RepositoryModule repositoryModule,
         ControllerModule controllerModule, AppModule appModuleHolder) {
      this.module = appModuleHolder;
      // Runs inside the constructor, so every provider field is non-null before build returns the
      // component.
      initialize(repositoryModule, controllerModule, appModuleHolder);
    }

    /**
     * Each Factory.create receives the current value of the provider fields passed to it. A field
     * must therefore be assigned before any later line passes it; passing it too early would hand
     * the factory null and fail on its first get(). DoubleCheck.provider wraps each factory so
     * that its object is made once and returned on every later get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final RepositoryModule repositoryModule,
        final ControllerModule controllerModule, final AppModule appModuleHolder) {
      // Comes first because it needs no other provider. Every later factory that takes a provider
      // captures it, either directly or through the user provider.
      this.accountControllerProvider =
          DoubleCheck.provider(SessionProviderFactory.create(repositoryModule));
      // The factory receives only the module, not the providers that injectOnboardingManager draws
      // on.
      this.onboardingManagerProvider =
          DoubleCheck.provider(OnboardingManagerFactory.create(appModuleHolder));
      // Must follow the account line, whose provider it captures.
      this.userManagerProvider =
          DoubleCheck.provider(UserAccountControllerFactory.create(repositoryModule, accountControllerProvider));
      // The parameters manager and detection avoidance both need the account and user providers, so they
      // follow those two lines.
      this.parametersManagerProvider =
          DoubleCheck.provider(ParametersSourceFactory.create(controllerModule, accountControllerProvider, userManagerProvider));
      this.detectionAvoidanceProvider =
          DoubleCheck.provider(DetectionAvoidanceFactory.create(controllerModule, accountControllerProvider, userManagerProvider));
      // Needs four earlier providers. The first get() on tripManagerProvider also builds the
      // account, user, parameters and detection avoidance objects if none exist yet.
      this.tripManagerProvider =
          DoubleCheck.provider(TripsRepositoryFactory.create(repositoryModule, accountControllerProvider, userManagerProvider, parametersManagerProvider, detectionAvoidanceProvider));
      // Taken by drivingSessionController below, so it must stay above that line.
      this.workingHoursTrackerProvider =
          DoubleCheck.provider(WorkingHoursTrackerFactory.create(appModuleHolder, userManagerProvider, parametersManagerProvider));
      // Captures five providers, all assigned above. On a cold graph its first get() can create
      // seven objects: account, user, parameters, detection avoidance, trip, working hours and the
      // session controller itself.
      this.drivingSessionControllerProvider =
          DoubleCheck.provider(DrivingSessionControllerFactory.create(repositoryModule, accountControllerProvider, userManagerProvider, tripManagerProvider, parametersManagerProvider, workingHoursTrackerProvider));
      // Like the onboarding manager, these two factories get only the module.
      // injectScoresFeedManager and injectLicensingController2 draw on providers these factories
      // never see.
      this.scoresFeedManagerProvider =
          DoubleCheck.provider(ScoresFeedManagerFactory.create(appModuleHolder));
      this.licenseManagerProvider =
          DoubleCheck.provider(LicensingProviderFactory.create(appModuleHolder));
      // Takes only account and user, so building it never touches the trip chain.
      this.gamificationManagerProvider =
          DoubleCheck.provider(GamificationManagerFactory.create(controllerModule, accountControllerProvider, userManagerProvider));
      // Placed before the vehicle controller, which captures this provider.
      this.odometerReadingRepositoryProvider =
          DoubleCheck.provider(OdometerReadingRepositoryFactory.create(controllerModule, accountControllerProvider));
      // A cold first get() makes at most four objects: account, user, odometer repository and this
      // controller.
      this.vehicleControllerProvider =
          DoubleCheck.provider(VehicleControllerFactory.create(repositoryModule, accountControllerProvider, userManagerProvider, odometerReadingRepositoryProvider));
      // The order is vehicle controller, then notifications generator, then notifications manager. Each
      // needs the one before it, so these lines keep this order.
      this.notificationsGeneratorProvider =
          DoubleCheck.provider(NotificationsGeneratorFactory.create(vehicleControllerProvider, accountControllerProvider));
      // A cold first get() can make six objects: account, user, odometer, vehicle controller,
      // generator and this manager.
      this.notificationsManagerProvider =
          DoubleCheck.provider(NotificationsManagerFactory.create(accountControllerProvider, userManagerProvider, notificationsGeneratorProvider));
      // Takes no provider other than the account one.
      this.skillsBuilderLocaleHelperProvider =
          DoubleCheck.provider(SkillsBuilderLocaleHelperFactory.create(accountControllerProvider, accountControllerProvider));
      // Needs just the controller module and the account provider.
      this.mileageReportControllerProvider =
          DoubleCheck.provider(MileageReportControllerFactory.create(controllerModule, accountControllerProvider));
      this.trainingManagerProvider =
          DoubleCheck.provider(TrainingManagerFactory.create(controllerModule, accountControllerProvider, userManagerProvider));
      // Takes parameters as well as account and user, so on a cold graph it can build three
      // objects before itself.
      this.pillarDataManagerProvider =
          DoubleCheck.provider(PillarDataManagerFactory.create(controllerModule, accountControllerProvider, userManagerProvider, parametersManagerProvider));
      // This line and the four after it take only the module. Their order among themselves does
      // not matter, and their factories cannot build any other scoped binding.
      this.analyticsEventsProvider =
          DoubleCheck.provider(AnalyticsEventsFactory.create(appModuleHolder));
      this.basePermissionCheckerProvider =
          DoubleCheck.provider(PermissionCheckerFactory.create(appModuleHolder));
      this.alertSettingsProvider =
          DoubleCheck.provider(AlertSettingsFactory.create(appModuleHolder));
      this.appSessionProvider =
          DoubleCheck.provider(AppSessionFactory.create(appModuleHolder));
      this.deviceSettingsTrackerProvider =
          DoubleCheck.provider(DeviceSettingsTrackerFactory.create(appModuleHolder));
    }

    /**
     * Each get() below constructs its binding, and anything it depends on, if it has not been
     * requested yet. The first injection after start-up can therefore do most of the building
     * work. The DrivingBaseViewModel and DrivingViewModel fields are set before DashboardViewModel's own: the
     * five a DrivingViewModel gets, plus the vehicle controller and the scores feed manager.
     */
    private DashboardViewModel injectDashboardViewModel(DashboardViewModel instance) {
      DrivingBaseViewModel_MembersInjector.injectDriverController(instance, accountControllerProvider.get());
      DrivingBaseViewModel_MembersInjector.injectUserAccountController(instance, userManagerProvider.get());
      // The heaviest step on a cold graph. It can create parameters, detection avoidance, trip,
      // working hours and the session controller.
      DrivingViewModel_MembersInjector.injectDrivingController(instance, drivingSessionControllerProvider.get());
      DrivingViewModel_MembersInjector.injectTrophyController(instance, gamificationManagerProvider.get());
      DrivingViewModel_MembersInjector.injectLicensingManager(instance, licenseManagerProvider.get());
      // Only the odometer repository and the vehicle controller remain to be built here, since
      // account and user already exist.
      DashboardViewModel_MembersInjector.injectVehicleController(instance, vehicleControllerProvider.get());
      // Example on a fully cold graph: the method ends with twelve objects created. They are
      // account, user, parameters, detection avoidance, trip, working hours, driving session,
      // gamification, licensing, odometer, vehicle and scores feed.
      DashboardViewModel_MembersInjector.injectScoresFeedManager(instance, scoresFeedManagerProvider.get());
      return instance;
    }

    /**
     * Same three managers as CompetitionsManager, ScoresCardManager and ScoresFeedManager receive:
     * account, user and parameters.
     */
    private PrizeManager injectPrizeManager(PrizeManager instance) {
      // The order is account, user, then parameters. When parameters is requested, both providers
      // it captures have already produced their objects, so a cold call creates just three
      // objects.
      ControllerMembersInjector.injectSession(instance, accountControllerProvider.get());
      ControllerMembersInjector.injectAccount(instance, userManagerProvider.get());
      ControllerMembersInjector.injectPreferences(instance, parametersManagerProvider.get());
      return instance;
    }

    /**
     * The base fields come first, then three of its own. Getting vehicleController also builds
     * the odometer repository on first use.
     */
    private ProfileViewModel injectProfileViewModel(ProfileViewModel instance) {
      DrivingBaseViewModel_MembersInjector.injectDriverController(instance, accountControllerProvider.get());
      DrivingBaseViewModel_MembersInjector.injectUserAccountController(instance, userManagerProvider.get());
      ProfileViewModelMembersInjector.injectVehicleController(instance, vehicleControllerProvider.get());
      ProfileViewModelMembersInjector.injectParametersController(instance, parametersManagerProvider.get());
      // Module-built with no chain behind it. It is the same object that DashboardViewModel and
      // TripViewModel receive.
      ProfileViewModelMembersInjector.injectScoresFeedManager(instance, scoresFeedManagerProvider.get());
      return instance;
    }

    /**
     * The alert manager and the audio player each take only the alert settings, which comes
     * from the module with no other dependency.
     */
    private DrivingAlertManager injectDrivingAlertManager(DrivingAlertManager instance) {
      DrivingAlertManagerMembersInjector.injectAlertSettings(instance, alertSettingsProvider.get());
      return instance;
    }

    private AlertAudioPlayer injectAlertAudioPlayer(AlertAudioPlayer instance) {
      // Receives the same scoped AlertSettings object as DrivingAlertManager and
      // DevSettingsFragment.
      AlertAudioPlayerMembersInjector.injectAlertSettings(instance, alertSettingsProvider.get());
      return instance;
    }

    private CompetitionsManager injectCompetitionsManager(CompetitionsManager instance) {
      CompetitionsManagerInjector.injectController(instance, accountControllerProvider.get());
      CompetitionsManagerInjector.injectUserPropertiesManager(instance, userManagerProvider.get());
      CompetitionsManagerInjector.injectParametersManager(instance, parametersManagerProvider.get());
      return instance;
    }

    /**
     * Sets fields on whatever instance is passed. The module's scores feed object gets these
     * fields only if that object itself is passed to inject(ScoresFeedManager).
     */
    private ScoresFeedManager injectScoresFeedManager(ScoresFeedManager instance) {
      ScoresFeedManagerMembersInjector.injectAccountService(instance, accountControllerProvider.get());
      ScoresFeedManagerMembersInjector.injectUserPropertiesSource(instance, userManagerProvider.get());
      ScoresFeedManagerMembersInjector.injectParametersSource(instance, parametersManagerProvider.get());
      return instance;
    }

    private SensorDataUploadWorker injectSensorDataUploadWorker(SensorDataUploadWorker instance) {
      // One field, the account controller, which needs nothing but the repository module.
      SensorDataUploadWorkerInjector.injectController(instance, accountControllerProvider.get());
      return instance;
    }

    /**
     * Seven fields. The first call can build the account, user, parameters, detection avoidance, trip,
     * working-hours and driving-session managers, plus the module's scores feed manager.
     */
    private TripViewModel injectTripViewModel(TripViewModel instance) {
      DrivingBaseViewModel_MembersInjector.injectDriverController(instance, accountControllerProvider.get());
      DrivingBaseViewModel_MembersInjector.injectUserAccountController(instance, userManagerProvider.get());
      TripViewModel_MembersInjector.injectTripController(instance, tripManagerProvider.get());
      // The timeline setter receives the detection avoidance object, which the trip get() above
      // may already have built.
      TripViewModel_MembersInjector.injectTimelineController(instance, detectionAvoidanceProvider.get());
      // Reuses the trip manager from the line above. On a cold graph only working hours and the
      // session controller are new here.
      TripViewModel_MembersInjector.injectDrivingSessionController(instance, drivingSessionControllerProvider.get());
      TripViewModel_MembersInjector.injectParametersController(instance, parametersManagerProvider.get());
      TripViewModel_MembersInjector.injectDashboardController(instance, scoresFeedManagerProvider.get());
      return instance;
    }

    /**
     * The gamification manager needs only the account controller and user manager, so this injection builds no
     * trip chain.
     */
    private TrophyCabinetViewModel injectTrophyCabinetViewModel(TrophyCabinetViewModel instance) {
      DrivingBaseViewModel_MembersInjector.injectDriverController(instance, accountControllerProvider.get());
      DrivingBaseViewModel_MembersInjector.injectUserAccountController(instance, userManagerProvider.get());
      // Parameters comes before gamification. Both depend only on account and user, which are
      // already set above.
      TrophyCabinetViewModel_MembersInjector.injectParametersManager(instance, parametersManagerProvider.get());
      TrophyCabinetViewModel_MembersInjector.injectGamificationManager(instance, gamificationManagerProvider.get());
      return instance;
    }

    /**
     * Sets only the vehicle controller and the gamification manager; no account controller or user manager is injected
     * directly.
     */
    private VehicleViewModel injectVehicleViewModel2(VehicleViewModel instance) {
      // Cold example: this line builds account, user, odometer and the vehicle controller. The
      // next line adds only gamification, since both of its inputs already exist.
      VehicleViewModelInjector.setVehicleRepository(instance, vehicleControllerProvider.get());
      VehicleViewModelInjector.setGamificationManager(instance, gamificationManagerProvider.get());
      return instance;
    }

    /**
     * Thirteen fields, the widest target in this component. A first call here builds nearly every
     * scoped binding, including drivingSessionController's full chain and the notifications chain
     * that runs through the vehicle controller.
     */
    private AppSession injectAppSession(AppSession instance) {
      SessionManagerInjector.setAuthController(instance, accountControllerProvider.get());
      // Requested before the user line. Because the user provider is scoped, setUserRepository
      // still receives the same user object that any earlier get() produced.
      SessionManagerInjector.setTripManager(instance, tripManagerProvider.get());
      SessionManagerInjector.setUserRepository(instance, userManagerProvider.get());
      SessionManagerInjector.setWorkingHoursTracker(instance, workingHoursTrackerProvider.get());
      SessionManagerInjector.setDrivingController(instance, drivingSessionControllerProvider.get());
      // On a cold graph the calls above have already made account, user, parameters, detection
      // avoidance, trip, working hours and the session controller. This call adds the odometer
      // repository, the vehicle controller, the generator and the notifications manager.
      SessionManagerInjector.setNotificationsManager(instance, notificationsManagerProvider.get());
      SessionManagerInjector.setParametersRepository(instance, parametersManagerProvider.get());
      // From here on, each get() adds at most its own object. Training, licensing, gamification,
      // pillar data, odometer and analytics need nothing that the earlier calls left unbuilt.
      SessionManagerInjector.setTrainingManager(instance, trainingManagerProvider.get());
      SessionManagerInjector.setLicensingController(instance, licenseManagerProvider.get());
      SessionManagerInjector.setGamificationManager(instance, gamificationManagerProvider.get());
      SessionManagerInjector.setPillarDataManager(instance, pillarDataManagerProvider.get());
      SessionManagerInjector.setOdometerReadingRepository(instance, odometerReadingRepositoryProvider.get());
      // A fully cold call ends with sixteen of the twenty-four scoped bindings built. Onboarding,
      // scores feed, skills helper, mileage, permission checker, alert settings, app session and
      // device settings stay untouched.
      SessionManagerInjector.setAnalytics(instance, analyticsEventsProvider.get());
      return instance;
    }

    private AccountViewModel injectAccountViewModel(AccountViewModel instance) {
      // Account then user, the same pair DrivingBaseViewModel gets, set through this class's own
      // injector.
      AccountViewModelInjector.injectUserController(instance, accountControllerProvider.get());
      AccountViewModelInjector.injectUserRepository(instance, userManagerProvider.get());
      return instance;
    }

    private BatteryOptimisationHandler injectBatteryOptimisationHandler(BatteryOptimisationHandler instance) {
      BatteryOptimisationMembersInjector.injectAuthController(instance, accountControllerProvider.get());
      return instance;
    }

    private BrightmileMessagingService injectBrightmileMessagingService(BrightmileMessagingService instance) {
      // Its single field comes from the user provider, through a token-controller setter. The user
      // factory captured the account provider, so a cold call can build the account controller as
      // well.
      BrightmileMessagingServiceMembersInjector.injectTokenController(instance, userManagerProvider.get());
      return instance;
    }

    private CoachFragment injectCoachFragment(CoachFragment instance) {
      // The skills helper depends on the account provider only, so a cold call builds at most two
      // objects.
      CoachFragmentInjector.injectController(instance, skillsBuilderLocaleHelperProvider.get());
      return instance;
    }

    private ScoresCardManager injectScoresCardManager(ScoresCardManager instance) {
      // The same account, user and parameters trio as the competitions, prize and scores feed
      // managers, each one the shared scoped instance.
      ScoresCardManagerMembersInjector.injectSession(instance, accountControllerProvider.get());
      ScoresCardManagerMembersInjector.injectRepository(instance, userManagerProvider.get());
      ScoresCardManagerMembersInjector.injectParametersProvider(instance, parametersManagerProvider.get());
      return instance;
    }

    /**
     * The DrivingBaseViewModel pair plus the driving-session, gamification and license managers; DashboardViewModel
     * repeats exactly these five before its own.
     */
    private DrivingViewModel injectDrivingViewModel(DrivingViewModel instance) {
      DrivingBaseViewModel_MembersInjector.injectDriverController(instance, accountControllerProvider.get());
      DrivingBaseViewModel_MembersInjector.injectUserAccountController(instance, userManagerProvider.get());
      DrivingViewModel_MembersInjector.injectDrivingController(instance, drivingSessionControllerProvider.get());
      DrivingViewModel_MembersInjector.injectTrophyController(instance, gamificationManagerProvider.get());
      DrivingViewModel_MembersInjector.injectLicensingManager(instance, licenseManagerProvider.get());
      return instance;
    }

    private DevJourneyEventsActivity injectDevJourneyEventsActivity(DevJourneyEventsActivity instance) {
      DevJourneyEventsActivity_MembersInjector.injectAuthController(instance, accountControllerProvider.get());
      DevJourneyEventsActivity_MembersInjector.injectUserController(instance, userManagerProvider.get());
      // The driving-session controller is set last. On first use it can pull in the whole trip and
      // working-hours chain.
      DevJourneyEventsActivity_MembersInjector.injectJourneyController(instance, drivingSessionControllerProvider.get());
      return instance;
    }

    /**
     * Pulls the driving-session, notifications, user, alert settings and detection avoidance providers. The first
     * two bring long chains with them on first use.
     */
    private DevSettingsFragment injectDevSettingsFragment(DevSettingsFragment instance) {
      DevSettingsFragmentInjector.injectDrivingSessionController(instance, drivingSessionControllerProvider.get());
      DevSettingsFragmentInjector.injectNotificationsHelper(instance, notificationsManagerProvider.get());
      DevSettingsFragmentInjector.injectUserAccountController(instance, userManagerProvider.get());
      DevSettingsFragmentInjector.injectAlertSettings(instance, alertSettingsProvider.get());
      DevSettingsFragmentInjector.injectAvoidanceApi(instance, detectionAvoidanceProvider.get());
      return instance;
    }

    /**
     * This is the pair that the dashboard, driving, profile, trip, trophy, home and notifications
     * injections also set before their own fields.
     */
    private DrivingBaseViewModel injectDrivingBaseViewModel(DrivingBaseViewModel instance) {
      DrivingBaseViewModel_MembersInjector.injectDriverController(instance, accountControllerProvider.get());
      DrivingBaseViewModel_MembersInjector.injectUserAccountController(instance, userManagerProvider.get());
      return instance;
    }

    /**
     * The driving-session, user, working-hours and parameters managers. The last three sit inside
     * the drivingSessionController chain, so one first get() here builds the rest.
     */
    private DrivingDetectionManager injectDrivingDetectionManager(DrivingDetectionManager instance) {
      DrivingDetectionManager_MembersInjector.injectMDrivingSessionManager(instance, drivingSessionControllerProvider.get());
      DrivingDetectionManager_MembersInjector.injectMUserManager(instance, userManagerProvider.get());
      DrivingDetectionManager_MembersInjector.injectMWorkingHoursController(instance, workingHoursTrackerProvider.get());
      DrivingDetectionManager_MembersInjector.injectMParametersManager(instance, parametersManagerProvider.get());
      return instance;
    }

    private VisualAssistanceManager injectVisualAssistanceManager(VisualAssistanceManager instance) {
      // Only working hours. Its factory captured the module, user and parameters providers, so a
      // cold call can build up to four objects with the tracker.
      VisualAssistanceManagerMembersInjector.injectWorkingHoursTracker(instance, workingHoursTrackerProvider.get());
      return instance;
    }

    private DrivingSyncHandler injectDrivingSyncHandler(DrivingSyncHandler instance) {
      // The upload setter receives the driving-session controller and the drive setter receives
      // the trip manager. If the session chain has already run, the trip get() returns the
      // instance it made.
      DrivingSyncHandlerMembersInjector.injectAuthController(instance, accountControllerProvider.get());
      DrivingSyncHandlerMembersInjector.injectUploadController(instance, drivingSessionControllerProvider.get());
      DrivingSyncHandlerMembersInjector.injectDriveController(instance, tripManagerProvider.get());
      return instance;
    }

    private FaqsActivity injectFaqsActivity(FaqsActivity instance) {
      // The FAQ setter receives the account controller, the only binding this activity gets.
      FaqsActivityMembersInjector.injectFaqUrlController(instance, accountControllerProvider.get());
      return instance;
    }

    private FeedbackViewModel injectFeedbackViewModel(FeedbackViewModel instance) {
      FeedbackViewModel_MembersInjector.injectAuthController(instance, accountControllerProvider.get());
      FeedbackViewModel_MembersInjector.injectProfileController(instance, userManagerProvider.get());
      return instance;
    }

    private AnalyticsManager injectAnalyticsManager(AnalyticsManager instance) {
      // Sets no fields and touches no provider, so injecting it builds nothing and returns the
      // object unchanged.
      return instance;
    }

    private BaseSyncHandler injectBaseSyncHandler(BaseSyncHandler instance) {
      BaseSyncHandlerMembersInjector.injectAuthController(instance, accountControllerProvider.get());
      return instance;
    }

    private HomeViewModel injectHomeViewModel2(HomeViewModel instance) {
      DrivingBaseViewModel_MembersInjector.injectDriverController(instance, accountControllerProvider.get());
      DrivingBaseViewModel_MembersInjector.injectUserAccountController(instance, userManagerProvider.get());
      HomeViewModelInjector.setMapInstallManager(instance, licenseManagerProvider.get());
      HomeViewModelInjector.setGamificationManager(instance, gamificationManagerProvider.get());
      HomeViewModelInjector.setDrivingSessionController(instance, drivingSessionControllerProvider.get());
      // The generator's first get() builds the vehicle controller and odometer repository beneath
      // it. The manager on the next line then adds only itself.
      HomeViewModelInjector.setNotificationsGenerator(instance, notificationsGeneratorProvider.get());
      HomeViewModelInjector.setNotificationsManager(instance, notificationsManagerProvider.get());
      // Cold example: this method ends with fourteen objects made. They are account, user,
      // licensing, gamification, parameters, detection avoidance, trip, working hours, session,
      // odometer, vehicle, generator, notifications manager and skills helper.
      HomeViewModelInjector.setSkillsBuilderLocaleHelper(instance, skillsBuilderLocaleHelperProvider.get());
      return instance;
    }

    /**
     * Getting drivingSessionController here can build the trip and working-hours chain if nothing
     * else has done so yet.
     */
    private MapInstaller injectMapInstaller(MapInstaller instance) {
      MapInstallerMembersInjector.injectCoreController(instance, accountControllerProvider.get());
      MapInstallerMembersInjector.injectSettingsController(instance, userManagerProvider.get());
      MapInstallerMembersInjector.injectDrivingController(instance, drivingSessionControllerProvider.get());
      return instance;
    }

    private LaunchViewModel injectLaunchViewModel(LaunchViewModel instance) {
      // As with the analytics manager, nothing is set and no provider is touched.
      return instance;
    }

    private LastAliveSync injectLastAliveSync(LastAliveSync instance) {
      LastAliveSyncMembersInjector.injectAuthRepository(instance, accountControllerProvider.get());
      LastAliveSyncMembersInjector.injectUserRepository(instance, userManagerProvider.get());
      return instance;
    }

    private JourneyPoiManager injectJourneyPoiManager(JourneyPoiManager instance) {
      // Set through AccountControllerInjector, with the account controller as the only field.
      AccountControllerInjector.injectController(instance, accountControllerProvider.get());
      return instance;
    }

    private MapUpdateJob injectMapUpdateJob(MapUpdateJob instance) {
      MapUpdateJobMembersInjector.injectAuthRepository(instance, accountControllerProvider.get());
      MapUpdateJobMembersInjector.injectUserRepository(instance, userManagerProvider.get());
      MapUpdateJobMembersInjector.injectParametersRepository(instance, parametersManagerProvider.get());
      MapUpdateJobMembersInjector.injectDrivingRepository(instance, drivingSessionControllerProvider.get());
      // The module-built licensing object is set last, as the installation updater. On a cold
      // graph, the four lines above it can build the whole session chain.
      MapUpdateJobMembersInjector.injectInstallationUpdater(instance, licenseManagerProvider.get());
      return instance;
    }

    private LicensingController injectLicensingController(LicensingController instance) {
      LicensingController_MembersInjector.injectCoreController(instance, accountControllerProvider.get());
      return instance;
    }

    private MileageReportViewModel injectMileageReportViewModel(MileageReportViewModel instance) {
      MileageReportViewModelInjector.injectMileageRepository(instance, mileageReportControllerProvider.get());
      MileageReportViewModelInjector.injectParametersRepository(instance, parametersManagerProvider.get());
      MileageReportViewModelInjector.injectTripRepository(instance, tripManagerProvider.get());
      // Cold example: mileage controller and account, then user and parameters, then detection
      // avoidance and trip, then odometer and vehicle. That makes eight objects, the last of them
      // made here.
      MileageReportViewModelInjector.injectVehicleController(instance, vehicleControllerProvider.get());
      return instance;
    }

    private MissingTripsActivity injectMissingTripsActivity(MissingTripsActivity instance) {
      MissingTripsInjector.injectController(instance, accountControllerProvider.get());
      return instance;
    }

    /**
     * Only the notifications manager, which on first use builds the notifications generator,
     * vehicle controller and odometer chain below it.
     */
    private NotificationSyncJob injectNotificationSyncJob(NotificationSyncJob instance) {
      NotificationSyncJob_MembersInjector.injectNotificationsManager(instance, notificationsManagerProvider.get());
      return instance;
    }

    /**
     * The notifications generator and manager here are the same instances HomeViewModel receives.
     */
    private NotificationsViewModel injectNotificationsViewModel(NotificationsViewModel instance) {
      DrivingBaseViewModel_MembersInjector.injectDriverController(instance, accountControllerProvider.get());
      DrivingBaseViewModel_MembersInjector.injectUserAccountController(instance, userManagerProvider.get());
      NotificationsViewModel_MembersInjector.injectNotificationsGenerator(instance, notificationsGeneratorProvider.get());
      NotificationsViewModel_MembersInjector.injectNotificationsManager(instance, notificationsManagerProvider.get());
      return instance;
    }

    /**
     * Fills an instance passed in. The basePermissionChecker and licenseManager come from module-only
     * providers, and the other two from the scoped chain.
     */
    private OnboardingManager injectOnboardingManager(OnboardingManager instance) {
      OnboardingManager_MembersInjector.injectAccountController(instance, accountControllerProvider.get());
      OnboardingManager_MembersInjector.injectUserAccountController(instance, userManagerProvider.get());
      OnboardingManager_MembersInjector.injectPermissionChecker(instance, basePermissionCheckerProvider.get());
      OnboardingManager_MembersInjector.injectLicensingController(instance, licenseManagerProvider.get());
      return instance;
    }

    /**
     * Gets the same OnboardingManager that getOnboardingManager returns, not a fresh one.
     */
    private ConfirmationViewModel injectConfirmationViewModel(ConfirmationViewModel instance) {
      ConfirmationViewModelInjector.injectController(instance, accountControllerProvider.get());
      ConfirmationViewModelInjector.injectRepository(instance, onboardingManagerProvider.get());
      return instance;
    }

    /**
     * Each public method below implements AppComponent. The inject overloads call the matching
     * private helper and drop its return value, so callers see only the fields written into their
     * own object.
     */
    @Override
    public void inject(MileageReportViewModel mileageReportViewModel) {
      injectMileageReportViewModel(mileageReportViewModel);
    }

    /**
     * Delegates to injectHomeViewModel2, because a private injectHomeViewModel taking a
     * HomeViewModel would have the same signature as this method and fail to compile.
     */
    @Override
    public void injectHomeViewModel(HomeViewModel homeViewModel) {
      injectHomeViewModel2(homeViewModel);
    }

    @Override
    public void inject(NotificationsViewModel notificationsViewModel) {
      injectNotificationsViewModel(notificationsViewModel);
    }

    @Override
    public void inject(BrightmileMessagingService brightmileMessagingService) {
      injectBrightmileMessagingService(brightmileMessagingService);
    }

    @Override
    public void inject(FeedbackViewModel feedbackViewModel) {
      injectFeedbackViewModel(feedbackViewModel);
    }

    @Override
    public void inject(DevJourneyEventsActivity devJourneyEventsActivity) {
      injectDevJourneyEventsActivity(devJourneyEventsActivity);
    }

    @Override
    public void inject(DrivingViewModel drivingViewModel) {
      injectDrivingViewModel(drivingViewModel);
    }

    @Override
    public void inject(MapUpdateJob mapUpdateJob) {
      injectMapUpdateJob(mapUpdateJob);
    }

    @Override
    public void inject(BaseSyncHandler baseSyncHandler) {
      injectBaseSyncHandler(baseSyncHandler);
    }

    @Override
    public void inject(FaqsActivity faqsActivity) {
      injectFaqsActivity(faqsActivity);
    }

    /**
     * For the same reason as the home view model, the helper carries a suffix so that its
     * signature differs from this method's.
     */
    @Override
    public void injectVehicleViewModel(VehicleViewModel vehicleViewModel) {
      injectVehicleViewModel2(vehicleViewModel);
    }

    @Override
    public void inject(TrophyCabinetViewModel trophyCabinetViewModel) {
      injectTrophyCabinetViewModel(trophyCabinetViewModel);
    }

    @Override
    public void inject(CompetitionsManager competitionsManager) {
      injectCompetitionsManager(competitionsManager);
    }

    @Override
    public void inject(MapInstaller mapInstaller) {
      injectMapInstaller(mapInstaller);
    }

    @Override
    public BluetoothSource getSensorComponent() {
      return BluetoothSourceFactory.provide(module);
    }

    @Override
    public void inject(DashboardViewModel dashboardViewModel) {
      injectDashboardViewModel(dashboardViewModel);
    }

    @Override
    public void inject(DevSettingsFragment devSettingsFragment) {
      injectDevSettingsFragment(devSettingsFragment);
    }

    /**
     * Returns this component's one OnboardingManager on every call.
     */
    @Override
    public OnboardingManager getOnboardingManager() {
      return onboardingManagerProvider.get();
    }

    @Override
    public void inject(DrivingBaseViewModel drivingBaseViewModel) {
      injectDrivingBaseViewModel(drivingBaseViewModel);
    }

    @Override
    public void inject(AppSession appSession) {
      injectAppSession(appSession);
    }

    @Override
    public void inject(MissingTripsActivity missingTripsActivity) {
      injectMissingTripsActivity(missingTripsActivity);
    }

    @Override
    public void inject(CoachFragment coachFragment) {
      injectCoachFragment(coachFragment);
    }

    @Override
    public void inject(ConfirmationViewModel confirmationViewModel) {
      injectConfirmationViewModel(confirmationViewModel);
    }

    @Override
    public void inject(LaunchViewModel launchViewModel) {
      injectLaunchViewModel(launchViewModel);
    }

    @Override
    public void inject(DrivingDetectionManager drivingDetectionManager) {
      injectDrivingDetectionManager(drivingDetectionManager);
    }

    @Override
    public void inject(SensorDataUploadWorker sensorDataUploadWorker) {
      injectSensorDataUploadWorker(sensorDataUploadWorker);
    }

    @Override
    public void inject(AnalyticsManager analyticsManager) {
      injectAnalyticsManager(analyticsManager);
    }

    @Override
    public void inject(ScoresFeedManager scoresFeedManager) {
      injectScoresFeedManager(scoresFeedManager);
    }

    @Override
    public void inject(JourneyPoiManager journeyPoiManager) {
      injectJourneyPoiManager(journeyPoiManager);
    }

    @Override
    public void inject(DrivingSyncHandler drivingSyncHandler) {
      injectDrivingSyncHandler(drivingSyncHandler);
    }

    /**
     * Returns the one AppSession of this component. ZeneFleetApplication keeps it and calls
     * initialize on it during onCreate.
     */
    @Override
    public AppSession getSessionManager() {
      return appSessionProvider.get();
    }

    /**
     * Returns the scoped vehicle controller, the one that the dashboard, profile, mileage and
     * vehicle view models receive. A first call can also build account, user and odometer.
     */
    @Override
    public VehicleController getVehicleController() {
      return vehicleControllerProvider.get();
    }

    @Override
    public void inject(AlertAudioPlayer alertAudioPlayer) {
      injectAlertAudioPlayer(alertAudioPlayer);
    }

    @Override
    public void inject(AccountViewModel accountViewModel) {
      injectAccountViewModel(accountViewModel);
    }

    /**
     * The same checker instance that injectOnboardingManager hands out.
     */
    @Override
    public BasePermissionChecker getPermissionChecker() {
      return basePermissionCheckerProvider.get();
    }

    /**
     * Returns the scoped AnalyticsEvents, the same object that injectAppSession passes to
     * setAnalytics.
     */
    @Override
    public AnalyticsEvents getPermissionTracker() {
      return analyticsEventsProvider.get();
    }

    @Override
    public void inject(NotificationSyncJob notificationSyncJob) {
      injectNotificationSyncJob(notificationSyncJob);
    }

    @Override
    public void inject(PrizeManager prizeManager) {
      injectPrizeManager(prizeManager);
    }

    @Override
    public void inject(OnboardingManager onboardingManager) {
      injectOnboardingManager(onboardingManager);
    }

    @Override
    public void inject(VisualAssistanceManager visualAssistanceManager) {
      injectVisualAssistanceManager(visualAssistanceManager);
    }

    /**
     * The body is empty, so the handler receives no fields from this component.
     */
    @Override
    public void inject(FinishJobHandler finishJobHandler) {}

    /**
     * Returns the scoped DeviceSettingsTracker, built from the module alone and shared by every
     * caller of this component.
     */
    @Override
    public DeviceSettingsTracker getSyncStateComponent() {
      return deviceSettingsTrackerProvider.get();
    }

    @Override
    public void inject(ProfileViewModel profileViewModel) {
      injectProfileViewModel(profileViewModel);
    }

    @Override
    public void inject(DrivingAlertManager drivingAlertManager) {
      injectDrivingAlertManager(drivingAlertManager);
    }

    @Override
    public void inject(LastAliveSync lastAliveSync) {
      injectLastAliveSync(lastAliveSync);
    }

    @Override
    public void inject(TripViewModel tripViewModel) {
      injectTripViewModel(tripViewModel);
    }

    @Override
    public void inject(LicensingController licensingController) {
      injectLicensingController(licensingController);
    }

    @Override
    public void inject(ScoresCardManager scoresCardManager) {
      injectScoresCardManager(scoresCardManager);
    }

    @Override
    public void inject(BatteryOptimisationHandler batteryOptimisationHandler) {
      injectBatteryOptimisationHandler(batteryOptimisationHandler);
    }
  }
}
