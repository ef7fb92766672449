/*
 * Either no device or one wrapped platform Bluetooth device.
 */
package com.oblazo.zenefleet.model.bluetooth

import android.bluetooth.BluetoothDevice

sealed class BluetoothDeviceStatus {
    class Nothing : BluetoothDeviceStatus()
    data class Device(val device: BluetoothDevice) : BluetoothDeviceStatus()
}
