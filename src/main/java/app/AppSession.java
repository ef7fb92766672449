/*
 * Holds the process-wide session and decides when the driving modules run. The constructor injects
 * dependencies and registers the object as the singleton. initialize subscribes to the signed-in
 * user, and each change either starts observing user properties or tears the session down. New
 * user properties start the session, which subscribes to permission and onboarding status; each of
 * those changes re-runs checkDrivingModules, which starts the modules only when
 * canStartDrivingModules passes and stops them otherwise. Parameters arrive separately through
 * onParametersReceived, and a demo mode preference takes priority over the user properties when
 * picking the app type.
 */
package app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import ci.AnalyticsEvents;
import app.auth.Authentication;
import app.injection.AppComponent;
import app.notifications2.DrivingNotificationHelper;
import app.notifications2.NotificationsManager;
import app.odometer.OdometerReadingRepository;
import onboarding.OnboardingManager;
import onboarding.OnboardingController;
import app.permissions.BasePermissionChecker;
import app.power.BackgroundRestrictions;
import app.receiver.TimeZoneReceiver;
import app.screens.BaseFragment;
import app.util.AppLog;
import app.util.Resource;
import app.util.UserPropertiesDiff;

import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.controller.DrivingSessionController;
import com.oblazo.zenefleet.controller.GamificationManager;
import com.oblazo.zenefleet.controller.ParametersManager;
import com.oblazo.zenefleet.controller.PillarDataManager;
import com.oblazo.zenefleet.controller.WorkingHoursTracker;
import com.oblazo.zenefleet.controller.TrainingManager;
import com.oblazo.zenefleet.controller.TripManager;
import com.oblazo.zenefleet.controller.UserAccountController;
import com.oblazo.zenefleet.driving.detection.DrivingDetectionManager;
import com.oblazo.zenefleet.driving.location.LocationModeObserver;
import com.oblazo.zenefleet.feature.licensing.LicensingController;
import com.oblazo.zenefleet.feature.sync.NotificationSyncJob;
import com.oblazo.zenefleet.feature.sync.SyncService;
import com.oblazo.zenefleet.model.Parameters;
import com.oblazo.zenefleet.model.UserProperties;
import com.oblazo.zenefleet.model.UserSettings;
import com.oblazo.zenefleet.services.DrivingFeedbackService;
import com.oblazo.zenefleet.view.legacy.ui.activities.BaseActivity;
import com.oblazo.zenefleet.view.ui.activities.MainActivity;
import com.oblazo.zenefleet.worker.OdoSyncScheduler;

import java.util.Objects;
import java.util.TimeZone;

public class AppSession {
    private static final String logTag = AppLog.tagFor(AppSession.class);

    /**
     * These toString values match the strings compared in getAppType and in the demo mode
     * preference read by DemoModeLiveData.
     */
    public enum AppType {
        SOFTWARE {
            @Override
            public String toString() {
                return "software";
            }
        },

        HARDWARE {
            @Override
            public String toString() {
                return "hardware";
            }
        },
        E_LEARNING {
            @Override
            public String toString() {
                return "eLearningOnly";
            }
        },
    }

    /**
     * Assigned in initDependencies during construction, not lazily by getInstance. getVendor and
     * getAppType check it for null, but runOnMainThread, runInBackground and
     * isSmithTrainingEnabled dereference it directly, so they need a constructed session.
     */
    protected static AppSession instance = null;
    /**
     * Set once by startAppSession and cleared by stopAppSession, so the onboarding observer is
     * added at most once per signed-in session.
     */
    private OnboardingController onboardingController;
    /**
     * Last state seen by onOnboardingStatusUpdate, used to drop repeated values; it resets to null
     * when the session stops so the next session reacts to its first state.
     */
    private OnboardingManager.OnboardingState onboardingStatus;
    /**
     * Created by startLocationTracking and unregistered and cleared in stopAppSession, so a later
     * session registers a fresh one.
     */
    private LocationModeObserver locationTracker;

    public static String getDefaultVendor() {
        return "brightmile";
    }

