package com.oblazo.zenefleet.model.server

/**
 * Request body for user sign up
 */
data class SignUpRequest(
    val firstName: String,
    val lastName: String,
    val email: String,
    val company: String,
    val password: String,
    val country: String,
    val locale: String,
    val activationCode: String? = null,
)
