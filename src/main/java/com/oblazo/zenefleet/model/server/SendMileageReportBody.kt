/*
 * Request to send a mileage report of one type covering the span from-to.
 */
package com.oblazo.zenefleet.model.server

data class SendMileageReportBody(
    val from: Long,
    val to: Long,
    val type: String
)
