/*
 * Runs one odometer-readings sync as background work. doWork starts the sync on the main thread
 * and blocks on a one-shot latch until the completion callback counts it down. Success is reported
 * only if that callback ran, and a missing repository means immediate failure.
 */
package com.oblazo.zenefleet.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.AppSession
import app.odometer.OdometerReadingRepository
import app.util.AppLog
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch

class OdoSyncWorker (appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params)
{

    private val syncService: OdometerReadingRepository?

    override suspend fun doWork(): Result {
        // Starts as failure, so any return without the callback having run reports failure.
        var result = Result.failure()
        val latch = CountDownLatch(1)
        if (syncService == null) {
            return result
        }
        AppSession.runOnMainThread {
            syncService.syncOdoReadings {
                result = Result.success()
                latch.countDown()
            }
        }
        try {
            latch.await()
        } catch (e: CancellationException) {
            AppLog.logDebug(TAG, "latch failed, " + e.message)
        }
        return result
    }

    companion object {
        val TAG = AppLog.tagFor(OdoSyncWorker::class.java)
    }

    init {
        syncService = AppSession.getInstance().odometerReadingRepository
    }
}
