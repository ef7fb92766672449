/*
 * Runs an installation or map update through LicensingController as a JobScheduler job, but only
 * for a signed-in user with loaded properties and parameters and, unless the driving check is
 * skipped, only while the driving status is IDLE. start walks a chain of one-shot LiveData
 * observers (authentication, user, parameters, driving status); success posts execute, and any
 * failed step goes through cancelJob, which also posts execute but with preconditionFailed set so
 * the job ends and is rescheduled. execute starts the update, and this class then observes the
 * installation status until a final state ends the job. checkMapUpdate and
 * scheduleMapUpdateWithOptions create the job with ID 70.
 */
package com.oblazo.zenefleet.feature.sync;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.os.PersistableBundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.controller.DrivingSessionController;
import com.oblazo.zenefleet.controller.ParametersManager;
import com.oblazo.zenefleet.controller.UserAccountController;
import com.oblazo.zenefleet.driving.analysis.DrivingSession;
import com.oblazo.zenefleet.feature.licensing.InstallationStatus;
import com.oblazo.zenefleet.feature.licensing.LicensingController;
import com.oblazo.zenefleet.model.Parameters;
import com.oblazo.zenefleet.model.UserProperties;

import app.auth.Authentication;
import app.util.AppLog;
import app.util.Resource;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * This job check for the driving state and enqueues the map update if not driving
 */
public class MapUpdateJob extends SyncService.JobHandler implements Observer<InstallationStatus> {
    LicensingController installationUpdater;
    ParametersManager parametersRepository;
    AccountController authRepository;
    UserAccountController userRepository;
    DrivingSessionController drivingRepository;

    MapUpdateJob(SyncService service, Looper looper) {
        super(service, looper);
        ZeneFleetApplication.getInstance().getAppComponent().inject(this);
    }

    /**
     * Uses the main looper, so posted execute calls run on the main thread.
     */
    public MapUpdateJob(SyncService service) {
        this(service, Looper.getMainLooper());
    }

    private static final String TAG = AppLog.tagFor(MapUpdateJob.class);

    private Authentication authentication;
    private UserProperties user;
    private Parameters parameters;

    @Override
    void start() {
        loadAuthentication();
    }

    @Override
    public void dispatchMessage(Message msg) {
        AppLog.logIfInitialized(TAG, "dispatchMessage: has callback " + (msg.getCallback() != null));
        super.dispatchMessage(msg);
    }

    /**
     * Set by cancelJob and read by execute to choose between ending the job and starting the
     * update.
     */
    private boolean preconditionFailed;

    /**
     * Ending goes through execute on the handler instead of finishing directly, so both outcomes
     * of the precondition chain leave through the same method.
     */
    private void cancelJob() {
        AppLog.logIfInitialized(TAG, "cancelJob");
        preconditionFailed = true;
        post(this::execute);
    }


    @Override
    void execute() {
        AppLog.logIfInitialized(TAG, "onJobRequest: start " + jobParameters.getJobId());
        if (preconditionFailed) {
            AppLog.logIfInitialized(TAG, "onJobRequest: cancelled rescheduling");
            service.onJobFinished(jobParameters, true);
        } else {
            // update_type defaults to 3 when the extra is missing; checkMapUpdate schedules type
            // 2.
            int type = jobParameters.getExtras().getInt("update_type", 3);
            installationUpdater.updateInstall(type, authentication, user, parameters);
            // Status changes are then handled by this class's onChanged until a final status
            // removes the observer.
            installationUpdater.getStatusData().observeForever(this);
        }
    }

    private void loadAuthentication() {
        LiveData<Authentication> liveAuth = authRepository.observeUser();
        liveAuth.observeForever(new Observer<Authentication>() {
            @Override
            public void onChanged(Authentication value) {
                liveAuth.removeObserver(this);
                if (AccountController.isSignedIn(value)) {
                    authentication = value;
                    loadUser();
                } else {
                    cancelJob();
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
                    loadParameters();
                } else {
                    cancelJob();
                }
            }
        });
    }

    private void loadParameters() {
        AppLog.logIfInitialized(TAG, "loadParameters: ");
        LiveData<Parameters> liveData = parametersRepository.getParameters();
        liveData.observeForever(new Observer<Parameters>() {
            @Override
            public void onChanged(Parameters parameters) {
                liveData.removeObserver(this);
                MapUpdateJob.this.parameters = parameters;
                // A null parameters value cancels the job, which is then rescheduled.
                if (MapUpdateJob.this.parameters != null) {
                    checkDrivingStatus();
                } else {
                    cancelJob();
                }
            }
        });
    }

