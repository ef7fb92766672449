/*
 * Holds one Curve each for risk, speed, fatigue, distraction and harsh events.
 */
package com.oblazo.zenefleet.model

data class Log10(
    val risk: Curve,
    val speed: Curve,
    val fatigue: Curve,
    val distraction: Curve,
    val harsh_brake: Curve,
    val harsh_acceleration: Curve,
)
