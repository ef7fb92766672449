/*
 * Holds a user's trip counts and mileage per week number and fleet, both as totals and split into
 * business and personal.
 */
package com.oblazo.zenefleet.model

import androidx.annotation.Keep

@Keep
data class Scores(
    var userId: String? = null,
    var weekNum: Int? = null,
    var timestamp: Long? = null,
    var fleetId: String? = null,
    var trips: Int? = null,
    var mileage: Double? = null,
    var businessTrips: Int? = null,
    var businessMileage: Double? = null,
    var personalTrips: Int? = null,
    var personalMileage: Double? = null,
    var pillars: Pillars = Pillars(),
)
