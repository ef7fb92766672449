/*
 * Models the adapter's rows as a sealed type. Device wraps a BTDevice and exposes its name,
 * selection state and a localized type label. Footer is one shared instance. ItemMatcher decides
 * whether two rows are the same. Device is a data class over device, so its equality depends on
 * BTDevice's equals.
 */
package profile.bluetooth

import android.content.Context
import com.oblazo.zenefleet.R
import com.oblazo.zenefleet.model.bluetooth.BTDevice

sealed class ListItem {

    data class Device(val device: BTDevice) : ListItem(), Comparable<Device> {

        val deviceName: String
            get() = device.name

        val isSelected: Boolean
            get() = device.selected

        /**
         * Ordering is delegated entirely to BTDevice.compareTo.
         */
        override fun compareTo(other: Device): Int {
            return device.compareTo(other.device)
        }

        fun getDeviceTypeLabel(context: Context): String {
            // Matches on the type's name string, so any name not listed here falls back to the
            // uncategorized label.
            return when (device.type.name) {
                "AUDIO_VIDEO" -> context.getString(R.string.bt_device_type_audio_video)
                "CAR" -> context.getString(R.string.bt_device_type_car)
                "HEALTH" -> context.getString(R.string.bt_device_type_health)
                "PHONE" -> context.getString(R.string.bt_device_type_phone)
                "COMPUTER" -> context.getString(R.string.bt_device_type_computer)
                "WEARABLE" -> context.getString(R.string.bt_device_type_wearable)
                "MISCELLANEOUS" -> context.getString(R.string.bt_device_type_misc)
                else -> context.getString(R.string.bt_device_type_uncategorized)
            }
        }

    }

    // Single footer entry shown after the device items
    class Footer private constructor() : ListItem() {

        companion object {

            private var instance: Footer? = null

            /**
             * Synchronized so that concurrent first calls create only one Footer.
             */
            @Synchronized
            fun getInstance(): Footer {

                if (instance == null) {
                    instance = Footer()
                }

                return instance!!

            }

        }

    }

    companion object ItemMatcher {

        /**
         * Two Devices match only when they are equal, and a Device never matches a Footer. Any two
         * non-Device items match, so Footer against Footer is always true.
         */
        fun matches(first: ListItem, second: ListItem): Boolean {

            return if (first is Device) {
                second is Device && first == second
            } else {
                second !is Device
            }

        }

    }

}
