/*
 * Wraps one SafetyNex analysis session for the driving controller. It starts, restores, stops and
 * disables the engine, holding a wake lock while a session runs. processEvent feeds each driving
 * event through the engine, attaches the output and e-horizon to it, and forwards it to the alert
 * manager when realtime alerts are on. Settings come from the controller's parameters, user
 * properties and status LiveData, and the statistics of the last stopped session are kept for
 * takeSavedSession.
 */
package com.oblazo.zenefleet.driving.analysis;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.alert.DrivingAlertManager;
import app.power.WakeLockHelper;
import analysis.AbstractSafetyNexSession;
import app.AppSession;
import app.util.AppLog;

import com.oblazo.zenefleet.controller.DrivingSessionController;
import com.oblazo.zenefleet.driving.analysis.safetynex.SafetyNexOutput;
import com.oblazo.zenefleet.driving.analysis.safetynex.SafetyNexSession;
import com.oblazo.zenefleet.driving.analysis.safetynex.TripStatistics;
import com.oblazo.zenefleet.driving.detection.DrivingTrigger;
import com.oblazo.zenefleet.driving.event.DrivingEvent;
import com.oblazo.zenefleet.model.Parameters;

public class DrivingSession {
    private static final String TAG = AppLog.tagFor(DrivingSession.class);
    private final DrivingSessionController settings;

    /**
     * Enum constants are single shared instances, so a trigger or error set on IDLE or RUNNING
     * stays on that constant, seen by every holder, until overwritten.
     */
    public enum Status {
        IDLE,
        RUNNING;

        private DrivingTrigger trigger;
        private String error;

        public String getError() {
            return error;
        }

        public DrivingTrigger getTrigger() {
            return trigger;
        }

        /**
         * Returns the same constant for chaining, as in Status.IDLE.setError(msg).
         */
        public Status setError(String error) {
            this.error = error;
            return this;
        }

        public void setTrigger(DrivingTrigger trigger) {
            this.trigger = trigger;
        }

        /**
         * Falls back to the bare name when there is no trigger and no non-empty error. For
         * example, RUNNING with trigger text T and error "x" prints "RUNNING[Trigger: T Error:x]",
         * and with the error alone it prints "RUNNING[Error:x]".
         */
        @Override
        public String toString() {
            boolean hasError = !TextUtils.isEmpty(error);
            String errorMsg = null;
            if (hasError) errorMsg = error;
            String triggerString = null;
            if (trigger != null) triggerString = trigger.toString();

            if (errorMsg == null && triggerString == null) return super.toString();

            StringBuilder sb = new StringBuilder(this.name());
            sb.append("[");
            if (triggerString != null)
                sb.append("Trigger: " + triggerString);
            if (errorMsg != null) {
                if (triggerString != null) sb.append(" ");
                sb.append("Error:" + errorMsg);
            }
            sb.append("]");

            return sb.toString();
        }
    }

    private TripStatistics savedSession;
    private final AbstractSafetyNexSession safetyNexSession;
    private final DrivingAlertManager alertController;

    public DrivingSession(DrivingSessionController settings) {
        this.settings = settings;
        this.safetyNexSession = new SafetyNexSession();
        this.alertController = new DrivingAlertManager();
    }

    /**
     * Alerts are switched off only when the engine is ready; the engine is disabled in either
     * case.
     */
    public void disableSession() {
        WakeLockHelper.WakeLockFunctions.release();
        AppLog.logIfInitialized(TAG, "disableSession");
        if (safetyNexSession.isSessionReady()) {
            alertController.setEnabled(false);
        }
        safetyNexSession.disableSession();
    }

    public int getSafetyNexErrorCode() {
        return safetyNexSession.getEngineState();
    }

    /**
     * Each call runs initialiseSession with the current parameters and returns its result.
     */
    public boolean isSafetyNexInitializing() {
        return safetyNexSession.initialiseSession(settings.getParameters());
    }

    public boolean isSafetyNexInitialized() {
        return safetyNexSession.isSessionReady();
    }

