/*
 * Binds a Bluetooth profile proxy to a MutableLiveData. The base class's consumer callback posts
 * every profile change to the LiveData, including null when the service disconnects. Instances
 * come only from the companion factories. Each factory fixes the profile constant together with
 * the matching proxy type and supplies a fresh LiveData. No value arrives until connect is called
 * on the returned object.
 */
package app.bluetooth

import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothHearingAid
import android.bluetooth.BluetoothHidDevice
import android.bluetooth.BluetoothProfile
import android.content.Context
import androidx.lifecycle.MutableLiveData

/**
 * The constructor is private so that the type parameter and profileType can only be paired through
 * the factories. postValue lets the consumer publish from any thread.
 */
class BluetoothProfileLiveDataProxy<P: BluetoothProfile> private constructor(
    context: Context,
    adapter: BluetoothAdapter,
    profileType: Int,
    private val liveData: MutableLiveData<P?>): BluetoothProfileProxy<P>(context, adapter, profileType, { profile ->
    liveData.postValue(profile)
}) {

    // Returns the mutable instance itself, not a read-only view. Callers can therefore also set
    // values, and observers see these mixed with values posted by the proxy.
    val profileLiveData: MutableLiveData<P?> get() = liveData

    companion object {

        fun hidDevice(context: Context, bluetoothAdapter: BluetoothAdapter): BluetoothProfileLiveDataProxy<BluetoothHidDevice> {
            return BluetoothProfileLiveDataProxy(
                context,
                bluetoothAdapter,
                BluetoothProfile.HID_DEVICE,
                MutableLiveData()
            )
        }

        fun a2dp(context: Context, bluetoothAdapter: BluetoothAdapter): BluetoothProfileLiveDataProxy<BluetoothA2dp> {
            return BluetoothProfileLiveDataProxy(
                context,
                bluetoothAdapter,
                BluetoothProfile.A2DP,
                MutableLiveData()
            )
        }

        fun headset(context: Context, bluetoothAdapter: BluetoothAdapter): BluetoothProfileLiveDataProxy<BluetoothHeadset> {
            return BluetoothProfileLiveDataProxy(
                context,
                bluetoothAdapter,
                BluetoothProfile.HEADSET,
                MutableLiveData()
            )
        }

        fun hearingAid(context: Context, bluetoothAdapter: BluetoothAdapter): BluetoothProfileLiveDataProxy<BluetoothHearingAid> {
            return BluetoothProfileLiveDataProxy(
                context,
                bluetoothAdapter,
                BluetoothProfile.HEARING_AID,
                MutableLiveData()
            )
        }
    }

}
