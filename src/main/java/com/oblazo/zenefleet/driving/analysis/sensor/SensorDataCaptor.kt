/*
 * Records periodic driving samples, each combining the latest normalised X/Y/Z sample from a
 * SensorCollector, the most recent rotation-vector event and the current location, and
 * batch-inserts them into the database under a session id. start reads capture settings from
 * Parameters, registers a listener for rotation-vector events and launches a coroutine. That
 * coroutine first makes sure a session metadata row exists, then loops while isRunning, waiting
 * delayMillis between samples. The listener writes lastSensorEvent, which the loop reads. stop
 * clears the flag, unregisters the listener, cancels the job and drops any buffered samples.
 */
package com.oblazo.zenefleet.driving.analysis.sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener

import app.util.AppLog
import app.util2.runIfNull

import com.oblazo.zenefleet.ZeneFleetApplication
import com.oblazo.zenefleet.db.AppDatabase
import com.oblazo.zenefleet.db.entity.DrivingSensorSessionEntity
import com.oblazo.zenefleet.db.entity.toEntity
import com.oblazo.zenefleet.driving.location.LocationTracker
import com.oblazo.zenefleet.model.Parameters

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Captures sensor data events
 */
class SensorDataCaptor {

    /**
     * Dependencies are mutable fields that create fills in; when database is still null, the save
     * and initialisation paths fetch the application database instance themselves.
     */
    var scope: CoroutineScope? = null
    var database: AppDatabase? = null
    var ioDispatcher: CoroutineDispatcher? = null
    var defaultDispatcher: CoroutineDispatcher? = null

    /**
     * Keeps only rotation-vector events; events of any other sensor type delivered here are
     * ignored.
     */
    private class SensorEventHandler(private val captor: SensorDataCaptor) : SensorEventListener {

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
            val type = sensor?.stringType
            val name = sensor?.name

