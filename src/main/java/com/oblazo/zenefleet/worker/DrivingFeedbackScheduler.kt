/*
 * Starts the driving feedback worker as a tagged one-time WorkManager job and replaces any work
 * already recorded under that tag. startIfNotRunning asks WorkManager for the tag's work
 * asynchronously. DrivingStartCallback, run on the main executor, then either enqueues directly or
 * calls stopDrivingWorker with restart set. stopDrivingWorker cancels and prunes the tagged work,
 * and DrivingCancelCallback enqueues the fresh request only after that operation succeeds.
 */
package com.oblazo.zenefleet.worker

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Operation
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import app.util.AppLog

class DrivingFeedbackScheduler {
    companion object {
        private val TAG = AppLog.tagFor(DrivingFeedbackScheduler::class.java)

        /**
         * Builds a fresh request on each call and tags it so the query and cancel calls can find
         * it; it does not check for existing work itself.
         */
        private fun enqueueDrivingWorker(context : Context) {
            AppLog.logIfInitialized(TAG, "Starting the worker")
            val workRequest:OneTimeWorkRequest = OneTimeWorkRequestBuilder<DrivingFeedbackWorker>()
                .addTag(DrivingFeedbackWorker.TAG)
                .build()
            WorkManager.getInstance(context).enqueue(workRequest)
        }

        fun startIfNotRunning(context: Context) {
            val workQuery = WorkManager.getInstance(context).getWorkInfosByTag(DrivingFeedbackWorker.TAG)
            Futures.addCallback(
                workQuery,
                DrivingStartCallback(context),
                context.mainExecutor
            )
        }

        class DrivingStartCallback(private val context: Context) :
            FutureCallback<MutableList<WorkInfo>> {
            /**
             * Any recorded entry, running or finished, leads to cancel-and-restart. A null or
             * empty list, or a failed query, enqueues at once.
             */
            override fun onSuccess(works: MutableList<WorkInfo>?) {
                if (works != null) {
                    if(works.isEmpty()) {
                        AppLog.logIfInitialized(TAG, "No worker / list is empty")
                        enqueueDrivingWorker(context)
                    } else {
                        stopDrivingWorker(context, true)
                    }
                }else{
                    enqueueDrivingWorker(context)
                }
            }

            override fun onFailure(t: Throwable) {
                AppLog.logIfInitialized(TAG, "Failed to check, starting anyway")
                enqueueDrivingWorker(context)
            }
        }

        fun stopDrivingWorker(context: Context, restart: Boolean) {
            AppLog.logIfInitialized(TAG, "stopDrivingWorker - Cancelling all workers")

            val wm = WorkManager.getInstance(context)
            wm.cancelAllWorkByTag(DrivingFeedbackWorker.TAG)
            // pruneWork drops finished, failed and cancelled records, so later tag queries no
            // longer see them; its result future completes once the prune is done.
            val result = wm.pruneWork().result
            Futures.addCallback(
                result,
                DrivingCancelCallback(restart, context),
                context.mainExecutor
            )
        }
        class DrivingCancelCallback(private val restart:Boolean, private val context: Context) :
            FutureCallback<Operation.State.SUCCESS> {
            /**
             * Only a non-null SUCCESS with restart set enqueues a new worker. A failed cancel only
             * logs, so no worker is started.
             */
            override fun onSuccess(works: Operation.State.SUCCESS?) {
                if (works != null) {
                    if (restart) {
                        AppLog.logIfInitialized(
                            TAG,
                            "stopDrivingWorker - Cancelled all workers & restarting"
                        )
                        enqueueDrivingWorker(context)
                    } else {
                        AppLog.logIfInitialized(
                            TAG,
                            "stopDrivingWorker - Cancelled all workers"
                        )
                    }
                }
            }

            override fun onFailure(t: Throwable) {
                AppLog.logIfInitialized(
                    TAG,
                    "stopDrivingWorker - Failed to cancel"
                )
            }
        }
    }

}
