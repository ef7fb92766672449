/*
 * Builds a mutable, in-memory settings object from one stored ParametersEntity by copying each
 * entity property into a field of the same meaning. Copying happens only during construction, in
 * two stages: first the property initializers run in declaration order, and some of them already
 * read from the entity; then the init block at the end assigns nearly every field from the entity.
 * Every declared field ends up holding an entity value, so the literal defaults written beside the
 * fields never survive construction. Later reads and writes go only to this object, because
 * nothing refers back to the entity afterwards.
 */
package com.oblazo.zenefleet.model

import com.oblazo.zenefleet.db.entity.ParametersEntity

/**
 * The entity is a plain constructor parameter, not a val, so it can be read in initializers and
 * init but is not kept as a property. Edits to the entity after construction are not seen here,
 * and changes to these vars are never written back to it.
 */
class Parameters(entity: ParametersEntity) {

    /**
     * The type is inferred as Boolean from the literal, so entity.extremeDetection must be a
     * Boolean for the assignment near the end of init to compile.
     */
    var extremeDetection = false

    /**
     * These defaults of 8 and 50 are replaced in init by entity.safetyNexThreshold1 and
     * entity.safetyNexThreshold2; note the different capitalisation of the entity names. The Int
     * type comes from the literals, so the entity properties must also be Int.
     */
    var safetynexThreshold1 = 8
    var safetynexThreshold2 = 50
    /**
     * Both default to 3 and are overwritten in init from the entity properties of the same names.
     */
    var safetynexDataExitThresholdCode7 = 3
    var safetynexDataExitThresholdCode128 = 3

    /**
     * 0.toFloat() is just 0.0f. The explicit Float type means the entity value must already be a
     * Float, because Kotlin does not widen or narrow numbers on assignment.
     */
    var distractionSpeedThreshold: Float = 0.toFloat()
    var overspeedingPercentage: Float = 0.toFloat()
    /**
     * Long fields such as this one need Long sources; an Int entity property would not compile
     * here.
     */
    var locationLifetime: Long = 0
    var benchmarkDistance: Long = 0
    var realtimeAlerts: Boolean = false
    var realtimeAlertsAudio: Boolean = false
    var realtimeAlertsAudioSpeakerOnly: Boolean = false
    var realtimeAlertsVisual: Boolean = false
    /**
     * These three use lateinit because they have no initializer. Init assigns them, so once the
     * constructor returns, reading them does not throw UninitializedPropertyAccessException.
     */
    lateinit var androidLatestVersion: String
    lateinit var androidSupportedVersion: String
    lateinit var androidPlaystoreLink: String
    var mileageManager: Boolean = false
    /**
     * These nullable fields take the entity value as it is, so a null in the entity stays null
     * here.
     */
    var defaultExpenseCode: String? = null
    var defaultExpenseSymbol: String? = null
    var variant: String? = null
    var defaultExpenseNum: Double = 0.0
    /**
     * Each of the seven harsh acceleration settings is copied one-for-one. The window length is an
     * Int while the other six are Double, so each needs a source of the matching type.
     */
    var harshAccelerationMinDelta: Double = 0.0
    var harshAccelerationMaxDelta: Double = 0.0
    var harshAccelerationMinSpeed: Double = 0.0
    var harshAccelerationLocationThreshold: Double = 0.0
    var harshAccelerationStartupDuration: Double = 0.0
    var harshAccelerationCooldownDuration: Double = 0.0
    var harshAccelerationWindowLength: Int = 0
    /**
     * Same seven-field layout as the acceleration group, filled from the matching harshBraking
     * entity properties.
     */
    var harshBrakingMinDelta: Double = 0.0
    var harshBrakingMaxDelta: Double = 0.0
    var harshBrakingMinSpeed: Double = 0.0
    var harshBrakingLocationThreshold: Double = 0.0
    var harshBrakingStartupDuration: Double = 0.0
    var harshBrakingCooldownDuration: Double = 0.0
    var harshBrakingWindowLength: Int = 0

    /**
     * Location filter settings with mixed types (Long, Int, Float, Float). Each is copied from the
     * entity property of the same name with no unit conversion.
     */
    var locationLifetimeThreshold: Long = 0
    var locationAccuracyThreshold: Int = 0
    var locationSpeedThreshold: Float = 0.0f
    var locationDistanceThreshold: Float = 0.0f
    var repeatCrashTimeTolerance: Long = 0

