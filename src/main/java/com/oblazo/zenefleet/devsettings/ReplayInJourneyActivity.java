/*
 * Extends the in-journey screen so a journey log picked in the system document picker is replayed
 * by a bound ReplayTripService while progress is shown here. The flow runs: pick a file,
 * onActivityResult, bindService, then onServiceConnected registers for progress and finish
 * broadcasts and starts the replay. Progress broadcasts update a status text until a finish
 * broadcast or End Replay calls stopReplay. replayService is the shared marker of an active
 * binding, and onResume, onBackPressed and stopReplay branch on it. The inherited buttons are
 * relabeled for loading and ending a replay, and a switch decides whether risk is replayed.
 */
package com.oblazo.zenefleet.devsettings;

import static androidx.constraintlayout.widget.ConstraintSet.BOTTOM;
import static androidx.constraintlayout.widget.ConstraintSet.END;
import static androidx.constraintlayout.widget.ConstraintSet.PARENT_ID;
import static androidx.constraintlayout.widget.ConstraintSet.START;
import static androidx.constraintlayout.widget.ConstraintSet.TOP;
import static androidx.constraintlayout.widget.ConstraintSet.WRAP_CONTENT;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.driving.ReplayTripService;
import com.oblazo.zenefleet.driving.analysis.DrivingSession;
import com.oblazo.zenefleet.driving.analysis.safetynex.SafetyNexOutput;
import com.oblazo.zenefleet.driving.analysis.ui.InJourneyActivity;
import com.oblazo.zenefleet.driving.event.DrivingEvent;

import app.util.ViewUtils;
import app.util.AppLog;
import app.util.TextFormatUtils;

/**
 * In Journey screen that replays a recorded journey log file.
 */
public class ReplayInJourneyActivity extends InJourneyActivity {

    private final static String LOG_TAG = AppLog.getTag(ReplayInJourneyActivity.class);

    private ConstraintLayout contentLayout;

    private TextView replayStatusView;
    private SwitchCompat riskSwitch;

    /**
     * Non-null from onServiceConnected until the next unbind. The code uses it to tell whether a
     * replay is bound.
     */
    private ReplayTripService replayService;

    /**
     * Registered when the service connects and unregistered in onReplayFinished.
     */
    private ProgressReceiver progressReceiver = new ProgressReceiver();
    private ReplayServiceConnection serviceConnection =
            new ReplayServiceConnection();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        contentLayout = findViewById(R.id.content);

        // A status text view is built in code and pinned to the top of the existing content
        // layout, centred horizontally.
        replayStatusView = new TextView(this);
        replayStatusView.setId(View.generateViewId());

        // Cloning keeps the layout's existing constraints when applyTo writes the set back. The
        // view is added before applyTo so the new constraints have a child to act on.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(contentLayout);
        constraintSet.connect(replayStatusView.getId(), START, PARENT_ID, START);
        constraintSet.connect(replayStatusView.getId(), END, PARENT_ID, END);
        constraintSet.connect(replayStatusView.getId(), TOP, PARENT_ID, TOP);
        constraintSet.constrainWidth(replayStatusView.getId(), WRAP_CONTENT);

        contentLayout.addView(replayStatusView);
        constraintSet.applyTo(contentLayout);

        replayStatusView.setTextColor(Color.WHITE);
        replayStatusView.setTextSize(18);

        // The switch starts checked, so by default the replay includes risk events.
        riskSwitch = new SwitchCompat(this);
        riskSwitch.setText("Replay the trip with risk events");
        riskSwitch.setChecked(true);
        replayStatusView.setTextSize(18);
        riskSwitch.setTextColor(Color.WHITE);
        riskSwitch.setId(View.generateViewId());

        // A fresh clone now includes the status view's constraints. The switch sits 20dp above the
        // passenger button, converted to pixels for the screen density.
        constraintSet = new ConstraintSet();
        constraintSet.clone(contentLayout);
        constraintSet.connect(riskSwitch.getId(), START, PARENT_ID, START);
        constraintSet.connect(riskSwitch.getId(), END, PARENT_ID, END);
        constraintSet.connect(riskSwitch.getId(), BOTTOM, passengerButton.getId(),
                TOP, (int)ViewUtils.dpToPx(this, 20));
        constraintSet.constrainWidth(riskSwitch.getId(), WRAP_CONTENT);
        constraintSet.constrainHeight(riskSwitch.getId(), WRAP_CONTENT);

        contentLayout.addView(riskSwitch);
        constraintSet.applyTo(contentLayout);