    public void recordSample(int metric, long seconds, long distance) {
        AppSession.getInstance().getLicensingController().trackDownload(metric, seconds, distance);
    }

    /**
     * Events without a location are left untouched. If the engine is not ready, the event is
     * tagged "location_only" and skipped. A simulated sensor only tags the event, and it is still
     * processed.
     */
    public void processEvent(DrivingEvent event, boolean isReplay) {
        if (event.getLocation() == null) {
            AppLog.logVerbose(TAG, "processEvent: process ignored no location ");
            return;
        }

        if (!safetyNexSession.isSessionReady()) {
            AppLog.logVerbose(TAG, "processEvent: process ino longer using safetyNex");
            event.setEventTypeDetail("location_only");
            return;
        }

        if (event.getSensor() != null && event.getSensor().isSimulated()) {
            event.setEventTypeDetail("sensor_simulated");
        }

        // The output is stored even when it is null, but alerts go out only for a non-null output.
        SafetyNexOutput nexOutput = safetyNexSession.processEvent(this, event);
        event.setSafetyNexOutput(nexOutput);

        if (nexOutput != null) {
            sendRealtimeAlert(event);
        } else {
            AppLog.logVerbose(TAG, "processEvent: process failed ");
        }
        // Replayed events skip the e-horizon lookup.
        if (!isReplay)
            event.setEHorizon(safetyNexSession.getSafetyNexValues());
    }

    /**
     * Requires a ready, non-disabled engine and parameters with realtime alerts on; null
     * parameters suppress alerts.
     */
    private void sendRealtimeAlert(DrivingEvent event) {
        if (safetyNexSession.isDisabled() ||
                !safetyNexSession.isSessionReady()) return;

        Parameters parameters = settings.getParameters();
        if (parameters == null || !parameters.getRealtimeAlerts()) return;
        alertController.onDrivingEvent(event);
    }

    public void resetSafetyNex() {
        AppLog.logIfInitialized(TAG, "releaseSession: kill safetyNex if running " + safetyNexSession.isSessionReady());
        safetyNexSession.release();
    }

    /**
     * observeForever must be called on the main thread, and if the LiveData already holds a status
     * the observer receives it at once. The observer removes itself on its first call, so only one
     * status is checked, and the engine starts only for RUNNING.
     */
    public void restoreSession() {
        AppLog.logIfInitialized(TAG, "restoreSession");
        WakeLockHelper.WakeLockFunctions.acquire(43200000L);
        safetyNexSession.restoreSession();
        LiveData<Status> liveStatus = settings.getStatusLiveData();
        liveStatus.observeForever(new Observer<Status>() {
            @Override
            public void onChanged(Status status) {
                liveStatus.removeObserver(this);
                AppLog.logIfInitialized(TAG, "restoreSession: if running " + status);
                if (Status.RUNNING.equals(status)) {
                    safetyNexSession.startSessionIfLicensed(settings.getUserProperties(), settings.getParameters());
                }
            }
        });

    }

    /**
     * Returns the last stopped session's statistics without clearing them, or a new all-zero
     * TripStatistics if none has stopped.
     */
    public TripStatistics takeSavedSession() {
        return (savedSession != null) ? savedSession : new TripStatistics();
    }

    public void startSession() {
        AppLog.logIfInitialized(TAG, "startSession: disabled " + safetyNexSession.isDisabled());
        // A disabled engine leaves the wake lock and alerts untouched.
        if (safetyNexSession.isDisabled()) return;

        WakeLockHelper.WakeLockFunctions.acquire(43200000L);
        safetyNexSession.startSession(settings.getUserProperties(), settings.getParameters());

        alertController.setDrivingSession(settings.getDrivingSession());
        alertController.setEnabled(true);
    }

    public void stopSession() {
        WakeLockHelper.WakeLockFunctions.release();
        AppLog.logIfInitialized(TAG, "stopSession");

        alertController.setEnabled(false);
        // Overwrites any statistics kept from an earlier stop.
        savedSession = safetyNexSession.stopSession();
    }
}
