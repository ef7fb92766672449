/*
 * Odometer reading body with no constructor parameters, so its fields are assigned after creation.
 */
package com.oblazo.zenefleet.model.server

class OdoReadingBody {
    var value: Long = 0
    var source: String = ""
    var measurementSystem: String = ""
}
