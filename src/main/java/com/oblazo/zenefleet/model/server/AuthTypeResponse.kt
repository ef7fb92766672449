/*
 * Holds a reported auth type string and an optional provider id, null by default.
 */
package com.oblazo.zenefleet.model.server

data class AuthTypeResponse(
    val authType: String,
    val providerId: String? = null
)
