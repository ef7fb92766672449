/*
 * Decides whether real-time visual alerts may be shown during a driving session, using the user
 * properties, parameters and session start time stored by start(). isVisualAssistanceEnabled
 * applies, in order, the missing-data check, the developer override, the benchmark check, the
 * realtime-visual parameter check and the working-hours check. isVisualAlertAllowed adds the mute
 * and audio checks on top. The working-hours tracker is injected in the constructor.
 */
package analysis;

import android.os.SystemClock;

import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.WorkingHoursTracker;
import com.oblazo.zenefleet.model.Parameters;
import com.oblazo.zenefleet.model.UserProperties;

import app.LongIntervals;

import app.util.AppLog;

import app.devsettings.DevSettings;

public class VisualAssistanceManager {

    private static final String TAG = AppLog.tagFor(VisualAssistanceManager.class);

    /**
     * Package-private so that the generated members injector can assign it.
     */
    WorkingHoursTracker workingHoursTracker;

    private DevSettings devSettings;
    private UserProperties userProperties;
    private Parameters parameters;
    /**
     * Set from the caller's value and compared with SystemClock.elapsedRealtime(), so the caller
     * must pass a time on that same clock.
     */
    private long sessionStartTime;

    /**
     * Injection must run here, because isVisualAssistanceEnabled reads workingHoursTracker.
     */
    public VisualAssistanceManager() {
        ZeneFleetApplication.getInstance().getAppComponent().inject(this);
    }

    private boolean isDevRtAlertEnabled() {

        boolean flag = false;
        if (devSettings != null) {
            flag = devSettings.isRtAlertEnabled();
        }

        return flag;
    }

    /**
     * Counts as a benchmark session when either input is missing, which turns visual assistance
     * off.
     */
    private boolean isBenchmarkSession() {

        boolean flag = true;
        if (parameters == null) {
            return flag;
        }

        if (userProperties == null) {
            return flag;
        }

        return UserProperties.isBenchmark(ZeneFleetApplication.getInstance(), userProperties, parameters);
    }

    private boolean isRealtimeAudioEnabled() {
        return parameters != null && parameters.getRealtimeAlerts() && parameters.getRealtimeAlertsAudio();
    }

    private boolean isMuteAudioCoaching() {
        return userProperties != null && userProperties.isRealtimeAlertsMuteAudioCoaching();
    }

    private boolean isRealtimeVisualEnabled() {
        return parameters != null && parameters.getRealtimeAlerts()
                && parameters.getRealtimeAlertsVisual();
    }

    public long getSessionStartTime() {
        return sessionStartTime;
    }

    /**
     * Falls back to 120 minutes when no parameters have been set.
     */
    public int getFatigueMinutes() {
        return parameters != null ? parameters.getFatigueMinutes() :
                120;
    }

    /**
     * Needs assistance enabled, audio coaching not muted, and both realtime alerts and realtime
     * audio switched on in the parameters.
     */
    public boolean isVisualAlertAllowed() {

        if (!isVisualAssistanceEnabled()) {
            return false;
        }

        if (isMuteAudioCoaching()) {
            return false;
        }

        return isRealtimeAudioEnabled();
    }

    public boolean isDurationExceeded() {
        long currentElapsedTime = SystemClock.elapsedRealtime();
        long difference = currentElapsedTime - sessionStartTime;
        // For example, with a 28,800,000 ms limit and a start 28,800,001 ms ago, this returns
        // true; a difference exactly equal to the limit does not count.
        long maxSessionDuration = parameters != null ? parameters.getDrivingSessionMaxDuration() :
                LongIntervals.eightHoursMillis;
        return difference > maxSessionDuration;
    }

    public boolean isVisualAssistanceEnabled() {
        if (userProperties == null || parameters == null) {
            AppLog.logDebug(TAG, "isVisualAssistanceEnabled: data not set");
            return false;
        }
        // The developer setting overrides the benchmark, parameter and working-hours checks, but
        // not missing data.
        if (isDevRtAlertEnabled()) {
            AppLog.logDebug(TAG, "isVisualAssistanceEnabled: dev settings to show real time alert so enabled");
            return true;
        }
        if (isBenchmarkSession()) {
            return false;
        }
        if (!isRealtimeVisualEnabled()) {
            return false;
        }
        if (!workingHoursTracker.isWorkingNow()) {
            return false;
        }
        return true;
    }

    public void start(UserProperties userProperties, Parameters parameters, long startMillis) {
        AppLog.logDebug(TAG, "onDrivingStart");
        devSettings = DevSettings.getInstance(ZeneFleetApplication.getInstance());
        this.userProperties = userProperties;
        this.parameters = parameters;
        this.sessionStartTime = startMillis;
        // Both checks are run here only for their debug logging; their results are not stored.
        isVisualAssistanceEnabled();
        isVisualAlertAllowed();
    }

    public void stop() {
        AppLog.logDebug(TAG, "onDrivingStop");
    }

    /**
     * Defaults to imperial when no user properties are set.
     */
    public boolean usesImperialUnits() {
        return userProperties == null || userProperties.useImperialMeasure();
    }
}
