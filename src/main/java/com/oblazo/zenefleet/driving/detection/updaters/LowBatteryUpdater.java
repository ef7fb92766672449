/*
 * Turns battery state changes from BatteryStatusReceiver's LiveData into BATTERY_LOW or BATTERY_OK
 * notifications. The instance observes the LiveData itself: onChanged drops null states and passes
 * the rest to onUpdate. Which event can fire is fixed at construction by mObserveBatteryLow, so
 * one instance watches for low and another for OK. onStart subscribes and stop unsubscribes from
 * the stored LiveData.
 */
package com.oblazo.zenefleet.driving.detection.updaters;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.oblazo.zenefleet.driving.detection.DrivingStateUpdater;
import com.oblazo.zenefleet.driving.detection.receivers.BatteryStatusReceiver;

import ni.BatteryState;

/**
 * Use BatteryStatusReceiver to detect low battery
 */
public class LowBatteryUpdater extends DrivingStateUpdater<BatteryState> implements Observer<BatteryState> {

    private static final String TAG = app.util.AppLog.tag(LowBatteryUpdater.class);


    public final static String BATTERY_LOW = "BATTERY_LOW";
    public final static String BATTERY_OK = "BATTERY_OK";


    private Context mContext;

    private LiveData<BatteryState> mLiveData;

    /**
     * true means only BATTERY_LOW can be sent, false means only BATTERY_OK.
     */
    boolean mObserveBatteryLow;

    /**
     * @param observeBatteryLow when <code>true</code> only send events {@link #BATTERY_LOW}
     */
    public LowBatteryUpdater(Context context, boolean observeBatteryLow) {
        mContext = context;
        mObserveBatteryLow = observeBatteryLow;
    }

    @Override
    public Type getType() {
        return Type.BATTERY_LOW;
    }

    @Override
    protected String logTag() {
        return TAG;
    }


    @Override
    protected void onStart() {
        startObservingBatteryLow();
    }

    protected void startObservingBatteryLow() {
        // Stored so stop removes the observer from the same LiveData it was added to.
        mLiveData = BatteryStatusReceiver.getInstance(mContext).getBatteryState();
        // If the LiveData already holds a state, it is delivered to onChanged on registering, so
        // an already low battery can notify at once.
        mLiveData.observeForever(this);
    }

    @Override
    public void stop() {
        stopObservingBatteryLow();
    }

    protected void stopObservingBatteryLow() {
        // Before any start mLiveData is null, and stop does nothing.
        if (mLiveData != null) {
            mLiveData.removeObserver(this);
        }
    }

    @Override
    public void onChanged(BatteryState batteryState) {
        if (batteryState != null)
            onUpdate(batteryState);
    }

    /**
     * Notifies an update when the observed battery state is reached
     *
     * @param batteryState the current battery status
     */
    @Override
    public void onUpdate(BatteryState batteryState) {
        boolean isBatteryLow = batteryState.isBatteryLow();
        boolean isBatteryOk = batteryState.isBatteryOk();

        if (mIsLoggingUpdate) {
            mLogger.logStateEvent(TAG + ": battery low " + isBatteryLow
                    + ": battery OK " + isBatteryOk + " - observing battery low " + mObserveBatteryLow);
        }

        // when observing battery low, notifyUpdate requires it to be true
        if (mObserveBatteryLow && isBatteryLow) {
            notifyUpdate(BATTERY_LOW);
        } else if (!mObserveBatteryLow && isBatteryOk) {
            notifyUpdate(BATTERY_OK);
        }
    }
}
