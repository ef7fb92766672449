package com.oblazo.zenefleet.model

/**
 * Default values of the Parameters settings, used until the server sends its own. Where a
 * database migration adds the matching parameters column, its DEFAULT clause gives the same value.
 * Units follow the readers: speeds in m/s and deltas in m/s² (HarshAccelerationDetector,
 * HarshBrakingDetector), startup and cooldown durations and window lengths in location samples,
 * accuracy and distance thresholds in metres, times in milliseconds.
 */
object Constants {

    const val DEFAULT_FATIGUE_MINUTES: Int = 120
    const val DEFAULT_DISTRACTION_SPEED_THRESHOLD: Float = 10f
    const val DEFAULT_LOCATION_LIFETIME: Long = 3000L
    const val DEFAULT_BENCHMARK_DISTANCE: Long = 161000L // 100 miles in metres

    //region Harsh acceleration detection
    const val DEFAULT_HARSH_ACCELERATION_MIN_DELTA: Double = 8.0
    const val DEFAULT_HARSH_ACCELERATION_MAX_DELTA: Double = 25.0
    const val DEFAULT_HARSH_ACCELERATION_MIN_SPEED: Double = 20.0
    const val DEFAULT_ACCEL_LOCATION_THRESHOLD: Double = 15.0
    const val DEFAULT_ACCEL_STARTUP_DURATION: Double = 5.0
    const val DEFAULT_ACCEL_COOLDOWN_DURATION: Double = 5.0
    const val DEFAULT_ACCEL_WINDOW_LENGTH: Int = 2
    //endregion

    //region Harsh braking detection
    const val DEFAULT_HARSH_BRAKING_MIN_DELTA: Double = -35.0
    const val DEFAULT_HARSH_BRAKING_MAX_DELTA: Double = -16.0
    const val DEFAULT_HARSH_BRAKING_MIN_SPEED: Double = -1.0
    const val DEFAULT_BRAKE_LOCATION_THRESHOLD: Double = 15.0
    const val DEFAULT_BRAKE_STARTUP_DURATION: Double = 5.0
    const val DEFAULT_BRAKE_COOLDOWN_DURATION: Double = 5.0
    const val DEFAULT_BRAKE_WINDOW_LENGTH: Int = 1
    //endregion

    //region Location filtering
    const val DEFAULT_LOCATION_LIFETIME_THRESHOLD: Long = 10 * 60 * 1000L // ten minutes
    const val DEFAULT_LOCATION_ACCURACY_THRESHOLD: Int = 50
    const val DEFAULT_LOCATION_SPEED_THRESHOLD: Float = 1000f
    const val DEFAULT_LOCATION_DISTANCE_THRESHOLD: Float = 1000f
    //endregion

    //region Driving session
    const val DEFAULT_DRIVING_SESSION_MAX_DURATION: Long = 8 * 60 * 60 * 1000L // eight hours, as LongIntervals.eightHoursMillis
    const val DEFAULT_AUDIO_ALERT_TIME_TO_LIVE: Int = 3 * 1000
    const val DEFAULT_DRIVING_VALIDATION_THRESHOLD: Int = 3
    const val DEFAULT_DRIVING_INVALIDATION_THRESHOLD: Int = 3
    const val DEFAULT_DEVICE_MOTION_DATA_COLLECTOR_ENABLED: Boolean = false
    //endregion

    //region Display
    const val DEFAULT_DISPLAY_WORKING_HOURS_NOTIFICATION: Boolean = false
    const val DEFAULT_BRANDING_LOGO: String = ""
    const val DEFAULT_DISPLAY_TREND_TARGET: Boolean = false
    //endregion

    //region Logs
    const val DEFAULT_LOG_CLEARING_WINDOW: Int = 10
    const val DEFAULT_JS_RETENTION_WINDOW: Int = 70
    //endregion

    //region Working hours: Monday to Friday, 9:00 to 17:00
    const val DEFAULT_WORKING_MONDAY: Boolean = true
    const val DEFAULT_WORKING_TUESDAY: Boolean = true
    const val DEFAULT_WORKING_WEDNESDAY: Boolean = true
    const val DEFAULT_WORKING_THURSDAY: Boolean = true
    const val DEFAULT_WORKING_FRIDAY: Boolean = true
    const val DEFAULT_WORKING_SATURDAY: Boolean = false
    const val DEFAULT_WORKING_SUNDAY: Boolean = false
    const val DEFAULT_WORKING_START_HOUR: Int = 9
    const val DEFAULT_WORKING_START_MINUTE: Int = 0
    const val DEFAULT_WORKING_END_HOUR: Int = 17
    const val DEFAULT_WORKING_END_MINUTE: Int = 0
    const val DEFAULT_BLOCK_TRIPS_OUTSIDE_WORKING_HOURS: Boolean = false
    const val DEFAULT_EDITABLE_WORKING_HOURS: Boolean = true
    //endregion

    //region Sensors
    const val DEFAULT_BLUETOOTH_CLASSIFIER: Boolean = false
    const val DEFAULT_CAPTURE_SENSOR_LOGS: Boolean = false
    const val DEFAULT_CAPTURE_SENSOR_LOGS_FREQUENCY: Int = 10 // seconds
    //endregion

    //region Analytics
    const val DEFAULT_DISABLE_CRASHLYTICS: Boolean = false
    const val DEFAULT_DISABLE_FB_ANALYTICS: Boolean = false
    const val DEFAULT_DISABLE_MP_ANALYTICS: Boolean = false
    //endregion

    //region Coin store
    const val DEFAULT_COIN_STORE: Boolean = false
    const val DEFAULT_COIN_STORE_LOGO: String = ""
    const val DEFAULT_COIN_STORE_COLOUR: String = ""
    const val DEFAULT_COIN_STORE_TITLE: String = ""
    @JvmField
    val DEFAULT_COIN_STORE_VENDOR_NAME: String? = null
    //endregion

    const val DEFAULT_FAV_LOC_MATCH_BOUNDRY: Int = 250 // metres

    //region Hardware help pages
    const val DEFAULT_HW_HELP_DASHBOARD_WEB: Boolean = false
    const val DEFAULT_HW_HELP_TRIP_WEB: Boolean = false
    const val DEFAULT_HW_HELP_PILLAR_WEB: Boolean = false
    //endregion
}