            AppLog.dIfInitialized(
                tag,
                "onAccuracyChanged Sensor $name type $type - accuracy ${
                    SensorCollector.accuracyToString(accuracy)
                }"
            )
        }

        override fun onSensorChanged(event: SensorEvent?) {
            event?.let {
                if (event.sensor.type == Sensor.TYPE_ROTATION_VECTOR) {
                    // Each event replaces the previous one, so the recording loop only ever sees
                    // the newest rotation reading and no history is kept.
                    captor.lastSensorEvent = event
                }
            }
        }
    }

    private var recordingJob: Job? = null
    var isRunning: Boolean = false
        private set
    private var sensorDataManager: SensorCollector? = null
    private var locationHolder: LocationTracker? = null
    private val samples = ArrayList<DrivingSensorData>()
    private var savingBatch: List<DrivingSensorData>? = null
    private var drivingSessionId: String? = null
    private var frequency = 0
    var delayMillis = 0L
        private set
    private var lastSensorEvent: SensorEvent? = null

    companion object {
        private val tag = AppLog.tag(SensorDataCaptor::class.java)

        /**
         * Wires the captor to MainScope, the application's database instance and the standard IO
         * and Default dispatchers.
         */
        fun create(): SensorDataCaptor {
            val captor = SensorDataCaptor()
            captor.scope = MainScope()
            captor.database = AppDatabase.getInstance(ZeneFleetApplication.getInstance())
            captor.ioDispatcher = Dispatchers.IO
            captor.defaultDispatcher = Dispatchers.Default
            return captor
        }
    }

    private val sensorListener = SensorEventHandler(this)

    private suspend fun checkSave() {
        val id = drivingSessionId ?: return

        // Flush threshold scales with frequency: at frequency 10 a batch is saved once 100 samples
        // are buffered (100 × 10 = 1000), and at frequency 50 once 20 are buffered.
        if (samples.size * frequency < 1000) {
            return
        }

        AppLog.dIfInitialized(tag, "checkSave ${samples.size} id $id")
        // The buffer is copied into savingBatch and cleared before the switch to IO, so the loop
        // can keep appending while this batch is written.
        savingBatch = samples.toList()
        samples.clear()

        withContext(Dispatchers.IO) {

            val entityList = savingBatch!!.map { it.toEntity(id) }

            AppLog.dIfInitialized(tag, "checkSave saving ${entityList.size} data")
            if (database == null) {
                database = AppDatabase.getInstance(ZeneFleetApplication.getInstance())
            }
            database!!.sessionDao.insertAll(entityList)
        }
    }

    private suspend fun doRecordSensorData() {

        AppLog.dIfInitialized(tag, "doRecordSensorData")
        withContext(Dispatchers.Default) {
            AppLog.dIfInitialized("RecordSensorData", "ACTION: ENTERED")

            // The loop ends when stop clears isRunning or when the job is cancelled during delay.
            while (isRunning) {

                delay(delayMillis)

                val normalisedSample = sensorDataManager?.getLatestSample()

                val rotationEvent = lastSensorEvent

                // A tick produces no sample unless a normalised sample, a rotation event and a
                // current location are all available.
                if (normalisedSample != null && rotationEvent != null) {

                    val location = locationHolder?.getCurrentLocation()

                    if (location != null) {

                        // The rotation timestamp is turned into wall-clock milliseconds by taking
                        // its nanosecond difference from System.nanoTime and adding it to
                        // currentTimeMillis: an event 20,000,000 ns older than now gives
                        // currentTimeMillis minus 20.
                        samples.add(
                            DrivingSensorData(
                                normalisedSample.normalised_X.toDouble(),
                                normalisedSample.normalised_Y.toDouble(),
                                normalisedSample.normalised_Z.toDouble(),
                                normalisedSample.timestamp,
                                rotationEvent.values[0].toDouble(),
                                rotationEvent.values[1].toDouble(),
                                rotationEvent.values[2].toDouble(),
                                System.currentTimeMillis() + ((rotationEvent.timestamp - System.nanoTime()) / 1000000L),
                                location.latitude,
                                location.longitude
                            )
                        )

                        checkSave()
                    }
                }
            }

            AppLog.dIfInitialized("RecordSensorData", "ACTION: EXITED")
        }
    }

    private suspend fun initializeSensorEntity() {

        // Without a session id, no metadata row is created and no recording loop starts.
        drivingSessionId?.let { id ->

            AppLog.dIfInitialized(tag, "initializeSensorEntity: id $id")

            withContext(Dispatchers.IO) {
                if (database == null) {
                    database = AppDatabase.getInstance(ZeneFleetApplication.getInstance())
                }
                val metadataDao = database!!.metadataDao
                // inserts a session record only when none is stored for this id
                metadataDao.findById(id).runIfNull {
                    database!!.metadataDao.insert(
                        DrivingSensorSessionEntity(id)
                    )
                }

                // The sampling loop only starts after the metadata row check has finished.
                doRecordSensorData()
            }
        }
    }

    private fun startRecording() {

        // Cancels any earlier job so that calling start again does not leave two loops running.
        recordingJob?.cancel()

        sensorDataManager?.startRotationVector(sensorListener)

        // With a null scope nothing is launched, although the listener is already registered.
        recordingJob = scope?.launch {
            initializeSensorEntity()
        }
    }

    /**
     * Starts recording sensor records. Also retrieves the frequency parameter from a [parameters].
     */
    fun start(
        drivingSessionId: String,
        sensorDataManager: SensorCollector,
        locationHolder: LocationTracker,
        parameters: Parameters?
    ) {

        parameters?.let {

            AppLog.dIfInitialized(
                tag,
                "start: capture ${parameters.captureSensorLogs} frequency ${parameters.captureSensorLogsFrequency}"
            )

            // Returning here leaves isRunning, the session fields and the listener untouched when
            // capture is disabled.
            if (!parameters.captureSensorLogs) {
                return
            }

            isRunning = true
            frequency = parameters.captureSensorLogsFrequency
            // The sampling period uses integer division and is floored at 33 ms: frequency 10
            // gives 100 ms, while frequency 50 gives 20 ms, which is raised to 33.
            delayMillis = (1000 / frequency).coerceAtLeast(33).toLong()

            AppLog.dIfInitialized(tag, "start: delay $delayMillis ms")

            this.drivingSessionId = drivingSessionId
            this.sensorDataManager = sensorDataManager
            this.locationHolder = locationHolder

            startRecording()

        } ?: AppLog.dIfInitialized(tag, "start: parameters are null")
    }

    fun stop() {

        AppLog.dIfInitialized(tag, "stop: running $isRunning job $recordingJob")

        // Clearing the flag lets the loop exit at its next check, and cancelling the job below
        // also interrupts a pending delay.
        isRunning = false

        sensorDataManager?.stopRotationVector(sensorListener)

        recordingJob?.cancel()
        recordingJob = null
        // Samples still below the flush threshold are discarded, not saved.
        samples.clear()
    }
}
