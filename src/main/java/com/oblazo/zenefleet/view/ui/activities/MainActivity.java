/*
 * Runs the app's main screen: a bottom navigation bar whose tabs swap fragments into one
 * container, plus warning banners, a loading overlay and dialogs. Startup goes through LiveData
 * from HomeViewModel. startObserving reads the onboarding state once, and a complete state then
 * waits for the install status. finishInitialisation then attaches the long-lived observers, and
 * the first app mode inflates the menu, installs TabSelectionListener and only then handles the
 * launch intent. Deep links and notification taps end in a tab selection, a pushed child fragment
 * or a dialog. Fields such as pendingDay and showRewards carry a value into the next tab shown and
 * are reset once used.
 */
package com.oblazo.zenefleet.view.ui.activities;

import android.content.Context;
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
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.oblazo.zenefleet.controller.ControllerMode;
import com.oblazo.zenefleet.driving.location.LocationUpdater;
import com.oblazo.zenefleet.feature.licensing.InstallationStatus;
import com.oblazo.zenefleet.feature.licensing.MapInstallFragment;
import com.oblazo.zenefleet.feature.onboarding.activities.AuthenticationActivity;
import com.oblazo.zenefleet.feature.onboarding.activities.FiveKeysLockedOutActivity;
import com.oblazo.zenefleet.feature.onboarding.activities.OnBoardingActivity;
import com.oblazo.zenefleet.feature.sync.NotificationSyncJob;
import com.oblazo.zenefleet.model.Collection;
import com.oblazo.zenefleet.model.NotificationWidgetItem;
import com.oblazo.zenefleet.model.Trophy;
import com.oblazo.zenefleet.model.TrophyData;
import com.oblazo.zenefleet.model.UserProperties;
import com.oblazo.zenefleet.model.server.GeoTabAuthPayload;
import com.oblazo.zenefleet.model.server.Leaderboard;
import com.oblazo.zenefleet.model.server.LeaderboardResponse;
import com.oblazo.zenefleet.view.dashboard.CoachFragment;
import com.oblazo.zenefleet.view.dashboard.DashboardTile;
import com.oblazo.zenefleet.view.dashboard.FiveKeysInviteFragment;
import com.oblazo.zenefleet.view.dashboard.MiscBoxActivity;
import com.oblazo.zenefleet.view.dashboard.RewardsFragment;
import com.oblazo.zenefleet.view.legacy.ui.activities.BaseActivity;
import com.oblazo.zenefleet.view.legacy.ui.activities.LaunchActivity;
import com.oblazo.zenefleet.view.trips.AddOdometerReadingFragment;
import com.oblazo.zenefleet.view.trips.BarcodeScannerFragment;
import com.oblazo.zenefleet.view.trips.TripsFragment;

