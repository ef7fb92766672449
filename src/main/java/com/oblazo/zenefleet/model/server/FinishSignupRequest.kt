/*
 * Groups the first name, last name, company, country and locale strings for finishing sign-up.
 */
package com.oblazo.zenefleet.model.server

data class FinishSignupRequest(
    val firstName: String,
    val lastName: String,
    val company: String,
    val country: String,
    val locale: String
)
