/*
 * Holds one nullable coin count per driving pillar, where null means no value was given, and reads
 * those counts in three ways. getAmount adds every count into one total. getCoins and
 * shouldShowCoin take a Pillar and match its type string against the same table of codes, then
 * return that pillar's count or whether it is nonzero. The sw_ codes map to the fields without
 * that prefix, and the hw_ codes map to fields of the same name.
 */
package com.oblazo.zenefleet.model

/**
 * All 25 fields default to null, so an instance built with no arguments gives a total of zero and
 * shows no coin for any pillar.
 */
data class PillarCoins(
    var risk: Int? = null,
    var speed: Int? = null,
    var distraction: Int? = null,
    var fatigue: Int? = null,
    var eco: Int? = null,
    var acceleration: Int? = null,
    var braking: Int? = null,
    var hw_speed: Int? = null,
    var hw_acceleration: Int? = null,
    var hw_braking: Int? = null,
    var hw_cornering: Int? = null,
    var hw_eco: Int? = null,
    var hw_idle: Int? = null,
    var hw_distraction: Int? = null,
    var hw_fatigue: Int? = null,
    var hw_adas: Int? = null,
    var hw_close_following: Int? = null,
    var hw_smoking: Int? = null,
    var hw_food_and_drink: Int? = null,
    var hw_cell_phone_use: Int? = null,
    var hw_backing_at_start: Int? = null,
    var hw_lane_departure: Int? = null,
    var hw_collision: Int? = null,
    var hw_seatbelt: Int? = null,
    var hw_excessive_speed: Int? = null
){

    /**
     * Treats each null count as 0 before adding, so with risk = 5, hw_speed = 3 and every other
     * field null, the result is 8.
     */
    fun getAmount(): Int{
        return (risk ?: 0) + (speed ?: 0) + (distraction ?: 0) + (fatigue ?: 0) + (eco ?: 0) + (acceleration ?: 0) + (braking ?: 0) + (hw_speed ?: 0) + (hw_acceleration ?: 0) + (hw_braking ?: 0) + (hw_cornering ?: 0) + (hw_eco ?: 0) + (hw_idle ?: 0) + (hw_distraction ?: 0) + (hw_fatigue ?: 0) + (hw_adas ?: 0) + (hw_close_following ?: 0) + (hw_smoking ?: 0) + (hw_food_and_drink ?: 0) + (hw_cell_phone_use ?: 0) + (hw_backing_at_start ?: 0) + (hw_lane_departure ?: 0) + (hw_collision ?: 0) + (hw_seatbelt ?: 0) + (hw_excessive_speed ?: 0)
    }

    /**
     * Returns null for a null pillar, for a type that is not one of the listed codes, and for a
     * matching field that is null, so the result alone cannot tell these cases apart.
     */
    fun getCoins(pillar: Pillar?): Int?{
        // The code sw_speeding reads the speed field, while every other sw_ code reads the field
        // named after the rest of its code.
        return when(pillar?.type){
            "sw_risk" -> risk
            "sw_speeding" -> speed
            "sw_distraction" -> distraction
            "sw_fatigue" -> fatigue
            "sw_eco" -> eco
            "sw_acceleration" -> acceleration
            "sw_braking" -> braking
            "hw_speed" -> hw_speed
            "hw_acceleration" -> hw_acceleration
            "hw_braking" -> hw_braking
            "hw_cornering" -> hw_cornering
            "hw_eco" -> hw_eco
            "hw_idle" -> hw_idle
            "hw_distraction" -> hw_distraction
            "hw_fatigue" -> hw_fatigue
            "hw_adas" -> hw_adas
            "hw_close_following" -> hw_close_following
            "hw_smoking" -> hw_smoking
            "hw_food_and_drink" -> hw_food_and_drink
            "hw_cell_phone_use" -> hw_cell_phone_use
            "hw_backing_at_start" -> hw_backing_at_start
            "hw_lane_departure" -> hw_lane_departure
            "hw_collision" -> hw_collision
            "hw_seatbelt" -> hw_seatbelt
            "hw_excessive_speed" -> hw_excessive_speed
            else -> null
        }
    }

    /**
     * Gives the same answer as comparing getCoins(pillar), with null counted as 0, against zero. A
     * negative count such as -2 still returns true, while a null pillar, an unknown type, a null
     * field or a 0 all return false.
     */
    fun shouldShowCoin(pillar: Pillar?): Boolean{
        // Any new pillar code has to be added to this table as well as to the one in getCoins, or
        // the two methods will disagree for that code.
        return when(pillar?.type){
            "sw_risk" -> (risk ?: 0) != 0
            "sw_speeding" -> (speed ?: 0) != 0
            "sw_distraction" -> (distraction ?: 0) != 0
            "sw_fatigue" -> (fatigue ?: 0) != 0
            "sw_eco" -> (eco ?: 0) != 0
            "sw_acceleration" -> (acceleration ?: 0) != 0
            "sw_braking" -> (braking ?: 0) != 0
            "hw_speed" -> (hw_speed ?: 0) != 0
            "hw_acceleration" -> (hw_acceleration ?: 0) != 0
            "hw_braking" -> (hw_braking ?: 0) != 0
            "hw_cornering" -> (hw_cornering ?: 0) != 0
            "hw_eco" -> (hw_eco ?: 0) != 0
            "hw_idle" -> (hw_idle ?: 0) != 0
            "hw_distraction" -> (hw_distraction ?: 0) != 0
            "hw_fatigue" -> (hw_fatigue ?: 0) != 0
            "hw_adas" -> (hw_adas ?: 0) != 0
            "hw_close_following" -> (hw_close_following ?: 0) != 0
            "hw_smoking" -> (hw_smoking ?: 0) != 0
            "hw_food_and_drink" -> (hw_food_and_drink ?: 0) != 0
            "hw_cell_phone_use" -> (hw_cell_phone_use ?: 0) != 0
            "hw_backing_at_start" -> (hw_backing_at_start ?: 0) != 0
            "hw_lane_departure" -> (hw_lane_departure ?: 0) != 0
            "hw_collision" -> (hw_collision ?: 0) != 0
            "hw_seatbelt" -> (hw_seatbelt ?: 0) != 0
            "hw_excessive_speed" -> (hw_excessive_speed ?: 0) != 0
            else -> false
        }
    }

}
