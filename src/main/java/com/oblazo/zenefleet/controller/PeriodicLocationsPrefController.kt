/*
 * Keeps a capped, distance-filtered trail of device locations as one JSON array in private
 * SharedPreferences. recordPeriodicLocation filters a fix, reads the saved list back through
 * getPeriodicLocations, appends to it and rewrites the whole array, while clearPeriodicLocations
 * removes the key so the next record starts a new list.
 */
package com.oblazo.zenefleet.controller

import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import com.google.gson.reflect.TypeToken
import com.oblazo.zenefleet.model.Parameters
import com.google.gson.Gson

class PeriodicLocationsPrefController(private val context: Context) {
    private val preferences: SharedPreferences = context.getSharedPreferences(
        "periodic_locations_file", Context.MODE_PRIVATE
    )

    fun getPeriodicLocations(): ArrayList<PeriodicLocationBuilder>? {
        val savedLocations = preferences.getString("periodic_locations", null)
        if (savedLocations != null) {
            val type = object : TypeToken<List<PeriodicLocationBuilder?>?>() {}.type
            // Returns null only when no list has been saved.
            return Gson().fromJson(savedLocations, type)
        }
        return null
    }

    fun clearPeriodicLocations() {
        val editor = preferences.edit()
        editor.remove("periodic_locations").apply()
    }

    fun recordPeriodicLocation(location: Location, parameters: Parameters) {
        if (!parameters.periodicLocationsOn2) return

        // Accuracy is a radius in meters, so a fix with a larger radius than the threshold is
        // dropped.
        if (location.accuracy > parameters.periodicLocationsAccuracy) return

        val periodicLocation = PeriodicLocationBuilder()

        periodicLocation.latitude = location.latitude
        periodicLocation.longitude = location.longitude
        periodicLocation.accuracy = location.accuracy.toDouble()
        periodicLocation.altitude = location.altitude
        periodicLocation.timestamp = location.time
        periodicLocation.heading = location.bearing.toDouble()
        // Heading and bearing both take the fix's bearing.
        periodicLocation.bearing = location.bearing.toDouble()
        periodicLocation.speed = location.speed.toDouble()

        val pLocations = getPeriodicLocations()
        pLocations?.apply {
            if (isNotEmpty()) {
                val lastLocation = last()
                val lastPoint = Location("lastLocation")
                lastPoint.latitude = lastLocation.latitude
                lastPoint.longitude = lastLocation.longitude

                // Only store the new point once it is far enough from the last stored one
                val distanceToPreviousPoint: Float = location.distanceTo(lastPoint)
                // Compares meters to the last stored point, using only its latitude and longitude.
                // Points at or within the threshold are not written.
                if (distanceToPreviousPoint > parameters.periodicLocationsDistance) {
                    // The oldest entry is removed only when the list already exceeds the count, so
                    // with a count of 10 the list settles at 11 entries.
                    if (size > parameters.periodicLocationsCount) {
                        removeFirst()
                    }
                    add(periodicLocation)

                    val type = object : TypeToken<ArrayList<PeriodicLocationBuilder?>?>() {}.type
                    val editor = preferences.edit()
                    editor.putString("periodic_locations", Gson().toJson(this, type)).apply()
                }
            }
        } ?: run {
            // With no saved list, the fix becomes the first entry without a distance check.
            val type = object : TypeToken<ArrayList<PeriodicLocationBuilder?>?>() {}.type
            val editor = preferences.edit()
            editor.putString(
                "periodic_locations",
                Gson().toJson(listOf(periodicLocation), type)
            ).apply()
        }
    }
}
