/*
 * Restores the app session in the background. schedule() enqueues a one-time request that runs
 * this worker 30 seconds later, and startWork() then checks whether a session is already up. If
 * authentication and user properties are both present, the work succeeds. Otherwise it initializes
 * the session and schedules notification sync, a last-alive ping and drive detection. It then asks
 * WorkManager to retry, so a later run can confirm the session and finish.
 */
package com.oblazo.zenefleet.feature.scheduler.apprestart

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.AppSession
import app.util.AppLog
import com.google.common.util.concurrent.ListenableFuture
import com.oblazo.zenefleet.feature.sync.NotificationSyncJob
import com.oblazo.zenefleet.feature.sync.SyncService
import java.util.concurrent.TimeUnit

class AppRestartWorker(context: Context, workerParameters: WorkerParameters) : ListenableWorker(context, workerParameters) {
    companion object {
        private val TAG = AppLog.tagFor(AppRestartWorker::class.java)

        private val WORK_TAG = "APP_RESTART"

        fun schedule(context: Context) {
            AppLog.logIfInitialized(TAG, "schedule:")

            // This uses a plain enqueue rather than unique work, so each call adds another pending
            // request under the same tag.
            val delayStartRequest = OneTimeWorkRequest.Builder(AppRestartWorker::class.java)
                    .setInitialDelay(30L, TimeUnit.SECONDS)
                    .addTag(WORK_TAG)
                    .build()

            WorkManager.getInstance(context).enqueue(delayStartRequest)
        }

        private fun checkAppStart(completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>): Boolean {
            val sessionManager = AppSession.getInstance()

            if (sessionManager.authentication != null && sessionManager.userProperties != null) {
                AppLog.logIfInitialized(TAG, "checkAppStart: app session already running")

                return completer.set(ListenableWorker.Result.success())
            } else {
                AppLog.logIfInitialized(TAG, "checkAppStart: relaunching app session")
                // initialize the whole app session
                sessionManager.initialize()
                NotificationSyncJob.scheduleInstant()
                SyncService.scheduleLastAlive("app-restart")
                SyncService.scheduleDriveDetection()

                // Retry rather than success, so WorkManager runs this check again after its
                // backoff and succeeds only once both session fields are set.
                return completer.set(ListenableWorker.Result.retry())
            }
        }
    }

    override fun startWork(): ListenableFuture<ListenableWorker.Result> = CallbackToFutureAdapter.getFuture(AppRestartWorker.Companion::checkAppStart)
}