import ci.AnalyticsEvents;
import app.LocationSettings;
import app.AppSession;
import app.databinding.BottomNavBinding;
import app.webview.DeepLinkResolver;
import dialog.ConfirmationDialog;
import app.leaderboard.LeaderboardDialogs;
import app.leaderboard.LeaderboardIntroPrefs;
import app.mileage.MileageReportFragment;
import app.notifications.NotificationCategory;
import app.notifications.NotificationsFragment;
import onboarding.OnboardingManager;
import dashboard2.DashboardFragment;
import app.power.BackgroundRestrictions;
import app.profile.AutoClassificationFragment;
import app.profile.DriverDocumentsFragment;
import app.profile.ProfileDetailsFragment;
import app.profile.ProfileSummaryFragment;
import app.profile.ProfileVehicleFragment;
import app.profile.TrainingFragment;
import app.screens.BaseFragment;
import app.screens.SaveableFragment;
import snackbar.SnackbarHelper;
import app.trophies.TrophyCabinetFragment;
import app.model.TrophyProgressFragment;
import app.util.AppLog;
import app.util.Resource;
import app.viewmodel2.HomeViewModel;
import app.walkthrough.WalkthroughManager;
import ui.web.BaseWebFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class MainActivity extends BaseActivity  {

    private static final String TAG = AppLog.tagFor(MainActivity.class);

    /**
     * Bundle key for selectedItem; written in onSaveInstanceState and read back in onCreate, with
     * the dashboard id as the default.
     */
    private static final String SELECTED_ITEM = "SELECTED_ITEM";

    private BottomNavBinding binding;

    private HomeViewModel viewModel;

    /**
     * Mirrors the view model's signed-in LiveData through onLoggingStatusChange. It starts false,
     * so onPermissionGrantChanged shows no permission banner until a signed-in value has arrived.
     */
    private boolean loggedIn = false;

    /**
     * Last item id acted on by TabSelectionListener. It is kept apart from the bar's own selection
     * so that picking the same id again takes the refresh path instead of rebuilding the tab.
     */
    private int selectedItem;

    /**
     * Set by performSignOut before the view model signs out. showSignOutMessage then skips its
     * "signed out" dialog, so a sign-out started here does not also trigger that dialog when the
     * signed-in LiveData turns false.
     */
    private boolean signingOut;

    private MutableLiveData<SnackbarHelper> snackbarMessages;

    /**
     * One-shot flag set by a REWARDS link. showTab copies it into the dashboard's SHOW_REWARDS
     * argument and clears it, unless the invite dialog is due, in which case it waits for a later
     * dashboard show.
     */
    private boolean showRewards;

    /**
     * Last mode received from getAppMode, null until the first value. It picks the menu on first
     * arrival and the performance tag in getPerformanceTag.
     */
    private ControllerMode dashboardMode;

    /**
     * Login request started from a deep link. While it is non-null, a repeated link starts no
     * second request; onGeoTabLoginResult sets it back to null.
     */
    LiveData<Resource<Void>> geoTabLoginData;

    /**
     * Fragment last placed in the container by showTab. It is used for the unsaved-changes check
     * and the re-select refresh, and while it is null clearBackStack does nothing.
     */
    private Fragment currentFragment;

    /**
     * Created once, when the first app mode arrives. Being non-null means the menu is already
     * inflated, so later mode changes neither rebuild the menu nor handle the intent again.
     */
    private TabSelectionListener tabSelectionListener;

    /**
     * While true, onWindowFocusChanged returns at once: it neither toggles the loading overlay nor
     * calls through to super.
     */
    private boolean windowFocusLocked;

    /**
     * Run by onBackStackChanged when the back stack becomes empty, then cleared on every back
     * stack change, whether the stack emptied or not.
     */
    private Runnable pendingAction;

    /**
     * Location settings check in progress. It stays non-null until onLocationRequestCompleted, so
     * further location fixes do not start more checks.
     */
    private LiveData<ResolvableApiException> locationUpdates;

    /**
     * True while MapInstallFragment is on screen. finishInitialisation is then put off until the
     * back stack empties, and checkMapInstallation ignores new status values.
     */
    private boolean mapInstallPending;

    /**
     * True once finishInitialisation has attached its observers.
     */
    private boolean initialisationFinished;

    /**
     * Day handed to the trips tab as SHOW_DAY and reset to 0 as it is read. A TRIP link sets it,
     * and a payload that is not a Long gives 0.
     */
    private long pendingDay;


    /**
     * Turns bottom bar selections into fragment swaps. Each item id maps to a tag, an existing
     * fragment with that tag is reused, and the container is replaced with a fade.
     */
    private class TabSelectionListener implements BottomNavigationView.OnNavigationItemSelectedListener {

        /**
         * Gives null for any tag other than PERFORMANCE_TAG. An existing dashboard is refreshed
         * and told setup is complete instead of being recreated, so its state survives the tab
         * switch.
         */
        private Fragment findOrCreatePerformanceFragment(FragmentManager fm, String tag) {

            Fragment fragment = null;

            if ("PERFORMANCE_TAG".equals(tag)) {
                fragment = fm.findFragmentByTag(tag);

                if (fragment == null) {
                    fragment = new DashboardFragment();
                } else {
                    DashboardFragment dashboard = (DashboardFragment)fragment;
                    dashboard.refreshView();
                    dashboard.onSetupComplete();
                }
            }
            return fragment;
        }

        /**
         * Only the PERFORMANCE, BENCHMARKING and HOLDING modes map to the dashboard tag; any other
         * mode, or a null mode, gives null.
         */
        private String getPerformanceTag() {
            if (dashboardMode != null) {
                switch (dashboardMode) {
                    case PERFORMANCE:
                    case BENCHMARKING:
                    case HOLDING:
                        return "PERFORMANCE_TAG";
                }
            }

            return null;
        }

        /**
         * Gives true only when the current fragment is the profile details or vehicle editor and
         * its checkForUnsavedChanges(newItemId) returns true. The caller then drops the selection.
         * Any other fragment, or null, gives false and the switch goes ahead.
         */
        private boolean canHandleTabSelection(Fragment currentFragment, int newItemId) {
            boolean canHandleTabSelection = false;
            if (currentFragment instanceof ProfileDetailsFragment ||
                    currentFragment instanceof ProfileVehicleFragment) {
                canHandleTabSelection = ((SaveableFragment)currentFragment).checkForUnsavedChanges(newItemId);
            }

            return canHandleTabSelection;
        }

        /**
         * Finds or builds the fragment for itemId, fills its arguments, and replaces the container
         * with it. The commit is asynchronous, so currentFragment points at the new fragment
         * before the transaction has run.
         */
        private void showTab(int itemId) {

            final FragmentManager fm = getSupportFragmentManager();

            String tag = null;
            Fragment fragment = null;

            if (itemId == com.oblazo.zenefleet.R.id.item_journeys) {
                tag = "TRIP_TAG";
                fragment = fm.findFragmentByTag(tag);

                if (fragment == null) {
                    fragment = new TripsFragment();
                }

                // Arguments are rebuilt on every visit and pendingDay is used up. For example, a
                // TRIP link with day D gives SHOW_DAY D once, and the next visit to the tab gets
                // 0.
                Bundle args = new Bundle();
                args.putLong("SHOW_DAY", pendingDay);
                pendingDay = 0;

                fragment.setArguments(args);

            } else if (itemId == com.oblazo.zenefleet.R.id.item_elearning) {
                tag = "ELEARNING_TAG";
                fragment = fm.findFragmentByTag(tag);

                if (fragment == null) {
                    fragment = TrainingFragment.newInstance();
                }
            } else if (itemId == com.oblazo.zenefleet.R.id.item_driver_compliance) {
                tag = "COMPLIANCE_TAG";
                fragment = fm.findFragmentByTag(tag);

                if (fragment == null) {
                    fragment = DriverDocumentsFragment.newInstance();
                }

            } else if (itemId == com.oblazo.zenefleet.R.id.item_profile) {
                tag = "PROFILE_TAG";
                fragment = fm.findFragmentByTag(tag);

                if (fragment == null) {
                    fragment = new ProfileSummaryFragment();
                }

            } else if (itemId == com.oblazo.zenefleet.R.id.item_notifications) {
                tag = "NOTIFICATIONS_TAG";
                fragment = fm.findFragmentByTag(tag);

                if (fragment == null) {
                    fragment = new NotificationsFragment();
                } else {
                    ((BaseFragment)fragment).onSetupComplete();
                }

            } else if (itemId == com.oblazo.zenefleet.R.id.item_trophies) {
                tag = "TROPHY_TAG";
                fragment = fm.findFragmentByTag(tag);

                if (fragment == null) {
                    fragment = new TrophyCabinetFragment();
                } else {
                    ((BaseFragment)fragment).onSetupComplete();
                }

            } else {
                // This branch covers the dashboard item and any id not matched above, using the
                // tag chosen by the current mode.
                tag = getPerformanceTag();
                fragment = findOrCreatePerformanceFragment(fm, tag);

                // When the invite is due, the invite dialog is shown instead of setting arguments.
                // showRewards is then left set for the next dashboard show.
                if (AppSession.getInstance().isFiveKeysInviteDue()) {
                    showTripDialog();

                } else {
                    Bundle args = new Bundle();
                    args.putBoolean("SHOW_REWARDS", showRewards);
                    showRewards = false;
                    fragment.setArguments(args);
                }

            }

            if (fragment instanceof BaseFragment) {
                ((BaseFragment)fragment).setAnimated(true);
            }

            currentFragment = fragment;

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().
                    setCustomAnimations(com.oblazo.zenefleet.R.animator.fade_in, com.oblazo.zenefleet.R.animator.fade_out);

            // An instance already registered under the tag keeps that tag. A new instance is
            // registered under the tag, so findFragmentByTag returns it on later visits.
            if (fm.findFragmentByTag(tag) != null) {
                transaction.replace(com.oblazo.zenefleet.R.id.container, fragment);
            } else {
                transaction.replace(com.oblazo.zenefleet.R.id.container, fragment, tag);
            }

            currentFragment = fragment;

            transaction.commit();
        }

        /**
         * Ids not matched below, such as the dashboard, e-learning and compliance items, log
         * TAB_DASHBOARD.
         */
        private void logTabEvent(int itemId) {

            String eventAction = AnalyticsEvents.TAB_DASHBOARD;

            if (itemId == com.oblazo.zenefleet.R.id.item_journeys)
                eventAction = AnalyticsEvents.TAB_JOURNEYS;
            else if (itemId == com.oblazo.zenefleet.R.id.item_profile)
                eventAction = AnalyticsEvents.TAB_PROFILE;
            else if (itemId == com.oblazo.zenefleet.R.id.item_notifications)
                eventAction = AnalyticsEvents.TAB_PROFILE;
            else if (itemId == com.oblazo.zenefleet.R.id.item_trophies)
                eventAction = AnalyticsEvents.TAB_TROPHIES;

            AppSession.getInstance().trackEvent(eventAction);
        }

        /**
         * Returns true only when a different tab is actually shown. Returning false leaves the
         * bar's highlighted item unchanged, which is what happens when an editor reports unsaved
         * changes. Picking the tab that is already current only refreshes a dashboard.
         */
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            if (canHandleTabSelection(currentFragment, item.getItemId()) == false) {
                int itemId = item.getItemId();

                if (selectedItem != itemId) {
                    logTabEvent(itemId);

                    // selectedItem is updated before showTab runs. A repeated selection of this id
                    // while the fragment is still loading therefore takes the re-select branch.
                    selectedItem = itemId;

                    dismissSnackbar();

                    // Any walkthrough from the previous tab is dismissed before its fragment is
                    // replaced.
                    WalkthroughManager.Companion.dismissInProgress(getSupportFragmentManager());

                    showTab(itemId);

                    return true;

                } else {
                    if (currentFragment instanceof DashboardFragment) {
                        ((DashboardFragment)currentFragment).refreshView();
                    } else {
                        boolean isTraining = currentFragment instanceof TrainingFragment;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Sets the number only when it is positive. A count of 3 shows "3", while 0 or less hides the
     * badge and leaves the old number invisible.
     */
    private static void updateBadge(BadgeDrawable badgeDrawable, Integer value) {
        if (value > 0) {
            badgeDrawable.setNumber(value);
        }

        badgeDrawable.setVisible(value > 0);
    }

    private void openAppUpdate() {
        startActivity(viewModel.getUpdateIntent());
    }

    /**
     * Posted from onDashboardModeChanged onto the bottom sheet's message queue, so it runs after
     * the current layout pass.
     */
    private void showBottomSheet() {

        AppLog.logIfInitialized(TAG, "onDashboardModeSet: show bottom sheet");

        binding.bottomSheet.setVisibility(View.VISIBLE);
    }

    /**
     * Removes every observer this activity holds on the settings LiveData before pushing the
     * coach. Later settings emissions therefore do not push it again.
     */
    private void showCoachForLocale(String locale) {
        viewModel.getSettingsLiveData().removeObservers(this);
        showFragment(CoachFragment.newInstanceWithLocale(locale));
    }

    /**
     * Adapts a Runnable to a click callback; the clicked view is not used.
     */
    private static void runAction(Runnable cta, View view) {
        cta.run();
    }

    /**
     * Disabled whenever a child fragment is pushed; onBackStackChanged enables the bar again once
     * the stack is empty.
     */
    private void disableNavigation() {
        binding.bottomNavigation.setEnabled(false);
    }

    /**
     * The dialog's starting-position flag comes from the list size: two or more leaderboards give
     * true, one gives false. It returns null to satisfy the Kotlin Unit callback.
     */
    private Unit onLeaderboardIntroClosed(ArrayList leaderboards, Boolean isTeam, Boolean hasStartingPosition) {
        showLeaderboardDialog(leaderboards, isTeam, leaderboards.size() > 1);
        return null;
    }

    /**
     * One-shot handler: removes its observers on the first value. Personal notification types read
     * the user list and team types read the group list, while any other type does nothing. A null
     * or empty list opens the trophies tab instead. Otherwise only leaderboards whose id equals
     * itemId go to the intro; for boards a and b with itemId "b", the intro gets just [b].
     */
    private void onLeaderboardsLoaded(LiveData liveData, String notificationType, String itemId, Resource result) {
        liveData.removeObservers(this);

        if (Resource.isOk(result)) {

            String[] personalLeaderboards = {"driverLeaderboardStarted", "driverLeaderboardWin", "driverLeaderboardRunnerUp", "driverLeaderboardRunnerOther"};
            boolean isPersonalLeaderboards = Arrays.asList(personalLeaderboards).contains(notificationType);

            String[] teamLeaderboards = {"teamLeaderboardStarted", "teamLeaderboardWin", "teamLeaderboardRunnerUp", "teamLeaderboardRunnerOther"};
            boolean isTeamLeaderboards = Arrays.asList(teamLeaderboards).contains(notificationType);

            if (!isPersonalLeaderboards && !isTeamLeaderboards) return;

            ArrayList<Leaderboard> leaderboards;

            if (isPersonalLeaderboards) {
                leaderboards = ((LeaderboardResponse) result.getData()).getUser();
            } else {
                leaderboards = ((LeaderboardResponse) result.getData()).getGroup();
            }

            if (leaderboards == null || leaderboards.isEmpty()) {
                showTrophiesTab();
            } else {
                ArrayList<Leaderboard> filteredLeaderboards = new ArrayList<>();
                for(Leaderboard leaderboard: leaderboards) {
                    if (leaderboard.getId().equals(itemId)) {
                        filteredLeaderboards.add(leaderboard);
                    }
                }
                showLeaderboardIntro(filteredLeaderboards, isTeamLeaderboards, AppSession.getInstance().getUserProperties().getUserId());
            }
        } else if (Resource.isError(result)) {
            handleError(result);
        }
    }

    /**
     * One-shot handler that picks the first trophy whose key equals itemId. With no match it
     * returns without a dialog. newWin is false, so the viewed event is TROPHY_VIEWED.
     */
    private void onTrophiesLoaded(LiveData liveData, String itemId, Resource result) {
        liveData.removeObservers(this);

        if (Resource.isOk(result)) {

            List<Trophy> trophyList = ((TrophyData) result.getData()).getTrophies();
            Collection[] collections = ((TrophyData) result.getData()).getCollections();

            Trophy trophy = null;
            for (Trophy item : trophyList) {
                if (item.getKey().equals(itemId)) {
                    trophy = item;
                    break;
                }
            }

            if (trophy == null) return;

            Collection collection = viewModel.findCollection(collections, trophy);

            showTrophyDialog(false, trophy, collection, true, true, true);

        } else if (Resource.isError(result)) {
            handleError(result);
        }
    }

    private void onOptimisationActionClick(View view) {
        openOptimisationSettings();
    }

    private void onPermissionActionClick(View view) {
        openPermissionActivity();
    }

    private void onPrivacyActionClick(View view) {
        setPrivacyMode(false);
    }

    /**
     * The first onboarding state value is acted on once; the observer is removed before the
     * routing decision.
     */
    private void onOnboardingStateLoaded(LiveData liveData, OnboardingManager.OnboardingState state) {
        liveData.removeObservers(this);
        checkOnboardingStatus(state);
    }

    /**
     * On success it logs the new state and sets the privacy banner's visibility, then returns
     * without running nextAction. On error, or on the no-change case, nextAction still runs after
     * the snackbar. The banner's text and action are set only by showPrivacyWarning.
     */
    private void onPrivacyModeResult(boolean enabled, Runnable nextAction, Resource result) {
        if (Resource.isOk(result)) {

            Bundle extras = new Bundle();
            extras.putString(AnalyticsEvents.PARAM_PRIVACY_STATE, enabled ? "enabled" : "disabled");

            AppSession.getInstance().logEvent(AnalyticsEvents.PRIVACY_MODE_TOGGLED, extras);

            if (!enabled) {
                binding.privacyWarning.getRoot().setVisibility(View.GONE);
            } else {
                binding.privacyWarning.getRoot().setVisibility(View.VISIBLE);
            }
            return;
        } else if (Resource.isError(result)) {
            handleError(result);

        } else if (result != null && result.getStatus() == 0) {
            showSnackbar(getString(com.oblazo.zenefleet.R.string.snackbar_no_changes_made), Snackbar.LENGTH_SHORT);
        }

        if(nextAction != null) {
            nextAction.run();
        }
    }

    /**
     * enabled picks the won-and-viewed event over the plain viewed event; the trophy name goes in
     * as a parameter.
     */
    private void logTrophyViewed(boolean enabled, Trophy trophy) {
        Bundle params = new Bundle();
        params.putString(AnalyticsEvents.PARAM_TROPHY_NAME, trophy.getName());

        String event = enabled ? AnalyticsEvents.TROPHY_WON_VIEWED : AnalyticsEvents.TROPHY_VIEWED;
        AppSession.getInstance().logEvent(event, params);
    }

    /**
     * first marks a required update and second an optional one, and a null pair or null member
     * counts as false. A required update gets a dialog with only the update button. An optional
     * one, such as (false, true), also gets a Later button that does nothing, and its text is
     * better_version_available.
     */
    private void onAppUpdateChange(Pair<Boolean, Boolean> checks) {
        boolean requiresUpdate = (checks != null && Boolean.TRUE.equals(checks.first));
        boolean newVersionAvailable = (checks != null && Boolean.TRUE.equals(checks.second));

        if (requiresUpdate || newVersionAvailable) {
            AppLog.logIfInitialized(TAG, "onAppUpdateChange: Required update detected. Informing user.");

            AppSession.getInstance().trackEvent(AnalyticsEvents.APP_UPDATE_PROMPT);

            String title = getString(requiresUpdate ?
                    com.oblazo.zenefleet.R.string.new_version_available :
                    com.oblazo.zenefleet.R.string.new_version_available);

            String message = getString(requiresUpdate ?
                    com.oblazo.zenefleet.R.string.required_version_available :
                    com.oblazo.zenefleet.R.string.better_version_available);

            String positive = getString(com.oblazo.zenefleet.R.string.update_now);

            if(requiresUpdate) {

                ConfirmationDialog.newInstance(title, message, positive,
                        () -> openAppUpdate()).
                        show(getSupportFragmentManager(), null);
            } else {

                ConfirmationDialog.newInstanceWithNegative(title, message, positive,
                        () -> openAppUpdate(),
                        getString(com.oblazo.zenefleet.R.string.later),
                        ConfirmationDialog.NO_ACTION).show(getSupportFragmentManager(), null);

            }
        }
    }

    /**
     * An empty back stack shows and enables the bar again, undoing disableNavigation and
     * hideNavigation. It then runs pendingAction and resumes the initialisation put off for a map
     * install. A non-empty stack hides the bar.
     */
    private void onBackStackChanged() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {

            binding.bottomNavigation.setVisibility(View.VISIBLE);
            binding.bottomNavigation.setEnabled(true);

            if (pendingAction != null) {
                pendingAction.run();
            }

            if (mapInstallPending) {
                AppLog.logIfInitialized(TAG, "onBackStackChanged: finishInitialisation");
                // The flag is cleared before finishInitialisation so that checkMapInstallation no
                // longer treats an install as in progress.
                mapInstallPending = false;
                finishInitialisation();
            }

        } else {
            binding.bottomNavigation.setVisibility(View.GONE);
        }

        pendingAction = null;
    }

    /**
     * Clears the intent's data so that a later handleIntent(getIntent()) does not send the same
     * link again. Status 1 continues to onboarding; any other status signs out and opens
     * authentication. Nulling the field allows a later link to start a new request.
     */
    private void onGeoTabLoginResult(Resource<Void> result) {
        geoTabLoginData.removeObservers(this);

        Intent intent = getIntent();
        intent.setData(null);
        setIntent(intent);

        geoTabLoginData = null;

        if (result.getStatus() == 1) {
            AppLog.logIfInitialized(TAG, "GeoTab Session logged in successfully");
            startActivity(new Intent(this, OnBoardingActivity.class).setAction("ON_BOARDING"));
        } else {
            AppLog.logInfo(TAG, "GeoTab Session result failed signing out and moving back to auth");
            signOut();
            startActivity(new Intent(this, AuthenticationActivity.class));
        }
    }

    /**
     * A non-null resolution opens the system settings dialog with request code 9801, whose result
     * arrives in onActivityResult. A null one means the settings already suffice, so tracking
     * starts. The field is cleared afterwards so a later location fix can start a new check.
     */
    private void onLocationRequestCompleted(ResolvableApiException resolution) {
        AppLog.logIfInitialized(TAG, "onLocationRequestCompleted: has issue " + (resolution != null));

        if (resolution != null) {
            try {
                resolution.startResolutionForResult(this, 9801);
            } catch (IntentSender.SendIntentException e) {
                AppLog.logException(TAG, "onLocationRequestCompleted: exception when launching resolution", e);
            }
        } else {
            AppSession.getInstance().startLocationTracking();
        }

        locationUpdates.removeObservers(this);
        locationUpdates = null;
    }

    private void onLoggingStatusChange(boolean isLoggedIn) {

        AppLog.logIfInitialized(TAG, "onLoggingStatusChange: " + isLoggedIn);

        loggedIn = isLoggedIn;

        // Only a sign-out value shows the dialog; showSignOutMessage itself skips it while this
        // activity is signing out.
        if (!isLoggedIn) {
            showSignOutMessage();
        }
    }

    /**
     * Pops one back stack entry for each visible scanner that already holds camera permission. It
     * is called from onPause, so the scanner does not remain open when the screen returns.
     */
    private void closeScanner(FragmentManager fm) {

        List<Fragment> fragments = fm.getFragments();

        for (Fragment fragment : fragments) {
            if (fragment instanceof BarcodeScannerFragment
                    && fragment.isVisible()
                    && ((BarcodeScannerFragment) fragment).isPermissionGranted()) {
                fm.popBackStack();
            }
        }

    }

    // Signs hardware GeoTab drivers out once their drive session has been idle too long
    private void checkSessionTimeout() {
        UserProperties userProperties = AppSession.getInstance().getUserProperties();

        if (userProperties == null) return;
        final Boolean isHardware = userProperties.isHardwareAppType();
        final Boolean isGeotab = Objects.equals(userProperties.getVendor().toLowerCase(), "geotab");
        final Long duration = AppSession.getInstance().getParameters().getHwGeoTabDriveSessionTimeout();
        if (isHardware && isGeotab && duration != null) {

            // With no saved interaction (0), the elapsed time counts as zero, so the first resume
            // never times out.
            long lastInteraction = getLastInteraction();
            final Date currentTime = new Date();
            if (lastInteraction == 0) {
                lastInteraction = currentTime.getTime();
            }
            // The timeout is in seconds and the elapsed milliseconds are divided down with integer
            // division. With a timeout of 600 and a last interaction 660 s ago, 660 > 600 signs
            // out, while 600.9 s truncates to 600 and does not.
            if ((currentTime.getTime() - lastInteraction) / 1000 > duration) {
                setMustLogin();
                clearLastInteraction();
                signOut();
            }
        }
    }

    /**
     * The install fragment is shown once, for an "other" status that is not running in the
     * background. Any other status finishes initialisation at once, unless an install screen is
     * already up; in that case onBackStackChanged finishes it later.
     */
    private void checkMapInstallation(InstallationStatus status) {
        AppLog.logIfInitialized(TAG, "checkMapInstallation: " + status);

        if (!mapInstallPending && InstallationStatus.isOtherStatus(status) && !status.background) {
            mapInstallPending = true;
            showFragment(MapInstallFragment.newInstance());
        } else if (!mapInstallPending) { //We can finalize initialisations
            finishInitialisation();
        }
    }

    /**
     * When the instant sync job cannot be scheduled, the view model syncs directly instead.
     */
    private void syncNotifications() {
        if (!NotificationSyncJob.scheduleInstant()) {
            viewModel.syncNotifications();
        }
    }

    /**
     * A null state is treated as logged out. A complete state waits for the install status. For
     * any other state, an intent link using the app's own scheme is left to deep-link handling and
     * this activity stays open. Otherwise the user goes to authentication when logged out, or to
     * onboarding for any other state, and this activity finishes.
     */
    private void checkOnboardingStatus(OnboardingManager.OnboardingState state) {
        if (state == null) {
            state = OnboardingManager.OnboardingState.LOGGED_OUT;
        }

        if (OnboardingManager.OnboardingState.COMPLETE.equals(state)) {
            viewModel.getInstallStatus().observe(this, this::checkMapInstallation);
        } else {

            if (getIntent() != null && getIntent().getData() != null
                    && getIntent().getData().getScheme() != null &&
                    getIntent().getData().getScheme().equals(getApplicationContext().getString(com.oblazo.zenefleet.R.string.app_schema))) {

                AppLog.logIfInitialized(TAG, "checkOnBoardingStatus deeplink happening let the deep linker handle it");
                return;
            }

            AppLog.logIfInitialized(TAG, "checkOnBoardingStatus onBoarding need to restart " + state);

            if (OnboardingManager.OnboardingState.LOGGED_OUT.equals(state)) {
                startActivity(new Intent(this, AuthenticationActivity.class));
            } else {
                startActivity(new Intent(this, OnBoardingActivity.class).setAction("ON_BOARDING"));
            }

            finish();
        }
    }

    /**
     * With a null name and POP_BACK_STACK_INCLUSIVE, every back stack entry is popped.
     * This is skipped before any tab has been shown.
     */
    private void clearBackStack() {
        if (currentFragment != null) {
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    private void returnToLaunch() {
        startActivity(new Intent(this, LaunchActivity.class));
        finish();
    }

    /**
     * Title and description are joined with a blank line between them into one banner message.
     */
    private void showOptimisationWarning() {
        AppLog.logIfInitialized(TAG, "showOptimisationWarning");

        binding.optimisationWarning.getRoot().setVisibility(View.VISIBLE);
        binding.optimisationWarning.getRoot().setBackgroundColor(ContextCompat.getColor(this, com.oblazo.zenefleet.R.color.brightmile_snackbar_error));

        String strNotificationTitle = getApplicationContext().getString(com.oblazo.zenefleet.R.string.notification_device_optimisation_title);
        String strNotificationDescription = getApplicationContext().getString(com.oblazo.zenefleet.R.string.notification_device_optimisation_description);
        String strNotificationAll = strNotificationTitle + "\n\n" + strNotificationDescription;


        binding.optimisationWarning.message.setText(strNotificationAll);
        binding.optimisationWarning.action.setText(com.oblazo.zenefleet.R.string.missing_permissions_action);
        binding.optimisationWarning.action.setOnClickListener(this::onOptimisationActionClick);
    }

    private void showPermissionWarning() {
        AppLog.logIfInitialized(TAG, "showPermissionWarning");

        binding.permissionWarning.getRoot().setVisibility(View.VISIBLE);
        binding.permissionWarning.getRoot().setBackgroundColor(ContextCompat.getColor(this, com.oblazo.zenefleet.R.color.brightmile_snackbar_error));

        binding.permissionWarning.message.setText(com.oblazo.zenefleet.R.string.missing_permissions_text);
        binding.permissionWarning.action.setText(com.oblazo.zenefleet.R.string.missing_permissions_action);
        binding.permissionWarning.action.setOnClickListener(this::onPermissionActionClick);
    }

    /**
     * The permission banner is hidden so that only one banner shows at a time. hidePrivacyWarning
     * shows it again if permission is still missing.
     */
    private void showPrivacyWarning() {

        binding.privacyWarning.getRoot().setVisibility(View.VISIBLE);

        binding.privacyWarning.getRoot().setBackgroundColor(ContextCompat.getColor(this, com.oblazo.zenefleet.R.color.brightmile_snackbar_warning));
        binding.privacyWarning.message.setText(com.oblazo.zenefleet.R.string.snackbar_text_privacy_mode_turned_on);
        binding.privacyWarning.action.setText(com.oblazo.zenefleet.R.string.snackbar_action_turn_off_privacy);
        binding.privacyWarning.action.setOnClickListener(this::onPrivacyActionClick);


        dismissPermissionWarning();

    }

    /**
     * The install-status observer is removed before the guard, so even a repeat call stops further
     * status callbacks. The guard attaches the long-lived observers once per activity instance.
     * App mode comes first because its first value builds the menu and handles the intent.
     */
    private void finishInitialisation() {

        AppLog.logIfInitialized(TAG, "finishInitialisation:");

        viewModel.getInstallStatus().removeObservers(this);

        if (initialisationFinished) return;
        initialisationFinished = true;

        viewModel.getAppMode().observe(this, this::onDashboardModeChanged);
        viewModel.isSignedIn().observe(this, this::onLoggingStatusChange);
        viewModel.getPrivateMode().observe(this, this::onPrivacyModeChanged);

        viewModel.getUpdateCheck().observe(this, this::onAppUpdateChange);
        viewModel.getNavigationTimes().observe(this, this::onPendingDayChanged);
    }

    /**
     * REWARDS and OVERVIEW both select the dashboard, and showRewards is true only for REWARDS. If
     * the dashboard is already the tracked selection, the listener only refreshes it, and the flag
     * waits for the next dashboard show.
     */
    private void handleLinkResult(DeepLinkResolver.LinkResult linkResult) {
        switch (linkResult.type) {
            case REWARDS:
            case OVERVIEW: {
                showRewards = (linkResult.type == DeepLinkResolver.LinkType.REWARDS);
                binding.bottomNavigation.setSelectedItemId(com.oblazo.zenefleet.R.id.item_dashboard);
                break;
            }

            case GEOTAB_LOGIN: {

                try {
                    AppLog.logIfInitialized(TAG, "GEO TAB Login Payload Received");
                    // The payload's string form is parsed as JSON into the auth payload. A parse
                    // or request failure is logged and the link is dropped.
                    GeoTabAuthPayload authPayload = new Gson().fromJson(linkResult.payload.toString(), GeoTabAuthPayload.class);
                    if (geoTabLoginData == null) {
                        geoTabLoginData = viewModel.geoTabAuth(authPayload);
                        geoTabLoginData.observe(this, this::onGeoTabLoginResult);
                    }
                } catch (Exception e) {
                    AppLog.logInfo(TAG, "GEO TAB Login Payload Exception: " + e.getMessage());
                }

                break;
            }

            case TRIP: {
                // Only a Long payload is taken as the day; anything else gives 0, and the journeys
                // tab then gets SHOW_DAY 0.
                pendingDay = (linkResult.payload instanceof Long) ?
                        (Long)linkResult.payload : 0;

                binding.bottomNavigation.setSelectedItemId(com.oblazo.zenefleet.R.id.item_journeys);
                break;
            }
        }

    }

    /**
     * signingOut is set before the observers are removed and the view model signs out, so no
     * "signed out" dialog appears on the way out. The reset path starts LaunchActivity with the
     * reset-password action and finishes.
     */
    private void performSignOut(boolean redirectToResetPassword) {

        signingOut = true;

        stopObserving();

        viewModel.signOut();

        if (redirectToResetPassword) {
            startActivity(new Intent(this, LaunchActivity.class).
                    setAction("com.oblazo.zenefleet.reset_password"));
            finish();
        } else {
            returnToLaunch();
        }
    }

    /**
     * The resolver's first value is handled once: a null result falls back to initialiseDisplay,
     * and a link result goes to handleLinkResult.
     */
    private void handleIntent(Intent intent) {

        LiveData itemLiveData = viewModel.getDeepLink(intent);
        itemLiveData.observe(this, (Observer<DeepLinkResolver.LinkResult>) linkResult -> onNavigationTarget(itemLiveData, intent, linkResult));

    }

    /**
     * Order of precedence: a switch-to-section action, then a deeplink extra, then the
     * notification-started flag, and otherwise the dashboard. A section action without a SECTION
     * extra also lands on the dashboard.
     */
    private void initialiseDisplay(Intent intent) {

        Runnable action = null;

        int selectedItemId = com.oblazo.zenefleet.R.id.item_dashboard;

        if ("com.oblazo.zenefleet.activity.main.switch_to_section".equals(intent.getAction())) {

            AppLog.logIfInitialized(TAG, "initialiseDisplay going to session");

            clearBackStack();

            selectedItemId = intent.getIntExtra("SECTION", com.oblazo.zenefleet.R.id.item_dashboard);

        } else if (intent.hasExtra("deeplink")) {

            clearBackStack();

            final Bundle extras = intent.getExtras();
            String deeplink = extras.getString("deeplink");

            if (deeplink != null) {


                switch (deeplink) {
                    // Map installation is picked up by the install-status flow, so no tab change
                    // is needed here.
                    case "map_installation":

                        AppLog.logIfInitialized(TAG, "initialiseDisplay: Nothing to do has map download process will be checked on OnStart");

                        break;

                    case "open_bright_coach":
                        AppLog.logIfInitialized(TAG, "initialiseDisplay: OPEN BRIGHT COACH");
                        showDashboardFragment();
                        break;

                    case "mileage_report":

                        AppLog.logIfInitialized(TAG, "initialiseDisplay showing mileage report");

                        final long id = extras.getLong("mileage_report_end");
                        final long start = extras.getLong("mileage_report_start");

                        // The mileage extras are removed so that the same intent, handled again
                        // later, does not reopen the report.
                        intent.removeExtra("deeplink");
                        intent.removeExtra("mileage_report_end");
                        intent.removeExtra("mileage_report_start");

                        final boolean imperial = AppSession.getInstance().getUserProperties().useImperialMeasure();
                        action = () -> openMileageReport(imperial, id, start);
                        break;

                    default:
                        break;
                }
            }
        } else if (intent.hasExtra("NOTIFICATION_STARTED_ACTIVITY") &&
                intent.getBooleanExtra("NOTIFICATION_STARTED_ACTIVITY", false)) {

            selectedItemId = com.oblazo.zenefleet.R.id.item_notifications;

        }

        binding.bottomNavigation.setSelectedItemId(selectedItemId);

        if (action != null) {
            AppLog.logIfInitialized(TAG, "initialiseDisplay: launch nextAction");
            // The report is posted to the main thread so it opens after the tab selection above
            // has been handled.
            AppSession.runOnMainThread(action);
        }
    }

    private void onNavigationTarget(LiveData liveData, Intent intent, DeepLinkResolver.LinkResult linkResult) {

        liveData.removeObservers(this);

        if (linkResult == null) {
            initialiseDisplay(intent);
        } else {
            handleLinkResult(linkResult);
        }

    }

    /**
     * The emitted value is not read. Any emission selects the journeys tab, which shows whatever
     * pendingDay currently holds.
     */
    private void onPendingDayChanged(Long day) {
        binding.bottomNavigation.setSelectedItemId(com.oblazo.zenefleet.R.id.item_journeys);
    }

    /**
     * Removes this activity's observers from each LiveData listed, skipping any that is null. It
     * returns at once when the view model has not yet been created.
     */
    private void stopObserving() {
        AppLog.logIfInitialized(TAG, "stopObserving");

        if (viewModel == null) return;

        LiveData liveData = viewModel.getAppMode();
        if (liveData != null) {
            liveData.removeObservers(this);
        }
        liveData = viewModel.getScore();
        if (liveData != null) {
            liveData.removeObservers(this);
        }
        liveData = viewModel.isDrivingRunning();
        if (liveData != null) {
            liveData.removeObservers(this);
        }
        liveData = viewModel.isSignedIn();
        if (liveData != null) {
            liveData.removeObservers(this);
        }
        liveData = viewModel.getPrivateMode();
        if (liveData != null) {
            liveData.removeObservers(this);
        }
        liveData = viewModel.getUpdateCheck();
        if (liveData != null) {
            liveData.removeObservers(this);
        }
        liveData = viewModel.getLastRefreshTime();
        if (liveData != null) {
            liveData.removeObservers(this);
        }
        liveData = viewModel.getLeaderboard();
        if (liveData != null) {
            liveData.removeObservers(this);
        }
        liveData = viewModel.getNavigationTimes();
        if (liveData != null) {
            liveData.removeObservers(this);
        }
        liveData = viewModel.getInstallStatus();
        if (liveData != null) {
            liveData.removeObservers(this);
        }
    }

    private void openMileageReport(boolean imperial, long id, long start) {
        AppSession.getInstance().trackEvent(AnalyticsEvents.MILEAGE_REPORT_OPENED);

        showFragment(MileageReportFragment.newDeeplinkInstance(imperial, id, start));
    }

    /**
     * Each call attaches a new observer to the LiveData returned by setPrivacyMode;
     * onPrivacyModeResult then receives every value it emits.
     */
    public void observePrivacyMode(boolean enabled, Runnable nextAction) {
        viewModel.setPrivacyMode(enabled).observe(this, result -> onPrivacyModeResult(enabled, nextAction, result));
    }

    /**
     * Returns early for the current item so the listener's re-select path, such as a dashboard
     * refresh, is not triggered.
     */
    public void selectNavItem(int menuId) {

        if(binding.bottomNavigation.getSelectedItemId()== menuId) return;

        binding.bottomNavigation.setSelectedItemId(menuId);
    }

    /**
     * The notifications item's badge follows the view model's count through updateBadge.
     */
    public void observeNotificationBadge() {
        BadgeDrawable badgeDrawable = binding.bottomNavigation.getOrCreateBadge(com.oblazo.zenefleet.R.id.item_notifications);

        viewModel.getScore().observe(this, count -> updateBadge(badgeDrawable, count));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow goes through the same fragment-aware back handling as the back key.
        onBackPressed();
        return true;
    }

    /**
     * Only the first distinct mode builds the menu; later ones just update dashboardMode, which
     * picks the dashboard tag. E_LEARNING removes the compliance item, while
     * E_LEARNING_WITH_DOCUMENTS keeps it. The e-learning tab is selected before the intent is
     * handled, so an intent may still move to another tab.
     */
    public void onDashboardModeChanged(ControllerMode mode) {

        if (mode != dashboardMode) {
            dashboardMode = mode;

            final boolean eLearningMode = (dashboardMode == ControllerMode.E_LEARNING ||
                    dashboardMode == ControllerMode.E_LEARNING_WITH_DOCUMENTS);

            if (tabSelectionListener == null) {
                Menu menu = binding.bottomNavigation.getMenu();

                if (eLearningMode) {

                    binding.bottomNavigation.inflateMenu(com.oblazo.zenefleet.R.menu.menu_e_learning);

                    if (dashboardMode == ControllerMode.E_LEARNING) {
                        menu.removeItem(com.oblazo.zenefleet.R.id.item_driver_compliance);
                    }

                } else {
                    binding.bottomNavigation.inflateMenu(com.oblazo.zenefleet.R.menu.menu_main);
                }

                tabSelectionListener = new TabSelectionListener();

                binding.bottomNavigation.setOnNavigationItemSelectedListener(tabSelectionListener);

                if (eLearningMode) {
                    binding.bottomNavigation.setSelectedItemId(com.oblazo.zenefleet.R.id.item_elearning);
                }

                // The intent is handled only once the listener is installed, so tab selections it
                // makes are acted on.
                handleIntent(getIntent());
            }
        }

        // The bottom sheet is revealed on any mode emission while it is hidden.
        if (binding.bottomSheet.getVisibility() != View.VISIBLE) {
            binding.bottomSheet.post(this::showBottomSheet);
        }
    }

    protected void onLocationChanged(final Location location) {
        // Null and mock-provider fixes are ignored. The first real fix starts the location
        // settings check.
        if (location == null) return;

        if (location.isFromMockProvider()) {
            return;
        }

        if (locationUpdates == null) {
            locationUpdates = LocationSettings.checkLocationSettings(this);
            locationUpdates.observe(this, resolution ->
                    onLocationRequestCompleted(resolution));
        }
    }

    public void handleError(Resource<?> result) {
        handleErrorWithRetry(result, ConfirmationDialog.NO_ACTION);
    }

    /**
     * An ok result does nothing and a signed-out result shows the sign-out dialog. An error shows
     * an indefinite snackbar with the server message, or a general message when that is empty, and
     * retryAction runs on tap. Any other state is ignored.
     */
    public void handleErrorWithRetry(Resource<?> result, Runnable retryAction) {
        if (Resource.isOk(result)) return;

        if (Resource.isSignedOut(result)) {

            showSignOutMessage();

        } else if (Resource.isError(result)) {

            final String message = !TextUtils.isEmpty(result.getMessage()) ?
                    result.getMessage() : getString(com.oblazo.zenefleet.R.string.error_general);

            showSnackbarWithAction(message, Snackbar.LENGTH_INDEFINITE,
                    SnackbarHelper.SnackbarType.ERROR,
                    view -> runAction(retryAction, view));
        }
    }

    public void onPrivacyModeChanged(boolean isPricePrivate) {
        if (isPricePrivate) {
            showPrivacyWarning();

        } else {
            hidePrivacyWarning();
        }
    }

    @Override
    protected void attachBaseContext(final Context newBase) {
        super.attachBaseContext(newBase);
    }

    /**
     * Opens onboarding with a deeplink extra that asks for its device optimisation step.
     */
    protected void openOptimisationSettings() {

        Intent intent = new Intent(this, OnBoardingActivity.class);
        intent.putExtra("deeplink", "device_optimisation");
        intent.setAction("ON_BOARDING");
        startActivity(intent);
    }

    public void setWindowFocusLocked(boolean locked) {
        windowFocusLocked = locked;
    }

    @Override
    public View getRootView() {
        return binding.coordinator;
    }

    public void showDashboardFragment() {

        // With locale support on, the coach waits for the first settings value, and
        // showCoachForLocale then stops observing.
        if(!AppSession.isCoachLocaleEnabled()) {
            showFragment(CoachFragment.newInstance());
        } else {
            viewModel.getSettingsLiveData().observe(this, this::showCoachForLocale);
        }
    }

    public void showMiscDashboard() {
        showFragment(RewardsFragment.newInstance());
    }

    /**
     * A null list is ignored. An IllegalStateException from the fragment manager is logged instead
     * of crashing.
     */
    public void showLeaderboardDialog(ArrayList<Leaderboard> leaderboards, Boolean isTeam, Boolean hasStartingPosition) {

        if (leaderboards != null) {
            try {
                LeaderboardDialogs.Companion.show(getSupportFragmentManager(), leaderboards, isTeam, hasStartingPosition);
            } catch (IllegalStateException e) {
                AppLog.logInfo(TAG, "Illegal state when getting fragment manager (view probably off the stack)");
            }
        }
    }

    @Override
    public void finish() {
        // The session is told this activity is finishing, and the close is logged, before the
        // activity actually finishes.
        AppSession.onMainActivityFinished();
        AppSession.getInstance().trackEvent(AnalyticsEvents.MAIN_CLOSED);

        super.finish();
    }

    public void showTripDialog() {
        AppSession.getInstance().trackEvent(AnalyticsEvents.FIVE_KEYS_INVITE);

        new FiveKeysInviteFragment()
                .show(getSupportFragmentManager(), FiveKeysInviteFragment.class.getName());
    }

    /**
     * When the intro closes, its callback opens the leaderboard dialog for the same list.
     */
    public void showLeaderboardIntro(ArrayList<Leaderboard> leaderboards, Boolean isTeam, String userId) {
        try {
            LeaderboardIntroPrefs.Companion.show(this, getSupportFragmentManager(),
                    userId, leaderboards, isTeam,
                    hasRaffleStartingPosition -> onLeaderboardIntroClosed(leaderboards,
                            isTeam, hasRaffleStartingPosition));
        } catch (IllegalStateException e) {
            AppLog.logInfo(TAG, "Illegal state when getting fragment manager (view probably off the stack)");
        }
    }

    @Override
    protected void onPermissionGrantChanged(boolean permissionGranted) {
        AppLog.logIfInitialized(TAG, "onPermissionChanges: " + permissionGranted);

        // A granted permission always hides the banner, while a missing one shows it only when
        // signed in.
        if (permissionGranted) {
            dismissPermissionWarning();
        } else if (loggedIn) {
            showPermissionWarning();
        }
    }

    public void checkOptimisationSettings() {

        // Hardware app types return before the check, leaving the optimisation banner as it was.
        if (AppSession.getAppType() == AppSession.AppType.HARDWARE) {
            return;
        }

        // The banner shows only when onboarding is complete and the system restricts background
        // work; otherwise it is dismissed.
        boolean showNotification = AppSession.getInstance().getOnboardingManager().getProgress().isComplete()
                && BackgroundRestrictions.isBackgroundRestricted(getApplicationContext());

        AppLog.logIfInitialized(TAG, "checkOptimisationSettings showing notification ??? " + showNotification);

        if (showNotification) {
            showOptimisationWarning();
        } else {
            dismissOptimisationWarning();
        }
    }

    protected void openMiscBox() {

        AppSession.getInstance().trackEvent(AnalyticsEvents.MISC_BOX_OPENED);

        final Intent intent = new Intent(this, MiscBoxActivity.class);
        intent.putExtra(MiscBoxActivity.Companion.getWidgetIdKey(), DashboardTile.MISC_BOX_1.name());
        startActivity(intent);
    }

    public void showNavigation() {
        binding.bottomNavigation.setVisibility(View.VISIBLE);
    }

    /**
     * A null type is ignored. Types are matched in order, and trophyWon loads the trophy data
     * first. A type not matched by any branch acts only for the LEADERBOARDS category, by loading
     * leaderboards.
     */
    public void handleNotificationClick(NotificationCategory notificationCategory, NotificationWidgetItem notification) {
        String itemId = notification.getItemId();
        String notificationType = notification.getNotificationType();

        if (notificationType == null) return;

        String[] rewardNotifications = {"newRaffleStarted", "raffleWin", "raffleRunnerUp", "raffleLose", "brightCoinEarnings"};
        boolean isRewardNotification = Arrays.asList(rewardNotifications).contains(notificationType);

        if (isRewardNotification) {
            /*Navigate to rewards page when rewards notification received*/
            showFragment(RewardsFragment.newInstance());
        } else if (notificationType.equals("setTripAutoClassification")) {
            /*Navigate to trip auto classification section*/
            showFragment(new AutoClassificationFragment());
        } else if (notificationType.equals("addVehicleDetails")) {
            /*Navigate to vehicle details section*/
            showFragment(new ProfileVehicleFragment());
        } else if (notificationType.equals("milageReportDue") || notificationType.equals("mileageReportSubmitted")) {
            /*Navigate to journeys page*/
            binding.bottomNavigation.setSelectedItemId(com.oblazo.zenefleet.R.id.item_journeys);
        } else if (notificationType.equals("newModuleAssigned") || notificationType.equals("pinionModuleAssigned")) {
            /*Navigate to dashboard*/
            showDashboardFragment();
        } else if (notificationType.equals("odometerReadingDue")) {
            /*Navigate to odometer reading record page*/
            showFragment(AddOdometerReadingFragment.newInstance());
        } else if (notificationType.equals("vehicleCheckDue")) {
            /*Navigate to vehicle check page*/
            openMiscBox();
        } else if (notificationType.equals("newAppVersion")) {
            /*New app version available - Prompt user to update app from notification tap*/
            startActivity(viewModel.getUpdateIntent());
        } else if (notificationType.equals("trophyWon")) {

            LiveData itemLiveData = viewModel.getTrophyData();
            itemLiveData.observe(this, (Observer<Resource>) result -> onTrophiesLoaded(itemLiveData, itemId, result));

        } else {
            if (notificationCategory == NotificationCategory.LEADERBOARDS) {

                LiveData itemLiveData = viewModel.getLeaderboard();
                itemLiveData.observe(this, (Observer<Resource>) result -> onLeaderboardsLoaded(itemLiveData, notificationType, itemId, result));

            }
        }
    }

    public void popBackStack() {
        getSupportFragmentManager().popBackStack();
    }

    public void showSignOutDialog() {

        // Hardware app types get their own confirmation text; confirming calls signOut.
        int dialogMessage = (AppSession.getAppType() == AppSession.AppType.HARDWARE) ? com.oblazo.zenefleet.R.string.hw_signout_message : com.oblazo.zenefleet.R.string.dialog_confirm_sign_out_message;

        ConfirmationDialog.newConfirmDialog(
                getString(com.oblazo.zenefleet.R.string.sign_out), getString(dialogMessage),
                this::signOut, ConfirmationDialog.NO_ACTION).show(getSupportFragmentManager(), null);
    }

    public void setLoadingVisible(boolean visible) {

        binding.loadingOverlay.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void dismissOptimisationWarning() {
        AppLog.logIfInitialized(TAG, "dismissOptimisationWarning");
        binding.optimisationWarning.getRoot().setVisibility(View.GONE);
    }

    public void dismissPermissionWarning() {
        AppLog.logIfInitialized(TAG, "dismissPermissionWarning");
        binding.permissionWarning.getRoot().setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode)
        {
            // 9801 is the request code passed in onLocationRequestCompleted. On success, if
            // low-energy Bluetooth is present but not usable, enabling it is requested next.
            case 9801:
                switch (resultCode) {
                    case RESULT_OK:

                        LocationSettingsStates request =
                                LocationSettingsStates.fromIntent(data);
                        AppLog.logIfInitialized(TAG, "onActivityResult: High accuracy location now enabled.");


                        if(request != null && request.isBlePresent() && !request.isBleUsable())
                        {
                            AppLog.logDisabled(TAG, "onActivityResult: Low energy bluetooth location enhancement available but not enabled.");
                            /*The user has enabled the required high accuracy location mode but has not yet enabled the low power bluetooth location enhancement*/
                            LocationSettings.requestBluetoothEnable(this);
                        }

                        break;

                    case RESULT_CANCELED:
                        AppLog.logInfo(TAG, "Request to enable high accuracy location has been rejected by the user");
                        break;
                }

                break;

            // Only logged here; no further action follows either result.
            case 9802:
                switch (resultCode) {
                    case RESULT_OK:
                        AppLog.logIfInitialized(TAG, "Low energy bluetooth location detection enhancement now enabled.");
                        break;

                    case RESULT_CANCELED:
                        AppLog.logDisabled(TAG, "Request to enable bluetooth location detection enhancement rejected by the user");
                        break;
                }

                break;
        }
    }

    /**
     * The first visible fragment in getFragments() order decides the outcome. A map install
     * screen, a BaseFragment or a BaseWebFragment may consume the press. Any other visible
     * fragment type, or a press that is not consumed, falls back to the default. An
     * IllegalStateException is logged instead of crashing.
     */
    @Override
    public void onBackPressed() {

        try {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();

            Fragment fragment = null;

            // Find the first visible fragment
            for (Fragment item : fragments) {
                if (item.isVisible()) {
                    fragment = item;
                    break;
                }
            }

            boolean handled = false;

            if (fragment != null) {
                if (fragment instanceof MapInstallFragment) {
                    handled = ((MapInstallFragment) fragment).handleBackPress();

                } else if (fragment instanceof BaseFragment) {
                    handled = ((BaseFragment) fragment).interceptBackPress();

                } else if (fragment instanceof BaseWebFragment) {
                    handled = ((BaseWebFragment) fragment).handleBackPress();

                } else {
                    super.onBackPressed();
                    return;
                }

            }

            if (!handled) {
                super.onBackPressed();
            }
        } catch (IllegalStateException e) {
            AppLog.logInfo(TAG, "Unable to process back button press. " + e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, com.oblazo.zenefleet.R.layout.activity_main);

        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);

        snackbarMessages = new MutableLiveData<>();

        // Restores the last tab id so the listener compares new selections against it after
        // recreation.
        if (savedInstanceState != null) {
            selectedItem = savedInstanceState.
                    getInt(SELECTED_ITEM, com.oblazo.zenefleet.R.id.item_dashboard);

            AppLog.logIfInitialized(TAG, "onCreate existing instance reloading the last tab " + selectedItem);
        }

        WalkthroughManager.Companion.setSessionShown(false);
        // Drives the bar's visibility, pendingAction and the deferred initialisation whenever
        // child fragments are pushed or popped.
        getSupportFragmentManager().addOnBackStackChangedListener(this::onBackStackChanged);

        setupStatusBar();

        observeNotificationBadge();

        startObserving();

        checkOptimisationSettings();

        // The locked-out screen is started on top; this activity stays alive beneath it.
        if (AppSession.getInstance().isFiveKeysLockedOut()) {
            AppSession.getInstance().trackEvent(AnalyticsEvents.FIVE_KEYS_LOCKED_OUT);
            startActivity(new Intent(this, FiveKeysLockedOutActivity.class));
        }
    }

    @Override
    protected void onDestroy() {

        AppLog.logIfInitialized(TAG, "onDestroy");

        stopObserving();

        // Clears every pending callback and message on the session's main handler, not only ones
        // posted from here.
        AppSession.getInstance().getMainHandler().removeCallbacksAndMessages(null);

        binding.background.setBackground(null);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is not called, so getIntent() keeps returning the earlier intent, which
        // onDashboardModeChanged reads.
        handleIntent(intent);
    }

    @Override
    protected void onPause() {
        AppLog.logIfInitialized(TAG, "onPause");

        // The overlay covers the content before pausing. The interaction time saved next is what
        // checkSessionTimeout measures from.
        binding.loadingOverlay.setVisibility(View.VISIBLE);

        super.onPause();

        saveLastInteraction();

        closeScanner(getSupportFragmentManager());
    }

    @Override
    public void onResume() {
        AppLog.logIfInitialized(TAG, "onResume");

        binding.loadingOverlay.setVisibility(View.GONE);

        super.onResume();

        syncNotifications();

        // Location is not watched in e-learning mode. The observer is removed before being added
        // again, so repeated resumes do not stack callbacks.
        if (!viewModel.isELearning()) {
            LocationUpdater.getLastLocationLiveData(getApplicationContext()).removeObservers(this);
            LocationUpdater.getLastLocationLiveData(getApplicationContext()).observe(this, this::onLocationChanged);
        }

        // Re-reads the onboarding state on every resume, so a user who became logged out is routed
        // away. The session timeout check comes last.
        startObserving();

        checkOptimisationSettings();

        checkSessionTimeout();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SELECTED_ITEM, selectedItem);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        if (windowFocusLocked) {
            return;
        }

        // The overlay shows while another window, such as a dialog, has focus and hides when focus
        // returns.
        setLoadingVisible(hasFocus == false);
        super.onWindowFocusChanged(hasFocus);
    }

    public void hidePrivacyWarning() {
        binding.privacyWarning.getRoot().setVisibility(View.GONE);

        // When the privacy banner goes away, the permission banner takes its place if permission
        // is still missing.
        if (!hasPermission()) {
            showPermissionWarning();
        }

    }

    public void showSignOutMessage() {

        AppLog.logIfInitialized(TAG, "showSignOutMessage sign out requested " + signingOut);

        // Only shown when this activity did not start the sign-out itself; confirming returns to
        // the launch screen.
        if (!signingOut) {

            ConfirmationDialog.newInfoDialog(
                getString(com.oblazo.zenefleet.R.string.sign_out),
                getString(com.oblazo.zenefleet.R.string.error_user_signed_out),
                this::returnToLaunch).show(getSupportFragmentManager(), null);
        }
    }

    /**
     * Shows the what's new message once per app version; force shows it again.
     */
    public void showWhatsNew(boolean force) {
        android.content.SharedPreferences prefs = getSharedPreferences("whats_new_prefs", Context.MODE_PRIVATE);
        // The stored marker is written before the dialog shows, so a second call without force
        // returns early.
        if (!force && "3.0.2".equals(prefs.getString("whats_new_version", null))) {
            return;
        }
        prefs.edit().putString("whats_new_version", "3.0.2").apply();
        ConfirmationDialog.newMessage(
                getString(com.oblazo.zenefleet.R.string.whats_new_title, "3.0.2"),
                getString(com.oblazo.zenefleet.R.string.whats_new_message)).show(getSupportFragmentManager(), null);
    }

    public void showFragment(Fragment fragment) {

        // runOnUiThread runs at once when already on the UI thread. The bar is disabled before the
        // child is pushed, and onBackStackChanged enables it again.
        runOnUiThread(this::disableNavigation);

        super.showChildFragment(fragment);
    }

    public void showTrophiesTab() {
        binding.bottomNavigation.setSelectedItemId(com.oblazo.zenefleet.R.id.item_trophies);
    }

    public int getSelectedItemId() {
        return binding.bottomNavigation.getSelectedItemId();
    }

    public void showTrophyDialog(boolean newWin, Trophy trophy, Collection collection, boolean showFacts, boolean showContent, boolean freshWin) {

        TrophyProgressFragment fragment = TrophyProgressFragment.newInstance(
                collection, trophy, showFacts, showContent, freshWin);

        // newWin only chooses the analytics event. Dismissing the dialog opens the rewards screen.
        fragment.dismissListener = this::showMiscDashboard;
        fragment.show(getSupportFragmentManager(), TrophyProgressFragment.TAG);

        logTrophyViewed(newWin, trophy);
    }

    public LiveData<SnackbarHelper> getSnackbarMessages() {
        return snackbarMessages;
    }

    public void onSelectionChanged(Boolean learner) {
    }

    public void hideNavigation() {
        binding.bottomNavigation.setVisibility(View.GONE);
    }

    public void signOut() {

        AppLog.logIfInitialized(TAG, "signOut");

        // Plain sign-out returns to the launch screen.
        performSignOut(false);
    }

    public void signOutToResetPassword() {
        AppLog.logIfInitialized(TAG, "signOutToResetPassword");
        performSignOut(true);
    }

    /**
     * Called by the change-password screen after the new password is saved and the screen is
     * closed; the repository has already signed in again with the new credentials.
     */
    public void onPasswordChanged() {
        AppLog.logIfInitialized(TAG, "onPasswordChanged");
    }

    /**
     * Called from both onCreate and onResume. Each call adds an observer that removes itself when
     * the first value arrives.
     */
    protected void startObserving() {

        AppLog.logIfInitialized(TAG, "startObserving ");

        LiveData itemLiveData = viewModel.getOnboardingState();
        itemLiveData.observe(this, (Observer<OnboardingManager.OnboardingState>) state -> onOnboardingStateLoaded(itemLiveData, state));
    }

    public void toggleNavigationBar(boolean enabled) {

        AppLog.logIfInitialized(TAG, "toggleNavigationBar: enabling menu items " + enabled);

        Menu menu = binding.bottomNavigation.getMenu();

        // Enables or disables every menu item. The item at index 1 is then shown or hidden
        // according to a session parameter, which assumes the menu has at least two items in this
        // order.
        for (int index = 0; index < menu.size(); index++) {
            menu.getItem(index).setEnabled(enabled);
        }

        if(AppSession.getInstance().getParameters().getDisableTripViewInNavigation()) {
            menu.getItem(1).setVisible(false);
        } else{
            menu.getItem(1).setVisible(true);
        }
    }

    public void setPrivacyMode(boolean enabled) {
        // No follow-up action is passed, so only the result handling in onPrivacyModeResult runs.
        observePrivacyMode(enabled, null);
    }
}
