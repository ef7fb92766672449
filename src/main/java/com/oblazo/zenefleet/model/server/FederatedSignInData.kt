/*
 * Bundles a uid, a token string and a list of required field names.
 */
package com.oblazo.zenefleet.model.server

data class FederatedSignInData(
    val uid: String,
    val requiredFields: List<String>,
    val token: String
)
