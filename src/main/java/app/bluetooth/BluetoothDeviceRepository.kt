/*
 * Gives the app Bluetooth state through BluetoothSource, using the system BluetoothManager and
 * adapter. connectedDevices hands out a fresh LiveData. When Bluetooth is on and devices are
 * paired, it runs a BluetoothDeviceLoader and posts only the paired devices that the loader
 * reports as connected. Otherwise it posts an empty list. Paired devices and audio state depend on
 * the Bluetooth permission. Nearby scanning is delegated to BluetoothDeviceDiscoveryController
 * with a 20-second window.
 */
package app.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.livedata.observeOnce
import app.permissions.BasePermissionChecker.PermissionType
import app.util.AppLog.logDebug
import app.util.tagFor
import com.oblazo.zenefleet.ZeneFleetApplication
import com.oblazo.zenefleet.model.bluetooth.BluetoothDeviceStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.TimeUnit

/**
 * Scans for Bluetooth devices discoverable by this device.
 *
 * At the moment we are using this to get any paired Bluetooth devices/services profile
 * that are already connected.
 */
class BluetoothDeviceRepository(private val context: Context) : BluetoothSource {

    companion object {
        private val TAG = tagFor(BluetoothDeviceRepository::class.java)
    }

    /**
     * Looked up lazily, so the system service is fetched only when Bluetooth state is first
     * needed.
     */
    private val bluetoothManager: BluetoothManager by lazy {
        context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    }

    private val bluetoothAdapter: BluetoothAdapter by lazy {
        bluetoothManager.adapter
    }

    /**
     * Permission checks come from the application's component rather than being passed in.
     */
    private val permissions = ZeneFleetApplication.getInstance().appComponent.permissionChecker

    /**
     * Updated only as a side effect of reading isBluetoothAudioConnected; until then it holds its
     * last computed value.
     */
    override var isA2dpConnected = false
        private set

    private var headsetConnected = false

    private var scanning = false

    private var discovering = false

    /**
     * Holds the flow from the most recent scan, which is the value returned to callers.
     */
    private var nearbyDevices: Flow<BluetoothDeviceStatus>? = null

    /**
     * While a discovery is running, repeated reads of connectedDevices get this same instance
     * rather than a new one.
     */
    private var connectedDevicesLiveData: MutableLiveData<List<BluetoothDevice>>? = null


    /**
     * Returns a flow that scans for Bluetooth devices nearby for 20 seconds.
     */
    override suspend fun scanNearbyDevices(scope: CoroutineScope): Flow<BluetoothDeviceStatus> {
        logDebug(TAG, "getNearbyDevices already looking ? $scanning")
        // The flag is set only while the discovery flow is being built and is cleared before the
        // function returns.
        if (!scanning) {
            scanning = true
            val discoveryController =
                BluetoothDeviceDiscoveryController(context, bluetoothAdapter, scope)
            nearbyDevices =
                discoveryController.discover(TimeUnit.SECONDS.toMillis(20))
            scanning = false
        }
        return nearbyDevices!!
    }


    override val isBluetoothEnabled: Boolean
        get() = bluetoothAdapter.isEnabled

    /**
     * Paired devices that are connected on one of the profiles
     * checked by [BluetoothDeviceLoader].
     */
    @Suppress("DEPRECATION")
    override val connectedDevices: LiveData<List<BluetoothDevice>>
        get() {
            logDebug(TAG, "getConnectedDevices: discovering $discovering")
            // A new LiveData is made only when no discovery is running, so observers of the
            // current run are not orphaned.
            if (!discovering) {
                connectedDevicesLiveData = MutableLiveData()
                if (isBluetoothEnabled) {
                    discoverConnectedDevices()
                }
                // discovering is set only by discoverConnectedDevices, and only when there is at
                // least one paired device. So an empty list is posted here when Bluetooth is off
                // or nothing is paired, which includes the case where the permission is missing.
                if (!discovering) {
                    // post empty list if no device discovered
                    logDebug(TAG, "getConnectedDevices: no device found post empty")
                    connectedDevicesLiveData?.postValue(listOf())
                }
            }
            return connectedDevicesLiveData!!
        }

    /**
     * Bonded devices, or an empty list without Bluetooth permission
     */
    override val pairedDevices: List<BluetoothDevice>
        get() = if (permissions.hasPermission(PermissionType.BLUETOOTH_PERMISSIONS)) {
            // Converts the adapter's bonded device set to a list in iteration order.
            bluetoothAdapter.bondedDevices.toList()
        } else {
            emptyList()
        }


    @Suppress("DEPRECATION")
    override val isBluetoothAudioConnected: Boolean
        get() = if (!permissions.hasPermission(PermissionType.BLUETOOTH_PERMISSIONS)) {
            // Without permission, it answers false and leaves isA2dpConnected and headsetConnected
            // as they were.
            false
        } else {
            isA2dpConnected = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP) ==
                    BluetoothProfile.STATE_CONNECTED

            headsetConnected = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET) ==
                    BluetoothProfile.STATE_CONNECTED
            logDebug(TAG, "isBTAudioConnected: ${isA2dpConnected || headsetConnected}")
            // True if either audio profile reports STATE_CONNECTED, for example A2DP connected and
            // HEADSET disconnected.
            isA2dpConnected || headsetConnected
        }

    override val a2dpProfile: BluetoothProfileLiveDataProxy<BluetoothA2dp>
        get() {
            // Each access builds a new proxy instead of reusing one.
            return BluetoothProfileLiveDataProxy.a2dp(context, bluetoothAdapter)
        }


    @SuppressLint("MissingPermission")
    private fun discoverConnectedDevices() {
        logDebug(TAG, "discoverConnectedDevices")
        // The paired list is read once, and the loader's result is later checked against that same
        // snapshot.
        pairedDevices.let { paired ->
            if (paired.isNotEmpty()) {
                discovering = true
                val loader = BluetoothDeviceLoader(context, bluetoothManager, bluetoothAdapter)
                // observeOnce takes only the first set the loader posts.
                loader.checkDevices().observeOnce { connected ->
                    logDebug(TAG,
                        "discoverConnectedDevices: connected devices $connected paired devices $paired")
                    // For example, paired [A, B, C] and connected {B, D} give [B]. D is dropped
                    // because validation starts from the paired devices only.
                    val validated = paired.toMutableList()
                    if (connected.isNotEmpty()) {
                        // keep only the paired devices that are connected
                        paired.forEach {
                            if (!connected.contains(it)) {
                                validated.remove(it)
                            }
                        }
                    } else {
                        // no need to go validate the paired devices, none is connected
                        validated.clear()
                    }
                    // The flag is cleared before posting, so the next read of connectedDevices
                    // starts a new discovery.
                    discovering = false
                    connectedDevicesLiveData?.postValue(validated)
                }
            }
        }
    }

}
