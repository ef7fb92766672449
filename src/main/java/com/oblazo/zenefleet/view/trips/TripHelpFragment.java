/*
 * Builds the trip help screen in code and routes its two callbacks to the hosting activity: back
 * goes to onBackPressed, and support opens a new SupportChatFragment. The inputs arrive only
 * through newInstance.
 */
package com.oblazo.zenefleet.view.trips;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblazo.zenefleet.model.DashboardData;
import com.oblazo.zenefleet.model.Parameters;
import com.oblazo.zenefleet.view.support.SupportChatFragment;

import app.AppSession;
import app.screens.BaseFragment;
import kotlin.Unit;
import ui.tripHelp.TripHelpScreenView;

/**
 * Hosts the trip help screen (TripHelpScreenView). The retention period comes from the parameters
 * passed in; the dashboard data, when given, goes to the driving score section.
 */
public class TripHelpFragment extends BaseFragment {

    private Parameters parameters;
    private DashboardData dashboardData;

    /**
     * Stores the inputs in plain fields rather than in an arguments Bundle, so a fragment
     * recreated by the system starts with both fields null.
     */
    public static TripHelpFragment newInstance(Parameters parameters, DashboardData dashboardData) {
        TripHelpFragment fragment = new TripHelpFragment();
        fragment.parameters = parameters;
        fragment.dashboardData = dashboardData;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TripHelpScreenView view = new TripHelpScreenView(requireContext());
        // Null parameters give a retention period of 0.
        view.setRetentionPeriod(parameters != null ? parameters.getJourneySummaryRetentionWindow() : 0);
        view.setHardwareMode(AppSession.getAppType() == AppSession.AppType.HARDWARE);
        view.setDashboardData(dashboardData);
        // The view's callbacks are Kotlin function types returning Unit, so each Java lambda must
        // return Unit.INSTANCE.
        view.onBackClicked = () -> {
            activity.onBackPressed();
            return Unit.INSTANCE;
        };
        view.onSupportClicked = () -> {
            activity.showFragment(new SupportChatFragment());
            return Unit.INSTANCE;
        };
        return view;
    }
}
