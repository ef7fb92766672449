/*
 * Holds the result of a GeoTab authentication call: an optional auth body, plus a code and a
 * message.
 */
package com.oblazo.zenefleet.model.server

data class GeoTabAuthResponse(
    val auth: GeoTabAuthBody?,
    var code: String?,
    var message: String?,
) {

}
