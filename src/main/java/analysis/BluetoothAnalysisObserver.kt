/*
 * Records on the current driving session whether one of the user's paired Bluetooth devices was
 * found, with each check result saved to the session entity. start stores the session controller
 * and runs a chain of steps. It reads the paired device names from user settings and reads the
 * session once. It then checks that Bluetooth is on, matches currently connected devices against
 * the paired list, and falls back to a nearby-device scan. Some negative outcomes re-run the chain
 * after a growing delay, while a match is saved and ends it. All coroutines run in one MainScope,
 * and stop cancels the two tracked jobs.
 */
package analysis

import android.content.Context
import app.bluetooth.BluetoothSource
import app.livedata.observeOnce
import app.util.AppLog
import com.oblazo.zenefleet.ZeneFleetApplication
import com.oblazo.zenefleet.controller.DrivingSessionController
import com.oblazo.zenefleet.db.AppDatabase
import com.oblazo.zenefleet.db.entity.DrivingSessionEntity
import com.oblazo.zenefleet.model.bluetooth.BluetoothDeviceStatus
import com.oblazo.zenefleet.model.bluetooth.BluetoothJourneyStatus
import com.oblazo.zenefleet.model.bluetooth.toBTDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.toList

class BluetoothAnalysisObserver(private val context: Context) {
    companion object {
        private val TAG = AppLog.tagFor(BluetoothAnalysisObserver::class.java)
    }

    // Back-off delays between checks in ms (5, 10 and 30 minutes); the last one repeats
    private val backoffDelays = arrayOf<Long>(0x493e0, 0x927c0, 0x1b7740)
    /**
     * Index of the next delay to use. rescheduleCheck advances it, so the waits run 300000,
     * 600000, then 1800000 ms for every later retry. Nothing shown resets it.
     */
    private var backoffIndex = 0x0
    private val scope: CoroutineScope = MainScope()
    private var connectedJob: Job? = null
    private var discoveryJob: Job? = null
    /**
     * Stays null until start sets it. While it is null, the paired-device check sees a null list.
     */
    private var drivingSessionManager: DrivingSessionController? = null
    private val bluetoothSource: BluetoothSource by lazy { ZeneFleetApplication.getInstance().getAppComponent().sensorComponent }

    private fun checkConnectedDevices(pairedDevices: List<String?>, reschedule: Boolean) {
        AppLog.logIfInitialized(TAG, "checkConnectedDevices ${pairedDevices}")
        // Takes only the first emitted session. A null session or one already marked detected ends
        // the chain with no reschedule.
        drivingSessionManager?.getSessionLiveData()?.observeOnce { it ->
            if (it == null) {return@observeOnce}
            val detected = it.bluetoothJourneyStatus?.detected
            if (detected != null && detected) {
                AppLog.logIfInitialized(TAG, "checkConnectedDevices already detected ${it.bluetoothJourneyStatus}")
                return@observeOnce
            }
            AppLog.logIfInitialized(TAG, "checkConnectedDevices $it")
            val isEnabled = this.bluetoothSource.isBluetoothEnabled
            if (!isEnabled) {
                // Bluetooth off is saved as detected=false with no source and empty device lists.
                this.saveEntity(it, isEnabled)
                if (reschedule) this.rescheduleCheck()
                return@observeOnce
            }
            // Writes an interim status with source "paired" and connected=false before the device
            // lookup. A later match overwrites it.
            this.saveEntity(it, true, false, "paired")
            this.loadConnectedDevices(it, pairedDevices, reschedule)
        }
    }

    private fun checkPairedDevices(reschedule: Boolean = true) {
        // A null list, including when no manager is set, ends in a reschedule here. A non-null
        // list leaves any rescheduling to the connected-device check.
        drivingSessionManager?.getUserProperties()?.settings?.android?.pairedBluetoothDevices.apply {
            val pairedDevices = this
            if (pairedDevices != null) {
                this@BluetoothAnalysisObserver.checkConnectedDevices(pairedDevices, reschedule)
                return
            }
            if (reschedule) this@BluetoothAnalysisObserver.rescheduleCheck()
        }
    }

