/*
 * Carries one GeoTab journey id with its optional start and end addresses.
 */
package com.oblazo.zenefleet.model.server

data class HardwareGeoLocationsBody(
    var geoTabJourneyId: String,
    var startAddress: String?,
    var endAddress: String?,
)