    private void checkDrivingStatus() {
        // ignore_driving is 1 only for jobs scheduled with retry true, which skip the driving
        // check.
        if (jobParameters.getExtras().getInt("ignore_driving", 0) == 1) {
            AppLog.logIfInitialized(TAG, "checkDrivingStatus: ignore driving status");
            post(this::execute);
            return;
        }
        AppLog.logIfInitialized(TAG, "checkDrivingStatus: if not driving");
        LiveData<DrivingSession.Status> drivingStatus = drivingRepository.getStatusLiveData();
        drivingStatus.observeForever(new Observer<DrivingSession.Status>() {
            @Override
            public void onChanged(DrivingSession.Status status) {
                drivingStatus.removeObserver(this);
                AppLog.logIfInitialized(TAG, "checkDrivingStatus: " + status);
                // Only an IDLE status lets the update run; any other status, including null,
                // cancels and reschedules the job.
                if (DrivingSession.Status.IDLE.equals(status)) {
                    post(MapUpdateJob.this::execute);
                } else {
                    cancelJob();
                }
            }
        });
    }

    /**
     * Schedules a type 2 update only when no job with ID 70 is pending, so an existing job is left
     * untouched whatever its type or options.
     */
    static void checkMapUpdate() {
        AppLog.logIfInitialized(TAG, "checkMapUpdate: ");
        JobScheduler scheduler = (JobScheduler) ZeneFleetApplication.getInstance().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        List<JobInfo> pendingJobs = scheduler.getAllPendingJobs();
        for (JobInfo job : pendingJobs) {
            if (job.getId() == ID) {
                AppLog.logIfInitialized(TAG, "checkMapUpdate: map update is pending return");
                return;
            }
        }
        AppLog.logIfInitialized(TAG, "checkMapUpdate: schedule new map update");
        scheduleMapUpdate(2);
    }

    /**
     * True when the handler was cancelled or the thread interrupted; onChanged then drops its
     * observer and finishes with reschedule true.
     */
    private boolean checkServiceStop() {
        if (cancelled || Thread.currentThread().isInterrupted()) {
            AppLog.logVerbose(TAG, "checkServiceStop: stopped leaving");
            return true;
        }
        return false;
    }

    @Override
    public void onChanged(InstallationStatus status) {
        if (checkServiceStop()) {
            installationUpdater.getStatusData().removeObserver(this);
            service.onJobFinished(jobParameters, true);
        } else if (InstallationStatus.isOtherStatus(status)) {
            AppLog.logIfInitialized(TAG, "onChanged: " + status);
        } else if (InstallationStatus.isUpdatePending(status) || InstallationStatus.isUpdateRunning(status)) {
            // Update still in progress, wait for the next status
        } else {
            onUpdateComplete(status);
        }
    }

    /**
     * A failed status cancels the update and reschedules the job; any other final status ends it
     * without rescheduling.
     */
    private void onUpdateComplete(InstallationStatus status) {
        AppLog.logIfInitialized(TAG, "onUpdateComplete: " + status);
        boolean abort = InstallationStatus.isFailed(status);
        if (abort) {
            AppLog.logIfInitialized(TAG, "onUpdateComplete: cancel update and reschedule");
            installationUpdater.cancelUpdate();
        }
        installationUpdater.getStatusData().removeObserver(this);
        service.onJobFinished(jobParameters, abort);
    }

    private static final int ID = 70;

    static void scheduleMapUpdate(int type) {
        scheduleMapUpdateWithOptions(type, false);
    }

    /**
     * Scheduling with ID 70 replaces any pending map update job. The job waits at least 20 s,
     * needs any network and a battery that isn't low, persists across reboots and backs off
     * linearly from 30 s when rescheduled.
     */
    static void scheduleMapUpdateWithOptions(int type, boolean retry) {
        AppLog.logIfInitialized(TAG, "scheduleMapUpdate: ");
        Context context = ZeneFleetApplication.getInstance();
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo.Builder builder = new JobInfo.Builder(ID, new ComponentName(context, SyncService.class));
        PersistableBundle bundle = new PersistableBundle();
        bundle.putInt("update_type", type);
        bundle.putInt("ignore_driving", retry ? 1 : 0);
        builder.setExtras(bundle);
        builder
                .setBackoffCriteria(TimeUnit.SECONDS.toMillis(30), JobInfo.BACKOFF_POLICY_LINEAR)
                .setMinimumLatency(TimeUnit.SECONDS.toMillis(20))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setRequiresDeviceIdle(false)
                .setPersisted(true);
        builder.setRequiresBatteryNotLow(true);
        scheduler.schedule(builder.build());
    }

}
