/*
 * A synchronous worker that deletes old sessions through the metadata DAO and logs how many rows
 * were removed.
 */
package com.oblazo.zenefleet.feature.scheduler.sensor

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.util.AppLog
import com.oblazo.zenefleet.db.AppDatabase

class SensorDataDeleteWorker(context: Context, workerParameters: WorkerParameters) : Worker(context, workerParameters) {
    companion object {
        private val TAG = AppLog.tagFor(SensorDataDeleteWorker::class.java)
    }

    override fun doWork(): ListenableWorker.Result {
        val rows = AppDatabase.getInstance(applicationContext).metadataDao.deleteOldSessions()
        AppLog.logIfInitialized(TAG, "doWork deleted $rows session(s)")
        // Succeeds whatever the count, including zero, so this work is never retried.
        return ListenableWorker.Result.success()
    }
}
