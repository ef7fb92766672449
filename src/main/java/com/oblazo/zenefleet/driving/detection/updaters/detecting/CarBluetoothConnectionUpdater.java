/*
 * Reports that a car-audio or hands-free Bluetooth device is connected. onStart clears
 * mDeviceFound and runs the superclass start. When the profile proxy connects, the
 * already-connected devices are checked. If none of them matches, or if Bluetooth is off at start,
 * the class observes Bluetooth connectivity broadcasts and checks each ACL-connected device from
 * onUpdate. Every check goes through onDeviceConnected, which notifies the class-specific event
 * and sets mDeviceFound.
 */
package com.oblazo.zenefleet.driving.detection.updaters.detecting;

import static android.bluetooth.BluetoothDevice.ACTION_ACL_CONNECTED;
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
 * Handles updates for CAR bluetooth device connected
 */
public class CarBluetoothConnectionUpdater extends CarBluetoothUpdater {

    private static final String BLUETOOTH_CAR_CONNECTED = "BLUETOOTH CAR CONNECTED";
    private static final String BLUETOOTH_HANDSFREE_CONNECTED = "BLUETOOTH HANDSFREE CONNECTED";
    private static final String TAG = AppLog.tagFor(CarBluetoothConnectionUpdater.class);
    protected boolean mDeviceFound;

    public CarBluetoothConnectionUpdater(Context context) {
        super(context);
    }

    /**
     * Returns mDeviceFound rather than whether this device matched, so once any device has matched
     * in the current run, later calls return true. A null device, missing permission, a null
     * Bluetooth class or another class leaves the flag unchanged. Example: a device of class
     * AUDIO_VIDEO_CAR_AUDIO notifies "BLUETOOTH CAR CONNECTED" and returns true.
     */
    private boolean onDeviceConnected(BluetoothDevice device) {
        if (device != null && BluetoothPermissionChecker.Companion.hasPermission()) {
            BluetoothClass bluetoothClass = device.getBluetoothClass();
            if (bluetoothClass != null) {
                final int deviceClass = bluetoothClass.getDeviceClass();
                if (deviceClass == BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO ||
                        deviceClass == BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE) {
                    String deviceClassName =
                            deviceClass == BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO ?
                                    BLUETOOTH_CAR_CONNECTED : BLUETOOTH_HANDSFREE_CONNECTED;
                    notifyUpdate(deviceClassName);
                    mDeviceFound = true;
                }
            }
        }
        return mDeviceFound;
    }

    @Override
    protected String logTag() {
        return TAG;
    }

    @Override
    protected void onDeviceNotConnected() {
        AppLog.logIfInitialized(TAG, "onDeviceNotConnected listen to connection");
        BluetoothConnectivityReceiver.startListeningBluetoothConnectivity(mContext)
                .observeForever(mDeviceObserver);
    }

    @Override
    public void onServiceConnected(int profile, BluetoothProfile proxy) {
        AppLog.logIfInitialized(TAG, "onServiceConnected " + profile);
        if (!BluetoothPermissionChecker.Companion.hasPermission()) return;
        mProxy = proxy;
        for (BluetoothDevice device : proxy.getConnectedDevices()) {
            // Stops after the first matching device, so at most one event is notified for the
            // devices already connected.
            if (onDeviceConnected(device)) break;
        }

        // With no matching device connected yet, connections are watched through broadcasts
        // instead.
        if (!mDeviceFound) {
            BluetoothConnectivityReceiver.startListeningBluetoothConnectivity(mContext).observeForever(mDeviceObserver);
        }
    }

    @Override
    public void onServiceDisconnected(int profile) {
        AppLog.logIfInitialized(TAG, "onServiceDisconnected " + profile);
        //There is nothing we can do
    }

    @Override
    protected void onStart() {
        AppLog.logIfInitialized(TAG, "onStart");
        // Cleared before super.onStart so a device found in an earlier run does not suppress
        // listening in onServiceConnected.
        mDeviceFound = false;
        super.onStart();

        if (mBluetoothAdapter != null && !mBluetoothAdapter.isEnabled()) {
            //default bluetooth is not enabled. we check when it gets enable
            onDeviceNotConnected();
        }
    }

    @Override
    public void onUpdate(Intent intent) {
        AppLog.logIfInitialized(TAG, "onUpdate " + intent);
        // Only ACL connections are checked; a missing device extra arrives as null and is ignored
        // by onDeviceConnected.
        if (ACTION_ACL_CONNECTED.equals(intent.getAction())) {
            onDeviceConnected(intent.getParcelableExtra(EXTRA_DEVICE));
        }
    }
}
