/*
 * Routes every scheduled job of the app through one JobService. onStartJob switches on the job id,
 * builds the matching handler if needed, hands it the JobParameters and calls start; onStopJob
 * switches again to cancel it. Most handlers share one HandlerThread, so stopping any of them
 * quits that thread and drops all of its handlers, which are rebuilt on the next run. Handlers
 * report completion through onJobFinished, which passes their reschedule flag to jobFinished. The
 * static methods are entry points for the rest of the app and forward to each job class's
 * scheduling code.
 */
package com.oblazo.zenefleet.feature.sync;

import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.feature.licensing.MapDetailsStore;
import com.oblazo.zenefleet.services.DrivingFeedbackService;

import app.AppSession;
import app.util.AppLog;

/**
 * A single JobService that dispatches on the job id. Handlers are created on first use and reused
 * for later runs. All handlers except the battery, finish and map update ones share one
 * HandlerThread's looper.
 */
public class SyncService extends JobService {
    private static final String TAG = AppLog.tagFor(SyncService.class);

    /**
     * Params of the latest started job; they are set, cleared and compared only here.
     */
    private JobParameters currentJob;
    /**
     * Shared background thread, created by startHandlerThread when first needed and nulled by
     * stopHandlerThread.
     */
    private HandlerThread handlerThread;
    private LastAliveSync lastAliveHandler;
    private DatabaseUploadHandler databaseUploadHandler;
    private DrivingSyncHandler drivingSyncHandler;
    private LogUploadJob logUploadHandler;
    private DrivingDetectionJob drivingDetectionHandler;
    private NotificationSyncJob notificationSyncHandler;
    /**
     * Constructed without a looper argument and not cleared by stopHandlerThread.
     */
    private MapUpdateJob mapUpdateHandler;
    /**
     * The battery and finish handlers use the main looper, so they survive the shared thread being
     * stopped.
     */
    private BatteryOptimisationHandler batteryHandler;
    private FinishJobHandler finishHandler;

    /**
     * Same pattern as the other run methods: the handler is built once, and params are set and
     * start is called on every run.
     */
    private void runNotificationSyncJob(final JobParameters params) {
        if (notificationSyncHandler == null) {
            startHandlerThread();
            notificationSyncHandler = new NotificationSyncJob(this, handlerThread.getLooper());
        }
        notificationSyncHandler.setJobParameters(params);
        notificationSyncHandler.start();
    }

    /**
     * Synchronized with stopHandlerThread so a start and a stop cannot interleave on the field.
     */
    private synchronized void startHandlerThread() {
        if (handlerThread == null) {
            handlerThread = new HandlerThread(SyncService.class.getSimpleName());
            handlerThread.start();
        }
    }

    private synchronized void stopHandlerThread() {
        if (handlerThread != null) {
            handlerThread.quit();
            handlerThread = null;
            // Handlers bound to the quit looper are dropped so the next run builds them on a new thread.
            lastAliveHandler = null;
            databaseUploadHandler = null;
            drivingSyncHandler = null;
            logUploadHandler = null;
            drivingDetectionHandler = null;
            notificationSyncHandler = null;
        }
    }

    /**
     * Cancels every job this app has with the scheduler, including persisted ones.
     */
    public static void cancelAllJobs() {
        var scheduler = (JobScheduler) ZeneFleetApplication.getInstance()
                                               .getSystemService(Context.JOB_SCHEDULER_SERVICE);
        scheduler.cancelAll();
    }

    public static void cancelDriveDetection() {
        DrivingDetectionJob.cancelServiceRestart();
    }

    public static void cancelMileageReportNotifications() {
        AppLog.logIfInitialized(TAG, "cancelMileageReportNotifications");
        MileageSyncJob.cancelJob();
    }

    public static void cancelDeviceUpload() {
        LogUploadJob.cancelPendingUpload();
    }

    public static void checkDriveSync() {
        DrivingSyncHandler.checkDriveSync();
    }

    public static void checkMapUpdate() {
        MapUpdateJob.checkMapUpdate();
    }

