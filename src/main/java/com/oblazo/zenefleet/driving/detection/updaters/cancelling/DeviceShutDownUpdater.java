/*
 * Reports that the device is shutting down. onStart registers a broadcast receiver for the
 * standard shutdown action and a vendor quick-boot power-off action. Each received broadcast is
 * forwarded to onUpdate, which notifies DEVICE_IS_SHUTTING_DOWN whatever the Intent holds, and
 * stop unregisters the receiver.
 */
package com.oblazo.zenefleet.driving.detection.updaters.cancelling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.oblazo.zenefleet.driving.detection.DrivingStateUpdater;

import app.util.AppLog;

public class DeviceShutDownUpdater extends DrivingStateUpdater<Intent> {

    private static final String ACTION_HTC_QUICKBOOT_POWEROFF =
            "com.htc.intent.action.QUICKBOOT_POWEROFF";
    private static final String DEVICE_IS_SHUTTING_DOWN = "DEVICE IS SHUTTING DOWN";
    private static final String TAG = AppLog.tagFor(DeviceShutDownUpdater.class);
    protected Receiver mReceiver;
    private Context mContext;

    public DeviceShutDownUpdater(Context context) {
        // The application context is kept, so registration and unregistration use the same context
        // however this updater was built.
        mContext = context.getApplicationContext();
    }

    static String getTag() {
        return TAG;
    }

    @Override
    public Type getType() {
        return Type.DEVICE_SHUTDOWN;
    }

    @Override
    protected String logTag() {
        return TAG;
    }

    @Override
    public void onStart() {
        // mReceiver doubles as the registered flag: repeated onStart calls register only once, and
        // stop clears it so a later onStart registers a fresh receiver.
        if (mReceiver == null) {
            mReceiver = new Receiver();
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_SHUTDOWN);
            intentFilter.addAction(ACTION_HTC_QUICKBOOT_POWEROFF);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                //certainly I do not need to process events from other applications, they should
                // be system generated
                mContext.registerReceiver(mReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                mContext.registerReceiver(mReceiver, intentFilter);
            }
        }
    }

    @Override
    public void stop() {
        // Returning early avoids calling unregisterReceiver for a receiver that is not registered,
        // which throws IllegalArgumentException.
        if (mReceiver == null) {
            AppLog.logDebug(TAG, "stop: already unregistered");
            return;
        }
        mContext.unregisterReceiver(mReceiver);
        mReceiver = null;
    }

    @Override
    public void onUpdate(Intent value) {
        notifyUpdate(DEVICE_IS_SHUTTING_DOWN, false);
    }

    private class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppLog.logIfInitialized(getTag(), "onReceive");
            onUpdate(intent);
        }
    }
}
