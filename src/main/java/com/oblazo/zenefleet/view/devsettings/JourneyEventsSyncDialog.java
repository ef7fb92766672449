/*
 * Exports one driving session's events to a gzip file in the public Documents directory and
 * uploads it, showing progress in a dialog that cannot be cancelled. onCreateView reads the
 * arguments and asks for an access token; the first token delivered either starts SyncEventsTask
 * or reports a sign-out. The task counts the session's events, pages them from the database into
 * the file through SyncEventsCallback, then uploads the file with HttpUploader, reusing the same
 * callback as the upload progress listener. The progress maximum is the event count plus the file
 * size in kilobytes, and the final message or file path is shown when the task ends.
 */
package com.oblazo.zenefleet.view.devsettings;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.db.AppDatabase;
import com.oblazo.zenefleet.db.entity.DrivingEventEntity;
import com.oblazo.zenefleet.feature.sync.DrivingSessionWriter;
import com.oblazo.zenefleet.feature.sync.DrivingSyncHandler;
import com.oblazo.zenefleet.utils.network.NetworkUtils;
import com.oblazo.zenefleet.utils.network.ProgressListener;

import app.AppSession;
import app.auth.TokenData;
import app.ui.dialog.DialogFocusFragment;
import upload.HttpUploader;
import app.util.AppLog;
import app.util.Resource;

import java.io.File;

public class JourneyEventsSyncDialog extends DialogFocusFragment {
    private static final String TAG = AppLog.tagFor(JourneyEventsSyncDialog.class);


    TextView syncProgressLabel;
    ProgressBar progressBar;
    TextView informationView;
    Button button;
    /**
     * The hosting activity, used as the Context for database lookups from the background task.
     */
    DevJourneyEventsActivity activity;

    String userId;
    long journeys;
    String sessionId;

    /**
     * Set before the task starts; uploadFile reads it for the Authorization header.
     */
    TokenData accessToken;

    long time;
    TextView sessionIdView;

    private void onButtonClick(View view) {
        dismiss();
    }

    /**
     * Detaching on the first value means the task starts at most once per view, even if the token
     * LiveData emits again. A null token leaves a message and enables the button so the user can
     * close the dialog.
     */
    private void onAccessTokenReceived(LiveData<TokenData> tokenLiveData,
                                       TokenData accessToken) {
        tokenLiveData.removeObservers(getViewLifecycleOwner());
        if (accessToken != null) {
            this.accessToken = accessToken;
            new SyncEventsTask().execute(sessionId);
        } else {
            informationView.setText("Impossible to retrieve the token, you may be signed out");
            button.setEnabled(true);
        }
    }

