/*
 * Backs the home screen with LiveData streams built from shared app-session sources and injected
 * controllers. The streams for driving state, sign-in, private mode and app mode are
 * MediatorLiveData objects created lazily by their getters. clearSources detaches them on sign-out
 * and in onCleared, and the next getter call builds them again. The app mode is computed only once
 * both the parameters and the user properties are cached, and each computation also runs the
 * one-time map-install check and the update check. A broadcast receiver registered in the
 * constructor turns navigation broadcasts into timestamps on navigationRequests, and onCleared
 * unregisters it.
 */
package app.viewmodel2;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.AppSession;
import app.auth.Authentication;
import app.injection.AppComponent;
import onboarding.OnboardingManager;
import app.notifications2.NotificationsGenerator;
import app.notifications2.NotificationsManager;
import app.util.AppLog;
import app.util.Resource;
import app.util.UpdateHelper;
import app.webview.DeepLinkResolver;

import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.controller.CompetitionsManager;
import com.oblazo.zenefleet.controller.ControllerMode;
import com.oblazo.zenefleet.controller.GamificationManager;
import com.oblazo.zenefleet.controller.DrivingSessionController;
import com.oblazo.zenefleet.controller.SkillsBuilderLocaleHelper;
import com.oblazo.zenefleet.driving.analysis.DrivingSession;
import com.oblazo.zenefleet.feature.licensing.InstallationStatus;
import com.oblazo.zenefleet.feature.licensing.LicensingController;
import com.oblazo.zenefleet.model.Collection;
import com.oblazo.zenefleet.model.Parameters;
import com.oblazo.zenefleet.model.Trophy;
import com.oblazo.zenefleet.model.TrophyData;
import com.oblazo.zenefleet.model.UserProperties;
import com.oblazo.zenefleet.model.server.GeoTabAuthPayload;
import com.oblazo.zenefleet.model.server.LeaderboardResponse;

