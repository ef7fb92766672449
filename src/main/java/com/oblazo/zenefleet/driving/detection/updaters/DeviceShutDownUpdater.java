/*
 * Reports that the device is shutting down by registering a broadcast receiver for the system
 * shutdown action and an HTC quickboot power-off action. onStart registers once, guarded by
 * mReceiver, and stop unregisters and clears it, so start and stop are meant to be paired. Each
 * broadcast goes from Receiver.onReceive into onUpdate, which notifies a fixed message with false.
 */
package com.oblazo.zenefleet.driving.detection.updaters;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.oblazo.zenefleet.driving.detection.DrivingStateUpdater;

import app.util.AppLog;

public class DeviceShutDownUpdater extends DrivingStateUpdater<Intent> {

    private static final String TAG = AppLog.tag(DeviceShutDownUpdater.class);

    private static final String DEVICE_IS_SHUTTING_DOWN = "DEVICE IS SHUTTING DOWN";
    private static final String ACTION_HTC_QUICKBOOT_POWEROFF = "com.htc.intent.action.QUICKBOOT_POWEROFF";

    protected Receiver mReceiver;

    private Context mContext;

    public DeviceShutDownUpdater(Context context) {
        // The application context is kept so the registration is not tied to a shorter-lived
        // component that was passed in.
        mContext = context.getApplicationContext();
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
    protected void onStart() {
        // Repeated onStart calls without a stop register only once.
        if (mReceiver == null) {
            mReceiver = new Receiver();

            IntentFilter filter = new IntentFilter(Intent.ACTION_SHUTDOWN);
            // HTC quickboot power off
            filter.addAction(ACTION_HTC_QUICKBOOT_POWEROFF);

            // On API 33 and later the overload taking an export flag is used, registering the
            // receiver as not exported.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mContext.registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                mContext.registerReceiver(mReceiver, filter);
            }
        }
    }

    @Override
    public void stop() {
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
            mReceiver = null;
        } else {
            // A stop without a matching start, or a second stop, only logs instead of calling
            // unregisterReceiver, which throws for a receiver that is not registered.
            AppLog.w(TAG, "stop: already unregistered");
        }
    }

    @Override
    public void onUpdate(Intent intent) {
        // The intent contents are not read; either action leads to the same notification, with
        // false as the second argument.
        notifyUpdate(DEVICE_IS_SHUTTING_DOWN, false);
    }

    private class Receiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            AppLog.d(TAG, "onReceive");
            onUpdate(intent);
        }
    }
}
