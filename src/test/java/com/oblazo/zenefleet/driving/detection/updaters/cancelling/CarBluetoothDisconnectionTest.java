/*
 * Sets up a shadowed Bluetooth adapter whose headset proxy lists a car-audio device as connected,
 * then starts the car disconnection updater with an empty trigger. Two ACL disconnection
 * broadcasts then pass through the connectivity receiver: one for a device with no class set, then
 * one for the car. The trigger is read only after the car's broadcast and an idle main looper, and
 * its data must be the car disconnection text.
 */
package com.oblazo.zenefleet.driving.detection.updaters.cancelling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.livedata.WriteOnceLiveData;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.driving.detection.DrivingStateTrigger;
import com.oblazo.zenefleet.driving.detection.receivers.BluetoothConnectivityReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * A car kit connected over the headset profile when the drive's cancelling updaters start: its
 * disconnection is reported as the trigger.
 */
@RunWith(RobolectricTestRunner.class)
public class CarBluetoothDisconnectionTest {

    @Test
    public void theCarKitDisconnectingIsReported() {
        AppStart.allowEverything();
        Application app = ApplicationProvider.getApplicationContext();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setProfileConnectionState(BluetoothProfile.HEADSET, BluetoothProfile.STATE_CONNECTED);
        BluetoothDevice car = adapter.getRemoteDevice("00:11:22:33:44:55");
        // BluetoothClass has no public constructor, so reflection builds one, giving this device
        // the car-audio device class; the second device gets no class at all.
        shadowOf(car).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ClassParameter.from(int.class, BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO)));
        // The proxy is registered with the adapter for the headset profile, so a lookup of that
        // profile's connected devices through the adapter finds the car.
        BluetoothHeadset headset = Shadow.newInstanceOf(BluetoothHeadset.class);
        shadowOf(headset).addConnectedDevice(car);
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HEADSET, headset);

        WriteOnceLiveData<DrivingStateTrigger> trigger = new WriteOnceLiveData<>();
        // Started before either broadcast, so the updater is in place when the receiver handles
        // them.
        new CarBluetoothDisconnectionUpdater(app).start(trigger);
        // a device whose class the system cannot give (as while Bluetooth switches off) is passed over
        new BluetoothConnectivityReceiver().onReceive(app, new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, adapter.getRemoteDevice("66:77:88:99:AA:BB")));
        // Runs the work the first broadcast posted to the main thread before the car's broadcast
        // is sent.
        shadowOf(Looper.getMainLooper()).idle();
        // the system delivers the car's disconnection to the receiver
        new BluetoothConnectivityReceiver().onReceive(app,
                new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, car));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("the disconnection was not reported", trigger.getValue());
        assertEquals("BLUETOOTH CAR DISCONNECTED", trigger.getValue().getData());
    }
}
