package com.oblazo.zenefleet.driving.event

/**
 * Notification data
 *
 * @property action action to be performed upon reception
 * @property drivingEvent driving event to processed
 * @property drivingAlertType alert type
 * @property drivingAlertSafetyNexCode safetyNex code
 */
data class DrivingEventNotification(
    val action: String,
    val drivingEvent: DrivingEvent? = null,
    val drivingAlertType: Int = 0,
    val drivingAlertSafetyNexCode: Int = 0,
)
