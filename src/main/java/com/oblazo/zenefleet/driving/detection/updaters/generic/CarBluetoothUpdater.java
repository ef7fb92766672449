/*
 * Base for updaters driven by the Bluetooth headset profile. onStart checks that an adapter
 * exists, is enabled and the Bluetooth permission is granted; with a connected headset profile it
 * requests a profile proxy with this object as listener, otherwise it calls the subclass hook
 * onDeviceNotConnected. The ServiceListener callbacks and onDeviceNotConnected are left to
 * subclasses. stop closes the proxy when mProxy has been set, and detaches mDeviceObserver, which
 * forwards Intents to onUpdate, from the connectivity receiver.
 */
package com.oblazo.zenefleet.driving.detection.updaters.generic;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.oblazo.zenefleet.driving.detection.DrivingStateUpdater;
import com.oblazo.zenefleet.driving.detection.receivers.BluetoothConnectivityReceiver;

import app.util.AppLog;

import app.bluetooth.BluetoothPermissionChecker;

/**
 * A class that uses the bluetooth connection state as a {@link DrivingStateUpdater}
 *
 * Use it either to start or stop driving depending on connection state
 */
public abstract class CarBluetoothUpdater extends DrivingStateUpdater<Intent> implements BluetoothProfile.ServiceListener {

    private static final String TAG = AppLog.tagFor(CarBluetoothUpdater.class);
    protected BluetoothAdapter mBluetoothAdapter;
    protected Context mContext;
    protected Observer<Intent> mDeviceObserver;
    protected BluetoothProfile mProxy;

    public CarBluetoothUpdater(Context context) {
        mContext = context;
        // getDefaultAdapter returns null on devices without Bluetooth, which is why onStart checks
        // for null.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Kept as one field so stop can detach the same observer instance.
        mDeviceObserver = this::onUpdate;
    }

    @Override
    public Type getType() {
        return Type.BLUETOOTH_TRIGGER;
    }

    @Override
    protected void onStart() {
        boolean btEnabled = mBluetoothAdapter != null && mBluetoothAdapter.isEnabled();
        AppLog.logIfInitialized(TAG, "onStart: Bluetooth enabled " + btEnabled);
        // When Bluetooth is off or the permission is missing, onStart does nothing: no proxy
        // request and no call to onDeviceNotConnected.
        if (btEnabled && BluetoothPermissionChecker.Companion.hasPermission()) {
            int state = mBluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
            if (state == BluetoothProfile.STATE_CONNECTED) {
                // The proxy arrives asynchronously through the ServiceListener callbacks on this
                // object.
                mBluetoothAdapter.getProfileProxy(mContext, this, BluetoothProfile.HEADSET);
            } else {
                onDeviceNotConnected();
            }
        }
    }

    protected abstract void onDeviceNotConnected();

    @Override
    public void stop() {
        AppLog.logIfInitialized(TAG, "stop: stopping listener ");
        if (mProxy != null) {
            mBluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, mProxy);
        }
        BluetoothConnectivityReceiver.stopListeningBluetoothConnectivity(mContext, mDeviceObserver);
    }
}
