package com.oblazo.zenefleet.model

import androidx.annotation.Keep

/**
 *  A class that defines an item in the driving score bar chart; each bar item is a week, identified by its epoch timestamp and week number, with the parameters for that week.
 * */
@Keep
data class DrivingScoreBarItem(
    var timestamp: Long,
    var value: Double,
    var weekNum: Int,
    var quants: Quants?,
    var rag: Rag?,
    var businessMileage: Double?,
    var minMileage: Int?
)
