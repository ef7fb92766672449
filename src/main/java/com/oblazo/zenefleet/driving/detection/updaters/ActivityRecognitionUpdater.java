package com.oblazo.zenefleet.driving.detection.updaters;

import android.content.Context;
import android.content.Intent;

import androidx.core.util.Pair;

import com.google.android.gms.location.DetectedActivity;
import com.oblazo.zenefleet.driving.detection.ActivityRecognitions;
import com.oblazo.zenefleet.driving.detection.DrivingStateUpdater;
import com.oblazo.zenefleet.driving.detection.helpers.ActivityRecognitionHelper;

import java.util.concurrent.TimeUnit;

import app.util.AppLog;

/**
 * A driving state updater that triggers the driving detection according to the validating activities
 * of its activity recognition helper.
 */
public class ActivityRecognitionUpdater extends DrivingStateUpdater<Intent> {

    /**
     * This is the helper update interval: one minute, which is 60,000 ms.
     */
    private static final long INTERVAL = TimeUnit.MINUTES.toMillis(1);
    public static final String ACTION = "com.oblazo.zenefleet.ACTIVITY_DETECTION_ACTION.UPDATER";
    private static final String TAG = AppLog.tag(ActivityRecognitionUpdater.class);
    private static ActivityRecognitionUpdater sInstance = null; // Singleton

    protected ActivityRecognitionHelper mActivityRecognitionHelper;

    /**
     * This calls the overridable createHelper, so an override runs before any subclass field
     * initialisers.
     */
    protected ActivityRecognitionUpdater(Context context) {
        mActivityRecognitionHelper = createHelper(context);
    }

    /**
     * Gets the instance of this class if defined, null otherwise.
     */
    public static ActivityRecognitionUpdater getInstance() {
        return sInstance;
    }

    /**
     * Creates the activity recognition helper which will register a pending intent for the given update interval.
     */
    protected ActivityRecognitionHelper createHelper(Context context) {
        return new ActivityRecognitionHelper(context, ACTION, INTERVAL);
    }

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
        AppLog.debug(TAG, "onStart:");
        mActivityRecognitionHelper.register();
    }

    /**
     * Modifies the parameters that will be used for triggering the driving detection.
     *
     * @param minimumConfidence the minimum confidence of a recognized activity
     * @param activities the validating activities
     * @return this object for chaining purpose
     */
    public ActivityRecognitionUpdater setParameters(int minimumConfidence, int... activities) {
        mActivityRecognitionHelper.setMininumConfidence(minimumConfidence).setValidatingActivities(activities);
        return this;
    }

    @Override
    public void stop() {
        AppLog.debug(TAG, "stop:");
        mActivityRecognitionHelper.unregister();
    }

    /**
     * Creates the singleton activity instance if needed and returns it.
     */
    public static synchronized ActivityRecognitionUpdater getInstance(Context context) {
        // Only the first caller's context is used. Later calls return the existing instance,
        // whatever context they pass.
        if (sInstance == null) {
            sInstance = new ActivityRecognitionUpdater(context);
        }

        return sInstance;
    }

    @Override
    public void onUpdate(Intent intent) {
        Pair<DetectedActivity, Boolean> result = mActivityRecognitionHelper.onUpdate(intent);
        // A null result, or a flag that is false or null, sends no notification. Only a validating
        // activity triggers detection.
        if (result != null && Boolean.TRUE.equals(result.second)) {
            notifyUpdate(ActivityRecognitions.Utils.toString(result.first));
        }
    }
}
