/*
 * Holds the one saved location being added or edited, built from name and address fields plus map
 * coordinates, and writes it into the profile's favourite list. Setting name or address copies the
 * value into currentLocation and notifies the listener. selectFavouriteLocation loads a copy of an
 * existing entry and records its index for edit mode. isSavable requires both text fields and a
 * difference from originalLocation, and saveLocation either appends or replaces, depending on
 * mode, before saving the profile.
 */
package app.profile.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.AppSession
import app.livedata.observeChanges
import app.locations.ProfileViewModel
import app.util.Resource
import com.oblazo.zenefleet.model.SavedLocation
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class SavedLocationViewModel(application: Application) : ProfileViewModel(application) {

    enum class EditMode { edit, add }

    var originalLocation: SavedLocation? = null
    private var currentLocation: SavedLocation? = null

    /**
     * Falls back to the session parameters when this view model has no parameters.
     */
    val favouriteLocationMatchBoundary: Int
        get() {
            return parameters?.favouriteLocationMatchBoundry
                ?: AppSession.getInstance().getParameters().favouriteLocationMatchBoundry
        }

    var listener:LocationListener2? = null
    var mode:EditMode

    init {
        val profile = getProfile()
        // Subscribes with an empty block; mode starts as add until the caller switches it.
        profile.observeChanges { }
        mode = EditMode.add
    }

    fun getLocation(): SavedLocation? {
        return currentLocation
    }

    fun hasLocationChanged(): Boolean {
        // Uses SavedLocation equality, and a location that was never set never counts as changed.
        return currentLocation != null && currentLocation != originalLocation
    }

    fun hasNameAndAddress(): Boolean {
        return currentLocation?.name?.isNotEmpty() == true && currentLocation?.address?.isNotEmpty() == true
    }

    val isSavable: Boolean
        get() = hasNameAndAddress() && hasLocationChanged()

    private var selectedIndex: Int? = null

    fun saveLocation(): LiveData<Resource<Void?>?>? {
        val profile = profile

        // Returns null without a profile or a current location, and nothing is saved.
        if (profile != null && currentLocation != null) {
            var locations = profile.favouriteLocations

            if (locations == null) {
                locations = ArrayList()
            }

            // Edit mode replaces the entry at selectedIndex; with no index recorded, the list is
            // left as it is but the profile is still saved.
            if (mode == EditMode.add)
                locations.add(currentLocation)
            else
                selectedIndex?.let {
                    locations[it] = currentLocation
                }

            profile.favouriteLocations = locations

            val result = MutableLiveData<Resource<Void?>?>()
            saveProfile(profile).observeChanges { saveResult ->
                result.setValue(saveResult)
            }

            return result
        }

        return null
    }

    private val addressDelegate = AddressDelegate("")

    var address by addressDelegate

    private inner class AddressDelegate(value:String):ObservableProperty<String>(value){
        override fun afterChange(property: KProperty<*>, oldValue: String, newValue: String) {
            // Only updates an existing location; before updateLocation or selectFavouriteLocation
            // runs, the text lives only in the delegate.
            currentLocation?.address = address
            listener?.onLocationCleared()
        }

    }

    private inner class NameDelegate(value:String):ObservableProperty<String>(value){
        override fun afterChange(property: KProperty<*>, oldValue: String, newValue: String) {
            currentLocation?.name = name
            listener?.onLocationCleared()
        }

    }

    private val nameDelegate = NameDelegate("")

    var name by nameDelegate

    fun updateLocation(latitude:Double,longitude:Double){
        // Takes name and address from the delegates, so set them first or the location gets their
        // current values.
        currentLocation = SavedLocation(name,address,latitude,longitude)
        listener?.onLocationCleared()
    }

    fun selectFavouriteLocation(index: Int) {
        selectedIndex = index
        val profile = getProfile()

        profile.observeChanges { profileResource ->
            currentLocation = profileResource.getData().favouriteLocations[index].clone()
            currentLocation?.let { location ->
                listener?.onLocationChanged(location)
            }
        }
    }

    fun clearLocation() {
        currentLocation = null
        listener?.onLocationCleared()
    }

    interface LocationListener2{
        fun onLocationChanged(location: SavedLocation)
        fun onLocationCleared()
    }
}
