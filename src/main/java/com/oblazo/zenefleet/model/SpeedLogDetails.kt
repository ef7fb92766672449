/*
 * Mutable holder of speeding details; every field starts null until assigned.
 */
package com.oblazo.zenefleet.model

class SpeedLogDetails {
    var magnitude: String? = null
    var magnitudeThreshold: Double? = null
    var method: String? = null
    var percentageOver: Double? = null
    var speedLimit: Int? = null
}
