/*
 * Reports that the signed-in user is still active, both once right away and through a periodic
 * JobScheduler job that SyncService runs on this handler. A run walks a chain of one-shot LiveData
 * observers: start loads the authentication, then the user properties, then sends the last-alive
 * update and ends the job from its result. scheduleLastAlive pushes an immediate update on its
 * first call in the process, then makes sure a kept periodic job with ID 150 exists, while
 * cancelLastAlive removes it. The controller fields are filled by the app component in the
 * constructor, before start can run.
 */
package com.oblazo.zenefleet.feature.sync;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.os.PersistableBundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.controller.UserAccountController;
import com.oblazo.zenefleet.model.UserProperties;

import app.AppSession;
import app.auth.Authentication;
import app.util.AppLog;
import app.util.Resource;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Job that executes last alive manually and repeatadly
 */
public class LastAliveSync extends SyncService.JobHandler {
    /**
     * Package-private so the members injector can assign them during the inject call in the
     * constructor.
     */
    AccountController authRepository;
    UserAccountController userRepository;

    private Authentication authentication;
    /**
     * Set by the observer chain and read by updateLastAlive, which only runs after both
     * authentication and user have been loaded.
     */
    private UserProperties user;

    private static final String TAG = AppLog.tagFor(LastAliveSync.class);

    LastAliveSync(SyncService service, Looper looper) {
        super(service, looper);
        ZeneFleetApplication.getInstance().getAppComponent().inject(this);
    }

    /**
     * Ends the run without asking JobScheduler to reschedule; used when no user is signed in or
     * the user properties can't be loaded.
     */
    private void finishJob() {
        service.onJobFinished(jobParameters, false);
    }

    @Override
    void start() {
        loadAuthentication();
    }

    /**
     * Nothing to do here; all work runs through the observer chain started by start.
     */
    @Override
    void execute() {
    }

    /**
     * Returns true only when a pending job with this ID is periodic and carries an APP_VERSION of
     * at least 164. Any other job with the ID, including one without the extra (read as -1), is
     * cancelled and the loop goes on, so the caller schedules a fresh one. Jobs built by
     * configureLastAliveJob store 352 and are therefore kept.
     */
    private static boolean isLastAliveScheduled(JobScheduler scheduler) {
        List<JobInfo> pendingJobs = scheduler.getAllPendingJobs();
        for (JobInfo job : pendingJobs) {
            if (job.getId() == ID) {
                int version = job.getExtras().getInt("APP_VERSION", -1);
                // Periodic jobs from version 164 on are kept, older ones are replaced
                if (!(job.isPeriodic() && version >= 164)) {
                    AppLog.logIfInitialized(TAG, "isLastAliveScheduled: job already scheduled but from previous build cancelling: " + version);
                    scheduler.cancel(ID);
                    continue;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * A null status is ignored and the observer keeps waiting. On failure the job is rescheduled
     * through JobScheduler's backoff unless the error code is -2000; a status with error code 500,
     * for example, gives reschedule true.
     */
    private void onLastAliveResult(Resource<Void> status) {
        if (Resource.isOk(status)) {
            AppLog.logIfInitialized(TAG, "start: update last alive successful");
            service.onJobFinished(jobParameters, false);
        } else if (status != null) {
            AppLog.logIfInitialized(TAG, "start: update last alive failed " + status);
            // Reschedule on any failure except error code -2000
            service.onJobFinished(jobParameters, -2000 != status.getErrorCode());
        }
    }

    private void loadAuthentication() {
        AppLog.logIfInitialized(TAG, "loadAuthentication: ");
        LiveData<Authentication> liveAuth = authRepository.observeUser();
        liveAuth.observeForever(new Observer<Authentication>() {
            @Override
            public void onChanged(Authentication value) {
                // Removing the observer first makes each step react only to the first emitted
                // value, since observeForever is not bound to a lifecycle.
                liveAuth.removeObserver(this);
                if (AccountController.isSignedIn(value)) {
                    authentication = value;
                    loadUser();
                } else {
                    finishJob();
                }
            }
        });
    }

    private void loadUser() {
        AppLog.logIfInitialized(TAG, "loadUser: ");
        LiveData<Resource<UserProperties>> liveUser = userRepository.observeUserProperties();
        liveUser.observeForever(new Observer<Resource<UserProperties>>() {
            @Override
            public void onChanged(Resource<UserProperties> status) {
                liveUser.removeObserver(this);
                if (Resource.isOk(status)) {
                    user = status.getData();
                    updateLastAlive();
                } else {
                    finishJob();
                }
            }
        });
    }

    private static final String KEY_APP_VERSION = "APP_VERSION";
    private static final int ID = 150;
    /**
     * Static, so it is true once per process: the first scheduleLastAlive call sends an update
     * immediately and later calls only check the schedule.
     */
    private static boolean pushPending = true;

    /**
     * Does nothing when AppSession.hasAppType() is true.
     */
    static void scheduleLastAlive(String userId) {
        if (AppSession.hasAppType()) return;
        ZeneFleetApplication app = ZeneFleetApplication.getInstance();
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);

        if (pushPending) {
            pushPending = false;
            AppLog.logIfInitialized(TAG, "Pushing last alive (before schedule)");
            AppSession.getInstance().getUserRepository().updateLastAlive(userId);
        }

        // schedule with an existing ID replaces that job, so it is only called when no kept job
        // exists.
        if (!isLastAliveScheduled(scheduler)) {
            AppLog.logIfInitialized(TAG, "scheduleLastAlive");
            JobInfo.Builder builder = new JobInfo.Builder(ID, new ComponentName(app, SyncService.class));
            configureLastAliveJob(builder);
            scheduler.schedule(builder.build());
        }
    }

    static void cancelLastAlive() {
        JobScheduler scheduler = (JobScheduler) ZeneFleetApplication.getInstance().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        scheduler.cancel(ID);
    }

    /**
     * Period is 4 hours (14,400,000 ms) with a flex of a tenth, 1,440,000 ms or 24 minutes.
     * Backoff starts at 30 s and grows exponentially after failed runs; the job persists across
     * reboots and needs any network.
     */
    private static void configureLastAliveJob(JobInfo.Builder builder) {
        builder
                .setBackoffCriteria(TimeUnit.SECONDS.toMillis(30), JobInfo.BACKOFF_POLICY_EXPONENTIAL)
                .setRequiresCharging(false)
                .setPersisted(true)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        PersistableBundle extras = new PersistableBundle();
        extras.putInt(KEY_APP_VERSION, 352);
        builder.setExtras(extras);
        long syncTime = TimeUnit.HOURS.toMillis(4);
        builder.setPeriodic(syncTime, syncTime / 10);
    }

    private void updateLastAlive() {
        AppLog.logIfInitialized(TAG, "start: update last alive");
        // Without an email or a validated account the job finishes with reschedule true, so it is
        // retried after backoff instead of being dropped.
        if (user.hasEmail() && authentication.isUserValidated()) {
            // The token renewal is requested before the update request is made.
            authRepository.requestTokenRenewal();
            LiveData<Resource<Void>> result = userRepository.updateLastAlive("loadUser");
            result.observeForever(status -> onLastAliveResult(status));
        } else {
            service.onJobFinished(jobParameters, true);
        }
    }
}
