/*
 * Shows the trips of one selected day in a list under a week strip, and offers a popup menu for
 * adding trips, odometer readings, mileage export and help. User properties arriving from the
 * activity-scoped TripViewModel enable the strip and attach its day and week listeners. Day
 * selection goes through loadDay, which swaps the day's LiveData and tags a new TripLoadObserver
 * with that day. The observer shows results only while that day still equals selectedDay. Week
 * changes re-observe that week's score totals, missed trips and, outside the hardware app type,
 * blocked/disabled timelines, then relabel the week number and month. selectedDay and refreshing
 * are shared between the loading path and the observer.
 */
package com.oblazo.zenefleet.view.trips;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.db.entity.TripEntity;
import com.oblazo.zenefleet.feature.missingtrips.MissingTripsActivity;
import com.oblazo.zenefleet.feature.sync.SyncService;
import com.oblazo.zenefleet.model.BlockedDisabledTimelineData;
import com.oblazo.zenefleet.model.DashboardData;
import com.oblazo.zenefleet.model.Parameters;
import com.oblazo.zenefleet.model.SavedLocation;
import com.oblazo.zenefleet.model.Trip;
import com.oblazo.zenefleet.model.UserProperties;
import com.oblazo.zenefleet.view.dashboard.RewardsFragment;

import ci.AnalyticsEvents;
import app.auth.Authentication;
import app.databinding.FragmentTripsBinding;
import com.bumptech.glide.request.RequestOptions;
import app.mileage.MileageReportFragment;
import app.profile.AddEditSavedLocationFragment;
import app.screens.BaseFragment;
import app.AppSession;
import snackbar.SnackbarHelper;
import app.util.AppLog;
import app.util.DateTimeUtils;
import app.util.FavouriteLocationMatcher;
import app.util.Resource;
import app.walkthrough.WalkthroughManager;
import app.walkthrough.WalkthroughType;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import kotlin.Unit;

/**
 * Receives trip purpose and details requests from TripsAdapter rows, and pull-to-refresh from the
 * SwipeRefreshLayout.
 */
