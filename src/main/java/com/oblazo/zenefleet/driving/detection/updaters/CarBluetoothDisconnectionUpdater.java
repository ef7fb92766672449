/*
 * Detects a car-audio or handsfree Bluetooth device disconnecting and reports it through
 * notifyUpdate. It listens only when such a device is already connected at start: the base onStart
 * requests the HEADSET proxy, onServiceConnected scans the connected devices, and on the first car
 * or handsfree match it subscribes mDeviceObserver to the connectivity receiver. onUpdate then
 * accepts an ACL disconnect or an adapter connection-state change to disconnected and applies the
 * same device-class test. If no headset was connected at start, onDeviceNotConnected does nothing,
 * so no disconnection is watched in that run.
 */
package com.oblazo.zenefleet.driving.detection.updaters;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;

import com.oblazo.zenefleet.driving.detection.receivers.BluetoothConnectivityReceiver;

import java.util.List;

import app.util.AppLog;

import oi.Features;

/**
 * Notifies when a car or handsfree Bluetooth device disconnects
 */
public class CarBluetoothDisconnectionUpdater extends CarBluetoothUpdater {

    private static final String TAG = AppLog.tag(CarBluetoothDisconnectionUpdater.class);

    private static final String BLUETOOTH_CAR_DISCONNECTED = "BLUETOOTH CAR DISCONNECTED";
    private static final String BLUETOOTH_HANDSFREE_DISCONNECTED = "BLUETOOTH HANDSFREE DISCONNECTED";

    /**
     * Set to true after a disconnection has been notified and reset to false in onStart.
     */
    protected boolean mDeviceDisconnected;

    public CarBluetoothDisconnectionUpdater(Context context) {
        super(context);
    }

    // ------------------------------
    // BluetoothProfile.ServiceListener

    @Override
    public void onServiceConnected(int profile, BluetoothProfile proxy) {
        // check if the feature is enabled
        if (!Features.flags.isEnabled()) return;

        AppLog.d(TAG, "onServiceConnected " + profile);

        this.mProxy = proxy;


        List<BluetoothDevice> devices = proxy.getConnectedDevices();

        for (BluetoothDevice device : devices) {
            BluetoothClass btClass = device.getBluetoothClass();
            if (btClass == null) continue;

            int deviceClass = btClass.getDeviceClass();
            if (deviceClass == BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO
                    || deviceClass == BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE) {
                // The event name is only logged here; nothing is notified until the device
                // actually disconnects.
                String logEvent = deviceClass == BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO ?
                        BLUETOOTH_CAR_DISCONNECTED : BLUETOOTH_HANDSFREE_DISCONNECTED;

                AppLog.d(TAG, "onServiceConnected device found - " + logEvent);


                // start listening to detect disconnection
                BluetoothConnectivityReceiver.startListeningBluetoothConnectivity(mContext)
                        .observeForever(mDeviceObserver);

                // Stopping at the first match keeps the observer from being added once per
                // matching device when several are connected.
                break;
            }
        }
    }

    @Override
    public void onServiceDisconnected(int profile) {
        AppLog.d(TAG, "onServiceDisconnected " + profile);
    }

    @Override
    protected String logTag() {
        return TAG;
    }

    // --------------------------------------
    // CarBluetoothUpdater Abstract Methods

    @Override
    protected void onDeviceNotConnected() {
        AppLog.d(TAG, "onDeviceNotConnected nothing to do");
    }


    @Override
    protected void onStart() {
        AppLog.d(TAG, "onStart");
        mDeviceDisconnected = false;

        super.onStart();
    }

    @Override
    public void onUpdate(Intent bluetoothIntent) {
        AppLog.d(TAG, "onUpdate " + bluetoothIntent);

        BluetoothDevice device = null;

        // An ACL disconnect always supplies the device to test. A connection-state change is used
        // only when its state is disconnected, and a missing state extra defaults to
        // STATE_DISCONNECTED, so such an intent is also treated as a disconnection.
        if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(bluetoothIntent.getAction())) {
            device = bluetoothIntent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        } else if (BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED.equals(bluetoothIntent.getAction())) {
            // Get the connection state
            int connectionState = bluetoothIntent.getIntExtra(
                    BluetoothAdapter.EXTRA_CONNECTION_STATE,
                    BluetoothAdapter.STATE_DISCONNECTED);

            if (BluetoothAdapter.STATE_DISCONNECTED == connectionState) {
                device = bluetoothIntent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            }
        }


        AppLog.d(TAG, "onUpdate " + device + " action " + bluetoothIntent.getAction() );
        // Any other action leaves device null and ends here, as does a disabled feature.
        if (device == null || !Features.flags.isEnabled()) return;

        BluetoothClass btClass = device.getBluetoothClass();
        if (btClass == null) return;

        int deviceClass = btClass.getDeviceClass();
        // Same class test as at service connect: car audio notifies "BLUETOOTH CAR DISCONNECTED",
        // handsfree notifies "BLUETOOTH HANDSFREE DISCONNECTED", and any other class is only
        // logged.
        if (deviceClass == BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO
                || deviceClass == BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE) {

            String logEvent = deviceClass == BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO ?
                    BLUETOOTH_CAR_DISCONNECTED : BLUETOOTH_HANDSFREE_DISCONNECTED;

            AppLog.d(TAG, "onUpdate " + logEvent);

            notifyUpdate(logEvent);

            mDeviceDisconnected = true;
        } else {
            AppLog.d(TAG, "onUpdate device connected but different device Class " + deviceClass);
        }
    }
}
