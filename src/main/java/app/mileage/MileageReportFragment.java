/*
 * Runs the mileage report screen: once its content stub inflates, it sets up the date buttons,
 * metric cards and send button, then waits for the view model's report state. That state either
 * opens an intro dialog asking whether mileage is claimed as an expense, or sets the earliest
 * allowed start date and loads the summary for the chosen range. startMillis and endMillis hold
 * the range; the date pickers and pull-to-refresh feed back into loadReportSummary, whose result
 * switches the screen between loader, error and report sections. Sending a report shows a progress
 * dialog until the view model's result arrives, then shows either a confirmation or the error
 * section.
 */
package app.mileage;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import app.AppSession;
import ci.AnalyticsEvents;
import app.databinding.MileageReportBinding;
import dialog.ConfirmationDialog;
import app.dialogs.ProgressDialogFragment;
import app.screens.DatePickerFragment;
import app.screens.ToolbarFragment;
import app.util.AppLog;
import app.util.ConnectivityObserver;
import app.util.DateTimeUtils;
import app.util.GeocodingHelper;
import app.util.Resource;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.oblazo.zenefleet.R;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

/**
 * Screen for picking a date range, viewing business mileage and trip count for it, and sending a
 * report. binding.endDateButton holds the end date and binding.startDateButton holds the start
 * date.
 */
public class MileageReportFragment extends ToolbarFragment {

    private static final String TAG = AppLog.tagFor(MileageReportFragment.class);

    private TextView drivenValueView;
    private TextView tripCountView;

    private MileageReportViewModel viewModel;
    /**
     * Start and end of the range in epoch milliseconds; the deeplink arguments set them in
     * onCreate, initDateFields moves them to day bounds, and onDatePicked replaces one of them on
     * each pick. Both go unchanged to the summary and send calls.
     */
    private long startMillis;
    /**
     * Set from the IMPERIAL argument; picks the miles or kilometres caption and the distance
     * formatting.
     */
    private boolean imperial;
    private long endMillis;
    /**
     * Earliest start the start picker allows; zero until initDateRangeAndLoad sets it.
     */
    private long minDateMillis;
    /**
     * Kept so showProgressDialog(false) can dismiss the dialog it opened; null when none is held.
     */
    private ProgressDialogFragment progressDialog;
    private boolean deeplink;
    /**
     * Null until the stub inflates; every method that touches views needs it set.
     */
    private MileageReportBinding binding;

    private void onBackClicked(View v) {
        activity.onBackPressed();
    }

    private void onRefreshRequested() {
        AppLog.logIfInitialized(TAG, "mSwipeRefreshLayout.onRefresh");
        loadReportSummary();
    }

    private void onStubInflated(ViewStub viewStub, View inflated) {
        // Binding is assigned before disableView runs, since all the setup there reads it.
        binding = DataBindingUtil.bind(inflated);
        disableView(inflated);
    }

    private void onDatePicked(Calendar date, View initiator, DatePicker view, int year, int month, int dayOfMonth) {
        // date still carries the time of day it was seeded with in showDatePicker, so only year,
        // month and day change: a new end keeps the end's time and a new start keeps the start's
        // time.
        date.set(year, month, dayOfMonth);
        // The button that opened the picker decides which end of the range is replaced.
        if (initiator == binding.endDateButton) {
            binding.endDateButton.setText(DateTimeUtils.formatShortDate(date));
            endMillis = date.getTimeInMillis();
        } else {
            binding.startDateButton.setText(DateTimeUtils.formatShortDate(date));
            startMillis = date.getTimeInMillis();
        }

        // Every pick reloads at once.
        loadReportSummary();
    }

    private void loadReportSummary() {
        AppLog.logIfInitialized(TAG, "loadReportSummary");
        // The loader shows and the controls lock before either branch, so the loaded result or the
        // offline error decides the next state.
        showLoadingView();

        if (ConnectivityObserver.isNetworkConnected()) {
            // Observed with the view's lifecycle owner, so the observation ends when the view is
            // destroyed; each call observes the LiveData returned by that call.
            viewModel.getMileageReport(startMillis, endMillis, "BUSINESS").observe(getViewLifecycleOwner(), report -> onSummaryLoaded(report));

        } else {
            binding.submitButton.setEnabled(true);
            showErrorView(getContext().getString(R.string.error_no_connectivity));
        }
    }