    var drivingSessionMaxDuration: Long = 0
    var audioAlertTimeToLive: Int = 0
    /**
     * The starting value of 1 for both thresholds is replaced in init by the entity values.
     */
    var drivingValidationThreshold: Int = 1
    var drivingInvalidationThreshold = 1
    var deviceMotionDataCollectorEnabled: Boolean = false
    var displayWorkingHoursNotification: Boolean = false
    /**
     * Like the Android version fields, this lateinit value is set in init, so it is usable once
     * construction finishes.
     */
    lateinit var brandingLogo: String
    /**
     * This field is taken from the entity in its own initializer rather than in init. The
     * result is the same as for the other fields; the value is simply in place before the init
     * block runs.
     */
    var fatigueMinutes: Int = entity.fatigueMinutes
    var displayTrendDataTarget: Boolean = false
    var logClearingWindow: Int = 0
    var currentMapVersion: String? = null
    var rewardsAvailable: Boolean = false
    var training: Boolean = false
    var trainingLogo: String? = null
    /**
     * Each stop setting has a plain value and a Working value. Both members of each pair are
     * copied separately from their own entity properties.
     */
    var stopSpeed: Int = 0
    var stopSpeedWorking: Int = 0
    var stopTimeout: Long = 0
    var stopTimeoutWorking: Long = 0
    /**
     * One flag per weekday, each copied on its own; nothing here checks that at least one day is
     * set.
     */
    var defaultWorkingMonday: Boolean = false
    var defaultWorkingTuesday: Boolean = false
    var defaultWorkingWednesday: Boolean = false
    var defaultWorkingThursday: Boolean = false
    var defaultWorkingFriday: Boolean = false
    var defaultWorkingSaturday: Boolean = false
    var defaultWorkingSunday: Boolean = false
    /**
     * Hours and minutes are stored separately, and the defaults shown (8:00 to 17:00) are
     * overwritten in init. No range check is done, so an out-of-range hour such as 25 in the
     * entity passes through unchanged.
     */
    var defaultWorkingStartHour: Int = 8
    var defaultWorkingStartMinute: Int = 0
    var defaultWorkingEndHour: Int = 17
    var defaultWorkingEndMinute: Int = 0;
    var bluetoothClassifier: Boolean = false
    var captureSensorLogs : Boolean = false
    var captureSensorLogsFrequency : Int = 0
    var disableCrashlytics: Boolean = false
    var disableFBAnalytics: Boolean = false
    var disableMPAnalytics: Boolean = false

    var coinStore: Boolean = false
    var coinStoreLogo: String? = null
    var coinStoreColour: String? = null
    var coinStoreTitle: String? = null
    var coinStoreVendorName: String? = null

    /**
     * Declared as lateinit and set from entity.odometerCaptureFrequency partway through init.
     */
    lateinit var odometerCaptureFrequency: String

    /**
     * The defaults of 31 and 14 are replaced by the entity retention windows during init.
     */
    var journeySummaryRetentionWindow = 31
    var rawLogRetentionWindow = 14
    var blockTripsOutsideWorkingHours = false
    var editableWorkingHours = false
    /**
     * Three boxes share one layout, told apart by the suffixes 2 and 3. Init copies each box's
     * main fields first and its icon and frequency later, but every assignment is independent, so
     * that order does not change the result.
     */
    var showMiscBox = false
    var miscBoxCtaColor: String? = null
    var miscBoxCtaCopy: String? = null
    var miscBoxCopy: String? = null
    var miscBoxURL: String? = null
    var miscBoxURLAuth: Boolean = false
    var miscBoxIcon: String? = null
    var miscBoxFrequency: String? = null
    var showMiscBox2 = false
    var miscBoxCtaColor2: String? = null
    var miscBoxCtaCopy2: String? = null
    var miscBoxCopy2: String? = null
    var miscBoxURL2: String? = null
    var miscBoxURLAuth2: Boolean = false
    var miscBoxIcon2: String? = null
    var miscBoxFrequency2: String? = null
    var showMiscBox3 = false
    var miscBoxCtaColor3: String? = null
    var miscBoxCtaCopy3: String? = null
    var miscBoxCopy3: String? = null
    var miscBoxURL3: String? = null
    var miscBoxURLAuth3: Boolean = false
    var miscBoxIcon3: String? = null
    var miscBoxFrequency3: String? = null
    /**
     * Both on flags and the count, distance and accuracy values are replaced from the entity. The
     * starting count of 1 never reaches a caller.
     */
    var periodicLocationsOn = false
    var periodicLocationsOn2 = false
    var periodicLocationsCount = 1
    var periodicLocationsDistance = 0
    var periodicLocationsAccuracy = 0
    /**
     * The spelling Boundry matches the entity property name used in init, so renaming one side
     * means renaming both.
     */
    var favouriteLocationMatchBoundry = 1
    var scoringMethod: String? = null
    var weeklyMinBusinessMileage: Int = 0

