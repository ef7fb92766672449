/*
 * Keeps a low-importance foreground notification up while driving lasts and starts and stops the
 * per-session components. doWork shows the notification. In analysis or manual mode it then
 * watches the session status on the main thread. A RUNNING status leads to watching the session
 * entity, and the first entity starts the detector, event processor, overlay and Bluetooth
 * observer with its id. The worker then polls the detection state each minute. On STOPPED, timeout
 * or cancellation it tears the components down on the main thread. Each observer removes itself
 * after its first match.
 */
package com.oblazo.zenefleet.worker

import android.app.ForegroundServiceStartNotAllowedException
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.oblazo.zenefleet.R
import com.oblazo.zenefleet.ZeneFleetApplication
import app.AppSession
import app.sensor.touch.DistractionOverlayView
import app.util.AppLog
import analysis.BluetoothAnalysisObserver
import com.oblazo.zenefleet.controller.DrivingSessionController
import com.oblazo.zenefleet.db.entity.DrivingSessionEntity
import com.oblazo.zenefleet.driving.analysis.DrivingSession
import com.oblazo.zenefleet.driving.detection.DrivingDetectionManager
import driving.detection.DrivingDetector
import com.oblazo.zenefleet.driving.detection.DrivingState
import com.oblazo.zenefleet.driving.event.DrivingEventProcessor
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds a foreground notification and the session components for as long as driving lasts. On
 * cancellation it tears the components down and may enqueue the work again.
 */
class DrivingFeedbackWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params)
{

    /**
     * Created in startDrivingComponents once a session entity arrives and released in stopDriving,
     * which checks each for null first.
     */
    private var sessionTracker: DrivingDetector? = null
    private var analysisController: BluetoothAnalysisObserver? = null
    /**
     * Set in startDriving from the app session; it supplies the status and entity LiveData and the
     * tracker parameters.
     */
    private var sessionController: DrivingSessionController? = null
    private var drivingEventListener: DrivingEventProcessor? = null
    /**
     * Kept so stopDriving can detach the status observer even if the session never reached
     * RUNNING.
     */
    private var statusObserver: SessionStatusObserver? = null
    private var statusLiveData: LiveData<DrivingSession.Status>? = null
    private val notificationManager: NotificationManager?
    private val notificationBuilder: NotificationCompat.Builder


    /**
     * Creates the channel only if none exists under this id, so later runs reuse it; low
     * importance means the notification shows without sound.
     */
    private fun createNotificationChannel() {
        if (notificationManager?.getNotificationChannel(DRIVING_ANALYSIS_CHANNEL_ID) == null) {
            notificationManager?.createNotificationChannel(
                NotificationChannel(
                    DRIVING_ANALYSIS_CHANNEL_ID,
                    TAG,
                    NotificationManager.IMPORTANCE_LOW
                )
            )
        }
    }

    /**
     * Called by SessionStatusObserver on RUNNING; it moves to the main thread because LiveData
     * only accepts observeForever there.
     */
    private fun onSessionStarted() {
        AppLog.logDebug(TAG, "onSessionStarted")
        GlobalScope.launch(Dispatchers.Main) {
            val liveData = sessionController?.sessionLiveData
            liveData?.observeForever(SessionEntityObserver(this@DrivingFeedbackWorker, liveData))
        }

    }

