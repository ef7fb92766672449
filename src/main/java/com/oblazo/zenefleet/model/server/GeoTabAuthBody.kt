/*
 * Wraps a single token string that may be null.
 */
package com.oblazo.zenefleet.model.server

data class GeoTabAuthBody(val token: String?)
