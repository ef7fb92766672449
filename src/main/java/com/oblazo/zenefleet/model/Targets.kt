/*
 * Holds score targets per category and flattens them into a key-to-target map. getMap builds a new
 * map from the current fields on each call, so later changes to the vars show up. If
 * hardwarePillars has any entries, only those are used, keyed by their type. Otherwise the seven
 * software fields fill fixed sw_ keys, each written even when null. showTargetLine never enters
 * the map.
 */
package com.oblazo.zenefleet.model

data class Targets(
    var risk: Double? = null,
    var speeding: Double? = null,
    var distraction: Double? = null,
    var fatigue: Double? = null,
    var eco: Double? = null,
    var harshAcceleration: Double? = null,
    var harshBraking: Double? = null,
    var hardwarePillars: ArrayList<HardwareTarget>? = null,
    var showTargetLine: Boolean? = null,
){
    private fun setupTargetMap(): Map<String, Double?> {
        val targetDataMap = mutableMapOf<String, Double?>()
        val hardwarePillars = hardwarePillars // Capture the property in a local variable

        // For hardware based settings
        if (!hardwarePillars.isNullOrEmpty()) {
            hardwarePillars.forEach {
                val type = it.type
                val target = it.target

                // Check for null or empty values
                if (!type.isNullOrEmpty()) {
                    // Duplicate types keep the last pillar's target, and a null target stays null.
                    targetDataMap[type] = target?.toDouble()
                }
            }
        } else {
            // For non-hardware based settings, as a fallback
            targetDataMap["sw_risk"] = risk
            targetDataMap["sw_speeding"] = speeding
            targetDataMap["sw_distraction"] = distraction
            targetDataMap["sw_fatigue"] = fatigue
            targetDataMap["sw_eco"] = eco
            targetDataMap["sw_acceleration"] = harshAcceleration
            targetDataMap["sw_braking"] = harshBraking
        }
        return targetDataMap
    }

    fun getMap(): Map<String, Double?>{
        return setupTargetMap()
    }
}
