package com.oblazo.zenefleet.model

/**
 * A favourite location saved by the driver in the device settings. Trip ends closer than
 * favouriteLocationMatchBoundry metres are matched to it. Every field has a default, so the
 * settings can be read into it field by field.
 */
data class SavedLocation(
    var name: String? = null,
    var address: String? = null,
    var lat: Double? = null,
    var lng: Double? = null
) : Cloneable {

    // An independent copy, so edits to a location being changed do not reach the original until
    // it is saved.
    public override fun clone(): SavedLocation = copy()
}
