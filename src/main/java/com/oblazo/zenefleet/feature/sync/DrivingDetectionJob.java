/*
 * Keeps driving detection running through a persisted JobScheduler job with id 50 that targets
 * SyncService and fires 15 to 20 minutes after it is scheduled. When the job runs, start() starts
 * the detection manager and checks device optimization settings. It then schedules the same job
 * again before reporting itself finished, so each run queues the next. cancelServiceRestart
 * cancels that id, which breaks the chain. Scheduling and start both return early when
 * AppSession.hasAppType() is true.
 */
package com.oblazo.zenefleet.feature.sync;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;

import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.driving.detection.DrivingDetectionLogger;
import com.oblazo.zenefleet.driving.detection.DrivingDetectionManager;

import app.AppSession;
import app.util.AppLog;

import java.util.concurrent.TimeUnit;

public class DrivingDetectionJob extends SyncService.JobHandler {

    /**
     * Earliest point the job may run after scheduling; with the 20-minute deadline below, the run
     * window is 15 to 20 minutes.
     */
    public static final long MIN_LATENCY_MILLIS  = TimeUnit.MINUTES.toMillis(15);
    private static final long OVERRIDE_DEADLINE_MILLIS = TimeUnit.MINUTES.toMillis(20);

    private static final String TAG = AppLog.tagFor(DrivingDetectionJob.class);

    public DrivingDetectionJob(SyncService service, Looper looper) {
        super(service, looper);
    }

    /**
     * Uses the same job id 50 as scheduleDriveDetection, so it drops the pending run, and no
     * further run is queued because only start() reschedules.
     */
    static void cancelServiceRestart() {
        AppLog.logIfInitialized(TAG, "cancelServiceRestart: ");
        final JobScheduler jobScheduler = (JobScheduler) ZeneFleetApplication.getInstance().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobScheduler.cancel(50);
    }

    static void scheduleDriveDetection() {
        if (AppSession.hasAppType()) {
            return;
        }
        AppLog.logIfInitialized(TAG, "scheduleDriveDetection: ");
        final Context context = ZeneFleetApplication.getInstance();
        final JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Scheduling with an existing id replaces the pending job, so repeated calls keep a single
        // queued run.
        final JobInfo.Builder builder = new JobInfo.Builder(50, new ComponentName(context, SyncService.class));
        builder.setBackoffCriteria(TimeUnit.SECONDS.toMillis(30), JobInfo.BACKOFF_POLICY_LINEAR);
        builder.setMinimumLatency(MIN_LATENCY_MILLIS);
        builder.setOverrideDeadline(OVERRIDE_DEADLINE_MILLIS);
        // Persisted jobs survive a device reboot.
        builder.setPersisted(true);
        jobScheduler.schedule(builder.build());
    }

    /**
     * Left empty; this job's work is done in the start() override.
     */
    @Override
    protected void execute() {
        // do nothing
    }


    @Override
    void start() {
        if (AppSession.hasAppType()) {
            return;
        }

        AppLog.logIfInitialized(TAG, "onJobRequest: ");

        DrivingDetectionLogger.getInstance(service).logDetectionStartAttempt(true);
        DrivingDetectionManager.get(ZeneFleetApplication.getInstance()).start();
        AppSession.getInstance().checkDeviceOptimizationSettings();

        // Queues the next run before finishing; false tells JobScheduler not to retry this run.
        scheduleDriveDetection();
        service.onJobFinished(jobParameters, false);
    }
}