    /**
     * @return The vendor of the current user properties, or the default vendor
     */
    public static String getVendor() {
        // The local shadows the static field and is read through the synchronized getter.
        final AppSession instance = getInstance();
        if (instance == null || instance.userProperties == null) return getDefaultVendor();
        return instance.getUserProperties().getVendor();
    }

    /**
     * True only when the demo mode preference holds "software" or "hardware", because
     * DemoModeLiveData maps no other value, so E_LEARNING never comes from here.
     */
    public static boolean hasAppType() {
        return getCurrentAppType() != null;
    }

    /**
     * A demo mode session is read-only: nothing it edits is saved.
     */
    public static boolean isReadOnly() {
        // Mirrors hasAppType, so a session is read-only exactly when a demo mode preference is
        // set.
        return hasAppType();
    }

    /**
     * The skills builder is the coaching page of the five-keys variant.
     */
    public static boolean isSkillsBuilderEnabled() {
        final AppSession instance = getInstance();
        // Depends on the received parameters only, not on the user's own variant.
        return instance != null && instance.isFiveKeysEngageParams();
    }

    /**
     * Only the skills builder needs the coach locale before it opens.
     */
    public static boolean isCoachLocaleEnabled() {
        return isSkillsBuilderEnabled();
    }

    public static void onMainActivityFinished() {
        AppLog.logIfInitialized(logTag, "onMainActivityFinished");
    }

    LicensingController licensingController;
    PillarDataManager pillarDataManager;

    BasePermissionChecker permissionManager;

    /**
     * Handlers
     **/
    Handler mainHandler;
    /**
     * Both handlers are created lazily by their getters; the background one gets its own
     * HandlerThread named with the log tag.
     */
    Handler backgroundHandler;

    AccountController authController;
    @Nullable
    private Authentication authentication;
    private Observer<Authentication> authObserver;

    Context context;

    @Nullable
    private UserProperties userProperties;
    private Observer<Resource<UserProperties>> userPropertiesObserver;

    UserAccountController userRepository;

    WorkingHoursTracker workingHoursTracker;

    DrivingSessionController drivingController;
    OdometerReadingRepository odometerReadingRepository;
    GamificationManager gamificationManager;
    NotificationsManager notificationsManager;
    ParametersManager parametersRepository;
    /**
     * Null until onParametersReceived. getParameters hides this by returning defaults, while
     * isFiveKeysEngageParams and enforcePrivateMode test the raw field.
     */
    private Parameters parameters;
    TrainingManager trainingManager;
    TripManager tripManager;
    OnboardingManager onboardingManager;
    private Observer<OnboardingManager.OnboardingState> onboardingObserver;
    /**
     * Null until the first permission callback, so canStartDrivingModules fails until a status has
     * been delivered.
     */
    private BasePermissionChecker.PermissionType permissionStatus;
    private Observer<BasePermissionChecker.PermissionType> permissionObserver;

    private TimeZoneReceiver timeZoneReceiver;

    /**
     * Static and replaced by each constructor; getCurrentAppType returns null while no session has
     * been built.
     */
    static DemoModeLiveData appTypeLiveData;
    /**
     * The source and observer are kept so observeAppTypeChanges can detach the previous observer
     * before attaching a new one.
     */
    private LiveData<AppType> appTypeSource;
    private Observer<AppType> appTypeObserver;
    DrivingDetectionManager drivingDetection;

    AnalyticsEvents analytics;

    public static synchronized AppSession getInstance() {
        return instance;
    }

    public AppSession() {
        // Must run first, since TimeZoneReceiver below is built with userRepository, which
        // injection fills.
        initDependencies();

        timeZoneReceiver = new TimeZoneReceiver(userRepository);
        appTypeLiveData = new DemoModeLiveData(ZeneFleetApplication.getInstance());
    }

    protected void initDependencies() {
        // The singleton is published before injection, so code reached during injection that calls
        // getInstance already sees this object.
        instance = this;
        this.context = ZeneFleetApplication.getInstance();
        final AppComponent component = ZeneFleetApplication.getInstance().getAppComponent();
        component.inject(this);
        onboardingManager = component.getOnboardingManager();
        permissionManager = component.getPermissionChecker();
        drivingDetection = DrivingDetectionManager.get(context);
    }

