/*
 * Forwards Bluetooth ACL connect and disconnect broadcasts, plus adapter connection-state
 * broadcasts, into one process-wide LiveData of Intents. startListeningBluetoothConnectivity
 * creates that LiveData if needed, enables this manifest receiver component and sets the enabled
 * flag. stopListeningBluetoothConnectivity clears the flag, disables the component, removes an
 * optional observer and drops the LiveData. onReceive reads the same static flag and LiveData, so
 * a broadcast arriving while stopped disables the component again instead of posting. After a
 * stop, the next start builds a new LiveData, so callers must observe the one it returns.
 */
package com.oblazo.zenefleet.driving.detection.receivers;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.util.AppLog;

// we should be able to turn Enabled/Disabled
public class BluetoothConnectivityReceiver extends BroadcastReceiver {

    private static final String TAG = AppLog.tagFor(BluetoothConnectivityReceiver.class);

    /**
     * A null value means nothing is listening; a new instance is created only by start.
     */
    private static MutableLiveData<Intent> sBluetoothDeviceData = null;
    private static boolean sEnabled = false;


    @Override
    public void onReceive(Context context, Intent intent) {
        // Both checks are needed because stop nulls the LiveData. Calling stop with a null
        // observer here only resets the flag and the component.
        if (!sEnabled || sBluetoothDeviceData == null) {
            AppLog.logDebug(TAG, "onReceive: ignoring as service should be off "
                    + sEnabled + " LiveData " + (sBluetoothDeviceData != null));
            stopListeningBluetoothConnectivity(context, null);
            return;
        }
        if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(intent.getAction())) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            AppLog.logDebug(TAG, "onReceive: device connected " + device.getBluetoothClass() + " livedata " + (sBluetoothDeviceData != null));
            // The whole intent is posted so observers can read the action and the device extra
            // themselves.
            sBluetoothDeviceData.postValue(intent);
        } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(intent.getAction())) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            AppLog.logDebug(TAG, "onReceive: device disconnected " + device.getBluetoothClass() + " livedata " + (sBluetoothDeviceData != null));
            sBluetoothDeviceData.postValue(intent);
        } else if (BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())){
            // A missing extra defaults to 0, which equals STATE_DISCONNECTED, so it is posted as a
            // disconnect.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, 0);
            // Only the settled CONNECTED and DISCONNECTED states fall through to postValue.
            // Transitional states and unknown values return without posting.
            switch (state){
                case BluetoothAdapter.STATE_DISCONNECTED:
                    AppLog.logDebug(TAG, "onReceive: disconnected livedata " + (sBluetoothDeviceData != null));
                    break;
                case BluetoothAdapter.STATE_CONNECTING:
                    AppLog.logDebug(TAG, "onReceive: connecting livedata " + (sBluetoothDeviceData != null));
                    return;
                case BluetoothAdapter.STATE_CONNECTED:
                    AppLog.logDebug(TAG, "onReceive: connected livedata " + (sBluetoothDeviceData != null));
                    break;
                case BluetoothAdapter.STATE_DISCONNECTING:
                    AppLog.logDebug(TAG, "onReceive: disconnecting livedata " + (sBluetoothDeviceData != null));
                    return;
                default:
                    return;
            }
            sBluetoothDeviceData.postValue(intent);
        }
    }


    /**
     * Enables this receiver component and returns the LiveData that receives its intents.
     */
    public static LiveData<Intent> startListeningBluetoothConnectivity(Context context){
        // Reusing an existing instance means repeated start calls return the same LiveData and
        // keep its observers.
        if (sBluetoothDeviceData == null)
            sBluetoothDeviceData = new MutableLiveData<>();
        AppLog.logDebug(TAG, "startListeningBluetoothConnectivity");
        // DONT_KILL_APP changes the component state without stopping the running app process.
        context.getPackageManager()
                .setComponentEnabledSetting(new ComponentName(context.getApplicationContext(),
                        BluetoothConnectivityReceiver.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        sEnabled = true;
        return sBluetoothDeviceData;
    }

    /**
     * Disables this receiver component, removes the given observer and drops the LiveData.
     */
    public static void stopListeningBluetoothConnectivity(Context context, Observer<Intent> observer){
        AppLog.logDebug(TAG, "stopListeningBluetoothConnectivity " + sBluetoothDeviceData );
        // The flag is cleared first, so a broadcast delivered before the component is disabled is
        // dropped by the guard in onReceive.
        sEnabled = false;
        context.getPackageManager()
                .setComponentEnabledSetting(new ComponentName(context.getApplicationContext(),
                        BluetoothConnectivityReceiver.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        if (sBluetoothDeviceData != null){
            if (observer != null)
                sBluetoothDeviceData.removeObserver(observer);
            // Dropping the reference means any LiveData already handed out stops receiving values.
            sBluetoothDeviceData = null;
        }
    }

}
