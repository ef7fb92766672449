/*
 * Holds a driving session's string id and its sync status, defaulting to 1.
 */
package com.oblazo.zenefleet.db.entity

data class DrivingSensorSessionEntity(
    val id: String,
    val syncStatus: Int = 1
)