    public boolean isExtremeDetectionEnabled() {
        // The authentication check comes first so hasUser is never called on null. getParameters
        // never returns null, so that test always passes; what decides is canStartDrivingModules
        // together with the extreme detection flag.
        return AppSession.getInstance().getAuthentication() != null &&
                AppSession.getInstance().getAuthentication().hasUser() &&
                AppSession.getInstance().getParameters() != null && canStartDrivingModules() &&
                AppSession.getInstance().getParameters().getExtremeDetection();
    }

    public boolean initialize() {
        // Logs whether an observer already exists and the current user value.
        AppLog.logIfInitialized(logTag, String.format(java.util.Locale.ENGLISH, "initialize: observer status %s, authentication status %s", authObserver != null, authController.observeUser().getValue()));

        // Returns true only on the first call, which subscribes; later calls add nothing and
        // return false. observeForever keeps the observer until removed, and stopAppSession leaves
        // it in place.
        if (authObserver == null) {
            authObserver = this::onAuthenticationChanged;
            authController.observeUser().observeForever(authObserver);

            return true;
        }
        return false;
    }

    public LiveData<Parameters> loadParameters() {
        AppLog.logIfInitialized(logTag, "Loading parameters");
        // Only returns the repository's stream; nothing is stored here until onParametersReceived
        // is called.
        return parametersRepository.getParameters();
    }

    public void logScreen(String screen) {
        analytics.logScreen(screen);
    }

    public void logEvent(String name, Bundle params) {
        analytics.logEvent(name, params);
    }

    public void logEvent(String name) {
        analytics.logEvent(name, null);
    }

    public void logEventImmediate(String name, Bundle params, boolean identifyUser) {
        analytics.logEventImmediate(name, params, identifyUser);
    }

    public void trackEvent(String name) {
        // Same effect as logEvent(name): the event is logged with no parameters.
        analytics.logEvent(name, null);
    }

    public void trackActivity(Activity activity, String screenName) {
        analytics.trackActivity(activity, screenName);
    }

    public void trackAction(BaseFragment action) {
        analytics.trackAction(action);
    }

    protected void setAnalyticsUser(Authentication authentication) {
        // On sign-out the crash reporter's user id is overwritten with an empty string rather than
        // left at the previous user's id.
        if (authentication != null) {
            ZeneFleetApplication.getInstance().getCrashReporter().setUserId(authentication.user.id);
        } else {
            ZeneFleetApplication.getInstance().getCrashReporter().setUserId("");
        }
    }

    private void onAuthenticationChanged(Authentication authentication) {
        AppLog.logIfInitialized(logTag, "onAuthenticationChanged: ");

        /*
         * Two scenarios:
         * 1. Authentication object identical, ignore
         * 2. Authentication object changed, modules dispose
         */

        if (Objects.equals(this.authentication, authentication)) {
            // A repeated equal value, including null after null, changes nothing.
            return;
        }

        // In all other cases, remember the new authentication.
        this.authentication = authentication;

        if (AccountController.isSignedIn(authentication)) {
            analytics.identifyUser(authentication.user.id);
            setAnalyticsUser(authentication);

            // Observe user properties while signed in
            if (userPropertiesObserver == null) {
                userPropertiesObserver = this::onUserPropertiesChanged;
                // The null guard keeps a second signed-in value from registering a second
                // observer.
                userRepository.observeUserProperties().observeForever(userPropertiesObserver);
            }
        } else {
            // Any value that is not signed in, including null, stops the whole session, even if
            // the previous value was not signed in either but differed.
            setAnalyticsUser(null);
            stopAppSession();

        }
    }

    private void onPermissionStatusChanged(BasePermissionChecker.PermissionType status) {
        AppLog.logIfInitialized(logTag, "onPermissionStatusChanged: " + status + " user loaded " + (userProperties != null));
        // Stored before the check because canStartDrivingModules reads the field, not the
        // argument.
        permissionStatus = status;
        checkDrivingModules();
    }

