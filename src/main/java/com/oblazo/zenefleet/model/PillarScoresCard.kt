/*
 * Holds one nullable true/false flag per pillar and answers two questions from them: how many
 * flags are set, and whether the flag for a given pillar type is set. Null and false are treated
 * alike everywhere, so only an explicit true counts.
 */
package com.oblazo.zenefleet.model

/**
 * Every flag is a mutable var that defaults to null. A flag added here must also be added to
 * amount and to shouldShowCoin, because neither reads the fields generically.
 */
data class PillarScoresCard(
    var risk: Boolean? = null,
    var speed: Boolean? = null,
    var distraction: Boolean? = null,
    var fatigue: Boolean? = null,
    var eco: Boolean? = null,
    var hw_speed: Boolean? = null,
    var hw_acceleration: Boolean? = null,
    var hw_braking: Boolean? = null,
    var hw_cornering: Boolean? = null,
    var hw_eco: Boolean? = null,
    var hw_idle: Boolean? = null,
    var hw_distraction: Boolean? = null,
    var hw_fatigue: Boolean? = null,
    var hw_adas: Boolean? = null,
    var hw_close_following: Boolean? = null,
    var hw_smoking: Boolean? = null,
    var hw_food_and_drink: Boolean? = null,
    var hw_cell_phone_use: Boolean? = null,
    var hw_backing_at_start: Boolean? = null,
    var hw_lane_departure: Boolean? = null,
    var hw_collision: Boolean? = null,
    var hw_seatbelt: Boolean? = null,
    var hw_excessive_speed: Boolean? = null,
    ) {
    /**
     * Counts the 23 flags that equal true. For example, risk=true, hw_idle=true, speed=false and
     * the rest null gives 2.
     */
    val amount: Int
        get() = listOf(
            risk, speed, distraction, fatigue, eco,hw_speed, hw_acceleration, hw_braking, hw_cornering,
            hw_eco, hw_idle, hw_distraction, hw_fatigue, hw_adas, hw_close_following, hw_smoking,
            hw_food_and_drink, hw_cell_phone_use, hw_backing_at_start, hw_lane_departure,
            hw_collision, hw_seatbelt, hw_excessive_speed
        ).count { it == true }

    fun shouldShowCoin(pillar: Pillar?): Boolean {
        // The type strings must match exactly, so "hw_Speed" gives false. The five non-hw flags
        // are keyed by "sw_" strings that differ from their field names, so "sw_speeding" reads
        // speed. A null pillar, a null type or an unknown string falls to else and gives false.
        return when (pillar?.type) {
            "sw_risk" -> risk == true
            "sw_speeding" -> speed == true
            "sw_distraction" -> distraction == true
            "sw_eco" -> eco == true
            "sw_fatigue" -> fatigue == true
            "hw_speed" -> hw_speed == true
            "hw_acceleration" -> hw_acceleration == true
            "hw_braking" -> hw_braking == true
            "hw_cornering" -> hw_cornering == true
            "hw_eco" -> hw_eco == true
            "hw_idle" -> hw_idle == true
            "hw_distraction" -> hw_distraction == true
            "hw_fatigue" -> hw_fatigue == true
            "hw_adas" -> hw_adas == true
            "hw_close_following" -> hw_close_following == true
            "hw_smoking" -> hw_smoking == true
            "hw_food_and_drink" -> hw_food_and_drink == true
            "hw_cell_phone_use" -> hw_cell_phone_use == true
            "hw_backing_at_start" -> hw_backing_at_start == true
            "hw_lane_departure" -> hw_lane_departure == true
            "hw_collision" -> hw_collision == true
            "hw_seatbelt" -> hw_seatbelt == true
            "hw_excessive_speed" -> hw_excessive_speed == true

            else -> false
        }
    }
}