        // Puts the buttons in their idle, file-loading roles. onResume does this again whenever no
        // replay is bound.
        bindClickListeners();
    }

    /**
     * replayService being non-null marks an active binding, so unbinding only happens once. The
     * system calls no onServiceDisconnected after an unbind, so it is called here.
     */
    private void stopReplay() {
        AppLog.debug(LOG_TAG, "endReplay:");
        if (replayService != null) {
            unbindService(serviceConnection);
            replayService = null;
            serviceConnection.onServiceDisconnected(null);
        }
    }

    private void pickJourneyFile() {
        AppLog.debug(LOG_TAG, "loadJourney:");
        Intent chooseFile = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        chooseFile.addCategory(Intent.CATEGORY_OPENABLE);
        chooseFile.setType("*/*");
        // Request code 18 is the value onActivityResult checks. Any MIME type is allowed, and only
        // openable documents are offered.
        startActivityForResult(chooseFile, 18);
    }

    /**
     * Called from onServiceDisconnected. Risk results are saved only when the switch is checked,
     * which matches startReplayTrip starting risk recording only then. The switch is disabled once
     * the service connects, so it cannot change mid-replay.
     */
    private void onReplayFinished() {
        AppLog.debug(LOG_TAG, "onReplayFinish:");
        if (riskSwitch.isChecked()) {
            viewModel.saveRiskReplay();
        }
        unregisterReceiver(progressReceiver);
    }

    /**
     * Missing extras default to zero, so a progress intent carrying only some values still
     * renders.
     */
    private void showProgress(Intent intent) {
        int eventCount = intent.getIntExtra("event_count", 0);
        int echoEvents = intent.getIntExtra("eco_count", 0);
        int ignoredLocations =
                intent.getIntExtra("ignore_location_count", 0);
        int riskEvents = intent.getIntExtra("risk_event_count", 0);
        long distance = intent.getLongExtra("distance", 0);
        DrivingEvent event = intent.getParcelableExtra("event");
        // The current session is taken from the view model on the first update where it exists,
        // and its driver alerts are then observed. The currentSession null check keeps that
        // observer from being added twice.
        if (currentSession == null && viewModel.getCurrentSession() != null) {
            currentSession = viewModel.getCurrentSession();
            currentSession.getDriverAlert()
                    .observe(this,
                            this::onDriverAlertChanged);
        }
        StringBuffer statusText = new StringBuffer("Replay Journey: ");
        statusText.append(eventCount);
        statusText.append(" events\n");
        statusText.append(echoEvents);
        statusText.append(" echo events and ");
        statusText.append(ignoredLocations);
        statusText.append(" ignored location events");
        statusText.append("\nDistance ");
        // Distance is divided by 1000 before formatting with the default-locale NumberFormat, so
        // 12345 becomes 12.345 ahead of the km suffix.
        statusText.append(TextFormatUtils.formatWithDigits(java.text.NumberFormat.getInstance(), distance / 1000.0f, 2, 2));
        statusText.append(" km");
        // The SafetyNex lines appear only when the broadcast carries an event.
        if (event != null) {
            statusText.append("\nSafetyNex: ").append(event.getEventType());
            SafetyNexOutput nexOutput =
                    event.getSafetyNexOutput();
            if (nexOutput != null) {
                // fRisk is scaled to a percentage and rounded, so 0.437 shows as 44%.
                statusText.append("\nSafetyNex Total Risk ")
                        .append(riskEvents)
                        .append(" current risk ")
                        .append(Math.round(nexOutput.fRisk * 100))
                        .append("% speed ").append(
                        event.getLocation().getSpeed());
            } else {
                statusText.append("\nSafetyNexTotal Risk ")
                        .append(riskEvents)
                        .append(" current risk not found");
            }
        }
        replayStatusView.setText(statusText);
    }

    private void startReplayService(Uri uri) {
        AppLog.debug(LOG_TAG, "startReplayService: " + uri);
        Intent intent = new Intent(this, ReplayTripService.class);
        intent.setData(uri);
        intent.putExtra("replay_risk", riskSwitch.isChecked());
        // The risk choice travels to the service as an extra. Nothing more happens until
        // onServiceConnected runs, and that starts the replay.
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private void startReplayTrip() {
        AppLog.debug(LOG_TAG, "startReplayTrip:");
        if (riskSwitch.isChecked()) {
            // When risk replay is requested but the view model refuses it, the service is unbound
            // and no replay starts. This path does not call onServiceDisconnected, so
            // onReplayFinished does not run.
            if (!viewModel.canReplayWithRisk()) {
                unbindService(serviceConnection);
                replayService = null;
                return;
            }
            viewModel.startRiskReplay();
        }
        // Only called from onServiceConnected after replayService is set, so the service is bound
        // here.
        replayService.startReplay();
    }

    /**
     * Status changes are logged and otherwise ignored, and the superclass handling is not called.
     */
    @Override
    protected void onSessionStatusChanged(DrivingSession.Status status) {
        AppLog.debug(LOG_TAG,
                "onSessionStatusChanged: ignore new status " + status);
    }

    /**
     * bindClickListeners attaches this to passengerButton, so the Load Journey logs button opens
     * the file picker.
     */
    private void onEndJourneyClick(View view) {
        pickJourneyFile();
    }

    /**
     * Attached to endJourneyButton as End Replay. It unbinds and returns the buttons to their idle
     * roles.
     */
    private void onPassengerClick(View view) {
        stopReplay();
        bindClickListeners();
    }

    /**
     * End Replay is hidden while idle. It is shown again when the service connects, or on resume
     * during a bound replay.
     */
    private void bindClickListeners() {
        passengerButton.setText("Load Journey logs");
        passengerButton.setOnClickListener(this::onEndJourneyClick);
        passengerButton.setEnabled(true);
        endJourneyButton.setText("End Replay");
        endJourneyButton.setVisibility(View.GONE);
        endJourneyButton.setOnClickListener(this::onPassengerClick);
        riskSwitch.setEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker or another request code is ignored. The chosen document URI becomes
        // the replay source.
        if (requestCode == 18 && resultCode == RESULT_OK) {
            if (data != null) {
                Uri uri = data.getData();
                AppLog.info(LOG_TAG, "Uri: " + uri.toString());
                startReplayService(uri);
            }
        }
    }

    /**
     * While bound, Back does not leave at once. It sets finishOnDisconnect and stops the replay,
     * so finishing is left to onServiceDisconnected.
     */
    @Override
    public void onBackPressed() {
        if (replayService == null) {
            super.onBackPressed();
        } else {
            serviceConnection.finishOnDisconnect = true;
            stopReplay();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the replaying button state when the activity returns to the foreground while
        // still bound.
        if (replayService != null) {
            // update views
            passengerButton.setEnabled(false);
            endJourneyButton.setVisibility(View.VISIBLE);
        } else {
            bindClickListeners();
        }
    }

    /**
     * Handles the two actions registered in onServiceConnected. Progress updates the status text;
     * finish unbinds and restores the idle buttons.
     */
    private class ProgressReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if ("com.oblazo.zenefleet.replay_trip_progress".equals(intent.getAction())) {
                    showProgress(intent);
                } else if ("com.oblazo.zenefleet.replay_trip_finish".equals(intent.getAction())) {
                    stopReplay();
                    bindClickListeners();
                }
            }
        }
    }

    private class ReplayServiceConnection implements ServiceConnection {

        /**
         * Only set by onBackPressed. It is read and cleared in onServiceDisconnected, so Back
         * closes the activity once the replay has stopped.
         */
        public boolean finishOnDisconnect;

        @Override
        public void onServiceConnected(ComponentName name,
                                       IBinder service) {
            AppLog.debug(LOG_TAG, "onServiceConnected:");
            // The binder is cast to the service's LocalBinder to get the service object directly.
            ReplayTripService.LocalBinder binder = (ReplayTripService.LocalBinder) service;

            IntentFilter intentFilter =
                    new IntentFilter("com.oblazo.zenefleet.replay_trip_progress");
            intentFilter.addAction("com.oblazo.zenefleet.replay_trip_finish");

            replayStatusView.setVisibility(View.VISIBLE);
            riskSwitch.setEnabled(false);
            passengerButton.setEnabled(false);
            endJourneyButton.setVisibility(View.VISIBLE);

            // Registered before the replay starts, so progress broadcasts sent once it runs are
            // received.
            registerReceiver(progressReceiver, intentFilter);

            // Must be set before startReplayTrip, which calls startReplay on it.
            replayService = binder.getService();
            startReplayTrip();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            AppLog.debug(LOG_TAG, "onServiceDisconnected:");
            // Runs both when the system reports a lost service and when stopReplay calls this
            // method directly after unbinding.
            onReplayFinished();
            if (finishOnDisconnect) {
                finishOnDisconnect = false;
                finish();
            }
        }
    }
}
