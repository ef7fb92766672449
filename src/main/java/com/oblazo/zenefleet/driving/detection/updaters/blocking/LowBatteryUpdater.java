/*
 * Turns battery-state updates into driving-detection events. onStart fetches the battery LiveData
 * from BatteryStatusReceiver and registers this object as a forever observer, each non-null
 * emission goes through onChanged to onUpdate, and stop unregisters it. The constructor flag picks
 * which of BATTERY_LOW or BATTERY_OK gets reported.
 */
package com.oblazo.zenefleet.driving.detection.updaters.blocking;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.oblazo.zenefleet.driving.detection.DrivingStateUpdater;
import com.oblazo.zenefleet.driving.detection.receivers.BatteryStatusReceiver;

import app.power.LowBatteryState;

import app.util.AppLog;

public class LowBatteryUpdater extends DrivingStateUpdater<LowBatteryState> implements Observer<LowBatteryState> {

    public static final String BATTERY_LOW = "BATTERY_LOW";
    public static final String BATTERY_OK = "BATTERY_OK";

    private static final String TAG = AppLog.tagFor(LowBatteryUpdater.class);

    private Context mContext;
    /**
     * True reports the battery going low, false reports it being fine; it is read on every update,
     * so a change affects the next emission.
     */
    public boolean mObserveBatteryLow;
    private LiveData<LowBatteryState> mLiveData;

    public LowBatteryUpdater(Context context, boolean observeBatteryLow) {
        this.mContext = context;
        this.mObserveBatteryLow = observeBatteryLow;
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
    public void onStart() {
        startObservingBatteryLow();
    }

    protected void startObservingBatteryLow() {
        mLiveData = BatteryStatusReceiver.getInstance(mContext).getBatteryState();
        mLiveData.observeForever(this);
    }

    @Override
    public void stop() {
        stopObservingBatteryLow();
    }

    protected void stopObservingBatteryLow() {
        if (mLiveData != null) {
            mLiveData.removeObserver(this);
        }
    }

    @Override
    public void onChanged(LowBatteryState lowBatteryState) {
        // LiveData can hold null before a first state is posted; skipping it keeps onUpdate from
        // dereferencing null.
        if (lowBatteryState != null) {
            onUpdate(lowBatteryState);
        }
    }

    @Override
    public void onUpdate(LowBatteryState batteryState) {
        boolean lowBattery = batteryState.isLow();
        boolean batteryOK = batteryState.isNotLow();

        if (mIsLoggingUpdate) {
            mLogger.logStateEvent(TAG
                    + ": battery low "
                    + lowBattery
                    + ": battery OK "
                    + batteryOK
                    + " - observing battery low "
                    + mObserveBatteryLow
            );
        }

        // Example: with mObserveBatteryLow false and a low battery, neither branch runs and
        // nothing is notified; the same happens whenever the state satisfies neither isLow nor
        // isNotLow for the chosen mode.
        if (mObserveBatteryLow && lowBattery) {
            notifyUpdate(BATTERY_LOW);
        } else if (!mObserveBatteryLow && batteryOK) {
            notifyUpdate(BATTERY_OK);
        }
    }
}
