/*
 * Schedules a persisted JobScheduler job with id 60 that targets SyncService and runs after a
 * caller-chosen delay. When the job runs, execute() starts DrivingFeedbackService for working
 * hours and reports the job finished without a retry. Scheduling is skipped when
 * AppSession.hasAppType() is true.
 */
package com.oblazo.zenefleet.feature.sync;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.text.format.DateUtils;

import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.services.DrivingFeedbackService;

import app.AppSession;
import app.util.AppLog;

import java.util.concurrent.TimeUnit;

public class DrivingFeedbackJob extends SyncService.JobHandler {

    private static final String TAG = AppLog.tagFor(DrivingFeedbackJob.class);

    protected DrivingFeedbackJob() {
        super(null, null);
    }

    static void scheduleServiceStart(long delayMillis) {
        if (AppSession.hasAppType()) {
            return;
        }
        // Used only to log the intended start time in readable form.
        final long executeAt = System.currentTimeMillis() + delayMillis;

        Context context = ZeneFleetApplication.getInstance();
        AppLog.logIfInitialized(TAG, "scheduleServiceStart: " + DateUtils.formatDateTime(context, executeAt, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));
        JobScheduler jobScheduler = (JobScheduler)context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo.Builder builder = new JobInfo.Builder(60, new ComponentName(context, SyncService.class));
        builder.setBackoffCriteria(TimeUnit.SECONDS.toMillis(30), JobInfo.BACKOFF_POLICY_LINEAR);
        // Sets the run window from delayMillis to delayMillis plus five minutes; for example, a
        // delay of 60000 lets the job run between one and six minutes later.
        builder.setMinimumLatency(delayMillis);
        builder.setOverrideDeadline(delayMillis + TimeUnit.MINUTES.toMillis(5));
        builder.setPersisted(true);
        jobScheduler.schedule(builder.build());
    }

    @Override
    protected void execute() {
        AppLog.logIfInitialized(TAG, "onJobRequest: ");
        DrivingFeedbackService.startForWorkingHours(service);
        // False means the run is done and JobScheduler should not retry it.
        service.onJobFinished(jobParameters, false);
    }
}