    private void onUserPropertiesChanged(Resource<UserProperties> userProperties) {
        AppLog.logIfInitialized(logTag, "onUserPropertiesChanged: " + userProperties);

        // Resources that fail Resource.isOk are ignored, so the previous properties stay in force.
        if (Resource.isOk(userProperties)) {
            final UserProperties newUserProperties = userProperties.getData();
            // The diff runs against the old value before it is replaced; on the first load the old
            // value is null.
            final Bundle changes = UserPropertiesDiff.diff(newUserProperties, this.userProperties);
            if (changes != null && !changes.isEmpty()) {
                getInstance().logEvent("DebugValueChanges", changes);
            }

            // Skip evaluation when the user properties are unchanged.
            if (newUserProperties.equals(this.userProperties)) {
                AppLog.logIfInitialized(logTag, "onUserPropertiesChanged: no changes ignore");
            } else {
                AppLog.logIfInitialized(logTag, "onUserPropertiesChanged: changes occurred ");

                // Stored before startAppSession, so the start conditions see the new terms version
                // and app type, and its working-hours check the user's own hours.
                this.userProperties = newUserProperties;
                workingHoursTracker.setUserProperties(newUserProperties);
                workingHoursTracker.applyUserDefaults();

                // Runs on every change of properties, not only the first, so the sync job and the
                // driving check repeat.
                startAppSession();

                // getAppType reads the properties stored just above. Hardware sessions skip the
                // odometer profile update.
                if (getAppType() != AppType.HARDWARE) {
                    getOdometerReadingRepository().preloadOdoReadings(newUserProperties);
                }
            }
        }
    }

    private void checkDrivingModules() {
        // startDrivingModules both decides and starts. For example, in hardware mode it
        // initializes the trip manager and returns false, so this then stops the controller and
        // detection.
        boolean shouldStart = startDrivingModules();
        if (shouldStart) {
            AppLog.logIfInitialized(logTag, "checkDrivingModules: start service");
        } else {
            AppLog.logIfInitialized(logTag, "checkDrivingModules: stop service");
            stopDrivingModules();
        }
    }

    public static boolean isSmithTrainingEnabled() {
        // Reads through getParameters, so before any parameters arrive it gets the default value,
        // provided a session exists.
        return getInstance().getParameters().getSmithTraining();
    }

    /**
     * Start Driving Detection if extreme detection is enabled
     */
    public static void startDrivingDetectionIfReady() {
        // The condition is checked on the caller's thread; only the start is posted to the main
        // thread.
        if (getInstance().isExtremeDetectionEnabled()) {
            AppSession.runOnMainThread(AppSession::startDrivingDetection);
        }
    }

    private void startAppSession() {
        AppLog.logIfInitialized(logTag, "startAppSession");

        if (permissionObserver == null) {
            permissionObserver = this::onPermissionStatusChanged;
            // If the status already has a value, LiveData delivers it at once, so
            // checkDrivingModules can run here before onboarding is wired up.
            permissionManager.getOptionalStatus().observeForever(permissionObserver);
        }

        // Observe required onboarding result before starting driving service
        if (onboardingController == null) {
            onboardingController = (OnboardingController) onboardingManager.getOnboardingController();
            onboardingController.addObserver(getOnboardingObserver());
        }

        // Scheduled on every start, independent of whether the modules may run.
        NotificationSyncJob.scheduleInstant();
        checkDrivingModules();
    }

    public static void runOnMainThread(Runnable r) {
        // Wrapped so an exception from the task is logged instead of propagating out of the main
        // looper.
        getInstance().getMainHandler().post(new SafeRunnable(r));
    }

    public static void runOnMainThreadDelayed(Runnable r, long delayMs) {
        getInstance().getMainHandler().postDelayed(new SafeRunnable(r), delayMs);
    }

