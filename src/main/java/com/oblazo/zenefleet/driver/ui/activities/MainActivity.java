/*
 * Runs the signed-in driver's main screen: a bottom navigation bar that swaps tab fragments into a
 * container, plus banners for missing permissions and privacy mode. On creation the login state is
 * read once. A complete session goes through a map installation check, which may show the
 * licensing screen, before finishInitialisation subscribes to dashboard mode, login, privacy,
 * update and journeys-day data; any other state hands off to authentication or onboarding and
 * finishes. The first non-null dashboard mode installs the navigation listener and resolves the
 * launch intent into a tab, deep link or navigation request. Back-stack changes show or hide the
 * bar and resume initialisation that the licensing screen deferred, while location updates start a
 * settings check whose resolution returns through onActivityResult.
 */
package com.oblazo.zenefleet.driver.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.driving.location.LocationLiveData;
import com.oblazo.zenefleet.feature.licensing.InstallationStatus;
import com.oblazo.zenefleet.feature.licensing.LicensingFragment;
import com.oblazo.zenefleet.feature.onboarding.activities.AuthenticationActivity;
import com.oblazo.zenefleet.feature.onboarding.activities.OnBoardingActivity;
import com.oblazo.zenefleet.ui.activities.BaseActivity;
import com.oblazo.zenefleet.ui.activities.LaunchActivity;
import com.oblazo.zenefleet.ui.views.SnackbarEvent;

import viewmodel.MainViewModel;

import databinding.ActivityMainBinding;

import help.HelpFragment;

import ci.AnalyticsEvents;

import navigation.Navigation;

import coach.BrightCoachFragment;

import core.AppContainer;
import core.LocationSettingsHelper;

import benchmark.BenchmarkFragment;

import performance.PerformanceFragment;

import mileage.MileageReportFragment;

import location.LocationErrorHandler;

import tripsummary.TripSummary;
import tripsummary.TripSummaryFragment;

import session.UserSession;

import fragments.HoldingFragment;
import fragments.ProfileFragment;
import fragments.ScoreFragment;

import dashboard.DashboardMode;

import trips.TripFragment;

import app.util.AppLog;
import app.util.Resource;

import support.SupportFragment;

import base.BaseFragment;
import base.ItemSelectable;

import dialogs.Dialogs;

public class MainActivity extends BaseActivity {

    private static final String TAG = AppLog.tagFor(MainActivity.class);

    private ActivityMainBinding binding;

    private MainViewModel mainViewModel;

    /**
     * Tab fragment last placed by NavigationListener; canHandleItem offers it menu selections
     * first, and popFragmentBackStack does nothing while it is null.
     */
    private Fragment currentFragment;
    /**
     * Menu id of the current tab, restored from "SELECTED_ITEM". Selecting the same id again
     * builds no new fragment, so resetToDashboard sets it to 0 to force a rebuild.
     */
    private int selectedTab;

    /**
     * Runs once when the back stack next becomes empty; onBackStackChanged clears it after every
     * change, whether or not it ran.
     */
    private Runnable pendingBackStackAction;

    /**
     * One-shot flag passed to the dashboard fragment as SHOW_REWARDS and reset to false as soon as
     * that fragment is built.
     */
    private boolean showRewards;

    /**
     * True while the licensing screen is up. It stops checkMapInstallation from finishing
     * initialisation early and lets onBackStackChanged finish it once the stack empties.
     */
    private boolean mapInstallPending;

    /**
     * Last value from the logged-in status; the permission banner is only shown while this is
     * true.
     */
    private boolean loggedIn = false;

