/*
 * Reports a configured driving-state verdict once a delay has passed after monitoring starts.
 * onStart records the start time, cancels any pending callback and posts a new DelayRunnable to
 * the app's main handler. When that callback fires, onUpdate builds a reason string and passes it
 * to notifyUpdate together with mValidate. The delay is read when the callback is posted, so
 * setDelay only affects later onStart calls, while mValidate is read when the callback fires. stop
 * cancels the pending callback.
 */
package com.oblazo.zenefleet.driving.detection.updaters.driving;

import android.os.Handler;
import android.os.SystemClock;

import com.oblazo.zenefleet.driving.detection.DrivingStateTrigger;
import com.oblazo.zenefleet.driving.detection.DrivingStateUpdater;

import app.AppSession;

import app.util.AppLog;

import java.util.concurrent.TimeUnit;

/**
 * Validates the Driving State with another detection method
 *
 * Validates the detected driving state after a configurable amount of time
 * after starting to monitor
 */
public class StopAfterDelayValidator extends DrivingStateUpdater<Long> {
    private static final String TAG = AppLog.tagFor(StopAfterDelayValidator.class);
    private static StopAfterDelayValidator sInstance = null;

    /**
     * Three minutes, i.e. 180000 ms.
     */
    public static final long DEFAULT_DELAY = TimeUnit.MINUTES.toMillis(3);
    protected Runnable mDelayRunnable;
    private long mStartTime;
    private long mDelay = DEFAULT_DELAY;
    private boolean mValidate;

    public StopAfterDelayValidator(DrivingStateTrigger drivingStateTrigger) {
        super(drivingStateTrigger);
        sInstance = this;
    }

    static String getTag() {
        return TAG;
    }

    public static String toString(boolean validate, long delay) {
        return "DelayValidator [validated: " + validate + ", delay: " + delay + "]";
    }

    /**
     * Removing the callback and nulling the field lets this be called repeatedly, from both
     * onStart and stop, with no effect once nothing is pending.
     */
    protected void clearRunnable() {
        if (mDelayRunnable != null) {
            Handler handler = AppSession.getInstance().getMainHandler();
            handler.removeCallbacks(mDelayRunnable);
            mDelayRunnable = null;
        }
    }

    @Override
    public Type getType() {
        return Type.TIME_VALIDATION;
    }

    /**
     * Requires mDelayRunnable to be set; onStart assigns it just before calling this.
     */
    protected void launchRunnable() {
        Handler handler = AppSession.getInstance().getMainHandler();
        handler.postDelayed(mDelayRunnable, mDelay);
    }

    @Override
    protected String logTag() {
        return TAG;
    }

    @Override
    public void onStart() {
        AppLog.logIfInitialized(TAG, "onStart");

        mStartTime = SystemClock.elapsedRealtime();
        // Clearing first means a second onStart restarts the countdown instead of leaving two
        // callbacks that would each notify.
        clearRunnable();
        mDelayRunnable = new DelayRunnable();
        launchRunnable();
    }

    public StopAfterDelayValidator setDelay(long delay) {
        mDelay = delay;
        return this;
    }

    public StopAfterDelayValidator setValidate(boolean validate) {
        mValidate = validate;
        return this;
    }

    @Override
    public void stop() {
        AppLog.logIfInitialized(TAG, "stop");
        clearRunnable();
    }

    @Override
    public void onUpdate(Long timeOfTrigger) {
        AppLog.logIfInitialized(TAG,
                "onUpdate: " + timeOfTrigger + " start " + mStartTime + " delay " + mDelay + " total "
                        + (mStartTime + mDelay));
        // With the defaults and validation on this gives "DelayValidator [validated: true, delay:
        // 180000]".
        String reason = StopAfterDelayValidator.toString(mValidate, mDelay);
        if (mIsLoggingUpdate) {
            mLogger.logStateEvent(reason);
        }
        notifyUpdate(reason, mValidate);
    }

    @Override
    public String toString() {
        return toString(mValidate, mDelay);
    }

    private class DelayRunnable implements Runnable {

        @Override
        public void run() {
            AppLog.logIfInitialized(getTag(), "run: " + this);
            // The passed time is only logged by onUpdate; the verdict comes from mValidate.
            onUpdate(SystemClock.elapsedRealtime());
        }

    }
}