    public static void scheduleBatteryOptimisation(boolean first) {
        AppLog.logIfInitialized(TAG, "scheduleBatteryOptimisation");
        BatteryOptimisationHandler.scheduleShowBatteryOptimisation(first);
    }

    /**
     * Skipped while AppSession.hasAppType() is true, matching onStartJob, which refuses every
     * job in that state.
     */
    public static void scheduleDatabaseUpload(boolean first) {
        if (!AppSession.hasAppType()) {
            DatabaseUploadHandler.scheduleUploadDeferred(first);
        }
    }

    public static void scheduleDriveSync() {
        DrivingSyncHandler.scheduleDriveSync();
    }

    public static void scheduleDriveSyncNow() {
        DrivingSyncHandler.scheduleDriveSyncImmediate();
    }

    public static void scheduleDriveDetection() {
        DrivingDetectionJob.scheduleDriveDetection();
    }

    public static void scheduleAfterDelay(long delay) {
        DrivingFeedbackJob.scheduleServiceStart(delay);
    }

    public static void scheduleLastAlive(String accountId) {
        LastAliveSync.scheduleLastAlive(accountId);
    }

    /**
     * This form always passes retry as false.
     */
    public static void scheduleMapUpdate(int reason) {
        MapUpdateJob.scheduleMapUpdateWithOptions(reason, false);
    }

    public static void scheduleMapUpdateWithOptions(int reason, boolean retry) {
        MapUpdateJob.scheduleMapUpdateWithOptions(reason, retry);
    }

    public static void scheduleMileageReportNotifications() {
        AppLog.logIfInitialized(TAG, "scheduleMileageReportNotifications");
        MileageSyncJob.schedule();
    }

    /**
     * Journey upload (job 42) without the 5 s delay, as asked by a push or the developer screen.
     */
    public static void syncJourneys() {
        DrivingSyncHandler.scheduleDriveSyncImmediate();
    }

    /**
     * Journey upload (job 42) after a drive session was saved.
     */
    public static void requestSync() {
        DrivingSyncHandler.scheduleDriveSync();
    }

    /**
     * Ends the heartbeat that scheduleLastAlive started.
     */
    public static void stopLastAlive() {
        LastAliveSync.cancelLastAlive();
    }

    /**
     * Clearing the saved map details makes the next map update treat the installed map as stale
     * and install it again.
     */
    public static void setMapsUpToDate(boolean upToDate) {
        if (!upToDate) {
            MapDetailsStore.Companion.getInstance(ZeneFleetApplication.getInstance()).saveMapDetails(null, null);
        }
    }

    public static void scheduleDeviceUpload() {
        // Same app-type guard as scheduleDatabaseUpload.
        if (!AppSession.hasAppType()) {
            LogUploadJob.scheduleUpload();
        }
    }

    /**
     * The handler runs on the main looper, so no shared thread is started.
     */
    private void runBatteryJob(JobParameters params) {
        if (batteryHandler == null) {
            batteryHandler = new BatteryOptimisationHandler(this);
        }
        batteryHandler.setJobParameters(params);
        batteryHandler.start();
    }

    private void runDatabaseUploadJob(JobParameters params) {
        if (databaseUploadHandler == null) {
            startHandlerThread();
            databaseUploadHandler = new DatabaseUploadHandler(this, handlerThread.getLooper());
        }
        databaseUploadHandler.setJobParameters(params);
        databaseUploadHandler.start();
    }

    private void runFinishJob(final JobParameters params) {
        if (finishHandler == null) {
            finishHandler = new FinishJobHandler(this);
        }
        finishHandler.setJobParameters(params);
        finishHandler.start();
    }

    private void runDrivingDetectionJob(final JobParameters params) {
        if (drivingDetectionHandler == null) {
            startHandlerThread();
            drivingDetectionHandler = new DrivingDetectionJob(this, handlerThread.getLooper());
        }
        drivingDetectionHandler.setJobParameters(params);
        drivingDetectionHandler.start();
    }

    private void runDrivingSyncJob(final JobParameters params) {
        if (drivingSyncHandler == null) {
            startHandlerThread();
            drivingSyncHandler = new DrivingSyncHandler(this, handlerThread.getLooper());
        }
        drivingSyncHandler.setJobParameters(params);
        drivingSyncHandler.start();
    }

