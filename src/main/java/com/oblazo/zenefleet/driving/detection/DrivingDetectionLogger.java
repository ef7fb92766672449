/*
 * Records driving detection events as rows in the app database for debugging. Static flags gate
 * the recording: it is on when either the user or the developer debug flag is set, and pauseLog
 * suspends it without changing those flags. Each log method checks the gate on the caller's thread
 * and builds any values it needs there. It then posts the database insert to
 * AppSession.runInBackground. A single instance, tied to the application context of the first
 * caller, owns the database handle.
 */
package com.oblazo.zenefleet.driving.detection;

import android.content.Context;

import com.oblazo.zenefleet.db.AppDatabase;
import com.oblazo.zenefleet.db.entity.DrivingDetectionLogsEntity;
import com.oblazo.zenefleet.driving.analysis.DrivingSession;

import app.AppSession;

import app.util.AppLog;

/*
 * Purpose: Driving detection/analysis... debugging logger.
 */
public class DrivingDetectionLogger {
    private static final String TAG = AppLog.tagFor(DrivingDetectionLogger.class);

    private static DrivingDetectionLogger sInstance = null;

    /**
     * Combined with sDevDebug into sEnabled by setEnabled; the log methods read only sEnabled,
     * never this flag directly.
     */
    private static boolean sUserDebug = false;  //false by default.
    /**
     * Checked together with sEnabled in every log method. Pausing leaves sEnabled untouched, so
     * resumeLog brings back whatever the debug flags allow.
     */
    private static boolean sPaused = false;
    private static boolean sEnabled = false;

    private static boolean sDevDebug = false;   //dev setting: false by default
    public static final String DETECTION_START = "DETECTION_START";
    public static final String DETECTION_START_ATTEMPT_WORKING_HOURS = "WORKING_HOURS_RESTARTS_DETECTION";
    public static final String DETECTION_START_ATTEMPT_JOB_SCHEDULER = "JOB_SCHEDULER_RESTARTS_DETECTION";
    public static final String DETECTION_STOP = "DETECTION_STOP";
    public static final String DETECTION_DEVICE_SHUTDOWN = "DETECTION_DEVICE_SHUTDOWN";


    public static synchronized boolean isEnabled() {
        return sEnabled;
    }

    public static synchronized void setUserDebug(boolean enable) {
        AppLog.logIfInitialized(TAG, "setUserDebug " + enable);
        sUserDebug = enable;
        setEnabled();
    }

    public static synchronized void setDevDebug(boolean enable) {
        AppLog.logIfInitialized(TAG, "setDevDebug " + enable);
        sDevDebug = enable;
        setEnabled();
    }

    /**
     * Recomputed after either setter, so logging stays on while either flag is true. For example,
     * dev true and user false gives enabled, and it turns off only when both are false.
     */
    private static synchronized void setEnabled() {
        sEnabled = (sDevDebug || sUserDebug);
    }

    public static void pauseLog() {
        sPaused = true;
    }

    public static void resumeLog() {
        sPaused = false;
    }

    private DrivingDetectionLogger(Context context) {
        // Keeps the application context, so the long-lived singleton does not hold on to the
        // caller's own context.
        mContext = context.getApplicationContext();
        mAppDatabase = AppDatabase.getInstance(mContext);
    }

    /**
     * Only the context passed on the first call is used; later arguments are ignored once the
     * instance exists.
     */
    public static synchronized DrivingDetectionLogger getInstance(Context context) {
        if(sInstance == null) {
            sInstance = new DrivingDetectionLogger(context);
        }
        return sInstance;
    }

    public void logDetectionStart(DrivingState state) {
        if( sEnabled && !sPaused ) {
            AppSession.runInBackground(() -> {
                insertDrivingDetectionLogs(new DrivingDetectionLogsEntity()
                        .setState(state)
                        .setAction(DETECTION_START));
            });
        }
    }

