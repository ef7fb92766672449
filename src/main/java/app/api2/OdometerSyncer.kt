/*
 * Keeps local odometer readings in step with the server, using OdometerApi for network calls and
 * the inherited database and storeOdoReadings for persistence. syncOdoReadings first starts a push
 * for each locally pending reading. It then compares the profile's lastOdometerReading with the
 * newest stored reading's timestamp to decide whether to pull the full remote list. Pulled
 * readings become entities sorted by value before they are stored. A pushed reading is stored
 * again from the server's reply, but only when that reply carries a key.
 */
package app.api2

import app.AppSession
import app.livedata.OneShotObservers
import app.odometer.OdometerReadingRepository
import app.repository.OdometerApi
import app.util.AppLog
import app.util.ConnectivityObserver
import com.oblazo.zenefleet.controller.AccountController
import com.oblazo.zenefleet.db.entity.OdometerReadingEntity
import com.oblazo.zenefleet.model.OdometerReadingsResultResponse

class OdometerSyncer(authManager: AccountController) :
    OdometerReadingRepository(authManager) {

    private val tag : String = AppLog.tagFor(OdometerSyncer::class.java)

    private val apiClient: ApiClient = ApiClient.getInstance()

    private var syncClient: OdometerApi = OdometerApi(apiClient)


    /**
     * Invoke with a boolean to know if we need to go and sync otherwise we can just bail.
     */
    private fun syncOdometerReadings(onDecision: (Boolean) -> Unit) {

        // Returns without calling onDecision, so a caller waiting on the decision gets no callback
        // at all.
        if (AppSession.getInstance().getUserRepository().userProperties == null) {
            AppLog.logIfInitialized(tag, "syncOdoReadings - Can't check no user properties!!")
            return
        }

        val lastOdo =
            AppSession.getInstance().getUserRepository().userProperties?.lastOdometerReading

        if (lastOdo == null) {
            AppLog.logIfInitialized(tag, "syncOdoReadings - No lastOdometerReading on profile")
            onDecision(false)
            return
        }

        // If no reading is stored locally, odo is null and onDecision is never called.
        OneShotObservers.observe(database.getOdometerReadingDao().lastOdometerReadingByTimestamp) { odo ->

            if (odo != null) {

                // The profile is newer than local data only when its value is strictly greater.
                // For example, a profile value of 1000 against a local timestamp of 900 forces a
                // reload, while 900 against 900 does not.
                if (lastOdo > odo.timestamp) {

                    AppLog.logIfInitialized(tag, "syncOdoReadings - Timestamp mismatch")

                    onDecision(true)

                } else {

                    AppLog.logIfInitialized(tag, "syncOdoReadings - No server refresh required")

                    onDecision(false)
                }
            }
        }
    }

    override fun loadRemoteOdoReadings(callback: (() -> Unit)?) {

        AppLog.logIfInitialized(tag, "loadRemoteOdoReadings")

        syncClient.getOdos(authManager)
        { result: OdometerReadingsResultResponse ->

                val odoEntities = ArrayList<OdometerReadingEntity>()

                val readings = result.result

                AppLog.logIfInitialized(tag, "loadRemoteOdoReadings - Got ${readings?.size ?: 0} readings")

                result.result?.forEach { reading ->

                    val entity = reading.toEntity()

                    odoEntities.add(entity)
                }

                // Sorting ascending by value means readings are stored lowest value first,
                // whatever order the server returned them in.
                if (odoEntities.size > 1) {
                    //Sort ascending by value
                    odoEntities.sortWith(Comparator { f1, f2 -> compareValues(f1.value, f2.value) })
                }

                // An empty or null result stores nothing but still invokes the callback.
                if (odoEntities.size > 0)
                    storeOdoReadings(odoEntities, callback)
                else {
                    callback?.invoke()
                }
        }
    }

    override fun pushOdoReading(odo: OdometerReadingEntity, resync: Boolean, callback: (() -> Unit)?) {

        AppLog.logIfInitialized(tag, "pushOdoReading")

        syncClient.pushOdo(authManager, odo)
        { result ->

            if (result != null) {

                val entity = result.toEntity()

                // A reply whose key is empty is not stored locally.
                if (entity.key != "") {

                    AppLog.logIfInitialized(tag, "pushOdoReading: Storing key: ${entity.key} value: ${entity.value}")

                    storeOdoReadings(arrayListOf(entity)) {

                        // After a successful store, this checks once more for readings still
                        // pending and starts another sync if any remain. The callback below fires
                        // without waiting for that sync.
                        if (resync) {

                            OneShotObservers.observe(database.getOdometerReadingDao().odoReadingsRequiringSync) { pending ->

                                AppLog.logIfInitialized(tag, "pushOdoReading: We have ${pending.size} to sync")

                                if (pending.size > 0) {
                                    syncOdoReadings()
                                }
                            }
                        }
                        callback?.invoke()
                    }

                } else {

                    AppLog.logVerbose(tag, "pushOdoReading : not storing as remote has no key!")

                    callback?.invoke()
                }

            } else {
                callback?.invoke()
            }
        }
    }

    override fun syncOdoReadings(callback: (() -> Unit)?) {

        // When offline, no push or pull happens and the callback runs immediately.
        if (!ConnectivityObserver.isNetworkConnected()) {

            AppLog.logIfInitialized(tag, "syncOdoReadings - No data returning early")

            callback?.invoke()

            return
        }

        OneShotObservers.observe(database.getOdometerReadingDao().odoReadingsRequiringSync) { list ->

            AppLog.logIfInitialized(tag, "syncOdoReadings - We have ${list.size} to sync")

            //push all changed to server
            if (list.size > 0) {
                for (odo in list) {
                    // resync is false so that each push does not start another sync of its own.
                    // The pushes are not awaited: the decision step below starts while they may
                    // still be running.
                    pushOdoReading(odo, false)
                }
            }

            // The callback runs after a remote reload only when the profile is ahead of local
            // data. Otherwise it runs straight away, unless no decision is made at all.
            syncOdometerReadings { sync ->

                if (sync) {
                    //With refresh server
                    loadRemoteOdoReadings {
                        callback?.invoke()
                    }
                } else {
                    callback?.invoke()
                }
            }
        }

    }
}
