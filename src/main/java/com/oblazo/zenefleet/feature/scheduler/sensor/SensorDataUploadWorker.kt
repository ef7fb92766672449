/*
 * Uploads one recorded sensor session, named by the SESSION_ID input, as a gzip file and then
 * updates its database record. doWork() first runs prepareFile(), which stores the session file in
 * the shared file field. upload(), the progress listener and onUploadComplete() all read that
 * field later, so prepareFile() must come first. While it fetches a token, posts the file and
 * reports percentage progress, the work runs in the foreground with a driving-analysis
 * notification. After a success the record's status is set and the local file is deleted; when no
 * token is found, the session is re-enqueued with a higher retry count.
 */
package com.oblazo.zenefleet.feature.scheduler.sensor

import android.content.Context
import androidx.collection.ArrayMap
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.auth.TokenLoader
import upload.HttpUploader
import app.notifications2.DrivingNotificationHelper
import app.util.AppLog
import app.util.FileUtils
import app.util.Resource
import com.oblazo.zenefleet.ZeneFleetApplication
import com.oblazo.zenefleet.controller.AccountController
import com.oblazo.zenefleet.db.AppDatabase
import com.oblazo.zenefleet.utils.network.NetworkUtils
import com.oblazo.zenefleet.utils.network.ProgressListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Locale
import javax.inject.Inject

class SensorDataUploadWorker(context: Context, workerParameters: WorkerParameters) : CoroutineWorker(context, workerParameters) {
    companion object {
        val TAG = AppLog.tagFor(SensorDataUploadWorker::class.java)
    }

    @Inject
    lateinit var authManager: AccountController

    private var file: File? = null

    private val sessionId = workerParameters.inputData.getString("SESSION_ID")

    init {
        ZeneFleetApplication.getInstance().getAppComponent().inject(this)
    }

    private fun prepareFile(): Boolean {
        // sessionId is non-null here because doWork() checks it before calling this method.
        val file = SensorDataScheduler.getSessionFile(applicationContext, sessionId!!)
        this.file = file
        // Returns false for a missing or empty file, which makes doWork() fail without touching
        // the database.
        return file != null && file.exists() && !FileUtils.isEmptyOrMissing(file)
    }

    private suspend fun upload(): ListenableWorker.Result {
        AppLog.logDebug(TAG, "upload")
        val token = TokenLoader.fetchToken(authManager)
        // With no token the result is failure, which is the only case that re-enqueues the session
        // in onUploadComplete(); a failed HTTP push returns retry instead and changes nothing
        // there.
        val result = if (token != null) {
            AppLog.logDebug(TAG, "upload: token found")
            val fileObject = this@SensorDataUploadWorker.file!!
            val filename = fileObject.name
            // do http upload
            val url = String.format(Locale.ENGLISH, SensorDataScheduler.url, sessionId)
            val headers = ArrayMap<String, String>()
            headers["Authorization"] = token.token
            headers["Content-Type"] = NetworkUtils.GZIP_MEDIA_TYPE.toString()
            val uploader = HttpUploader()
            val resource = uploader.upload(url, fileObject, NetworkUtils.GZIP_MEDIA_TYPE, headers, createProgressListener())
            if (Resource.isOk(resource)) {
                AppLog.logDebug(TAG, "upload: pushed $filename ${resource.data}")
                ListenableWorker.Result.success()
            } else {
                AppLog.logDebug(TAG, "upload: failed to push $filename ${resource.data}")
                ListenableWorker.Result.retry()
            }
        } else {
            ListenableWorker.Result.failure()
        }
        onUploadComplete(result)

        // return final operation result
        return result
    }

    private fun createForegroundInfo(): ForegroundInfo {
        // Uses a fixed notification id, so repeated runs replace the same notification rather than
        // stacking new ones.
        return ForegroundInfo(109, DrivingNotificationHelper.buildDrivingAnalysisNotificationNoIntent(applicationContext))
    }

    private fun createProgressListener(): ProgressListener {
        return ProgressListener { transferred ->
            val progress = (100 * transferred / file!!.length()).toInt()
            AppLog.logIfInitialized(TAG, "monitor: uploaded $transferred bytes ($progress %)")

            val data = Data.Builder()
                    .putInt("progress", progress)
                    .build()

            setProgressAsync(data)
        }
    }

    private suspend fun onUploadComplete(result: ListenableWorker.Result) = withContext(Dispatchers.IO) {
        val database = AppDatabase.getInstance(applicationContext)
        if (result is ListenableWorker.Result.Success) {
            // the session is successfully pushed
            database.metadataDao.updateStatus(sessionId!!, 3)

            SensorDataScheduler.scheduleDeletion()
            // delete the file now
            this@SensorDataUploadWorker.file?.delete()
            AppLog.logIfInitialized(TAG, "onUploadComplete: success")
        } else if (result is ListenableWorker.Result.Failure) {
            // increase retry by 1
            val retry = inputData.getInt("RETRY", 0)
            // RETRY values 0 through 3 re-enqueue with the count plus one, so a session is
            // re-enqueued at most four times; at 4 it stops.
            if (retry <= 3) {
                val events = database.sessionDao.countEvents(sessionId!!)
                val total = database.metadataDao.updateStatus(sessionId, 1)
                AppLog.logIfInitialized(TAG, "onUploadComplete: failure event $events session $total")
                SensorDataScheduler.enqueueSession(sessionId, retry + 1)
            }
        }
    }

    /**
     * A null session id or an unusable file fails at once, and onUploadComplete() is not reached
     * in that case.
     */
    override suspend fun doWork(): ListenableWorker.Result = if (sessionId != null && prepareFile()) {
        setForeground(createForegroundInfo())
        // do upload operation
        withContext(Dispatchers.IO) { upload() }
    } else {
        ListenableWorker.Result.failure()
    }
}
