/*
 * Wraps extra sign-up fields as a map from name to value of any type.
 */
package com.oblazo.zenefleet.model.server

data class FederatedSignUpRequest(val missingFields:Map<String, Any>)
