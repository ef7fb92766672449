/*
 * Holds one prize's display and award details and converts them to and from a JSON string with
 * Gson, so a prize can be stored or passed as text.
 */
package com.oblazo.zenefleet.model

import com.google.gson.Gson

data class PrizeData (
    var name: String?,
    var show: Boolean,
    var won: Boolean,
    var raffleType: String?,
    var runnerUpPlace: Int?,
    var coinAmount: Int?,
    var voucherCode: String?,
    var value: Int?,
    var currency: String?,
    var url: String?,
    var contactEmail: String?
){
    /**
     * Utility function to convert to json
     */
    fun toJson(): String {
        return Gson().toJson(this)
    }

    companion object{
        /**
         * Utility fun to convert from json
         */
        fun fromJson(jsonString: String): PrizeData {
            val gson = Gson()
            // Each conversion builds its own Gson instance, so no Gson settings are shared between
            // calls.
            return gson.fromJson(jsonString, PrizeData::class.java)
        }

    }
}
