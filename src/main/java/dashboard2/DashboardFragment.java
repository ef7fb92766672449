/*
 * Runs the dashboard screen. It builds a DashboardScreenView, wires the view's click callbacks to
 * navigation, analytics and walkthroughs, and feeds it data from DashboardViewModel and
 * ProfileViewModel, both taken from the activity's ViewModelProvider. Loading is a chain of
 * observers: a true installation state subscribes to user properties; a successful user-properties
 * load subscribes to parameters; parameters subscribe to the profile; each profile emission then
 * subscribes to dashboard data, the scores card, the prize and, when enabled, the NPS flag. New
 * dashboard data starts the welcome walkthrough, and its completion starts trophy and leaderboard
 * observation. Trophy observation can show the NPS feedback dialog, which can lead into the Play
 * in-app review flow.
 */
package dashboard2;

import kotlin.Unit;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import ci.AnalyticsEvents;


import com.google.android.gms.tasks.Task;
import com.oblazo.zenefleet.controller.CronSchedule;
import com.oblazo.zenefleet.controller.MonthUtils;
import com.oblazo.zenefleet.model.Collection;
import com.oblazo.zenefleet.model.DashboardData;
import com.oblazo.zenefleet.model.MeasurementSystem;
import com.oblazo.zenefleet.model.Parameters;
import com.oblazo.zenefleet.model.PrizeData;
import com.oblazo.zenefleet.model.Scores;
import com.oblazo.zenefleet.model.ScoresCardData;
import com.oblazo.zenefleet.model.Targets;
import com.oblazo.zenefleet.model.TrainingData;
import com.oblazo.zenefleet.model.Trophy;
import com.oblazo.zenefleet.model.TrophyData;
import com.oblazo.zenefleet.model.UserProperties;
import com.oblazo.zenefleet.model.server.FeedbackRequest;
import com.oblazo.zenefleet.model.server.LeaderboardResponse;
import com.oblazo.zenefleet.view.profile.Profile;
import com.oblazo.zenefleet.view.dashboard.BaseJourneyFragment;
import com.oblazo.zenefleet.view.dashboard.DashboardScreenView;
import com.oblazo.zenefleet.view.dashboard.DashboardTile;

import app.AppSession;

import app.util.AppLog;
import app.util.PlatformCheck;
import app.util.Resource;
import app.util.TextFormatUtils;

import app.locations.ProfileViewModel;

import app.model.TrophyCabinetPresenter;
import app.model.TrophyProgressFragment;

import app.devsettings.DevSettingsFragment;

import app.viewmodel2.DrivingViewModel;

import app.walkthrough.WalkthroughManager;
import app.walkthrough.WalkthroughType;

import app.feedback.FeedbackDialogHelper;

