/*
 * Report totals for mileage and trip count, both zero by default.
 */
package com.oblazo.zenefleet.model.server

data class Totals(
    val mileage: Double = 0.0,
    var tripCount: Int = 0
)
