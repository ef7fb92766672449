package com.oblazo.zenefleet.model

/**
 * Every field is a var with a default, so the object can be created with no arguments and have
 * each value overwritten afterwards.
 */
class Parameters {
    //region Misc Box parameters
    var showMiscBox = false        // Turns on/off Misc Box
    var miscBoxIcon = "lunch"            // Icon to show in Misc Box
    var miscBoxCopy = "Book driver lunch for today."              // Message String to show in Misc Box
    var miscBoxCtaCopy = "Tap here to book"        // String to show on the booking CTA
    var miscBoxURL = "http://cdn.example/resources/test.html"              // URL to open when user taps booking CTA
    var miscBoxURLAuth = false     // Whether the booking URL needs authentication
    var miscBoxCtaColor = "red"    // Colour of the booking CTA
    var miscBoxFrequency =
        "todaywithinapp"           // How often the Misc Box is shown

    /**
     * The second and third Misc Boxes default to empty strings and are switched off, unlike the
     * first box, which has filled-in defaults.
     */
    var miscBoxIcon2 = ""                 // Icon for the second Misc Box
    var miscBoxCopy2 = ""                 // Message for the second Misc Box
    var miscBoxCtaCopy2 = ""              // CTA copy for the second Misc Box
    var miscBoxURL2 = ""                  // CTA url for the second Misc Box
    var miscBoxURLAuth2 = false           // Whether the second CTA url needs authentication
    var miscBoxCtaColor2 = ""             // CTA button colour for the second Misc Box
    var miscBoxFrequency2 = ""            // How often the second Misc Box is shown
    var showMiscBox2 = false              // Turns on/off Misc Box
    var miscBoxIcon3 = ""                 // Icon for the third Misc Box
    var miscBoxCopy3 = ""                 // Message for the third Misc Box
    var miscBoxCtaCopy3 = ""              // CTA copy for the third Misc Box
    var miscBoxURL3 = ""                  // CTA url for the third Misc Box
    var miscBoxURLAuth3 = false           // Whether the third CTA url needs authentication
    var miscBoxCtaColor3 = ""             // CTA button colour for the third Misc Box
    var miscBoxFrequency3 = ""            // How often the third Misc Box is shown
    var showMiscBox3 = false              // Turns on/off Misc box
    var favouriteLocationMatchBoundry = 200 // Meters from location the current location must be within to be considered a match
    var scoringMethod = ""
    var weeklyMinBusinessMileage = 0
    //endregion
    //region Analytics parameters
    var disableMPAnalytics = false      // Turns on/off mixpanel analytics
    var disableCrashlytics = false      // Turns off crashlytics Crash catching and recording
    var disableFBAnalytics = false      // Turns off facebook analytics
    //endregion
    //region Coinstore parameters
    var coinStore = false                // Controls showing of CoinStore
    var coinStoreLogo = ""           // Name of coinStore Logo asset
    var coinStoreColour = ""         // Background colour of Journey Summary Coin
    var coinStoreTitle = ""           // Primary text on Journey Summary Coin
    var coinStoreVendorName = ""         // Secondary text on Journey Summary Coin (Vendor name)
    //endregion
    //region MileageManager parameters
    var mileageManager = false      // Turns on/off the mileage manager
    var defaultExpenseCode =
        ""  // The default expense category to set mileage against, EACH TRIP CAN CHANGE
    var defaultExpenseSymbol = ""
    var defaultExpenseNum = 0.0
    var variant = "" // Region Variant
    var rewardsAvailable =
        false // Switches the Rewards Manager programme ON or OFF
    var teamRewardsAvailable = false
    var training = false
    var trainingLogo = ""
    //endregion
    //region Location parameters
    var odometerCaptureFrequency =
        ""     // When the odometer reading is captured
    var periodicLocationsOn =
        false            // Controls if we use periodic locations or not
    var periodicLocationsOn2 =
        false           // Controls if we use periodic locations or not
    var periodicLocationsDistance = 100       // set in metres
    var periodicLocationsCount = 10
    var periodicLocationsAccuracy =
        100

