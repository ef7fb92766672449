/*
 * Syncs recorded driving sessions to the backend in two stages. writeSessions turns each unsynced
 * session's events into a gzip file named after the session id, and uploadSessions posts every
 * pending file to the journey endpoint with a freshly requested access token. A session's
 * syncStatus moves from 0 to 1 when its metadata is pushed, to 2 once its file is written, and to
 * 3 after upload; several failure paths reset it to 0 so its events are written again on a later
 * run. execute, used on the JobScheduler path, and startSyncFromWorker, used on the worker path,
 * run the same steps. The static scheduling methods choose between a worker and a JobScheduler job
 * with id 42, and they share the static syncFolderPath.
 */
package com.oblazo.zenefleet.feature.sync;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import androidx.collection.ArrayMap;

import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.controller.DrivingSessionController;
import com.oblazo.zenefleet.controller.TripManager;
import com.oblazo.zenefleet.db.AppDatabase;
import com.oblazo.zenefleet.db.entity.DrivingEventEntity;
import com.oblazo.zenefleet.db.entity.DrivingSessionEntity;
import com.oblazo.zenefleet.driving.detection.DrivingDetectionLogger;
import com.oblazo.zenefleet.feature.scheduler.sensor.SensorDataScheduler;
import com.oblazo.zenefleet.feature.sync.workers.DrivingSyncWorker;
import com.oblazo.zenefleet.utils.network.NetworkUtils;

import ci.AnalyticsEvents;
import app.AppSession;
import app.auth.TokenData;
import app.auth.TokenObserver;
import app.util.AppLog;
import app.util.Resource;
import upload.HttpUploader;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

public class DrivingSyncHandler extends SyncService.JobHandler {
    private static final String TAG = AppLog.tagFor(DrivingSyncHandler.class);

    /**
     * Number of events per batch, passed to the writer through setBatchSize.
     */
    public static final int BATCH_SIZE = 200;
    DrivingSessionController uploadController;
    /**
     * Base of the upload URL; uploadSessions appends the session id and "/logs" to it.
     */
    public static String JOURNEY_URL = app.api2.BackendUrl.resolve("https://api.telematics.example/v1/journey/");
    private AppDatabase database;
    private TokenData accessToken;
    TripManager driveController;
    /**
     * Static so the scheduling methods can set it before a worker creates a handler through the
     * no-argument constructor, which has no service to derive it from.
     */
    private static String syncFolderPath = null;
    private DrivingDetectionLogger logger;
    AccountController authController;

    DrivingSyncHandler(SyncService service, Looper looper) {
        super(service, looper);
        ZeneFleetApplication app = ZeneFleetApplication.getInstance();
        this.database =  AppDatabase.getInstance(app);
        logger = DrivingDetectionLogger.getInstance(ZeneFleetApplication.getInstance());
        app.getAppComponent().inject(this);

        // Set only on the first construction with a service; a null service leaves any earlier
        // value in place.
        if (syncFolderPath == null && service != null) {
            syncFolderPath = service.getExternalFilesDir(null) + File.separator + "sync";
        }
    }

