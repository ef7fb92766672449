/*
 * Turns a Bluetooth device scan into a Flow. Collecting it registers a broadcast receiver, starts
 * adapter discovery and emits one BluetoothDeviceStatus.Device per found device. A coroutine in
 * the injected scope cancels discovery and closes the flow after the timeout. If discovery cannot
 * start, the flow closes at once. Either close lets awaitClose unregister the receiver.
 */
package app.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.util.AppLog
import com.oblazo.zenefleet.model.bluetooth.BluetoothDeviceStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

class BluetoothDeviceDiscoveryController(
    private val context: Context,
    private val bluetoothAdapter: BluetoothAdapter,
    private val coroutineScope: CoroutineScope) {

    /**
     * The block runs anew for each collection, so every collector gets its own receiver and
     * discovery run. timeoutMs bounds how long the flow stays open once discovery has started.
     */
    fun discover(timeoutMs: Long): Flow<BluetoothDeviceStatus> = callbackFlow {
        AppLog.logIfInitialized(logTag, "discover")

        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                when (intent?.action) {
                    BluetoothDevice.ACTION_FOUND -> {
                        val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                        // Broadcasts without a device extra are skipped. trySend does not suspend,
                        // so the receiver callback never blocks on a slow collector.
                        if (device != null) {
                            trySend(BluetoothDeviceStatus.Device(
                                device = device,
                            ))
                        }
                    }
                }
            }
        }

        val intentFilter = IntentFilter(BluetoothDevice.ACTION_FOUND).apply {
            addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
            addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        }

        // The receiver is registered before startDiscovery so that no early ACTION_FOUND broadcast
        // is missed.
        context.registerReceiver(receiver, intentFilter)

        val discoveryStarted = bluetoothAdapter.startDiscovery()
        if (discoveryStarted) {
            AppLog.logIfInitialized(logTag, "discover: started discovery, launching timeout coroutine")

            // Stop discovery and close the flow once the timeout elapses
            coroutineScope.launch {
                delay(timeoutMs)
                val discoveryCancelled = bluetoothAdapter.cancelDiscovery()
                // This ends the flow normally, so collection completes and the awaitClose block
                // runs.
                close()
                AppLog.logIfInitialized(logTag, "discover close discovery cancelled ($discoveryCancelled)")
            }
        } else {
            AppLog.logIfInitialized(logTag, "discover: discovery could not start")
            close()
        }

        // This suspends until the flow is closed or the collector cancels, then unregisters the
        // receiver. callbackFlow requires this call and fails if the block returns without it.
        awaitClose {
            context.unregisterReceiver(receiver)
        }
    }

    companion object {
        private val logTag = AppLog.tagFor(BluetoothDeviceDiscoveryController::class.java)
    }

}
