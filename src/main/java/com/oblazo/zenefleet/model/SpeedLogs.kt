/*
 * Pairs an optional location with optional details for one speed log.
 */
package com.oblazo.zenefleet.model

class SpeedLogs {
    var location:SpeedLogLocation? = null
    var details:SpeedLogDetails? = null
}
