/*
 * Keeps odometer readings in the local Room database and exposes them through cached LiveData,
 * while subclasses supply the server side: sync, push and remote loading. Each read runs a
 * one-shot observer on a DAO query and posts the result into a MutableLiveData that is created
 * once and reused. storeOdoReadings merges incoming readings with the table by value: a local
 * reading with a blank key takes the incoming key, and only readings with unmatched values are
 * inserted. After each insert the list is reloaded and the callback runs on the main thread. The
 * first getOdoReadings call also watches the signed-in user and clears all local data when no user
 * remains.
 */
package app.odometer

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.AppSession
import app.livedata.OneShotObservers
import app.util.AppLog
import com.oblazo.zenefleet.ZeneFleetApplication
import com.oblazo.zenefleet.controller.AccountController
import com.oblazo.zenefleet.db.AppDatabase
import com.oblazo.zenefleet.db.entity.OdometerReadingEntity
import com.oblazo.zenefleet.model.UserProperties

abstract class OdometerReadingRepository(authManager: AccountController) {
    var authManager: AccountController = authManager
        private set
    /**
     * Created on the first getOdoReadings call; until then the postValue calls on it, including
     * the one in updateOdoReading, do nothing.
     */
    private var readingsLiveData: MutableLiveData<MutableList<OdometerReadingEntity>>? = null
    private var lastReadingLiveData: MutableLiveData<OdometerReadingEntity>? = null
    private val tag: String
    protected var database: AppDatabase
        private set
    private var readings: List<OdometerReadingEntity>? = null

    init {
        tag = AppLog.tagFor(OdometerReadingRepository::class.java)
        database =
            AppDatabase.getInstance(ZeneFleetApplication.getInstance())
    }

    /**
     * Each call starts a new query for the highest-value reading and posts the result into the
     * same LiveData, so repeated calls refresh existing observers instead of creating new streams.
     */
    fun observeLastReading(): LiveData<OdometerReadingEntity>? {
        if (lastReadingLiveData == null) {
            lastReadingLiveData = MutableLiveData()
        }
        OneShotObservers.observe(database.getOdometerReadingDao().getLastOdometerReadingByValue()) {
            lastReadingLiveData?.postValue(it)
        }
        return lastReadingLiveData
    }

    fun getOdoReadings(loadRemoteOdos: Boolean = false): LiveData<MutableList<OdometerReadingEntity>>? {
        AppLog.logIfInitialized(tag, "getOdoReadings")
        // Only the first call registers the user observer, and it is never removed, so later calls
        // do not stack duplicate observers.
        if (readingsLiveData == null) {
            readingsLiveData = MutableLiveData()
            authManager.observeUser().observeForever { user ->
                if (user ==  null || !user.hasUser()) {
                    removeOdoReadings()
                }
            }
        }
        // Local data source
        OneShotObservers.observe(database.getOdometerReadingDao().getOdometerReadings()) {
            readings = it
            // An empty local table only triggers a remote load when asked to; the empty list is
            // still posted below.
            if (it.isEmpty() && loadRemoteOdos) {
                loadRemoteOdoReadings()
            }
            // Sorts in place in ascending order of value, so readings 300, 120, 450 are posted as
            // 120, 300, 450.
            if (it.size > 1) {
                it.sortWith { odo1, odo2 ->
                    compareValues(odo1.value, odo2.value)
                }
            }
            readingsLiveData?.postValue(it)
        }
        return readingsLiveData
    }

    fun preloadOdoReadings(userProperties: UserProperties) {
        AppLog.logIfInitialized(tag, "preloadOdoReadings")
        // A preload happens only when the device has no reading and the user properties report one
        // on the server. getOdoReadings(true) then reaches the remote load through its empty-list
        // branch.
        OneShotObservers.observe(database.getOdometerReadingDao().getLastOdometerReadingByValue()) { odo ->
            if (odo == null) {
                AppLog.logIfInitialized(tag, "preloadOdoReadings - has no odos on device")
                // We have no odo on device, check if we have one on server
                if (userProperties.lastOdometerReading != null) {
                    AppLog.logIfInitialized(
                        tag,
                        "preloadOdoReadings - has odos on server, preloading"
                    )
                    getOdoReadings(true)
                } else {
                    AppLog.logIfInitialized(
                        tag,
                        "preloadOdoReadings - has no odos on server (skipping preload)"
                    )
                }
            } else {
                AppLog.logIfInitialized(tag, "preloadOdoReadings - has odos on device (skipping preload)")
            }
        }
    }

    fun removeOdoReadings() {
        AppLog.logIfInitialized(tag, "removeOdoReadings")
        // The local clearing is passed as the callback, so preferences and rows are wiped only
        // when the subclass's syncOdoReadings invokes it.
        syncOdoReadings {
            // Remove setting storage
            val fname = "odometer_file"
            val sharedPreferences: SharedPreferences =
                ZeneFleetApplication.getInstance().getSharedPreferences(fname, Context.MODE_PRIVATE)
            sharedPreferences.edit().clear().apply()

            // Remove database storage
            AppSession.runInBackground {
                database.getOdometerReadingDao().deleteAll()
            }
        }
    }

