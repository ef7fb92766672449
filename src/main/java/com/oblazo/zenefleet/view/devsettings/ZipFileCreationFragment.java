/*
 * Runs a developer test that builds a synthetic driving session, stores it, writes its events to a
 * gzip file in the public Documents folder and shows the outcome in a dialog. The spinner entry
 * selects a code from an integer resource, and that code sizes the generated session. The back
 * button starts a ZipCreationTask and the OK button finishes the host activity. The task inserts
 * the session and its events, streams them through a DrivingSessionWriter fed by
 * ZipWriterCallback, and reports progress to the dialog's bar and label. It then removes the
 * session row and returns either the file path or an error text.
 */
package com.oblazo.zenefleet.view.devsettings;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.db.AppDatabase;
import com.oblazo.zenefleet.db.entity.DrivingEventEntity;
import com.oblazo.zenefleet.db.entity.DrivingSessionEntity;
import com.oblazo.zenefleet.feature.sync.DrivingSessionWriter;
import com.oblazo.zenefleet.feature.sync.DrivingSyncHandler;
import com.oblazo.zenefleet.utils.network.ProgressListener;

import app.ui.dialog.DialogFocusFragment;
import app.devsettings.DrivingSessionGenerator;
import app.util.AppLog;

import java.util.List;

public class ZipFileCreationFragment extends DialogFocusFragment {
    private static final String TAG = AppLog.tagFor(ZipFileCreationFragment.class);

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }


    TextView syncProgressLabel;
    Spinner timeSpinner;
    ProgressBar syncProgress;
    TextView informationView;
    Button okButton;
    Button backButton;
    int[] eventCodes;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside touches do not dismiss the dialog, so the OK button, which
        // finishes the host activity, is the way out.
        setCancelable(false);
    }

    @Nullable
    @Override public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.view_zipfile_creation_test, container, false);
        timeSpinner = view.findViewById(R.id.time_spinner);
        syncProgressLabel = view.findViewById(R.id.sync_progress_label);
        syncProgressLabel.setText("Creating Json Zip File From the generated Raw Logs");
        syncProgress = view.findViewById(R.id.sync_progress);
        informationView = view.findViewById(R.id.information);
        okButton = view.findViewById(R.id.ok_button);
        okButton.setOnClickListener(v -> onOkClicked(v));
        ArrayAdapter<CharSequence> adapter =
                ArrayAdapter.createFromResource(getContext(), R.array.test_driving_events,
                        android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        timeSpinner.setAdapter(adapter);
        // Codes are read in spinner order: position i of test_driving_events maps to
        // eventCodes[i], so the two resource arrays must line up or onSyncClicked can index past
        // the end.
        eventCodes = getResources().getIntArray(R.array.test_driving_events_code);

        backButton = view.findViewById(R.id.back_button);
        backButton.setOnClickListener(v -> onSyncClicked(v));
        // Kept for ZipWriterCallback.queryEvents, which opens the database through this activity;
        // hosting the fragment in any other activity fails here with a ClassCastException.
        this.journeyEventsActivity = (DevJourneyEventsActivity) getActivity();
        return view;
    }

    @Override public void onStart() {
        super.onStart();
        // The dialog's window exists by onStart, so its width is stretched to the screen here
        // while its height follows the content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    DevJourneyEventsActivity journeyEventsActivity;
    private void onOkClicked(View v) {
        getActivity().finish();
    }

    private void onSyncClicked(View v) {
        // Each click starts a new task with the code for the selected spinner entry.
        new ZipCreationTask().execute(eventCodes[timeSpinner.getSelectedItemPosition()]);
    }



    static String getFragmentTag() {
        return TAG;
    }

    static ZipFileCreationFragment newInstance() {
        ZipFileCreationFragment fragment = new ZipFileCreationFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Runs the generate, write and clean-up cycle off the main thread; progress, transferred and
     * totalEvents are shared with ZipWriterCallback, whose writer callbacks update them and
     * publish SyncProgress values to the UI thread.
     */
    private class ZipCreationTask extends AsyncTask<Integer, SyncProgress, String> {
        int progress;
        int transferred;
        int totalEvents;
        DrivingSyncHandler syncHelper = new DrivingSyncHandler();

        @Override
        protected String doInBackground(Integer... integers) {
            // The selected code is scaled into six counts passed to the generator in this order;
            // for a code of 100: totalEvents 150, eligibleEvents round(105) = 105, preparedEvents
            // round(52.5) = 53, vin1 round(42.4) = 42, remaining 45, vin2 round(36) = 36.
            totalEvents = Math.round(1.5f * integers[0]);
            int eligibleEvents = Math.round(0.7f * totalEvents);
            int preparedEvents = Math.round(0.5f * eligibleEvents);
            int vin1            = Math.round(0.8f * preparedEvents);

            int remaining = totalEvents - eligibleEvents;
            int vin2                   = Math.round(0.8f * remaining);

            androidx.core.util.Pair<DrivingSessionEntity,List<DrivingEventEntity>> p =
                    DrivingSessionGenerator.generateSession(new int[] {
                            totalEvents, eligibleEvents, preparedEvents,
                            vin1             , remaining, vin2
                    });
            DrivingSessionEntity session = p.first;
            List<DrivingEventEntity> events = p.second;
            session.syncStatus = 3;
            // Session and events go into the database first because the writer reads the events
            // back page by page through ZipWriterCallback.queryEvents.
            AppDatabase db = AppDatabase.getInstance(getContext());
            db.getDrivingSessionDao().insert(session);
            db.getDrivingEventDao().insertAll(events);

            try {
                DrivingSessionWriter sessionWriter =
                        new DrivingSessionWriter(
                                Environment.getExternalStoragePublicDirectory(
                                        Environment.DIRECTORY_DOCUMENTS).getAbsolutePath());
                // The file is named after the session id, so each generated session gets its own
                // file.
                sessionWriter.setOutputFileName(session.id + ".gz").setBatchSize(DrivingSyncHandler.BATCH_SIZE);
                if (sessionWriter.isDirectoryMissing()) {
                    return "Error Folder unavailable";
                }
                if (sessionWriter.getOutputFile().exists()) {
                    sessionWriter.getOutputFile().delete();
                }
                // A false result from writeAllEvents becomes an error text; otherwise the task's
                // result is the absolute path of the written file.
                if (!sessionWriter.writeAllEvents(new ZipWriterCallback(AppDatabase.getInstance(getContext()), session.id))) {
                    return "Error while generating the Json File";
                }
                return sessionWriter.getOutputFile().getAbsolutePath();

            } finally {
                // Runs on every exit, including the early error returns and exceptions, so the
                // generated session row does not stay in the database.
                db.getDrivingSessionDao().delete(session);
            }
        }

        @Override
        protected void onProgressUpdate(SyncProgress... values) {
            SyncProgress currentProgress = values[0];
            // The max is set before the progress so the new value is not clamped against the
            // previous maximum.
            syncProgress.setMax(currentProgress.max);
            syncProgress.setProgress(currentProgress.progress);
            syncProgressLabel.setText(String
                    .format("Event sync %d/%d", currentProgress.progress, currentProgress.max));
            informationView.setText("Sync in progress");
        }

        @Override
        protected void onPostExecute(String result) {
            // result is either the output path or one of the error texts from doInBackground; OK
            // is re-enabled only here, after the task ends.
            informationView.setText(result);
            okButton.setEnabled(true);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            syncHelper.setCancelled(true);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // OK stays disabled while the task runs so the host activity cannot be finished
            // mid-write.
            okButton.setEnabled(false);
        }

        private class ZipWriterCallback implements DrivingSessionWriter.EventFeeder, ProgressListener {
            AppDatabase database;
            String sessionKey;

            public ZipWriterCallback(AppDatabase database, String sessionKey) {
                this.database = database;
                this.sessionKey = sessionKey;
            }

            @Override
            public boolean shouldMarkSynced() {
                return true;
            }

            @Override
            public void onWriteFailed() {
                AppLog.logInfo(TAG, "WriteFileTask: fail to update the DB for "+ sessionKey );
            }

            @Override
            public DrivingEventEntity[] queryEvents(int limit, int eventOffset) {
                // Reads one page of the session's events, limit rows starting at eventOffset,
                // through the host activity's database instance rather than the stored database
                // field.
                return AppDatabase.getInstance(journeyEventsActivity).getDrivingEventDao().getEventsPage(sessionKey, limit, eventOffset);
            }

            @Override
            public void onEventsWritten(int total) {
                // The written event count is kept in progress so later byte updates are added on
                // top of it.
                progress = total;
                publishProgress(new SyncProgress(total, totalEvents));
            }

            @Override
            public AppDatabase getDatabase() {
                return database;
            }

            @Override
            public boolean isStopped() {
                return false;
            }

            @Override
            public void onProgress(long bytes) {
                // Bytes are counted in thousands, rounded: 2500 bytes gives 3, so with progress at
                // 40 the bar shows 43 of totalEvents.
                transferred = Math.round(bytes/1000f);
                AppLog.logIfInitialized(TAG, "WriteFileTask: transferred "+ transferred + "/"+(totalEvents-progress));
                publishProgress(new SyncProgress(progress+transferred, totalEvents));
            }
        }
    }
}
