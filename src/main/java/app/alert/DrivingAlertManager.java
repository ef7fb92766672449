/*
 * onDrivingEvent drops events while disabled, maps each supported event type to an alert type and
 * then sends it out twice. showAlert broadcasts it within the app package for the floating view,
 * and playAlert queues a tone request on the collector. enabled starts false, so nothing is raised
 * until setEnabled(true) is called. setDrivingSession resets the distraction counter, so it
 * belongs at the start of each session.
 */
package app.alert;

import android.content.Context;
import android.content.Intent;

import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.driving.analysis.DrivingSession;
import com.oblazo.zenefleet.driving.analysis.safetynex.SafetyNexOutput;
import com.oblazo.zenefleet.driving.event.DrivingEvent;
import com.oblazo.zenefleet.driving.event.DrivingEventCollector;

import app.bluetooth.AlertSettings;
import app.util.AppLog;

/**
 * Turns the driving events of a running session into real-time driver alerts: the floating alert
 * view gets a FLOATING_DRIVER_ALERT_ACTION broadcast, and alerts with a tone are posted to the
 * event collector as AUDIO_DRIVER_ALERT_ACTION, which the event processor plays. Alerts are only
 * raised while enabled.
 */
public class DrivingAlertManager {
    private static final String TAG = AppLog.tagFor(DrivingAlertManager.class);

    // The alert types the floating alert view shows.
    public static final int ALERT_RISK = 1;
    public static final int ALERT_ECO = 2;
    public static final int ALERT_DISTRACTION = 3;
    public static final int ALERT_FATIGUE = 4;

    AlertSettings alertSettings;

    private boolean enabled;
    private DrivingSession drivingSession;
    private int distractionCount;

    /**
     * Injection runs in the constructor, so the application and its component must exist before
     * the first instance is made.
     */
    public DrivingAlertManager() {
        ZeneFleetApplication.getInstance().getAppComponent().inject(this);
    }

    public void setDrivingSession(DrivingSession drivingSession) {
        this.drivingSession = drivingSession;
        this.distractionCount = 0;
    }

    public void setEnabled(boolean enabled) {
        AppLog.logIfInitialized(TAG, "setEnabled " + enabled);
        this.enabled = enabled;
    }

    public void onDrivingEvent(DrivingEvent event) {
        // A null event type is rejected here because the switch below would throw on it.
        if (!enabled || event == null || event.getEventType() == null) {
            return;
        }
        switch (event.getEventType()) {
            case DrivingEvent.DRIVING_EVENT_TYPE_SAFETYNEX: {
                SafetyNexOutput output = event.getSafetyNexOutput();
                if (output == null) {
                    return;
                }
                // The visual alert is always broadcast, with mTalert_iVisualAlert as its info. The
                // tone is requested only when mTalert_iTonesRiskAlert is positive, and it then
                // carries mTalert_iNxAlertValue as its code.
                showAlert(ALERT_RISK, output.mTalert_iVisualAlert);
                if (output.mTalert_iTonesRiskAlert > 0) {
                    playAlert(ALERT_RISK, output.mTalert_iNxAlertValue);
                }
                break;
            }
            case DrivingEvent.DRIVING_EVENT_TYPE_ECO_DRIVING:
                showAlert(ALERT_ECO, 0);
                playAlert(ALERT_ECO, 0);
                break;
            case DrivingEvent.DRIVING_EVENT_TYPE_DISTRACTION:
                // The counter grows by one per distraction within a session, so the third event
                // sends info 3 to the view and code 3 to the tone queue, until setDrivingSession
                // resets it.
                distractionCount++;
                showAlert(ALERT_DISTRACTION, distractionCount);
                playAlert(ALERT_DISTRACTION, distractionCount);
                break;
            case DrivingEvent.DRIVING_EVENT_TYPE_FATIGUE:
                showAlert(ALERT_FATIGUE, 0);
                playAlert(ALERT_FATIGUE, 0);
                break;
            default:
                break;
        }
    }

    private void showAlert(int type, int info) {
        Context context = ZeneFleetApplication.getInstance();
        // setPackage limits the broadcast to this app, which is enough for the not-exported
        // receiver in DrivingSessionState to get it.
        Intent intent = new Intent("FLOATING_DRIVER_ALERT_ACTION")
                .setPackage(context.getPackageName())
                .putExtra("FLOATING_DRIVER_ALERT_TYPE", type)
                .putExtra("FLOATING_DRIVER_ALERT_INFO", info);
        context.sendBroadcast(intent);
    }

    private void playAlert(int type, int code) {
        DrivingEventCollector collector = DrivingEventCollector.Companion.getInstance();
        // Without a collector instance the tone request is dropped silently; the visual broadcast
        // has already gone out.
        if (collector != null) {
            collector.postAlertWithSafetyCode("AUDIO_DRIVER_ALERT_ACTION", type, code);
        }
    }
}