    private fun loadConnectedDevices(entity: DrivingSessionEntity?, pairedDevices: List<String?>, reschedule: Boolean) {
        AppLog.logIfInitialized(TAG, "loadConnectedDevices $entity")
        this.bluetoothSource.connectedDevices.observeOnce {
            AppLog.logIfInitialized(TAG, "loadConnectedDevices devices connected $it")
            // Maps connected devices to the same string form as the stored paired list, so the two
            // can be compared.
            val connectedDevices = it.map { it.toBTDevice().toUserSettings() }
            // Set intersection drops duplicates. For example, connected {A, B} and paired [B, C]
            // give {B}, which is saved as connected with no nearby devices.
            val intersect = connectedDevices.toSet().intersect(pairedDevices.toSet())
            AppLog.logIfInitialized(TAG, "loadConnectedDevices devices $intersect")
            if (intersect.isNotEmpty()) {
                this.saveEntity(entity, true, true, "paired", intersect.toList(), emptyList())
                return@observeOnce
            }
            this.loadNearbyDevices(entity, connectedDevices, pairedDevices, reschedule)
        }
    }

    private fun loadNearbyDevices(entity: DrivingSessionEntity?, connectedDevices: List<String?>, pairedDevices: List<String?>, reschedule: Boolean) {
        // The previous discovery job is only logged. It is not cancelled before its reference is
        // replaced.
        val job = this.discoveryJob
        AppLog.logIfInitialized(TAG, "loadNearbyDevices $entity existing job $job")
        this.discoveryJob = scope.launch(Dispatchers.Default) {
            // The scan runs upstream on IO and is collected on Default. toList waits for the flow
            // to complete.
            bluetoothSource.scanNearbyDevices(this)
                .flowOn(Dispatchers.IO)
                .catch { 
                    // A scan error is logged and ends the flow, so devices emitted before the
                    // failure are still compared.
                    AppLog.logVerbose(TAG, "loadNearbyDevices: $it")
                }
                .toList()
                .filterIsInstance<BluetoothDeviceStatus.Device>()
                .filter { it.device.name != null }
                .map { it.device.toBTDevice() }
                .map {
                    it.toUserSettings()
                }.apply {
                    val discoveredDevices = this
                    val nearbyPairedDevices = discoveredDevices.toSet().intersect(pairedDevices.toSet())
                    AppLog.logIfInitialized(TAG, "loadNearbyDevices nearby devices $discoveredDevices detected $nearbyPairedDevices")
                    if (nearbyPairedDevices.isNotEmpty()) {
                        // Here the saved status lists the connected devices as paired devices and
                        // every discovered device as nearby.
                        saveEntity(entity, true, nearbyPairedDevices.isNotEmpty(), "proximity", connectedDevices, this)
                        return@launch
                    }
                    if(reschedule) rescheduleCheck()
                }
        }
    }

    private fun rescheduleCheck() {
        // The delay is read before the index advances, so the first reschedule waits the first
        // entry.
        val checkDelay = this.backoffDelays[this.backoffIndex]
        AppLog.logIfInitialized(TAG, "rescheduleCheck in $checkDelay ms")
        if (this.backoffIndex < this.backoffDelays.size - 1) {
            this.backoffIndex++
        }
        // Replaces connectedJob without cancelling the earlier job. The delayed check uses the
        // default reschedule=true.
        connectedJob = scope.launch {
            delay(checkDelay)
            this@BluetoothAnalysisObserver.checkPairedDevices()
        }
    }

    /**
     * A null entity saves nothing. Otherwise the entity is changed in place and written through
     * the DAO on IO without being awaited.
     */
    private fun saveEntity(entity: DrivingSessionEntity?, detected: Boolean, connected: Boolean = false, source: String? = null, pairedDevices: List<String?> = emptyList(), nearbyDevices: List<String?> = emptyList()) {
        entity?.let {
            it.bluetoothJourneyStatus = BluetoothJourneyStatus(detected, connected, source, pairedDevices, nearbyDevices)
            this.scope.launch(Dispatchers.IO) {
                AppDatabase.getInstance(this@BluetoothAnalysisObserver.context).drivingSessionDao.update(it)
            }
        }
    }

    fun start(drivingSessionManager: DrivingSessionController) {
        AppLog.logIfInitialized(TAG, "start")
        this.drivingSessionManager = drivingSessionManager
        this.checkPairedDevices()
    }

    fun stop() {
        AppLog.logIfInitialized(TAG, "stop connected Job $connectedJob discovery job $discoveryJob")
        connectedJob?.cancel()
        discoveryJob?.cancel()
        // After cancelling, stop runs one final check with reschedule=false, so a result can still
        // be saved but no new delay is scheduled.
        checkPairedDevices(false)
    }

}
