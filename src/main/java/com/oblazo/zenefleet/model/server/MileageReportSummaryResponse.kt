/*
 * Mileage report summary pairing an expense amount with optional Settings and Totals; every field
 * has a default.
 */
package com.oblazo.zenefleet.model.server

data class MileageReportSummaryResponse(
    var expense: Double = 0.0,
    var settings: Settings? = null,
    var totals: Totals? = null
)
