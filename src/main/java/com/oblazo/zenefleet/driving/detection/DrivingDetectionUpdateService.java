/*
 * Receives intents on the IntentService worker thread and routes each one by its action string to
 * the handler for that signal. Location results are extracted from the intent and posted to
 * LocationUpdater. Every other known action is handed to a singleton updater or validator that is
 * fetched with getInstance(). When getInstance() returns null, the intent is dropped without a log
 * entry. Unknown actions are logged and ignored.
 */
package com.oblazo.zenefleet.driving.detection;

import android.app.IntentService;
import android.content.Intent;

import com.google.android.gms.location.LocationResult;
import com.oblazo.zenefleet.driving.detection.updaters.detecting.FenceApiUpdater;
import com.oblazo.zenefleet.driving.detection.updaters.detecting.GeoFenceUpdater;
import com.oblazo.zenefleet.driving.detection.updaters.driving.ActivityRecognitionValidator;
import com.oblazo.zenefleet.driving.detection.updaters.generic.ActivityRecognitionUpdater;
import com.oblazo.zenefleet.driving.detection.updaters.generic.ActivityTransitionUpdater;
import com.oblazo.zenefleet.driving.detection.updaters.stopping.GeoFenceDwellValidator;
import com.oblazo.zenefleet.driving.location.LocationUpdater;

import app.util.AppLog;

public class DrivingDetectionUpdateService extends IntentService {
    private static final String TAG = AppLog.tagFor(DrivingDetectionUpdateService.class);

    public DrivingDetectionUpdateService() {
        // IntentService uses this name for its worker thread, so the thread carries the same tag
        // as the log lines.
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String action = intent.getAction();
        AppLog.logIfInitialized(TAG, "onHandleIntent  " + action);

        if ("com.oblazo.zenefleet.location_request".equals(action)) {
            // extractResult can return null when the intent holds no location result, and that
            // null is passed on unchanged.
            LocationResult result = LocationResult.extractResult(intent);
            LocationUpdater.postResult(result);
        } else if ("com.oblazo.zenefleet.GEOFENCING.EXIT".equals(action)) {
            GeoFenceUpdater updater = GeoFenceUpdater.getInstance();
            // A null instance means there is no handler to receive this intent, so it is skipped
            // rather than throwing.
            if (updater != null) {
                updater.onUpdate(intent);
            }
        } else if ("com.oblazo.zenefleet.FENCE_API.EXIT".equals(action)) {
            FenceApiUpdater updater = FenceApiUpdater.getInstance();
            if (updater != null) {
                updater.onUpdate(intent);
            }
        } else if ("com.oblazo.zenefleet.ACTIVITY_DETECTION_ACTION.UPDATER".equals(action)) {
            ActivityRecognitionUpdater updater = ActivityRecognitionUpdater.getInstance();
            if (updater != null) {
                updater.onUpdate(intent);
            }
        } else if ("com.oblazo.zenefleet.ACTIVITY_TRANSITION_ACTION.UPDATER".equals(action)) {
            ActivityTransitionUpdater updater = ActivityTransitionUpdater.getInstance();
            if (updater != null) {
                updater.onUpdate(intent);
            }
        } else if ("com.oblazo.zenefleet.ACTIVITY_DETECTION_ACTION.VALIDATOR".equals(action)) {
            ActivityRecognitionValidator validator = ActivityRecognitionValidator.getInstance();
            if (validator != null) {
                validator.onUpdate(intent);
            }
        } else if ("com.oblazo.zenefleet.GEOFENCING.DWELL".equals(action)) {
            GeoFenceDwellValidator validator = GeoFenceDwellValidator.getInstance();
            if (validator != null) {
                validator.onUpdate(intent);
            }
        } else {
            // Reads the action again from the intent; it is the same value as action.
            AppLog.logInfo(TAG, "onHandleIntent unknown action - " + intent.getAction() +
                                " ignored");
        }
    }

    @Override
    public void onTimeout(int startId) {
        // Ends this start request when the system reports a timeout, then lets the base class
        // handle the rest.
        stopSelf(startId);
        super.onTimeout(startId);
    }
}
