/*
 * Resets one sensor session so its data is synced again, then follows the two WorkManager jobs
 * that write and upload it. onCreateView starts a background step that resets the session's events
 * and status in the database, then switches to the main thread to enqueue the session and observe
 * both jobs by id. One 0 to 100 bar is shared: the write job fills the first half and the upload
 * job the second. The close button is enabled once the upload job finishes, whether it succeeded,
 * failed or was cancelled.
 */
package com.oblazo.zenefleet.view.devsettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.db.AppDatabase;
import com.oblazo.zenefleet.feature.scheduler.sensor.SensorDataScheduler;

import app.AppSession;
import app.ui.dialog.DialogFocusFragment;
import app.util.AppLog;

import java.util.Locale;
import java.util.UUID;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

public class SensorSyncDialog extends DialogFocusFragment {
    private static final String TAG = AppLog.tagFor(SensorSyncDialog.class);

    TextView syncProgressLabel;
    ProgressBar progressBar;
    TextView informationView;
    Button button;
    DevSensorDataActivity activity;

    String sessionId;

    TextView sessionIdView;
    /**
     * Both are kept so their observers can be removed when each job finishes or when the view is
     * destroyed.
     */
    private LiveData<WorkInfo> writeWorkInfo;
    private LiveData<WorkInfo> uploadWorkInfo;


    private void onUploadStateChanged(WorkInfo info) {
        // Waiting states are ignored here, so the write job's display stays in place until the
        // upload actually starts.
        if (info.getState() == WorkInfo.State.ENQUEUED
                || info.getState() == WorkInfo.State.BLOCKED) {
            return;
        }

        informationView.setText(String.format("State: %s", info.getState()));
        syncProgressLabel.setText("Uploading Data");

        progressBar.setIndeterminate(false);
        progressBar.setMax(100);

        if (!info.getState().isFinished()) {
            // work is not complete, get progress info
            int progressInfo = info.getProgress().getInt("progress", 0);
            // Maps upload progress into the upper half; a value of 40 shows as 50 + 20 = 70. A
            // missing progress key counts as 0.
            progressBar.setProgress(50 + progressInfo / 2);
        } else {
            // work is finished, good or bad
            progressBar.setProgress(progressBar.getMax());
            // The upload is the last job, so finishing it ends observation and lets the user close
            // the dialog.
            uploadWorkInfo.removeObservers(getViewLifecycleOwner());
            button.setEnabled(true);
        }
    }

    private void onWriteStateChanged(WorkInfo info) {
        informationView.setText(String.format("State: %s", info.getState()));
        syncProgressLabel.setText("Writing Data");

        if (info.getState() == WorkInfo.State.ENQUEUED
                || info.getState() == WorkInfo.State.BLOCKED) {
            // The bar runs without a set position while the write job waits to start.
            progressBar.setIndeterminate(true);
            return;
        }

        progressBar.setIndeterminate(false);
        progressBar.setMax(100);

        if (!info.getState().isFinished()) {
            // work is not complete, get progress info
            int progressInfo = info.getProgress().getInt("progress", 0);
            // Maps write progress into the lower half; a value of 60 shows as 30.
            progressBar.setProgress(progressInfo / 2);
        } else {
            // work is finished, good or bad
            progressBar.setProgress(50);
            writeWorkInfo.removeObservers(getViewLifecycleOwner());
        }
    }


    private void onButtonClick(View view) {
        dismiss();
    }

    /**
     * Runs on a background thread through loadData because it writes to the database; it logs both
     * row counts, then hands scheduling back to the main thread.
     */
    private void resetAndSyncData() {
        AppDatabase db = AppDatabase.getInstance(getContext());
        int modifiedDataRows = db.getSessionDao().resetEvents(sessionId);
        int modifiedSessionRows = db.getMetadataDao()
                .updateStatus(sessionId, 1);
        AppLog.logIfInitialized(TAG, String.format(Locale.ENGLISH,
                "resetAndSyncData: events (%d) session (%d) has been reset",
                modifiedDataRows, modifiedSessionRows));
        startSyncInBackground();
    }

    private void scheduleSync() {
        // The code treats the first id as the write job and the second as the upload job, matching
        // the observers below.
        Pair<UUID, UUID> ids = SensorDataScheduler.INSTANCE.enqueueSession(sessionId, 0, true);
        // If the dialog was dismissed while the reset ran, there is no view and
        // getViewLifecycleOwner would throw, so the jobs stay enqueued without being observed.
        if (getView() == null) {
            return;
        }
        observeWriteWork(ids.first);
        observeUploadWork(ids.second);
    }

    static SensorSyncDialog newInstance(String sessionId) {
        SensorSyncDialog dialog = new SensorSyncDialog();

        Bundle args = new Bundle();
        args.putString("session_id", sessionId);

        dialog.setArguments(args);

        return dialog;
    }

    private void observeUploadWork(UUID id) {
        uploadWorkInfo = WorkManager.getInstance(getContext()).getWorkInfoByIdLiveData(id);
        uploadWorkInfo.observe(getViewLifecycleOwner(), this::onUploadStateChanged);
    }

    private void observeWriteWork(UUID id) {
        writeWorkInfo = WorkManager.getInstance(getContext()).getWorkInfoByIdLiveData(id);
        writeWorkInfo.observe(getViewLifecycleOwner(), this::onWriteStateChanged);
    }

    private void loadData() {
        // The reset must finish before the session is enqueued, which is why scheduling is chained
        // from the end of resetAndSyncData instead of being called here.
        AppSession.runInBackground(this::resetAndSyncData);
    }

    private void startSyncInBackground() {
        // LiveData observers must be added on the main thread, so scheduling is posted there.
        AppSession.runOnMainThread(this::scheduleSync);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the button closes the dialog, and it is enabled when the upload job finishes.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_sync_journey_events, container, false);
        sessionIdView = view.findViewById(R.id.session_id);
        syncProgressLabel = view.findViewById(R.id.sync_progress_label);
        progressBar = view.findViewById(R.id.sync_progress);
        informationView = view.findViewById(R.id.information);
        button = view.findViewById(R.id.button);
        button.setOnClickListener(this::onButtonClick);

        sessionId =getArguments().getString("session_id");

        // The cast requires DevSensorDataActivity as the host.
        activity = (DevSensorDataActivity) getActivity();

        // Runs on every view creation, so a recreated view resets the session and enqueues it
        // again.
        loadData();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Either job may not be observed yet if the view goes away before scheduling runs, hence
        // the null checks.
        if (writeWorkInfo != null) {
            writeWorkInfo.removeObservers(getViewLifecycleOwner());
        }

        if (uploadWorkInfo != null) {
            uploadWorkInfo.removeObservers(getViewLifecycleOwner());
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