import prize.PrizeStateLauncher;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class DashboardFragment extends BaseJourneyFragment {
    private static final String TAG = AppLog.tagFor(DashboardFragment.class);
    private DashboardScreenView dashboardView;
    /**
     * Last DashboardData applied to the view. onDashboardDataLoaded compares new data against it
     * by reference, and showWelcomeTour reads it for the walkthrough arguments.
     */
    private DashboardData dashboardData;
    private DashboardViewModel dashboardViewModel;
    private ProfileViewModel profileViewModel;
    private TrophyCabinetPresenter trophyHelper;
    private UserProperties userProperties;
    private Parameters parameters;
    private boolean loadPending = false;
    /**
     * Makes onResume skip observeTrophies once. The first trophy observation comes from
     * onIntroComplete after the welcome walkthrough.
     */
    private boolean firstResume = true;
    /**
     * Profile from ProfileViewModel. maybePromptNps writes the prompt time into it and saves it
     * back through profileViewModel.
     */
    private Profile profile;
    // One instance, so each profile emission re-observes with it instead of adding another
    // observer that shows the prize again.
    private final Observer<Resource<PrizeData>> prizeObserver = this::onPrizeLoaded;
    /**
     * Each observer is held as one field instance because removeObserver matches by identity. A
     * fresh method reference at removal time would be a different object, and the observers added
     * with observeForever would stay attached.
     */
    private final Observer<Resource<LeaderboardResponse>> leaderboardObserver = this::onLeaderboardLoaded;
    private final Observer<Resource<UserProperties>> userPropertiesObserver = this::onUserPropertiesLoaded;
    private final Observer<Boolean> odoReminderObserver = this::setOdoReminderVisible;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Must run before anything here touches profileViewModel, which is only assigned inside
        // createProfileViewModel.
        createProfileViewModel();
        WalkthroughManager.Companion.migrateWalkthroughs();

        trophyHelper = new TrophyCabinetPresenter(getContext());
        dashboardView = new DashboardScreenView(getContext());

        // dashboardViewModel is assigned only in createViewModel, so that override must already
        // have run by this point. A cached value with status 1 is shown at once, so the screen has
        // content before the observer chain delivers anything.
        final Resource<DashboardData> cachedData = dashboardViewModel.loadDashboardData().getValue();
        if (cachedData != null && cachedData.getStatus() == 1) {
            dashboardView.setDashboardData(cachedData.getData());
        }

        // The view exposes Kotlin function properties, so every handler returns a Unit value (null
        // or Unit.INSTANCE).
        dashboardView.onTrophyClicked = this::onTrophyClicked;
        dashboardView.onDevSettingsClicked = this::onDevSettingsClicked;
        dashboardView.onLeaderboardClick = this::showScoreList;
        dashboardView.onOpenCabinetClick = this::onOpenCabinetClicked;
        dashboardView.onWidgetClicked = this::onDashboardItemClicked;
        dashboardView.onPillarClicked = this::onPillarSelected;
        dashboardView.onLoadErrorRetryClicked = this::refreshDashboard;
        // Fleet eligibility from the base view model toggles the dev-settings entry for the life
        // of this view.
        viewModel.getFleetEligible().observe(getViewLifecycleOwner(), this::setDevSettingsVisible);

        return dashboardView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected DrivingViewModel createViewModel() {
        // The activity is the owner, so every view this fragment creates gets the same
        // DashboardViewModel instance, and so does any other fragment that asks the same activity.
        dashboardViewModel = new ViewModelProvider(activity).get(DashboardViewModel.class);
        return dashboardViewModel;
    }

    @Override
    protected void observeTrophies() {
        // Do we need to manually force an update here?
        final Resource<TrophyData> data = dashboardViewModel.getTrophyData().getValue();
        // Pushes the current trophy value through once before super.observeTrophies attaches its
        // observer. maybePromptNps runs on every call, so each resume after the first re-checks
        // the NPS rules.
        if (data != null && data.getStatus() == 1) {
            onTrophiesChanged(data);
        }
        super.observeTrophies();
        maybePromptNps();
    }

    /**
     * Called from onIntroComplete. The leaderboard observer is attached with no lifecycle owner
     * and stays attached until onDestroy removes the same field instance.
     */
    @SuppressWarnings("WeakerAccess")
    protected void observeSingleScoreFlag() {
        /* If this is an observeForever, we need to remove the observer */
        dashboardViewModel.getLeaderboards().observeForever(leaderboardObserver);
    }

    @Override
    protected void onInstallationStateChanged(Boolean state) {
        super.onInstallationStateChanged(state);
        // Only an exact TRUE continues the chain; false or null does nothing beyond the base
        // handling.
        if (Boolean.TRUE.equals(state)) {
            AppLog.logIfInitialized(TAG,"onInstallationStateChanged: complete load the user fleetbox and the rest");
            // Attached without a lifecycle owner; onDestroyView removes it by instance.
            dashboardViewModel.getUserProperties().observeForever(userPropertiesObserver);
        }
    }

    @SuppressWarnings("WeakerAccess")
    protected void observeProfile() {
        // The owner is the fragment itself, not its view lifecycle, so this subscription is not
        // tied to a single view.
        dashboardViewModel.getParameters().observe(this, this::onParametersLoaded);
    }

    @Override
    protected void onRewardsChanged(Boolean rewards) {
        Boolean.FALSE.equals(rewards);
    }

    @SuppressWarnings("WeakerAccess")
    protected void observeProfileUpdates() {
        // Tied to the view lifecycle, so it detaches when the view is destroyed.
        profileViewModel.getProfile().observe(
                getViewLifecycleOwner(),
                this::onProfileLoaded
        );
    }

    @Override
    protected void onTrophiesChanged(Resource<TrophyData> data) {
        AppLog.logIfInitialized(TAG, "onTrophyLoaded "+data);
        super.onTrophiesChanged(data);

        // setTrophyData reports whether anything changed; an unchanged value skips all view
        // updates.
        final boolean updated = trophyHelper.setTrophyData(data);
        // Only update dashboard if this pillar displays trophies
        if (updated) {
            if (trophyHelper.hasData()) {
                // Stays 0 when the helper has data but no trophy list.
                int wonCount = 0;
                if (trophyHelper.getTrophies() != null ){
                    wonCount = trophyHelper.getCompletedCount();
                }
                dashboardView.setTrophiesCount(wonCount);
                dashboardView.setAlmostThereTrophies(trophyHelper.getNearlyThereTrophies(true));
            } else {
                AppLog.logIfInitialized(TAG, "setTrophyData: Refresh requested but current pillar does not display trophies. Blocking refresh.");
            }
        } else {
            AppLog.logDisabled(TAG, "setTrophyData: Data has not changed return");
        }
    }

    @SuppressWarnings("WeakerAccess")
    protected void onDashboardDataLoaded(Resource<DashboardData> dashboardData) {
        // A null resource or null payload is ignored entirely: the error state is neither shown
        // nor cleared.
        if (dashboardData != null && dashboardData.getData() != null) {
            if (dashboardData.getStatus() == 1) {
                dashboardView.setShowLoadError(false);

                final DashboardData data = dashboardData.getData();

                /* Early exit if this is the same data we already have */
                if (data == this.dashboardData) return;

                // The early exit is a reference comparison, so a new object with equal contents
                // still re-renders and starts the welcome tour again.
                this.dashboardData = data;

                dashboardView.setDashboardData(data);

                showWelcomeTour();

            } else {
                // Any status other than 1 with a payload shows the error state; its retry button
                // calls refreshDashboard.
                dashboardView.setShowLoadError(true);
            }
        }
    }

    /**
     * Attached in onProfileLoaded only when PlatformCheck reports NPS enabled.
     */
    private void onNpsFlagChanged(Boolean showNps) {
        /* Only retrieve the training data if the flag is true. */
        if (showNps) {
            dashboardViewModel.getTrainingData().observe(getViewLifecycleOwner(), this::showTrainingData);
        }
    }

    @SuppressWarnings("WeakerAccess")
    protected void onParametersLoaded(Parameters parameters) {
        // Both maybePromptNps and onPillarSelected do nothing until this field is set.
        this.parameters = parameters;
        this.dashboardView.setParameters(parameters);

        // The odometer reminder applies only to the SOFTWARE app type; its forever observer is
        // removed in onDestroyView.
        if (AppSession.getAppType() == AppSession.AppType.SOFTWARE) {
            dashboardViewModel.getOdoReminder().observeForever(odoReminderObserver);
        }

        // Next link of the loading chain; the profile drives all the dashboard subscriptions.
        observeProfileUpdates();
    }

    @SuppressWarnings("WeakerAccess")
    protected void onPrizeLoaded(Resource<PrizeData> prize) {
        // A prize is shown only with status 1, non-null data and its show flag set; any other
        // result does nothing.
        if (prize.getData() != null && prize.getStatus() == 1) {
            final PrizeData result = prize.getData();

            if (result.getShow()) {
                // The launcher gets two callbacks: opening the redeem address and opening rewards.
                PrizeStateLauncher.Companion.launch(
                        getParentFragmentManager(),
                        result,
                        this::openRedeemUrl,
                        this::onViewBrightRewardsClicked
                );
            }
        }
    }

    @SuppressWarnings("WeakerAccess")
    protected void onProfileLoaded(Resource<Profile> profile) {
        // A null profile keeps the previous one, but the observers below are still attached.
        if (profile.getData() != null) {
            this.profile = profile.getData();
            this.dashboardView.setProfile(profile.getData());
        }

        // All three use the view lifecycle, so they are dropped with the view and attached again
        // on the next profile emission.
        dashboardViewModel.loadDashboardData().observe(getViewLifecycleOwner(),  this::onDashboardDataLoaded);
        dashboardViewModel.getScoresCardData().observe(getViewLifecycleOwner(), this::onScoresCardLoaded);
        dashboardViewModel.getPrizeData().observe(getViewLifecycleOwner(), prizeObserver);
        
        final PlatformCheck platformCheck = PlatformCheck.companion;
        if (platformCheck.isNpsEnabled()){
            dashboardViewModel.getNpsFlag().observe(getViewLifecycleOwner(), this::onNpsFlagChanged);
        }
    }

    @SuppressWarnings("WeakerAccess")
    protected void onScoresCardLoaded(Resource<ScoresCardData> scoresCardData) {
        // Only status 1 with data updates the card; failures leave the last card shown.
        if (scoresCardData.getData() != null && scoresCardData.getStatus() == 1) {
            ScoresCardData data = scoresCardData.getData();
            this.dashboardView.setScoresCardData(data);
        }
    }

    protected void setOdoReminderVisible(final boolean visible) {
        this.dashboardView.setShowOdoReminder(visible);
    }

    private void showTrainingData(TrainingData data) {
        dashboardView.setTrainingData(data);
    }

    private void onUserPropertiesLoaded(Resource<UserProperties> userPropertiesResource) {
        AppLog.logIfInitialized(TAG, "PerformanceFragment - onUserPropertiesChanged");
        // A failed load keeps the previous properties and does not advance the chain to
        // parameters.
        if (Resource.isOk(userPropertiesResource)) {
            this.userProperties = userPropertiesResource.getData();
            this.dashboardView.setUserProperties(userProperties);
            // Set measurement system
            if (userProperties.getSettings() != null && userProperties.getSettings().getMeasurementSystem() != null) {
                final MeasurementSystem system;
                // The comparison is exact and case-sensitive: "IMPERIAL" gives MILE, while
                // "METRIC" or "imperial" gives KM. Missing settings or a missing system leave the
                // view's unit untouched.
                if (userProperties.getSettings()
                        .getMeasurementSystem()
                        .equals("IMPERIAL")) {
                    system = MeasurementSystem.MILE;
                } else {
                    system = MeasurementSystem.KM;
                }
                this.dashboardView.setMeasurementSystem(system);
            }
            // Moves the chain on to parameters only after properties have loaded.
            observeProfile();
        }
    }

    protected void openCoach() {
        // A detached fragment has no activity, and the tap is dropped.
        if (getActivity() != null) {
            AppSession.getInstance().logScreen(AnalyticsEvents.COACH_SCREEN);
            activity.showDashboardFragment();
        }
    }

    private void openDevSettings() {
        if (getActivity() != null) {
            activity.showFragment(DevSettingsFragment.newInstance());
        }
    }

    protected void showNpsPrompt() {
        AppSession.getInstance().logScreen(AnalyticsEvents.NPS_PROMPT_SHOWN);

        // Captured now, while the view exists, because the feedback callback runs later and uses
        // this owner to observe the send result.
        final FragmentManager parentFragmentManager = getParentFragmentManager();
        final LifecycleOwner lifecycleOwner = getViewLifecycleOwner();

        // The dialog gets two paths: a review request through startReviewFlow, and feedback
        // submission through submitFeedback.
        FeedbackDialogHelper.Companion.show(
                parentFragmentManager,
                this::startReviewFlow,
                (req) -> submitFeedback(req, lifecycleOwner)
        );

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears view-era subscriptions. The two forever observers need removeObserver with their
        // field instances, because they were added without an owner.
        dashboardViewModel.getUserProperties().removeObservers(this);
        dashboardViewModel.getInstallationState().removeObservers(this);
        dashboardViewModel.clearObservers(this);
        dashboardViewModel.getRewardsState().removeObservers(this);
        dashboardViewModel.getUserProperties().removeObserver(userPropertiesObserver);
        dashboardViewModel.getOdoReminder().removeObserver(odoReminderObserver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the intro adds it, which a new view of this fragment does not run again.
        dashboardViewModel.getLeaderboards().removeObserver(leaderboardObserver);
    }

    /**
     * Prompts only when user properties, parameters and the profile have loaded, and only when MonthUtils
     * reports a quarter-start month. A user already prompted is prompted again only if the last
     * prompt fell in a different month. A user never prompted is prompted once the npsDelayStart
     * interval has elapsed since their created time.
     */
    protected void maybePromptNps() {
        // Returns silently until user properties, parameters and the profile are all loaded.
        if (userProperties != null && parameters != null && profile != null) {
            String npsDelayStart = parameters.getNpsDelayStart();
            parameters.getNpsRepeatFrequency();

            CronSchedule schedule = new CronSchedule();
            MonthUtils dateUtils = new MonthUtils();

            Long lastPromptedNps = userProperties.getLastPromptedNps();
            Long created = userProperties.getCreated();

            if (dateUtils.isQuarterStartMonth()) {
                if (lastPromptedNps != null) {
                    if (dateUtils.isInDifferentMonth(lastPromptedNps)) {
                        // The prompt time is stored on the profile and saved before the dialog is
                        // shown.
                        profile.setLastPromptedNps(new Date().getTime());
                        profileViewModel.saveProfile(profile);
                        showNpsPrompt();
                    }
                } else if (created != null && npsDelayStart != null) {
                    /* Check how much time has elapsed since the user's
                    joined time and the time set as the NPS delay */
                    if (schedule.isIntervalElapsed(created, npsDelayStart)) {
                        profile.setLastPromptedNps(new Date().getTime());
                        profileViewModel.saveProfile(profile);
                        showNpsPrompt();
                    }
                }
            }
        }
    }

    /**
     * Check if the loaded data (if present) is  for the current week, if it isn't reload the widget
     */
    protected void refreshScoresIfNewWeek() {
        final Resource<DashboardData> cachedData = dashboardViewModel.loadDashboardData().getValue();
        if (cachedData != null && cachedData.getStatus() == 1) {
            // The week comes from the device calendar's default locale. For example, if the last
            // scores entry is week 12 and today is in week 13, data is requested again.
            final int currentWeek = Calendar.getInstance().get(Calendar.WEEK_OF_YEAR);
            final ArrayList<Scores> scores = cachedData.getData().getScores();
            // Only the last entry in the scores list is compared; a null or empty list, or a
            // cached value without status 1, requests nothing.
            if (scores != null && !scores.isEmpty() && scores.get(scores.size() - 1).getWeekNum() != currentWeek) {
                // The returned LiveData is ignored here; any new value reaches the view through
                // the observer attached in onProfileLoaded.
                dashboardViewModel.loadDashboardData();
            }

        }
    }

    @Override
    public void onResume() {
        // Runs before super.onResume, on every resume including the first.
        refreshScoresIfNewWeek();
        if (!firstResume) {
            observeTrophies();
        }
        firstResume = false;
        super.onResume();
    }

    @SuppressWarnings("WeakerAccess")
    protected ProfileViewModel createProfileViewModel() {
        profileViewModel = new ViewModelProvider(activity).get(ProfileViewModel.class);
        return profileViewModel;
    }

    public void refreshView() {
        // dashboardView is null before onCreateView, and the call is skipped in that case.
        if (dashboardView != null) {
            dashboardView.refresh();
        }
    }

    @Override
    public String getScreenName() {
        return "Dashboard Screen";
    }

    private void showWelcomeTour () {
        final Fragment fragment = getParentFragmentManager().findFragmentByTag(TrophyProgressFragment.TAG);

        // Don't run invisible tour when trophy screen is visible
        if (fragment != null && fragment.isVisible()) {
            AppLog.logIfInitialized(TAG,"walkthough requested but showing trophy");
            return;
        }

        // Nothing to show until onDashboardDataLoaded has stored data.
        if (dashboardData == null) return;

        // Bundle up the parameters for the walkthrough
        try {
            final HashMap<WalkthroughManager.WalkthroughArgKey, Object> args = new HashMap<>();

            // The chart data is always put, even when it is null.
            args.put(
                    WalkthroughManager.WalkthroughArgKey.DASHBOARD_CHART_DATA,
                    dashboardData.getSingleScoreBarChartData()
            );
            // Only the first scores entry goes to the tour. A null or empty list leaves the SCORES key out.
            if (dashboardData.getScores() != null && !dashboardData.getScores().isEmpty()) {
                args.put(
                        WalkthroughManager.WalkthroughArgKey.SCORES,
                        dashboardData.getScores().get(0)
                );
            }

            // The walkthrough reports page changes to updateSingleScoreFromTour and its end to
            // onIntroComplete.
            WalkthroughManager.Companion.showWalkthroughInternal(
                    this,
                    WalkthroughType.WELCOME,
                    args,
                    this::onIntroComplete,
                    this::updateSingleScoreFromTour);
        } catch (IllegalStateException ism) {
            AppLog.logInfo(
                    TAG,
                    "Illegal state when getting fragment manager (view probably off the stack)"
            );
        }
    }

    private Unit onPillarTourResult(Boolean result) {
        // Only a true result tells the view the pillar tour was shown.
        if (result) {
            dashboardView.onPillarTourShown();
        }
        return Unit.INSTANCE;
    }

    private void requestReviewInfo() {
        // Uses the Play in-app review API in two steps: request review info here, then launch the
        // flow in launchReviewFlow once the request completes.
        final ReviewManager reviewLauncher = ReviewManagerFactory.create(requireContext());

        final Task<ReviewInfo> reviewResultTask = reviewLauncher.requestReviewFlow();
        reviewResultTask.addOnCompleteListener(task -> {
            launchReviewFlow(reviewLauncher, task);
        });

    }

    private Unit onDevSettingsClicked() {
        openDevSettings();
        return null;
    }

    private Unit onOpenCabinetClicked() {
        AppSession.getInstance().logScreen(AnalyticsEvents.TROPHY_CABINET_OPENED);
        activity.showTrophiesTab();
        return null;
    }

    private void onLeaderboardLoaded (Resource<LeaderboardResponse> leaderboardResponse) {
        // Only status 1 replaces the leaderboards; other results keep what the view has.
        if (leaderboardResponse != null && leaderboardResponse.getStatus() == 1) {
            dashboardView.setLeaderboards(leaderboardResponse.getData());
        }
    }

    private Unit showScoreList (ArrayList scores, Boolean targeted) {
        // Passes the view's scores and targeted flag, with a fixed FALSE as the third argument.
        activity.showLeaderboardDialog(scores, targeted, Boolean.FALSE);
        return null;
    }

    private Unit onPillarSelected(String tag, Scores score, Targets targets) {
        String screenName;
        // The check is contains, not a prefix test. For example, "hw_hard_braking" becomes "hard
        // braking", goes through capitalizeWords, and is logged as "Hardware … Screen". No
        // hardware tag matches the switch below, so these stop at the early return.
        if (tag.contains("hw_")) {
            final String capitalized = TextFormatUtils.
                    capitalizeWords(tag.replace("hw_", "").replace("_", " "));
            screenName = "Hardware " + capitalized + " Screen";
            AppSession.getInstance().logScreen(screenName);
        }
        final WalkthroughType type;
        switch (tag) {
            case "sw_risk":
                type = WalkthroughType.PILLAR_RISK;
                break;
            case "sw_eco":
                type = WalkthroughType.PILLAR_ECO;
                break;
            case "sw_acceleration":
                type = WalkthroughType.PILLAR_ACCELERATION;
                break;
            case "sw_fatigue":
                type = WalkthroughType.PILLAR_FATIGUE;
                break;
            case "sw_speeding":
                type = WalkthroughType.PILLAR_SPEEDING;
                break;
            case "sw_braking":
                type = WalkthroughType.PILLAR_BRAKING;
                break;
            case "sw_distraction":
                type = WalkthroughType.PILLAR_DISTRACTIONS;
                break;
            default:
                type = null;
        }

        // No walkthrough runs for unknown tags or before user properties and parameters have
        // loaded; a hardware screen name may already have been logged.
        if (userProperties == null || type == null || parameters == null) {
            return null;
        }

        // Each software pillar logs its own analytics screen before its walkthrough opens.
        switch (type) {
            case PILLAR_RISK:
                AppSession.getInstance().logScreen(AnalyticsEvents.RISK_PILLAR_SCREEN);
                break;
            case PILLAR_SPEEDING:
                AppSession.getInstance().logScreen(AnalyticsEvents.SPEEDING_PILLAR_SCREEN);
                break;
            case PILLAR_DISTRACTIONS:
                AppSession.getInstance().logScreen(AnalyticsEvents.DISTRACTIONS_PILLAR_SCREEN);
                break;
            case PILLAR_FATIGUE:
                AppSession.getInstance().logScreen(AnalyticsEvents.FATIGUE_PILLAR_SCREEN);
                break;
            case PILLAR_ECO:
                AppSession.getInstance().logScreen(AnalyticsEvents.ECO_PILLAR_SCREEN);
                break;
            case PILLAR_ACCELERATION:
                AppSession.getInstance().logScreen(AnalyticsEvents.ACCELERATION_PILLAR_SCREEN);
                break;
            case PILLAR_BRAKING:
                AppSession.getInstance().logScreen(AnalyticsEvents.BRAKING_PILLAR_SCREEN);
                break;
            default:
                break;
        }
        try {
            final HashMap<WalkthroughManager.WalkthroughArgKey, Object> args = new HashMap<>();
            args.put(WalkthroughManager.WalkthroughArgKey.PILLAR_TYPE, tag);
            args.put(WalkthroughManager.WalkthroughArgKey.TARGETS, targets);
            args.put(WalkthroughManager.WalkthroughArgKey.SCORES, score);
            final WalkthroughManager.Companion tourHelper = WalkthroughManager.Companion;
            // checkShown reports through onPillarTourResult; the walkthrough itself is shown with
            // no completion callback.
            tourHelper.checkShown(type, this::onPillarTourResult);
            tourHelper.showWalkthrough(this, type, args, null);
        } catch (IllegalStateException e) {
            AppLog.logInfo(TAG, "Illegal state when getting fragment manager (view probably off the stack)");
        }
        return null;
    }

    private Unit refreshDashboard() {
        // Retry from the error state requests dashboard data again; the result arrives through the
        // observer from onProfileLoaded.
        dashboardViewModel.loadDashboardData();
        return null;
    }

    private Unit onDashboardItemClicked(Object item) {
        // Anything that is not a DashboardTile is ignored. The three misc boxes share one
        // analytics event but pass their own tile on.
        if (item instanceof DashboardTile) {
            final DashboardTile tile = (DashboardTile) item;

            switch (tile) {
                case REWARDS:
                    AppSession.getInstance().logScreen(AnalyticsEvents.REWARDS_TILE_CLICKED);
                    AppLog.logIfInitialized(TAG, "REWARDS clicked");
                    openRewards();
                    break;
                case COACH:
                    AppSession.getInstance().logScreen(AnalyticsEvents.COACH_TILE_CLICKED);
                    AppLog.logIfInitialized(TAG, "COACH clicked");
                    openCoach();
                    break;
                case CUSTOMER_STORE:
                    AppSession.getInstance().logScreen(AnalyticsEvents.CUSTOMER_STORE_TILE_CLICKED);
                    AppLog.logIfInitialized(TAG, "CUSTOMER_STORE clicked");
                    openCustomerStore();
                    break;
                case MISC_BOX_1:
                case MISC_BOX_2:
                case MISC_BOX_3:
                    AppSession.getInstance().logScreen(AnalyticsEvents.MISC_BOX_CLICKED);
                    AppLog.logIfInitialized(TAG, "MISC_BOX clicked");
                    openMiscBox(tile);
                    break;
                default:
                    break;
            }
        }
        return null;
    }

    private Unit updateSingleScoreFromTour(Integer index, String tag) {
        final PlatformCheck platformCheck = PlatformCheck.companion;
        // Does nothing unless PlatformCheck enables single score.
        if (platformCheck.isSingleScoreEnabled()) {
            boolean showMultiScore = false;

            // For example, tag "DASHBOARD" with index 1 or 2 shows multi-score; index 0 or 3, or
            // any other tag, shows the single score.
            if (tag.equals("DASHBOARD") && (index == 1 || index == 2)) {
                showMultiScore = true;
            }

            dashboardView.setShowSingleScore(!showMultiScore);
        }
        return null;
    }

    /* Triggered when the welcome walkthrough on the dashboard has completed */
    private Unit onIntroComplete() {
        // After the tour the single score is restored, then trophy and leaderboard observation
        // start.
        dashboardView.setShowSingleScore(true);
        observeTrophies();
        observeSingleScoreFlag();
        return null;
    }

    private void setDevSettingsVisible(Boolean visible) {
        dashboardView.setShowDevSettings(visible);
    }

    private void launchReviewFlow(ReviewManager reviewLauncher, Task<ReviewInfo> task) {
        // A failed review-info request ends the flow quietly, with no launch.
        if (task.isSuccessful()) {
            // The review info is available, launch the review flow with it
            final ReviewInfo reviewInfo = task.getResult();

            final Task<?> flowTask = reviewLauncher.launchReviewFlow(activity, reviewInfo);

            flowTask.addOnCompleteListener(completedFlowTask -> {
                // The result of the launched flow is handed to onTaskComplete.
                DashboardFragment.onTaskComplete(completedFlowTask);
            });

        }
    }

    private static void onTaskComplete(Task<?> task) {

    }

    private Unit startReviewFlow () {
        // Logged when the user chooses review in the feedback dialog, before the review info
        // request starts.
        AppSession.getInstance().logScreen(AnalyticsEvents.REVIEW_REQUESTED);
        requestReviewInfo();
        return null;
    }

    private Unit submitFeedback(FeedbackRequest req, LifecycleOwner lifecycleOwner) {
        // The send result is observed with the owner captured in showNpsPrompt, and the result is
        // only logged.
        dashboardViewModel.sendFeedback(req).observe(lifecycleOwner, DashboardFragment::logFeedbackResult);
        return null;
    }

    private static void logFeedbackResult(Resource<?> feedbackResult) {
        final String msg = "Feedback result" + feedbackResult;
        AppLog.logIfInitialized(TAG, msg);
    }

    private Unit onViewBrightRewardsClicked() {
        // The prize dialog's view-rewards button opens rewards.
        this.openRewards();
        return null;
    }

    private Unit onTrophyClicked(Boolean isSeasonal, Trophy trophy) {
        AppSession.getInstance().logScreen(AnalyticsEvents.TROPHY_OPENED);
        // The trophy's collection is looked up through the trophy helper and passed with it to the
        // activity's dialog.
        final Collection collection = trophyHelper.findCollection(trophy);
        activity.showTrophyDialog(isSeasonal, trophy, collection, false, true, false);
        return null;
    }

    private Unit openRedeemUrl(String url) {
        final Intent intent;
        // A null address falls back to a fixed default redeem page; either way the address opens
        // with an ACTION_VIEW intent.
        if (url != null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://amazon.co.uk/gc/redeem"));
        }

        startActivity(intent);
        return null;
    }
}