    private void stopAppSession() {
        AppLog.logIfInitialized(logTag, "stopAppSession");
        // Modules stop before any data is reset so nothing running reads half-cleared state.
        stopDrivingModules();
        SyncService.cancelAllJobs();
        DrivingNotificationHelper.cancelAllNotifications(context);
        // clearPreferences also removes the user properties observer, so the block further down
        // normally finds it already null. authObserver stays registered, so a later sign-in
        // reaches onAuthenticationChanged again.
        clearPreferences();
        notificationsManager.deleteLocalNotifications();
        if (onboardingController != null) {
            AppLog.logIfInitialized(logTag, "stopAppSession: stop onboarding controller");
            onboardingController.removeObserver(onboardingObserver);
            onboardingController = null;
            onboardingObserver = null;
        }

        if (permissionObserver != null) {
            AppLog.logIfInitialized(logTag, "stopAppSession: stop permission controller");
            permissionManager.getOptionalStatus().removeObserver(permissionObserver);
            permissionObserver = null;
        }

        if (userPropertiesObserver != null) {
            AppLog.logIfInitialized(logTag, "stopAppSession: stop user properties observer");
            userRepository.observeUserProperties().removeObserver(userPropertiesObserver);
            userPropertiesObserver = null;
        }

        if (locationTracker != null) {
            locationTracker.unregister();
            locationTracker = null;
        }

        AppLog.logIfInitialized(logTag, "stopAppSession: reset data");
        // Reset last. Afterwards getParameters returns defaults and getAppType falls back to
        // SOFTWARE unless demo mode is set.
        onboardingStatus = null;
        userProperties = null;
        parameters = null;
    }

    public static void runInBackground(Runnable r) {
        // Tasks posted here run one after another on the single background thread.
        getInstance().getBackgroundHandler().post(new SafeRunnable(r));
    }

    public static void runInBackgroundDelayed(Runnable r, long delayMs) {
        getInstance().getBackgroundHandler().postDelayed(new SafeRunnable(r), delayMs);
    }

    private static class SafeRunnable implements Runnable {
        /**
         * Catches Exception only; an Error thrown by the task still propagates.
         */
        private Runnable r;

        public SafeRunnable(Runnable r) {
            this.r = r;
        }

        @Override
        public void run() {
            try {
                r.run();
            } catch (Exception e) {
                AppLog.logException(logTag, "Exception in handler", e);
            }
        }
    }

    public static AppType getAppType() {
        // Demo mode takes priority over the user's stored type. Without it, matching is exact:
        // "eLearningOnly" gives E_LEARNING, "hardware" gives HARDWARE, and any other string, such
        // as "Hardware", gives SOFTWARE.
        AppType currentAppType = getCurrentAppType();
        if (currentAppType != null) {
            return currentAppType;
        }
        else {
            AppSession instance = getInstance();
            if (instance == null ) {
                return AppType.SOFTWARE;
            }
            if (instance.userProperties == null) {
                return AppType.SOFTWARE;
            }
            String appTypeStr = instance.getUserProperties().getAppType();
            if (appTypeStr.equals("eLearningOnly")) {
                return AppType.E_LEARNING;
            }
            if (appTypeStr.equals("hardware")) {
                return AppType.HARDWARE;
            }
            return AppType.SOFTWARE;
        }
    }


    public static AppType getCurrentAppType() {
        // Also null when the live data holds no value. DemoModeLiveData reads its preference only
        // while it has an active observer, so the value is refreshed only then.
        if (appTypeLiveData == null) {
            return null;
        }

        return (AppType) appTypeLiveData.getValue();
    }

    public static LiveData<AppType> getAppTypeLiveData() {
        return appTypeLiveData;
    }


    public DrivingSessionController getDrivingController() {
        return drivingController;
    }

    public Handler getMainHandler() {
        // Created on first use and bound to the main looper whatever thread asks.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public LicensingController getLicensingController() {
        return licensingController;
    }

    public OdometerReadingRepository getOdometerReadingRepository() {
        return odometerReadingRepository;
    }

    public OnboardingManager getOnboardingManager() {
        return onboardingManager;
    }

    public Observer<OnboardingManager.OnboardingState> getOnboardingObserver() {
        // Created once and cached, so stopAppSession removes the very instance that
        // startAppSession added.
        if (onboardingObserver == null) {
            onboardingObserver = this::onOnboardingStatusUpdate;
        }
        return onboardingObserver;
    }

    public Parameters getParameters() {
        // Never null; with no parameters received, each call builds a fresh default object, so
        // changes made to it are not kept.
        return parameters == null ? new Parameters() : parameters;
    }

    public ParametersManager getParametersRepository() {
        return parametersRepository;
    }

    public BasePermissionChecker getPermissionManager() {
        return permissionManager;
    }