public class TripsFragment extends BaseFragment implements TripsAdapter.TripActionListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = AppLog.tagFor(TripsFragment.class);

    private FragmentTripsBinding binding;
    /**
     * Millis of the day whose trips are loaded; 0 means none. loadDay writes it, and
     * TripLoadObserver compares its own day against it to drop results that arrive for a day no
     * longer selected.
     */
    private long selectedDay;
    /**
     * Set by loadDay. TripLoadObserver reads it to show a success snackbar once, then clears it.
     */
    private boolean refreshing;
    /**
     * The LiveData references are kept so the previous observer can be removed before a new day or
     * week is observed.
     */
    private LiveData<List<TripEntity>> dayTripsLiveData;
    private LiveData<Map<Long, TripSummary>> dayTotalsLiveData;
    private LiveData<List<TripEntity>> missedTripsLiveData;
    private TripViewModel viewModel;
    private TripsAdapter adapter;
    private UserProperties userProperties;
    private Parameters parameters;
    private boolean mileageEnabled;
    private ImageView toolbarIcon;
    private TextView brightCoinsText;
    private PopupWindow menuPopup;
    /**
     * Used only to drop pending callbacks when the loading state is shown.
     */
    private Handler handler;
    private String scoreTitleFormat;
    /**
     * Last favourites list seen in onUserPropertiesChanged; a change while a day is shown re-binds
     * the adapter.
     */
    List<SavedLocation> favouriteLocations;

    private Long pendingDay = 0L;
    private MonthOptionsHelper.MonthOption[] monthOptions = MonthOptionsHelper.getLastThreeMonths();
    private LiveData<Resource<List<BlockedDisabledTimelineData>>> timelineLiveData;
    /**
     * Kept in a field because it is registered with observeForever, which is not tied to a
     * lifecycle and must be removed by hand in onDestroyView.
     */
    private Observer<Authentication> statusObserver;

    /**
     * Target of the one-shot dashboard observation set up in onHelpClicked. Removing the observers
     * first stops later dashboard emissions from opening help again. A null resource passes null
     * data to the help fragment.
     */
    private void showTripHelp(Resource<DashboardData> dashboardResource) {
        viewModel.getDashboardData().removeObservers(this);
        activity.showFragment(TripHelpFragment.newInstance(parameters, dashboardResource == null ? null : dashboardResource.getData()));
    }

    /**
     * Completion callback of the welcome walkthrough. The follow-up tour runs only when the flag
     * is true, and showWelcomeTour passes whether the loaded day had trips.
     */
    private Unit showHasTripsTour(boolean showVehiclePrompt) {
        if (showVehiclePrompt) {
            WalkthroughManager.Companion.showWalkthrough(this, WalkthroughType.TRIP_HAS_TRIPS, null, null);
        }
        return null;
    }

    /**
     * Handles accept and reject on missed-trip rows. The analytics event is logged when the dialog
     * opens, so it is sent even if the user then cancels. Both confirm paths stamp the trip with
     * its created time and hand it to updateMissedTrip.
     */
    private TripsAdapter.TripClickListener createMissedTripClickListener() {
        return new TripsAdapter.TripClickListener() {
            @Override
            public void onMissedTripRejectRequested(Trip trip) {
                Bundle bundle = new Bundle();
                bundle.putString(AnalyticsEvents.TRIP_ID, trip.getId());
                AppSession.getInstance().logEvent(AnalyticsEvents.MISSED_TRIP_REJECTED, bundle);
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("Are you sure?");
                builder.setMessage("Rejecting this missed trip will remove it permanently");

                builder.setPositiveButton(android.R.string.ok, (dialog, which) -> confirmReject(trip, dialog, which));
                builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dismissRejectDialog(dialog, which));
                builder.show();
            }

            private void confirmReject(Trip trip, DialogInterface dialog, int which) {
                // A non-zero rejected value is what TripLoadObserver.onChanged filters on. The
                // trip drops out of the list on the next emission, as long as created is non-zero.
                trip.missedTrip.rejected = trip.missedTrip.created;
                viewModel.updateMissedTrip(trip);
                dialog.dismiss();
            }

            private void dismissRejectDialog(DialogInterface dialog, int which) {
                dialog.dismiss();
            }

            @Override
            public void onMissedTripAcceptRequested(Trip trip) {
                Bundle bundle = new Bundle();
                bundle.putString(AnalyticsEvents.TRIP_ID, trip.getId());
                AppSession.getInstance().logEvent(AnalyticsEvents.MISSED_TRIP_ACCEPTED, bundle);
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("Accept missed trip");
                builder.setMessage("Accepting a missed trip will add it to your trips and unlock editing/scoring capabilities");

                builder.setPositiveButton(android.R.string.ok, (dialog, which) -> confirmAccept(trip, dialog, which));
                builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dismissAcceptDialog(dialog, which));
                builder.show();
            }

            private void confirmAccept(Trip trip, DialogInterface dialog, int which) {
                // Marks the trip accepted by reusing its created time, the same way the reject
                // path stamps rejected.
                trip.missedTrip.accepted = trip.missedTrip.created;
                viewModel.updateMissedTrip(trip);
                dialog.dismiss();
            }

            private void dismissAcceptDialog(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
    }

    /**
     * Runs on every branding emission for as long as the forever-observer is registered. A status
     * that is not signed in resets the week strip.
     */
    private void onStatusChanged(Authentication status) {
        if (!AccountController.isSignedIn(status)) {
            binding.weekDays.reset();
        }
    }

    /**
     * Logs DAY_SELECTED even when loadDay skips the load because the day has not changed.
     */
    private void onDaySelected(long day) {
        loadDay(day, false);
        Bundle payload = new Bundle();
        payload.putLong(AnalyticsEvents.SELECTED_DAY, day);
        AppSession.getInstance().logEvent(AnalyticsEvents.DAY_SELECTED, payload);
    }

    /**
     * Loads one day's trips. A repeat call for the same day is ignored unless refresh is true. The
     * flag is stored before that check, so an ignored non-refresh call also clears a pending
     * refresh.
     */
    private void loadDay(long day, boolean refresh) {
        refreshing = refresh;
        if (day == selectedDay && !refresh) {
            AppLog.debug(TAG, "onDaySelected: Ignoring onDaySelected call as day has not changed.");
            return;
        }
        AppLog.debug(TAG, "onDaySelected: " + day);
        // Switches to the loading state, which hides the list, the empty view and the retry button
        // until TripLoadObserver calls showViews again.
        showViews(0, true);
        // Detaches the previous day's observer so its emissions no longer reach the list.
        if (dayTripsLiveData != null) {
            dayTripsLiveData.removeObservers(this);
        }
        dayTripsLiveData = viewModel.getFilteredTripEntities(day, refresh);
        TripLoadObserver observer = new TripLoadObserver();

        // keep track of current day
        selectedDay = day;
        // Tags the observer with its day. Results are shown only while this still equals
        // selectedDay.
        observer.day = day;
        dayTripsLiveData.observe(this, observer);
        // Asks for a sync on every load, whether or not it is a refresh.
        SyncService.scheduleDriveSyncNow();
    }

    /**
     * Needs userProperties to be set. Outside the hardware app type a vehicle id is required.
     * Without one, the user is sent to the profile tab with an error snackbar shown for 4000 ms.
     */
    private void openMileageReport() {
        if (userProperties.getVehicleId() == null && !(AppSession.getAppType() == AppSession.AppType.HARDWARE)) {
            AppLog.warn(TAG, "No vehicle available, redirecting to vehicle page");

            activity.selectNavItem(R.id.item_profile);
            activity.showSnackbar(getString(R.string.vehicle_error_no_vehicle_registered), 4000, SnackbarHelper.SnackbarType.ERROR);
            AppSession.getInstance().logEvent(AnalyticsEvents.NO_VEHICLE);
        } else {
            boolean useImperial = userProperties.useImperialMeasure();

            activity.showFragment(MileageReportFragment.newInstance(useImperial));
        }
    }

    /**
     * A null value is ignored, keeping the previous parameters and mileage flag. mileageEnabled
     * decides what the export menu item does.
     */
    private void onParametersChanged(Parameters params) {
        if (params != null) {
            parameters = params;
            mileageEnabled = params.getMileageManager();
        }
    }

    /**
     * Resets the week strip whenever the app time zone source emits a new zone.
     */
    private void onTimeZoneChanged(TimeZone timeZone) {
        AppLog.debug(TAG, "onTimeZoneChanged: new timezone " + timeZone.getID());
        binding.weekDays.reset();
    }

    /**
     * Main setup path; it runs on every emission, including the re-observation done in each
     * onResume. A failed resource goes to the activity's error handler and changes nothing else.
     */
    private void onUserPropertiesChanged(Resource<UserProperties> resource) {
        if (Resource.isSuccess(resource)) {
            // Computed before userProperties is overwritten. It is true only when both the old and
            // new values exist and disagree on imperial units.
            boolean imperialChanged = userProperties != null && resource.getData() != null && userProperties.useImperialMeasure() != resource.getData().useImperialMeasure();

            userProperties = resource.getData();
            toolbarIcon.setImageResource(R.drawable.ic_hamburger_menu);
            toolbarIcon.setOnClickListener(this::showTripMenu);
            toolbarIcon.setVisibility(View.VISIBLE);
            // Falls back to an empty list when the settings or their android part are missing.
            List<SavedLocation> newFavs = Collections.emptyList();
            if(userProperties != null && userProperties.getSettings() != null  && userProperties.getSettings().getAndroid() != null) {
                newFavs = userProperties.getSettings().getAndroid().getFavouriteLocations();
            }if (this.favouriteLocations != null && selectedDay != 0 && !this.favouriteLocations.equals(newFavs)) {
                if(adapter != null) {
                    adapter.setTrips(adapter.getTrips(), selectedDay);
                }
            }
            this.favouriteLocations = newFavs;
            // Shows 0 coins when there are no user properties or no coins object.
            if (userProperties != null) {
                if(userProperties.getCoins() != null) {
                    brightCoinsText.setText(NumberFormat.getInstance().format(userProperties.getCoins().getBrightCoins()));
                }else {
                    brightCoinsText.setText(NumberFormat.getInstance().format(0));
                }
            }
            else {
                brightCoinsText.setText(NumberFormat.getInstance().format(0));
            }
            if(parameters != null) {
                // The branding logo is loaded through Glide only when parameters exist and the
                // logo string is non-empty. The bundled logo is used as placeholder and on error.
                if(parameters.getBrandingLogo().equals("") == false){
                    ImageView brightmileLogo = binding.scrimView.findViewById(R.id.brightmile_logo);
                    RequestOptions logoOptions = new RequestOptions()
                            .fitCenter()
                            .placeholder(R.drawable.logo)
                            .error(R.drawable.logo);
                    if(brightmileLogo!=null){
                        brightmileLogo.setBackground(null);
                        com.bumptech.glide.Glide.with(this)
                                .load(parameters.getBrandingLogo())
                                .apply(logoOptions)
                                .into(brightmileLogo);
                    }

                }
            }


            // The strip and add button are enabled here because onWeekChanged and the menu read
            // userProperties. They must not fire before it is set.
            binding.weekDays.setEnabled(true);
            binding.weekDays.setOnDaySelectedListener(this::onDaySelected);
            binding.weekDays.setOnWeekChangedListener(this::onWeekChanged);

            binding.addButton.setEnabled(true);
            binding.addButton.setOnClickListener(this::onTodayClicked);

            // A unit change forces a refresh reload of the same day. Otherwise, with a day already
            // selected, loadDay returns early for the unchanged day, and the week data is observed
            // again.
            if (imperialChanged) {
                loadDay(selectedDay, true);
            } else if (selectedDay != 0) {
                onDaySelected(selectedDay);
                onWeekChanged(binding.weekDays.getSelectedWeek());
            }
        } else {
            activity.handleError(resource);
        }
    }

    /**
     * Receives the first day of the newly shown week. The week number, score totals, missed trips
     * and timelines are all keyed on that start time.
     */
    private synchronized void onWeekChanged(Calendar calendar) {
        Calendar cal = (Calendar) calendar.clone();
        long start = calendar.getTimeInMillis();
        cal.add(Calendar.DATE, 2);

        //Ensure we get proper week start/end for label
        Calendar isoWeekCalendar = Calendar.getInstance();
        // Monday as first day and at least 4 days in week 1 give ISO-8601 week numbers: week 1 is
        // the one holding the year's first Thursday.
        isoWeekCalendar.setFirstDayOfWeek(Calendar.MONDAY);
        // Example: with 1 January on a Friday, the week containing it has only three days in that
        // year, so it belongs to the previous year's last week.
        isoWeekCalendar.setMinimalDaysInFirstWeek(4);
        isoWeekCalendar.setTimeInMillis(start);
        int weekOfYear = isoWeekCalendar.get(Calendar.WEEK_OF_YEAR);
        // The string resource is used as a format with one integer, the ISO week number.
        CharSequence formattedWeek = String.format(this.scoreTitleFormat, weekOfYear);
        binding.weekLabelText.setText(formattedWeek);

        if (dayTotalsLiveData != null) {
            dayTotalsLiveData.removeObservers(this);
        }
        dayTotalsLiveData = viewModel.getTripTotals(start);
        // Each emitted day-to-summary map goes straight to the strip's driving-score display.
        dayTotalsLiveData.observe(this, binding.weekDays::setDrivingScore);

        if (missedTripsLiveData != null) {
            missedTripsLiveData.removeObservers(this);
        }
        missedTripsLiveData = viewModel.getTripEntities(start);
        // The whole week's entities are observed, then filtered down to missed trips in
        // updateMissedTrips.
        missedTripsLiveData.observe(this, this::updateMissedTrips);

        if (timelineLiveData != null) {
            timelineLiveData.removeObservers(this);
            timelineLiveData = null;
        }
        // Blocked/disabled timelines are fetched only outside the hardware app type. In that app
        // type the field stays null.
        if (!userProperties.isHardwareAppType()) {
            timelineLiveData = viewModel.getBlockedDisabledTimeline(calendar.getTimeInMillis());
            timelineLiveData.observe(this, this::updateTimelines);
        }

        // move to the middle of the week to label it with its month
        calendar.add(Calendar.DAY_OF_WEEK, calendar.getActualMaximum(Calendar.DAY_OF_WEEK) / 2);
        // Normalising to the start of the day keeps the month label from depending on the time of
        // day in the calendar.
        DateTimeUtils.setStartOfDay(calendar);
        binding.weekSubtitle.setVisibility(View.VISIBLE);
        // The label comes from the fourth day of a seven-day week. That day's month always holds
        // at least four of the week's days. Example: a week from 29 January to 4 February is
        // labelled with 1 February's month.
        binding.weekSubtitle.setText(MonthOptionsHelper.createMonthOption(calendar).getLabel());
        // Undoes the three-day shift, because the calendar object belongs to the caller. It now
        // sits at the start of the week's first day.
        calendar.add(Calendar.DAY_OF_WEEK, -(calendar.getActualMaximum(Calendar.DAY_OF_WEEK) / 2));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created on the thread running onCreate. showViews uses it only to cancel pending
        // callbacks.
        handler = new Handler();
        // Read once here so onWeekChanged can format it without a resource lookup on each week
        // change.
        scoreTitleFormat = getString(R.string.single_score_number_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTripsBinding.inflate(inflater, container, false);

        // turn off add button while we wait for userProperties
        binding.addButton.setEnabled(false);

        // The menu icon stays invisible until user properties arrive and give it a click handler.
        toolbarIcon = binding.scrimView.findViewById(R.id.toolbar_right_icon);
        toolbarIcon.setVisibility(View.INVISIBLE);

        brightCoinsText = binding.scrimView.findViewById(R.id.brightcoins_amount);
        // set a custom toolbar
        activity.setSupportActionBar(binding.toolbar);

        // disable weekdays until we have some data
        binding.weekDays.setEnabled(false);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.refresh_layout_color));
        binding.tripsList.setLayoutManager(new LinearLayoutManager(activity));
        // With no item animator, rebinding rows for a new day or new favourites does not run
        // change animations.
        binding.tripsList.setItemAnimator(null);
        binding.tripsList.setItemViewCacheSize(20);
        binding.retryButton.setOnClickListener(this::onMissingTripsClicked);

        // An optional SHOW_DAY argument preselects that day on the strip. Values of 0 or less are
        // ignored.
        long day = 0L;
        if (getArguments() != null) {
            day = getArguments().getLong("SHOW_DAY", 0);
        }
        if (day > 0) {
            binding.weekDays.setInitialDay(day);
        }

        // Scoped to the activity, so the same view model instance is shared with other fragments
        // of that activity.
        viewModel = new ViewModelProvider(activity).get(TripViewModel.class);
        statusObserver = this::onStatusChanged;
        viewModel.getBranding().observeForever(statusObserver);

        adapter = new TripsAdapter(getContext(), viewModel, this);
        adapter.setBenchmarkMode(false);
        binding.tripsList.setAdapter(adapter);
        // Missed-trip accept and reject actions from rows go to the dialogs built above.
        adapter.clickListener = createMissedTripClickListener();
        binding.scrimView.findViewById(R.id.brightcoins_amount).setOnClickListener(this::onDashboardClicked);

        // Bound to the view lifecycle owner, so it stops with the view rather than with the
        // fragment.
        AppSession.getInstance().getTimeZoneSource().observe(getViewLifecycleOwner(), this::onTimeZoneChanged);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        AppSession.getInstance().getTimeZoneSource().removeObservers(this);
        // The forever-observer must be removed explicitly, or it would keep receiving branding
        // updates after the view is gone.
        viewModel.getBranding().removeObserver(statusObserver);
        binding.loadingView.stopLoading();

        // Week observers are cleared and nulled so a new view starts from a clean state in
        // onWeekChanged.
        if (dayTotalsLiveData != null) {
            dayTotalsLiveData.removeObservers(this);
            dayTotalsLiveData = null;
        }

        if(timelineLiveData != null) {
            timelineLiveData.removeObservers(this);
            timelineLiveData = null;
        }

        // Detaching the strip listeners stops callbacks into the fragment once its view is torn
        // down.
        binding.weekDays.setOnDaySelectedListener(null);
        binding.weekDays.setOnWeekChangedListener(null);
        activity.setSupportActionBar(null);

        super.onDestroyView();
    }


    @Override
    public void onTripPurposeRequested(Trip trip) {
        AppLog.debug(TAG, "onTripPurposeRequested: " + trip);
        activity.showFragment(TripPurposeFragment.newInstance(trip.getId()));
    }

    @Override
    public void onTripDetailsRequested(Trip trip) {
        AppLog.debug(TAG, "onTripDetailedRequested: " + trip);
        activity.showFragment(TripDetailsFragment.newInstanceForTrip(trip.getId()));
    }

    @Override
    public String getScreenName() {
        return "Trips Screen";
    }

    @Override
    public void onStart() {
        super.onStart();
        AppSession.getInstance().logEvent(AnalyticsEvents.TRIPS_SCREEN_STARTED);
        // Observers use the fragment itself as lifecycle owner. onResume removes and re-adds them.
        viewModel.getUserProperties().observe(this, this::onUserPropertiesChanged);
        viewModel.getParametersRepository().getParameters().observe(this, this::onParametersChanged);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-adding makes LiveData deliver the latest value to the new observer, so
        // onUserPropertiesChanged and onParametersChanged run again on each resume.
        viewModel.getUserProperties().removeObservers(this);
        viewModel.getParametersRepository().getParameters().removeObservers(this);

        viewModel.getUserProperties().observe(this, this::onUserPropertiesChanged);
        viewModel.getParametersRepository().getParameters().observe(this, this::onParametersChanged);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops the day's trip updates while paused; user properties are observed again in
        // onResume.
        if (dayTripsLiveData != null) {
            dayTripsLiveData.removeObservers(this);
        }

        viewModel.getUserProperties().removeObservers(this);

        // Clearing the day means a later load of the same day is not skipped by loadDay's
        // unchanged-day check.
        selectedDay = 0;
    }

    /**
     * The walkthrough needs the fragment manager. When the fragment is off the stack, the
     * resulting IllegalStateException is logged and the tour is skipped.
     */
    private void showWelcomeTour(boolean registered) {
        try {
            WalkthroughManager.Companion.showWalkthrough(this, WalkthroughType.TRIP_WELCOME, null, () -> showHasTripsTour(registered));

        } catch (IllegalStateException e) {
            AppLog.warn(TAG, "Illegal state when getting fragment manager (view probably off the stack)");
        }
    }

    // reload the selected day on pull-to-refresh
    @Override
    public void onRefresh() {
        // After onPause clears selectedDay, the refresh falls back to the day the strip shows.
        // Passing refresh true bypasses the unchanged-day check.
        if (selectedDay == 0) {
            selectedDay = binding.weekDays.getSelectedDay();
        }

        loadDay(selectedDay, true);
    }

    /**
     * Switches between the loading, empty and list states. tripCount is used only when showLoading
     * is false.
     */
    private void showViews(int tripCount, boolean showLoading) {

        if (showLoading) {
            AppLog.verbose(TAG, "showViews: Showing loading");

            handler.removeCallbacksAndMessages(null);
            binding.tripsList.setVisibility(View.GONE);
            binding.emptyContainer.setVisibility(View.GONE);
            binding.retryButton.setVisibility(View.GONE);
            // Skips the loading view during pull-to-refresh, because the refresh layout shows its
            // own spinner.
            if (!binding.refreshLayout.isRefreshing()) {
                //do not show loading progress if we are in refreshing state
                binding.loadingView.setVisibility(View.VISIBLE);
                binding.loadingView.startLoading();
            }
        } else {
            binding.loadingView.stopLoading();
            binding.loadingView.setVisibility(View.GONE);
            // The empty view is used only for a day with no trips that the adapter does not treat
            // as blocked. A blocked day with no trips keeps the list visible.
            if (tripCount == 0 && !adapter.isInBlockedPeriod(new Date(selectedDay))) {
                AppLog.verbose(TAG, "showViews: Showing loaded without data");
                binding.tripsList.setVisibility(View.GONE);
                binding.emptyContainer.setVisibility(View.VISIBLE);

                if (AppSession.getAppType() == AppSession.AppType.HARDWARE) {
                    // do not show missing trips option on the hardware app
                    binding.retryButton.setVisibility(View.GONE);
                } else if (!DateUtils.isToday(selectedDay)) {
                    // Only the last visibility call in each branch takes effect. The retry button
                    // ends visible for a day other than today and hidden for today.
                    binding.retryButton.setVisibility(View.GONE);
                    binding.retryButton.setVisibility(View.VISIBLE);
                } else {
                    binding.retryButton.setVisibility(View.VISIBLE);
                    binding.retryButton.setVisibility(View.GONE);
                }
            } else {
                AppLog.verbose(TAG, "showViews: Showing loaded with data");
                binding.tripsList.setVisibility(View.VISIBLE);
                binding.emptyContainer.setVisibility(View.GONE);
                binding.retryButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Tapping a start or finish location opens the matching favourite for editing, or a new
     * favourite prefilled from that address. Trips with a custom summary, no summary, or no
     * location are ignored. Requires userProperties; without settings it has no favourites.
     */
    private void setLocationListener(boolean hasTrips) {
        // Runs on every trip-list emission, because TripLoadObserver calls this method each time.
        // Each call also installs a fresh interaction listener on the adapter.
        showWelcomeTour(hasTrips);
        this.adapter.interactionListener = new TripsAdapter.TripInteractionListener() {
            @Override
            public void onTripPrimaryAction(Trip trip) {

                if(trip.getCustomEventSummary() != null) {
                    return;
                }
                if(trip.getEventSummary() == null) {
                    return;
                }

                if(trip.getEventSummary().startLocation == null) {
                    return;
                }

                // A non-negative index means the start location matches a saved favourite, which
                // is then opened for editing by index.
                int existingLocationIndex = FavouriteLocationMatcher.findMatchingFavouriteIndex(trip.getEventSummary().startLocation, userProperties.getFavouriteLocations());
                if(existingLocationIndex >= 0) {
                    activity.showFragment(AddEditSavedLocationFragment.newInstanceForIndex(existingLocationIndex));
                }
                else {
                    // With no match, a new favourite is offered, prefilled with the start address
                    // and coordinates.
                    activity.showFragment(AddEditSavedLocationFragment.newInstanceForAddress(trip.getEventSummary().startAddress, trip.getEventSummary().startLocation.latitude, trip.getEventSummary().startLocation.longitude));
                }
            }

            @Override
            public void onTripSecondaryAction(Trip trip) {
                if(trip.getCustomEventSummary() != null) {
                    return;
                }
                if(trip.getEventSummary() == null) {
                    return;
                }

                if(trip.getEventSummary().finishLocation == null) {
                    return;
                }

                // Same flow as the primary action, using the finish location and the end address.
                int existingLocationIndex = FavouriteLocationMatcher.findMatchingFavouriteIndex(trip.getEventSummary().finishLocation, userProperties.getFavouriteLocations());
                if(existingLocationIndex >= 0) {
                    activity.showFragment(AddEditSavedLocationFragment.newInstanceForIndex(existingLocationIndex));
                }
                else {
                    activity.showFragment(AddEditSavedLocationFragment.newInstanceForAddress(trip.getEventSummary().endAddress, trip.getEventSummary().finishLocation.latitude, trip.getEventSummary().finishLocation.longitude));
                }

            }
        };
    }


//menu handling section\\
    private void openMissingTrips() {
        // Opened as a separate activity rather than as a fragment of this one.
        startActivity(new Intent(getActivity(), MissingTripsActivity.class));
    }

    private void onMissingTripsClicked(View v) {
        openMissingTrips();
    }

    private void onDashboardClicked(View v) {
        // Rewards opens only while the fragment still has a view.
        if (getView() != null) {
            AppSession.getInstance().logEvent(AnalyticsEvents.REWARDS_OPENED);
            activity.showFragment(RewardsFragment.newInstance());
        }
    }

    /**
     * Bound to the add button once user properties have arrived.
     */
    private void onTodayClicked(View v) {
        binding.weekDays.selectToday();
    }
    /**
     * Keeps only the entities flagged as missed trips from the week's list and hands them to the
     * week strip.
     */
    private void updateMissedTrips(List<TripEntity> tripEntities) {
        AppLog.debug(TAG,String.valueOf(tripEntities.size()));
        List<TripEntity> missedTripsEntity = new ArrayList<>();
        for (TripEntity tripEntity:tripEntities) {
            if(tripEntity.isMissedTrip()) {
                missedTripsEntity.add(tripEntity);
            }
        }
        binding.weekDays.setMissedTrips(missedTripsEntity);
    }
    private void updateTimelines(Resource<?> timelines) {
        // Unchecked cast of the resource data; the adapter and the strip receive the same list,
        // which may be null.
        List<BlockedDisabledTimelineData> blockedDisabledTimelineData = (List<BlockedDisabledTimelineData>) timelines.getData();
        adapter.setTimelines(blockedDisabledTimelineData);
        binding.weekDays.setTimelines(blockedDisabledTimelineData);
    }
    private void onHelpClicked(View v) {
        AppSession.getInstance().logEvent(AnalyticsEvents.TRIPS_HELP_OPENED);

        menuPopup.dismiss();
        // In the hardware app type, help waits for dashboard data and opens on the first emission,
        // which showTripHelp then unsubscribes. Elsewhere it opens at once without dashboard data.
        if(AppSession.getAppType() == AppSession.AppType.HARDWARE) {
            viewModel.getDashboardData().removeObservers(this);
            viewModel.getDashboardData().observe(this,this::showTripHelp);
        }
        else {
            activity.showFragment(TripHelpFragment.newInstance(parameters, null));
        }
    }

    private void onAddTripClicked(View v) {
        menuPopup.dismiss();
        // The add-trip screen is given the selected day's millis.
        activity.showFragment(AddTripFragment.newInstanceForDate(selectedDay));
    }

    private void onEnterOdometerClicked(View v) {
        menuPopup.dismiss();
        AppSession.getInstance().logEvent(AnalyticsEvents.ENTER_ODOMETER);
        activity.showFragment(AddOdometerReadingFragment.newInstance());
    }

    private void menuEnable() {
        toolbarIcon.setClickable(true);
    }

    private void onMenuDismissed() {
        // showTripMenu made the icon unclickable. The 500 ms delay keeps the tap that closed the
        // outside-touchable popup from reopening it at once.
        toolbarIcon.postDelayed(this::menuEnable, 500);
    }

    private void onExportMileageClicked(View v) {
        menuPopup.dismiss();

        // Depends on the mileage flag from the last non-null parameters.
        if (mileageEnabled) {
            openMileageReport();
        } else {
            showNoMileageMessage();
        }
    }

    private void onOdometerMenuClicked(View v) {
        menuPopup.dismiss();
        AppSession.getInstance().logEvent(AnalyticsEvents.ODOMETER_MENU_SELECTED);
        AddOdometerReadingFragment addOdometerReadingFragment = AddOdometerReadingFragment.newInstance();
        // This entry point asks the odometer screen to pop back to main when done.
        addOdometerReadingFragment.setPopToMain(true);
        activity.showFragment(addOdometerReadingFragment);
    }

    private void showTripMenu(View target) {
        // A tap while the menu is open only closes it.
        if (menuPopup != null &&
                menuPopup.isShowing()) {
            menuPopup.dismiss();
            return;
        }
        LayoutInflater inflater =
                (LayoutInflater) target.getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View content = inflater.inflate(R.layout.view_trip_menu, null);
        // 176 dp converted to pixels for the current display; at a density of 2.0 this gives 352
        // px.
        int width = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                176,
                getResources().getDisplayMetrics());
        // Creating the PopupWindow
        menuPopup = new PopupWindow(
                content,
                width,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        menuPopup.setElevation(10);

        // Read from AppSession here, not the parameters field set by onParametersChanged.
        Parameters parameters = AppSession.getInstance().getParameters();


        // Add trip stays visible only when parameters allow both editable type and editable mode.
        if (!parameters.getEditableType() || !parameters.getEditableMode()) {
            content.findViewById(R.id.add_trip_menu).setVisibility(View.GONE);

        }
        View addTripMenuItem = content.findViewById(R.id.add_trip_menu);
        View helpItem = content.findViewById(R.id.help_menu);
        View enterOdometerMenuItem = content.findViewById(R.id.enter_odometer_menu);
        View exportMileageMenuItem = content.findViewById(R.id.export_mileage_menu);
        View mileageTopDivider = content.findViewById(R.id.mileage_top_divider);
        View mileageBottomDivider = content.findViewById(R.id.mileage_bottom_divider);

        exportMileageMenuItem.setOnClickListener(this::onExportMileageClicked);
        enterOdometerMenuItem.setOnClickListener(this::onOdometerMenuClicked);
        helpItem.setOnClickListener(this::onHelpClicked);

        // The hardware app type hides add trip, odometer entry and the mileage dividers. Its
        // odometer item keeps the listener set above.
        if (userProperties.isHardwareAppType()) {
            addTripMenuItem.setVisibility(View.GONE);
            enterOdometerMenuItem.setVisibility(View.GONE);
            mileageTopDivider.setVisibility(View.GONE);
            mileageBottomDivider.setVisibility(View.GONE);
        } else {
            addTripMenuItem.setOnClickListener(this::onAddTripClicked);
            // Replaces the odometer listener set above, so here the item opens the odometer screen
            // without the pop-to-main option.
            enterOdometerMenuItem.setOnClickListener(this::onEnterOdometerClicked);
        }

        toolbarIcon.setClickable(false);
        menuPopup.setOnDismissListener(this::onMenuDismissed);
        menuPopup.setOutsideTouchable(true);
        menuPopup.showAsDropDown(target);
    }
    //end menu handler

    private void showNoMileageMessage() {
    }

    /**
     * One instance is created per loadDay call. Its day field ties each emission to the day it was
     * created for.
     */
    private class TripLoadObserver implements Observer<List<TripEntity>> {

        private long day;

        private void loadTrips(List<TripEntity> tripEntities, boolean animate) {
            // Results for a day other than selectedDay are logged and dropped, so a slow load
            // cannot overwrite a newer selection.
            if (day == selectedDay) {
                AppLog.debug(TAG, "onTripLoaded: showing trips for " + DateTimeUtils.formatShortDate(day));
                List<Trip> trips = TripEntity.toTripList(tripEntities);
                showViews(trips.size(), false);
                adapter.setTrips(trips, day);
            } else {
                AppLog.debug(TAG, "onTripLoaded: receiving data for another day ignoring: " + DateTimeUtils.formatShortDate(day) + " " + DateTimeUtils.formatShortDate(selectedDay));
            }
            // Stops the pull-to-refresh spinner in both cases, including for a dropped result.
            binding.refreshLayout.setRefreshing(false);
        }

        @Override
        public void onChanged(List<TripEntity> tripEntities) {
            // A null list ends up as an empty list, which leads to the empty or blocked state in
            // showViews.
            List<TripEntity> filteredTrip = new ArrayList<>();
            if (tripEntities != null) {
                for (int i = 0; i < tripEntities.size(); i++) {

                    TripEntity trip = tripEntities.get(i);
                    // skip rejected missed trips
                    if(trip.missedTrip == null) {
                        filteredTrip.add(trip);
                    }
                    else if(trip.missedTrip.rejected == 0) {
                        filteredTrip.add(trip);
                    }
                }}

            loadTrips(filteredTrip, refreshing);
            // The success snackbar is shown once per refresh, and the flag is cleared so later
            // database emissions do not repeat it.
            if (refreshing) {
                String message;
                if (selectedDay != 0) {
                    // The date is formatted with the default locale's date style.
                    Object[] args = {
                            DateFormat.getDateInstance().format(new Date(selectedDay))
                    };
                    message = getString(R.string.snackbar_trips_refreshed_with_date_placeholder, args);
                } else {
                    message = getString(R.string.snackbar_trips_refreshed);
                }
                activity.showSnackbar(message, Snackbar.LENGTH_SHORT, SnackbarHelper.SnackbarType.SUCCESS);
                refreshing = false;

            }
            // Whether the day has trips is judged after rejected missed trips are removed. It
            // decides whether the follow-up tour runs.
            setLocationListener(filteredTrip.size() > 0);
        }



    }
}
