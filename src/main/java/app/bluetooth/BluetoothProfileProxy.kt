/*
 * Wraps BluetoothAdapter.getProfileProxy for one profile type. connect requests the proxy, and a
 * private ServiceListener stores the delivered proxy in an observable property. Every assignment
 * to that property is forwarded to the consumer. disconnect closes whichever proxy is currently
 * held.
 */
package app.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.content.Context
import kotlin.properties.Delegates

open class BluetoothProfileProxy<P: BluetoothProfile>(
    private val context: Context,
    private val bluetoothAdapter: BluetoothAdapter,
    private val profileType: Int,

    private val consumer: (P?) -> Unit)
{

    /**
     * The observable delegate calls the consumer after every assignment. Service disconnect
     * therefore reaches the consumer as null.
     */
    internal var bluetoothProfile: P? by Delegates.observable(null) { _, _, new ->
        consumer(new)
    }

    private val serviceListener: ProfileServiceListener<P> = ProfileServiceListener(this)

    fun connect(): Boolean {
        return bluetoothAdapter.getProfileProxy(context, serviceListener, profileType)
    }

    /**
     * Requests the proxy (see connect); false when the profile is not supported here or Bluetooth
     * is off, in which case the consumer is never called.
     */
    val isAvailable: Boolean
        get() = connect()

    fun disconnect() {
        bluetoothProfile?.let {
            bluetoothAdapter.closeProfileProxy(profileType, it)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private class ProfileServiceListener<P: BluetoothProfile>(
        private val wrapper: BluetoothProfileProxy<P>): BluetoothProfile.ServiceListener {

        override fun onServiceConnected(profileId: Int, proxy: BluetoothProfile?) {
            val previous = wrapper.bluetoothProfile
            // When a different proxy object arrives, the held one is closed before being replaced.
            // The same object arriving again stays open.
            if (previous != null && previous !== proxy) {
                wrapper.bluetoothAdapter.closeProfileProxy(wrapper.profileType, previous)
            }
            wrapper.bluetoothProfile = proxy as? P
        }

        override fun onServiceDisconnected(profileId: Int) {
            wrapper.bluetoothProfile = null
        }

    }
}
