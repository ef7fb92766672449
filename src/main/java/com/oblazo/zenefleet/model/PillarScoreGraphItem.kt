/*
 * One point on a pillar score graph: a value at a date, with optional mileage and target data.
 */
package com.oblazo.zenefleet.model

import androidx.annotation.Keep

@Keep
data class PillarScoreGraphItem(
    var value: Double,
    var date: Long,
    var businessMileage: Double?,
    var minMileage: Int?,
    var target: Double?,
    var aboveTarget: Boolean?,
)
