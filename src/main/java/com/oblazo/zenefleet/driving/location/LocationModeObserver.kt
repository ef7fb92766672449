/*
 * Watches the system location mode setting and, on each change it is notified of, logs the new
 * mode and passes the check to SettingsReceiver.checkLocationSettings. Callbacks arrive only
 * between register and unregister, and both act on this same instance.
 */
package com.oblazo.zenefleet.driving.location

import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.provider.Settings
import app.receiver.SettingsReceiver
import app.util.AppLog

/**
 * Location mode observer
 *
 * @param handler handler to use
 */
class LocationModeObserver(
    handler: Handler,
    private val context: Context,
) : ContentObserver(handler) {

    companion object {
        private val TAG = AppLog.tagFor(LocationModeObserver::class.java)
    }

    /** Register observer */
    fun register() {
        AppLog.logIfInitialized(TAG, "Register")
        // Passing false watches only the exact location mode URI, not URIs beneath it.
        context.contentResolver.registerContentObserver(
            Settings.Secure.getUriFor(Settings.Secure.LOCATION_MODE),
            false,
            this,
        )
    }

    /** Unregister observer */
    fun unregister() {
        AppLog.logIfInitialized(TAG, "Unregister")
        context.contentResolver.unregisterContentObserver(this)
    }

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)

        // Falls back to LOCATION_MODE_OFF when the setting is not set; the value is only logged
        // here.
        val mode = Settings.Secure.getInt(
            context.contentResolver,
            Settings.Secure.LOCATION_MODE,
            Settings.Secure.LOCATION_MODE_OFF,
        )

        AppLog.logIfInitialized(TAG, "Location mode changed: $mode")

        SettingsReceiver.checkLocationSettings(context)
    }
}