    var editableType: Boolean = false
    var showFAQ = false
    var termsUrl: String? = null
    var showLogout = false
    var showPrivateMode: Boolean = false
    var npsDelayStart: String? = null
    var npsRepeatFrequency: String? = null
    var autoOptimisations: String? = null

    /**
     * These four booleans start as false and are filled in init from the entity properties of the
     * same names.
     */
    var driverAppTripViewEnabled = false
    var disableTripViewInNavigation = false
    var hwHelpDashboardWeb = false
    var hwHelpTripWeb = false
    /**
     * These fields get both their value and their inferred type from the entity in their
     * initializers, so changing an entity property's type changes the field's type too. Init later
     * assigns each of them again from the same entity property.
     */
    var mapsMode = entity.maps_mode
    var hwHelpPillarWeb = entity.hwHelpPillarWeb
    var useFenceApi = entity.useFenceApi
    var hwGeoTabDriveSessionTimeout = entity.hwGeoTabDriveSessionTimeout
    var showAutoClassification = entity.showAutoClassification
    var incidentReportURL = entity.incidentReportURL
    var driverDocumentsEnabled = entity.driverDocumentsEnabled
    var demoModeHardware = entity.demoModeHardware
    var demoModeSoftware = entity.demoModeSoftware

    /**
     * Runs after every property initializer above, because Kotlin runs initializers and init
     * blocks in the order they are written. Each line is a direct copy with no conversion or
     * validation, so every field type must match its entity property exactly.
     */
    init {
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
        // This reads entity.maps_mode a second time; the result is the same as the initializer's
        // unless the entity returns a different value on the second read.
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

        // The three disable flags are copied as they are; nothing in this class acts on them.
        disableCrashlytics = entity.disableCrashlytics
        disableFBAnalytics = entity.disableFBAnalytics
        disableMPAnalytics = entity.disableMPAnalytics

        coinStore = entity.coinStore
        coinStoreLogo = entity.coinStoreLogo
        coinStoreColour = entity.coinStoreColour
        coinStoreTitle = entity.coinStoreTitle
        coinStoreVendorName = entity.coinStoreVendorName
        // This assignment is what makes the lateinit odometer field safe to read after
        // construction.
        odometerCaptureFrequency = entity.odometerCaptureFrequency

        journeySummaryRetentionWindow = entity.journeySummaryRetentionWindow
        rawLogRetentionWindow = entity.rawLogRetentionWindow

        blockTripsOutsideWorkingHours = entity.blockTripsOutsideWorkingHours
        editableWorkingHours = entity.editableWorkingHours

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

        // The icon and frequency for each box are set here rather than with the box's other
        // fields; the values are the same either way.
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

        showFAQ = entity.showFAQ

        termsUrl = entity.termsUrl

        showLogout = entity.showLogout

        showPrivateMode = entity.showPrivateMode

        npsDelayStart = entity.npsDelayStart

        npsRepeatFrequency = entity.npsRepeatFrequency

        autoOptimisations = entity.autoOptimisations

        // This replaces the false default declared for extremeDetection at the top of the class.
        extremeDetection = entity.extremeDetection

        hwHelpDashboardWeb = entity.hwHelpDashboardWeb
        hwHelpTripWeb = entity.hwHelpTripWeb
        // hwHelpPillarWeb, like useFenceApi and the fields below it, was already set by its
        // initializer and is read from the same entity property again here.
        hwHelpPillarWeb = entity.hwHelpPillarWeb

        driverAppTripViewEnabled = entity.driverAppTripViewEnabled

        useFenceApi = entity.useFenceApi
        disableTripViewInNavigation = entity.disableTripViewInNavigation

        hwGeoTabDriveSessionTimeout = entity.hwGeoTabDriveSessionTimeout
        showAutoClassification = entity.showAutoClassification
        incidentReportURL = entity.incidentReportURL

        driverDocumentsEnabled = entity.driverDocumentsEnabled

        // These are the last assignments in init, so once they finish, every field holds a value
        // from the entity.
        demoModeHardware = entity.demoModeHardware
        demoModeSoftware = entity.demoModeSoftware
    }

}