    /**
     * Non-null while a location settings check is in flight, so further location updates don't
     * start a second check.
     */
    private LiveData<ResolvableApiException> locationRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        binding.bottomNavigation.d(true);
        binding.bottomNavigation.c(true);
        binding.bottomNavigation.b(true);
        binding.bottomNavigation.j(false);

        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);

        // Created before any observer is registered because getSnackbarEvents hands out this same
        // instance.
        snackbarEvents = new MutableLiveData<>();

        // Restoring the tab means that, after recreation, reselecting the same tab matches
        // selectedTab and does not replace the fragment the manager restored.
        if (savedInstanceState != null) {
            selectedTab = savedInstanceState.getInt("SELECTED_ITEM", R.id.item_dashboard);
            AppLog.debug(TAG, "onCreate existing instance reloading the last tab " + selectedTab);
        }

        // This listener drives navigation bar visibility and the deferred end of initialisation.
        getSupportFragmentManager().addOnBackStackChangedListener(this::onBackStackChanged);

        setStatusBarColor(getResources().getColor(R.color.brightmile_background));

        // Needs mainViewModel, so it runs after the ViewModel is obtained.
        startObserving();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later intents go through the same one-shot navigation request path as the launch intent.
        observeNavigationIntent(intent);
    }

    /**
     * Set before the session is cleared, so the resulting logged-out emission does not pop up the
     * "signed out" dialog for a sign-out the user asked for.
     */
    private boolean signOutRequested;

    /**
     * Observers are detached before the session is cleared so no callback reacts to the cleared
     * state. The reset-password variant starts LaunchActivity with a dedicated action instead of
     * the plain launch.
     */
    private void performSignOut(boolean resetPassword) {
        signOutRequested = true;
        stopObserving();
        mainViewModel.clearSession();
        if (resetPassword) {
            startActivity(new Intent(this, LaunchActivity.class).setAction("com.oblazo.zenefleet.reset_password"));
            finish();
        } else {
            returnToLaunch();
        }
    }

    private void startObserving() {
        AppLog.debug(TAG, "startObserving ");
        LiveData<UserSession.State> data = mainViewModel.getLoginState();
        // onLoginStateChanged detaches this observer on its first value, so the login state is
        // acted on once per creation.
        data.observe(this, state -> this.onLoginStateChanged(data, state));
    }

    private void stopObserving() {
        AppLog.debug(TAG, "stopObserving");
        // Each getter's result is null-checked before removing this activity's observers from it.
        LiveData<DashboardMode> dashboardModeLiveData = mainViewModel.getDashboardMode();
        if (dashboardModeLiveData != null) {
            dashboardModeLiveData.removeObservers(this);
        }
        LiveData<Boolean> syncState = mainViewModel.getSyncStatus();
        if (syncState != null) {
            syncState.removeObservers(this);
        }
        LiveData<Boolean> loggedIn = mainViewModel.getLoggedInStatus();
        if (loggedIn != null) {
            loggedIn.removeObservers(this);
        }
        LiveData<Boolean> privacyMode = mainViewModel.getPrivacyModeEnabled();
        if (privacyMode != null) {
            privacyMode.removeObservers(this);
        }
        LiveData<Pair<Boolean, Boolean>> appUpdateLive = mainViewModel.getAppUpdateStatus();
        if (appUpdateLive != null) {
            appUpdateLive.removeObservers(this);
        }
        LiveData<Long> tripDay = mainViewModel.getTripDay();
        if (tripDay != null) {
            tripDay.removeObservers(this);
        }
        LiveData<Long> showJourneysDay = mainViewModel.getJourneysDay();
        if (showJourneysDay != null) {
            showJourneysDay.removeObservers(this);
        }
        LiveData<InstallationStatus> mapInstallStatus = mainViewModel.getInstallationStatus();
        if (mapInstallStatus != null) {
            mapInstallStatus.removeObservers(this);
        }
    }

    @Override
    protected void onDestroy() {
        AppLog.debug(TAG, "onDestroy");
        stopObserving();
        // The shared session from AppContainer is closed when this activity is destroyed.
        AppContainer.getInstance().getSession().close();
        binding.contentBackground.setBackground(null);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        AppLog.debug(TAG, "onResume");
        super.onResume();
        // this::onLocationChanged creates a new observer object on each resume, so removing first
        // keeps one location observer however many times the activity resumes.
        LocationLiveData.getInstance(getApplicationContext()).removeObservers(this);
        LocationLiveData.getInstance(getApplicationContext()).observe(
                this, this::onLocationChanged);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("SELECTED_ITEM", selectedTab);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 9801 is the request code passed to startResolutionForResult in
        // onLocationRequestCompleted; results under 9802 are only logged, and other codes are
        // ignored.
        switch (requestCode) {
            case 9801:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        LocationSettingsStates lowLevel = LocationSettingsStates.fromIntent(data);
                        AppLog.debug(TAG, "onActivityResult: High accuracy location now enabled.");
                        // When the returned settings states pass this check, the helper is asked
                        // to request the bluetooth location enhancement.
                        if (lowLevel != null && lowLevel.T1() && !lowLevel.U1()) {
                            AppLog.info(TAG, "onActivityResult: Low energy bluetooth location enhancement available but not enabled.");
                            LocationSettingsHelper.requestLowEnergyBluetooth(this);
                        }
                        break;
                    case Activity.RESULT_CANCELED:
                        AppLog.warning(TAG, "Request to enable high accuracy location has been rejected by the user");
                        break;
                }
                break;
            case 9802:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        AppLog.debug(TAG, "Low energy bluetooth location detection enhancement now enabled.");
                        break;
                    case Activity.RESULT_CANCELED:
                        AppLog.info(TAG, "Request to enable bluetooth location detection enhancement rejected by the user");
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Enables or disables each menu item, unlike disableNavigation, which only disables the view;
     * NavigationListener passes false at the start of every tab switch.
     */
    public void setNavigationEnabled(boolean enabled) {
        AppLog.debug(TAG, "toggleNavigationBar: enabling menu items " + enabled);

        Menu menu = binding.bottomNavigation.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            item.setEnabled(enabled);
        }
    }

    /**
     * The raw LiveData is passed in so the one-shot observer can remove itself.
     */
    private void onLoginStateChanged(LiveData data, UserSession.State state) {
        data.removeObservers(this);
        checkOnBoardingStatus(state);
    }

    private void checkOnBoardingStatus(UserSession.State state) {
        // A null state is turned into LOGGED_OUT by the assignment inside the conditional; the if
        // statement itself has an empty body.
        if ((state == null) ? (state = UserSession.State.LOGGED_OUT) == null : false) ;

        // Only a COMPLETE session continues to the map installation check. LOGGED_OUT goes to
        // authentication, any other state restarts onboarding, and both finish this activity so
        // back does not return here.
        if (UserSession.State.COMPLETE.equals(state)) {
            mainViewModel.getInstallationStatus().observe(this, this::checkMapInstallation);
        } else {
            AppLog.debug(TAG, "checkOnBoardingStatus onBoarding need to restart " + state);
            if (UserSession.State.LOGGED_OUT.equals(state)) {
                startActivity(new Intent(this, AuthenticationActivity.class));
            } else {
                startActivity(new Intent(this, OnBoardingActivity.class)
                        .setAction("ON_BOARDING"));
            }
            finish();
        }
    }

    public void onRefreshRequested(Boolean needed) {
    }

    public void showBrightCoach() {
        // Goes through showFragment, which disables the navigation bar first.
        BrightCoachFragment bc = BrightCoachFragment.newInstance();
        showFragment(bc);
    }

    public void showNavigationBar() {
        binding.bottomNavigation.setVisibility(View.VISIBLE);
    }

    public void showSignOutMessage() {
        AppLog.debug(TAG, "showSignOutMessage sign out requested " + signOutRequested);
        // Skipped when the sign-out was requested here; the dialog's callback returns to the
        // launch screen.
        if (!signOutRequested) {
            Dialogs.newMessageDialog(getString(R.string.sign_out),
                    getString(R.string.error_user_signed_out), this::returnToLaunch)
                    .show(getSupportFragmentManager(), null);
        }
    }

    public void resetNavigationState() {
        binding.bottomNavigation.g(2);
    }

    public void openTripSummary(TripSummary summary) {
        // The static check keeps a second summary from being stacked on one already showing.
        if (!TripSummaryFragment.isShowing()) {
            TripSummaryFragment summaryFragment = TripSummaryFragment.newInstance();
            summaryFragment.setSummary(summary);
            showFragment(summaryFragment);
        }
    }

    @Override
    public void onBackPressed() {
        try {
            Fragment f = null;
            // The first fragment that passes this check gets to consume the back press; the
            // default handling runs only if it returns false.
            for (Fragment ff : getSupportFragmentManager().getFragments()) {
                if (ff.N0()) {
                    f = ff;
                    break;
                }
            }

            boolean handled = false;

            if (f instanceof LicensingFragment) {
                handled = ((LicensingFragment) f).handleBackPress();
            } else if (f instanceof BaseFragment) {
                handled = ((BaseFragment) f).handleBackPress();
            } else if (f instanceof HelpFragment) {
                handled = ((HelpFragment) f).handleBackPress();
            }

            if (!handled) {
                super.onBackPressed();
            }
        } catch (IllegalStateException e) {
            AppLog.warning(TAG, "Unable to process back button press. " + e);
        }
    }

    public void signOut() {
        AppLog.debug(TAG, "signOut");
        performSignOut(false);
    }

    public void signOutToResetPassword() {
        AppLog.debug(TAG, "signOutToResetPassword");
        performSignOut(true);
    }

    public void selectTab(int resourceId) {
        // Goes through NavigationListener exactly like a user tap.
        binding.bottomNavigation.setSelectedItemId(resourceId);
    }

    public void setPrivacyMode(boolean enabled) {
        setPrivacyModeAndNotify(enabled, null);
    }

    public void setPrivacyModeAndNotify(boolean enabled, Runnable action) {
        // The observer adds itself to the LiveData returned for this update, and onChangesSaved
        // runs the action once that LiveData reaches a non-loading result.
        mainViewModel.updatePrivacyMode(enabled).observe(this, resource -> onChangesSaved(action, resource));
    }

    public void clearFragmentBackStack() {
        getSupportFragmentManager().X0();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation is handled exactly like the back button.
        onBackPressed();
        return true;
    }

    public void confirmSignOut() {
        Dialogs.newConfirmDialog(getString(R.string.sign_out),
                getString(R.string.dialog_confirm_sign_out_message),
                this::signOut, Dialogs.NO_ACTION).show(getSupportFragmentManager(), null);
    }

    public void dismissPermissionWarning() {
        AppLog.debug(TAG, "dismissPermissionWarning");
        binding.permissionSnackbar.getRoot().setVisibility(View.GONE);
    }

    public void dismissPrivacyWarning() {
        binding.privacySnackbar.getRoot().setVisibility(View.GONE);
        // The permission banner is deferred while privacy mode is on, because showPrivacyWarning
        // hides it; it comes back here when privacy mode is turned off.
        if (!hasPermissions()) {
            showPermissionWarning();
        }
    }

    public LiveData<SnackbarEvent> getSnackbarEvents() {
        return snackbarEvents;
    }

    public void hideNavigationBar() {
        binding.bottomNavigation.setVisibility(View.GONE);
    }

    private MutableLiveData<SnackbarEvent> snackbarEvents;

    /**
     * Snackbars raised by the base activity anchor to the coordinator layout.
     */
    @Override
    public View getAnchorView() {
        return binding.coordinatorLayout;
    }

    public void onPrivacyModeChanged(boolean enabled) {
        if (enabled) {
            showPrivacyWarning();
        } else {
            dismissPrivacyWarning();
        }
    }

    @Override
    protected void onPermissionsChanged(boolean passed) {
        AppLog.debug(TAG, "onPermissionChanges: " + passed);
        if (passed) {
            dismissPermissionWarning();
        } else if (loggedIn) {  // when not logged in ignore permission
            showPermissionWarning();
        }
    }

    private void showPermissionWarning() {
        AppLog.debug(TAG, "showPermissionWarning");
        binding.permissionSnackbar.getRoot().setVisibility(View.VISIBLE);
        // The same banner layout is reconfigured on every call, so colour, texts and click handler
        // are always reset together.
        int colour = ContextCompat.getColor(this, R.color.brightmile_snackbar_error);
        binding.permissionSnackbar.getRoot().setBackgroundColor(colour);
        binding.permissionSnackbar.message.setText(R.string.missing_permissions_text);
        binding.permissionSnackbar.actionButton.setText(R.string.missing_permissions_action);
        binding.permissionSnackbar.actionButton.setOnClickListener(this::onPermissionActionClicked);
    }

    private void showPrivacyWarning() {
        binding.privacySnackbar.getRoot().setVisibility(View.VISIBLE);
        int colour = ContextCompat.getColor(this, R.color.brightmile_snackbar_warning);
        binding.privacySnackbar.getRoot().setBackgroundColor(colour);
        binding.privacySnackbar.message.setText(R.string.snackbar_text_privacy_mode_turned_on);
        binding.privacySnackbar.actionButton.setText(R.string.snackbar_action_turn_off_privacy);
        binding.privacySnackbar.actionButton.setOnClickListener(this::onPrivacyActionClicked);

        // Privacy takes precedence over permissions, so the two banners are never shown at once.
        dismissPermissionWarning();
    }

    private void onPermissionActionClicked(View view) {
        requestPermissions();
    }

    private void onPrivacyActionClicked(View view) {
        // Turning privacy off saves the change; the banner only disappears when the privacy
        // LiveData then emits false and onPrivacyModeChanged runs.
        setPrivacyMode(false);
    }

    public void onDashboardModeChanged(DashboardMode mode) {
        // The listener is installed once, on the first non-null mode, and only then is the launch
        // intent resolved, because building the dashboard tab needs currentTabTag, which depends
        // on the mode. Later mode changes only update dashboardMode for the next dashboard build.
        if (mode != dashboardMode) {
            dashboardMode = mode;
            if (navigationListener == null) {
                navigationListener = new NavigationListener();
                binding.bottomNavigation.setOnNavigationItemSelectedListener(navigationListener);
                observeNavigationIntent(getIntent());
            }
        }
        if (binding.dashboardSheet.getVisibility() != View.VISIBLE) {
            // Posted so the sheet is made visible on a later pass of the UI thread rather than
            // during this callback.
            binding.dashboardSheet.post(this::showDashboardSheet);
        }
    }

    private void checkMapInstallation(InstallationStatus status) {
        AppLog.debug(TAG, "checkMapInstallation: " + status);
        // Case by case: a pending, incomplete installation not already being handled shows
        // licensing and sets the flag; any other status while the flag is clear finishes
        // initialisation; any status while the flag is set is ignored until the back stack
        // empties.
        if (!mapInstallPending && InstallationStatus.isPending(status) && !status.complete) {
            mapInstallPending = true;
            showFragment(LicensingFragment.newInstance());
        } else if (!mapInstallPending) {
            finishInitialisation();
        }
    }

    private void finishInitialisation() {
        AppLog.debug(TAG, "finishInitialisation:");
        // Removed first so later installation status emissions cannot run initialisation again.
        mainViewModel.getInstallationStatus().removeObservers(this);

        mainViewModel.getDashboardMode().observe(this, this::onDashboardModeChanged);
        mainViewModel.getLoggedInStatus().observe(this, this::onLoggingStatusChange);
        mainViewModel.getPrivacyModeEnabled().observe(this, this::onPrivacyModeChanged);
        mainViewModel.getAppUpdateStatus().observe(this, this::onAppUpdateChange);
        mainViewModel.getJourneysDay().observe(this, this::showJourneysTab);
    }

    private void handleNavigationRequest(Navigation.Request request) {
        boolean show;
        // OVERVIEW and REWARDS both select the dashboard tab, with showRewards true only for
        // REWARDS. TRIP stores its Long extra, or 0 if none, for the journeys tab. If that tab is
        // already selected, the listener builds nothing and the value waits for the next build.
        switch (request.destination) {
            case OVERVIEW:
            case REWARDS:
                show = request.destination == Navigation.Destination.REWARDS;
                showRewards = show;
                binding.bottomNavigation.setSelectedItemId(R.id.item_dashboard);
                break;
            case TRIP:
                pendingTripDay = (request.extra instanceof Long) ? (long) request.extra : 0;
                binding.bottomNavigation.setSelectedItemId(R.id.item_journeys);
                break;
            default:
                break;
        }
    }

    private void observeNavigationIntent(Intent intent) {
        LiveData<Navigation.Request> navigate = mainViewModel.getNavigationRequest(intent);
        // The request is read once: handleNavigationResult removes this observer before acting.
        navigate.observe(this, request -> this.handleNavigationResult(navigate, intent, request));
    }

    private void handleNavigationResult(LiveData data, Intent intent, Navigation.Request request) {
        data.removeObservers(this);
        // No navigation request means the intent's own action or deep link decides the first
        // screen.
        if (request == null) {
            initialiseDisplay(intent);
        } else {
            handleNavigationRequest(request);
        }
    }

    private void initialiseDisplay(Intent intent) {
        Runnable nextAction = null;
        // The dashboard tab is selected unless the intent names another section.
        int pendingSection = R.id.item_dashboard;

        if ("com.oblazo.zenefleet.activity.main.switch_to_section".equals(intent.getAction())) {
            AppLog.debug(TAG, "initialiseDisplay going to session");
            popFragmentBackStack();
            pendingSection = intent.getIntExtra("SECTION", R.id.item_dashboard);
        } else if (intent.hasExtra("deeplink")) {
            popFragmentBackStack();
            Bundle deeplinkParams = intent.getExtras();
            // A missing deeplink value reads as "", which falls through to default and adds
            // nothing beyond selecting the dashboard.
            switch (deeplinkParams.getString("deeplink", "")) {
                case "map_installation":
                    AppLog.debug(TAG, "initialiseDisplay: Nothing to do has map download process will be checked on OnStart");
                    break;
                case "mileage_report":
                    AppLog.debug(TAG, "initialiseDisplay showing mileage report");
                    long startTime = deeplinkParams.getLong("mileage_report_start");
                    long endTime = deeplinkParams.getLong("mileage_report_end");
                    // The extras are removed so that handling this intent again, for example
                    // through getIntent(), does not reopen the report.
                    intent.removeExtra("deeplink");
                    intent.removeExtra("mileage_report_start");
                    intent.removeExtra("mileage_report_end");

                    //show imperial if enabled
                    boolean impreal = AppContainer.getInstance().getSettings().useImperialMeasure();

                    // For a mileage_report deep link the dashboard tab is selected first, then
                    // this action opens the report with the saved range, passed end before start
                    // to match openMileageReport.
                    nextAction = () -> openMileageReport(impreal, endTime, startTime);
                    break;
                case "open_bright_coach":
                    AppLog.debug(TAG, "initialiseDisplay: OPEN BRIGHT COACH");
                    // Unlike the mileage report, the coach screen is shown immediately, before the
                    // tab is selected below.
                    showBrightCoach();
                    break;
                default:
                    break;
            }
        }

        binding.bottomNavigation.setSelectedItemId(pendingSection);
        if (nextAction != null) {
            AppLog.debug(TAG, "initialiseDisplay: launch nextAction");
            AppContainer.runNextAction(nextAction);
        }
    }

    private void showJourneysTab(Long day) {
        // The day value is ignored; only the journeys tab is selected.
        binding.bottomNavigation.setSelectedItemId(R.id.item_journeys);
    }

    @Override
    public void showFragment(Fragment fragment) {
        // The navigation view is disabled on the UI thread before the fragment is shown;
        // onBackStackChanged enables it again once the back stack is empty.
        runOnUiThread(this::disableNavigation);
        super.showFragment(fragment);
    }

    private String currentTabTag() {
        // HOLDING and BENCHMARKING share the benchmark fragment, PERFORMANCE has its own, and any
        // other mode or no mode gives null.
        if (dashboardMode != null) {
            switch (dashboardMode) {
                case HOLDING:
                case BENCHMARKING:
                    return "BENCHMARK_TAG";
                case PERFORMANCE:
                    return "PERFORMANCE_TAG";
            }
        }
        return null;
    }

    /**
     * Adapts a Runnable to the snackbar click callback; the view argument is not used.
     */
    private static void runAction(Runnable nextAction, View view) {
        nextAction.run();
    }

    /**
     * Last dashboard mode received; null until the first one arrives.
     */
    private DashboardMode dashboardMode;

    /**
     * Null until the first dashboard mode arrives, so it also marks whether the listener and the
     * launch intent have been set up.
     */
    private NavigationListener navigationListener;

    /**
     * Day handed to the journeys tab as SHOW_DAY, reset to 0 once used so later selections show
     * the default.
     */
    private long pendingTripDay;

    /**
     * Selections are first offered to the current fragment. An unhandled selection of a new tab
     * reuses the fragment stored under its tag, or creates one, and puts it in the container with
     * fades. It returns true only when a fragment is swapped in; reselecting the current tab
     * refreshes a PerformanceFragment and returns false, as does a selection the fragment
     * consumed.
     */
    private class NavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            FragmentManager manager = getSupportFragmentManager();
            if (!(canHandleItem(currentFragment, item.getItemId()))) {
                int id = item.getItemId();
                if (selectedTab != id) {
                    BaseFragment fragment = null;
                    // Menu items stay disabled while the switch is in progress.
                    setNavigationEnabled(false);
                    String tag = null;
                    trackTabSelection(id);
                    selectedTab = id;
                    dismissSnackbar();
                    if (id == R.id.item_journeys) {
                        tag = "TRIP_TAG";
                        // Looking the fragment up by tag reuses the instance the manager already
                        // holds instead of building a duplicate.
                        fragment = (BaseFragment) manager.findFragmentByTag(tag);
                        if (fragment == null) {
                            fragment = new TripFragment();
                        }
                        Bundle args = new Bundle();
                        args.putLong("SHOW_DAY", pendingTripDay);
                        pendingTripDay = 0;
                        fragment.setArguments(args);
                    } else if (id == R.id.item_profile) {
                        tag = "PROFILE_TAG";
                        fragment = (BaseFragment) manager.findFragmentByTag(tag);
                        if (fragment == null) {
                            fragment = new ProfileFragment();
                        }
                    } else if (id == R.id.item_support) {
                        tag = "SUPPORT_TAG";
                        fragment = (BaseFragment) manager.findFragmentByTag(tag);
                        if (fragment == null) {
                            fragment = new SupportFragment();
                        }
                    } else {
                        tag = currentTabTag();
                        fragment = (BaseFragment) findOrCreateFragment(manager, tag);
                        Bundle args = new Bundle();
                        args.putBoolean("SHOW_REWARDS", showRewards);
                        showRewards = false;
                        fragment.setArguments(args);
                    }
                    // Every fragment placed by this listener is marked active before the
                    // transaction.
                    fragment.setActive(true);
                    currentFragment = fragment;
                    getSupportFragmentManager().beginTransaction().setCustomAnimations(
                            R.animator.fade_in, R.animator.fade_out)
                            .o(R.id.container, fragment, tag)
                            .g();
                    return true;
                } else if (currentFragment instanceof PerformanceFragment) {
                    ((PerformanceFragment) currentFragment).refresh();
                }
            }

            return false;
        }

        private boolean canHandleItem(Fragment fragment, int itemId) {
            // Only holding and score fragments are asked; true means they consumed the selection
            // and no tab switch happens.
            if (fragment instanceof HoldingFragment || fragment instanceof ScoreFragment) {
                return ((ItemSelectable) fragment).handleItem(itemId);
            }
            return false;
        }

        private void trackTabSelection(int id) {
            String event;

            // Any id other than journeys, profile or support is tracked as the dashboard tab.
            if (id == R.id.item_journeys) {
                event = AnalyticsEvents.TAB_JOURNEYS;
            } else if (id == R.id.item_profile) {
                event = AnalyticsEvents.TAB_PROFILE;
            } else if (id == R.id.item_support) {
                event = AnalyticsEvents.TAB_SUPPORT;
            } else {
                event = AnalyticsEvents.TAB_DASHBOARD;
            }
            AppContainer.getInstance().trackEvent(event);
        }

        /**
         * Returns null for any tag other than the performance or benchmark tags.
         */
        private Fragment findOrCreateFragment(FragmentManager manager, String tag) {
            Fragment fragment = null;
            if ("PERFORMANCE_TAG".equals(tag)) {
                fragment = manager.findFragmentByTag(tag);
                if (fragment == null) {
                    fragment = new PerformanceFragment();
                }
            } else if ("BENCHMARK_TAG".equals(tag)) {
                fragment = manager.findFragmentByTag(tag);
                if (fragment == null) {
                    fragment = new BenchmarkFragment();
                }
            }
            return fragment;
        }
    }

    private void onAppUpdateChange(Pair<Boolean, Boolean> update) {
        // first means a required update and second an optional one; a null pair or false values
        // show nothing. For example (false, true) gives the optional dialog with a "later" button,
        // and any pair with true first gives the required dialog.
        boolean requiredUpdate = (update != null && Boolean.TRUE.equals(update.first));
        boolean newUpdate = (update != null && Boolean.TRUE.equals(update.second));
        if (requiredUpdate || newUpdate) {
            AppLog.debug(TAG, "onAppUpdateChange: Required update detected. Informing user.");
            AppContainer.getInstance().trackEvent(AnalyticsEvents.APP_UPDATE_PROMPT);

            String title = getString(R.string.new_version_available);
            String message = getString(requiredUpdate ? R.string.required_version_available : R.string.better_version_available);
            String updateText = getString(R.string.update_now);
            Runnable updateAction = this::openUpdateStore;
            if (!requiredUpdate) {
                Dialogs.newUpdateDialog(title, message, updateText, updateAction, getString(R.string.later), Dialogs.NO_ACTION)
                        .show(getSupportFragmentManager(), null);
            } else {
                Dialogs.newRequiredUpdateDialog(title, message, updateText, updateAction).show(getSupportFragmentManager(), null);
            }
        }
    }

    private void openUpdateStore() {
        startActivity(mainViewModel.getUpdateStoreIntent());
    }

    private void onChangesSaved(Runnable action, Resource resource) {
        // Loading results are skipped; an error is reported, a success with a change count of 0
        // gives a short "no changes" snackbar, and the action runs after either outcome.
        if (Resource.isLoading(resource)) {
            return;
        }

        if (Resource.isError(resource)) {
            handleResourceError(resource);
        } else if (resource != null && resource.getChangeCount() == 0) {
            showMessage(getString(R.string.snackbar_no_changes_made), Snackbar.LENGTH_SHORT);
        }
        if (action != null) {
            action.run();
        }
    }

    public void handleResourceError(Resource<?> resource) {
        // The one-argument form passes Dialogs.NO_ACTION as the snackbar's click action.
        handleResourceError(resource, Dialogs.NO_ACTION);
    }

    public void handleResourceError(Resource<?> resource, Runnable action) {
        if (Resource.isLoading(resource)) {
            return;
        }

        // An unauthorized result leads to the sign-out dialog rather than a snackbar; other errors
        // show an indefinite snackbar with the resource's message, or the general error text when
        // that is empty.
        if (Resource.isUnauthorized(resource)) {
            showSignOutMessage();
        } else if (Resource.isError(resource)) {
            showMessage(!TextUtils.isEmpty(resource.getMessage()) ? resource.getMessage() : getString(R.string.error_general),
                    Snackbar.LENGTH_INDEFINITE, SnackbarEvent.Type.ERROR, view -> runAction(action, view));
        }
    }

    private void onBackStackChanged() {
        // Zero entries means a top-level tab is showing, so the bar is shown and enabled again;
        // any entry hides it.
        boolean topLevel = getSupportFragmentManager().getBackStackEntryCount() == 0;
        if (topLevel) {
            binding.bottomNavigation.setVisibility(View.VISIBLE);
            binding.bottomNavigation.setEnabled(true);

            if (pendingBackStackAction != null) {
                pendingBackStackAction.run();
            }
            // Closing the licensing screen is what finally lets initialisation finish after a
            // pending map installation.
            if (mapInstallPending) {
                AppLog.debug(TAG, "onBackStackChanged: finishInitialisation");
                mapInstallPending = false;
                finishInitialisation();
            }
        } else {
            binding.bottomNavigation.setVisibility(View.GONE);
        }
        pendingBackStackAction = null;
    }

    private void showDashboardSheet() {
        AppLog.debug(TAG, "onDashboardModeSet: show bottom sheet");
        binding.dashboardSheet.setVisibility(View.VISIBLE);
    }

    private void disableNavigation() {
        binding.bottomNavigation.setEnabled(false);
    }

    private void onLoggingStatusChange(boolean loggedIn) {
        AppLog.debug(TAG, "onLoggingStatusChange: " + loggedIn);
        this.loggedIn = loggedIn;
        // A false value shows the signed-out dialog unless the user started the sign-out.
        if (!loggedIn) {
            showSignOutMessage();
        }
    }

    private void onLocationChanged(Location location) {
        // Null and mock-provider fixes never trigger a settings check.
        if (location == null) {
            return;
        }

        if (location.isFromMockProvider()) {
            return;
        }

        if (locationRequest == null) {
            locationRequest = LocationSettingsHelper.checkLocationSettings(this);
            locationRequest.observe(this, this::onLocationRequestCompleted);
        }
    }

    private void onLocationRequestCompleted(ResolvableApiException resolution) {
        AppLog.debug(TAG, "onLocationRequestCompleted: has issue " + (resolution != null));
        // A resolvable problem opens the system resolution, whose answer returns to
        // onActivityResult under 9801; with no resolution, LocationErrorHandler is called instead.
        if (resolution != null) {
            try {
                resolution.startResolutionForResult(this, 9801);
            } catch (IntentSender.SendIntentException e) {
                AppLog.error(TAG, "onLocationRequestCompleted: exception when launching resolution", e);
            }
        } else {
            LocationErrorHandler.handleLocationUnavailable(this);
        }
        // The observer is removed and the field cleared, so the next location update starts a new
        // check.
        locationRequest.removeObservers(this);
        locationRequest = null;
    }

    private void popFragmentBackStack() {
        // Does nothing until a tab fragment has been set.
        if (currentFragment != null) {
            getSupportFragmentManager().Z0(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    private void returnToLaunch() {
        startActivity(new Intent(this, LaunchActivity.class));
        finish();
    }

    public void resetToDashboard() {
        // 0 matches no menu item id, so the dashboard is built again even if it is already the
        // selected tab.
        selectedTab = 0;
        selectTab(R.id.item_dashboard);
    }

    private void openMileageReport(boolean imperialEnabled, long end, long start) {
        AppContainer.getInstance().trackEvent(AnalyticsEvents.MILEAGE_REPORT_OPENED);
        MileageReportFragment fragment = MileageReportFragment.newInstance(imperialEnabled, end, start);
        showFragment(fragment);
    }
}
