/*
 * Runs a driving-data sync as a WorkManager background job and schedules that job. enqueue first
 * asks WorkManager whether any work tagged TAG is RUNNING and, if so, only logs and returns.
 * Otherwise it queues a one-time request that needs a connected network. When WorkManager runs the
 * job, doWork hands the sync to DrivingSyncHandler and writes the outcome to both AppLog and
 * DrivingDetectionLogger.
 */
package com.oblazo.zenefleet.feature.sync.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.util.AppLog
import com.oblazo.zenefleet.ZeneFleetApplication
import com.oblazo.zenefleet.driving.detection.DrivingDetectionLogger
import com.oblazo.zenefleet.feature.sync.DrivingSyncHandler
import java.util.concurrent.TimeUnit

class DrivingSyncWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    /**
     * A new DrivingSyncHandler is created on every run. Any Exception from startSyncFromWorker is
     * caught and logged, so it never reaches WorkManager.
     */
    override fun doWork(): Result {
        val logger = DrivingDetectionLogger.getInstance(ZeneFleetApplication.getInstance())
        AppLog.logIfInitialized(TAG, "Running sync (as worker)")
        logger.logSyncStatus("WORKER_SYNC_STARTED")

        val syncHelper = DrivingSyncHandler()
        try {
            val result = syncHelper.startSyncFromWorker()
            AppLog.logIfInitialized(TAG, "Sync (as worker) finished was success ? $result")
            logger.logSyncStatus("WORKER_SYNC_SUCCEEDED ? -  $result")
        } catch (e: Exception) {
            AppLog.logIfInitialized(TAG, "Failed with exception ${e.localizedMessage}")
            logger.logSyncStatus("WORKER_SYNC_FAILED:  ${e.localizedMessage}")
        }

        // The worker always reports success, even when the sync failed
        return Result.success()
    }

    companion object {
        private const val SERVER_REQUESTED_SYNC_PARAM = "SERVER_REQUESTED_SYNC_PARAM"
        @JvmStatic
        val TAG: String = AppLog.tagFor(DrivingSyncWorker::class.java)

        /**
         * get() blocks the calling thread until WorkManager returns the work list. Only the
         * RUNNING state counts, so a request still ENQUEUED, for example while waiting for a
         * network, does not stop enqueue from adding another.
         */
        fun isSyncRunning(tag: String, context: Context): Boolean {
            // Handle the case where work has already been running

            val infos: List<WorkInfo> = WorkManager
                .getInstance(context)
                .getWorkInfosByTag(TAG).get()

            return infos.any { it.state == WorkInfo.State.RUNNING }
        }


        fun enqueue(context: Context) {
            if (DrivingSyncWorker.isSyncRunning(TAG, context)) {
                AppLog.logIfInitialized(TAG, "Already running a sync")
                DrivingDetectionLogger.getInstance(context).logSyncStatus("SYNC_IMMEDIATE_RUNNING")
                return
            }

            AppLog.logIfInitialized(TAG, "Starting Sync syncImmediate")
            DrivingDetectionLogger.getInstance(context).logSyncStatus("SYNC_IMMEDIATE_STARTED")

            val constraints = Constraints
                .Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // The TAG tag is what lets isSyncRunning find this request. The network constraint
            // defers the run until a connection is available.
            val syncForegroundWorkRequest: OneTimeWorkRequest =
                OneTimeWorkRequest
                    .Builder(DrivingSyncWorker::class.java)
                    .setConstraints(constraints)
                    .setInitialDelay(5, TimeUnit.MILLISECONDS)
                    .addTag(TAG)
                    .build()

            WorkManager
                .getInstance(context)
                .enqueue(syncForegroundWorkRequest)
        }

    }

}
