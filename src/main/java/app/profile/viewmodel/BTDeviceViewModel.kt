/*
 * Loads Bluetooth devices for the profile screen by merging the devices saved in user properties
 * with the phone's bonded devices, then tracks which ones the user selects. observeBondedDevices
 * reloads the list on each user-properties emission and stores the result twice: as the editable
 * devices list and as the pairedDevices snapshot. toggleDevice edits only the editable list, and
 * observeDevicesChanged compares it with the snapshot. saveSelectedDevices writes the selected
 * entries to the profile and refreshes the snapshot once the save succeeds.
 */
package app.profile.viewmodel

import android.app.Application
import android.bluetooth.BluetoothDevice
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.bluetooth.BluetoothSource
import app.livedata.observeChanges
import app.locations.ProfileViewModel
import app.util.AppLog
import app.util.Resource
import com.oblazo.zenefleet.ZeneFleetApplication
import com.oblazo.zenefleet.model.UserProperties
import com.oblazo.zenefleet.model.bluetooth.BTDevice
import com.oblazo.zenefleet.model.bluetooth.toBTDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BTDeviceViewModel(application: Application) : ProfileViewModel(application) {

    companion object {
        private val TAG = AppLog.tagFor(BTDeviceViewModel::class.java)
    }

    /**
     * Working list that the user edits; toggleDevice replaces its entries in place.
     */
    private val devices: MutableList<BTDevice> = mutableListOf()
    /**
     * Baseline for change detection, set after each load and after each successful save.
     */
    private var pairedDevices: List<BTDevice>? = null

    private val component: BluetoothSource by lazy {
        ZeneFleetApplication.getInstance().appComponent.sensorComponent
    }

    private fun loadBondedDevices(properties: UserProperties?, result: MutableLiveData<List<BTDevice>>) {
        properties?.let {
            val userSettingsDevices: MutableList<BTDevice>? = it.settings.android.pairedBluetoothDevices
                ?.map(BTDevice.Companion::fromUserSettings)?.toMutableList()
            // Keyed by name, so if two saved devices share a name, toMap keeps the later one.
            val map = userSettingsDevices?.map { btdev -> btdev.name to btdev }?.toMap() ?: emptyMap()

            // Merging and sorting run off the main thread, and the results are stored on Main so
            // both lists are written from one thread.
            viewModelScope.launch(Dispatchers.Default) {
                val devices = mergeDevices(component.pairedDevices, map, userSettingsDevices)
                // Sorts by BTDevice's natural ordering.
                devices.sort()
                withContext(Dispatchers.Main) {
                    pairedDevices = devices
                    this@BTDeviceViewModel.devices.clear()
                    this@BTDeviceViewModel.devices.addAll(devices)
                    result.postValue(devices)
                }
            }
        }
    }

    // Saved devices first, then bonded devices unless a saved one has the same name and type
    private fun mergeDevices(list: List<BluetoothDevice>, map: Map<String, BTDevice>, userSettingsDevices: List<BTDevice>?): MutableList<BTDevice> {
        val devices = ArrayList<BTDevice>()
        userSettingsDevices?.let {
            devices.addAll(userSettingsDevices)
        }
        // Example: with a saved "Car" of type A, a bonded "Car" of type A is skipped, while a
        // bonded "Car" of type B and a bonded "Phone" are both added.
        for (bluetoothDevice in list) {
            val device = bluetoothDevice.toBTDevice()
            val other = map[device.name]
            if (other == null || (device.type != other.type)) {
                devices.add(device)
            }
        }
        return devices
    }

    /**
     * Each call returns a fresh LiveData and adds another observer, and a failed resource posts
     * null.
     */
    fun observeBondedDevices(): LiveData<List<BTDevice>> {
        return MutableLiveData<List<BTDevice>>().also { result ->
            userPropertiesLiveData.observeChanges { userResource ->
                if (Resource.isOk(userResource))
                    // Null properties post nothing, so observers keep their previous value.
                    loadBondedDevices(userResource.getData(), result)
                else result.postValue(null)
            }
        }
    }

    fun observeDevicesChanged(): LiveData<Boolean> {
        return MutableLiveData<Boolean>().also { liveData ->
            viewModelScope.launch(Dispatchers.Default) {
                // True when both lists hold equal elements in the same order, so the posted value
                // is true only when the selection differs from the snapshot; it is checked once,
                // at call time.
                val changed = devices == pairedDevices
                liveData.postValue(!changed)
            }
        }
    }

    fun saveSelectedDevices(): LiveData<Resource<Void>>? {
        return profile?.let {
            // Only selected devices are written to the profile.
            it.setPairedBTDevices(devices.filter { device -> device.selected }.toUserSettings())
            MutableLiveData<Resource<Void>>().also { liveData ->
                saveProfile(it).observeChanges {
                    if (Resource.isOk(it)) {
                        // Refreshing the snapshot after success makes observeDevicesChanged report
                        // no change.
                        pairedDevices = devices.toList()
                    }
                    liveData.value = it
                }
            }
        }
    }

    fun toggleDevice(device: BTDevice): List<BTDevice> {
        // The device is found by equality, so the passed device must match the current entry,
        // including its selected flag; otherwise nothing changes.
        val index = devices.indexOf(device)
        if (index != -1) {
            devices[index] = device.copy(selected = !device.selected)
        }
        return devices.toList()
    }
}
