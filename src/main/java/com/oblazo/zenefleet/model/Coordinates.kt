/*
 * Mutable latitude and longitude pair; both values stay null until assigned.
 */
package com.oblazo.zenefleet.model

class Coordinates {
    var lat: Double? = null
    var lng: Double? = null
}
