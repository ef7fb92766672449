/*
 * Holds a flat set of app settings as mutable properties that the primary constructor fills in one
 * pass. The single init block copies each constructor argument into the property of the same name
 * and sets mapsMode to a fixed value that does not come from any argument. No value is checked,
 * converted or defaulted on the way in, so readers of the properties see exactly what the caller
 * passed. Every property is a var, so construction only sets starting values and any code holding
 * the object can change them later.
 */
package com.oblazo.zenefleet.model

// This file shows part 10 of 12 of the Parameters class: the backing fields for the
// settings it holds and the constructor that assigns them. The members below are used
// here but declared in other parts of the class:
//   private var hwHelpDashboardWeb: Boolean
//   private var hwHelpTripWeb: Boolean
//   private var useFenceApi: Boolean
//   private var hwHelpPillarWeb: Boolean
//   private var hwGeoTabDriveSessionTimeout: Long?
//   private var showAutoClassification: Boolean
//   private var incidentReportURL: String?
//   private var driverDocumentsEnabled: Boolean
//   private var demoModeHardware: Boolean
//   private var demoModeSoftware: Boolean
//   private var mapsMode: String?
class Parameters(
    fatigueMinutes: Int,
    overspeedingPercentage: Float,
    distractionSpeedThreshold: Float,
    locationLifetime: Long,
    safetynexThreshold1: Int,
    safetynexThreshold2: Int,
    benchmarkDistance: Long,
    realtimeAlerts: Boolean,
    realtimeAlertsAudio: Boolean,
    realtimeAlertsAudioSpeakerOnly: Boolean,
    realtimeAlertsVisual: Boolean,
    androidLatestVersion: String,
    androidSupportedVersion: String,
    androidPlaystoreLink: String,
    androidKeysEngagePlayStoreLink: String,
    mileageManager: Boolean,
    defaultExpenseCode: String?,
    defaultExpenseSymbol: String?,
    variant: String?,
    defaultExpenseNum: Double,
    harshAccelerationMinDelta: Double,
    harshAccelerationMaxDelta: Double,
    harshAccelerationMinSpeed: Double,
    harshAccelerationLocationThreshold: Double,
    harshAccelerationStartupDuration: Double,
    harshAccelerationCooldownDuration: Double,
    harshAccelerationWindowLength: Int,
    smithTraining: Boolean,
    harshBrakingMinDelta: Double,
    harshBrakingMaxDelta: Double,
    harshBrakingMinSpeed: Double,
    harshBrakingLocationThreshold: Double,
    harshBrakingStartupDuration: Double,
    harshBrakingCooldownDuration: Double,
    harshBrakingWindowLength: Int,
    locationLifetimeThreshold: Long,
    locationAccuracyThreshold: Int,
    locationSpeedThreshold: Float,
    locationDistanceThreshold: Float,
    repeatCrashTimeTolerance: Long,
    drivingSessionMaxDuration: Long,
    audioAlertTimeToLive: Int,
    drivingValidationThreshold: Int,
    drivingInvalidationThreshold: Int,
    deviceMotionDataCollectorEnabled: Boolean,
    displayWorkingHoursNotification: Boolean,
    brandingLogo: String,
    displayTrendDataTarget: Boolean,
    logClearingWindow: Int,
    currentMapVersion: String?,
    rewardsAvailable: Boolean,
    training: Boolean,
    trainingLogo: String?,
    safetynexDataExitThresholdCode7: Int,
    safetynexDataExitThresholdCode128: Int,
    stopSpeed: Int,
    stopSpeedWorking: Int,
    stopTimeout: Long,
    stopTimeoutWorking: Long,
    defaultWorkingMonday: Boolean,
    defaultWorkingTuesday: Boolean,
    defaultWorkingWednesday: Boolean,
    defaultWorkingThursday: Boolean,
    defaultWorkingFriday: Boolean,
    defaultWorkingSaturday: Boolean,
    defaultWorkingSunday: Boolean,
    defaultWorkingStartHour: Int,
    defaultWorkingStartMinute: Int,
    defaultWorkingEndHour: Int,
    defaultWorkingEndMinute: Int,
    bluetoothClassifier: Boolean,
    captureSensorLogs: Boolean,
    captureSensorLogsFrequency: Int,
    disableCrashlytics: Boolean,
    disableFBAnalytics: Boolean,
    disableMPAnalytics: Boolean,
    coinStore: Boolean,
    coinStoreLogo: String?,
    coinStoreColour: String?,
    coinStoreTitle: String?,
    coinStoreVendorName: String?,
    odometerCaptureFrequency: String?,
    periodicLocationsOn: Boolean,
    periodicLocationsOn2: Boolean,
    periodicLocationsDistance: Int,
    periodicLocationsCount: Int,
    periodicLocationsAccuracy: Int,
    journeySummaryRetentionWindow: Int,
    rawLogRetentionWindow: Int,
    blockTripsOutsideWorkingHours: Boolean,
    editableWorkingHours: Boolean,
    showMiscBox: Boolean,
    miscBoxCtaColor: String?,
    miscBoxCtaCopy: String?,
    miscBoxCopy: String?,
    miscBoxURL: String?,
    miscBoxURLAuth: Boolean,
    miscBoxIcon: String?,
    miscBoxFrequency: String?,
    showMiscBox2: Boolean,
    miscBoxCtaColor2: String?,
    miscBoxCtaCopy2: String?,
    miscBoxCopy2: String?,
    miscBoxURL2: String?,
    miscBoxURLAuth2: Boolean,
    miscBoxIcon2: String?,
    miscBoxFrequency2: String?,
    showMiscBox3: Boolean,
    miscBoxCtaColor3: String?,
    miscBoxCtaCopy3: String?,
    miscBoxCopy3: String?,
    miscBoxURL3: String?,
    miscBoxURLAuth3: Boolean,
    miscBoxIcon3: String?,
    miscBoxFrequency3: String?,
    favouriteLocationMatchBoundry: Int,
    scoringMethod: String?,
    weeklyMinBusinessMileage: Int,
    editableType: Boolean,
    editableMode: Boolean,
    showFAQ: Boolean,
    termsUrl: String?,
    showLogout: Boolean,
    showPrivateMode: Boolean,
    npsDelayStart: String?,
    npsRepeatFrequency: String?,
    autoOptimisations: String?,
    extremeDetection: Boolean,
    driverAppTripViewEnabled: Boolean,
    disableTripViewInNavigation: Boolean,
    hwHelpDashboardWeb: Boolean,
    hwHelpTripWeb: Boolean,
    useFenceApi: Boolean,
    hwHelpPillarWeb: Boolean,
    hwGeoTabDriveSessionTimeout: Long?,
    showAutoClassification: Boolean,
    incidentReportURL : String?,
    driverDocumentsEnabled: Boolean,
    demoModeHardware : Boolean,
    demoModeSoftware : Boolean
) {

    // The initializer 0 runs before init, because Kotlin runs property initializers and init
    // blocks in declaration order. Init then overwrites it with the constructor argument, so no
    // reader outside the constructor ever sees this 0. The same holds for the next three
    // properties.
    var fatigueMinutes = 0

    var overspeedingPercentage = 0f

    var distractionSpeedThreshold = 0f

    // The explicit Long type is required here: the bare literal 0 would infer Int, and an Int
    // property could not take the Long constructor argument in init.
    var locationLifetime: Long = 0

    // From here on, properties have no initializer. Kotlin accepts this only because init assigns
    // each one. A new property added without an initializer also needs its assignment in init, or
    // the class will not compile.
    var safetynexThreshold1: Int

    var safetynexThreshold2: Int

    var benchmarkDistance: Long

    var realtimeAlerts: Boolean

    var realtimeAlertsAudio: Boolean

    var realtimeAlertsAudioSpeakerOnly: Boolean

    var realtimeAlertsVisual: Boolean

    // These four String properties are non-null, so a Kotlin caller must pass a string for each.
    // Init checks no content, so whatever text is passed is kept as given.
    var androidLatestVersion: String

    var androidSupportedVersion: String

    var androidPlaystoreLink: String

    var androidKeysEngagePlayStoreLink: String

    var mileageManager: Boolean

    // A nullable property like this one keeps null when null is passed. Init substitutes no
    // fallback, so any code reading it has to handle the null case itself.
    var defaultExpenseCode: String?

    var defaultExpenseSymbol: String?

    var variant: String?

    var defaultExpenseNum: Double

    // The seven acceleration settings are independent values that init copies without comparing
    // them. Nothing here guarantees that MinDelta is at most MaxDelta, or that the durations and
    // window length are positive.
    var harshAccelerationMinDelta: Double

    var harshAccelerationMaxDelta: Double

    var harshAccelerationMinSpeed: Double

    var harshAccelerationLocationThreshold: Double

    var harshAccelerationStartupDuration: Double

    var harshAccelerationCooldownDuration: Double

    var harshAccelerationWindowLength: Int

    var smithTraining: Boolean

    // The braking group has the same seven fields with the same types as the acceleration group
    // and is stored just as unchecked. The two groups are separate properties, so editing one
    // leaves the other unchanged.
    var harshBrakingMinDelta: Double

    var harshBrakingMaxDelta: Double

    var harshBrakingMinSpeed: Double

    var harshBrakingLocationThreshold: Double

    var harshBrakingStartupDuration: Double

    var harshBrakingCooldownDuration: Double

    var harshBrakingWindowLength: Int

    // The location filters mix Long, Int and Float. Kotlin applies no implicit numeric widening,
    // so a caller holding other numeric types must convert each value to the exact parameter type
    // first.
    var locationLifetimeThreshold: Long

    var locationAccuracyThreshold: Int

    var locationSpeedThreshold: Float

    var locationDistanceThreshold: Float

    // Both limits are Longs and are stored with no unit conversion. Whatever scale the caller uses
    // is the scale every reader gets.
    var repeatCrashTimeTolerance: Long

    var drivingSessionMaxDuration: Long

    var audioAlertTimeToLive: Int

    // The validation and invalidation thresholds are separate Ints that init does not relate.
    // Whether one must exceed the other is not enforced at construction.
    var drivingValidationThreshold: Int

    var drivingInvalidationThreshold: Int

    var deviceMotionDataCollectorEnabled: Boolean

    var displayWorkingHoursNotification: Boolean

    // Unlike trainingLogo and coinStoreLogo, this logo is non-null, so a value must be supplied
    // for every instance.
    var brandingLogo: String

    var displayTrendDataTarget: Boolean

    var logClearingWindow: Int

    // currentMapVersion may be null, and a null argument is stored as null rather than turned into
    // a default version string.
    var currentMapVersion: String?

    var rewardsAvailable: Boolean

    var training: Boolean

    var trainingLogo: String?

    var safetynexDataExitThresholdCode7: Int

    var safetynexDataExitThresholdCode128: Int

    // Stop speed and stop timeout each come as a plain and a Working variant. Each of the four is
    // stored independently, so setting one never alters its partner.
    var stopSpeed: Int

    var stopSpeedWorking: Int

    var stopTimeout: Long

    var stopTimeoutWorking: Long

    // Seven per-day flags take the place of a single collection. Each is copied as given, so all
    // seven false is accepted and stored like any other combination.
    var defaultWorkingMonday: Boolean

    var defaultWorkingTuesday: Boolean

    var defaultWorkingWednesday: Boolean

    var defaultWorkingThursday: Boolean

    var defaultWorkingFriday: Boolean

    var defaultWorkingSaturday: Boolean

    var defaultWorkingSunday: Boolean

    // Start and end times are split into hour and minute Ints. For example, arguments 9, 30, 17
    // and 0 store a 09:30 to 17:00 window as four separate numbers. Init checks no range and does
    // not require the end to follow the start, so an hour of 25 or an end before the start is
    // stored unchanged.
    var defaultWorkingStartHour: Int

    var defaultWorkingStartMinute: Int

    var defaultWorkingEndHour: Int

    var defaultWorkingEndMinute: Int

    var bluetoothClassifier: Boolean

    var captureSensorLogs: Boolean

    var captureSensorLogsFrequency: Int

    // These three disable flags are independent Booleans. Passing true for one has no effect on
    // the other two.
    var disableCrashlytics: Boolean

    var disableFBAnalytics: Boolean

    var disableMPAnalytics: Boolean

    // The coinStore flag and its four nullable details are set separately. coinStore can therefore
    // be true while logo, colour, title or vendor name are null, and readers of the details must
    // allow for that.
    var coinStore: Boolean

    var coinStoreLogo: String?

    var coinStoreColour: String?

    var coinStoreTitle: String?

    var coinStoreVendorName: String?

    var odometerCaptureFrequency: String?

    var periodicLocationsOn: Boolean

    // periodicLocationsOn2 is a separate flag from periodicLocationsOn. Both are copied as given,
    // and neither is derived from the other.
    var periodicLocationsOn2: Boolean

    var periodicLocationsDistance: Int

    var periodicLocationsCount: Int

    var periodicLocationsAccuracy: Int

    // Both retention windows are plain Ints, copied with no lower bound, so zero or a negative
    // value is kept as passed.
    var journeySummaryRetentionWindow: Int

    var rawLogRetentionWindow: Int

    var blockTripsOutsideWorkingHours: Boolean

    var editableWorkingHours: Boolean

    // Three boxes share the same eight-field shape and differ only by suffix: none, 2 and 3. Init
    // copies each group slot by slot. Adding a field to the boxes means adding a constructor
    // parameter, a property and an assignment for each of the three.
    var showMiscBox: Boolean

    var miscBoxCtaColor: String?

    var miscBoxCtaCopy: String?

    var miscBoxCopy: String?

    var miscBoxURL: String?

    var miscBoxURLAuth: Boolean

    var miscBoxIcon: String?

    var miscBoxFrequency: String?

    var showMiscBox2: Boolean

    var miscBoxCtaColor2: String?

    var miscBoxCtaCopy2: String?

    var miscBoxCopy2: String?

    var miscBoxURL2: String?

    var miscBoxURLAuth2: Boolean

    var miscBoxIcon2: String?

    var miscBoxFrequency2: String?

    var showMiscBox3: Boolean

    var miscBoxCtaColor3: String?

    var miscBoxCtaCopy3: String?

    var miscBoxCopy3: String?

    var miscBoxURL3: String?

    var miscBoxURLAuth3: Boolean

    var miscBoxIcon3: String?

    var miscBoxFrequency3: String?

    var favouriteLocationMatchBoundry: Int

    // scoringMethod is kept as a nullable String. Init maps it to no fixed set of choices, so any
    // text or null is accepted.
    var scoringMethod: String?

    var weeklyMinBusinessMileage: Int

    var editableType: Boolean

    var editableMode: Boolean

    var showFAQ: Boolean

    var termsUrl: String?

    var showLogout: Boolean

    var showPrivateMode: Boolean

    // The NPS timings and autoOptimisations are stored as nullable Strings, not numbers. Init does
    // no parsing, so the text or null passed in is what gets kept.
    var npsDelayStart: String?

    var npsRepeatFrequency: String?

    var autoOptimisations: String?

    var extremeDetection: Boolean

    // These two trip view flags are stored separately. Init does not reconcile them, so both can
    // be true at once.
    var driverAppTripViewEnabled: Boolean

    var disableTripViewInNavigation: Boolean

    // Constructor parameters and properties share names. Inside init the bare name refers to the
    // parameter, which shadows the property, and the this. prefix sends each write to the
    // property. Without the prefix each line would try to reassign a constructor parameter, which
    // Kotlin rejects.
    init {
        this.fatigueMinutes = fatigueMinutes
        this.overspeedingPercentage = overspeedingPercentage
        this.distractionSpeedThreshold = distractionSpeedThreshold
        this.locationLifetime = locationLifetime
        this.safetynexThreshold1 = safetynexThreshold1
        this.safetynexThreshold2 = safetynexThreshold2
        this.benchmarkDistance = benchmarkDistance
        this.realtimeAlerts = realtimeAlerts
        this.realtimeAlertsAudio = realtimeAlertsAudio
        this.realtimeAlertsAudioSpeakerOnly = realtimeAlertsAudioSpeakerOnly
        this.realtimeAlertsVisual = realtimeAlertsVisual
        this.androidLatestVersion = androidLatestVersion
        this.androidSupportedVersion = androidSupportedVersion
        this.androidPlaystoreLink = androidPlaystoreLink
        this.androidKeysEngagePlayStoreLink = androidKeysEngagePlayStoreLink
        this.mileageManager = mileageManager
        this.defaultExpenseCode = defaultExpenseCode
        this.defaultExpenseSymbol = defaultExpenseSymbol
        this.variant = variant
        this.defaultExpenseNum = defaultExpenseNum
        // The extra spaces before = in this block and later ones are only alignment. The
        // assignments behave the same as the single-spaced ones.
        this.harshAccelerationMinDelta    = harshAccelerationMinDelta
        this.harshAccelerationMaxDelta    = harshAccelerationMaxDelta
        this.harshAccelerationMinSpeed    = harshAccelerationMinSpeed
        this.harshAccelerationLocationThreshold    = harshAccelerationLocationThreshold
        this.harshAccelerationStartupDuration      = harshAccelerationStartupDuration
        this.harshAccelerationCooldownDuration     = harshAccelerationCooldownDuration
        this.harshAccelerationWindowLength         = harshAccelerationWindowLength
        this.smithTraining = smithTraining
        this.harshBrakingMinDelta    = harshBrakingMinDelta
        this.harshBrakingMaxDelta    = harshBrakingMaxDelta
        this.harshBrakingMinSpeed    = harshBrakingMinSpeed
        this.harshBrakingLocationThreshold    = harshBrakingLocationThreshold
        this.harshBrakingStartupDuration      = harshBrakingStartupDuration
        this.harshBrakingCooldownDuration     = harshBrakingCooldownDuration
        this.harshBrakingWindowLength         = harshBrakingWindowLength
        this.locationLifetimeThreshold      = locationLifetimeThreshold
        this.locationAccuracyThreshold      = locationAccuracyThreshold
        this.locationSpeedThreshold         = locationSpeedThreshold
        this.locationDistanceThreshold      = locationDistanceThreshold
        this.repeatCrashTimeTolerance       = repeatCrashTimeTolerance
        this.drivingSessionMaxDuration      = drivingSessionMaxDuration
        this.audioAlertTimeToLive           = audioAlertTimeToLive
        this.drivingValidationThreshold     = drivingValidationThreshold
        this.drivingInvalidationThreshold   = drivingInvalidationThreshold
        this.deviceMotionDataCollectorEnabled = deviceMotionDataCollectorEnabled
        this.displayWorkingHoursNotification = displayWorkingHoursNotification
        this.brandingLogo = brandingLogo
        this.displayTrendDataTarget = displayTrendDataTarget
        this.logClearingWindow = logClearingWindow
        this.currentMapVersion = currentMapVersion
        this.rewardsAvailable = rewardsAvailable
        this.training = training
        this.trainingLogo = trainingLogo
        this.safetynexDataExitThresholdCode7 = safetynexDataExitThresholdCode7
        this.safetynexDataExitThresholdCode128 = safetynexDataExitThresholdCode128
        this.stopSpeed    = stopSpeed
        this.stopSpeedWorking    = stopSpeedWorking
        this.stopTimeout           = stopTimeout
        this.stopTimeoutWorking    = stopTimeoutWorking
        this.defaultWorkingMonday    = defaultWorkingMonday
        this.defaultWorkingTuesday = defaultWorkingTuesday
        this.defaultWorkingWednesday = defaultWorkingWednesday
        this.defaultWorkingThursday = defaultWorkingThursday
        this.defaultWorkingFriday = defaultWorkingFriday
        this.defaultWorkingSaturday = defaultWorkingSaturday
        this.defaultWorkingSunday = defaultWorkingSunday
        this.defaultWorkingStartHour = defaultWorkingStartHour
        this.defaultWorkingStartMinute = defaultWorkingStartMinute
        this.defaultWorkingEndHour = defaultWorkingEndHour
        this.defaultWorkingEndMinute = defaultWorkingEndMinute
        this.bluetoothClassifier  = bluetoothClassifier
        this.captureSensorLogs  = captureSensorLogs
        this.captureSensorLogsFrequency = captureSensorLogsFrequency
        this.disableCrashlytics = disableCrashlytics
        this.disableFBAnalytics = disableFBAnalytics
        this.disableMPAnalytics = disableMPAnalytics
        this.coinStore    = coinStore
        this.coinStoreLogo    = coinStoreLogo
        this.coinStoreColour    = coinStoreColour
        this.coinStoreTitle    = coinStoreTitle
        this.coinStoreVendorName    = coinStoreVendorName
        this.odometerCaptureFrequency    = odometerCaptureFrequency
        this.periodicLocationsOn    = periodicLocationsOn
        this.periodicLocationsOn2    = periodicLocationsOn2
        this.periodicLocationsDistance    = periodicLocationsDistance
        this.periodicLocationsCount    = periodicLocationsCount
        this.periodicLocationsAccuracy    = periodicLocationsAccuracy
        this.journeySummaryRetentionWindow    = journeySummaryRetentionWindow
        this.rawLogRetentionWindow    = rawLogRetentionWindow
        this.blockTripsOutsideWorkingHours    = blockTripsOutsideWorkingHours
        this.editableWorkingHours    = editableWorkingHours
        this.showMiscBox    = showMiscBox
        this.miscBoxCtaColor    = miscBoxCtaColor
        this.miscBoxCtaCopy    = miscBoxCtaCopy
        this.miscBoxCopy    = miscBoxCopy
        this.miscBoxURL    = miscBoxURL
        this.miscBoxURLAuth    = miscBoxURLAuth
        this.miscBoxIcon    = miscBoxIcon
        this.miscBoxFrequency    = miscBoxFrequency
        this.showMiscBox2    = showMiscBox2
        this.miscBoxCtaColor2    = miscBoxCtaColor2
        this.miscBoxCtaCopy2    = miscBoxCtaCopy2
        this.miscBoxCopy2    = miscBoxCopy2
        this.miscBoxURL2    = miscBoxURL2
        this.miscBoxURLAuth2    = miscBoxURLAuth2
        this.miscBoxIcon2    = miscBoxIcon2
        this.miscBoxFrequency2    = miscBoxFrequency2
        this.showMiscBox3    = showMiscBox3
        this.miscBoxCtaColor3    = miscBoxCtaColor3
        this.miscBoxCtaCopy3    = miscBoxCtaCopy3
        this.miscBoxCopy3    = miscBoxCopy3
        this.miscBoxURL3    = miscBoxURL3
        this.miscBoxURLAuth3    = miscBoxURLAuth3
        this.miscBoxIcon3    = miscBoxIcon3
        this.miscBoxFrequency3    = miscBoxFrequency3
        this.favouriteLocationMatchBoundry    = favouriteLocationMatchBoundry
        this.scoringMethod    = scoringMethod
        this.weeklyMinBusinessMileage    = weeklyMinBusinessMileage
        this.editableType    = editableType
        this.editableMode    = editableMode
        this.showFAQ    = showFAQ
        this.termsUrl    = termsUrl
        this.showLogout    = showLogout
        this.showPrivateMode    = showPrivateMode
        this.npsDelayStart    = npsDelayStart
        this.npsRepeatFrequency    = npsRepeatFrequency
        this.autoOptimisations    = autoOptimisations
        this.extremeDetection    = extremeDetection
        this.driverAppTripViewEnabled = driverAppTripViewEnabled
        this.disableTripViewInNavigation = disableTripViewInNavigation
        // Init assigns hwHelpDashboardWeb through demoModeSoftware in the same way, from the
        // matching constructor arguments with no checks.
        this.hwHelpDashboardWeb    = hwHelpDashboardWeb
        this.hwHelpTripWeb    = hwHelpTripWeb
        this.useFenceApi    = useFenceApi
        this.hwHelpPillarWeb    = hwHelpPillarWeb
        // hwGeoTabDriveSessionTimeout is a nullable Long, so a null argument stays null rather
        // than becoming 0.
        this.hwGeoTabDriveSessionTimeout    = hwGeoTabDriveSessionTimeout
        this.showAutoClassification = showAutoClassification
        // incidentReportURL is nullable and copied as given. Init does not validate it as a URL.
        this.incidentReportURL = incidentReportURL
        this.driverDocumentsEnabled = driverDocumentsEnabled
        this.demoModeHardware = demoModeHardware
        this.demoModeSoftware = demoModeSoftware
        // mapsMode has no constructor parameter, so every new instance starts with this fixed
        // value. Because it is assigned last, nothing earlier in init can read an unset mapsMode,
        // and only a later assignment can change it.
        this.mapsMode = "HYBRID"
    }


}
