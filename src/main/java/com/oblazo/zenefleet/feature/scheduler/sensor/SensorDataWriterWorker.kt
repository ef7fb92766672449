/*
 * Runs SensorDataWriter as a WorkManager job for the session named in the work input, backed by
 * the Room database through the private RoomSensorDataSource. The worker acts as its own listener,
 * so writing progress reaches WorkManager as a percentage. The WriteResult is turned into a
 * WorkManager Result. FAILURE_RESET also cleans up and, while retries remain, queues a new write
 * and upload chain with a higher retry count.
 */
package com.oblazo.zenefleet.feature.scheduler.sensor

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.oblazo.zenefleet.db.AppDatabase
import com.oblazo.zenefleet.db.entity.DrivingSensorDataEntity
import com.oblazo.zenefleet.db.entity.DrivingSensorSessionEntity
import com.oblazo.zenefleet.feature.scheduler.sensor.SensorDataWriter.SensorDataWriterListener
import com.oblazo.zenefleet.feature.scheduler.sensor.SensorDataWriter.WriteResult
import app.injection.sensor.SensorDataSource
import app.util.AppLog
import java.io.File

class SensorDataWriterWorker(
    context: Context,
    workerParameters: WorkerParameters
) : Worker(context, workerParameters), SensorDataWriterListener {

    /**
     * Read once when the worker is built; a missing id makes doWork fail without touching the
     * database.
     */
    private val sessionId: String? = workerParameters.inputData.getString("SESSION_ID")

    override fun onProgress(
        sensorDataWriter: SensorDataWriter,
        written: Int,
        total: Int
    ) {
        // Multiplies before dividing to keep integer precision: 150 written of 600 gives 25.
        val data = Data.Builder().putInt("progress", 100 * written / total).build()
        setProgressAsync(data)
    }

    /**
     * The run always ends as failure. The session file is deleted so the next write starts a new
     * JSON object, and a requeued session has all its rows marked unwritten so they go in it again.
     */
    private fun handleFailure(dataSource: RoomSensorDataSource, sessionId: String): Result {
        val result = Result.failure()

        // Fail delete temporary files
        val file = dataSource.getSessionFile(sessionId)
        file?.delete()

        // Read retry count
        val retry = getInputData().getInt("RETRY", 0)

        // Log details
        AppLog.logIfInitialized(SensorDataUploadWorker.TAG,"fail: retry" )

        // The retry count starts at 0, so a failure at retry 0 to 3 requeues. A run with retry 3
        // requeues with 4, and that run is not requeued if it fails.
        if (retry <= 3) {
            // Sets the session back to status 1, the only status loadAndWriteSession writes, so
            // that the requeued write runs again.
            val failedEvents = dataSource.database.sessionDao.resetEvents(sessionId)

            // Update session status
            val updatedSessions = dataSource.database.metadataDao.updateStatus(sessionId, 1)

            // Log details
            AppLog.logIfInitialized(SensorDataUploadWorker.TAG,"fail: failure event $failedEvents session $updatedSessions" )

            // Requeue session
            SensorDataScheduler.enqueueSession(sessionId, retry + 1, false)
        }

        // This failure also stops the upload chained to this run. A requeued session gets a new
        // upload in its new chain, and that chain's write waits 30 seconds.
        return result
    }

    override fun doWork(): Result {
        var result: Result? = null
        if (sessionId != null) {
            val context = getApplicationContext()
            val dataSource: RoomSensorDataSource =
                RoomSensorDataSource(context, AppDatabase.getInstance(getApplicationContext()))
            val dataWriter = SensorDataWriter(sessionId, dataSource, this)
            val resultCode = dataWriter.loadAndWriteSession()
            // SUCCESS lets the chained upload start. RETRY makes WorkManager run this write again
            // later while the upload waits. FAILURE fails the chain without resetting anything.
            result = when (resultCode) {
                WriteResult.SUCCESS -> Result.success()
                WriteResult.RETRY -> Result.retry()
                WriteResult.FAILURE_RESET -> handleFailure(dataSource, sessionId)
                else -> Result.failure()
            }
        }
        if (result == null) {
            result = Result.failure()
        }

        return result
    }

    /**
     * Whatever sync status the passed entity has, rows are stored with status 3 and sessions with
     * status 2.
     */
    private class RoomSensorDataSource(
        private val context: Context,
        val database: AppDatabase
    ) :
        SensorDataSource {
        override fun updateData(drivingSensorDataEntity: DrivingSensorDataEntity) {
            database.sessionDao.updateData(drivingSensorDataEntity.copy(syncStatus = 3))
        }

        override fun getSession(sessionId: String): DrivingSensorSessionEntity? {
            return database.metadataDao.getSession(sessionId)
        }

        override fun updateSession(drivingSensorSessionEntity: DrivingSensorSessionEntity) {
            database.metadataDao
                .updateSession(drivingSensorSessionEntity.copy(syncStatus = 2))
        }

        override fun countItems(sessionId: String): Int {
            return database.sessionDao.countItems(sessionId)
        }

        override fun countUnsynced(sessionId: String): Int {
            return database.sessionDao.countUnsynced(sessionId)
        }

        override fun getSessionFile(sessionId: String): File? {
            AppLog.logIfInitialized(TAG,"loadFile: $sessionId")
            return SensorDataScheduler.getSessionFile(context, sessionId)
        }

        override fun getPendingData(sessionId: String): List<DrivingSensorDataEntity>? {
            return database.sessionDao.getPendingData(sessionId)
        }
    }

    companion object {
        val TAG: String = AppLog.tagFor(SensorDataWriterWorker::class.java)
    }
}
