/*
 * Groups the user and group leaderboard lists, where either list may be null, and converts them to
 * and from JSON with Gson.
 */
package com.oblazo.zenefleet.model.server

import com.google.gson.Gson

data class LeaderboardResponse(
    var user: ArrayList<Leaderboard>?,
    var group: ArrayList<Leaderboard>?
) {
    companion object {
        fun fromJson(jsonString : String) : LeaderboardResponse {
            return Gson().fromJson(jsonString, LeaderboardResponse::class.java) as LeaderboardResponse
        }
    }

    fun toJson(): String {
        return Gson().toJson(this)
    }

    /**
     * Returns true when either list exists and is non-empty, and false when both are null or
     * empty.
     */
    fun hasAtLeastOneLeaderboard(): Boolean {
        var response = false
        if(user != null && user!!.size > 0){
            response = true
        }
        if(group != null && group!!.size> 0){
            response = true
        }
        return response
    }
}
