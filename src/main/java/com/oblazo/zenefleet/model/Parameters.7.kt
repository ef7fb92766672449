/*
 * Holds one mutable set of app settings as a Kotlin data class, with nearly every value defaulting
 * to a constant from Constants and the rest defaulting to null, false, zero or fixed strings. Only
 * the constructor properties take part in the generated equals, hashCode, toString, componentN and
 * copy; the one body property, mapsMode, is left out of all of them. Its setter reduces any value
 * it is given to one of two modes. A copy made through javaCopy carries every constructor value
 * across but leaves mapsMode at its initial value.
 */
package com.oblazo.zenefleet.model

/**
 * Each parameter is a var, so any holder can change a value after construction; because equals and
 * hashCode read these same fields, an instance used as a hash key or set member stops matching
 * once a field changes. The generated componentN functions follow the parameter order, so
 * inserting or reordering a parameter shifts every destructuring declaration and positional
 * constructor call that relies on position. Nullable parameters such as defaultExpenseCode, the
 * miscBox fields and hwGeoTabDriveSessionTimeout default to null, so readers must handle the unset
 * case; the numeric and boolean ones always hold a value.
 */
data class Parameters(var fatigueMinutes: Int = Constants.DEFAULT_FATIGUE_MINUTES,
                      var distractionSpeedThreshold: Float = Constants.DEFAULT_DISTRACTION_SPEED_THRESHOLD,
                      var locationLifetime: Long = Constants.DEFAULT_LOCATION_LIFETIME,
                      var benchmarkDistance: Long = Constants.DEFAULT_BENCHMARK_DISTANCE,
                      var androidLatestVersion: String = "0",
                      var androidSupportedVersion: String = "0",
                      var androidPlaystoreLink: String = "",
                      var androidKeysEngagePlayStoreLink: String = "",
                      var mileageManager: Boolean = false,
                      var defaultExpenseCode: String? = null,
                      var defaultExpenseSymbol: String? = null,
                      var defaultExpenseNum: Double = 0.0,
                      var harshAccelerationMinDelta: Double = Constants.DEFAULT_HARSH_ACCELERATION_MIN_DELTA,
                      var harshAccelerationMaxDelta: Double = Constants.DEFAULT_HARSH_ACCELERATION_MAX_DELTA,
                      var harshAccelerationMinSpeed: Double = Constants.DEFAULT_HARSH_ACCELERATION_MIN_SPEED,
                      var harshAccelerationLocationThreshold: Double = Constants.DEFAULT_ACCEL_LOCATION_THRESHOLD,
                      var harshAccelerationStartupDuration: Double = Constants.DEFAULT_ACCEL_STARTUP_DURATION,
                      var harshAccelerationCooldownDuration: Double = Constants.DEFAULT_ACCEL_COOLDOWN_DURATION,
                      var harshAccelerationWindowLength: Int = Constants.DEFAULT_ACCEL_WINDOW_LENGTH,
                      var harshBrakingMinDelta: Double = Constants.DEFAULT_HARSH_BRAKING_MIN_DELTA,
                      var harshBrakingMaxDelta: Double = Constants.DEFAULT_HARSH_BRAKING_MAX_DELTA,
                      var harshBrakingMinSpeed: Double = Constants.DEFAULT_HARSH_BRAKING_MIN_SPEED,
                      var harshBrakingLocationThreshold: Double = Constants.DEFAULT_BRAKE_LOCATION_THRESHOLD,
                      var harshBrakingStartupDuration: Double = Constants.DEFAULT_BRAKE_STARTUP_DURATION,
                      var harshBrakingCooldownDuration: Double = Constants.DEFAULT_BRAKE_COOLDOWN_DURATION,
                      var harshBrakingWindowLength: Int = Constants.DEFAULT_BRAKE_WINDOW_LENGTH,
                      var locationLifetimeThreshold: Long = Constants.DEFAULT_LOCATION_LIFETIME_THRESHOLD,
                      var locationAccuracyThreshold: Int = Constants.DEFAULT_LOCATION_ACCURACY_THRESHOLD,
                      var locationSpeedThreshold: Float = Constants.DEFAULT_LOCATION_SPEED_THRESHOLD,
                      var locationDistanceThreshold: Float = Constants.DEFAULT_LOCATION_DISTANCE_THRESHOLD,
                      var drivingSessionMaxDuration: Long = Constants.DEFAULT_DRIVING_SESSION_MAX_DURATION,
                      var audioAlertTimeToLive: Int = Constants.DEFAULT_AUDIO_ALERT_TIME_TO_LIVE,
                      var drivingValidationThreshold: Int = Constants.DEFAULT_DRIVING_VALIDATION_THRESHOLD,
                      var drivingInvalidationThreshold: Int = Constants.DEFAULT_DRIVING_INVALIDATION_THRESHOLD,
                      var deviceMotionDataCollectorEnabled: Boolean = Constants.DEFAULT_DEVICE_MOTION_DATA_COLLECTOR_ENABLED,
                      var displayWorkingHoursNotification: Boolean = Constants.DEFAULT_DISPLAY_WORKING_HOURS_NOTIFICATION,
                      var brandingLogo: String = Constants.DEFAULT_BRANDING_LOGO,
                      var displayTrendDataTarget: Boolean = Constants.DEFAULT_DISPLAY_TREND_TARGET,
                      var logClearingWindow: Int = Constants.DEFAULT_LOG_CLEARING_WINDOW,
                      var currentMapVersion: String? = null,
                      var defaultWorkingMonday: Boolean = Constants.DEFAULT_WORKING_MONDAY,
                      var defaultWorkingTuesday: Boolean = Constants.DEFAULT_WORKING_TUESDAY,
                      var defaultWorkingWednesday: Boolean = Constants.DEFAULT_WORKING_WEDNESDAY,
                      var defaultWorkingThursday: Boolean = Constants.DEFAULT_WORKING_THURSDAY,
                      var defaultWorkingFriday: Boolean = Constants.DEFAULT_WORKING_FRIDAY,
                      var defaultWorkingSaturday: Boolean = Constants.DEFAULT_WORKING_SATURDAY,
                      var defaultWorkingSunday: Boolean = Constants.DEFAULT_WORKING_SUNDAY,
                      var defaultWorkingStartHour: Int = Constants.DEFAULT_WORKING_START_HOUR,
                      var defaultWorkingStartMinute: Int = Constants.DEFAULT_WORKING_START_MINUTE,
                      var defaultWorkingEndHour: Int = Constants.DEFAULT_WORKING_END_HOUR,
                      var defaultWorkingEndMinute: Int = Constants.DEFAULT_WORKING_END_MINUTE,
                      var bluetoothClassifier: Boolean = Constants.DEFAULT_BLUETOOTH_CLASSIFIER,
                      var captureSensorLogs: Boolean = Constants.DEFAULT_CAPTURE_SENSOR_LOGS,
                      var captureSensorLogsFrequency: Int = Constants.DEFAULT_CAPTURE_SENSOR_LOGS_FREQUENCY,
                      var disableCrashlytics: Boolean = Constants.DEFAULT_DISABLE_CRASHLYTICS,
                      var disableFBAnalytics: Boolean = Constants.DEFAULT_DISABLE_FB_ANALYTICS,
                      var disableMPAnalytics: Boolean = Constants.DEFAULT_DISABLE_MP_ANALYTICS,
                      var coinStore: Boolean = Constants.DEFAULT_COIN_STORE,
                      var coinStoreLogo: String? = Constants.DEFAULT_COIN_STORE_LOGO,
                      var coinStoreColour: String? = Constants.DEFAULT_COIN_STORE_COLOUR,
                      var coinStoreTitle: String? = Constants.DEFAULT_COIN_STORE_TITLE,
                      var coinStoreVendorName: String? = Constants.DEFAULT_COIN_STORE_VENDOR_NAME,
                      var journeySummaryRetentionWindow: Int = Constants.DEFAULT_JS_RETENTION_WINDOW,
                      var blockTripsOutsideWorkingHours: Boolean = Constants.DEFAULT_BLOCK_TRIPS_OUTSIDE_WORKING_HOURS,
                      var editableWorkingHours: Boolean = Constants.DEFAULT_EDITABLE_WORKING_HOURS,
                      var miscBoxCtaColor: String? = null,
                      var miscBoxCtaCopy: String? = null,
                      var miscBoxCopy: String? = null,
                      var miscBoxURL: String? = null,
                      var miscBoxURLAuth: Boolean = false,
                      var miscBoxIcon: String? = null,
                      var miscBoxFrequency: String? = null,
                      var miscBoxCtaColor2: String? = null,
                      var miscBoxCtaCopy2: String? = null,
                      var miscBoxCopy2: String? = null,
                      var miscBoxURL2: String? = null,
                      var miscBoxURLAuth2: Boolean = false,
                      var miscBoxIcon2: String? = null,
                      var miscBoxFrequency2: String? = null,
                      var miscBoxCtaColor3: String? = null,
                      var miscBoxCtaCopy3: String? = null,
                      var miscBoxCopy3: String? = null,
                      var miscBoxURL3: String? = null,
                      var miscBoxIcon3: String? = null,
                      var miscBoxFrequency3: String? = null,
                      var favouriteLocationMatchBoundry: Int = Constants.DEFAULT_FAV_LOC_MATCH_BOUNDRY,
                      var editableType: Boolean = false,
                      var editableMode: Boolean = false,
                      var autoOptimisations: String? = null,
                      var extremeDetection: Boolean = false,
                      var driverAppTripViewEnabled: Boolean = false,
                      var disableTripViewInNavigation: Boolean = false,
                      var hwHelpDashboardWeb: Boolean = Constants.DEFAULT_HW_HELP_DASHBOARD_WEB,
                      var hwHelpTripWeb: Boolean = Constants.DEFAULT_HW_HELP_TRIP_WEB,
                      var hwHelpPillarWeb: Boolean = Constants.DEFAULT_HW_HELP_PILLAR_WEB,
                      var hwGeoTabDriveSessionTimeout: Long? = null,
                      var incidentReportURL: String? = null,
                      var driverDocumentsEnabled: Boolean = false,
                      var demoModeHardware: Boolean = false,
                      var demoModeSoftware: Boolean = false) {

    // Declared in the body rather than the constructor, so two instances that differ only here are
    // still equal, share a hash code and print alike. The initializer writes the backing field
    // directly without passing through the setter, so a new instance reads as an empty string, not
    // HYBRID, until something assigns it. The comparison is case-sensitive: assigning "FULL" keeps
    // FULL, while "full", "Full" or an empty string each store HYBRID.
    var mapsMode: String = ""
        set(value) {
            // any value other than FULL falls back to HYBRID
            field = if ("FULL" == value) value else "HYBRID"
        }

    // Java callers cannot leave out arguments to the generated copy(), because it has no
    // @JvmOverloads, so this wrapper gives them a no-argument copy with every constructor value
    // carried over. The result is a separate instance, so later changes to its vars do not reach
    // the original. Because copy() only passes constructor properties, the returned object's
    // mapsMode starts again at its initial empty string whatever the source held; a caller that
    // needs the mode must assign it on the copy, which then routes through the setter.
    fun javaCopy(): Parameters {
        return copy()
    }
}
