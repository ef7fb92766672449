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
 * for later runs. All handlers except the battery, finish and location ones share one
 * HandlerThread's looper.
 */
public class SyncService extends JobService {
    private static final String TAG = AppLog.tagFor(SyncService.class);

    private JobParameters currentJob;
    private HandlerThread handlerThread;
    private LastAliveSync driverHandler;
    private DatabaseUploadHandler databaseUploadHandler;
    private DrivingSyncHandler heartbeatHandler;
    private LogUploadJob mileageHandler;
    private DrivingDetectionJob tripHandler;
    private NotificationSyncJob workHandler;
    private MapUpdateJob locationHandler;
    private BatteryOptimisationHandler batteryHandler;
    private FinishJobHandler finishHandler;

    private void runWorkJob(final JobParameters params) {
        if (workHandler == null) {
            startHandlerThread();
            workHandler = new NotificationSyncJob(this, handlerThread.getLooper());
        }
        workHandler.setJobParameters(params);
        workHandler.start();
    }

    /**
     * Synchronized and idempotent, so at most one shared thread exists at a time.
     */
    private synchronized void startHandlerThread() {
        if (handlerThread == null) {
            handlerThread = new HandlerThread(SyncService.class.getSimpleName());
            handlerThread.start();
        }
    }

    /**
     * Quitting drops any messages still queued on the shared looper.
     */
    private synchronized void stopHandlerThread() {
        if (handlerThread != null) {
            handlerThread.quit();
            handlerThread = null;
            // Handlers bound to the quit looper are dropped so the next run builds them on a new thread.
            driverHandler = null;
            databaseUploadHandler = null;
            heartbeatHandler = null;
            mileageHandler = null;
            tripHandler = null;
            workHandler = null;
        }
    }

    /**
     * Cancels every job this app has scheduled, not only those listed here.
     */
    public static void cancelAllJobs() {
        var scheduler = (JobScheduler) ZeneFleetApplication.getInstance()
                                               .getSystemService(Context.JOB_SCHEDULER_SERVICE);
        scheduler.cancelAll();
    }

    public static void cancelTripJobs() {
        DrivingDetectionJob.cancelServiceRestart();
    }

    public static void cancelMileageReportNotifications() {
        AppLog.logIfInitialized(TAG, "cancelMileageReportNotifications");
        MileageSyncJob.cancelJob();
    }

    public static void cancelDeviceSync() {
        LogUploadJob.cancelPendingUpload();
    }

    public static void cancelHeartbeat() {
        DrivingSyncHandler.checkDriveSync();
    }

    public static void cancelDriverSync() {
        MapUpdateJob.checkMapUpdate();
    }

    public static void scheduleBatteryOptimisation(boolean showSettings) {
        AppLog.logIfInitialized(TAG, "scheduleBatteryOptimisation");
        BatteryOptimisationHandler.scheduleShowBatteryOptimisation(showSettings);
    }

    /**
     * Skipped while AppSession.hasAppType() is true, matching onStartJob, which refuses every
     * job in that state.
     */
    public static void scheduleDatabaseUpload(boolean showSettings) {
        if (!AppSession.hasAppType()) {
            DatabaseUploadHandler.scheduleUploadDeferred(showSettings);
        }
    }

    public static void scheduleHeartbeat() {
        DrivingSyncHandler.scheduleDriveSync();
    }

    public static void rescheduleHeartbeat() {
        DrivingSyncHandler.scheduleDriveSyncImmediate();
    }

    public static void scheduleTripSync() {
        DrivingDetectionJob.scheduleDriveDetection();
    }

    public static void scheduleAfterDelay(long delay) {
        DrivingFeedbackJob.scheduleServiceStart(delay);
    }

    public static void scheduleSyncForUser(String accountId) {
        LastAliveSync.scheduleLastAlive(accountId);
    }

    public static void scheduleNotificationNow(int reason) {
        MapUpdateJob.scheduleMapUpdateWithOptions(reason, false);
    }

