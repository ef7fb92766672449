/*
 * Reports that a car-audio or hands-free Bluetooth device has disconnected. When the Bluetooth
 * profile proxy connects, onServiceConnected looks for such a device among the connected ones and,
 * only if one is found, starts observing Bluetooth connectivity broadcasts with mDeviceObserver
 * from CarBluetoothUpdater. onUpdate then inspects each broadcast Intent and notifies a
 * class-specific event for a matching disconnection. onStart clears mDeviceDisconnected before the
 * superclass start runs.
 */
package com.oblazo.zenefleet.driving.detection.updaters.cancelling;

import static android.bluetooth.BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED;
import static android.bluetooth.BluetoothAdapter.EXTRA_CONNECTION_STATE;
import static android.bluetooth.BluetoothAdapter.STATE_DISCONNECTED;
import static android.bluetooth.BluetoothDevice.ACTION_ACL_DISCONNECTED;
import static android.bluetooth.BluetoothDevice.EXTRA_DEVICE;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;

import com.oblazo.zenefleet.driving.detection.receivers.BluetoothConnectivityReceiver;
import com.oblazo.zenefleet.driving.detection.updaters.generic.CarBluetoothUpdater;

import app.util.AppLog;

import app.bluetooth.BluetoothPermissionChecker;

/**
 * Handles updates for CAR bluetooth device disconnected
 */
public class CarBluetoothDisconnectionUpdater extends CarBluetoothUpdater {

    private static final String BLUETOOTH_CAR_DISCONNECTED = "BLUETOOTH CAR DISCONNECTED";
    private static final String BLUETOOTH_HANDSFREE_DISCONNECTED = "BLUETOOTH HANDSFREE DISCONNECTED";

    private static final String TAG = AppLog.tagFor(CarBluetoothDisconnectionUpdater.class);

    /**
     * Set right after a disconnection event is notified and cleared in onStart, so it only
     * reflects the current run.
     */
    protected boolean mDeviceDisconnected;

    public CarBluetoothDisconnectionUpdater(Context context) {
        super(context);
    }

    @Override
    protected String logTag() {
        return TAG;
    }

    /**
     * With no car connected there is no disconnection to wait for, so no connectivity listening
     * starts here.
     */
    @Override
    protected void onDeviceNotConnected() {
        //No car is connected. Nothing to do
        AppLog.logIfInitialized(TAG, "onDeviceNotConnected nothing to do");
    }

    @Override
    public void onServiceConnected(int profile, BluetoothProfile proxy) {
        // Without Bluetooth permission the method returns before mProxy is stored or any device is
        // queried.
        if (!BluetoothPermissionChecker.Companion.hasPermission()) return;

        AppLog.logIfInitialized(TAG, "onServiceConnected " + profile);
        mProxy = proxy;
        String deviceClassName;

        for (BluetoothDevice device : proxy.getConnectedDevices()) {
            BluetoothClass bluetoothClass = device.getBluetoothClass();
            final int deviceClass = bluetoothClass.getDeviceClass();
            // Only these two audio classes count; any other connected device class is skipped.
            if (deviceClass == BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO
                    || deviceClass == BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE) {
                deviceClassName =
                        deviceClass == BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO
                                ? BLUETOOTH_CAR_DISCONNECTED
                                : BLUETOOTH_HANDSFREE_DISCONNECTED;
                AppLog.logIfInitialized(TAG,
                        "onServiceConnected device found - " + deviceClassName);
                BluetoothConnectivityReceiver.startListeningBluetoothConnectivity(mContext)
                        .observeForever(mDeviceObserver);
                // Stopping at the first match registers the observer once per service connection,
                // even when a car unit and a hands-free unit are both connected.
                break;
            }
        }
    }

    @Override
    public void onServiceDisconnected(int profile) {
        //There is nothing we can do
        AppLog.logIfInitialized(TAG, "onServiceDisconnected " + profile);
    }

    @Override
    protected void onStart() {
        AppLog.logIfInitialized(TAG, "onStart");
        // Reset before super.onStart so a disconnection reported in an earlier run is not carried
        // into this one.
        mDeviceDisconnected = false;
        super.onStart();
    }

    @Override
    public void onUpdate(Intent intent) {

        AppLog.logIfInitialized(TAG, "onUpdate " + intent);
        BluetoothDevice device = null;
        // A device is taken from two broadcasts: an ACL disconnect always, and a connection-state
        // change only when the new state is disconnected.
        if (ACTION_ACL_DISCONNECTED.equals(intent.getAction())) {
            device = intent.getParcelableExtra(EXTRA_DEVICE);
        } else if (ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
            // A missing state extra defaults to STATE_DISCONNECTED, so such a broadcast is treated
            // as a disconnection and its device extra is read.
            int bluetoothState = intent
                    .getIntExtra(EXTRA_CONNECTION_STATE, STATE_DISCONNECTED);
            if (bluetoothState == STATE_DISCONNECTED) {
                device = intent.getParcelableExtra(EXTRA_DEVICE);
            }
        }

        AppLog.logIfInitialized(TAG,
                "onUpdate " + device + " action " + intent.getAction());
        // Other events leave device null and are dropped here. All events are dropped without
        // Bluetooth permission, and so is a device whose class the system cannot give (null, as
        // while Bluetooth is switching off).
        if (device != null && BluetoothPermissionChecker.Companion.hasPermission()
                && device.getBluetoothClass() != null) {

            final int deviceClass = device.getBluetoothClass().getDeviceClass();
            if (deviceClass == BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO
                    || deviceClass == BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE) {
                // Example: a device of class AUDIO_VIDEO_HANDSFREE yields "BLUETOOTH HANDSFREE
                // DISCONNECTED", and AUDIO_VIDEO_CAR_AUDIO yields "BLUETOOTH CAR DISCONNECTED".
                String deviceClassName =
                        deviceClass == BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO
                                ? BLUETOOTH_CAR_DISCONNECTED
                                : BLUETOOTH_HANDSFREE_DISCONNECTED;
                AppLog.logIfInitialized(TAG, "onUpdate " + deviceClassName);
                notifyUpdate(deviceClassName);
                mDeviceDisconnected = true;
            } else {
                //Nothing to do. We are only interested in disconnections of car and
                // handsfree devices
                AppLog.logIfInitialized(TAG,
                        "onUpdate device connected but different device Class " + deviceClass);
            }
        }
    }
}
