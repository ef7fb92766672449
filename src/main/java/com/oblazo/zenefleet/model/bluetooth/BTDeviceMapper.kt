package com.oblazo.zenefleet.model.bluetooth

import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice

/**
 * A device with a null name is shown by its address instead.
 */
fun BluetoothDevice.toBTDevice() = BTDevice(name ?: address, bluetoothClass.toBTDeviceType(), address.toString())

fun BluetoothClass.toBTDeviceType(): BTDevice.Type {
    // Major classes not listed here become UNCATEGORIZED, which BTDevice.Type ordering places
    // last.
    return when (majorDeviceClass) {
        // Miscellaneous deviceClass < 0x100
        BluetoothClass.Device.Major.MISC -> BTDevice.Type("MISCELLANEOUS")

        // Computer deviceClass 0x100 < deviceClass < 0x200
        BluetoothClass.Device.Major.COMPUTER -> BTDevice.Type("COMPUTER")

        // Phone deviceClass 0x200 < deviceClass < 0x300
        BluetoothClass.Device.Major.PHONE -> BTDevice.Type("PHONE")

        // Audio Video deviceClass  0x400 < deviceClass < 0x5ff or Car 0x420
        BluetoothClass.Device.Major.AUDIO_VIDEO -> {
            // Only the car-audio device class becomes CAR. Every other audio/video device becomes
            // AUDIO_VIDEO, which sorts after CAR.
            if (deviceClass == BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO) {
                BTDevice.Type("CAR")
            } else BTDevice.Type("AUDIO_VIDEO")
        }

        // Wearable deviceClass 0x700 < deviceClass < 0x7ff
        BluetoothClass.Device.Major.WEARABLE -> BTDevice.Type("WEARABLE")

        // Health deviceClass  0x900 < deviceClass < 0x9ff
        BluetoothClass.Device.Major.HEALTH -> BTDevice.Type("HEALTH")

        else -> BTDevice.Type("UNCATEGORIZED")
    }
}