    public static void scheduleNotification(int reason, boolean fireNow) {
        MapUpdateJob.scheduleMapUpdateWithOptions(reason, fireNow);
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
     * Ends the heartbeat that scheduleSyncForUser started.
     */
    public static void stopSync() {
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
        if (!AppSession.hasAppType()) {
            LogUploadJob.scheduleUpload();
        }
    }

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

    private void runTripJob(final JobParameters params) {
        if (tripHandler == null) {
            startHandlerThread();
            tripHandler = new DrivingDetectionJob(this, handlerThread.getLooper());
        }
        tripHandler.setJobParameters(params);
        tripHandler.start();
    }

    private void runHeartbeatJob(final JobParameters params) {
        if (heartbeatHandler == null) {
            startHandlerThread();
            heartbeatHandler = new DrivingSyncHandler(this, handlerThread.getLooper());
        }
        heartbeatHandler.setJobParameters(params);
        heartbeatHandler.start();
    }

    private void runDriverJob(final JobParameters params) {
        if (driverHandler == null) {
            startHandlerThread();
            driverHandler = new LastAliveSync(this, handlerThread.getLooper());
        }
        driverHandler.setJobParameters(params);
        driverHandler.start();
    }

    private void runMileageJob(final JobParameters params) {
        if (mileageHandler == null) {
            startHandlerThread();
            mileageHandler = new LogUploadJob(this, handlerThread.getLooper());
        }
        mileageHandler.setJobParameters(params);
        mileageHandler.start();
    }

    private void runLocationJob(final JobParameters params) {
        if (locationHandler == null) {
            startHandlerThread();
            locationHandler = new MapUpdateJob(this);
        }
        locationHandler.setJobParameters(params);
        locationHandler.start();
    }

    public void stopBatteryJob() {
        if (batteryHandler != null) {
            batteryHandler.setCancelled(true);
            batteryHandler = null;
        }
    }

    /**
     * Order: drop pending messages, quit the looper, mark the handler cancelled, forget it, then
     * release the thread. The looper is the shared thread's, so stopping one job also ends the
     * thread under every other handler built on it.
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

    public void stopTripJob() {
        if (tripHandler != null) {
            tripHandler.removeCallbacksAndMessages(null);
            tripHandler.getLooper().quit();
            tripHandler.setCancelled(true);
            tripHandler = null;
            stopHandlerThread();
        }
    }

    public void stopHeartbeatJob() {
        if (heartbeatHandler != null) {
            heartbeatHandler.removeCallbacksAndMessages(null);
            heartbeatHandler.getLooper().quit();
            heartbeatHandler.setCancelled(true);
            heartbeatHandler = null;
            stopHandlerThread();
        }
    }

    public void stopDriverJob() {
        if (driverHandler != null) {
            driverHandler.removeCallbacksAndMessages(null);
            driverHandler.getLooper().quit();
            driverHandler.setCancelled(true);
            driverHandler = null;
            stopHandlerThread();
        }
    }

    public void stopMileageJob() {
        if (mileageHandler != null) {
            mileageHandler.removeCallbacksAndMessages(null);
            mileageHandler.getLooper().quit();
            mileageHandler.setCancelled(true);
            mileageHandler = null;
            stopHandlerThread();
        }
    }

    public void stopLocationJob() {
        if (locationHandler != null) {
            locationHandler.removeCallbacksAndMessages(null);
            locationHandler.getLooper().quit();
            locationHandler.setCancelled(true);
            locationHandler = null;
            stopHandlerThread();
        }
    }

    /**
     * Reports the given job as finished to the system, clearing it if it is the current job.
     */
    public void onJobFinished(JobParameters params, boolean needsToBeRescheduled) {
        AppLog.logIfInitialized(TAG, "onJobFinished:" + params.getJobId());
        // Compared by identity: only the exact params object that was started clears currentJob.
        if (currentJob == params) {
            currentJob = null;
        }
        // Must be called once for every job for which onStartJob returned true, or the system
        // keeps holding the job.
        jobFinished(params, needsToBeRescheduled);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        AppLog.logIfInitialized(TAG, "onDestroy:");
        // Ends the shared thread even if some handlers were never stopped individually.
        stopHandlerThread();
        super.onDestroy();
    }

    /**
     * Returning true means work continues asynchronously and a handler must call onJobFinished.
     * Returning false tells the system the job is already done.
     */
    @Override
    public boolean onStartJob(final JobParameters params) {
        // While an app type is set, every job is reported as done without running.
        if (AppSession.hasAppType()) {
            // don't run any jobs
            return false;
        }
        AppLog.logIfInitialized(TAG, "onStartJob:" + params.getJobId());
        currentJob = params;
        switch (params.getJobId()) {
            case 42:
                runHeartbeatJob(params);
                return true;
            case 50:
                runTripJob(params);
                return true;
            // Ids 60, 70 and 400 break out and return false, so the system treats them as finished
            // as soon as this method returns. Ids 103 and 104 share the mileage handler.
            case 60: {
                DrivingFeedbackService.startForWorkingHours(this);
                break;
            }
            case 70:
                runLocationJob(params);
                break;
            case 103:
            case 104:
                runMileageJob(params);
                return true;
            case 105:
                runDatabaseUploadJob(params);
                return true;
            case 150:
                runDriverJob(params);
                return true;
            case 300:
                runBatteryJob(params);
                return true;
            case 400:
                runFinishJob(params);
                break;
            case 200:
                MileageSyncJob.run(this, params);
                return true;
            case 460:
            case 461:
            case 462:
                runWorkJob(params);
                return true;
        }
        return false;
    }

    /**
     * Returning true asks the system to reschedule the stopped job. Ids 70 and 60, 460 and unknown
     * ids return false.
     */
    @Override
    public boolean onStopJob(final JobParameters params) {
        AppLog.logIfInitialized(TAG, "onStopJob:" + params.getJobId());
        currentJob = null;
        switch (params.getJobId()) {
            case 42: {
                stopHeartbeatJob();
                return true;
            }
            case 50: {
                stopTripJob();
                return true;
            }
            case 70: {
                stopLocationJob();
                break;
            }
            case 103:
            case 104: {
                stopMileageJob();
                return true;
            }
            case 105: {
                stopDatabaseUploadJob();
                return true;
            }
            case 150: {
                stopDriverJob();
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
                if (workHandler != null) {
                    workHandler.removeCallbacksAndMessages(null);
                    workHandler.setCancelled(true);
                    workHandler = null;
                }
                break;
            }
        }
        return false;
    }

    @Override
    public void onTimeout(int startId) {
        // Stops the service for this start id before the base handling runs.
        stopSelf(startId);
        super.onTimeout(startId);
    }

    /**
     * Base for job handlers. start posts execute onto the handler's looper, and subclasses may
     * override start to skip posting. Subclasses read cancelled before reporting a result.
     */
    abstract static class JobHandler extends Handler {
        JobParameters jobParameters;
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
            post(() -> execute());
        }

        abstract void execute();
    }
}
