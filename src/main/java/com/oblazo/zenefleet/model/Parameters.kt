package com.oblazo.zenefleet.model

import com.oblazo.zenefleet.db.entity.ParametersEntity

/**
 * Configuration parameters such as alert, threshold, stop, periodic location and display settings,
 * received from the server (Gson fills the fields by name) and stored as a ParametersEntity.
 *
 * Every constructor parameter has a default, so Parameters() builds an instance with the default
 * configuration (the DEFAULT_* values in Constants and the literals below) and callers override only
 * the named arguments they pass. Constructor properties take part in equals and hashCode, so an
 * instance used as a map key or in a set must not be mutated while stored there. A field missing
 * from a partial set of values keeps its default, so a default value cannot be told apart from an
 * unset one. hwGeoTabDriveSessionTimeout is a nullable Long whose null default stays distinct from
 * a timeout of 0, and the nullable strings default to null, leaving "never set" distinguishable
 * from an empty value.
 *
 * equals, hashCode and toString are written out below and replace the generated ones, so a new
 * constructor property needs its own line in each of them. The generated copy and componentN
 * functions cover every constructor property and follow the order declared here: for example,
 * safetynexThreshold1 is the fifth argument and is returned by component5. Reordering parameters
 * shifts the componentN numbering and breaks positional constructor calls, while appending a new
 * one at the end with a default keeps existing calls compiling.
 */
