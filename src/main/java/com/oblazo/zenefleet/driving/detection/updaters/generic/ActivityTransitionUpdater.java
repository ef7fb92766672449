/*
 * Adapts an ActivityTransitionsHelper into a driving-state updater fed by Intents. The constructor
 * builds the helper with ACTION, onStart registers it and stop unregisters it, and setParameters
 * passes the ActivityTransition list the helper watches. Each Intent goes to the helper, and only
 * a result flagged TRUE leads to notifyUpdate with a text form of the transition event.
 * getInstance(Context) lazily creates the shared instance, and getInstance() returns it or null.
 */
package com.oblazo.zenefleet.driving.detection.updaters.generic;

import android.content.Context;
import android.content.Intent;

import androidx.core.util.Pair;

import com.google.android.gms.location.ActivityTransition;
import com.oblazo.zenefleet.driving.detection.ActivityRecognitions;
import com.oblazo.zenefleet.driving.detection.DrivingStateUpdater;
import com.oblazo.zenefleet.driving.detection.helpers.ActivityTransitionsHelper;

import app.util.AppLog;

/**
 * A ActivityTransitionUpdater is an {@link DrivingStateUpdater}, that is used to filter Walking/Running update from
 * Android OS ActivityRecognition
 */
public class ActivityTransitionUpdater extends DrivingStateUpdater<Intent> {

    public static final String ACTION = "com.oblazo.zenefleet.ACTIVITY_TRANSITION_ACTION.UPDATER";
    private static final String TAG = AppLog.tagFor(ActivityTransitionUpdater.class);
    private static ActivityTransitionUpdater sInstance = null;

    protected ActivityTransitionsHelper mActivityTransitionsHelper;

    protected ActivityTransitionUpdater(Context context) {
        super();
        mActivityTransitionsHelper = createHelper(context);
    }

    public static ActivityTransitionUpdater getInstance() {
        return sInstance;
    }

    /**
     * Called from the constructor, so an override runs before the subclass's own fields are
     * initialized.
     */
    protected ActivityTransitionsHelper createHelper(Context context) {
        return new ActivityTransitionsHelper(context, ACTION);
    }

    public ActivityTransitionsHelper getHelper() {
        return mActivityTransitionsHelper;
    }

    @Override
    public Type getType() {
        return Type.ACTIVITY_TRANSITION_TRIGGER;
    }

    @Override
    protected String logTag() {
        return TAG;
    }

    @Override
    protected void onStart() {
        AppLog.logDebug(TAG, "onStart:");
        mActivityTransitionsHelper.register();
    }

    /**
     * The transitions are stored in the helper and apply to its later registration.
     */
    public ActivityTransitionUpdater setParameters(ActivityTransition... parameters) {
        mActivityTransitionsHelper.setParameters(parameters);
        return this;
    }

    @Override
    public void stop() {
        AppLog.logDebug(TAG, "stop:");
        mActivityTransitionsHelper.unregister();
    }

    /**
     * Synchronized to keep a single instance; later contexts are ignored.
     */
    public static synchronized ActivityTransitionUpdater getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ActivityTransitionUpdater(context);
        }
        return sInstance;
    }

    @Override
    public void onUpdate(Intent value) {
        AppLog.logIfInitialized(TAG, "onUpdate:");
        Pair<com.google.android.gms.location.ActivityTransitionEvent, Boolean> result =
                mActivityTransitionsHelper.onUpdate(value);
        // Unlike the activity recognition updater, rejected results are dropped without a log
        // line.
        if (result != null && Boolean.TRUE.equals(result.second)) {
            notifyUpdate(ActivityRecognitions.Utils.toString(result.first));
        }
    }
}
