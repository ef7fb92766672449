/*
 * Base for dashboard fragments that react to a DrivingViewModel supplied by the subclass in
 * onCreate. While resumed, it observes trophy availability, which opens end-of-journey details;
 * installation completion, which can open rewards; and detection state, which goes to the
 * subclass. A SHOW_REWARDS argument requests that rewards open once installation reports complete.
 * The navigation helpers act only while the fragment is attached to an activity.
 */
package com.oblazo.zenefleet.view.dashboard;

import android.content.Intent;
import android.os.Bundle;

import com.oblazo.zenefleet.model.TrophyData;
import com.oblazo.zenefleet.view.trips.TripDetailsFragment;

import app.AppSession;
import ci.AnalyticsEvents;
import app.screens.BaseFragment;
import app.util.AppLog;
import app.util.Resource;
import app.viewmodel2.DrivingViewModel;

public abstract class BaseJourneyFragment extends BaseFragment {
    private static final String LOG_TAG = AppLog.tagFor(BaseJourneyFragment.class);

    protected DrivingViewModel viewModel;
    protected boolean showRewards;


    /**
     * Only TRUE opens the result; false and null emissions are ignored.
     */
    private void onJourneyEndChanged(Boolean trophyAvailable) {
        if (Boolean.TRUE.equals(trophyAvailable)) {
            showJourneyEndResult();
        }
    }

    private void showJourneyEndResult() {
        AppLog.logIfInitialized(LOG_TAG, "showJourneyEndResult");
        if (getActivity() != null) {
            activity.showFragment(TripDetailsFragment.newEndOfJourneyInstance());
        }
    }

    protected abstract DrivingViewModel createViewModel();

    protected abstract void onRewardsChanged(Boolean rewards);

    /**
     * This uses the view lifecycle owner, so it must be called after the view exists, and it is
     * detached automatically when the view is destroyed.
     */
    protected void observeTrophies() {
        viewModel.getTrophies().observe(getViewLifecycleOwner(), this::onTrophiesChanged);
    }

    /**
     * Does nothing by default; subclasses that call observeTrophies override it to use the data.
     */
    protected void onTrophiesChanged(Resource<TrophyData> trophies) {
    }

    protected void onInstallationStateChanged(Boolean installationComplete) {
        AppLog.logIfInitialized(LOG_TAG, "onInstallationStateChanged "
                + installationComplete);
        // The flag is cleared before opening, so later TRUE emissions do not open rewards again
        // within this instance.
        if (Boolean.TRUE.equals(installationComplete) && showRewards) {
            showRewards = false;
            openRewards();
        }
    }

    protected void openCustomerStore() {
        if (getActivity() != null) {
            activity.showFragment(RewardsStoreFragment.newInstance());
        }
    }

    protected void openMiscBox(DashboardTile tile) {
        if (getActivity() != null) {
            AppSession.getInstance().logScreen(AnalyticsEvents.MISC_BOX);
            Intent intent = new Intent(getActivity(), MiscBoxActivity.class);
            // The tile's enum name travels as an extra under the key supplied by MiscBoxActivity's
            // companion.
            intent.putExtra(MiscBoxActivity.Companion.getWidgetIdKey(), tile.name());
            startActivity(intent);
        }
    }

    protected void openRewards() {
        if (getActivity() != null) {
            AppSession.getInstance().logScreen(AnalyticsEvents.REWARDS);
            activity.showFragment(com.oblazo.zenefleet.view.dashboard.RewardsFragment.newInstance());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = createViewModel();
        // If there are no arguments or no key, showRewards is false.
        showRewards = getArguments() != null && getArguments().getBoolean("SHOW_REWARDS", false);

    }

    /**
     * The trophy and installation observers added in onResume are removed here with this fragment as
     * owner. Each onResume therefore starts without earlier copies of them.
     */
    @Override
    public void onPause() {
        super.onPause();
        viewModel.getTrophyAvailable().removeObservers(this);
        viewModel.getInstallationComplete().removeObservers(this);
        // The detection-state observer added in onResume is removed in the same way.
        viewModel.getDetectionState().removeObservers(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // viewModel is created in onCreate, before these observers are attached.
        viewModel.getTrophyAvailable().observe(
                this, this::onJourneyEndChanged);
        viewModel.getInstallationComplete().observe(
                this, this::onInstallationStateChanged);
        // Detection state changes are passed to the subclass through onRewardsChanged.
        viewModel.getDetectionState().observe(this, this::onRewardsChanged);
    }

}
