/*
 * Models a Bluetooth device in a selectable list and as a saved setting string. Sorting puts
 * selected devices first, then orders by type rank, then by name. fromUserSettings reads the
 * format toUserSettings writes and marks each parsed device as selected.
 */
package com.oblazo.zenefleet.model.bluetooth

data class BTDevice(
    val name: String,
    val type: Type,
    val address: String = "",
    var selected: Boolean = false
) : Comparable<BTDevice> {

    /**
     * An empty address is left out, giving "Car___CAR" rather than "Car___CAR___" plus an address.
     */
    fun toUserSettings() = if (address != "") "${name}___${type.name}___$address" else "${name}___${type.name}"

    override fun compareTo(other: BTDevice): Int {
        // Selected first
        if (this.selected != other.selected) return if (this.selected) -1 else 1
        val c = this.type.compareTo(other.type)
        return if (c == 0) name.compareTo(other.name) else c
    }

    data class Type(val name: String) : Comparable<Type> {

        /**
         * Any name not listed ranks Int.MAX_VALUE and sorts after all listed types; equality still
         * uses only name.
         */
        private val order: Int by lazy {
            when (name) {
                "CAR" -> 0
                "AUDIO_VIDEO" -> 1
                "COMPUTER" -> 2
                "PHONE" -> 3
                "WEARABLE" -> 4
                "HEALTH" -> 5
                "MISCELLANEOUS" -> 6
                else -> Int.MAX_VALUE
            }
        }

        override fun compareTo(other: Type): Int = order.compareTo(other.order)
    }

    companion object {

        /**
         * Two parts give no address and three give one; any other count keeps the whole string as
         * the name, typed UNCATEGORIZED and unselected.
         */
        fun fromUserSettings(setting: String) =
            setting.split("___").let {
            when {
                it.size == 2 -> BTDevice(it[0], Type(it[1]), selected = true)
                it.size == 3 -> BTDevice(it[0], Type(it[1]), it[2], selected = true)
                else -> BTDevice(setting, Type("UNCATEGORIZED"))
            }
        }
    }
}
