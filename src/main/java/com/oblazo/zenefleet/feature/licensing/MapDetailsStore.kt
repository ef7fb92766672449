/*
 * Persists the installed map's country code and version, plus a corruption flag, in one private
 * SharedPreferences file behind a single lazily created instance. Callers compare the stored pair
 * with isMapUpToDate, overwrite it through the save methods, and read or set the flag through the
 * two isCorruptionDetected overloads.
 */
package com.oblazo.zenefleet.feature.licensing

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import app.util.AppLog

/**
 * Shared preference based map details store
 *
 */
internal class MapDetailsStore private constructor(context: Context) {
    companion object {
        private var instance: MapDetailsStore? = null
        private val TAG = AppLog.tagFor(MapDetailsStore::class.java)

        /**
         * Synchronized so concurrent first calls create only one instance; later calls ignore
         * their context argument.
         */
        @Synchronized
        fun getInstance(context: Context): MapDetailsStore {
            if (instance == null) {
                instance = MapDetailsStore(context)
            }
            return instance!!
        }
    }

    private val prefs: SharedPreferences = context.getSharedPreferences(
        "maps_installation_details",
        Context.MODE_PRIVATE,
    )

    fun isCorruptionDetected(): Boolean {
        return prefs.getBoolean("maps_corruption_detected", false)
    }

    fun isMapUpToDate(cc: String?, version: String?): Boolean {
        val countryCode = prefs.getString("country_code", "")
        val mapVersion = prefs.getString("maps_version", "")
        // Both values must match; missing keys read back as an empty string, so a null cc or
        // version is never up to date.
        val result = TextUtils.equals(cc, countryCode) && TextUtils.equals(version, mapVersion)
        AppLog.logIfInitialized(TAG, "isMapUpToDate: $cc $version upToDate $result")
        return result
    }

    fun saveMapDetails(cc: String?, version: String?) {
        saveMapDetailsUnlessExisting(cc, version)
    }

    fun saveMapDetailsUnlessExisting(cc: String?, version: String?, ignore: Boolean = false) {
        AppLog.logIfInitialized(TAG, "saveMapDetails: $cc $version ignore $ignore")

        // With ignore set, any stored key, even the corruption flag alone, counts as existing and
        // skips the write.
        if (ignore && prefs.all.isNotEmpty()) {
            AppLog.logIfInitialized(TAG, "saveMapDetails: ignore")
            return
        }

        prefs.edit()
            .putString("country_code", cc)
            .putString("maps_version", version)
            .apply()
    }

    fun isCorruptionDetected(detected: Boolean) {
        prefs.edit()
            .putBoolean("maps_corruption_detected", detected)
            .apply()
    }
}