data class Parameters(
        var fatigueMinutes: Int = Constants.DEFAULT_FATIGUE_MINUTES,
        var overspeedingPercentage: Float = 10f, // how much of session spent overspeeding is acceptable before invalidated
        var distractionSpeedThreshold: Float = Constants.DEFAULT_DISTRACTION_SPEED_THRESHOLD,
        var locationLifetime: Long = Constants.DEFAULT_LOCATION_LIFETIME,
        var safetynexThreshold1: Int = 70,
        var safetynexThreshold2: Int = 90,
        var benchmarkDistance: Long = Constants.DEFAULT_BENCHMARK_DISTANCE,
        var realtimeAlerts: Boolean = false, // Turns on/off real-time alerts
        var realtimeAlertsAudio: Boolean = false, // Turns on/off real-time audio alerts
        var realtimeAlertsAudioSpeakerOnly: Boolean = false, // Turns on/off real-time audio alerts heard from the speaker only
        var realtimeAlertsVisual: Boolean = false, // Turns on/off real-time visual alerts
        var androidLatestVersion: String = "0",
        var androidSupportedVersion: String = "0",
        var androidPlaystoreLink: String = "",
        var androidKeysEngagePlayStoreLink: String = "",
        var mileageManager: Boolean = false, // Turns on/off the mileage manager
        var defaultExpenseCode: String? = null,
        var defaultExpenseSymbol: String? = null,
        var variant: String? = "northwind", // Region Variant
        var defaultExpenseNum: Double = 0.0,
        var harshAccelerationMinDelta: Double = Constants.DEFAULT_HARSH_ACCELERATION_MIN_DELTA,
        var harshAccelerationMaxDelta: Double = Constants.DEFAULT_HARSH_ACCELERATION_MAX_DELTA,
        var harshAccelerationMinSpeed: Double = Constants.DEFAULT_HARSH_ACCELERATION_MIN_SPEED,
        var harshAccelerationLocationThreshold: Double = Constants.DEFAULT_ACCEL_LOCATION_THRESHOLD,
        var harshAccelerationStartupDuration: Double = Constants.DEFAULT_ACCEL_STARTUP_DURATION,
        var harshAccelerationCooldownDuration: Double = Constants.DEFAULT_ACCEL_COOLDOWN_DURATION,
        var harshAccelerationWindowLength: Int = Constants.DEFAULT_ACCEL_WINDOW_LENGTH,
        var smithTraining: Boolean = false,
        var harshBrakingMinDelta: Double = Constants.DEFAULT_HARSH_BRAKING_MIN_DELTA,
        var harshBrakingMaxDelta: Double = Constants.DEFAULT_HARSH_BRAKING_MAX_DELTA,
        var harshBrakingMinSpeed: Double = Constants.DEFAULT_HARSH_BRAKING_MIN_SPEED,
        var harshBrakingLocationThreshold: Double = Constants.DEFAULT_BRAKE_LOCATION_THRESHOLD,
        var harshBrakingStartupDuration: Double = Constants.DEFAULT_BRAKE_STARTUP_DURATION,
        var harshBrakingCooldownDuration: Double = Constants.DEFAULT_BRAKE_COOLDOWN_DURATION,
        var harshBrakingWindowLength: Int = Constants.DEFAULT_BRAKE_WINDOW_LENGTH,
        var locationLifetimeThreshold: Long = Constants.DEFAULT_LOCATION_LIFETIME_THRESHOLD, // Locations whose timestamp extends beyond the threshold when compared to current location timestamp will be discarded
        var locationAccuracyThreshold: Int = Constants.DEFAULT_LOCATION_ACCURACY_THRESHOLD, // Locations that have accuracy lower than this number will be discarded
        var locationSpeedThreshold: Float = Constants.DEFAULT_LOCATION_SPEED_THRESHOLD,
        var locationDistanceThreshold: Float = Constants.DEFAULT_LOCATION_DISTANCE_THRESHOLD,
        var repeatCrashTimeTolerance: Long = 30000,
        var drivingSessionMaxDuration: Long = Constants.DEFAULT_DRIVING_SESSION_MAX_DURATION,
        var audioAlertTimeToLive: Int = Constants.DEFAULT_AUDIO_ALERT_TIME_TO_LIVE,
        var drivingValidationThreshold: Int = Constants.DEFAULT_DRIVING_VALIDATION_THRESHOLD,
        var drivingInvalidationThreshold: Int = Constants.DEFAULT_DRIVING_INVALIDATION_THRESHOLD,
        var deviceMotionDataCollectorEnabled: Boolean = Constants.DEFAULT_DEVICE_MOTION_DATA_COLLECTOR_ENABLED,
        var displayWorkingHoursNotification: Boolean = Constants.DEFAULT_DISPLAY_WORKING_HOURS_NOTIFICATION,
        var brandingLogo: String = Constants.DEFAULT_BRANDING_LOGO,
        var displayTrendDataTarget: Boolean = Constants.DEFAULT_DISPLAY_TREND_TARGET,
        var logClearingWindow: Int = Constants.DEFAULT_LOG_CLEARING_WINDOW, // What's the age in days which we'll clear log of
        var currentMapVersion: String? = null, // An automatically generated version number based on the last update to the map.
        var rewardsAvailable: Boolean = false, // Whether or not a customer is going to display the rewards screen
        var training: Boolean = false, // Whether or not a customer is going to display the Training screen
        var trainingLogo: String? = "",
        var safetynexDataExitThresholdCode7: Int = 540, // WRIST_WALKING context
        var safetynexDataExitThresholdCode128: Int = 10, // Small movement context (may be in a pocket or otherwise)
        var stopSpeed: Int = 10, // Speed (km/h) to enter a stop
        var stopSpeedWorking: Int = 10, // Speed (km/h) to enter a stop in working hours
        var stopTimeout: Long = 300, // Time (s) to enter a stop
        var stopTimeoutWorking: Long = 300, // Time (s) to exit a stop in working hours
        var defaultWorkingMonday: Boolean = Constants.DEFAULT_WORKING_MONDAY, // This must **ONLY** be true pre-conditioned on the mileageManager flag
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
        var bluetoothClassifier: Boolean = Constants.DEFAULT_BLUETOOTH_CLASSIFIER, // Whether or not driver phone uses bluetooth classifier
        var captureSensorLogs: Boolean = Constants.DEFAULT_CAPTURE_SENSOR_LOGS, // Whether or not driver phone sends regular sensor logs
        var captureSensorLogsFrequency: Int = Constants.DEFAULT_CAPTURE_SENSOR_LOGS_FREQUENCY, // Frequency of sensor logs every X seconds
        var disableCrashlytics: Boolean = Constants.DEFAULT_DISABLE_CRASHLYTICS, // Whether or not to upload crashlytics logs
        var disableFBAnalytics: Boolean = Constants.DEFAULT_DISABLE_FB_ANALYTICS, // Whether or not to upload Facebook Analytics
        var disableMPAnalytics: Boolean = Constants.DEFAULT_DISABLE_MP_ANALYTICS, // Whether or not to upload Mixpanel
        var coinStore: Boolean = Constants.DEFAULT_COIN_STORE, // Whether or not to use the coin store
        var coinStoreLogo: String? = Constants.DEFAULT_COIN_STORE_LOGO, // Name of coinStore Logo asset
        var coinStoreColour: String? = Constants.DEFAULT_COIN_STORE_COLOUR, // Background colour of Journey Summary Coin
        var coinStoreTitle: String? = Constants.DEFAULT_COIN_STORE_TITLE, // Primary text on Journey Summary Coin
        var coinStoreVendorName: String? = Constants.DEFAULT_COIN_STORE_VENDOR_NAME, // Secondary text on Journey Summary Coin (Vendor name)
        var odometerCaptureFrequency: String? = null,
        var periodicLocationsOn: Boolean = false, // captures a point in the background when one is not available
        var periodicLocationsOn2: Boolean = false, // optimised truck point in the background - only works on android
        var periodicLocationsDistance: Int = 500, // set in metres
        var periodicLocationsCount: Int = 30,
        var periodicLocationsAccuracy: Int = 500,
        var journeySummaryRetentionWindow: Int = Constants.DEFAULT_JS_RETENTION_WINDOW,
        var rawLogRetentionWindow: Int = 7,
        var blockTripsOutsideWorkingHours: Boolean = Constants.DEFAULT_BLOCK_TRIPS_OUTSIDE_WORKING_HOURS, // prevents logging trips outside of the working hours defined
        var editableWorkingHours: Boolean = Constants.DEFAULT_EDITABLE_WORKING_HOURS, // whether the working hours screen can be edited in the mobile app
        var showMiscBox: Boolean = false, // button to display in calendar view
        var miscBoxCtaColor: String? = null, // Colour of the booking CTA
        var miscBoxCtaCopy: String? = null, // String to show on the booking CTA
        var miscBoxCopy: String? = null, // Message String to show in Misc Box
        var miscBoxURL: String? = null, // URL to open when user taps booking CTA
        var miscBoxURLAuth: Boolean = false, // Whether the booking URL needs authentication
        var miscBoxIcon: String? = null, // Icon to show in Misc Box
        var miscBoxFrequency: String? = null, // How often the Misc Box is shown
        var showMiscBox2: Boolean = false, // button to display in calendar view
        var miscBoxCtaColor2: String? = null, // CTA button colour for the second Misc Box
        var miscBoxCtaCopy2: String? = null, // CTA copy for the second Misc Box
        var miscBoxCopy2: String? = null, // Message for the second Misc Box
        var miscBoxURL2: String? = null, // CTA url for the second Misc Box
        var miscBoxURLAuth2: Boolean = false, // Whether the second CTA url needs authentication
        var miscBoxIcon2: String? = null, // Icon for the second Misc Box
        var miscBoxFrequency2: String? = null, // How often the second Misc Box is shown
        var showMiscBox3: Boolean = false, // button to display in calendar view
        var miscBoxCtaColor3: String? = null, // CTA button colour for the third Misc Box
        var miscBoxCtaCopy3: String? = null, // CTA copy for the third Misc Box
        var miscBoxCopy3: String? = null, // Message for the third Misc Box
        var miscBoxURL3: String? = null, // CTA url for the third Misc Box
        var miscBoxURLAuth3: Boolean = false, // Whether the third CTA url needs authentication
        var miscBoxIcon3: String? = null, // Icon for the third Misc Box
        var miscBoxFrequency3: String? = null, // How often the third Misc Box is shown
        var favouriteLocationMatchBoundry: Int = Constants.DEFAULT_FAV_LOC_MATCH_BOUNDRY, // number of metres to match points against favourite locations for expense entry
        var scoringMethod: String? = "v2", // which scoring method the fleet relies on
        var weeklyMinBusinessMileage: Int = 10000, // minimal number of business miles to be driven per week
        var editableType: Boolean = false, // whether or not driver can edit the type of a journey
        var editableMode: Boolean = false, // whether or not driver can edit the mode of transport for a journey
        var showFAQ: Boolean = true, // whether or not help on app bar will show on-toggle or simply FAQs
        var termsUrl: String? = null, // allows client specific custom T&C link to be shown as a WebView
        var showLogout: Boolean = true, // whether or not 'Logout' button should show on settings page or not
        var showPrivateMode: Boolean = true, // whether or not the private mode toggle should be in settings
        var npsDelayStart: String? = "4 weeks", // e.g., '30d' would allow users 30 days to timeout an app prior to the NPS notification being thrown
        var npsRepeatFrequency: String? = "every 6 months", // e.g., '365d' would allow the NPS notification to be thrown at the user once a year at most
        var autoOptimisations: String? = null, // if set to default, will allow the optimiser to run on iOS devices, otherwise bypass
        var extremeDetection: Boolean = false, // whether extreme detection is enabled
        var driverAppTripViewEnabled: Boolean = false, // enable driver app TripView
        var disableTripViewInNavigation: Boolean = false, // allow driver to disable Trip View while in navigation
        var hwHelpDashboardWeb: Boolean = Constants.DEFAULT_HW_HELP_DASHBOARD_WEB,
        var hwHelpTripWeb: Boolean = Constants.DEFAULT_HW_HELP_TRIP_WEB,
        var useFenceApi: Boolean = false,
        var hwHelpPillarWeb: Boolean = Constants.DEFAULT_HW_HELP_PILLAR_WEB,
        var hwGeoTabDriveSessionTimeout: Long? = null,
        var showAutoClassification: Boolean = true,
        var incidentReportURL: String? = null, // incident report URL
        var driverDocumentsEnabled: Boolean = false,
        var demoModeHardware: Boolean = false,
        var demoModeSoftware: Boolean = false
) {

    // Declared in the body rather than the constructor, so this property is left out of equals,
    // hashCode, toString, componentN and copy; two instances differing only here compare equal.
    // The init block below assigns it through the setter, so every new instance (including the
    // result of copy()) starts as "HYBRID" until something assigns it. The match is exact and
    // case-sensitive: "full", " FULL" or null becomes HYBRID.
    var mapsMode: String? = null
        set(value) {
            // any value other than FULL falls back to HYBRID
            field = if ("FULL" == value) value else "HYBRID"
        }

    // Settings that are read from the server JSON but not stored in ParametersEntity. They are
    // body properties, so equals, hashCode, toString and copy leave them out.
    var teamRewardsAvailable = false
    var checkVersionNumber = 0.0
    var currentVersionAdditionDate = 1479768580

    var nonDrivingContextTimeRemoved = 20000L

    var realtimeAlertsSet = "original"

    /**
     * Each amber value sits below its red value (2200 < 3000 and 2500 < 3360).
     */
    var harshAccelerationAmber = 2200
    var harshAccelerationRed = 3000
    var harshBrakingAmber = 2500
    var harshBrakingRed = 3360

    var crashAlgControl =
        false  // Turns on / off the ability to edit crash algorithm parameters from the user app

    var gpChatWhatsAppConciergeUri: String? = null
    var isGpChatEmergencyConciergeDisabled: Boolean = false
    var gpChatEmergencyConciergeUri: String? = null
    var gpChatCarBreakdownConciergeUri: String? = null

    var resetUuidEvery: Boolean = false
    var incidentReportLoginRequired: Boolean = false
    var createTripharshEventMustOccur: Boolean = false
    var createTripFatigueMustStart: Boolean = false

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

    var backendSendVhCoordinatesEnabled: Boolean = false
    /**
     * The timeout, distance and accuracy all default to null and take effect only once set.
     */
    var backendSendVhCoordinatesTimeout: Long? = null
    var backendSendVhCoordinatesDisatnce: Float? = null
    var backendSendVhCoordinatesAccuracy: Float? = null

    init {
        // mapsMode is not a constructor parameter. Every new instance starts as "HYBRID" whatever
        // the caller passes, and only a later assignment can change it.
        this.mapsMode = "HYBRID"
    }

    /**
     * Flat, mutable copy of a ParametersEntity. The entity is only a constructor parameter, not a
     * property, so this object keeps no link to it. Changing a field here never writes back to the
     * entity, and later changes to the entity are not seen here.
     *
     * This is a plain field-by-field copy with no validation, conversion or defaulting. Nullable
     * entity values stay null, and zero thresholds stay zero. Each assignment is independent, so
     * their order does not matter. A field not copied here (the body-only settings above, and
     * androidKeysEngagePlayStoreLink, whose column may be NULL in rows written before it existed)
     * keeps its default. Note that the entity spells the first two SafetyNex thresholds as
     * safetyNex rather than safetynex.
     */
    constructor(entity: ParametersEntity) : this() {
        fatigueMinutes = entity.fatigueMinutes
        distractionSpeedThreshold = entity.distractionSpeedThreshold
        overspeedingPercentage = entity.overspeedingPercentage
        safetynexThreshold1 = entity.safetyNexThreshold1
        safetynexThreshold2 = entity.safetyNexThreshold2
        realtimeAlerts = entity.realtimeAlerts
        realtimeAlertsAudio = entity.realtimeAlertsAudio
        realtimeAlertsAudioSpeakerOnly = entity.realtimeAlertsAudioSpeakerOnly
        realtimeAlertsVisual = entity.realtimeAlertsVisual
        benchmarkDistance = entity.benchmarkDistance
        defaultExpenseCode = entity.defaultExpenseCode
        defaultExpenseSymbol = entity.defaultExpenseSymbol
        defaultExpenseNum = entity.defaultExpenseNum
        androidLatestVersion = entity.androidLatestVersion
        androidSupportedVersion = entity.androidSupportedVersion
        androidPlaystoreLink = entity.androidPlaystoreLink
        variant = entity.variant
        mileageManager = entity.mileageManager
        harshAccelerationMinDelta = entity.harshAccelerationMinDelta
        harshAccelerationMaxDelta = entity.harshAccelerationMaxDelta
        harshAccelerationMinSpeed = entity.harshAccelerationMinSpeed
        harshAccelerationLocationThreshold = entity.harshAccelerationLocationThreshold
        harshAccelerationStartupDuration = entity.harshAccelerationStartupDuration
        harshAccelerationCooldownDuration = entity.harshAccelerationCooldownDuration
        harshAccelerationWindowLength = entity.harshAccelerationWindowLength
        smithTraining = entity.smithTraining
        harshBrakingMinDelta = entity.harshBrakingMinDelta
        harshBrakingMaxDelta = entity.harshBrakingMaxDelta
        harshBrakingMinSpeed = entity.harshBrakingMinSpeed
        harshBrakingLocationThreshold = entity.harshBrakingLocationThreshold
        harshBrakingStartupDuration = entity.harshBrakingStartupDuration
        harshBrakingCooldownDuration = entity.harshBrakingCooldownDuration
        harshBrakingWindowLength = entity.harshBrakingWindowLength
        locationLifetime = entity.locationLifetime
        locationLifetimeThreshold = entity.locationLifetimeThreshold
        locationAccuracyThreshold = entity.locationAccuracyThreshold
        locationSpeedThreshold = entity.locationSpeedThreshold
        locationDistanceThreshold = entity.locationDistanceThreshold
        repeatCrashTimeTolerance = entity.repeatCrashTimeTolerance
        drivingSessionMaxDuration = entity.drivingSessionMaxDuration
        audioAlertTimeToLive = entity.audioAlertTimeToLive
        mapsMode = entity.maps_mode
        rewardsAvailable = entity.rewardsAvailable
        drivingValidationThreshold = entity.drivingValidationThreshold
        drivingInvalidationThreshold = entity.drivingInvalidationThreshold
        deviceMotionDataCollectorEnabled = entity.deviceMotionDataCollectorEnabled
        displayWorkingHoursNotification = entity.displayWorkingHoursNotification
        brandingLogo = entity.brandingLogo
        displayTrendDataTarget = entity.displayTrendDataTarget
        logClearingWindow = entity.logClearingWindow
        currentMapVersion = entity.currentMapVersion
        training = entity.training
        trainingLogo = entity.trainingLogo
        safetynexDataExitThresholdCode7 = entity.safetynexDataExitThresholdCode7
        safetynexDataExitThresholdCode128 = entity.safetynexDataExitThresholdCode128
        stopSpeed = entity.stopSpeed
        stopSpeedWorking = entity.stopSpeedWorking
        stopTimeout = entity.stopTimeout
        stopTimeoutWorking = entity.stopTimeoutWorking
        defaultWorkingMonday = entity.defaultWorkingMonday
        defaultWorkingTuesday = entity.defaultWorkingTuesday
        defaultWorkingWednesday = entity.defaultWorkingWednesday
        defaultWorkingThursday = entity.defaultWorkingThursday
        defaultWorkingFriday = entity.defaultWorkingFriday
        defaultWorkingSaturday = entity.defaultWorkingSaturday
        defaultWorkingSunday = entity.defaultWorkingSunday
        defaultWorkingStartHour = entity.defaultWorkingStartHour
        defaultWorkingStartMinute = entity.defaultWorkingStartMinute
        defaultWorkingEndHour = entity.defaultWorkingEndHour
        defaultWorkingEndMinute = entity.defaultWorkingEndMinute
        bluetoothClassifier = entity.bluetoothClassifier
        captureSensorLogs = entity.captureSensorLogs
        captureSensorLogsFrequency = entity.captureSensorLogsFrequency

        disableCrashlytics = entity.disableCrashlytics
        disableFBAnalytics = entity.disableFBAnalytics
        disableMPAnalytics = entity.disableMPAnalytics

        coinStore = entity.coinStore
        coinStoreLogo = entity.coinStoreLogo
        coinStoreColour = entity.coinStoreColour
        coinStoreTitle = entity.coinStoreTitle
        coinStoreVendorName = entity.coinStoreVendorName
        odometerCaptureFrequency = entity.odometerCaptureFrequency

        journeySummaryRetentionWindow = entity.journeySummaryRetentionWindow
        rawLogRetentionWindow = entity.rawLogRetentionWindow

        blockTripsOutsideWorkingHours = entity.blockTripsOutsideWorkingHours
        editableWorkingHours = entity.editableWorkingHours

        // The icon and frequency of each of the three boxes are copied further down, after all
        // three groups, rather than in these blocks.
        showMiscBox = entity.showMiscBox
        miscBoxCtaColor = entity.miscBoxCtaColor
        miscBoxCtaCopy = entity.miscBoxCtaCopy
        miscBoxCopy = entity.miscBoxCopy
        miscBoxURL = entity.miscBoxURL
        miscBoxURLAuth = entity.miscBoxURLAuth

        showMiscBox2 = entity.showMiscBox2
        miscBoxCtaColor2 = entity.miscBoxCtaColor2
        miscBoxCtaCopy2 = entity.miscBoxCtaCopy2
        miscBoxCopy2 = entity.miscBoxCopy2
        miscBoxURL2 = entity.miscBoxURL2
        miscBoxURLAuth2 = entity.miscBoxURLAuth2

        showMiscBox3 = entity.showMiscBox3
        miscBoxCtaColor3 = entity.miscBoxCtaColor3
        miscBoxCtaCopy3 = entity.miscBoxCtaCopy3
        miscBoxCopy3 = entity.miscBoxCopy3
        miscBoxURL3 = entity.miscBoxURL3
        miscBoxURLAuth3 = entity.miscBoxURLAuth3

        miscBoxIcon = entity.miscBoxIcon
        miscBoxFrequency = entity.miscBoxFrequency

        miscBoxIcon2 = entity.miscBoxIcon2
        miscBoxFrequency2 = entity.miscBoxFrequency2

        miscBoxIcon3 = entity.miscBoxIcon3
        miscBoxFrequency3 = entity.miscBoxFrequency3

        periodicLocationsOn = entity.periodicLocationsOn
        periodicLocationsOn2 = entity.periodicLocationsOn2
        periodicLocationsCount = entity.periodicLocationsCount
        periodicLocationsDistance = entity.periodicLocationsDistance
        periodicLocationsAccuracy = entity.periodicLocationsAccuracy

        favouriteLocationMatchBoundry = entity.favouriteLocationMatchBoundry
        scoringMethod = entity.scoringMethod

        weeklyMinBusinessMileage = entity.weeklyMinBusinessMileage

        editableType = entity.editableType
        editableMode = entity.editableMode

        showFAQ = entity.showFAQ

        termsUrl = entity.termsUrl

        showLogout = entity.showLogout

        showPrivateMode = entity.showPrivateMode

        npsDelayStart = entity.npsDelayStart

        npsRepeatFrequency = entity.npsRepeatFrequency

        autoOptimisations = entity.autoOptimisations

        extremeDetection = entity.extremeDetection

        hwHelpDashboardWeb = entity.hwHelpDashboardWeb
        hwHelpTripWeb = entity.hwHelpTripWeb
        hwHelpPillarWeb = entity.hwHelpPillarWeb

        driverAppTripViewEnabled = entity.driverAppTripViewEnabled

        useFenceApi = entity.useFenceApi
        disableTripViewInNavigation = entity.disableTripViewInNavigation

        hwGeoTabDriveSessionTimeout = entity.hwGeoTabDriveSessionTimeout
        showAutoClassification = entity.showAutoClassification
        incidentReportURL = entity.incidentReportURL

        driverDocumentsEnabled = entity.driverDocumentsEnabled

        demoModeHardware = entity.demoModeHardware
        demoModeSoftware = entity.demoModeSoftware
    }

    // Builds a new ParametersEntity on each call and copies fields one by one. A constructor
    // parameter with no assignment below leaves that entity field at whatever ParametersEntity
    // sets by default, so each new parameter needs a matching line here.
    fun asEntity(): ParametersEntity {

        // The entity is fully populated before it is returned, so callers never see a partially
        // copied instance.
        val parametersEntity = ParametersEntity()

        // Inside apply the entity is the innermost receiver and has same-named properties, so
        // every right-hand side needs the this@Parameters label; an unqualified name would read
        // the entity's own field and assign it to itself.
        parametersEntity.apply {
            this.fatigueMinutes = this@Parameters.fatigueMinutes
            this.distractionSpeedThreshold = this@Parameters.distractionSpeedThreshold
            this.overspeedingPercentage = this@Parameters.overspeedingPercentage
            // The names differ only in case (safetynex on this side, safetyNex on the entity), so
            // a search for one spelling will not find the other.
            this.safetyNexThreshold1 = this@Parameters.safetynexThreshold1
            this.safetyNexThreshold2 = this@Parameters.safetynexThreshold2
            this.realtimeAlerts = this@Parameters.realtimeAlerts
            this.realtimeAlertsAudio = this@Parameters.realtimeAlertsAudio
            this.realtimeAlertsAudioSpeakerOnly = this@Parameters.realtimeAlertsAudioSpeakerOnly
            this.realtimeAlertsVisual = this@Parameters.realtimeAlertsVisual
            this.benchmarkDistance = this@Parameters.benchmarkDistance
            this.defaultExpenseCode = this@Parameters.defaultExpenseCode
            this.defaultExpenseSymbol = this@Parameters.defaultExpenseSymbol
            // The value is copied as given; no rounding or currency conversion happens here.
            this.defaultExpenseNum = this@Parameters.defaultExpenseNum
            this.androidLatestVersion = this@Parameters.androidLatestVersion
            this.androidSupportedVersion = this@Parameters.androidSupportedVersion
            this.androidPlaystoreLink = this@Parameters.androidPlaystoreLink
            this.androidKeysEngagePlayStoreLink = this@Parameters.androidKeysEngagePlayStoreLink
            this.variant = this@Parameters.variant
            this.mileageManager = this@Parameters.mileageManager
            this.harshAccelerationMinDelta = this@Parameters.harshAccelerationMinDelta
            this.harshAccelerationMaxDelta = this@Parameters.harshAccelerationMaxDelta
            this.harshAccelerationMinSpeed = this@Parameters.harshAccelerationMinSpeed
            this.harshAccelerationLocationThreshold =
                this@Parameters.harshAccelerationLocationThreshold
            this.harshAccelerationStartupDuration = this@Parameters.harshAccelerationStartupDuration
            this.harshAccelerationCooldownDuration =
                this@Parameters.harshAccelerationCooldownDuration
            this.harshAccelerationWindowLength = this@Parameters.harshAccelerationWindowLength
            this.harshBrakingMinDelta = this@Parameters.harshBrakingMinDelta
            this.harshBrakingMaxDelta = this@Parameters.harshBrakingMaxDelta
            this.harshBrakingMinSpeed = this@Parameters.harshBrakingMinSpeed
            this.harshBrakingLocationThreshold = this@Parameters.harshBrakingLocationThreshold
            this.harshBrakingStartupDuration = this@Parameters.harshBrakingStartupDuration
            this.harshBrakingCooldownDuration = this@Parameters.harshBrakingCooldownDuration
            this.harshBrakingWindowLength = this@Parameters.harshBrakingWindowLength
            // locationLifetime and locationLifetimeThreshold are separate values and are copied
            // independently; neither is derived from the other.
            this.locationLifetime = this@Parameters.locationLifetime
            this.locationLifetimeThreshold = this@Parameters.locationLifetimeThreshold
            this.locationAccuracyThreshold = this@Parameters.locationAccuracyThreshold
            this.locationSpeedThreshold = this@Parameters.locationSpeedThreshold
            this.locationDistanceThreshold = this@Parameters.locationDistanceThreshold
            this.repeatCrashTimeTolerance = this@Parameters.repeatCrashTimeTolerance
            this.drivingSessionMaxDuration = this@Parameters.drivingSessionMaxDuration
            // Each assignment reads only from this object, so the order of these lines does not
            // change the result.
            this.audioAlertTimeToLive = this@Parameters.audioAlertTimeToLive
            this.maps_mode = this@Parameters.mapsMode
            this.rewardsAvailable = this@Parameters.rewardsAvailable
            this.drivingValidationThreshold = this@Parameters.drivingValidationThreshold
            this.drivingInvalidationThreshold = this@Parameters.drivingInvalidationThreshold

            this.deviceMotionDataCollectorEnabled =
                this@Parameters.deviceMotionDataCollectorEnabled
            this.displayWorkingHoursNotification = this@Parameters.displayWorkingHoursNotification
            this.displayTrendDataTarget = this@Parameters.displayTrendDataTarget
            this.brandingLogo = this@Parameters.brandingLogo
            this.logClearingWindow = this@Parameters.logClearingWindow
            this.currentMapVersion = this@Parameters.currentMapVersion
            this.training = this@Parameters.training
            this.trainingLogo = this@Parameters.trainingLogo
            this.safetynexDataExitThresholdCode7 =
                this@Parameters.safetynexDataExitThresholdCode7
            this.safetynexDataExitThresholdCode128 =
                this@Parameters.safetynexDataExitThresholdCode128
            // No conversion happens. Int stays Int and Long stays Long, so the entity's field
            // types must match these parameter types.
            this.stopSpeed = this@Parameters.stopSpeed
            this.stopSpeedWorking = this@Parameters.stopSpeedWorking
            this.stopTimeout = this@Parameters.stopTimeout
            this.stopTimeoutWorking = this@Parameters.stopTimeoutWorking
            // The seven day flags and the start and end hour and minute go across unchanged.
            // Nothing here checks that hours fall in 0..23, minutes in 0..59, or that the end time
            // is after the start time.
            this.defaultWorkingMonday = this@Parameters.defaultWorkingMonday
            this.defaultWorkingTuesday = this@Parameters.defaultWorkingTuesday
            this.defaultWorkingWednesday = this@Parameters.defaultWorkingWednesday
            this.defaultWorkingThursday = this@Parameters.defaultWorkingThursday
            this.defaultWorkingFriday = this@Parameters.defaultWorkingFriday
            this.defaultWorkingSaturday = this@Parameters.defaultWorkingSaturday
            this.defaultWorkingSunday = this@Parameters.defaultWorkingSunday
            this.defaultWorkingStartHour = this@Parameters.defaultWorkingStartHour
            this.defaultWorkingStartMinute = this@Parameters.defaultWorkingStartMinute
            this.defaultWorkingEndHour = this@Parameters.defaultWorkingEndHour
            this.defaultWorkingEndMinute = this@Parameters.defaultWorkingEndMinute
            this.bluetoothClassifier = this@Parameters.bluetoothClassifier
            this.captureSensorLogs = this@Parameters.captureSensorLogs
            // The frequency is copied even when captureSensorLogs is false; the flag does not
            // blank it.
            this.captureSensorLogsFrequency = this@Parameters.captureSensorLogsFrequency
            this.disableCrashlytics = this@Parameters.disableCrashlytics
            this.disableFBAnalytics = this@Parameters.disableFBAnalytics
            this.disableMPAnalytics = this@Parameters.disableMPAnalytics
            this.coinStore = this@Parameters.coinStore
            this.coinStoreLogo = this@Parameters.coinStoreLogo
            this.coinStoreColour = this@Parameters.coinStoreColour
            this.coinStoreTitle = this@Parameters.coinStoreTitle
            this.coinStoreVendorName = this@Parameters.coinStoreVendorName
            this.odometerCaptureFrequency = this@Parameters.odometerCaptureFrequency
            // Both retention windows pass through as given, so zero or negative values reach the
            // entity unchanged.
            this.journeySummaryRetentionWindow = this@Parameters.journeySummaryRetentionWindow
            this.rawLogRetentionWindow = this@Parameters.rawLogRetentionWindow
            this.blockTripsOutsideWorkingHours = this@Parameters.blockTripsOutsideWorkingHours
            this.editableWorkingHours = this@Parameters.editableWorkingHours
            // First of three parallel misc-box groups, each copied the same way. Null copy, URL,
            // icon and frequency values stay null, because nothing here substitutes a default.
            this.showMiscBox = this@Parameters.showMiscBox
            this.miscBoxCtaColor = this@Parameters.miscBoxCtaColor
            this.miscBoxCtaCopy = this@Parameters.miscBoxCtaCopy
            this.miscBoxCopy = this@Parameters.miscBoxCopy
            this.miscBoxURL = this@Parameters.miscBoxURL
            this.miscBoxURLAuth = this@Parameters.miscBoxURLAuth

            this.miscBoxIcon = this@Parameters.miscBoxIcon
            this.miscBoxFrequency = this@Parameters.miscBoxFrequency

            // The second group is copied the same way as the first.
            this.showMiscBox2 = this@Parameters.showMiscBox2
            this.miscBoxCtaColor2 = this@Parameters.miscBoxCtaColor2
            this.miscBoxCtaCopy2 = this@Parameters.miscBoxCtaCopy2
            this.miscBoxCopy2 = this@Parameters.miscBoxCopy2
            this.miscBoxURL2 = this@Parameters.miscBoxURL2
            this.miscBoxURLAuth2 = this@Parameters.miscBoxURLAuth2
            this.miscBoxIcon2 = this@Parameters.miscBoxIcon2
            this.miscBoxFrequency2 = this@Parameters.miscBoxFrequency2

            // The third group is copied the same way as the first two.
            this.showMiscBox3 = this@Parameters.showMiscBox3
            this.miscBoxCtaColor3 = this@Parameters.miscBoxCtaColor3
            this.miscBoxCtaCopy3 = this@Parameters.miscBoxCtaCopy3
            this.miscBoxCopy3 = this@Parameters.miscBoxCopy3
            this.miscBoxURL3 = this@Parameters.miscBoxURL3
            this.miscBoxURLAuth3 = this@Parameters.miscBoxURLAuth3
            this.miscBoxIcon3 = this@Parameters.miscBoxIcon3
            this.miscBoxFrequency3 = this@Parameters.miscBoxFrequency3

            // Both periodicLocationsOn flags are copied separately. Neither one overrides the
            // other in this method.
            this.periodicLocationsOn = this@Parameters.periodicLocationsOn
            this.periodicLocationsOn2 = this@Parameters.periodicLocationsOn2
            this.periodicLocationsAccuracy = this@Parameters.periodicLocationsAccuracy
            this.periodicLocationsDistance = this@Parameters.periodicLocationsDistance
            this.periodicLocationsCount = this@Parameters.periodicLocationsCount
            this.favouriteLocationMatchBoundry = this@Parameters.favouriteLocationMatchBoundry
            // scoringMethod, termsUrl and the nps values are nullable and are copied as null when
            // absent.
            this.scoringMethod = this@Parameters.scoringMethod
            this.weeklyMinBusinessMileage = this@Parameters.weeklyMinBusinessMileage
            this.editableType = this@Parameters.editableType
            this.editableMode = this@Parameters.editableMode
            this.showFAQ = this@Parameters.showFAQ
            this.termsUrl = this@Parameters.termsUrl
            this.showLogout = this@Parameters.showLogout
            this.showPrivateMode = this@Parameters.showPrivateMode
            this.npsDelayStart = this@Parameters.npsDelayStart
            this.npsRepeatFrequency = this@Parameters.npsRepeatFrequency
            // autoOptimisations is stored verbatim, without parsing.
            this.autoOptimisations = this@Parameters.autoOptimisations
            this.extremeDetection = this@Parameters.extremeDetection
            this.hwHelpDashboardWeb = this@Parameters.hwHelpDashboardWeb
            this.hwHelpTripWeb = this@Parameters.hwHelpTripWeb
            this.hwHelpPillarWeb = this@Parameters.hwHelpPillarWeb
            this.driverAppTripViewEnabled = this@Parameters.driverAppTripViewEnabled
            this.useFenceApi = this@Parameters.useFenceApi
            this.disableTripViewInNavigation = this@Parameters.disableTripViewInNavigation
            this.hwGeoTabDriveSessionTimeout = this@Parameters.hwGeoTabDriveSessionTimeout
            this.showAutoClassification = this@Parameters.showAutoClassification
            this.incidentReportURL = this@Parameters.incidentReportURL
            this.driverDocumentsEnabled = this@Parameters.driverDocumentsEnabled
            // smithTraining appears near the middle of the constructor but is copied here.
            // Constructor order and assignment order do not need to line up.
            this.smithTraining = this@Parameters.smithTraining
            this.demoModeHardware = this@Parameters.demoModeHardware
            this.demoModeSoftware = this@Parameters.demoModeSoftware
        }


        // Returns the new entity; this Parameters instance is left unchanged, and further calls
        // produce separate entities.
        return parametersEntity

    }

    // Kotlin's copy() takes every constructor property as a parameter, so Java callers would
    // otherwise have to pass all of them; this gives them a no-argument copy. The copy is shallow,
    // which is enough here because every constructor property is a primitive, a nullable primitive
    // or a String, so reassigning a field on the copy never affects the original. mapsMode is not
    // a constructor property, so the copy starts with mapsMode at its initial value ("HYBRID",
    // set in init) rather than the source's value; the other body properties likewise start at
    // their defaults.
    fun javaCopy(): Parameters {
        return copy()
    }

    override fun equals(other: Any?): Boolean {
        // Same-instance shortcut that skips walking every field.
        if (this === other) return true
        // The class is final (not open), so this is check only admits exact Parameters instances.
        // It also returns false for null.
        if (other !is Parameters) return false
        val that = other
        // Floats and doubles go through Float.compare and Double.compare instead of ==. As a
        // result, two NaN values count as equal, while 0.0 and -0.0 count as different. So a value
        // of -0.0 does not equal the 0.0 default.
        return fatigueMinutes == that.fatigueMinutes && java.lang.Float.compare(
            overspeedingPercentage, that.overspeedingPercentage
        ) == 0 && java.lang.Float.compare(
            distractionSpeedThreshold, that.distractionSpeedThreshold
        ) == 0 && locationLifetime == that.locationLifetime && safetynexThreshold1 == that.safetynexThreshold1 && safetynexThreshold2 == that.safetynexThreshold2 && benchmarkDistance == that.benchmarkDistance && realtimeAlerts == that.realtimeAlerts && realtimeAlertsAudio == that.realtimeAlertsAudio && realtimeAlertsAudioSpeakerOnly == that.realtimeAlertsAudioSpeakerOnly && realtimeAlertsVisual == that.realtimeAlertsVisual &&
            androidLatestVersion == that.androidLatestVersion &&
            androidSupportedVersion == that.androidSupportedVersion &&
            androidPlaystoreLink == that.androidPlaystoreLink &&
            androidKeysEngagePlayStoreLink == that.androidKeysEngagePlayStoreLink && mileageManager == that.mileageManager &&
            defaultExpenseCode == that.defaultExpenseCode &&
            defaultExpenseSymbol == that.defaultExpenseSymbol &&
            variant == that.variant && java.lang.Double.compare(
            defaultExpenseNum, that.defaultExpenseNum
        ) == 0 && java.lang.Double.compare(
            harshAccelerationMinDelta, that.harshAccelerationMinDelta
        ) == 0 && java.lang.Double.compare(
            harshAccelerationMaxDelta, that.harshAccelerationMaxDelta
        ) == 0 && java.lang.Double.compare(
            harshAccelerationMinSpeed, that.harshAccelerationMinSpeed
        ) == 0 && java.lang.Double.compare(
            harshAccelerationLocationThreshold, that.harshAccelerationLocationThreshold
        ) == 0 && java.lang.Double.compare(
            harshAccelerationStartupDuration, that.harshAccelerationStartupDuration
        ) == 0 && java.lang.Double.compare(
            harshAccelerationCooldownDuration, that.harshAccelerationCooldownDuration
        ) == 0 && harshAccelerationWindowLength == that.harshAccelerationWindowLength && smithTraining == that.smithTraining && java.lang.Double.compare(
            harshBrakingMinDelta, that.harshBrakingMinDelta
        ) == 0 && java.lang.Double.compare(
            harshBrakingMaxDelta, that.harshBrakingMaxDelta
        ) == 0 && java.lang.Double.compare(
            harshBrakingMinSpeed, that.harshBrakingMinSpeed
        ) == 0 && java.lang.Double.compare(
            harshBrakingLocationThreshold, that.harshBrakingLocationThreshold
        ) == 0 && java.lang.Double.compare(
            harshBrakingStartupDuration, that.harshBrakingStartupDuration
        ) == 0 && java.lang.Double.compare(
            harshBrakingCooldownDuration, that.harshBrakingCooldownDuration
        ) == 0 && harshBrakingWindowLength == that.harshBrakingWindowLength && locationLifetimeThreshold == that.locationLifetimeThreshold && locationAccuracyThreshold == that.locationAccuracyThreshold && java.lang.Float.compare(
            locationSpeedThreshold, that.locationSpeedThreshold
        ) == 0 && java.lang.Float.compare(
            locationDistanceThreshold, that.locationDistanceThreshold
        ) == 0 && repeatCrashTimeTolerance == that.repeatCrashTimeTolerance && drivingSessionMaxDuration == that.drivingSessionMaxDuration && audioAlertTimeToLive == that.audioAlertTimeToLive && drivingValidationThreshold == that.drivingValidationThreshold && drivingInvalidationThreshold == that.drivingInvalidationThreshold && deviceMotionDataCollectorEnabled == that.deviceMotionDataCollectorEnabled && displayWorkingHoursNotification == that.displayWorkingHoursNotification &&
            brandingLogo == that.brandingLogo && displayTrendDataTarget == that.displayTrendDataTarget && logClearingWindow == that.logClearingWindow &&
            currentMapVersion == that.currentMapVersion && rewardsAvailable == that.rewardsAvailable && training == that.training &&
            trainingLogo == that.trainingLogo && safetynexDataExitThresholdCode7 == that.safetynexDataExitThresholdCode7 && safetynexDataExitThresholdCode128 == that.safetynexDataExitThresholdCode128 && stopSpeed == that.stopSpeed && stopSpeedWorking == that.stopSpeedWorking && stopTimeout == that.stopTimeout && stopTimeoutWorking == that.stopTimeoutWorking && defaultWorkingMonday == that.defaultWorkingMonday && defaultWorkingTuesday == that.defaultWorkingTuesday && defaultWorkingWednesday == that.defaultWorkingWednesday && defaultWorkingThursday == that.defaultWorkingThursday && defaultWorkingFriday == that.defaultWorkingFriday && defaultWorkingSaturday == that.defaultWorkingSaturday && defaultWorkingSunday == that.defaultWorkingSunday && defaultWorkingStartHour == that.defaultWorkingStartHour && defaultWorkingStartMinute == that.defaultWorkingStartMinute && defaultWorkingEndHour == that.defaultWorkingEndHour && defaultWorkingEndMinute == that.defaultWorkingEndMinute && bluetoothClassifier == that.bluetoothClassifier && captureSensorLogs == that.captureSensorLogs && captureSensorLogsFrequency == that.captureSensorLogsFrequency && disableCrashlytics == that.disableCrashlytics && disableFBAnalytics == that.disableFBAnalytics && disableMPAnalytics == that.disableMPAnalytics && coinStore == that.coinStore &&
            coinStoreLogo == that.coinStoreLogo &&
            coinStoreColour == that.coinStoreColour &&
            coinStoreTitle == that.coinStoreTitle &&
            coinStoreVendorName == that.coinStoreVendorName &&
            odometerCaptureFrequency == that.odometerCaptureFrequency && periodicLocationsOn == that.periodicLocationsOn && periodicLocationsOn2 == that.periodicLocationsOn2 && periodicLocationsDistance == that.periodicLocationsDistance && periodicLocationsCount == that.periodicLocationsCount && periodicLocationsAccuracy == that.periodicLocationsAccuracy && journeySummaryRetentionWindow == that.journeySummaryRetentionWindow && rawLogRetentionWindow == that.rawLogRetentionWindow && blockTripsOutsideWorkingHours == that.blockTripsOutsideWorkingHours && editableWorkingHours == that.editableWorkingHours && showMiscBox == that.showMiscBox &&
            miscBoxCtaColor == that.miscBoxCtaColor &&
            miscBoxCtaCopy == that.miscBoxCtaCopy &&
            miscBoxCopy == that.miscBoxCopy &&
            miscBoxURL == that.miscBoxURL && miscBoxURLAuth == that.miscBoxURLAuth &&
            miscBoxIcon == that.miscBoxIcon &&
            miscBoxFrequency == that.miscBoxFrequency && showMiscBox2 == that.showMiscBox2 &&
            miscBoxCtaColor2 == that.miscBoxCtaColor2 &&
            miscBoxCtaCopy2 == that.miscBoxCtaCopy2 &&
            miscBoxCopy2 == that.miscBoxCopy2 &&
            miscBoxURL2 == that.miscBoxURL2 && miscBoxURLAuth2 == that.miscBoxURLAuth2 &&
            miscBoxIcon2 == that.miscBoxIcon2 &&
            miscBoxFrequency2 == that.miscBoxFrequency2 && showMiscBox3 == that.showMiscBox3 &&
            miscBoxCtaColor3 == that.miscBoxCtaColor3 &&
            miscBoxCtaCopy3 == that.miscBoxCtaCopy3 &&
            miscBoxCopy3 == that.miscBoxCopy3 &&
            miscBoxURL3 == that.miscBoxURL3 && miscBoxURLAuth3 == that.miscBoxURLAuth3 &&
            miscBoxIcon3 == that.miscBoxIcon3 &&
            miscBoxFrequency3 == that.miscBoxFrequency3 && favouriteLocationMatchBoundry == that.favouriteLocationMatchBoundry &&
            scoringMethod == that.scoringMethod && weeklyMinBusinessMileage == that.weeklyMinBusinessMileage && editableType == that.editableType && editableMode == that.editableMode && showFAQ == that.showFAQ &&
            termsUrl == that.termsUrl && showLogout == that.showLogout && showPrivateMode == that.showPrivateMode &&
            npsDelayStart == that.npsDelayStart &&
            npsRepeatFrequency == that.npsRepeatFrequency &&
            autoOptimisations == that.autoOptimisations && extremeDetection == that.extremeDetection && driverAppTripViewEnabled == that.driverAppTripViewEnabled && disableTripViewInNavigation == that.disableTripViewInNavigation && hwHelpDashboardWeb == that.hwHelpDashboardWeb && hwHelpTripWeb == that.hwHelpTripWeb && useFenceApi == that.useFenceApi && hwHelpPillarWeb == that.hwHelpPillarWeb && hwGeoTabDriveSessionTimeout == that.hwGeoTabDriveSessionTimeout && showAutoClassification == that.showAutoClassification &&
            incidentReportURL == that.incidentReportURL && driverDocumentsEnabled == that.driverDocumentsEnabled && demoModeHardware == that.demoModeHardware && demoModeSoftware == that.demoModeSoftware
    }

    // Booleans contribute 1 or 0 to the hash
    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds one field's hash, so the result
        // depends on the order of the lines as well as the values; moving or swapping a line
        // changes the hash of every instance even when no value changes. Int multiplication wraps
        // on overflow, so this long chain never throws. With fatigueMinutes = 2 and
        // overspeedingPercentage = 0f, result is 2 here and 31 * 2 + 0 = 62 after the next line.
        var result = fatigueMinutes.hashCode()
        // Float hashes come from the bit pattern, so 0f and -0f hash differently even though they
        // compare equal with ==.
        result = 31 * result + overspeedingPercentage.hashCode()
        result = 31 * result + distractionSpeedThreshold.hashCode()
        result = 31 * result + locationLifetime.hashCode()
        result = 31 * result + safetynexThreshold1.hashCode()
        result = 31 * result + safetynexThreshold2.hashCode()
        result = 31 * result + benchmarkDistance.hashCode()
        // Adding 1 or 0 differs from Boolean.hashCode(), which on the JVM gives 1231 or 1237, so
        // switching any boolean line to hashCode() changes the result even with the same values.
        result = 31 * result + (if (realtimeAlerts) 1 else 0)
        result = 31 * result + (if (realtimeAlertsAudio) 1 else 0)
        result = 31 * result + (if (realtimeAlertsAudioSpeakerOnly) 1 else 0)
        result = 31 * result + (if (realtimeAlertsVisual) 1 else 0)
        result = 31 * result + androidLatestVersion.hashCode()
        result = 31 * result + androidSupportedVersion.hashCode()
        result = 31 * result + androidPlaystoreLink.hashCode()
        result = 31 * result + androidKeysEngagePlayStoreLink.hashCode()
        result = 31 * result + (if (mileageManager) 1 else 0)
        // A null field adds 0, the same contribution as a non-null value whose hash happens to be
        // 0, so the two cases cannot be told apart by the hash alone.
        result = 31 * result + (defaultExpenseCode?.hashCode() ?: 0)
        result = 31 * result + (defaultExpenseSymbol?.hashCode() ?: 0)
        result = 31 * result + (variant?.hashCode() ?: 0)
        // Double hashes fold the 64-bit pattern into 32 bits, so 0.0 and -0.0 also hash
        // differently here, and so do NaN values with different bit patterns.
        result = 31 * result + defaultExpenseNum.hashCode()
        result = 31 * result + harshAccelerationMinDelta.hashCode()
        result = 31 * result + harshAccelerationMaxDelta.hashCode()
        result = 31 * result + harshAccelerationMinSpeed.hashCode()
        result = 31 * result + harshAccelerationLocationThreshold.hashCode()
        result = 31 * result + harshAccelerationStartupDuration.hashCode()
        result = 31 * result + harshAccelerationCooldownDuration.hashCode()
        result = 31 * result + harshAccelerationWindowLength.hashCode()
        result = 31 * result + (if (smithTraining) 1 else 0)
        result = 31 * result + harshBrakingMinDelta.hashCode()
        result = 31 * result + harshBrakingMaxDelta.hashCode()
        result = 31 * result + harshBrakingMinSpeed.hashCode()
        result = 31 * result + harshBrakingLocationThreshold.hashCode()
        result = 31 * result + harshBrakingStartupDuration.hashCode()
        result = 31 * result + harshBrakingCooldownDuration.hashCode()
        result = 31 * result + harshBrakingWindowLength.hashCode()
        result = 31 * result + locationLifetimeThreshold.hashCode()
        result = 31 * result + locationAccuracyThreshold.hashCode()
        result = 31 * result + locationSpeedThreshold.hashCode()
        result = 31 * result + locationDistanceThreshold.hashCode()
        result = 31 * result + repeatCrashTimeTolerance.hashCode()
        result = 31 * result + drivingSessionMaxDuration.hashCode()
        result = 31 * result + audioAlertTimeToLive.hashCode()
        result = 31 * result + drivingValidationThreshold.hashCode()
        result = 31 * result + drivingInvalidationThreshold.hashCode()
        result = 31 * result + (if (deviceMotionDataCollectorEnabled) 1 else 0)
        result = 31 * result + (if (displayWorkingHoursNotification) 1 else 0)
        result = 31 * result + brandingLogo.hashCode()
        result = 31 * result + (if (displayTrendDataTarget) 1 else 0)
        result = 31 * result + logClearingWindow.hashCode()
        result = 31 * result + (currentMapVersion?.hashCode() ?: 0)
        result = 31 * result + (if (rewardsAvailable) 1 else 0)
        result = 31 * result + (if (training) 1 else 0)
        result = 31 * result + (trainingLogo?.hashCode() ?: 0)
        result = 31 * result + safetynexDataExitThresholdCode7.hashCode()
        result = 31 * result + safetynexDataExitThresholdCode128.hashCode()
        result = 31 * result + stopSpeed.hashCode()
        result = 31 * result + stopSpeedWorking.hashCode()
        result = 31 * result + stopTimeout.hashCode()
        result = 31 * result + stopTimeoutWorking.hashCode()
        result = 31 * result + (if (defaultWorkingMonday) 1 else 0)
        result = 31 * result + (if (defaultWorkingTuesday) 1 else 0)
        result = 31 * result + (if (defaultWorkingWednesday) 1 else 0)
        result = 31 * result + (if (defaultWorkingThursday) 1 else 0)
        result = 31 * result + (if (defaultWorkingFriday) 1 else 0)
        result = 31 * result + (if (defaultWorkingSaturday) 1 else 0)
        result = 31 * result + (if (defaultWorkingSunday) 1 else 0)
        result = 31 * result + defaultWorkingStartHour.hashCode()
        result = 31 * result + defaultWorkingStartMinute.hashCode()
        result = 31 * result + defaultWorkingEndHour.hashCode()
        result = 31 * result + defaultWorkingEndMinute.hashCode()
        result = 31 * result + (if (bluetoothClassifier) 1 else 0)
        result = 31 * result + (if (captureSensorLogs) 1 else 0)
        result = 31 * result + captureSensorLogsFrequency.hashCode()
        result = 31 * result + (if (disableCrashlytics) 1 else 0)
        result = 31 * result + (if (disableFBAnalytics) 1 else 0)
        result = 31 * result + (if (disableMPAnalytics) 1 else 0)
        result = 31 * result + (if (coinStore) 1 else 0)
        result = 31 * result + (coinStoreLogo?.hashCode() ?: 0)
        result = 31 * result + (coinStoreColour?.hashCode() ?: 0)
        result = 31 * result + (coinStoreTitle?.hashCode() ?: 0)
        result = 31 * result + (coinStoreVendorName?.hashCode() ?: 0)
        result = 31 * result + (odometerCaptureFrequency?.hashCode() ?: 0)
        result = 31 * result + (if (periodicLocationsOn) 1 else 0)
        result = 31 * result + (if (periodicLocationsOn2) 1 else 0)
        result = 31 * result + periodicLocationsDistance.hashCode()
        result = 31 * result + periodicLocationsCount.hashCode()
        result = 31 * result + periodicLocationsAccuracy.hashCode()
        result = 31 * result + journeySummaryRetentionWindow.hashCode()
        result = 31 * result + rawLogRetentionWindow.hashCode()
        result = 31 * result + (if (blockTripsOutsideWorkingHours) 1 else 0)
        result = 31 * result + (if (editableWorkingHours) 1 else 0)
        result = 31 * result + (if (showMiscBox) 1 else 0)
        result = 31 * result + (miscBoxCtaColor?.hashCode() ?: 0)
        result = 31 * result + (miscBoxCtaCopy?.hashCode() ?: 0)
        result = 31 * result + (miscBoxCopy?.hashCode() ?: 0)
        result = 31 * result + (miscBoxURL?.hashCode() ?: 0)
        result = 31 * result + (if (miscBoxURLAuth) 1 else 0)
        result = 31 * result + (miscBoxIcon?.hashCode() ?: 0)
        result = 31 * result + (miscBoxFrequency?.hashCode() ?: 0)
        result = 31 * result + (if (showMiscBox2) 1 else 0)
        result = 31 * result + (miscBoxCtaColor2?.hashCode() ?: 0)
        result = 31 * result + (miscBoxCtaCopy2?.hashCode() ?: 0)
        result = 31 * result + (miscBoxCopy2?.hashCode() ?: 0)
        result = 31 * result + (miscBoxURL2?.hashCode() ?: 0)
        result = 31 * result + (if (miscBoxURLAuth2) 1 else 0)
        result = 31 * result + (miscBoxIcon2?.hashCode() ?: 0)
        result = 31 * result + (miscBoxFrequency2?.hashCode() ?: 0)
        result = 31 * result + (if (showMiscBox3) 1 else 0)
        result = 31 * result + (miscBoxCtaColor3?.hashCode() ?: 0)
        result = 31 * result + (miscBoxCtaCopy3?.hashCode() ?: 0)
        result = 31 * result + (miscBoxCopy3?.hashCode() ?: 0)
        result = 31 * result + (miscBoxURL3?.hashCode() ?: 0)
        result = 31 * result + (if (miscBoxURLAuth3) 1 else 0)
        result = 31 * result + (miscBoxIcon3?.hashCode() ?: 0)
        result = 31 * result + (miscBoxFrequency3?.hashCode() ?: 0)
        result = 31 * result + favouriteLocationMatchBoundry.hashCode()
        result = 31 * result + (scoringMethod?.hashCode() ?: 0)
        result = 31 * result + weeklyMinBusinessMileage.hashCode()
        result = 31 * result + (if (editableType) 1 else 0)
        result = 31 * result + (if (editableMode) 1 else 0)
        result = 31 * result + (if (showFAQ) 1 else 0)
        result = 31 * result + (termsUrl?.hashCode() ?: 0)
        result = 31 * result + (if (showLogout) 1 else 0)
        result = 31 * result + (if (showPrivateMode) 1 else 0)
        result = 31 * result + (npsDelayStart?.hashCode() ?: 0)
        result = 31 * result + (npsRepeatFrequency?.hashCode() ?: 0)
        result = 31 * result + (autoOptimisations?.hashCode() ?: 0)
        result = 31 * result + (if (extremeDetection) 1 else 0)
        result = 31 * result + (if (driverAppTripViewEnabled) 1 else 0)
        result = 31 * result + (if (disableTripViewInNavigation) 1 else 0)
        // From here on the hash covers the help, fence, session, classification, incident,
        // document and demo settings; a field in this class changes the hash only if it has its
        // own line in this chain.
        result = 31 * result + (if (hwHelpDashboardWeb) 1 else 0)
        result = 31 * result + (if (hwHelpTripWeb) 1 else 0)
        result = 31 * result + (if (useFenceApi) 1 else 0)
        result = 31 * result + (if (hwHelpPillarWeb) 1 else 0)
        result = 31 * result + (hwGeoTabDriveSessionTimeout?.hashCode() ?: 0)
        result = 31 * result + (if (showAutoClassification) 1 else 0)
        result = 31 * result + (incidentReportURL?.hashCode() ?: 0)
        result = 31 * result + (if (driverDocumentsEnabled) 1 else 0)
        result = 31 * result + (if (demoModeHardware) 1 else 0)
        result = 31 * result + (if (demoModeSoftware) 1 else 0)
        return result
    }

    // This hand-written toString replaces the one a data class generates, so it does not pick up new
    // constructor properties on its own. Each added or renamed property needs a matching name=value
    // entry in the string below, or it will be missing from, or wrongly labelled in, any text
    // printed from this object. The order of entries here follows the constructor, which keeps
    // output easy to compare with the declaration when adding fields.
    override fun toString(): String {
        return "Parameters(fatigueMinutes=$fatigueMinutes, overspeedingPercentage=$overspeedingPercentage, distractionSpeedThreshold=$distractionSpeedThreshold, locationLifetime=$locationLifetime, safetynexThreshold1=$safetynexThreshold1, safetynexThreshold2=$safetynexThreshold2, benchmarkDistance=$benchmarkDistance, realtimeAlerts=$realtimeAlerts, realtimeAlertsAudio=$realtimeAlertsAudio, realtimeAlertsAudioSpeakerOnly=$realtimeAlertsAudioSpeakerOnly, realtimeAlertsVisual=$realtimeAlertsVisual, androidLatestVersion=$androidLatestVersion, androidSupportedVersion=$androidSupportedVersion, androidPlaystoreLink=$androidPlaystoreLink, androidKeysEngagePlayStoreLink=$androidKeysEngagePlayStoreLink, mileageManager=$mileageManager, defaultExpenseCode=$defaultExpenseCode, defaultExpenseSymbol=$defaultExpenseSymbol, variant=$variant, defaultExpenseNum=$defaultExpenseNum, harshAccelerationMinDelta=$harshAccelerationMinDelta, harshAccelerationMaxDelta=$harshAccelerationMaxDelta, harshAccelerationMinSpeed=$harshAccelerationMinSpeed, harshAccelerationLocationThreshold=$harshAccelerationLocationThreshold, harshAccelerationStartupDuration=$harshAccelerationStartupDuration, harshAccelerationCooldownDuration=$harshAccelerationCooldownDuration, harshAccelerationWindowLength=$harshAccelerationWindowLength, smithTraining=$smithTraining, harshBrakingMinDelta=$harshBrakingMinDelta, harshBrakingMaxDelta=$harshBrakingMaxDelta, harshBrakingMinSpeed=$harshBrakingMinSpeed, harshBrakingLocationThreshold=$harshBrakingLocationThreshold, harshBrakingStartupDuration=$harshBrakingStartupDuration, harshBrakingCooldownDuration=$harshBrakingCooldownDuration, harshBrakingWindowLength=$harshBrakingWindowLength, locationLifetimeThreshold=$locationLifetimeThreshold, locationAccuracyThreshold=$locationAccuracyThreshold, locationSpeedThreshold=$locationSpeedThreshold, locationDistanceThreshold=$locationDistanceThreshold, repeatCrashTimeTolerance=$repeatCrashTimeTolerance, drivingSessionMaxDuration=$drivingSessionMaxDuration, audioAlertTimeToLive=$audioAlertTimeToLive, drivingValidationThreshold=$drivingValidationThreshold, drivingInvalidationThreshold=$drivingInvalidationThreshold, deviceMotionDataCollectorEnabled=$deviceMotionDataCollectorEnabled, displayWorkingHoursNotification=$displayWorkingHoursNotification, brandingLogo=$brandingLogo, displayTrendDataTarget=$displayTrendDataTarget, logClearingWindow=$logClearingWindow, currentMapVersion=$currentMapVersion, rewardsAvailable=$rewardsAvailable, training=$training, trainingLogo=$trainingLogo, safetynexDataExitThresholdCode7=$safetynexDataExitThresholdCode7, safetynexDataExitThresholdCode128=$safetynexDataExitThresholdCode128, stopSpeed=$stopSpeed, stopSpeedWorking=$stopSpeedWorking, stopTimeout=$stopTimeout, stopTimeoutWorking=$stopTimeoutWorking, defaultWorkingMonday=$defaultWorkingMonday, defaultWorkingTuesday=$defaultWorkingTuesday, defaultWorkingWednesday=$defaultWorkingWednesday, defaultWorkingThursday=$defaultWorkingThursday, defaultWorkingFriday=$defaultWorkingFriday, defaultWorkingSaturday=$defaultWorkingSaturday, defaultWorkingSunday=$defaultWorkingSunday, defaultWorkingStartHour=$defaultWorkingStartHour, defaultWorkingStartMinute=$defaultWorkingStartMinute, defaultWorkingEndHour=$defaultWorkingEndHour, defaultWorkingEndMinute=$defaultWorkingEndMinute, bluetoothClassifier=$bluetoothClassifier, captureSensorLogs=$captureSensorLogs, captureSensorLogsFrequency=$captureSensorLogsFrequency, disableCrashlytics=$disableCrashlytics, disableFBAnalytics=$disableFBAnalytics, disableMPAnalytics=$disableMPAnalytics, coinStore=$coinStore, coinStoreLogo=$coinStoreLogo, coinStoreColour=$coinStoreColour, coinStoreTitle=$coinStoreTitle, coinStoreVendorName=$coinStoreVendorName, odometerCaptureFrequency=$odometerCaptureFrequency, periodicLocationsOn=$periodicLocationsOn, periodicLocationsOn2=$periodicLocationsOn2, periodicLocationsDistance=$periodicLocationsDistance, periodicLocationsCount=$periodicLocationsCount, periodicLocationsAccuracy=$periodicLocationsAccuracy, journeySummaryRetentionWindow=$journeySummaryRetentionWindow, rawLogRetentionWindow=$rawLogRetentionWindow, blockTripsOutsideWorkingHours=$blockTripsOutsideWorkingHours, editableWorkingHours=$editableWorkingHours, showMiscBox=$showMiscBox, miscBoxCtaColor=$miscBoxCtaColor, miscBoxCtaCopy=$miscBoxCtaCopy, miscBoxCopy=$miscBoxCopy, miscBoxURL=$miscBoxURL, miscBoxURLAuth=$miscBoxURLAuth, miscBoxIcon=$miscBoxIcon, miscBoxFrequency=$miscBoxFrequency, showMiscBox2=$showMiscBox2, miscBoxCtaColor2=$miscBoxCtaColor2, miscBoxCtaCopy2=$miscBoxCtaCopy2, miscBoxCopy2=$miscBoxCopy2, miscBoxURL2=$miscBoxURL2, miscBoxURLAuth2=$miscBoxURLAuth2, miscBoxIcon2=$miscBoxIcon2, miscBoxFrequency2=$miscBoxFrequency2, showMiscBox3=$showMiscBox3, miscBoxCtaColor3=$miscBoxCtaColor3, miscBoxCtaCopy3=$miscBoxCtaCopy3, miscBoxCopy3=$miscBoxCopy3, miscBoxURL3=$miscBoxURL3, miscBoxURLAuth3=$miscBoxURLAuth3, miscBoxIcon3=$miscBoxIcon3, miscBoxFrequency3=$miscBoxFrequency3, favouriteLocationMatchBoundry=$favouriteLocationMatchBoundry, scoringMethod=$scoringMethod, weeklyMinBusinessMileage=$weeklyMinBusinessMileage, editableType=$editableType, editableMode=$editableMode, showFAQ=$showFAQ, termsUrl=$termsUrl, showLogout=$showLogout, showPrivateMode=$showPrivateMode, npsDelayStart=$npsDelayStart, npsRepeatFrequency=$npsRepeatFrequency, autoOptimisations=$autoOptimisations, extremeDetection=$extremeDetection, driverAppTripViewEnabled=$driverAppTripViewEnabled, disableTripViewInNavigation=$disableTripViewInNavigation, hwHelpDashboardWeb=$hwHelpDashboardWeb, hwHelpTripWeb=$hwHelpTripWeb, useFenceApi=$useFenceApi, hwHelpPillarWeb=$hwHelpPillarWeb, hwGeoTabDriveSessionTimeout=$hwGeoTabDriveSessionTimeout, showAutoClassification=$showAutoClassification, incidentReportURL=$incidentReportURL, driverDocumentsEnabled=$driverDocumentsEnabled, demoModeHardware=$demoModeHardware, demoModeSoftware=$demoModeSoftware)"
    }
}
