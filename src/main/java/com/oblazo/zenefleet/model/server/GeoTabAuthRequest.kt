/*
 * Groups the email, database, username, GeoTab uid, session id and provider id strings.
 */
package com.oblazo.zenefleet.model.server

data class GeoTabAuthRequest(
    val email: String,
    val database: String,
    val username: String,
    val geotabUid: String,
    val sessionId: String,
    val providerId: String
)
