package com.oblazo.zenefleet.driving.detection.updaters;

import android.content.Context;
import android.content.Intent;

import androidx.core.util.Pair;

import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionResult;
import com.oblazo.zenefleet.driving.detection.ActivityRecognitions;
import com.oblazo.zenefleet.driving.detection.DrivingStateUpdater;
import com.oblazo.zenefleet.driving.detection.helpers.ActivityTransitionsHelper;

import app.util.AppLog;

/**
 * A driving state updater that triggers the driving detection according to activity transitions.
 */
public class ActivityTransitionUpdater extends DrivingStateUpdater<Intent> {

    /**
     * This action is handed to the helper, which receives no update interval, unlike the activity
     * recognition updater.
     */
    public static final String ACTION = "com.oblazo.zenefleet.ACTIVITY_TRANSITION_ACTION.UPDATER";
    private static final String TAG = AppLog.tag(ActivityTransitionUpdater.class);
    private static ActivityTransitionUpdater sInstance = null; // Singleton
    protected ActivityTransitionsHelper mActivityTransitionsHelper;

    /**
     * This calls the overridable createHelper, so an override runs before any subclass field
     * initialisers.
     */
    protected ActivityTransitionUpdater(Context context) {
        mActivityTransitionsHelper = createHelper(context);
    }

    /**
     * Gets the instance of this class if defined, null otherwise.
     */
    public static ActivityTransitionUpdater getInstance() {
        // Returns null until getInstance(Context) has run once.
        return sInstance;
    }

    /**
     * Creates the activity transition helper for the updater action.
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
        AppLog.debug(TAG, "onStart:");
        mActivityTransitionsHelper.register();
    }

    /**
     * Modifies the transitions that will be used for triggering the driving detection.
     *
     * @param transitions the transitions to watch
     * @return this object for chaining purpose
     */
    public ActivityTransitionUpdater setParameters(ActivityTransition... transitions) {
        mActivityTransitionsHelper.setParameters(transitions);
        return this;
    }

    @Override
    public void stop() {
        AppLog.debug(TAG, "stop:");
        mActivityTransitionsHelper.unregister();
    }

    /**
     * Creates the singleton activity instance if needed and returns it.
     */
    public static synchronized ActivityTransitionUpdater getInstance(Context context) {
        // Only the first caller's context is used. Later calls return the existing instance,
        // whatever context they pass.
        if (sInstance == null) {
            sInstance = new ActivityTransitionUpdater(context);
        }

        return sInstance;
    }

    @Override
    public void onUpdate(Intent intent) {
        AppLog.info(TAG, "onUpdate:");
        Pair<ActivityTransitionResult, Boolean> result = mActivityTransitionsHelper.onUpdate(intent);
        // A null result, or a flag that is false or null, sends no notification. Otherwise the
        // transition result is converted to text for the notification.
        if (result != null && Boolean.TRUE.equals(result.second)) {
            notifyUpdate(ActivityRecognitions.Utils.toString(result.first));
        }
    }
}