    // region Location lifetime parameters
    var locationLifetime: Long = 0L
    // Locations whose timestamp extends beyond the threshold when compared to current location timestamp will be discarded
    var locationLifetimeThreshold: Long = 600000
    //endregion

    // Locations that have accuracy lower than this number will be discarded
    var locationAccuracyThreshold: Int = 10

    // Skip consecutive locations which have the same position
    var locationSpeedThreshold: Float = 0F
    var locationDistanceThreshold: Float = 5F
    //endregion

    // region Crash parameters
    var repeatCrashTimeTolerance: Long = 0L
    //endregion

    //region Driving Session parameters
    var drivingSessionMaxDuration: Long = 259200000L // 3 days
    var drivingValidationThreshold: Int = 5 // Number of consecutive validating samples required to validate a detecting context
    /**
     * Invalidation needs 15 consecutive samples against 5 for validation, so a session is slower
     * to end than a detecting context is to validate.
     */
    var drivingInvalidationThreshold: Int =
        15 // Number of consecutive invalidating samples required to invalidate a driving session
    //endregion

    //region Sensor parameters
    var deviceMotionDataCollectorEnabled = false
    //endregion

    //region Navigation parameters
    var displayTrendDataTarget = false
    var displayWorkingHoursNotification = false
    //endregion

    //region Log parameters
    var logClearingWindow = 10
    var journeySummaryRetentionWindow = 0
    var rawLogRetentionWindow = 0
    //endregion

    //region General parameters
    var currentMapVersion = "july2017"
    var checkVersionNumber = 0.0
    var currentVersionAdditionDate = 1479768580
    //endregion

    //region WORKING HOURS
    var stopSpeed = 0
    var stopSpeedWorking = 0
    var stopTimeout: Long = 0L
    var stopTimeoutWorking: Long = 0L
    /**
     * By default no weekday is a working day.
     */
    var defaultWorkingMonday = false
    var defaultWorkingTuesday = false
    var defaultWorkingWednesday = false
    var defaultWorkingThursday = false
    var defaultWorkingFriday = false
    var defaultWorkingSaturday = false
    var defaultWorkingSunday = false
    /**
     * With both start and end at 0:00 by default, the default working window has zero length until
     * these are set.
     */
    var defaultWorkingStartHour = 0
    var defaultWorkingStartMinute = 0
    var defaultWorkingEndHour = 0
    var defaultWorkingEndMinute = 0
    var editableWorkingHours = false
    //endregion

    // region Other

    // region Safetynex versioning and thresholds
    var smithTraining = false
    // Harsh Acceleration Event Detection
    var harshAccelerationMinDelta = 0.25 / 3.6 * 100
    /**
     * Speed values in this block are a km/h figure divided by 3.6 and then multiplied by 100. For
     * example, 0.25 gives about 6.94, 5.0 gives about 138.9 and 3.0 gives about 83.3.
     */
    var harshAccelerationMaxDelta = 5.0 / 3.6 * 100
    var harshAccelerationMinSpeed = 3.0 / 3.6 * 100
    var harshAccelerationLocationThreshold = 15.0
    var harshAccelerationStartupDuration = 60000.0
    var harshAccelerationCooldownDuration = 30000.0
    var harshAccelerationWindowLength = 100
    // Harsh Braking Event Detection
    var harshBrakingMinDelta = -5.0 / 3.6 * 100
    var harshBrakingMaxDelta = -13.0 / 3.6 * 100
    /**
     * This uses the same figure as harshAccelerationMinSpeed: 3.0 divided by 3.6 and multiplied by
     * 100 is about 83.3.
     */
    var harshBrakingMinSpeed = 3.0 / 3.6 * 100
    var harshBrakingLocationThreshold = 15.0
    var harshBrakingStartupDuration = 60000.0
    var harshBrakingCooldownDuration = 30000.0
    var harshBrakingWindowLength = 100

    // How much time is removed when a non-driving context terminates a driving session (units milliseconds, 4000 = four seconds)
    var nonDrivingContextTimeRemoved = 20000L

    var fatigueMinutes = 0
    var distractionSpeedThreshold = 0F