    private void runLastAliveJob(final JobParameters params) {
        if (lastAliveHandler == null) {
            startHandlerThread();
            lastAliveHandler = new LastAliveSync(this, handlerThread.getLooper());
        }
        lastAliveHandler.setJobParameters(params);
        lastAliveHandler.start();
    }

    private void runLogUploadJob(final JobParameters params) {
        if (logUploadHandler == null) {
            startHandlerThread();
            logUploadHandler = new LogUploadJob(this, handlerThread.getLooper());
        }
        logUploadHandler.setJobParameters(params);
        logUploadHandler.start();
    }

    private void runMapUpdateJob(final JobParameters params) {
        if (mapUpdateHandler == null) {
            startHandlerThread();
            mapUpdateHandler = new MapUpdateJob(this);
        }
        mapUpdateHandler.setJobParameters(params);
        mapUpdateHandler.start();
    }

    /**
     * There are no callbacks to remove and no looper to quit; the handler works on the main thread
     * and only checks cancelled.
     */
    public void stopBatteryJob() {
        if (batteryHandler != null) {
            batteryHandler.setCancelled(true);
            batteryHandler = null;
        }
    }

    /**
     * Quitting this looper stops the shared thread for every handler on it. stopHandlerThread then
     * nulls the thread and the other shared handlers, so the next run rebuilds them on a new
     * thread.
     */
    public void stopDatabaseUploadJob() {
        if (databaseUploadHandler != null) {
            databaseUploadHandler.removeCallbacksAndMessages(null);
            databaseUploadHandler.getLooper().quit();
            databaseUploadHandler.setCancelled(true);
            databaseUploadHandler = null;
            stopHandlerThread();
        }
    }

    public void stopFinishJob() {
        if (finishHandler != null) {
            finishHandler.setCancelled(true);
            finishHandler = null;
        }
    }

    public void stopDrivingDetectionJob() {
        if (drivingDetectionHandler != null) {
            drivingDetectionHandler.removeCallbacksAndMessages(null);
            drivingDetectionHandler.getLooper().quit();
            drivingDetectionHandler.setCancelled(true);
            drivingDetectionHandler = null;
            stopHandlerThread();
        }
    }

    public void stopDrivingSyncJob() {
        if (drivingSyncHandler != null) {
            drivingSyncHandler.removeCallbacksAndMessages(null);
            drivingSyncHandler.getLooper().quit();
            drivingSyncHandler.setCancelled(true);
            drivingSyncHandler = null;
            stopHandlerThread();
        }
    }

    public void stopLastAliveJob() {
        if (lastAliveHandler != null) {
            lastAliveHandler.removeCallbacksAndMessages(null);
            lastAliveHandler.getLooper().quit();
            lastAliveHandler.setCancelled(true);
            lastAliveHandler = null;
            stopHandlerThread();
        }
    }

    public void stopLogUploadJob() {
        if (logUploadHandler != null) {
            logUploadHandler.removeCallbacksAndMessages(null);
            logUploadHandler.getLooper().quit();
            logUploadHandler.setCancelled(true);
            logUploadHandler = null;
            stopHandlerThread();
        }
    }

    /**
     * The map handler was not given the shared looper, yet the shared thread and its handlers are
     * stopped here too.
     */
    public void stopMapUpdateJob() {
        if (mapUpdateHandler != null) {
            mapUpdateHandler.removeCallbacksAndMessages(null);
            mapUpdateHandler.getLooper().quit();
            mapUpdateHandler.setCancelled(true);
            mapUpdateHandler = null;
            stopHandlerThread();
        }
    }

    /**
     * Reports the given job as finished to the system, clearing it if it is the current job.
     */
    public void onJobFinished(JobParameters params, boolean needsToBeRescheduled) {
        AppLog.logIfInitialized(TAG, "onJobFinished:" + params.getJobId());
        // Compared by identity, so a finish from an older run leaves a newer current job in place.
        if (currentJob == params) {
            currentJob = null;
        }
        jobFinished(params, needsToBeRescheduled);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        AppLog.logIfInitialized(TAG, "onDestroy:");
        // Quits the shared thread and drops its handlers when the system destroys the service.
        stopHandlerThread();
        super.onDestroy();
    }

