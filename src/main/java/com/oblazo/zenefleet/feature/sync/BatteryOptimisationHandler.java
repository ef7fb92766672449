/*
 * Job 300 decides whether the battery optimisation prompt is still needed and reports that back as
 * the job's reschedule flag. start chains two one-shot LiveData reads on the main thread: first
 * the signed-in user, then the device optimisation status. Each observer removes itself on its
 * first value, so it fires once per run. Every exit, whether cancelled, signed out or a status
 * without an action, ends in applyResult, which finishes the job with reschedule set to the
 * opposite of show.
 */
package com.oblazo.zenefleet.feature.sync;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.os.PersistableBundle;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.AccountController;

import app.util.AppLog;
import onboarding.OnboardingManager;
import app.auth.Authentication;
import optimisation.DeviceOptimisationModel;

import java.util.concurrent.TimeUnit;

/**
 * Uses the main looper because LiveData.observeForever must be called on the main thread. Its
 * execute is empty; start goes straight to loading the authentication.
 */
public class BatteryOptimisationHandler extends SyncService.JobHandler {
    private static final String TAG = AppLog.tagFor(BatteryOptimisationHandler.class);

    /**
     * Package-private so the members injector can write it. appComponent.inject fills it in the
     * constructor, before start can read it.
     */
    AccountController authController;
    private final OnboardingManager dataStore;

    public BatteryOptimisationHandler(SyncService service) {
        super(service, Looper.getMainLooper());
        var appComponent = ZeneFleetApplication.getInstance().getAppComponent();
        appComponent.inject(this);
        // Store handed to the optimisation model built on each status load.
        dataStore = appComponent.getOnboardingManager();
    }

    @Override
    void execute() {
    }

    @Override
    void start() {
        loadAuthentication();
    }

    /**
     * Show true ends the job for good. Show false asks for a reschedule under the 2 minute
     * exponential backoff set in scheduleShowBatteryOptimisation. Example: a signed-out user gives
     * show false, so the job runs again after about 2, then 4, then 8 minutes.
     */
    private void applyResult(boolean show) {
        var extras = jobParameters.getExtras();
        var notify = extras.getInt("NOTIFY", 0);
        // NOTIFY is 1 only when the job was scheduled as the first one, so later runs stay silent.
        if (notify != 0) {
            Toast.makeText(service, "Battery Optimisation will be show? " + show, Toast.LENGTH_LONG).show();
        }
        service.onJobFinished(jobParameters, !show);
    }

    private void loadAuthentication() {
        AppLog.logIfInitialized(TAG, "loadAuthentication: ");
        var liveData = authController.observeUser();
        liveData.observeForever(new Observer<Authentication>() {
            @Override
            public void onChanged(Authentication authentication) {
                // Removed before acting, so a later user change cannot finish this job a second
                // time.
                liveData.removeObserver(this);
                // A cancelled run or a signed-out user skips the status load and reports show
                // false.
                if (cancelled || !AccountController.isSignedIn(authentication)) {
                    applyBatteryOptimisation(BatteryOptimisationHandler.this, false);
                } else {
                    onAuthenticated(BatteryOptimisationHandler.this, authentication);
                }
            }
        });
    }

    private void loadDeviceBattery(Authentication authentication) {
        AppLog.logIfInitialized(TAG, "loadDeviceBatteryOptimisation: " + authentication);
        // A new model is built on every run, and the status is read only from its LiveData.
        var optimisationModel = new DeviceOptimisationModel(dataStore);
        var liveData = optimisationModel.getOptimisationStatus();
        liveData.observeForever(new Observer<DeviceOptimisationModel.OptimisationStatus>() {
            @Override
            public void onChanged(DeviceOptimisationModel.OptimisationStatus status) {
                liveData.removeObserver(this);
                onDeviceBatteryLoaded(status);
            }
        });
    }

    static void applyBatteryOptimisation(BatteryOptimisationHandler handler, boolean show) {
        handler.applyResult(show);
    }

    static void onAuthenticated(BatteryOptimisationHandler handler, Authentication authentication) {
        handler.loadDeviceBattery(authentication);
    }

    /**
     * Cancelled or null status falls through to false, as does a null or empty value.
     */
    private void onDeviceBatteryLoaded(DeviceOptimisationModel.OptimisationStatus status) {
        if (!cancelled && status != null) {
            AppLog.logIfInitialized(TAG, "loadDeviceBatteryOptimisation: " + status);
            String value = status.getAction();
            // only a non-empty value shows the battery optimisation
            if (value != null && !value.isEmpty()) {
                applyResult(true);
                return;
            }
        }
        applyResult(false);
    }

    /**
     * Job id 300 is the one onStartJob routes to runBatteryJob. The job is persisted across
     * reboots, needs any network and no charging, and NOTIFY records whether this is the first
     * scheduling.
     */
    static void scheduleShowBatteryOptimisation(boolean first) {
        var context = ZeneFleetApplication.getInstance();
        var scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        AppLog.logIfInitialized(TAG, "scheduleShowBatteryOptimisation: " + first);
        var serviceName = new ComponentName(context, SyncService.class);
        var builder = new JobInfo.Builder(300, serviceName);
        builder.setBackoffCriteria(TimeUnit.MINUTES.toMillis(2), JobInfo.BACKOFF_POLICY_EXPONENTIAL)
                .setRequiresCharging(false)
                .setPersisted(true)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        var extras = new PersistableBundle();
        extras.putInt("NOTIFY", first ? 1 : 0);
        builder.setExtras(extras);
        scheduler.schedule(builder.build());
    }

}