    /**
     * The trailing figures are decelerations in m/s². 85 / 3.6 / 7.1 is about 3.33, and 50 / 3.6 /
     * 2.9 is about 4.79.
     */
    var safetynexThreshold1 =
        2  // stopping from 85kph in 7.1s = 3.33
    var safetynexThreshold2 =
        3  // stopping from 50kph in 2.9s = 4.79
    /**
     * This is held as a fraction, so 0.1F means 10% of the session.
     */
    var overspeedingPercentage = 0.1F  // how much of session spent overspeeding is acceptable before invalidated
    var realtimeAlertsSet = "original"
    var realtimeAlerts =
        false    // Turns on/off real-time alerts
    var realtimeAlertsAudio =
        false       // Turns on/off real-time audio alerts
    var realtimeAlertsVisual =
        false      // Turns on/off real-time visual alerts
    var realtimeAlertsAudioSpeakerOnly =
        false // Turns on/off real-time audio alerts heard from the speaker only

    /**
     * Each amber value sits below its red value (2200 < 3000 and 2500 < 3360).
     */
    var harshAccelerationAmber = 2200
    var harshAccelerationRed = 3000
    var harshBrakingAmber = 2500
    var harshBrakingRed = 3360

    var editableMode = false
    var editableType = false
    var showFAQ = false
    var termsUrl = ""
    var showLogout = true
    var showPrivateMode = true

    var crashAlgControl =
        false  // Turns on / off the ability to edit crash algorithm parameters from the user app

    /**
     * These NPS values are stored as strings, so readers must parse them before using them as
     * numbers.
     */
    var npsDelayStart = "1"
    var npsRepeatFrequency = "10"

    var extremeDetection = false

    var driverAppTripViewEnabled = true
    var disableTripViewInNavigation = false

    var hwHelpDashboardWeb: Boolean = true
    var hwHelpTripWeb: Boolean = true
    var useFenceApi: Boolean = false
    var hwHelpPillarWeb: Boolean = true
    /**
     * This defaults to null rather than a number, so every reader must handle the unset case.
     */
    var hwGeoTabDriveSessionTimeout: Long? = null

    var showAutoClassification: Boolean = true

    // Incident report
    var gpChatWhatsAppConciergeUri: String? = null
    var isGpChatEmergencyConciergeDisabled: Boolean = false
    var gpChatEmergencyConciergeUri: String? = null

    var gpChatCarBreakdownConciergeUri: String? = null
    var resetUuidEvery: Boolean = false
    var incidentReportLoginRequired: Boolean = false

    var createTripharshEventMustOccur: Boolean = false
    var createTripFatigueMustStart: Boolean = false

    // Parameters for updating vehicle state from backend, period should be a comma separated values represents day number of week, eg. 1,4 means Monday and Thursday, value -1 represents everyday
    var backendUpdateVehicleStateEnabled: Boolean = true      // Turns on or off updating vehicle state from the backend
    /**
     * This defaults to null. A value such as "1,4" selects Monday and Thursday, and -1 selects
     * every day.
     */
    var backendUpdateVehicleStatePeriod: String? = null       // Day number of week
    /**
     * This defaults to null. When set, it is a 24-hour time such as "14:30".
     */
    var backendUpdateVehicleStatePeriodTime: String? = null   // Format: "HH:mm" in 24 hours

    var incidentReportURL: String = ""                        // incident report URL

    // Driver Documents
    var driverDocumentsEnabled = false

    var backendSendVhCoordinatesEnabled: Boolean = false
    /**
     * The timeout, distance and accuracy all default to null and take effect only once set.
     */
    var backendSendVhCoordinatesTimeout: Long? = null
    var backendSendVhCoordinatesDisatnce: Float? = null
    var backendSendVhCoordinatesAccuracy: Float? = null

    //endregion

    // region Safetynex Data exit thresholds
    var safetynexDataExitThresholdCode7 = 0   // WRIST_WALKING context
    var safetynexDataExitThresholdCode128 =
        5  // Small movement context (may be in a pocket or otherwise)
    // endregion

    //region Demo Mode
    var demoModeHardware: Boolean = false
    var demoModeSoftware: Boolean = false
    //endregion

    //region Maps
    var mapsMode: String = "original"
    //endregion
}
