/*
 * Each function reads or assigns exactly one member of SavedLocationViewModel and adds no checks
 * or side effects of its own.
 */
package app.profile.viewmodel

import androidx.lifecycle.LiveData
import app.util.Resource
import com.oblazo.zenefleet.model.SavedLocation

// Setter/getter-style access to SavedLocationViewModel's Kotlin properties, as the add/edit saved
// location screen calls them.

val SavedLocationViewModel.location: SavedLocation?
    get() = getLocation()

fun SavedLocationViewModel.setAddress(value: String) {
    address = value
}

fun SavedLocationViewModel.setName(value: String) {
    name = value
}

fun SavedLocationViewModel.setListener(value: SavedLocationViewModel.LocationListener2?) {
    listener = value
}

fun SavedLocationViewModel.setOriginalLocation(value: SavedLocation?) {
    originalLocation = value
}

fun SavedLocationViewModel.setMode(value: SavedLocationViewModel.EditMode) {
    mode = value
}

/**
 * Reads the property on every call, and nothing is cached here.
 */
fun SavedLocationViewModel.isSavable(): Boolean = isSavable

/**
 * Passes on saveLocation's result unchanged. Callers must handle both a null LiveData and a null
 * Resource inside it.
 */
fun SavedLocationViewModel.save(): LiveData<Resource<Void?>?>? = saveLocation()
