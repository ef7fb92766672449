/*
 * Holds one odometer reading in nullable fields, and toEntity copies it into an
 * OdometerReadingEntity for storage.
 */
package com.oblazo.zenefleet.model

import com.oblazo.zenefleet.db.entity.OdometerReadingEntity

class OdometerReadingResponse {
    var userId: String? = null
    var key: String? = null
    var locale: String? = null
    var measurementSystem: String? = null
    var source: String? = null
    var timestamp: Long? = null
    var updatedTimestamp: Long? = null
    var iosAppVersion: String? = null
    var value: Int? = null

    /**
     * Key, timestamp, source, measurementSystem and value must all be non-null, or !! throws
     * NullPointerException. userId, locale, updatedTimestamp and iosAppVersion are not copied.
     */
    fun toEntity(): OdometerReadingEntity = OdometerReadingEntity().also {
        it.key = key!!
        it.timestamp = timestamp!!
        it.source = source!!
        it.measurementSystem = measurementSystem!!
        it.value = value!!
    }
}
