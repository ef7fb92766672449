/*
 * Schedules background work for one driving session's sensor data through WorkManager and resolves
 * the local file that data is written to. enqueueSession chains a write job and then an upload
 * job, both tagged SENSOR and both carrying the session id and retry count under the keys
 * SESSION_ID and RETRY, which the write worker reads back. scheduleDeletion queues a separate
 * delete job. getSessionFile maps a session id to a gzip file in the app's external files
 * directory.
 */
package com.oblazo.zenefleet.feature.scheduler.sensor

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.oblazo.zenefleet.ZeneFleetApplication
import app.util.FileUtils
import java.io.File
import java.util.UUID
import java.util.concurrent.TimeUnit

object SensorDataScheduler {

    var url = app.api2.BackendUrl.resolve("https://api.telemetry.example/v1/journey/%s/sensor-logs")

    /**
     * Upload step of the chain: besides the battery check shared with the write step, it also
     * waits for a connected network.
     */
    private fun buildUploadRequest(sessionId: String, retry: Int): OneTimeWorkRequest {
        val constraints: Constraints = Constraints.Builder()
            .setRequiresBatteryNotLow(true)
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val builder: OneTimeWorkRequest.Builder =
            OneTimeWorkRequest.Builder(SensorDataUploadWorker::class.java).setConstraints(constraints)

        val inputData = Data.Builder()
            .putString("SESSION_ID", sessionId)
            .putInt("RETRY", retry)
            .build()

        return builder.setInputData(inputData)
                .addTag("SENSOR")
                .build()
    }

    /**
     * Write step of the chain; it has no network constraint and starts 30 seconds after enqueueing
     * unless immediate is true.
     */
    private fun buildWriteRequest(
        sessionId: String,
        retry: Int,
        immediate: Boolean
    ): OneTimeWorkRequest {
        val constraints: Constraints = Constraints.Builder()
            .setRequiresBatteryNotLow(true)
            .build()

        val builder = OneTimeWorkRequest.Builder(SensorDataWriterWorker::class.java).setConstraints(constraints)

        val inputData = Data.Builder()
            .putString("SESSION_ID", sessionId)
            .putInt("RETRY", retry)
            .build()

        builder.setInputData(inputData)
            .addTag("SENSOR")

        if (!immediate) {
            builder.setInitialDelay(30, TimeUnit.SECONDS)
        }

        return builder.build()
    }

    /**
     * The upload starts only after the write job finishes successfully, because WorkManager runs a
     * chained request only after its prerequisite succeeds. The returned pair holds the write id
     * first and the upload id second.
     */
    fun enqueueSession(
        sessionId: String,
        retry: Int = 0,
        immediate: Boolean = false
    ): androidx.core.util.Pair<UUID, UUID> {

        val writeRequest: OneTimeWorkRequest = buildWriteRequest(sessionId, retry, immediate)
        val uploadRequest: OneTimeWorkRequest = buildUploadRequest(sessionId, retry)

        WorkManager.getInstance(ZeneFleetApplication.getInstance())
            .beginWith(writeRequest)
            .then(uploadRequest)
            .enqueue()

        return androidx.core.util.Pair(writeRequest.id, uploadRequest.id)
    }

    /**
     * Each call enqueues another non-unique delete job with no constraints that runs 12 hours
     * later.
     */
    fun scheduleDeletion() {
        val deleteSensorRequest: OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(SensorDataDeleteWorker::class.java).setInitialDelay(12, TimeUnit.HOURS)
                .addTag("SENSOR")
                .build()

        WorkManager.getInstance(ZeneFleetApplication.getInstance()).enqueue(deleteSensorRequest)
    }

    private fun getSessionDirectory(context: Context): File? {
        val dataDirectory = File(context.getExternalFilesDir(null), "driving_sensor_data")
        if (!FileUtils.createFolderIfMissing(dataDirectory)) {
            return null
        }
        return dataDirectory
    }

    /**
     * Gives the same path for a session id on every call: for example, id abc gives
     * driving_sensor_data/abc.gz. It returns null when the directory cannot be created.
     */
    fun getSessionFile(context: Context, sessionId: String): File? {
        val sessionDirectory = getSessionDirectory(context)
        if (sessionDirectory != null) {
            return File(sessionDirectory, "$sessionId.gz")
        }
        return null
    }
}