public class HomeViewModel extends DrivingBaseViewModel
        implements AccountController.SessionListener {
    private static final String TAG = AppLog.tagFor(HomeViewModel.class);

    /**
     * The injected fields are package-private so HomeViewModelInjector can assign them. They stay
     * null until injectHomeViewModel runs in the constructor, so nothing may use them before that
     * call.
     */
    DrivingSessionController  drivingSessionController;
    GamificationManager gamificationManager;
    LicensingController mapInstallManager;
    NotificationsGenerator notificationsGenerator;
    NotificationsManager notificationsManager;
    SkillsBuilderLocaleHelper skillsBuilderLocaleHelper;
    private CompetitionsManager leaderboardRepository;

    /**
     * Overwritten on every getTrophyData call, so it always holds the most recently returned
     * instance.
     */
    private LiveData<Resource<TrophyData>> trophyData;
    private LiveData<Resource<LeaderboardResponse>> leaderboard;
    private OnboardingManager onboardingManager;
    private MediatorLiveData<Boolean> benchmarking;
    private Authentication authUser;
    /**
     * The latest non-null parameters and user properties. computeAppMode and the map install read
     * them, and both must be set before an app mode is produced.
     */
    private Parameters     parameters;
    private UserProperties userProperties;
    private MediatorLiveData<Boolean>   privateMode;
    private AppModeLiveData             appMode;
    private MediatorLiveData<Boolean>   signedIn;
    /**
     * Non-null once the map-install check has started. installMap uses it as a guard so the check
     * runs at most once per view model.
     */
    private Observer<InstallationStatus> installStatus;
    private MediatorLiveData<Boolean>   drivingRunning;
    /**
     * Each broadcast stores the current elapsedRealtime, so two requests in a row still give
     * observers two distinct values.
     */
    private MutableLiveData<Long>       navigationRequests;
    /**
     * Holds the last pair from checkUpdateStatus. checkAppUpdate sets it only when the pair
     * differs, so observers see a change only once.
     */
    private MutableLiveData<Pair<Boolean, Boolean>> updateCheck;
    private MutableLiveData<Long>       lastRefreshTime;
    private DeepLinkResolver deepLinkRouter;
    private NavigationReceiver navigationReceiver;

    /**
     * Injection must run first, because every later step and every getter may touch the injected
     * controllers.
     */
    public HomeViewModel(Application application) {
        super(application);
        AppComponent component = ZeneFleetApplication.getInstance().getAppComponent();
        component.injectHomeViewModel(this);
        onboardingManager = component.getOnboardingManager();
        deepLinkRouter = new DeepLinkResolver(application);
        navigationRequests = new MutableLiveData<>();
        updateCheck = new MutableLiveData<>();
        lastRefreshTime = new MutableLiveData<>();
        navigationReceiver = new NavigationReceiver();
        leaderboardRepository = new CompetitionsManager(application.getApplicationContext());
        // With RECEIVER_NOT_EXPORTED, broadcasts from other apps do not reach the receiver.
        // onCleared unregisters it, so each view model registers and releases exactly one
        // receiver.
        application.registerReceiver(navigationReceiver, new IntentFilter(NavigationReceiver.ACTION),
                Context.RECEIVER_NOT_EXPORTED);
    }

    public LiveData<String> getSettingsLiveData() {
        return skillsBuilderLocaleHelper.getLocale();
    }

    /**
     * Each call replaces the field with whatever gamificationManager returns now. Observe the returned
     * instance, not an earlier one.
     */
    public LiveData<Resource<TrophyData>> getTrophyData() {
        trophyData = gamificationManager.getTrophyData();
        return trophyData;
    }

    public LiveData<Long> getLastRefreshTime() {
        return lastRefreshTime;
    }

    /**
     * Scans the array in order and returns the first collection whose id equals the trophy's
     * collection id, or null when nothing matches or the array is empty. For example, with ids [3,
     * 7] and a trophy in collection 7, it returns the second element.
     */
    public Collection findCollection(Collection[] collections, Trophy newScore) {
        for (Collection coll : collections) {
            if (coll.getCollectionId() == newScore.getCollectionId()) {
                return coll;
            }
        }
        return null;
    }

    /**
     * The mediator is created on the first call and reused afterwards. updateDrivingStatus maps
     * RUNNING to true and every other status, null included, to false.
     */
    public LiveData<Boolean> isDrivingRunning() {
        if (drivingRunning == null) {
            drivingRunning = new MediatorLiveData<>();
            drivingRunning.addSource(AppSession.getInstance().getDrivingController().getStatusLiveData(),
                              this::updateDrivingStatus);
        }
        return drivingRunning;
    }

    public boolean isELearning() {
        return AppSession.getAppType()  == AppSession.AppType.E_LEARNING;
    }

    /**
     * Lazily follows driverController's user stream. onUserChanged turns each user into a boolean
     * and also caches the user for the map install.
     */
    public LiveData<Boolean> isSignedIn() {
        if (signedIn == null) {
            signedIn = new MediatorLiveData<>();
            signedIn.addSource(driverController.observeUser(), this::onUserChanged);
        }
        return signedIn;
    }

    public LiveData<Long> getNavigationTimes() {
        return navigationRequests;
    }

    public void retryInstallation() {
        AppLog.logIfInitialized(TAG, "retryInstallation:");
        mapInstallManager.reinstall();
    }

    public LiveData<Resource<Void>> geoTabAuth(GeoTabAuthPayload request) {
        return driverController.signInWithGeoTab(request);
    }

    /**
     * The mediators are detached before the session is cleared, so they do not follow the old
     * session's sources. Getter calls made after sign-out build fresh ones.
     */
    public void signOut() {
        AppLog.logIfInitialized(TAG, "signOut:");
        clearSources();
        driverController.clearSession();
    }

    public LiveData<Resource<Void>> setPrivacyMode(boolean enabled) {
        return userAccountController.setPrivateMode(enabled);
    }

    @Override
    public void onUserChanged(Authentication user) {
        AppLog.logIfInitialized(TAG, "onAuthStatusChange: ");
        boolean newStatus    = AccountController.isSignedIn(user);
        authUser = user;
        signedIn.setValue(newStatus);
    }

    public void cancelMapInstall() {
        mapInstallManager.cancelInstall();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        clearSources();
        getApplication().unregisterReceiver(navigationReceiver);
    }

    /**
     * Pair.equals compares both members, so a repeated result emits nothing. For example, (true,
     * false) twice in a row sets updateCheck only once. On the first call the stored value is
     * null, so the first result is always set.
     */
    public void checkAppUpdate(Parameters parameters) {
        Pair<Boolean, Boolean> updateInfo =
                UpdateHelper.Companion.checkUpdateStatus(parameters);
        if (! updateInfo.equals(updateCheck.getValue())) {
            AppLog.logIfInitialized(TAG, "checkAppUpdate: new version " +
                    updateInfo.first + " required version requested " + updateInfo.second);
            updateCheck.setValue(updateInfo);
        }
    }

    public LiveData<DeepLinkResolver.LinkResult> getDeepLink(Intent intent) {
        return deepLinkRouter.resolveIntent(intent);
    }

    public void syncNotifications() {
        notificationsManager.sync(false);
    }

    public LiveData<Pair<Boolean, Boolean>>  getUpdateCheck() {
        return updateCheck;
    }

    public Intent getUpdateIntent() {
        return UpdateHelper.Companion.createPlayStoreIntent(parameters);
    }

    public LiveData<Integer> getScore() {
        return notificationsGenerator.getItemCount();
    }

    /**
     * Like getTrophyData, this replaces the field on every call, so only the last returned
     * instance is kept.
     */
    public LiveData<Resource<LeaderboardResponse>> getLeaderboard() {
        leaderboard = leaderboardRepository.getCompetitions();
        return leaderboard;
    }

    /**
     * The mediator follows the parameters repository. Each non-null parameters value is cached and
     * triggers a recompute.
     */
    public LiveData<ControllerMode> getAppMode() {
        if (appMode == null) {
            appMode = new AppModeLiveData();
            appMode.addSource(AppSession.getInstance().getParametersRepository().getParameters(),
                    this::onParametersChanged);
        }
        return appMode;
    }

    public LiveData<InstallationStatus> getInstallStatus() {
        return mapInstallManager.getStatusData();
    }

    public LiveData<OnboardingManager.OnboardingState> getOnboardingState() {
        return onboardingManager.getOnboardingState();
    }

    public LiveData<Boolean>           getPrivateMode() {
        if (privateMode == null) {
            privateMode = new MediatorLiveData<>();
            privateMode.addSource(userAccountController.observeUserProperties(),
                                    this::onUserPropertiesChanged);
        }
        return privateMode;
    }

    /**
     * MediatorLiveData.removeSource detaches only the exact LiveData instance that was added, so
     * each removal asks the same getter that addSource used. Nulling each field makes the matching
     * getter create a new mediator next time.
     */
    private void clearSources() {
        AppSession sm = AppSession.getInstance();
        if (benchmarking != null) {
            benchmarking.removeSource(sm.getPermissionManager().getStatus());
            benchmarking = null;
        }
        if (signedIn != null) {
            signedIn.removeSource(driverController.observeUser());
            signedIn = null;
        }
        if (privateMode != null) {
            privateMode.removeSource(userAccountController.observeUserProperties());
            privateMode = null;
        }
        if (drivingRunning != null) {
            drivingRunning.removeSource(sm.getDrivingController().getStatusLiveData());
            drivingRunning = null;
        }
        if (appMode != null) {
            appMode.removeSource(sm.getParametersRepository().getParameters());
            appMode = null;
        }
    }

    private void updateDrivingStatus(DrivingSession.Status status) {
        boolean running = DrivingSession.Status.RUNNING.equals(status);
        drivingRunning.setValue(running);
    }

    /**
     * A null value is ignored, so the last known parameters stay in use for the app mode, the map
     * install and the update intent.
     */
    private void onParametersChanged(Parameters parameters) {
        if (parameters != null) {
            this.parameters = parameters;
            AppModeLiveData.refresh(appMode);
        }
    }

    /**
     * Private mode is true only when the resource is OK and the properties ask for it.
     * userProperties takes whatever data the resource carries, even when the resource is not OK.
     */
    private void onUserPropertiesChanged(Resource<UserProperties> status) {
        AppLog.logIfInitialized(TAG, "HomeViewModel - onUserPropertiesChanged");
        UserProperties properties = status.getData();
        boolean privateMode = Resource.isOk(status) && UserProperties.usePrivateMode(properties);
        this.privateMode.setValue(privateMode);
        userProperties = properties;
        // appMode may not exist yet; getAppMode creates it and recomputes once parameters arrive.
        if (appMode != null) {
            AppModeLiveData.refresh(appMode);
        }
    }

    /**
     * Runs the check at most once. The observer is registered with observeForever because a view
     * model has no lifecycle owner, and it removes itself after the first status.
     */
    private void installMap() {
        if (installStatus == null) {
            AppLog.logIfInitialized(TAG, "installMap: checking if need to start map download");
            LiveData<InstallationStatus> statusData = mapInstallManager.getStatusData();
            installStatus = new MapInstallObserver(statusData);
            statusData.observeForever(installStatus);
        }
        else {
            AppLog.logIfInitialized(TAG, "installMap: checking already done");
        }
    }

    /**
     * An inner class so onReceive can reach the outer navigationRequests. It ignores null intents
     * and any other action.
     */
    public class NavigationReceiver extends BroadcastReceiver {

        static final String ACTION = "NAVIGATION_REQUESTED";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if (ACTION.equals(intent.getAction())) {
                HomeViewModel.this.navigationRequests.setValue(SystemClock.elapsedRealtime());
            }
        }
    }

    /**
     * A one-shot observer that keeps the status LiveData it was registered on, so it can remove
     * itself from that same instance.
     */
    private class MapInstallObserver implements Observer<InstallationStatus> {

        private LiveData<InstallationStatus> statusData;

        public MapInstallObserver(LiveData<InstallationStatus> status) {
            statusData = status;
        }

        @Override
        public void onChanged(InstallationStatus status) {
            // only the first reported status is evaluated
            statusData.removeObserver(this);
            // The download starts for any status except "other", update pending and update
            // running. It uses the cached user, user properties and parameters.
            if (InstallationStatus.isOtherStatus(status)
                    || InstallationStatus.isUpdatePending(status)
                    || InstallationStatus.isUpdateRunning(status)) {
                AppLog.logIfInitialized(TAG, "installMap.onChanged: map download cannot be started: " + status);
            }
            else {
                AppLog.logIfInitialized(TAG, "installMap.onChanged: starting map download");
                mapInstallManager.startInstall(authUser, userProperties, parameters);
            }
        }

    }

    /**
     * An inner class because computeAppMode reads the outer view model's cached parameters and
     * user properties and calls its installMap and checkAppUpdate.
     */
    private class AppModeLiveData extends MediatorLiveData<ControllerMode> {

        static void refresh(AppModeLiveData method) {
            method.computeAppMode();
        }

        // waits until both parameters and user properties are known
        private void computeAppMode() {
            // The order of the checks decides the mode. The benchmark test wins first, so a
            // benchmark user whose app type is eLearningOnly still gets BENCHMARKING. Every
            // recompute calls installMap, which does nothing after its first run, and
            // checkAppUpdate, which emits only when the result changes.
            if (parameters != null && userProperties != null) {
                Context context = getApplication();
                ControllerMode mode;
                if (UserProperties.isBenchmark(context, userProperties, parameters)) {
                    mode = ControllerMode.BENCHMARKING;
                }
                else if (userProperties.getAppType().equals("eLearningOnly")) {
                    mode = parameters.getDriverDocumentsEnabled()
                            ? ControllerMode.E_LEARNING_WITH_DOCUMENTS
                            : ControllerMode.E_LEARNING;
                }
                else {
                    mode = ControllerMode.PERFORMANCE;
                }
                setValue(mode);
                installMap();
                checkAppUpdate(parameters);
            }
        }

    }

}
