/*
 * Loads the rewards store page, and otherwise behaves as RewardsFragment, sharing its first-run
 * preferences.
 */
package com.oblazo.zenefleet.view.dashboard;

public class RewardsStoreFragment extends RewardsFragment {
    public static RewardsFragment newInstance() {
        return new RewardsStoreFragment();
    }

    @Override
    protected String getUrl() {
        return "https://rewards.fleetapp.example/store?variant=brightmile";
    }
}
