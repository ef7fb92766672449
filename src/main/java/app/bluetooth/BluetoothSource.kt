/*
 * Defines the Bluetooth queries the app relies on: a nearby-device scan delivered as a Flow,
 * whether Bluetooth and audio profiles are on, paired and connected devices, and an A2DP profile
 * proxy.
 */
package app.bluetooth

import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothDevice
import androidx.lifecycle.LiveData
import com.oblazo.zenefleet.model.bluetooth.BluetoothDeviceStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface BluetoothSource {
    suspend fun scanNearbyDevices(scope: CoroutineScope): Flow<BluetoothDeviceStatus>

    val isA2dpConnected: Boolean

    val isBluetoothEnabled: Boolean

    val connectedDevices: LiveData<List<BluetoothDevice>>

    val pairedDevices: List<BluetoothDevice>

    val isBluetoothAudioConnected: Boolean

    val a2dpProfile: BluetoothProfileLiveDataProxy<BluetoothA2dp>
}
