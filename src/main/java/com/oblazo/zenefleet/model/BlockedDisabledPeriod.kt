/*
 * Describes a timeline entry for a period of one of the TYPE_ kinds, for example private mode or
 * logged out. setData fills the fields from a BlockedDisabledTimelineData. getTitle and
 * getDescription then turn type into localized strings for display.
 */
package com.oblazo.zenefleet.model

import android.content.Context
import com.oblazo.zenefleet.R

class BlockedDisabledPeriod : BaseTrip() {
    companion object {
        const val TYPE_GLOBAL_LOCATION = "global_location"
        const val TYPE_LOCATION_BLOCKED = "location_blocked"
        const val TYPE_PRIVATE_MODE = "private_mode"
        const val TYPE_LOGGED_OUT = "logged_out"
        const val TYPE_UNINSTALLED = "uninstalled"
    }

    var duration: Long? = null
    var type: String = ""
    var startTimestamp: Long? = null
    var endTimestamp: Long? = null

    /**
     * Any type that is not one of the five constants, including the empty default, gives an empty
     * title.
     */
    fun getTitle(context: Context): String {
        return when (type) {
            TYPE_PRIVATE_MODE -> context.getString(R.string.timelines_title_private_mode)
            TYPE_GLOBAL_LOCATION -> context.getString(R.string.timelines_description_location_blocked)
            TYPE_UNINSTALLED -> context.getString(R.string.timelines_title_uninstalled)
            TYPE_LOGGED_OUT -> context.getString(R.string.timelines_title_logged_out)
            TYPE_LOCATION_BLOCKED -> context.getString(R.string.timelines_title_private_mode)
            else -> ""
        }
    }

    /**
     * As with getTitle, an unmatched or empty type returns an empty string.
     */
    fun getDescription(context: Context): String {
        return when (type) {
            TYPE_PRIVATE_MODE -> context.getString(R.string.timelines_description_private_mode)
            TYPE_GLOBAL_LOCATION -> context.getString(R.string.timelines_description_location_blocked)
            TYPE_UNINSTALLED -> context.getString(R.string.timelines_description_uninstalled)
            TYPE_LOGGED_OUT -> context.getString(R.string.timelines_description_logged_out)
            TYPE_LOCATION_BLOCKED -> context.getString(R.string.timelines_description_private_mode)
            else -> ""
        }
    }

    /**
     * A null data.type is stored as an empty string, so type is never null and maps to empty text.
     * The inherited timestamp is not set here.
     */
    fun setData(data: BlockedDisabledTimelineData){
        duration = data.duration
        type = data.type ?: ""
        startTimestamp = data.startTimestamp
        endTimestamp = data.endTimestamp
    }
}
