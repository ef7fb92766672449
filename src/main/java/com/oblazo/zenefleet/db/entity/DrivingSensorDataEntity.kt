/*
 * Maps sensor samples between DrivingSensorData and a flat record tied to a driving session.
 * toData rebuilds the sample from its measured fields, then copies id, session and sync status
 * onto the sample's mutable properties. toEntity goes the other way, with the session id supplied
 * by the caller.
 */
package com.oblazo.zenefleet.db.entity

import com.oblazo.zenefleet.driving.analysis.sensor.DrivingSensorData

data class DrivingSensorDataEntity(
    val id: Long = 0,
    val drivingSessionId: String,
    val timestamp: Long,
    val latitude: Double,
    val longitude: Double,
    val accelerometerX: Double,
    val accelerometerY: Double,
    val accelerometerZ: Double,
    val accelerometerTimestamp: Long,
    val rotationX: Double,
    val rotationY: Double,
    val rotationZ: Double,
    val rotationTimestamp: Long,
    val syncStatus: Int = 1
) {
    fun toData(): DrivingSensorData {
        return DrivingSensorData(
            timestamp = timestamp,
            latitude = latitude,
            longitude = longitude,
            accelerometerX = accelerometerX,
            accelerometerY = accelerometerY,
            accelerometerZ = accelerometerZ,
            accelerometerTimestamp = accelerometerTimestamp,
            rotationX = rotationX,
            rotationY = rotationY,
            rotationZ = rotationZ,
            rotationTimestamp = rotationTimestamp
        ).apply {
            // The qualified receiver is required: inside apply, a bare id would name the new
            // sample's own property and assign it to itself.
            id = this@DrivingSensorDataEntity.id
            drivingSessionId = this@DrivingSensorDataEntity.drivingSessionId
            syncStatus = this@DrivingSensorDataEntity.syncStatus
        }
    }
}

/**
 * The sample's own id, drivingSessionId and syncStatus are ignored, so an entity with id 7 and
 * syncStatus 0 turned into data and back returns with id 0 and syncStatus 1.
 */
fun DrivingSensorData.toEntity(drivingSessionId: String) : DrivingSensorDataEntity {
    return DrivingSensorDataEntity(
        drivingSessionId = drivingSessionId,
        timestamp = timestamp,
        latitude = latitude,
        longitude = longitude,
        accelerometerX = accelerometerX,
        accelerometerY = accelerometerY,
        accelerometerZ = accelerometerZ,
        accelerometerTimestamp = accelerometerTimestamp,
        rotationX = rotationX,
        rotationY = rotationY,
        rotationZ = rotationZ,
        rotationTimestamp = rotationTimestamp
    )
}
