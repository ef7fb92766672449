/*
 * Detects a car-audio or handsfree Bluetooth device becoming connected and reports it through
 * notifyUpdate; disconnections are not handled. On start, the base class either requests a HEADSET
 * profile proxy, whose arrival runs onServiceConnected to scan the devices already connected, or
 * calls onDeviceNotConnected, which subscribes mDeviceObserver to the connectivity receiver so
 * later intents reach onUpdate. Both paths go through onDeviceConnected, which sets mDeviceFound.
 * onStart resets that flag before the base class runs.
 */
package com.oblazo.zenefleet.driving.detection.updaters;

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
 * Listens of connection of car by BT, not for disconnection
 */
public class CarBluetoothConnectionUpdater extends CarBluetoothUpdater {
    private static final String TAG = AppLog.tag(CarBluetoothConnectionUpdater.class);


    private static final String BLUETOOTH_CAR_CONNECTED = "BLUETOOTH CAR CONNECTED";
    private static final String BLUETOOTH_HANDSFREE_CONNECTED = "BLUETOOTH HANDSFREE CONNECTED";

    /**
     * Set when a car or handsfree device is seen and reset to false in onStart. Once true,
     * onDeviceConnected keeps returning true even for devices that don't match, and
     * onServiceConnected skips subscribing to the receiver.
     */
    protected boolean mDeviceFound;


    public CarBluetoothConnectionUpdater(Context context) {
        super(context);
    }

    // ------------------------------
    // BluetoothProfile.ServiceListener

    @Override
    public void onServiceConnected(int profile, BluetoothProfile proxy) {

        AppLog.d(TAG, "onServiceConnected " + profile);

        // check if the feature is enabled
        if (!Features.flags.isEnabled()) return;

        this.mProxy = proxy;


        List<BluetoothDevice> devices = proxy.getConnectedDevices();

        // onDeviceConnected returns mDeviceFound, so the loop ends at the first matching device
        // and checks the rest only while nothing has matched.
        for (BluetoothDevice device : devices) {
            if (onDeviceConnected(device))
                break;
        }

        // Only when no connected device matched is the receiver observed, so a car connecting
        // later can still be caught.
        if (!mDeviceFound) {
            BluetoothConnectivityReceiver.startListeningBluetoothConnectivity(mContext)
                    .observeForever(mDeviceObserver);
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


    // ------------------------
    // Abstract Classes

    @Override
    protected void onDeviceNotConnected() {
        AppLog.d(TAG, "onDeviceNotConnected listen to connection");

        // start listening to BL_CONNECT events:
        BluetoothConnectivityReceiver.startListeningBluetoothConnectivity(mContext)
                .observeForever(mDeviceObserver);
    }

    @Override
    protected void onStart() {
        AppLog.d(TAG, "onStart");
        // Cleared before super.onStart so a match from an earlier run cannot stop
        // onServiceConnected from subscribing.
        mDeviceFound = false;

        super.onStart();

        // The base onStart does nothing while Bluetooth is off, so this subscribes to catch a
        // connection made after Bluetooth is turned on. A null adapter skips both paths, leaving
        // nothing observed.
        if (mBluetoothAdapter != null && !mBluetoothAdapter.isEnabled()) {
            // Bluetooth no enabled, then wait for connection:
            onDeviceNotConnected();
        }

    }

    @Override
    public void onUpdate(Intent bluetoothIntent) {
        AppLog.d(TAG, "onUpdate " + bluetoothIntent);


        // Only ACL connect intents are handled; any other action delivered by the receiver is
        // ignored.
        if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(bluetoothIntent.getAction())) {
            BluetoothDevice device = bluetoothIntent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

            onDeviceConnected(device);
        }
    }

    /**
     * To use in the two cases:
     * <p>
     * - just connected BT device
     * - device already connected, getConnectedDevices returned the device
     *
     * @param device the connected device
     * @return <code>true</code> if device is the connected car, <code>false</code> another device
     */
    private boolean onDeviceConnected(BluetoothDevice device) {
        // A null device or a disabled feature returns the current flag without notifying, so the
        // scan in onServiceConnected moves on to the next device if nothing matched yet.
        if (device == null || !Features.flags.isEnabled())
            return mDeviceFound;

        BluetoothClass btClass = device.getBluetoothClass();

        if (btClass != null) {
            int deviceClass = btClass.getDeviceClass();
            // Example: a device of class AUDIO_VIDEO_CAR_AUDIO notifies "BLUETOOTH CAR CONNECTED",
            // one of class AUDIO_VIDEO_HANDSFREE notifies "BLUETOOTH HANDSFREE CONNECTED"; any
            // other class, or a null class, notifies nothing and leaves the flag as it was.
            if (deviceClass == BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO
                    || deviceClass == BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE) {
                String logEvent = deviceClass == BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO ?
                        BLUETOOTH_CAR_CONNECTED : BLUETOOTH_HANDSFREE_CONNECTED;

                notifyUpdate(logEvent);

                mDeviceFound = true;
            }
        }

        return mDeviceFound;
    }
}
