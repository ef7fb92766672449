package com.oblazo.zenefleet.driving.detection.updaters;

import android.os.SystemClock;

import com.oblazo.zenefleet.driving.detection.DrivingStateTrigger;
import com.oblazo.zenefleet.driving.detection.DrivingStateUpdater;

import java.util.concurrent.TimeUnit;

import ki.ServiceLocator;

import app.util.AppLog;

/**
 * Validate stop after configured delay.
 *
 */
public class StopAfterDelayValidator extends DrivingStateUpdater<Long> {

    private static final String TAG = AppLog.tag(StopAfterDelayValidator.class);

    /**
     * 3 minutes = 180000 ms.
     */
    public static final long DEFAULT_DELAY = TimeUnit.MINUTES.toMillis(3);


    /**
     * Used for the posted timer and reported in the event message. Changing it after onStart does
     * not move a timer already posted.
     */
    private long mDelay = DEFAULT_DELAY;

    /**
     * Becomes the result flag passed to notifyUpdate. It is false unless setValidate(true) is
     * called, so by default the timer rejects.
     */
    private boolean mValidate;


    protected Runnable mDelayRunnable;

    /**
     * Start time, taken from {@link SystemClock#elapsedRealtime()}
     */
    private long mStartTime;


    /**
     * Each construction replaces this with the newest instance.
     */
    private static StopAfterDelayValidator sInstance = null;


    public StopAfterDelayValidator(DrivingStateTrigger trigger) {
        super(trigger);

        sInstance = this;
    }


    /**
     * send information about state of timer
     *
     * @param validated <code>true</code> if the validator is ok
     * @param delay     the delay waited
     * @return DelayValidator [validated: true, delay: 20000]
     */
    public static String toString(boolean validated, long delay) {
        final StringBuilder sb = new StringBuilder("DelayValidator [");
        sb.append("validated: ").append(validated);
        sb.append(", delay: ").append(delay);
        sb.append("]");
        return sb.toString();
    }

    /**
     * Removes the pending delay runnable from the handler
     */
    protected void clearRunnable() {
        if (mDelayRunnable != null) {
            ServiceLocator.getInstance().getHandler().removeCallbacks(mDelayRunnable);
            mDelayRunnable = null;
        }
    }

    @Override
    public Type getType() {
        return Type.TIME_VALIDATION;
    }

    /**
     * Posts the delay runnable to the handler, which leads to {@link #onUpdate(Long)}
     */
    protected void launchRunnable() {
        ServiceLocator.getInstance().getHandler().postDelayed(mDelayRunnable, mDelay);
    }


    @Override
    protected String logTag() {
        return TAG;
    }

    @Override
    public void onStart() {
        AppLog.d(TAG, "onStart");

        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes. Here
        // it is only used in the log in onUpdate.
        mStartTime = SystemClock.elapsedRealtime();

        // start time-out to validate
        clearRunnable();

        // A new runnable is made on each start, so removeCallbacks targets exactly the one that
        // was posted.
        mDelayRunnable = new DelayRunnable();

        launchRunnable();
    }

    public StopAfterDelayValidator setDelay(long delay) {
        mDelay = delay;
        return this;
    }

    /**
     * @param validate <code>true</code> to validate the condition, <code>false</code> to reject
     */
    public StopAfterDelayValidator setValidate(boolean validate) {
        mValidate = validate;
        return this;
    }

    @Override
    public void stop() {
        AppLog.d(TAG, "stop");

        clearRunnable();
    }

    /**
     * Updates the listener when delay runnable completes
     *
     * @param timestamp elapsed realtime recorded in {@link DelayRunnable}
     */
    @Override
    public void onUpdate(Long timestamp) {

        // Example: start 1000 plus delay 180000 gives an expected total of 181000. The timestamp
        // shows when the runnable actually ran.
        AppLog.d(TAG, "onUpdate: " + timestamp + " start " + mStartTime + " delay " + mDelay + " total " + (mStartTime + mDelay));

        String msg = toString(mValidate, mDelay);

        if (mIsLoggingUpdate) {
            mLogger.logStateEvent(msg);
        }

        // mValidate is read when the timer fires, so a setValidate call after onStart still takes
        // effect.
        notifyUpdate(msg, mValidate);
    }

    /**
     * @return DelayValidator [validated: true, delay: 20000]
     */
    @Override
    public String toString() {
        return toString(mValidate, mDelay);
    }


    private class DelayRunnable implements Runnable {
        @Override
        public void run() {
            AppLog.d(TAG, "run: " + this);

            onUpdate(SystemClock.elapsedRealtime());
        }
    }
}
