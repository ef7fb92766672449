/*
 * Wraps a list of weekly scores so the whole set converts to and from a JSON string through Gson.
 */
package com.oblazo.zenefleet.model

import java.util.ArrayList

import com.google.gson.Gson

data class ScoresCardData(
    var weeklyScores: ArrayList<WeeklyScore> = ArrayList(),
) {
    companion object {
        fun fromJson(jsonString: String): ScoresCardData {
            return Gson().fromJson(jsonString, ScoresCardData::class.java)
        }
    }

    fun toJson(): String {
        return Gson().toJson(this)
    }
}
