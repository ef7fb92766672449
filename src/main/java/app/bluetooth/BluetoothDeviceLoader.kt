/*
 * Collects the Bluetooth devices currently connected on a set of profiles and publishes them once
 * as a single set through LiveData. checkDevices resets the shared state and walks profileIds.
 * GATT and GATT_SERVER are read at once from BluetoothManager. The other profiles go through a
 * BluetoothProfileLiveDataProxy, whose profileLiveData delivers the profile object later. Each
 * profile removes itself from pendingProfiles when it is handled, and whichever handler empties
 * that list posts a copy of connectedDevices and clears checking. While a run is in progress,
 * further calls return the same LiveData.
 */
package app.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.AppLog.logDebug
import app.util.tagFor

/**
 *  load devices asynchronously from one or more profile
 */
class BluetoothDeviceLoader(
    private val context: Context,
    private val bluetoothManager: BluetoothManager,
    private val bluetoothAdapter: BluetoothAdapter
) {

    companion object {
        private val TAG = tagFor(BluetoothDeviceLoader::class.java)
    }


    /**
     * Replaced by a new instance at the start of each run; it stays null until checkDevices is
     * first called.
     */
    private var devicesLiveData: MutableLiveData<Set<BluetoothDevice>>? = null
    /**
     * Built once per loader and gated by SDK level: HID_DEVICE is added only on API 28 (from P up
     * to but not including Q), and HEARING_AID on API 29 and up. On API 30, for example, the list
     * is GATT, GATT_SERVER, A2DP, HEADSET, HEARING_AID, which is five profiles.
     */
    private val profileIds: List<Int> by lazy {
        val mutableList = mutableListOf(
            BluetoothProfile.GATT,
            BluetoothProfile.GATT_SERVER,
            BluetoothProfile.A2DP,
            BluetoothProfile.HEADSET
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            mutableList.add(BluetoothProfile.HID_DEVICE)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mutableList.add(BluetoothProfile.HEARING_AID)
        }
        mutableList
    }
    /**
     * True from the start of checkDevices until the profile that empties pendingProfiles posts the
     * result.
     */
    private var checking = false
    /**
     * A set, so a device reported by several profiles appears once, such as a headset that is
     * connected on both A2DP and HEADSET.
     */
    private val connectedDevices: MutableSet<BluetoothDevice> = mutableSetOf()
    /**
     * Works as a countdown of profiles not yet handled; when it becomes empty, the accumulated
     * result is published.
     */
    private var pendingProfiles:  MutableList<Int> = mutableListOf()

    private fun loadGattDevices(profile: Int) {
        // Without permission, the profile is still taken off the pending list, so the run does not
        // wait for it, but it adds no devices.
        if (!BluetoothPermissionChecker.hasPermission()) {
            logDebug(TAG,"LoadBTGattDevices: BT permission denied")
            pendingProfiles.remove(profile)
            return
        }
        logDebug(TAG,"LoadBTGattDevices: check connected devices for profile: ${
            profileName(profile)
        }")
        // The profile is removed before the query, so its devices are counted in the same pass as
        // the emptiness check below.
        pendingProfiles.remove(profile)

        val profileDevices = bluetoothManager.getConnectedDevices(profile)

        logDebug(TAG,"LoadBTGattDevices: connected devices for $profileDevices")
        profileDevices.forEach { device: BluetoothDevice? ->
            connectedDevices.add(
                device!!
            )
        }

        // Posts only if this GATT profile was the last one pending.
        if (pendingProfiles.isEmpty()) {
            // toSet posts a copy, so clearing connectedDevices in a later run does not change the
            // value observers already received.
            devicesLiveData?.postValue(connectedDevices.toSet())
            checking = false
        }
    }

   /**
    * Used only to make the log messages readable; ids outside the known six print as "Unknown".
    */
   private fun profileName(profile: Int) = when (profile) {
       BluetoothProfile.GATT -> "GATT"
       BluetoothProfile.GATT_SERVER -> "GATT_SERVER"
       BluetoothProfile.A2DP -> "A2DP"
       BluetoothProfile.HEADSET -> "HEADSET"
       BluetoothProfile.HID_DEVICE -> "HID_DEVICE"
       BluetoothProfile.HEARING_AID -> "HEARING_AID"
       else -> "Unknown"
   }


    /**
     * When the proxy reports itself unavailable, the profile counts as done at once. Otherwise the
     * loader waits for the proxy's LiveData.
     */
    private fun loadProfileDevices(
        profile: Int,
        proxy: BluetoothProfileLiveDataProxy<out BluetoothProfile>
    ) {
        if (proxy.isAvailable) {
            logDebug(TAG,"loadBTDevices: check connected devices for profile: ${
                profileName(profile)
            }")
         proxy.profileLiveData.observeForever {
             // Null emissions are ignored, so the profile stays pending until a real proxy object
             // arrives.
             if(it != null) {
                 logDebug(TAG,"loadBTDevices:proxy ${it} received for profile: ${
                     profileName(profile)
                 }")
                 it.connectedDevices.forEach { device: BluetoothDevice ->
                     connectedDevices.add(device)
                 }
                 // The proxy is disconnected once its devices have been read, because it is only
                 // needed for this one lookup.
                 proxy.disconnect()
                 pendingProfiles.remove(profile)
                 logDebug(TAG,"loadBTDevices: ${pendingProfiles.size} left")
                 if (pendingProfiles.isEmpty()) {
                     devicesLiveData?.postValue(connectedDevices.toSet())
                     checking = false
                 }
             }
         }
        } else {
            // An unavailable profile contributes no devices, and it can still be the one that
            // completes the run.
            pendingProfiles.remove(profile)
            if (pendingProfiles.isEmpty()) {
                devicesLiveData?.postValue(connectedDevices.toSet())
                checking = false
            }
        }
    }

    // collect the connected devices of all profiles
    fun checkDevices(): LiveData<Set<BluetoothDevice>> {

        // A call during a run starts nothing new; it falls through and returns the current
        // devicesLiveData.
        if (!checking) {
            checking = true
            devicesLiveData = MutableLiveData<Set<BluetoothDevice>>()
            connectedDevices.clear()
            // A mutable copy is used, so removals during the run never touch the lazily cached
            // profileIds.
            pendingProfiles=  profileIds.toMutableList()
            logDebug(TAG, "checkDevices: check connected devices for profile list: $profileIds")
            // load connected devices for all available services / profiles
            profileIds.forEach {
                // Each id that profileIds can contain has a branch here, so every pending entry
                // has a handler that removes it.
                when (it) {
                    BluetoothProfile.GATT , BluetoothProfile.GATT_SERVER -> {
                        loadGattDevices(it)
                    }

                    BluetoothProfile.A2DP -> {
                        loadProfileDevices(it,
                            BluetoothProfileLiveDataProxy.a2dp(context, bluetoothAdapter))
                    }

                    BluetoothProfile.HEADSET -> {
                        loadProfileDevices(it,
                            BluetoothProfileLiveDataProxy.headset(context, bluetoothAdapter))
                    }

                    BluetoothProfile.HID_DEVICE -> {
                        loadProfileDevices(it,
                            BluetoothProfileLiveDataProxy.hidDevice(context, bluetoothAdapter))
                    }

                    BluetoothProfile.HEARING_AID -> {
                        loadProfileDevices(it,
                            BluetoothProfileLiveDataProxy.hearingAid(context, bluetoothAdapter))
                    }

                }
            }
        }

        return devicesLiveData!!
    }
}
