/*
 * Keeps the profile's favourite locations for a list screen. Loading publishes them through one
 * shared LiveData, and removal edits that same list and saves the profile.
 */
package app.profile.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.livedata.observeChanges
import app.locations.ProfileViewModel
import app.util.Resource
import com.oblazo.zenefleet.model.SavedLocation

class SavedLocationsViewModel(application: Application) : ProfileViewModel(application) {

    private var favouriteLocationsResult: MutableLiveData<Resource<MutableList<SavedLocation>>>? = null
    var favouriteLocations: MutableList<SavedLocation> = ArrayList()

    fun removeFavouriteLocation(savedLocation: SavedLocation): LiveData<Resource<Void?>?>? {
        // Without a loaded profile this returns null and removes nothing.
        val profile = profile ?: return null

        // Removes the first equal entry; after a load, this list is the profile's own list object.
        favouriteLocations.remove(savedLocation)
        profile.favouriteLocations = favouriteLocations

        return MutableLiveData<Resource<Void?>?> ().also { liveData ->
            saveProfile(profile).observeChanges {
                liveData.value = it
            }
        }
    }

    fun loadFavouriteLocations(): LiveData<Resource<List<SavedLocation>>>? {
        // Created once so repeated calls return the same LiveData, though each call subscribes
        // again.
        if (favouriteLocationsResult == null) {
            favouriteLocationsResult = MutableLiveData<Resource<MutableList<SavedLocation>>>()
        }

        getProfile().observeChanges { profileResource ->
            Resource<MutableList<SavedLocation>>().apply {
                // A null list keeps the previous contents, which start empty.
                if (profileResource.getData().favouriteLocations != null) {
                    favouriteLocations = profileResource.getData().favouriteLocations
                }
                setData(favouriteLocations)
            }.let {
                favouriteLocationsResult?.value = it
            }
        }

        return favouriteLocationsResult as LiveData<Resource<List<SavedLocation>>>?
    }
}