    /**
     * The location service type applies from API 29 (Q); below that nothing is shown and the work
     * runs without a notification.
     */
    private suspend fun showForegroundNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val notification = notificationBuilder.build()
            setForeground(ForegroundInfo(DRIVING_ANALYSIS_NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION))
        }
    }

    /**
     * Reads the detection state once; only DRIVING_ANALYSIS and MANUAL go on to watch the session
     * status, otherwise the worker only polls and later stops.
     */
    private suspend fun startDriving() {
        val drivingState = DrivingDetectionManager.get(ZeneFleetApplication.getInstance()).drivingState
        AppLog.logDebug(TAG, "startDriving - $drivingState")
        // If going foreground fails, the failure is logged and session setup below still runs.
        try {
            createNotificationChannel()
            showForegroundNotification()
        } catch (e: ForegroundServiceStartNotAllowedException) {
            // App not in a valid state to start foreground service
            // (e.g started from bg)
            AppLog.logDebug(TAG, "startDriving - can't start foreground notifications! :(")
        }
        if (sessionController == null) {
            sessionController = AppSession.getInstance().drivingController
        }
        if (DrivingState.DRIVING_ANALYSIS == drivingState || DrivingState.MANUAL == drivingState) {
            // The observer and its LiveData are stored so stopDriving can remove the observer if
            // RUNNING never arrives.
            GlobalScope.launch(Dispatchers.Main) {
                val liveData = sessionController!!.statusLiveData
                statusLiveData = liveData
                statusObserver = SessionStatusObserver(
                        this@DrivingFeedbackWorker,
                        liveData
                    )
                liveData.observeForever(statusObserver!!)
            }
        }
    }

    /**
     * Runs on the main thread from SessionEntityObserver; each component is given the entity id,
     * and the Bluetooth observer starts only when a session controller exists.
     */
    private fun startDrivingComponents(entity: DrivingSessionEntity) {
        AppLog.logIfInitialized(TAG, "startDrivingComponents")
        DistractionOverlayView.start(applicationContext, entity.id)
        sessionTracker = DrivingDetector(applicationContext)
        sessionTracker!!.start(entity.id, sessionController?.parameters)
        drivingEventListener = DrivingEventProcessor(applicationContext)
        drivingEventListener!!.start()
        analysisController = BluetoothAnalysisObserver (applicationContext)
        sessionController?.let { analysisController?.start(it) }
    }

    /**
     * Always launched on the main thread because removeObserver must run there; if no entity ever
     * arrived, it detaches the status observer, logs and cancels the notification.
     */
    private fun stopDriving() {
        AppLog.logDebug(TAG, "stopDriving - stopDrivingComponents")
        statusObserver?.let { statusLiveData?.removeObserver(it) }
        if (sessionTracker != null) {
            sessionTracker!!.stop()
            sessionTracker = null
        } else {
            AppLog.logVerbose(
                TAG, "stopDrivingComponents: component already stopped drivingState: " +
                        DrivingDetectionManager.get(ZeneFleetApplication.getInstance()).drivingState
            )
        }
        if (drivingEventListener != null)
            drivingEventListener!!.release()
        if (analysisController != null) {
            analysisController?.stop()
        }
        notificationManager!!.cancel(DRIVING_ANALYSIS_NOTIFICATION_ID)
    }

    /**
     * Runs inside the cancellation handler, so teardown goes to a GlobalScope coroutine, which is
     * not cancelled along with this worker.
     */
    private fun stopOrRestartDriving() {
        AppLog.logDebug(TAG, "stopOrRestartDriving")
        // Cancelled while analysis is still active: the components are stopped and, on P and
        // later, the work is enqueued again.
        if (DrivingDetectionManager.get(ZeneFleetApplication.getInstance()).drivingState == DrivingState.DRIVING_ANALYSIS) {
            GlobalScope.launch(Dispatchers.Main) { stopDriving() }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                AppLog.logDebug(TAG, "stopOrRestartDriving - restarting worker")
                DrivingFeedbackScheduler.startIfNotRunning(applicationContext)
            }
        } else {
            AppLog.logDebug(TAG, "stopOrRestartDriving - stopping driving stop driving components")
            GlobalScope.launch(Dispatchers.Main) { stopDriving() }
        }
    }

    /**
     * Every path returns success, including cancellation, so WorkManager does not retry this work
     * itself; this worker runs again only through stopOrRestartDriving.
     */
    override suspend fun doWork(): Result {
        AppLog.logDebug(TAG, "doWork")
        try {
            AppLog.logDebug(TAG, "startingDriving")
            startDriving()
            // Polls once a minute: 60 s first, then up to 300 checks each followed by 60 s. The
            // work ends after at most 301 minutes even if driving never stops, and stops the
            // components.
            delay(60000)
            var i = 1
            // Example: if STOPPED first shows at the third check, the worker has waited 60 s plus
            // two more 60 s delays, 180 s in all.
            while (i < 301) {
                val drivingState = DrivingDetectionManager.get(ZeneFleetApplication.getInstance()).drivingState
                if (drivingState == DrivingState.STOPPED) {
                    AppLog.logDebug(TAG, "startDriving - Stopped driving " + drivingState)
                    // Teardown is started, not awaited, before success is returned.
                    GlobalScope.launch(Dispatchers.Main) { stopDriving() }
                    return Result.success()
                } else {
                    AppLog.logDebug(
                        TAG,
                        "startDriving - Still driving " + drivingState + ", waiting 60000 ms"
                    )
                    delay(60000)
                }
                i++
            }
            GlobalScope.launch(Dispatchers.Main) { stopDriving() }
        } catch (e: CancellationException) {
            AppLog.logDebug(TAG, "cancelled")
            stopOrRestartDriving()
            return Result.success()
        }
        if (isStopped) {
            return Result.success()
        }
        return Result.success()
    }

    companion object {
        val TAG = AppLog.tagFor(
            DrivingFeedbackWorker::class.java
        )
        private const val DRIVING_ANALYSIS_CHANNEL_ID = "driving_analysis_channel_id"
        /**
         * Used both by setForeground and by the cancel in stopDriving, so both refer to the same
         * notification.
         */
        private const val DRIVING_ANALYSIS_NOTIFICATION_ID = 42
    }

    // Get a handle to the system's NotificationManager.
    init {
        notificationManager =
            appContext.getSystemService(NotificationManager::class.java)
        // The builder's channel id must match the channel createNotificationChannel registers, or
        // the notification is not shown on API 26 and later.
        notificationBuilder =
            NotificationCompat.Builder(applicationContext, DRIVING_ANALYSIS_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification_small_logo)
                .setContentTitle(appContext.getString(R.string.driving_analysis_notification_title))
    }

    /**
     * Starts the components on the first entity value and then detaches, so a later entity update
     * does not start a second set.
     */
    private class SessionEntityObserver(
        private val worker: DrivingFeedbackWorker,
        private val liveData: LiveData<DrivingSessionEntity>
    ) : Observer<DrivingSessionEntity>
    {
        override fun onChanged(drivingSessionEntity: DrivingSessionEntity) {
            AppLog.logDebug(TAG, "onSessionStarted - entity found")
            worker.startDrivingComponents(drivingSessionEntity)
            liveData.removeObserver(this)
        }

    }

    /**
     * Stays attached through non-RUNNING values; on the first RUNNING it hands over to entity
     * observation and detaches.
     */
    private class SessionStatusObserver(
        private val worker: DrivingFeedbackWorker,
        private val liveData: LiveData<DrivingSession.Status>
    ) : Observer<DrivingSession.Status> {
        override fun onChanged(status: DrivingSession.Status) {
            if (DrivingSession.Status.RUNNING == status) {
                AppLog.logDebug(TAG, "startDriving - active session found")
                worker.onSessionStarted()
                liveData.removeObserver(this)
            } else {
                AppLog.logDebug(TAG, "startDriving - no active session yet waiting")
            }
        }
    }
}
