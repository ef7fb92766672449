/*
 * Shared base for the car Bluetooth updaters, tying together the default adapter, the HEADSET
 * profile proxy and the connectivity receiver. The constructor wraps onUpdate as mDeviceObserver
 * so subclasses register that one instance with the receiver and stop can remove it. onStart
 * chooses between the proxy path, where this object is the ServiceListener so the subclass
 * onServiceConnected runs later, and the subclass hook onDeviceNotConnected. stop closes any proxy
 * a subclass stored in mProxy and unregisters the observer.
 */
package com.oblazo.zenefleet.driving.detection.updaters;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.oblazo.zenefleet.driving.detection.DrivingStateUpdater;
import com.oblazo.zenefleet.driving.detection.receivers.BluetoothConnectivityReceiver;

import app.util.AppLog;

import oi.Features;

abstract public class CarBluetoothUpdater extends DrivingStateUpdater<Intent> implements BluetoothProfile.ServiceListener {
    private static final String TAG = AppLog.tag(CarBluetoothUpdater.class);

    protected Context mContext;

    /**
     * Null when the device has no Bluetooth adapter; onStart tests for that before use.
     */
    protected BluetoothAdapter mBluetoothAdapter;

    protected BluetoothProfile mProxy;

    /**
     * Created once, so the object given to observeForever is the same one passed to
     * stopListeningBluetoothConnectivity in stop.
     */
    protected Observer<Intent> mDeviceObserver;

    public CarBluetoothUpdater(Context context) {
        mContext = context;

        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // method ref (will be used when setting observers)
        mDeviceObserver = this::onUpdate;

    }

    @Override
    public Type getType() {
        return Type.BLUETOOTH_TRIGGER;
    }

    /**
     * Called when no headset device is connected at start time. Subclasses may subscribe to receivers here for
     * detecting the connection
     */
    abstract protected void onDeviceNotConnected();

    @Override
    protected void onStart() {
        boolean bluetoothEnabled = mBluetoothAdapter != null && mBluetoothAdapter.isEnabled();

        AppLog.d(TAG, "onStart: Bluetooth enabled " + bluetoothEnabled);


        // With Bluetooth off, no adapter or the feature disabled, neither a proxy nor
        // onDeviceNotConnected is requested here.
        if (bluetoothEnabled && Features.flags.isEnabled()) {
            // A proxy is requested only while the HEADSET profile reports connected; it arrives
            // asynchronously in the subclass onServiceConnected.
            if (mBluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothAdapter.STATE_CONNECTED) {
                // check through getConnectedDevices if a car is connected:
                mBluetoothAdapter
                        .getProfileProxy(mContext, this, BluetoothProfile.HEADSET);
            } else {
                onDeviceNotConnected();
            }
        }
    }

    @Override
    public void stop() {
        AppLog.d(TAG, "stop: stopping listener ");


        // mProxy is set only by subclasses in onServiceConnected; if the proxy never arrived there
        // is nothing to close.
        if (mProxy != null) {
            mBluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET,
                    mProxy);
        }

        // Runs whether or not the observer was ever added.
        BluetoothConnectivityReceiver.stopListeningBluetoothConnectivity(mContext, mDeviceObserver);
    }

}
