package com.oblazo.zenefleet.driving.analysis.sensor

import mg.c_2

/**
 * The timestamp default is taken at construction, so rows rebuilt from storage must pass it
 * explicitly.
 */
data class DrivingSensorData(
    @c_2("ax")
    val accelerometerX: Double,
    @c_2("ay")
    val accelerometerY: Double,
    @c_2("az")
    val accelerometerZ: Double,
    @c_2("ta")
    val accelerometerTimestamp: Long,
    @c_2("rx")
    val rotationX: Double,
    @c_2("ry")
    val rotationY: Double,
    @c_2("rz")
    val rotationZ: Double,
    @c_2("tr")
    val rotationTimestamp: Long,
    @c_2("la")
    val latitude: Double,
    @c_2("lo")
    val longitude: Double,
    @c_2("t")
    val timestamp: Long = System.currentTimeMillis(),
) {
    // Local bookkeeping, kept out of serialization
    @Transient
    var id: Long = 0

    /**
     * Stays null until set; toEntity takes the session id as an argument instead.
     */
    @Transient
    var drivingSessionId: String? = null

    @Transient
    var syncStatus: Int = 1
}
