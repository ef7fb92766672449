/*
 * Holds success, message and code strings, any of which may be null.
 */
package com.oblazo.zenefleet.model.server

data class GenericResponse(val success: String?, val message: String?, val code: String?)
