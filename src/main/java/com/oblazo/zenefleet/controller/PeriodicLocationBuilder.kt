package com.oblazo.zenefleet.controller

import com.oblazo.zenefleet.db.entity.PeriodicLocationEntity

/**
 * Every field defaults to zero, so unset values reach the entity as 0.
 */
class PeriodicLocationBuilder {

    var provider: Int = 0

    var latitude: Double = 0.0

    var longitude: Double = 0.0

    var timestamp: Long = 0

    var altitude: Double = 0.0

    var accuracy: Double = 0.0

    var speed: Double = 0.0

    var bearing: Double = 0.0

    var heading: Double = 0.0

    fun build(): PeriodicLocationEntity {
        // The argument order must match the entity constructor.
        return PeriodicLocationEntity(
            provider,
            latitude,
            longitude,
            timestamp,
            altitude,
            accuracy,
            speed,
            bearing,
            heading
        )
    }

}
