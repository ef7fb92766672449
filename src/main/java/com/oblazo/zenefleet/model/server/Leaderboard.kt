/*
 * Models one leaderboard period with its ranked results, and converts it to and from JSON through
 * Gson. Display titles are taken from the midpoint of the start and end timestamps, in the
 * device's first configured locale, so both title methods name the same month.
 */
package com.oblazo.zenefleet.model.server

import android.content.Context
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

data class Leaderboard(
    var id: String,
    var start: Long,
    var end: Long,
    var leagueName: String?,
    var totalParticipants: Int,
    var type: String,
    var teamName: String?,
    var results: ArrayList<LeaderboardResult>
) {

    companion object {

        fun fromJson(jsonString: String): Leaderboard {
            return Gson().fromJson(jsonString, Leaderboard::class.java) as Leaderboard
        }
    }

    fun getDateTitle(context: Context): String {
        var result = ""
        val calendar = Calendar.getInstance()
        // Midpoint in epoch milliseconds: start 0 and end 2000 give 1000, so a period that crosses
        // a month boundary is titled by its middle.
        val d = (start + end) / 2
        calendar.time = Date(d)
        val dateString =
            SimpleDateFormat("MMMM yyyy", getLocale(context)).format(calendar.time)
        result = dateString.uppercase()
        return result
    }

    fun getLocale(context: Context): Locale {
        return context.resources.configuration.locales[0]
    }


    fun getMonthTitle(context: Context): String {
        var monthTitle = ""
        val calendar = Calendar.getInstance()
        val d = (start + end) / 2
        calendar.time = Date(d)
        monthTitle = SimpleDateFormat("MMMM", getLocale(context)).format(calendar.time)
        return monthTitle
    }

    val yourResult: LeaderboardResult? get() {
        var result: LeaderboardResult? = null
        results.forEach {
            // No early exit, so if several entries are flagged the last one wins; the result is
            // null when none is.
            if (it.isUserEntry) result = it
        }
        return result
    }

    fun toJson(): String {
        return Gson().toJson(this)
    }

    fun isActive(): Boolean {
        val date = Date()
        // Both bounds are exclusive, so the exact start or end instant counts as inactive.
        return start < date.time && end > date.time
    }
}