    /**
     * Returns true only when every loaded session was written to disk, including when there were
     * none. A session still at status 0 must have its metadata pushed first: pushSessionMetaData
     * is expected to set the entity's status to 1, and any other result aborts the whole run.
     * Events go to id.tmp and are renamed to id.gz only after writeAllEvents reports success.
     * Cancellation is checked before each session.
     */
    private boolean writeSessions() {
        AppLog.logIfInitialized(TAG, "writeSessions: " + Thread.currentThread().getName()+ "-" + Thread.currentThread().getId());
        String outputFolder = syncFolderPath;

        DrivingSessionWriter writer = new DrivingSessionWriter(outputFolder);

        // Ensure that we are able to write the output files
        if (writer.isDirectoryMissing()) {
            logStatus ("WRITE_SESSIONS_CANNOT_WRITE_FOLDER");
            return false;
        }

        List<DrivingSessionEntity> sessions = loadUnsyncedSessions();
        List<DrivingSessionEntity> unwritten = new ArrayList<>();
        for (DrivingSessionEntity session : sessions) {
            logStatus ("WRITE_SESSION_STARTED - id: " + session.id);

            if (cancelled) {
                logStatus ("WRITE_SESSIONS_STOPPED_QUITTING");
                AppLog.logVerbose(TAG, "writeSessions: stopped quitting");
                return false;
            }

            String id = session.id;

            // Session has not been uploaded, do it first
            if (session.syncStatus == 0) {
                uploadController.pushSessionMetaData(session);
                if (session.syncStatus != 1) {
                    AppLog.logVerbose(TAG, "writeSessions: failed to upload the meta data, quitting");
                    logStatus ("WRITE_SESSIONS_FAILED_META_UPLOADED");
                    return false;
                }
            }

            DrivingSessionWriter.EventFeeder callback = new SessionFeederCallback(session);

            writer.setOutputFileName(id + ".tmp")
                    .setBatchSize(BATCH_SIZE);
            if (writer.writeAllEvents(callback)) {
                if (writer.renameOutputFile(id + ".gz")) {
                    session.syncStatus = 2;
                    // Status 2 is stored only after the rename succeeds, so it is tied to an
                    // existing id.gz file.
                    database.getDrivingSessionDao().updateSyncStatus(session.id, session.syncStatus);
                    logStatus ("WRITE_SESSION_COMPLETE - id: " + session.id);

                } else
                {
                    logStatus ("WRITE_SESSIONS_FAILED_RENAME");
                    unwritten.add(session);
                }
            } else {
                logStatus ("WRITE_SESSIONS_CANNOT_SAVE");
                AppLog.logVerbose(TAG, "writeSessions: cannot be saved: ");
                unwritten.add(session);
            }
        }


        // True when at least one session was written. Example: with three sessions and one
        // failure, written is true, but unwritten is non-empty, so the block below still runs and
        // the method returns false.
        final boolean written = sessions.size() > unwritten.size();

        AppLog.logIfInitialized(TAG, "writeSessions: sessions have been written: " + written);

        // Some sessions have failed, drop those that have no events left from the db
        if (!written && !sessions.isEmpty() || !unwritten.isEmpty()) {
            for (DrivingSessionEntity session : unwritten) {
                AppLog.logVerbose(TAG, "writeSessions: unwritten session is " + session.id);
                int eventsCount = database.getDrivingEventDao().countForSession(session.id);
                if (eventsCount == 0) {
                    AppLog.logIfInitialized(TAG, "writeSessions: unwritten session count " + eventsCount);
                    logStatus ("WRITE_SESSIONS_NO_EVENTS");
                    database.getDrivingSessionDao().delete(session);
                }
            }
            return false;
        }


        logStatus ("WRITE_SESSIONS_COMPLETED");
        return true;
    }

    /**
     * Feeds one session's events from the database to DrivingSessionWriter and lets the writer
     * stop when the job is cancelled or its thread is interrupted.
     */
    private class SessionFeederCallback implements DrivingSessionWriter.EventFeeder {
        private DrivingSessionEntity session;

        public SessionFeederCallback(DrivingSessionEntity session) {
            this.session = session;
        }

        @Override
        public void onWriteFailed() {
            logStatus ("FEEDER_FATAL_ERROR");
            // Fatal error, purge events and mark this session as unsynced, we'll come
            // back to you later for upload
            database.getDrivingEventDao().deleteBySessionId(session.id);
            // Resetting to 0 makes the next writeSessions push the metadata again before writing.
            session.syncStatus = 0;
            database.getDrivingSessionDao().updateSyncStatus(session.id, session.syncStatus);
        }

        @Override
        public DrivingEventEntity[] queryEvents(int limit, int offset) {
            return database.getDrivingEventDao()
                    .getEvents(session.id, limit);
        }

