/*
 * Holds mutable database, username, session, server and uid strings, and derives a username that
 * always contains "@".
 */
package com.oblazo.zenefleet.model.server

import androidx.annotation.Keep

@Keep
data class GeoTabAuthPayload(
    var database: String,
    var username: String,
    var sessionId: String,
    var server: String,
    var uid: String
    ) {

    val userSanitisedName: String
        get() {
            // A username without "@" gets a fixed placeholder domain appended, and one that has
            // "@" is returned unchanged.
            return if (!username.contains("@")) "$username@noemail.fleetapp.example" else username
        }
}