    /**
     * Arguments are read back in onCreate; this variant leaves deeplink off, so initDateFields
     * picks the default range.
     */
    public static MileageReportFragment newInstance(boolean imperial) {
        Bundle args = new Bundle();
        args.putBoolean("IMPERIAL", imperial);

        MileageReportFragment fragment = new MileageReportFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Also sets the deeplink flag and the range, which onCreate copies into startMillis and
     * endMillis before the dates are set up.
     */
    public static MileageReportFragment newDeeplinkInstance(boolean imperial, long end, long start) {
        Bundle args = new Bundle();
        args.putBoolean("IMPERIAL", imperial);
        args.putBoolean("deeplink", true);
        args.putLong("mileage_report_end", end);
        args.putLong("mileage_report_start", start);

        MileageReportFragment fragment = new MileageReportFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private void showDatePicker(View view) {
        Calendar date = Calendar.getInstance();

        long min;
        long max;

        // The two pickers bound each other one day apart: the end cannot precede start plus a day
        // nor pass now, and the start cannot precede minDateMillis nor pass end minus a day. With
        // a start at midnight on 1 March, the end picker's earliest day is 2 March.
        if (view == binding.endDateButton) {
            min = startMillis + TimeUnit.DAYS.toMillis(1);
            max = date.getTimeInMillis();
            date.setTimeInMillis(endMillis);

        } else {
            min = minDateMillis;
            max = endMillis - TimeUnit.DAYS.toMillis(1);
            date.setTimeInMillis(startMillis);
        }

        // Arguments go in the order day, month, year; month is Calendar's zero-based value.
        DatePickerFragment datePickerFragment = DatePickerFragment.newInstance(
                date.get(Calendar.DAY_OF_MONTH),
                date.get(Calendar.MONTH),
                date.get(Calendar.YEAR),
                min,
                max
        );
        // The same Calendar is handed on so onDatePicked keeps its time of day.
        datePickerFragment.setOnDateSetListener((picker, year, month, day) -> onDatePicked(date, view, picker, year, month, day));
        datePickerFragment.show(getParentFragmentManager(), null);

    }

    /**
     * Each state emission rebinds the model and runs one of the two paths again, so a later
     * emission can reopen the dialog or reload.
     */
    private void onStateChanged(MileageReportState model) {
        binding.setModel(model);

        if (!model.isExpenseClaimed()) {
            showIntroDialog();
        } else {
            initDateRangeAndLoad();
        }
    }

    /**
     * An error summary goes to the error section with its message; any other result fills the
     * metric cards.
     */
    private void onSummaryLoaded(MileageReportSummary result) {
        AppLog.logIfInitialized(TAG, "onMileageReportSummaryComplete:  " + result);
        if (!result.hasError()) showReportView(result);
        else showErrorView(result.getErrorMessage());
    }

    /**
     * The progress dialog closes first whatever the outcome; a result that is neither ok nor error
     * leaves the screen as it is.
     */
    private void onSendReportComplete(Resource<Void> result) {
        AppLog.logIfInitialized(TAG, "onSendingMileageReportComplete:  " + result);
        showProgressDialog(false);

        if (Resource.isOk(result)) {
            ConfirmationDialog.newInstance(
                    getString(R.string.trip_list_help_export_mileage),
                    getString(R.string.mileage_report_report_sent))
                    .show(getChildFragmentManager(), null);

        } else if (Resource.isError(result)) {
            showErrorView(result.getErrorMessage());
        }
    }

    private void sendMileageReport(View view) {
        AppLog.logIfInitialized(TAG, "sendMileageReport");

        showProgressDialog(true);
        // The all-trips switch widens the send scope from BUSINESS to ALL; the on-screen summary
        // in loadReportSummary always requests BUSINESS.
        String scope = binding.headerSection.allTripsSwitch.isChecked()? "ALL" : "BUSINESS";
        viewModel.submitMileageReport(startMillis, endMillis, scope).observe(this, result -> this.onSendReportComplete(result));
    }

    private void initDateFields(View rootView) {
        // Init end date = today, or the one passed by the deeplink
        Calendar endDate = Calendar.getInstance();
        if (deeplink) {
            endDate.setTimeInMillis(endMillis);
        }

        // The end is moved to the end of its day and written back, so endMillis matches what the
        // button shows.
        DateTimeUtils.setToEndOfDay(endDate);
        endMillis = endDate.getTimeInMillis();

        binding.endDateButton.setText(DateTimeUtils.formatShortDate(endDate));
        binding.endDateButton.setOnClickListener(view -> showDatePicker(view));

        // Init start date = first day of the month (of the previous month on the first day), or the deeplink's one
        Calendar startDate = endDate;
        // startDate is the same Calendar object as endDate, which is why endMillis and the end
        // button's text are taken above before it is changed here.
        if (deeplink) {
            startDate.setTimeInMillis(startMillis);
        } else {
            // Example: an end of 15 March gives a start of 1 March; an end of 1 March, already the
            // month's first day, steps back to 1 February so the default range spans more than one
            // day.
            if (startDate.get(Calendar.DAY_OF_MONTH) > startDate.getActualMinimum(Calendar.DAY_OF_MONTH)) {
                startDate.set(Calendar.DAY_OF_MONTH, startDate.getActualMinimum(Calendar.DAY_OF_MONTH));
            } else {
                startDate.add(Calendar.MONTH, -1);
                startDate.set(Calendar.DAY_OF_MONTH, startDate.getActualMinimum(Calendar.DAY_OF_MONTH));
            }

            // Only the default start is moved to the start of its day; a deeplink start is used as
            // passed.
            DateTimeUtils.setStartOfDay(startDate);
            startMillis = startDate.getTimeInMillis();
        }

        binding.startDateButton.setText(DateTimeUtils.formatShortDate(startDate));
        binding.startDateButton.setOnClickListener(view -> showDatePicker(view));
    }

    private void setupMetricViews(View rootView) {
        // Miles metric
        ImageView metricImage = binding.headerSection.drivenMetricCard.findViewById(R.id.metric_image);
        metricImage.setImageResource(R.drawable.ic_mileagereport_mileage);

        TextView metricName = binding.headerSection.drivenMetricCard.findViewById(R.id.metric_caption);
        metricName.setText(getString(imperial ? R.string.mileage_report_miles_driven : R.string.mileage_report_kilometer_driven));

        // Both cards share one layout, so the same ids are looked up inside each card; the value
        // views are kept for showReportView.
        drivenValueView = binding.headerSection.drivenMetricCard.findViewById(R.id.metric_value);

        // Num trips metric
        metricImage = binding.headerSection.tripsMetricCard.findViewById(R.id.metric_image);
        metricImage.setImageResource(R.drawable.ic_mileagereport_trips);

        metricName = binding.headerSection.tripsMetricCard.findViewById(R.id.metric_caption);
        metricName.setText(R.string.trips);

        tripCountView = binding.headerSection.tripsMetricCard.findViewById(R.id.metric_value);
    }

    private void setupSendButton(View rootView) {
        // Sending stays off until a summary loads; showReportView enables it.
        binding.submitButton.setEnabled(false);
        binding.submitButton.setOnClickListener(view -> sendMileageReport(view));
    }

    private void initDateRangeAndLoad() {
        // The earliest selectable start date is limited by the journey summary retention window
        Calendar minDate = Calendar.getInstance();
        DateTimeUtils.setStartOfDay(minDate);

        // The window counts today, hence the minus one: with a window of 30, the earliest start is
        // midnight 29 days before today.
        minDate.add(Calendar.DAY_OF_MONTH,
                -(AppSession.getInstance().getParameters().getJourneySummaryRetentionWindow() - 1));
        minDateMillis = minDate.getTimeInMillis();

        loadReportSummary();
    }

    /**
     * The loader, error and content sections are toggled so exactly one shows, here the error
     * section. Pull-to-refresh is turned back on only here, and sending is turned off.
     */
    private void showErrorView(String errorMessage) {
        AppLog.logIfInitialized(TAG, "showErrorView");
        setDatePickersEnabled(true);

        refreshLayout.setEnabled(true);
        binding.submitButton.setEnabled(false);
        binding.reportErrorSection.container.setVisibility(View.VISIBLE);

        binding.headerSection.contentView.setVisibility(View.GONE);
        binding.loaderSection.getRoot().setVisibility(View.GONE);

        binding.reportErrorSection.errorMessageView.setText(errorMessage);
    }

    private void showIntroDialog() {
        // Inflated with no parent, since DialogPlus hosts the view.
        View introView = View.inflate(activity, R.layout.mileage_report_intro_usage, null);

        // Not cancelable, so the dialog closes only through IntroClickListener's continue button.
        DialogPlus.newDialog(activity)
                .setContentHolder(new ViewHolder(introView))
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setOverlayBackgroundResource(R.color.brightmile_dialog_underlay)
                .setContentBackgroundResource(android.R.color.transparent)
                .setOnClickListener(new IntroClickListener())
                .create().show();
    }

    private void showLoadingView() {
        AppLog.logIfInitialized(TAG, "showLoadingView");
        setDatePickersEnabled(false);

        // setRefreshing(false) stops any swipe spinner, as the loader section takes over while
        // loading.
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(false);
        binding.submitButton.setEnabled(false);

        binding.loaderSection.getRoot().setVisibility(View.VISIBLE);
        binding.reportErrorSection.container.setVisibility(View.GONE);
        binding.headerSection.contentView.setVisibility(View.GONE);
    }

    private void showReportView(MileageReportSummary result) {
        AppLog.logIfInitialized(TAG, "showReportView");
        setDatePickersEnabled(true);

        binding.submitButton.setEnabled(true);
        binding.headerSection.contentView.setVisibility(View.VISIBLE);

        binding.loaderSection.getRoot().setVisibility(View.GONE);
        binding.reportErrorSection.container.setVisibility(View.GONE);

        // A null summary shows the empty view and leaves the metric values as they were.
        if (result != null) {
            drivenValueView.setText(GeocodingHelper.formatDistanceNumber(result.getMileage(), imperial));
            tripCountView.setText(Integer.toString(result.getTripCount()));
            binding.headerSection.emptyView.setVisibility(View.GONE);

        } else {
            binding.headerSection.emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void setDatePickersEnabled(boolean enabled) {
        binding.endDateButton.setEnabled(enabled);
        binding.startDateButton.setEnabled(enabled);
    }

    /**
     * Showing opens a new dialog each time; hiding when none is held does nothing.
     */
    private void showProgressDialog(boolean show) {
        if (show) {
            progressDialog = ProgressDialogFragment.newInstance(getString(R.string.mileage_report_generating_report));
            progressDialog.show(getChildFragmentManager(), null);

        } else if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    protected void disableView(View view) {
        // Called from onStubInflated once binding exists; the send button, date fields and metric
        // views are set up before the state observer, because its first emission can start a load
        // straight away.
        super.disableView(view);
        setupSendButton(view);
        initDateFields(view);
        setupMetricViews(view);
        showLoadingView();

        viewModel.getReportState().observe(getViewLifecycleOwner(), m
                -> MileageReportFragment.this.onStateChanged(m));
    }

    @Override
    protected void inflateContentStub(ViewStub stub) {
        stub.setLayoutResource(R.layout.fragment_mileage_report);
        // The listener is set before inflate() so onStubInflated runs for this inflation.
        stub.setOnInflateListener(
                (inflatedStub, inflated) -> this.onStubInflated(inflatedStub, inflated)
        );
        stub.inflate();

        activity.setTitle(getString(R.string.mileage_report_title));
    }

    @Override
    protected void onCreateContent(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        AppBarLayout appbar = container.findViewById(R.id.appbar);
        // Inflated without attaching, then added to the app bar by hand.
        CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) inflater.inflate(R.layout.basic_toolbar, appbar, false);
        collapsingToolbar.findViewById(R.id.toolbar_underline).setVisibility(View.VISIBLE);
        appbar.addView(collapsingToolbar);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // ViewModelProviders.of(this) scopes the view model to the fragment, so it outlives view
        // recreation.
        viewModel = ViewModelProviders.of(this).get(MileageReportViewModel.class);
        imperial = getArguments().getBoolean("IMPERIAL");

        // Deeplink values land in the fields here, and initDateFields then uses them in place of
        // today's date.
        if (getArguments().getBoolean("deeplink", false)) {
            deeplink = true;
            startMillis = getArguments().getLong("mileage_report_start");
            endMillis = getArguments().getLong("mileage_report_end");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        setTitle(R.string.trip_list_help_export_mileage);

        ImageButton backButton = (ImageButton) findToolbarView(R.id.back_button);
        backButton.setImageResource(R.drawable.ic_arrow_back_24dp);
        backButton.setOnClickListener(this::onBackClicked);

        // Pull-to-refresh reloads the summary for the current range.
        refreshLayout.setOnRefreshListener(this::onRefreshRequested);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.refresh_layout_color));

        return view;
    }

    @Override
    public void onDestroyView() {
        // The shimmer is stopped while binding still points at the view being destroyed.
        binding.loaderSection.shimmerView.stopLoading();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppSession.getInstance().logScreen(AnalyticsEvents.MILEAGE_REPORT_SCREEN);
    }

    @Override
    public String getScreenName() {
        return "Mileage Report Screen";
    }

    /**
     * Handles clicks inside the intro dialog; only the continue button acts.
     */
    private class IntroClickListener implements OnClickListener {
        @Override
        public void onClick(DialogPlus dialogPlus, View view) {
            if (view.getId() == R.id.mileage_report_intro_continue) {
                RadioGroup radios = (RadioGroup) dialogPlus.findViewById(R.id.mileage_report_intro_usage_radios);
                int selectedId = radios.getCheckedRadioButtonId();

                // No selection (RadioGroup gives -1) counts the same as answering no: the choice
                // is saved as false and the screen closes.
                if (selectedId ==  R.id.mileage_report_intro_usage_radio_yes) {
                    viewModel.saveExpenseClaimed(true);
                    // Yes saves the answer and loads at once, without waiting for the saved state
                    // to come back.
                    initDateRangeAndLoad();

                } else {
                    viewModel.saveExpenseClaimed(false);
                    activity.popBackStack();
                }
                dialogPlus.dismiss();
            }
        }
    }
}
