package com.oblazo.zenefleet.driving.detection.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.power.BatteryInfo;
import app.power.LowBatteryState;

/**
 * Single point for handling dynamic BroadcastReceiver for battery related events.
 * It provides the battery LiveData, controlling the receiver within the LifeCycle of the LiveData,
 * using LiveData interface.
 *
 */
public class BatteryStatusReceiver {

    /** Internal LiveData used to report battery state change*/
    private MutableLiveData<LowBatteryState> mBatteryStateData;
    /** Internal LiveData used to report battery info when power is connected/disconnected */
    private MutableLiveData<BatteryInfo> mBatteryInfoData;
    /**
     * The singleton keeps the context given by the first getInstance caller for its whole
     * lifetime. Contexts passed in later calls are ignored.
     */
    private Context mContext;
    /** Singleton */
    private static BatteryStatusReceiver sReceiver;

    /**
     * @return provide singleton instance
     */
    public static synchronized BatteryStatusReceiver getInstance(Context app) {
        if (sReceiver == null) {
            sReceiver = new BatteryStatusReceiver(app);
        }
        return sReceiver;
    }

    /**
     * @param context - to be able to create dynamically BroadcastReceiver.
     */
    private BatteryStatusReceiver(Context context) {
        mContext = context;
    }

    /**
     * Provide LiveData object which won't create multiple instances of BroadcastReceiver when
     * multiple observer are observering its date.
     *
     * @see LiveData#onActive() for creation of receiver
     * @see LiveData#onInactive() for destruction
     * @return the BatteryInfo LiveData
     */
    public LiveData<BatteryInfo> getBatteryInfo() {
        if(mBatteryInfoData == null) {
            // register as soon as someone observes.
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_POWER_CONNECTED);
            intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
            // Use customize LiveData for handling BroadcastReceiver and LifeCycle of LiveData.
            mBatteryInfoData = new ReceiverLiveData<>(new BatteryInfoReceiver(), intentFilter, false);
        }
        return mBatteryInfoData;
    }

    /**
     * Provide LiveData object which won't create multiple instances of BroadcastReceiver when
     * multiple observer are observering its date.
     *
     * @see LiveData#onActive() for creation of receiver
     * @see LiveData#onInactive() for destruction
     * @return the BatteryState LiveData
     */
    public LiveData<LowBatteryState> getBatteryState() {
        if (mBatteryStateData == null) {
            // register as soon as someone observes.
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            // Use customize LiveData for handling BroadcastReceiver and LifeCycle of LiveData.
            mBatteryStateData = new ReceiverLiveData<>(new BatteryStateReceiver(), intentFilter, true);
        }
        return mBatteryStateData;
    }

    /**
     * This is needed in order to be able to register for any available BroadcastReceiver in a custom LiveData object.
     */
    private class ReceiverLiveData<T> extends MutableLiveData<T> {
        public BroadcastReceiver mReceiver;
        public IntentFilter mIntentFilter;
        private boolean mListenToInitialEvent;

        public ReceiverLiveData(BroadcastReceiver mReceiver, IntentFilter intentFilter, boolean readImmediately) {
            this.mReceiver = mReceiver;
            this.mIntentFilter = intentFilter;
            this.mListenToInitialEvent = readImmediately;
        }

        @Override
        protected void onActive() {
            super.onActive();

            // Returns the current sticky intent for sticky actions and null otherwise.
            Intent initialStatus = mContext.registerReceiver(mReceiver, mIntentFilter);

            // Only safe for sticky filters; a null intent here would throw inside onReceive.
            if(mListenToInitialEvent)
                // this is needed for post without waiting for change in the broadcast receiver
                mReceiver.onReceive(mContext, initialStatus);
        }

        @Override
        protected void onInactive() {
            super.onInactive();
            // onInactive only follows onActive, so this always unregisters a receiver that is
            // currently registered.
            mContext.unregisterReceiver(mReceiver);
        }
    }

    /**
     * Monitors changes in battery state, transform the intent into {@link LowBatteryState}.
     */
    private class BatteryStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                // postValue may be called from any thread. Observers receive the value later on
                // the main thread.
                mBatteryStateData.postValue(new LowBatteryState().update(intent));
            }
        }
    }

    /**
     * Monitors changes in battery info, transform the intent into {@link BatteryInfo}.
     */
    private class BatteryInfoReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_POWER_CONNECTED.equals(action) ||
                    Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
                // The intent only triggers the read. The posted info comes from
                // BatteryInfo.getBatteryInfo(), not from the intent's extras.
                BatteryInfo info = BatteryInfo.getBatteryInfo();
                mBatteryInfoData.postValue(info);
            }
        }
    }
}