        @Override
        public void onEventsWritten(int count) {
            AppLog.logIfInitialized(TAG, "Feeder.onEventsWritten:" + count);
        }

        @Override
        public AppDatabase getDatabase() {
            return database;
        }

        @Override
        public boolean shouldMarkSynced() {
            return true;
        }

        @Override
        public boolean isStopped() {
            return shouldStopService();
        }
    }

    /**
     * On API 34 and above it always enqueues the worker. Below that, it returns early if
     * JobScheduler already holds a pending job with id 42, the id scheduleDriveSync uses, because
     * scheduling that id again would replace the waiting job. It does nothing when
     * AppSession.hasAppType is true.
     */
    static void checkDriveSync() {
        if (AppSession.hasAppType()) {
            return;
        }

        AppLog.logIfInitialized(TAG, "checkDriveSync: ");
        final Context context = ZeneFleetApplication.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) { // API 34
            if (syncFolderPath == null) {
                syncFolderPath = context.getExternalFilesDir(null) + File.separator + "sync";
            }
            DrivingSyncWorker.Companion.enqueue(context);
            return;
        }

        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        List<JobInfo> pendingJobs = scheduler.getAllPendingJobs();
        for (JobInfo jobInfo : pendingJobs) {
            if (jobInfo.getId() == 42) {
                AppLog.logIfInitialized(TAG, "checkDriveSync: sync is pending return");
                return;
            }
        }
        AppLog.logIfInitialized(TAG, "checkDriveSync: schedule new sync");
        scheduleDriveSync();
    }

    /**
     * Used between uploads and, through isStopped, by the writer. An interrupt restored by
     * requestToken also counts as a stop.
     */
    private boolean shouldStopService() {
        if (cancelled || Thread.currentThread().isInterrupted()) {
            AppLog.logVerbose(TAG, "checkServiceStop: stopped leaving");
            return true;
        }
        return false;
    }


    /**
     * The token is stored before countDown, so the thread waiting in requestToken sees it once
     * await returns.
     */
    private void onTokenReceived(CountDownLatch countDownLatch, TokenData tokenData) {
        logStatus ("REQUEST_TOKEN_SUCCESS");
        accessToken = tokenData;
        countDownLatch.countDown();
    }

    /**
     * Merges every session from getAllSessions with those from getUnsynced, dropping from the
     * second list any session whose id the first list already holds, so no id appears twice.
     * Example: all sessions A and B plus unsynced B and C give A, B, C. The returned list is the
     * one from getAllSessions, extended in place.
     */
    private List<DrivingSessionEntity> loadUnsyncedSessions() {
        AppLog.logIfInitialized(TAG, "loadUnsyncedSessions: ");

        List<DrivingSessionEntity> unsyncedSessions = database.getDrivingSessionDao().getAllSessions();
        AppLog.logIfInitialized(TAG, "loadUnsyncedSessions: found unsynced sessions " + unsyncedSessions.size());

        List<DrivingSessionEntity> forgottenSession = database.getDrivingSessionDao().getUnsynced();
        AppLog.logIfInitialized(TAG, "loadUnsyncedSessions: found sessions with unsynced events "
                + forgottenSession.size());

        // Refine
        Iterator<DrivingSessionEntity> it = forgottenSession.iterator();
        AppLog.logIfInitialized("DrivingSyncHandler", "ACTION: ENTERED");
        while (it.hasNext()) {
            DrivingSessionEntity forgotten = it.next();
            for (DrivingSessionEntity pushedSession : unsyncedSessions) {
                if (forgotten.id.equals(pushedSession.id)) {
                    it.remove();
                    break;
                }
            }
        }
        AppLog.logIfInitialized("DrivingSyncHandler", "ACTION: EXITED");
        logStatus ("LOAD_UNSYNCED_SESSIONS: COUNT - " + String.valueOf(unsyncedSessions.size()));

        AppLog.logIfInitialized(TAG, "loadUnsyncedSessions: forgotten session " + forgottenSession.size());
        unsyncedSessions.addAll(forgottenSession);

        return unsyncedSessions;
    }

    /**
     * Reports the run's result as an analytics sync-result event carrying the success flag.
     */
    private void sendResultBroadcast(boolean result) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(AnalyticsEvents.KEY_SUCCESS, result);
        AppSession.getInstance().logEvent(AnalyticsEvents.EVENT_SYNC_RESULT, bundle);
    }

    private void notifySyncStarted() {
        AppSession.getInstance().logScreen(AnalyticsEvents.SCREEN_SYNC);
    }


    private void logStatus (String status)
    {
        logger.logSyncStatus(status);
    }

    /**
     * Only a status of -1 discards the events and resets the session. Any other failure leaves the
     * session's status and its .gz file untouched.
     */
    private void handleUploadFailure (DrivingSessionEntity session, Resource<String> data)
    {
        if (data.getStatus() == -1) {
            database.getDrivingEventDao().deleteBySessionId(session.id);

            // Reset the session so its events get written again
            session.syncStatus = 0;
            database.getDrivingSessionDao().updateSyncStatus(session.id, session.syncStatus);
        }
    }

    /**
     * Blocks the calling thread until the token observer fires. await has no timeout, so only the
     * callback or an interrupt ends the wait. On interrupt the flag is restored, accessToken keeps
     * its earlier value, and shouldStopService will then report a stop.
     */
    private void requestToken() {
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        TokenObserver.observeTokenOnce(authController, (tokenData) -> onTokenReceived(countDownLatch, tokenData));

        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            logStatus("REQUEST_TOKEN_FAILURE: " + e.getLocalizedMessage());
            AppLog.logIfInitialized(TAG, "requestToken: interrupted why refreshing token");
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Returns the session's .gz file only if it exists, is readable, is longer than 100 bytes, and
     * yields a byte through GZIPInputStream, which checks the gzip header. A file that fails one
     * of the later checks is deleted; a missing or unreadable file just gives null. The caller
     * treats null as a reason to rewrite the session.
     */
    private File getValidSessionFile (File syncFolder, DrivingSessionEntity session)
    {
        File file = new File(syncFolder, session.id + ".gz");

        // Verify that we have a valid GZIP file on disk
        if (file.exists() && file.canRead()) {
            GZIPInputStream ins = null;
            FileInputStream fis = null;
            try {
                // Files of 100 bytes or less go through the same catch path, so they are deleted
                // too.
                if (file.length() <= 100) {
                    throw new IllegalStateException("File has no contents: " + file.length());
                }
                fis = new FileInputStream(file);
                ins = new GZIPInputStream(fis);
                ins.read();
                ins.close();
            } catch (Exception e) {
                String msg = "error while reading the file, resetting" + e.getMessage();
                logStatus ("RETRIEVE_FILE_FAILURE: " + msg);
                AppLog.logErrorSilently(TAG, "error while reading the file, resetting", e);
                file.delete();
                file = null;
            } finally {
                NetworkUtils.closeQuietly(ins);
                NetworkUtils.closeQuietly(fis);
            }
        } else {
            file = null;
        }

        return file;
    }

    /**
     * Below API 34 it schedules job 42 for SyncService with a minimum delay of 5 seconds;
     * scheduling the same id replaces any job already queued under it. From API 34 on, it enqueues
     * the worker instead, after setting syncFolderPath, since a handler created by the worker
     * cannot derive that path.
     */
    static void scheduleDriveSync() {
        if (AppSession.hasAppType()) {
            return;
        }
        AppLog.logIfInitialized(TAG, "scheduleDriveSync: ");
        final Context context = ZeneFleetApplication.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) { // API 34
            if (syncFolderPath == null) {
                syncFolderPath = context.getExternalFilesDir(null) + File.separator + "sync";
            }
            DrivingSyncWorker.Companion.enqueue(context);
            return;
        }

        DrivingDetectionLogger.getInstance(context)
                .logSyncStatus ("OLDER_API");
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo.Builder parameters = new JobInfo.Builder(42, new ComponentName(context, SyncService.class));
        configureJob(parameters);
        parameters.setMinimumLatency(TimeUnit.SECONDS.toMillis(5));
        scheduler.schedule(parameters.build());

        DrivingDetectionLogger.getInstance(context)
                .logSyncStatus ("DRIVE_SYNC_SCHEDULED");
    }

    /**
     * Same as scheduleDriveSync but with no minimum latency and no status logging.
     */
    static void scheduleDriveSyncImmediate() {
        if (AppSession.hasAppType()) {
            return;
        }
        AppLog.logIfInitialized(TAG, "scheduleDriveSyncImmediate: ");
        final Context context = ZeneFleetApplication.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) { // API 34
            if (syncFolderPath == null) {
                syncFolderPath = context.getExternalFilesDir(null) + File.separator + "sync";
            }
            DrivingSyncWorker.Companion.enqueue(context);
            return;
        }

        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo.Builder parameters = new JobInfo.Builder(42, new ComponentName(context, SyncService.class));
        configureJob(parameters);
        scheduler.schedule(parameters.build());
    }

    /**
     * Job settings shared by both schedule methods: linear backoff starting at 30 seconds, any
     * network connection, and persistence across reboots.
     */
    private static void configureJob(JobInfo.Builder builder) {
        builder.setBackoffCriteria(TimeUnit.SECONDS.toMillis(30), JobInfo.BACKOFF_POLICY_LINEAR)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setPersisted(true);
    }

    /**
     * Returns true when there is nothing to upload, either because there is no sync folder or
     * because no user is signed in; returns false when no token is available. For each pending
     * session, an invalid file resets the session to 0 so it is written again. A successful upload
     * sets status 3, deletes the file and enqueues the session's sensor data, while a failed
     * upload goes to handleUploadFailure. The result is true only when every pending session
     * uploaded.
     */
    private boolean uploadSessions() {
        AppLog.logIfInitialized(TAG, "uploadSessions:");
        logStatus ("UPLOAD_SESSIONS");
        File syncFolder = new File(syncFolderPath);
        if (!syncFolder.exists()) {
            logStatus ("UPLOAD_SESSIONS_NO_FILES");
            AppLog.logDebug(TAG, "uploadSessions: no file to push");
            return true;
        }

        if (!AccountController.isSignedIn(AppSession.getInstance().getAuthentication())) {
            logStatus ("UPLOAD_SESSIONS_SIGNED_OUT");
            AppLog.logDebug(TAG, "uploadSessions: signed out");
            return true;
        }

        requestToken();

        // The field is never cleared, so it is null only if no token has arrived during any run of
        // this handler.
        if (accessToken == null) {
            logStatus ("UPLOAD_SESSIONS_NO_TOKEN_DATA");
            return false;
        }

        HttpUploader httpUploader = new HttpUploader();
        boolean allUploadSuccess = true;
        List<DrivingSessionEntity> pendingSessions = database.getDrivingSessionDao().getPendingSessions();
        for (DrivingSessionEntity session : pendingSessions) {
            File file = getValidSessionFile(syncFolder, session);
            if (file == null) {
                int eventsDeleted = database.getDrivingEventDao().deleteBySessionId(session.id);

                // Reset the session so its events get written again
                session.syncStatus = 0;
                int updateCount = database.getDrivingSessionDao().updateSyncStatus(session.id, session.syncStatus);
                AppLog.logDebug(TAG, String.format(Locale.ENGLISH, "uploadSessions: " +
                        "the file associated to this session has been removed, " +
                        "schedule rewriting events(%d) sessions(%d)",
                        eventsDeleted, updateCount));
                logStatus ("UPLOAD_SESSIONS_NULL_FILE");
                allUploadSuccess = false;
                continue;
            }

            // Checked after file validation, so an invalid file is still reset even when the job
            // is stopping.
            if (shouldStopService()) {
                logStatus ("UPLOAD_SESSIONS_CHECK_SERVICE_STOP");
                return false;
            }
            final String fileName = file.getName();
            String url = JOURNEY_URL + session.id + "/logs";
            ArrayMap<String, String> headers = new ArrayMap<>();

            headers.put("Authorization", accessToken.getToken());
            headers.put("Content-Type", NetworkUtils.GZIP_MEDIA_TYPE.toString());
            Resource<String> data = httpUploader.upload(url, file, NetworkUtils.GZIP_MEDIA_TYPE , headers, null);
            final boolean success = Resource.isOk(data);
            if (success) {
                AppLog.logDebug(TAG, "uploadSessions: pushed " + fileName + " " + data.getData());
                session.syncStatus = 3;
                database.getDrivingSessionDao().updateSyncStatus(session.id, session.syncStatus);
                file.delete();

                AppLog.logDebug(TAG, "uploadSessions: schedule sensor data upload");
                logStatus ("UPLOAD_SESSIONS_SUCCESS");

                // Now schedule sensor data upload
                SensorDataScheduler.INSTANCE.enqueueSession(session.id, 0, false);
            } else {
                String msg = "uploadSessions: failed to push " + fileName + " " + data.getData();
                logStatus ("UPLOAD_SESSIONS_FAILURE: " + msg);
                AppLog.logDebug(TAG, msg);
                handleUploadFailure (session, data);
            }

            allUploadSuccess &= success;
        }
        return allUploadSuccess;
    }

    /**
     * Runs both stages. The non-short-circuit & means uploadSessions still runs when writing
     * failed, so files written by earlier runs still get uploaded. The second argument to
     * onJobFinished is true only when the run did not fully succeed.
     */
    @Override
    void execute() {
        AppLog.logIfInitialized(TAG, "onJobRequest: start " + jobParameters.getJobId());
        notifySyncStarted();


        boolean writtenToFs = writeSessions();
        boolean requestComplete = writtenToFs & uploadSessions();
        sendResultBroadcast(requestComplete);

        service.onJobFinished(jobParameters, !requestComplete);
        AppLog.logIfInitialized(TAG, "onJobRequest: " + jobParameters.getJobId()
                + " finished was success ? " + requestComplete);
    }

    @Override
    void start() {
        // uploadController is prepared before the base start runs.
        uploadController.initDatabase();
        super.start();
    }

    @Override
    public void dispatchMessage(Message msg) {
        AppLog.logIfInitialized(TAG, "dispatchMessage: has callback " + (msg.getCallback() != null));
        super.dispatchMessage(msg);
    }

    /**
     * Same steps as execute, but it reports through the return value instead of onJobFinished. It
     * also calls initDatabase itself because start is not used on this path.
     */
    public boolean startSyncFromWorker () {

        AppLog.logIfInitialized(TAG, "startSyncFromWoker");

        logStatus ("HANDLER_SYNC_STARTED");



        uploadController.initDatabase();
        notifySyncStarted();


        boolean writtenToFs = writeSessions();

        logStatus ("COMPLETED_WRITE_SESSIONS" + ": " + writtenToFs);

        // As in execute, & keeps uploadSessions running even after a failed write.
        boolean requestComplete = writtenToFs & uploadSessions();

        logStatus ("COMPLETED_UPLOAD_SESSIONS" + ": " + requestComplete);
        sendResultBroadcast(requestComplete);
        AppLog.logIfInitialized(TAG, "startSyncFromWoker finished was success ? " + requestComplete);

        return requestComplete;
    }

    /**
     * Used outside the job service, with no service and the main looper. syncFolderPath must
     * already be set, which the scheduling methods do before they enqueue the worker.
     */
    public DrivingSyncHandler() {
        this(null, Looper.getMainLooper());

    }
}
