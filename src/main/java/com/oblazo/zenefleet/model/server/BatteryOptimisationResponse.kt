/*
 * Carries a link string, a model string and an onboarding flag.
 */
package com.oblazo.zenefleet.model.server

data class BatteryOptimisationResponse(
    val link: String,
    val model: String,
    val onboarding: Boolean
)
