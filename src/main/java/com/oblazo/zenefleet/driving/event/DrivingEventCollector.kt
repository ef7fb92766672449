package com.oblazo.zenefleet.driving.event

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Driving event collector
 *
 */
internal class DrivingEventCollector(private val drivingEventController: DrivingEventProcessor) {
    companion object {
        private var instance: DrivingEventCollector? = null

        fun getInstance(): DrivingEventCollector? = instance
    }

    private var notification: Flow<DrivingEventNotification>? = null
    private var mutableNotification: Channel<DrivingEventNotification>? = null
    private val scope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Default) }

    private fun getNotificationFlow(): Flow<DrivingEventNotification> {
        // The instance is published only when collection starts, so getInstance() is null before
        // startCollecting() and again after stopCollecting().
        instance = this
        // Creates an unlimited [Channel] holding the initial value first
        mutableNotification = Channel(Channel.UNLIMITED)
        mutableNotification!!.trySend(DrivingEventNotification("NO_ACTION"))
        notification = mutableNotification!!.receiveAsFlow()
        return notification!!
    }

    /**
     * Start receiving data
     *
     */
    fun startCollecting() {

        scope.launch {
            // The first value collected is always the "NO_ACTION" notification. The channel keeps
            // every post in order, so posts faster than onEventReceived and a notification equal
            // to the one before are all delivered.
            getNotificationFlow().collect {
                drivingEventController.onEventReceived(it)
            }
        }

    }

    /**
     * Stop receiving data
     *
     */
    fun stopCollecting() {
        clearInstance()
        // The scope is created once per collector, so after this cancel a later startCollecting()
        // on the same object starts no collection.
        scope.cancel()
    }

    private fun clearInstance() {
        instance = null
    }

    /**
     * Post an event
     *
     * @param drivingEvent event
     * @param action action
     */
    fun postEvent(drivingEvent: DrivingEvent, action: String) {
        mutableNotification?.trySend(DrivingEventNotification(action, drivingEvent))
    }

    /**
     * Post an alert
     *
     * @param action action
     * @param drivingAlertType alert type
     */
    fun postAlert(action: String, drivingAlertType: Int) {
        mutableNotification?.trySend(DrivingEventNotification(action, drivingAlertType = drivingAlertType))
    }

    /**
     * Post an alert with SafetyNex code
     *
     * @param action action
     * @param drivingAlertType alert type
     * @param drivingAlertSafetyNexCode safetyNex alert type
     */
    fun postAlertWithSafetyCode(action: String, drivingAlertType: Int, drivingAlertSafetyNexCode: Int) {
        mutableNotification?.trySend(DrivingEventNotification(
            action,
            drivingAlertType = drivingAlertType,
            drivingAlertSafetyNexCode = drivingAlertSafetyNexCode,
        ))
    }
}
