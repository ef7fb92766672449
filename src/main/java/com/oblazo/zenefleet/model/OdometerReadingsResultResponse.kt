/*
 * Wraps a list of odometer readings, which stays null until set.
 */
package com.oblazo.zenefleet.model

class OdometerReadingsResultResponse {
    var result: ArrayList<OdometerReadingResponse>? = null
}
