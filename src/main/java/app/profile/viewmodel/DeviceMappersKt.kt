/*
 * Converts device lists into saved-settings strings, one per device in order, and into list rows
 * followed by a single footer row.
 */
package app.profile.viewmodel

import com.oblazo.zenefleet.model.bluetooth.BTDevice
import profile.bluetooth.ListItem

fun List<BTDevice>.toUserSettings(): List<String> {
    val list = mutableListOf<String>()
    forEach { list.add(it.toUserSettings()) }
    return list
}

fun List<BTDevice>.toListItems(): List<ListItem> {
    val list = mutableListOf<ListItem>()
    forEach {
        list.add(ListItem.Device(it))
    }
    // The footer is added even when the list is empty.
    list.add(ListItem.Footer.getInstance())
    return list
}