    public void logDetectionStartAttempt(boolean fromJobScheduler) {
        if( sEnabled && !sPaused ) {
            AppSession.runInBackground(() -> {
                // The action string records which path tried the restart: the job scheduler when
                // the flag is true, working hours otherwise.
                insertDrivingDetectionLogs(new DrivingDetectionLogsEntity()
                        .setAction(fromJobScheduler ? DETECTION_START_ATTEMPT_JOB_SCHEDULER : DETECTION_START_ATTEMPT_WORKING_HOURS  ));
            });
        }
    }

    public void logDetectionStop(DrivingState state) {
        if( sEnabled && !sPaused ) {
            AppSession.runInBackground(() -> {
                insertDrivingDetectionLogs(new DrivingDetectionLogsEntity()
                        .setState(state)
                        .setAction(DETECTION_STOP));
            });
        }
    }

    public void logDetectionDeviceShutdown() {
        if( sEnabled && !sPaused ) {
            AppSession.runInBackground(() -> {
                insertDrivingDetectionLogs(new DrivingDetectionLogsEntity()
                        .setAction(DETECTION_DEVICE_SHUTDOWN));
            });
        }
    }

    public void logSyncStatus(String event) {
        if( sEnabled && !sPaused ) {
            AppSession.runInBackground(() -> {
                DrivingDetectionLogsEntity entity = new DrivingDetectionLogsEntity();
                // Sync events set the entity's public fields directly rather than through the
                // builder setters, and always use the fixed SYNC action.
                entity.action = "SYNC";
                entity.updateDetails = event;
                insertDrivingDetectionLogs(entity);
            });
        }
    }

    public void logStateEvent(String event) {
        if( sEnabled && !sPaused ) {
            // The current state is read before posting, so the row holds the state at call time,
            // not the state when the background task runs.
            DrivingState state = AppSession.getInstance().getDrivingDetectionManager().getDrivingState();

            AppSession.runInBackground(() -> {
                insertDrivingDetectionLogs(new DrivingDetectionLogsEntity()
                        .setState(state)
                        .setDrivingValidationEvent(event));
            });
        }
    }

    public void logDrivingSessionUpdate(DrivingSession.Status status) {
        if( sEnabled && !sPaused ) {
            AppSession.runInBackground(() -> {
                insertDrivingDetectionLogs(new DrivingDetectionLogsEntity()
                                .setDrivingSessionStatus(status));
            });
        }
    }

    public void logStateUpdate(DrivingState state) {
        if( sEnabled && !sPaused ) {
            final DrivingStateTrigger trigger = state.getSource();
            // The trigger name and the data JSON are computed on the calling thread. A missing
            // trigger or type gives "Unknown Trigger", and missing data gives "-".
            final String updater = trigger != null && trigger.getType() != null ? trigger.getType().name() : "Unknown Trigger";
            final String updateDetails = trigger != null && trigger.getData() != null ? toJson(trigger.getData()) : "-";

            AppSession.runInBackground(() -> {
                insertDrivingDetectionLogs(new DrivingDetectionLogsEntity()
                        .setState(state)
                        .setUpdater(updater)
                        .setUpdateDetails(updateDetails));
            });
        }
    }

    private Context mContext;
    private AppDatabase mAppDatabase;

    /**
     * Called only from the tasks passed to AppSession.runInBackground, not on the thread that
     * called the log method.
     */
    private void insertDrivingDetectionLogs(final DrivingDetectionLogsEntity logsEntity) {
        AppLog.logIfInitialized(TAG,
                "detectionLogs - action:" + logsEntity.action + ", state: " + logsEntity.state + ",  updater: " + logsEntity.updater
            + ", updateDetails: " + logsEntity.updateDetails + ", drivingValidationEvent: " + logsEntity.drivingValidationEvent);
        mAppDatabase.getDrivingDetectionLogDao().insertLogs(logsEntity);
    }

    /*
     * Log utils
     */
    private String toJson(Object obj) {
        // Uses the Gson instance exposed by DrivingStateUpdater rather than one of its own.
        return DrivingStateUpdater.getGson().toJson(obj);
    }
}
