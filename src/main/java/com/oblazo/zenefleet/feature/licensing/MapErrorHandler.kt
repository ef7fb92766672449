/*
 * Reacts to map errors by logging an analytics event and scheduling a database upload. When a
 * network is available, it either schedules a map update at once if the phone is charging or sets
 * a persisted corruption flag. A set flag is handled by a LiveData observer on the driving
 * controller status, which clears the flag and schedules the update once the status reaches IDLE.
 * Because the flag lives in MapDetailsStore, constructing a new handler while it is set re-arms
 * that observer.
 */
package com.oblazo.zenefleet.feature.licensing

import ci.AnalyticsEvents
import android.os.Bundle
import androidx.lifecycle.Observer
import com.oblazo.zenefleet.ZeneFleetApplication
import com.oblazo.zenefleet.driving.analysis.DrivingSession
import com.oblazo.zenefleet.feature.sync.SyncService
import app.power.BatteryInfo
import app.AppSession
import app.util.AppLog
import app.util.ConnectivityObserver

/**
 * Map corruption error handler
 *
 */
internal class MapErrorHandler {

    companion object {
        private val TAG = AppLog.tagFor(MapErrorHandler::class.java)
    }

    /**
     * Re-arms the deferred update for corruption recorded by an earlier handler instance.
     */
    init {
        val context = ZeneFleetApplication.getInstance()
        val store = MapDetailsStore.getInstance(context)
        if (store.isCorruptionDetected()) {
            scheduleObserver()
        }
    }

    private fun reportError(error: Int, number: Long, percent: Long) {
        AppLog.logIfInitialized(TAG, "logError: error $error count $number threshold $percent")
        val params = Bundle()
        params.putInt(AnalyticsEvents.PARAM_ERROR, error)
        params.putLong(AnalyticsEvents.PARAM_COUNT, number)
        params.putLong(AnalyticsEvents.PARAM_THRESHOLD, percent)
        AppSession.getInstance().logEvent(AnalyticsEvents.EVENT_MAP_ERROR, params)
    }

    private fun syncMapsWhenCharging() {
        AppLog.logIfInitialized(TAG, "onPhoneCharging: update map update")
        SyncService.scheduleMapUpdateWithOptions(3, true)
    }

    private fun markCorrupted() {
        val context = ZeneFleetApplication.getInstance()
        val store = MapDetailsStore.getInstance(context)
        store.isCorruptionDetected(true)
        scheduleObserver()
    }

    private fun scheduleObserver() {
        // observeForever must be called on the main thread, so registration is posted there.
        AppSession.runOnMainThread {
            val controller = AppSession.getInstance().getDrivingController()
            val statusLiveData = controller.getStatusLiveData()
            val observer = object : Observer<DrivingSession.Status> {
                override fun onChanged(status: DrivingSession.Status) {
                    AppLog.logIfInitialized(TAG, "onPhoneNotCharging.onChanged: $status")
                    if (DrivingSession.Status.IDLE == status) {
                        AppLog.logIfInitialized(TAG, "onPhoneNotCharging.onChanged: reset maps")
                        MapDetailsStore.getInstance(ZeneFleetApplication.getInstance()).isCorruptionDetected(false)
                        // Update maps
                        SyncService.scheduleMapUpdateWithOptions(3, true)
                        // Removing itself after the first IDLE makes the update run once per
                        // flagged error; other statuses keep the observer waiting.
                        statusLiveData.removeObserver(this)
                    }
                }
            }
            // Not tied to a lifecycle, so it stays registered until IDLE is seen; if the LiveData
            // already holds IDLE it fires immediately.
            statusLiveData.observeForever(observer)
        }
    }

    private fun uploadDatabase() {
        AppLog.logIfInitialized(TAG, "uploadDB:")
        SyncService.scheduleDatabaseUpload(false)
    }

    /**
     * With neither a mobile nor a Wi-Fi connection, only the report and upload happen and the
     * corruption flag is left unchanged.
     */
    fun onMapError(error: Int, number: Long, percent: Long) {
        reportError(error, number, percent)

        // Database should be updated irrespective of connectivity
        uploadDatabase()
        // Mark as corrupted or update map
        if (ConnectivityObserver.isNetworkConnected() || ConnectivityObserver.isWifiConnected()) {
            // Update maps now when charging, otherwise mark corruption
            val info = BatteryInfo.getBatteryInfo()
            AppLog.logIfInitialized(TAG, "onMapError: $info")
            if (info.isUSBCharging() || info.isPowerCharging() || info.isWirelessCharging()) {
                syncMapsWhenCharging()
            } else {
                markCorrupted()
            }
        }
    }
}