    public PillarDataManager getPillarDataManager() {
        return pillarDataManager;
    }

    public LiveData<TimeZone> getTimeZoneSource() {
        return timeZoneReceiver.getTimeZone();
    }

    public TrainingManager getTrainingManager() {
        return trainingManager;
    }

    public TripManager getTripManager() {
        return tripManager;
    }

    public UserAccountController getUserRepository() {
        return userRepository;
    }

    @Nullable
    public UserProperties getUserProperties() {
        return userProperties;
    }

    public Handler getBackgroundHandler() {
        // The first call starts a HandlerThread; later calls reuse its handler.
        if (backgroundHandler == null) {
            HandlerThread backgroundThread = new HandlerThread(logTag);
            backgroundThread.start();
            backgroundHandler = new Handler(backgroundThread.getLooper());
        }
        return backgroundHandler;
    }

    public WorkingHoursTracker getWorkingHoursTracker() {
        return workingHoursTracker;
    }

    public boolean canStartDrivingModules() {
        // Any demo mode, software included, sets this flag too, so a demo session never starts
        // modules; without demo mode only the stored HARDWARE type does.
        boolean isHardwareAppType = hasAppType();
        if (!isHardwareAppType) {
            isHardwareAppType = getAppType() == AppType.HARDWARE;
        }

        boolean isElearningAppType = hasAppType();
        if (!isElearningAppType) {
            isElearningAppType = getAppType() == AppType.E_LEARNING;
        }

        // Modules are not started automatically in demo or hardware mode
        if (isHardwareAppType) {
            return false;
        }

        // Modules are not started automatically in eLearning only mode
        if (isElearningAppType) {
            return false;
        }

        // 5KeysEngage software modules are not started automatically
        if (isFiveKeysEngageParams() && isFiveKeysEngageUser()) {
            return false;
        }
        // For example, a signed-in user with terms version 0 fails here even when onboarding and
        // permission are complete.
        boolean user = AccountController.isSignedIn(authentication) && authentication.loggedIn;
        boolean termsAccepted = userProperties != null && userProperties.getTermsConditionsVersion() > 0;
        boolean userConditions = user && termsAccepted;
        // Reads the manager's current status rather than the cached onboardingStatus field.
        boolean onBoardingComplete = OnboardingManager.OnboardingState.COMPLETE.equals(onboardingManager.getOnboardingStatus());
        boolean permissionGranted = BasePermissionChecker.PermissionType.GRANTED.equals(permissionStatus);
        AppLog.logIfInitialized(logTag, "canStartDrivingModules: userConditions " + userConditions + " onBoardingComplete " + onBoardingComplete + " permissionGranted " + permissionGranted);
        return permissionGranted && onBoardingComplete && userConditions;
    }

    public Authentication getAuthentication() {
        return authentication;
    }

    public void onOnboardingStatusUpdate(OnboardingManager.OnboardingState newValue) {
        if (onboardingStatus != newValue) {
            onboardingStatus = newValue;
            AppLog.logIfInitialized(logTag, "onOnboardingStatusUpdate: " + newValue);

            // Only entering COMPLETE triggers a check; leaving it does not stop the modules here.
            if (OnboardingManager.OnboardingState.COMPLETE == newValue) {
                checkDrivingModules();
            }
        }
    }

    public void checkDeviceOptimizationSettings() {
        boolean isOnboardingComplete = onboardingManager.getProgress().isComplete();
        // Because the restriction is only tested after onboarding, showNotification equals
        // isBackgroundRestricted.
        boolean isBackgroundRestricted = isOnboardingComplete && BackgroundRestrictions.isBackgroundRestricted(context);
        boolean showNotification = isOnboardingComplete && isBackgroundRestricted;
        AppLog.logIfInitialized(logTag, "checkDeviceOptimizationSettings showing notification ??? " + showNotification);
        if (showNotification) {
            DrivingNotificationHelper.showDeviceOptimizationNotification(context);
        } else {
            DrivingNotificationHelper.dismissDeviceOptimizationNotification(context);
        }
        if (userProperties != null && userProperties.getSettings() != null) {
            UserSettings settings = userProperties.getSettings();
            boolean isFullyOptimised = BackgroundRestrictions.isBackgroundAllowed(context);
            // Writes the setting only when it differs from the stored one, avoiding a write on
            // every check.
            if (isFullyOptimised != settings.isFullyOptimisedSet()) {
                userRepository.setUserProperty("settings/fullyOptimised", isFullyOptimised);
            }
        }
    }