    @Override
    public boolean onStartJob(final JobParameters params) {
        // Returning false tells the system the job is already done, so nothing needs to call
        // jobFinished for it.
        if (AppSession.hasAppType()) {
            // don't run any jobs
            return false;
        }
        AppLog.logIfInitialized(TAG, "onStartJob:" + params.getJobId());
        // A case that returns true means the handler keeps working and must later call
        // onJobFinished. An unknown id falls out of the switch and returns false.
        currentJob = params;
        switch (params.getJobId()) {
            case 42:
                runDrivingSyncJob(params);
                return true;
            case 50:
                runDrivingDetectionJob(params);
                return true;
            // Ids 60, 70 and 400 break out and return false, so the system treats them as finished
            // as soon as this method returns. Ids 103 and 104 share the log upload handler.
            case 60: {
                DrivingFeedbackService.startForWorkingHours(this);
                break;
            }
            case 70:
                runMapUpdateJob(params);
                break;
            case 103:
            case 104:
                runLogUploadJob(params);
                return true;
            case 105:
                runDatabaseUploadJob(params);
                return true;
            case 150:
                runLastAliveJob(params);
                return true;
            case 300:
                runBatteryJob(params);
                return true;
            case 400:
                runFinishJob(params);
                break;
            case 200:
                // Mileage sync runs through a static call and keeps no handler here, so onStopJob
                // has no case for 200.
                MileageSyncJob.run(this, params);
                return true;
            case 460:
            case 461:
            case 462:
                runNotificationSyncJob(params);
                return true;
        }
        return false;
    }

    @Override
    public boolean onStopJob(final JobParameters params) {
        AppLog.logIfInitialized(TAG, "onStopJob:" + params.getJobId());
        // Returning true asks the system to reschedule the stopped job. Map update, notification
        // sync and unknown ids return false and are dropped.
        currentJob = null;
        switch (params.getJobId()) {
            case 42: {
                stopDrivingSyncJob();
                return true;
            }
            case 50: {
                stopDrivingDetectionJob();
                return true;
            }
            case 70: {
                stopMapUpdateJob();
                break;
            }
            case 103:
            case 104: {
                stopLogUploadJob();
                return true;
            }
            case 105: {
                stopDatabaseUploadJob();
                return true;
            }
            case 150: {
                stopLastAliveJob();
                return true;
            }
            case 300: {
                stopBatteryJob();
                return true;
            }
            case 400: {
                stopFinishJob();
                return true;
            }
            case 460:
            case 461:
            case 462: {
                // Notification sync shares the thread, but this path only cancels its handler and
                // leaves the looper running.
                if (notificationSyncHandler != null) {
                    notificationSyncHandler.removeCallbacksAndMessages(null);
                    notificationSyncHandler.setCancelled(true);
                    notificationSyncHandler = null;
                }
                break;
            }
        }
        return false;
    }

    @Override
    public void onTimeout(int startId) {
        // Stops the service for that start id before the default handling.
        stopSelf(startId);
        super.onTimeout(startId);
    }

    /**
     * Base for job handlers. start posts execute onto the handler's looper, and subclasses may
     * override start to skip posting. Subclasses read cancelled before reporting a result.
     */
    abstract static class JobHandler extends Handler {
        /**
         * Replaced on every run because handlers are reused; jobFinished must receive the params
         * of the run being finished.
         */
        JobParameters jobParameters;
        /**
         * The stop methods set it and then discard the handler, so each later run gets a new
         * handler where it is false.
         */
        protected boolean cancelled;
        SyncService service;

        JobHandler(SyncService service, Looper looper) {
            super(looper);
            this.service = service;
        }

        void setJobParameters(JobParameters jobParameters) {
            this.jobParameters = jobParameters;
        }

        public void setCancelled(boolean cancelled) {
            this.cancelled = cancelled;
        }

        void start() {
            // execute runs on this handler's looper: the shared background thread for most jobs,
            // the main thread for the battery and finish ones.
            post(() -> execute());
        }

        abstract void execute();
    }
}