    /**
     * Values go into the arguments rather than fields so they survive the fragment being
     * recreated; onCreateView reads them back under the same keys.
     */
    static JourneyEventsSyncDialog newInstance(String userId, long journeys,
                                               String sessionId, long time) {
        JourneyEventsSyncDialog dialog = new JourneyEventsSyncDialog();

        Bundle args = new Bundle();
        args.putString("user_id", userId);
        args.putLong("journeys", journeys);
        args.putString("session_id", sessionId);
        args.putLong("time", time);

        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside taps do not close the dialog; only the button does.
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

        userId =getArguments().getString("user_id");
        journeys = getArguments().getLong("journeys");
        sessionId = getArguments().getString("session_id");
        time = getArguments().getLong("time");

        // The cast requires the dialog to be shown from DevJourneyEventsActivity; any other host
        // throws ClassCastException.
        activity = (DevJourneyEventsActivity) getActivity();

        LiveData<TokenData> tokenLiveData =
                AppSession.getInstance().getAuthController().getToken();
        // Scoped to the view lifecycle, so observation stops if the dialog's view is destroyed
        // before a token arrives.
        tokenLiveData.observe(getViewLifecycleOwner(),
                (tokenData) -> onAccessTokenReceived(tokenLiveData, tokenData));

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Done in onStart because the dialog window exists by then; it makes the dialog full
        // width.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Runs the export and upload off the main thread, while the progress and result callbacks run
     * on the main thread and touch the dialog's views. The counters below are shared between the
     * task and its inner callback.
     */
    private class SyncEventsTask extends AsyncTask<String, SyncProgress, String> {

        /**
         * Holds the event count at first, then grows by the file size in kilobytes before the
         * upload, so one bar covers both phases.
         */
        int totalCount;
        int completedCount;
        int lastChunkSize;

        @Override
        protected void onProgressUpdate(SyncProgress... values) {
            // Only the first value is read; every publishProgress call here passes exactly one.
            SyncProgress event = values[0];
            progressBar.setMax(event.max);
            progressBar.setProgress(event.progress);
            syncProgressLabel.setText(String.format("Event sync %d/%d", event.progress, event.max));
            informationView.setText("Sync in progress");
        }

        @Override
        protected String doInBackground(String... strings) {
            String sessionId = strings[0];
            File file;
            totalCount = AppDatabase.getInstance(activity).getDrivingEventDao()
                    .countForSession(sessionId);
            // Starts the bar at 0 of the event count; an empty session shows 0 of 0.
            publishProgress(new SyncProgress(0, totalCount));

            DrivingSessionWriter sessionWriter =
                    new DrivingSessionWriter(Environment
                            .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                            .getAbsolutePath());
            sessionWriter.setOutputFileName(sessionId + ".gz")
                    .setBatchSize(DrivingSyncHandler.BATCH_SIZE);

            if (sessionWriter.isDirectoryMissing()) {
                return "Error Folder unavailable";
            }

            // An earlier export of the same session is deleted before writing starts.
            if (sessionWriter.getOutputFile().exists()) {
                sessionWriter.getOutputFile().delete();
            }

            SyncEventsCallback onEventsRetrieved =
                    new SyncEventsCallback(AppDatabase.getInstance(getContext()), sessionId);
            // Each of the three outcomes returns a string for onPostExecute: the file path on
            // success, otherwise an error message.
            if (sessionWriter.writeAllEvents(onEventsRetrieved)) {
                file = sessionWriter.getOutputFile();
                Resource<String> state = uploadFile(file, onEventsRetrieved);
                if (Resource.isOk(state)) {
                    return file.getAbsolutePath();
                } else {
                    return "Error while uploading the Json Zip File, check logcat for details";
                }
            } else {
                return "Error while generating the Json File";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            informationView.setText(result);
            button.setEnabled(true);
        }

        private Resource<String> uploadFile(File journeyLogFile, SyncEventsCallback callback) {
            // Adds the file size in kilobytes, rounded; for 2500 events and a 12,345-byte file,
            // 12.345 rounds to 12 and the total becomes 2512.
            totalCount += Math.round((float) journeyLogFile.length() / 1000.0f);

            publishProgress(new SyncProgress(completedCount, totalCount));
            HttpUploader uploader = new HttpUploader();
            // The upload address is JOURNEY_URL followed by the session id and /logs.
            String url = DrivingSyncHandler.JOURNEY_URL + sessionId + "/logs";

            androidx.collection.ArrayMap<String, String> headers = new androidx.collection.ArrayMap<>();
            // The token string is sent as it is, with no scheme prefix added here.
            headers.put("Authorization", accessToken.getToken());
            headers.put("Content-Type", NetworkUtils.GZIP_MEDIA_TYPE.toString());
            Resource state = uploader.upload(url, journeyLogFile,
                    NetworkUtils.GZIP_MEDIA_TYPE, headers, callback);

            AppLog.logIfInitialized(TAG,"SyncEventsTask: upload result " + state);

            return state;
        }

        /**
         * Feeds pages of events to the writer and receives both write and upload progress,
         * updating the task's shared counters.
         */
        private class SyncEventsCallback
                implements DrivingSessionWriter.EventFeeder, ProgressListener {

            AppDatabase database;
            String sessionId;

            public SyncEventsCallback(AppDatabase database, String sessionId) {
                this.database = database;
                this.sessionId = sessionId;
            }

            @Override
            public boolean shouldMarkSynced() {
                return true;
            }

            @Override
            public void onEventsWritten(int count) {
                // Assigns rather than adds, so each count replaces the last; reports of 1000 and
                // then 2000 move the bar from 1000 to 2000.
                completedCount = count;
                publishProgress(new SyncProgress(completedCount, totalCount));
            }

            @Override
            public void onWriteFailed() {
                AppLog.logInfo(TAG,
                        "SyncEventsTask: fail to update the DB for " + sessionId);
            }

            @Override
            public DrivingEventEntity[] queryEvents(int offset, int limit) {
                return AppDatabase.getInstance(activity).getDrivingEventDao()
                        .getEventsPage(sessionId, offset, limit);
            }

            // Upload progress listener

            @Override
            public void onProgress(long bytesTransferred) {
                // Converts bytes to rounded kilobytes; 6,600 bytes becomes 7.
                int chunkSizeInKb = Math.round((float) bytesTransferred / 1000f);

                AppLog.logIfInitialized(TAG,"SyncEventsTask: transferred " +
                        chunkSizeInKb + "/" + (totalCount - completedCount));

                lastChunkSize = chunkSizeInKb;
                // Shows events written plus this call's kilobytes, replacing the previous value
                // rather than adding to it; with 2500 events and 7 KB the bar reads 2507 of 2512.
                publishProgress(new SyncProgress(completedCount + lastChunkSize, totalCount));
            }

            @Override
            public boolean isStopped() {
                // Never reports a stop request.
                return false;
            }

            @Override
            public AppDatabase getDatabase() {
                return database;
            }
        }
    }
}