    protected void checkDrivingFeedback() {
        AppLog.logIfInitialized(logTag, "checkDrivingFeedback");

        // Starts the feedback service on the same conditions as the driving modules.
        if (canStartDrivingModules())
            DrivingFeedbackService.startForWorkingHours(context);
    }

    public void openMainActivity() {
        BaseActivity currentActivity = ZeneFleetApplication.getInstance().getModuleComponent().getCurrentActivity().getValue();
        // An open MainActivity switches to its dashboard in place; otherwise a new task is
        // started, the flags reuse an existing MainActivity, and the deeplink extra is passed
        // along.
        if (currentActivity instanceof MainActivity) {
            ((MainActivity) currentActivity).showDashboardFragment();
        } else {
            Intent intent = new Intent(ZeneFleetApplication.getInstance().getApplicationContext(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("deeplink", "open_bright_coach");
            ZeneFleetApplication.getInstance().getApplicationContext().startActivity(intent);
        }
    }

    public void startLocationTracking() {
        if (locationTracker == null) {
            // new Handler() binds to the calling thread's looper, so this must run on a thread
            // that has one.
            locationTracker = new LocationModeObserver(new Handler(), context);
            locationTracker.register();
        }
    }

    public void refreshUserAnalytics() {
        // isSignedIn gets the null check first, so it only ever sees a non-null value.
        if (authentication != null && AccountController.isSignedIn(authentication)) {
            analytics.refreshUser(authentication.user.id);
        }
    }

    public void enforcePrivateMode() {
        // Does nothing until both parameters and settings are loaded; then private mode is turned
        // off only when the parameters hide it and the user has it on.
        if (userProperties != null && userProperties.getSettings() != null && parameters != null) {
            if (false == parameters.getShowPrivateMode() && userProperties.getSettings().isPrivateMode()) {
                AppLog.logIfInitialized(logTag, "private mode should not be on");
                userRepository.setPrivateMode(false);
            }
        }
    }

    public void onParametersReceived(Parameters newParameters) {
        AppLog.logDisabled(logTag, "New parameters received: " + newParameters);

        if (parameters == null) {
            parameters = new Parameters();
        }

        // The earlier default assignment is overwritten here, so the stored value always comes
        // from newParameters.
        parameters = newParameters.javaCopy();
        workingHoursTracker.setParameters(parameters);
        workingHoursTracker.applyParameterDefaults();
        checkDrivingFeedback();

        // Runs after the parameters are stored because its observer reads the demo mode flags
        // through getParameters.
        observeAppTypeChanges();

        AppLog.logIfInitialized(logTag, "Parameters updated to: " + parameters);
        // Broadcast with an action string only, after every stored update.
        context.sendBroadcast(new Intent("PARAMETERS_CHANGED"));
    }

    public void clearPreferences() {
        // Covers every file in CacheFileNames, including the one DemoModeLiveData reads; apply
        // writes in the background.
        for (String fileName : CacheFileNames.cacheFileNames) {
            SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            preferences.edit().clear().apply();
        }

        // reset observers
        if (userPropertiesObserver != null) {
            userRepository.observeUserProperties().removeObserver(userPropertiesObserver);
            userPropertiesObserver = null;
        }
    }

    public boolean startDrivingModules() {
        // Hardware sessions only initialize the trip manager and report false, so the caller stops
        // the other modules.
        if (getAppType() == AppType.HARDWARE) {
            tripManager.initialize();
            return false;
        }

        final boolean canStartNow = canStartDrivingModules();
        if (!canStartNow) {
            return false;
        }

        AppLog.logIfInitialized(logTag, "startDrivingModules");

        DrivingFeedbackService.startForWorkingHours(context);

        // Detection is started and its sync scheduled only when not already active; the other
        // steps run on every successful call.
        if (!drivingDetection.isActive()) {
            drivingDetection.start();

            SyncService.scheduleDriveDetection();
        }

        drivingController.start();
        tripManager.initialize();

        timeZoneReceiver.register();

        checkDeviceOptimizationSettings();
        startLocationTracking();
        enforcePrivateMode();

        SyncService.checkDriveSync();

        OdoSyncScheduler.Companion.startSyncIfDue(context);

        return true;
    }


    protected void stopDrivingModules() {
        // Leaves the trip manager, the feedback service and location tracking running.
        AppLog.logIfInitialized(logTag, "stopDrivingModules");

        timeZoneReceiver.unregister();

        drivingController.stop();
        drivingDetection.stop();
    }

    /**
     * @return true in the case that the parameters include five keys as a variant
     */
    public boolean isFiveKeysEngageParams() {
        // Exact, case-sensitive match on the variant string; a null variant counts as false.
        return parameters != null && parameters.getVariant() != null && parameters.getVariant().equals("5keysengage");
    }

    public AnalyticsEvents getAnalytics() {
        return analytics;
    }

    /**
     * @return true in the case that the user properties include five keys as a variant
     */
    public boolean isFiveKeysEngageUser() {
        return userProperties != null && userProperties.getVariant() != null && userProperties.getVariant().equals("5keysengage");
    }

    /**
     * @return true when the parameters are of the five keys variant and the user is not yet
     */
    public boolean isFiveKeysInviteDue() {
        return isFiveKeysEngageParams() && userProperties != null && !isFiveKeysEngageUser();
    }

    /**
     * @return true when both the parameters and the user are of the five keys variant, the case in
     * which the driving modules are not started here
     */
    public boolean isFiveKeysLockedOut() {
        return isFiveKeysEngageParams() && isFiveKeysEngageUser();
    }

    public boolean isLegacyBuild() {
        return false;
    }

    public AccountController getAuthController() {
        return authController;
    }

    public void observeAppTypeChanges() {
        // A repeated call replaces the observer, so at most one stays attached.
        if (appTypeSource != null && appTypeObserver != null) {
            appTypeSource.removeObserver(appTypeObserver);
        }
        appTypeSource = AppSession.getAppTypeLiveData();
        Observer<AppType> sourceObserver = new Observer<AppType>() {
            @Override
            public void onChanged(AppType appType) {
                // A null value leaves the observer attached until a demo value arrives.
                if (appType == null) {
                    return;
                }

                // For example, a "hardware" demo preference while getDemoModeHardware is false
                // counts as a switch, and the preference is cleared.
                final boolean userSwitchedToHardware = !AppSession.this.getParameters().getDemoModeHardware() && appType == AppType.HARDWARE;
                final boolean userSwitchedToSoftware = !AppSession.this.getParameters().getDemoModeSoftware() && appType == AppType.SOFTWARE;

                if (userSwitchedToHardware || userSwitchedToSoftware) {
                    ZeneFleetApplication.getInstance().getSharedPreferences("FILE_SETTINGS_", Context.MODE_PRIVATE).edit().putString("demo_mode_type", null).apply();
                }
                // Detaches after the first non-null value, so the check runs once per call to
                // observeAppTypeChanges.
                AppSession.getAppTypeSource(AppSession.this).removeObserver(this);
            }
        };
        appTypeObserver = sourceObserver;
        appTypeSource.observeForever(sourceObserver);
    }

    static LiveData<AppType> getAppTypeSource(AppSession session) {
        return session.appTypeSource;
    }

    static Parameters peekParameters(AppSession session) {
        return session.parameters;
    }

    public DrivingDetectionManager getDrivingDetectionManager() {
        return drivingDetection;
    }

    static String getLogTag() {
        return logTag;
    }

    private static void startDrivingDetection() {
        DrivingDetectionManager drivingDetectionManager = DrivingDetectionManager.get(ZeneFleetApplication.getInstance());
        // Skips the start while a drive is in progress or detection is already active, so an
        // ongoing trip is not restarted.
        if (drivingDetectionManager != null && !drivingDetectionManager.isDriving() && !drivingDetectionManager.isActive()) {
            drivingDetectionManager.start();
        }
    }
}
