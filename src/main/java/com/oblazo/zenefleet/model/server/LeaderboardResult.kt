/*
 * Represents one participant's row in a leaderboard, converted to and from JSON with Gson.
 */
package com.oblazo.zenefleet.model.server

import com.google.gson.Gson

/**
 * The row with isUserEntry set is the one that Leaderboard.yourResult returns as the current
 * user's result.
 */
data class LeaderboardResult(
    var id: String,
    var name: String,
    var drivingScore: Double,
    var lowMileage: Boolean,
    var brightCoins: Int?,
    var isUserEntry: Boolean,
    var rank: Int?,
    var rankChange: Int
) {

    companion object {
        fun fromJson(jsonString : String) : LeaderboardResult {
            return Gson().fromJson(jsonString, LeaderboardResult::class.java) as LeaderboardResult
        }
    }

    fun toJson(): String {
        return Gson().toJson(this)
    }
}
