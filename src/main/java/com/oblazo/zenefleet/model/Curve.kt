/*
 * Immutable value class that pairs a Double curveA with an Int curveB.
 */
package com.oblazo.zenefleet.model

data class Curve (
    val curveA: Double,
    val curveB : Int
)
