package com.oblazo.zenefleet.model

/**
 * Position of one speed log entry of a journey POI. Both coordinates may be missing.
 */
class SpeedLogLocation {
    var latitude: Double? = null
    var longitude: Double? = null
}
