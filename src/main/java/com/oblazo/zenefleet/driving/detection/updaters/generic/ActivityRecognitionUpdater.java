/*
 * Adapts an ActivityRecognitionHelper into a driving-state updater fed by Intents. The constructor
 * builds the helper with ACTION and a one-minute interval; onStart registers it and stop
 * unregisters it. setParameters sets the helper's minimum confidence and the activity types it
 * accepts. Each incoming Intent is handed to the helper, and only a result whose second element is
 * TRUE leads to notifyUpdate with a text form of the detected activity. getInstance(Context)
 * lazily creates one shared instance, and getInstance() returns it, or null before it exists.
 */
package com.oblazo.zenefleet.driving.detection.updaters.generic;

import android.content.Context;
import android.content.Intent;

import androidx.core.util.Pair;

import com.google.android.gms.location.DetectedActivity;
import com.oblazo.zenefleet.driving.detection.ActivityRecognitions;
import com.oblazo.zenefleet.driving.detection.DrivingStateUpdater;
import com.oblazo.zenefleet.driving.detection.helpers.ActivityRecognitionHelper;

import app.util.AppLog;

import java.util.concurrent.TimeUnit;

/**
 * Implements an {@link DrivingStateUpdater} that validates that the user entered a Vehicle
 */
public class ActivityRecognitionUpdater extends DrivingStateUpdater<Intent> {

    public static final String ACTION = "com.oblazo.zenefleet.ACTIVITY_DETECTION_ACTION.UPDATER";
    private static final String TAG = AppLog.tagFor(ActivityRecognitionUpdater.class);
    /**
     * One minute, 60000 ms, passed to the helper as its interval.
     */
    private static final long INTERVAL = TimeUnit.MINUTES.toMillis(1);
    private static ActivityRecognitionUpdater sInstance = null;

    protected ActivityRecognitionHelper mActivityRecognitionHelper;

    protected ActivityRecognitionUpdater(Context context) {
        super();
        mActivityRecognitionHelper = createHelper(context);
    }

    public static ActivityRecognitionUpdater getInstance() {
        return sInstance;
    }

    /**
     * Called from the constructor, so an overriding subclass runs it before its own field
     * initializers.
     */
    protected ActivityRecognitionHelper createHelper(Context context) {
        return new ActivityRecognitionHelper(context, ACTION, INTERVAL);
    }

    /**
     * @return the activity recognition helper
     */
    public ActivityRecognitionHelper getHelper() {
        return mActivityRecognitionHelper;
    }

    @Override
    public Type getType() {
        return Type.ACTIVITY_RECOGNITION_TRIGGER;
    }

    @Override
    protected String logTag() {
        return TAG;
    }

    @Override
    protected void onStart() {
        AppLog.logDebug(TAG, "onStart:");
        mActivityRecognitionHelper.register();
    }

    /**
     * @return this updater
     */
    public ActivityRecognitionUpdater setParameters(int minConf, int... parameters) {
        // Both values are held by the helper, so setting them after onStart changes the helper
        // rather than this object.
        mActivityRecognitionHelper.setMininumConfidence(minConf).setValidatingActivities(parameters);
        return this;
    }

    @Override
    public void stop() {
        AppLog.logDebug(TAG, "stop:");
        mActivityRecognitionHelper.unregister();
    }

    /**
     * Synchronized so two first callers cannot create two instances; the context of the first call
     * is the one kept.
     */
    public static synchronized ActivityRecognitionUpdater getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ActivityRecognitionUpdater(context);
        }
        return sInstance;
    }

    @Override
    public void onUpdate(Intent value) {
        AppLog.logDebug(TAG, "onUpdate:");
        Pair<DetectedActivity, Boolean> result =
                mActivityRecognitionHelper.onUpdate(value);
        // A null result, a FALSE flag and a null flag all count as ignored.
        if (result != null && Boolean.TRUE.equals(result.second)) {
            notifyUpdate(ActivityRecognitions.Utils.toString(result.first));
        } else {
            AppLog.logDebug(TAG, "onUpdate: IGNORED");
        }
    }
}
