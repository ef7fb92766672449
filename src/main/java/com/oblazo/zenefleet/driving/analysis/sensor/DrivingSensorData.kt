/*
 * Describes one sensor sample: accelerometer and rotation readings, each with its own timestamp,
 * plus a location, which Gson serializes under short keys. The mutable properties in the body stay
 * local.
 */
package com.oblazo.zenefleet.driving.analysis.sensor

import com.google.gson.annotations.SerializedName

data class DrivingSensorData(
    @SerializedName("ax")
    val accelerometerX: Double,
    @SerializedName("ay")
    val accelerometerY: Double,
    @SerializedName("az")
    val accelerometerZ: Double,
    @SerializedName("ta")
    val accelerometerTimestamp: Long,
    @SerializedName("rx")
    val rotationX: Double,
    @SerializedName("ry")
    val rotationY: Double,
    @SerializedName("rz")
    val rotationZ: Double,
    @SerializedName("tr")
    val rotationTimestamp: Long,
    @SerializedName("la")
    val latitude: Double,
    @SerializedName("lo")
    val longitude: Double,
    @SerializedName("t")
    val timestamp: Long = System.currentTimeMillis(),
) {
    // Local bookkeeping, kept out of serialization
    @Transient
    var id: Long = 0

    /**
     * Stays null until toData sets it, since the constructor takes no session.
     */
    @Transient
    var drivingSessionId: String? = null

    @Transient
    var syncStatus: Int = 1
}
