/*
 * Throttles and starts the odometer sync worker, a tagged one-time WorkManager job. startSyncIfDue
 * stores the time of each attempt in shared preferences and returns early when the previous
 * attempt was less than two hours ago. Otherwise it checks the tagged work through
 * OdoCheckCallback on API 28 and above, or enqueues directly on older versions. OdoCheckCallback
 * leaves a running worker alone and replaces anything else. stopOdoSyncWorker cancels and prunes
 * the tagged work, and OdoCancelCallback may re-enter startSyncIfDue once that succeeds.
 */
package com.oblazo.zenefleet.worker

import android.content.Context
import android.os.Build
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Operation
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.oblazo.zenefleet.ZeneFleetApplication
import app.util.AppLog

class OdoSyncScheduler {
    companion object {
        val TAG: String = AppLog.tagFor(OdoSyncScheduler::class.java)

        fun startSyncIfDue(context: Context) {

            val app = ZeneFleetApplication.getInstance()
            val prefs = app.getSharedPreferences("odometer_file", Context.MODE_PRIVATE)

            // A stored 0, the default when nothing was saved, means no attempt has been recorded,
            // so the throttle is skipped.
            val lastRun = prefs.getLong("odometer_last_sync_attempt", 0)
            if (lastRun != 0L) {
                // The limit is 7,200,000 ms: a last attempt 3,600,000 ms ago is blocked, while one
                // 7,500,000 ms ago goes on.
                if ((System.currentTimeMillis() - lastRun) < (60 * 60 * 2 * 1000)) {
                    AppLog.logIfInitialized(
                        TAG,
                        "Sync already ran recently, blocking!, " +
                                "Time since last update: ${(System.currentTimeMillis() - lastRun) / 1000} second(s)"
                    )
                    return
                }
            }

            // Remember this attempt; further attempts within two hours are blocked
            prefs.edit()
                .putLong("odometer_last_sync_attempt", System.currentTimeMillis())
                .apply()

            // Context.getMainExecutor, which the callback needs, exists only from API 28, so older
            // versions skip the query and enqueue without checking.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

                val workQuery = WorkManager.getInstance(context)
                    .getWorkInfosByTag(OdoSyncWorker.TAG)
                Futures.addCallback(
                    workQuery,
                    OdoCheckCallback(context),
                    context.mainExecutor
                )
            } else {
                enqueueOdoSyncWorker(context)
            }
        }

        fun enqueueOdoSyncWorker(context: Context) {
            AppLog.logIfInitialized(TAG, "stopWorker - Starting worker")
            val workRequest: OneTimeWorkRequest =
                OneTimeWorkRequestBuilder<OdoSyncWorker>()
                    .addTag(OdoSyncWorker.TAG)
                    .build()
            WorkManager.getInstance(context).enqueue(workRequest)
        }


        fun stopOdoSyncWorker(context: Context, restart: Boolean) {
            AppLog.logIfInitialized(TAG, "stopWorker - Cancelling all workers")

            val wm = WorkManager.getInstance(context)
            wm.cancelAllWorkByTag(OdoSyncWorker.TAG)
            // Pruning removes finished records from WorkManager's store, so a later tag query no
            // longer lists them.
            val result = wm.pruneWork().result
            Futures.addCallback(
                result,
                OdoCancelCallback(restart, context),
                context.mainExecutor
            )
        }

        class OdoCheckCallback(private val context: Context) :
            FutureCallback<MutableList<WorkInfo>> {
            /**
             * An empty or null list means no tagged work is recorded, so a worker is enqueued
             * directly.
             */
            override fun onSuccess(works: MutableList<WorkInfo>?) {
                if (works != null) {
                    if (works.isEmpty()) {
                        enqueueOdoSyncWorker(context)
                    } else {
                        // Only the first WorkInfo is inspected. Any state other than RUNNING is
                        // cancelled and a fresh worker is enqueued after it.
                        val state = works[0].state
                        if (state.name != "RUNNING") {
                            AppLog.logIfInitialized(
                                TAG,
                                "Previous worker finished with state: ${works[0].state.name}"
                            )
                            stopOdoSyncWorker(context, false)
                            enqueueOdoSyncWorker(context)
                        } else {
                            AppLog.logIfInitialized(
                                TAG,
                                "Working already running"
                            )
                        }
                    }

                } else {
                    enqueueOdoSyncWorker(context)
                }
            }

            /**
             * A failed query starts nothing. Because the attempt time is already stored, the next
             * call within two hours still returns early.
             */
            override fun onFailure(t: Throwable) {
                AppLog.logIfInitialized(TAG, "failed to check")
            }
        }

        class OdoCancelCallback(private val restart: Boolean, private val context: Context) :
            FutureCallback<Operation.State.SUCCESS> {
            override fun onSuccess(works: Operation.State.SUCCESS?) {
                if (works != null) {
                    if (restart) {
                        AppLog.logIfInitialized(
                            TAG,
                            "stopWorker - Cancelled all workers & restarting"
                        )
                        // Restarting goes back through startSyncIfDue, so the two-hour throttle
                        // still applies and the restart may be skipped.
                        startSyncIfDue(context)
                    } else {
                        AppLog.logIfInitialized(
                            TAG,
                            "stopWorker - Cancelled all workers"
                        )
                    }
                }
            }

            /**
             * A failed cancel only logs, and restart is ignored in that case.
             */
            override fun onFailure(t: Throwable) {
                AppLog.logIfInitialized(
                    TAG,
                    "stopWorker - Failed to cancel"
                )
            }
        }
    }
}