    fun storeOdoReadings(
        odometerReadingEntities: ArrayList<OdometerReadingEntity>?,
        callback: (() -> Unit)?
    ) {
        AppLog.logIfInitialized(
            tag,
            "Storing " + (odometerReadingEntities?.size
                ?: 0) + " in DB"
        )
        // An empty list completes at once without touching the database. A null list is not
        // stopped here.
        if (odometerReadingEntities != null && odometerReadingEntities.size == 0) {
            callback?.invoke()
            return
        }

        // Remove remote odometers that are already saved locally
        val odometerReadings = getOdoReadings(false)
        if (odometerReadings != null) {
            // Matched against the table as it is now: the LiveData above may still hold the list
            // from before the last insert until Room's new query is posted.
            OneShotObservers.observe(database.getOdometerReadingDao().getOdometerReadings()) { localOdoReadings ->
                val updatedOdoReadings = odometerReadingEntities?.let { list ->
                    val remoteOnlyOdoReadings = ArrayList<OdometerReadingEntity>()
                    // Each incoming reading is compared by value against every local row. Example:
                    // local rows are 100 with a blank key and 200 with key "a"; incoming readings
                    // are 100 with key "k" and 300. The 100 row takes key "k", and only 300 is
                    // kept for insertion.
                    for (remoteOdo in list) {
                        var remoteOdoFoundLocally = false
                        for (localOdo in localOdoReadings) {
                            if (localOdo.value == remoteOdo.value) {
                                // The key is copied only from a non-blank incoming key onto a
                                // blank local one. Because the loop does not break, several local
                                // rows with the same value each queue their own update.
                                if (localOdo.key == "" && remoteOdo.key != "") {
                                    // Note: Does NOT break the loop
                                    AppLog.logIfInitialized(
                                        tag,
                                        "Updating key: " + remoteOdo.key + " for value: " + remoteOdo.value
                                    )
                                    updateOdoReading(
                                        remoteOdo.key,
                                        remoteOdo.value,
                                        remoteOdo.timestamp
                                    )
                                }
                                remoteOdoFoundLocally = true
                            }
                        }
                        if (!remoteOdoFoundLocally) {
                            remoteOnlyOdoReadings.add(remoteOdo)
                        }
                    }
                    remoteOnlyOdoReadings
                }
                // When every remote reading already exists locally, nothing is inserted, but the
                // callback still runs, once the key updates queued above are written.
                if (updatedOdoReadings?.isEmpty() == true) {
                    AppSession.runInBackground { AppSession.runOnMainThread { callback?.invoke() } }
                    return@observe
                }
                AppSession.runInBackground {
                    // Matched again here, where the inserts run one at a time: another store may
                    // have inserted the same values since the query above.
                    database.query("SELECT value FROM odometer_readings", null).use { rows ->
                        while (rows.moveToNext()) {
                            // Drops any pending reading whose value is already stored, so a value
                            // inserted by a parallel store is not inserted twice.
                            val stored = rows.getInt(0)
                            updatedOdoReadings?.removeAll { it.value == stored }
                        }
                    }
                    database.getOdometerReadingDao().insertOdometerReadings(updatedOdoReadings)
                    AppSession.runOnMainThread {
                        // Reloading posts the new sorted list before the callback runs, so callers
                        // see the inserted readings.
                        getOdoReadings(false)
                        callback?.invoke()
                    }
                }
            }
        }
    }

    fun saveOdoReading(odometerReadingEntity: OdometerReadingEntity, callback: (() -> Unit)?) {
        // The push starts only after the local store has finished, and it asks for the user
        // properties to be updated.
        storeOdoReadings(arrayListOf(odometerReadingEntity)) {
            pushOdoReading(
                odometerReadingEntity,
                true,
                callback
            )
        }
    }

    /**
     * Updates the provided odometer reading in the database without synchronizing with server and
     * triggers a reloading of the local data.
     */
    private fun updateOdoReading(key: String, value: Int, timestamp: Long, callback: (() -> Unit)? = null) {
        AppSession.runInBackground {
            database.getOdometerReadingDao().updateOdometerReading(key, value, timestamp)
            // Refresh listeners
            AppSession.runOnMainThread {
                // Posts the re-queried list without the sort that getOdoReadings applies, then
                // runs the callback.
                OneShotObservers.observe(database.getOdometerReadingDao().getOdometerReadings()) {
                    readingsLiveData?.postValue(it)
                    callback?.invoke()
                }
            }
        }
    }

    /**
     * Implementations must invoke the callback, or removeOdoReadings never clears local data.
     */
    abstract fun syncOdoReadings(callback: (() -> Unit)? = null)
    protected abstract fun pushOdoReading(
        odometerReadingEntity: OdometerReadingEntity,
        updateUserProperties: Boolean = false,
        callback: (() -> Unit)? = null
    )

    /**
     * Called from getOdoReadings when the local table is empty and a remote load was requested.
     */
    protected abstract fun loadRemoteOdoReadings(callback: (() -> Unit)? = null)
}
