/*
 * Holds one snapshot of configuration values in an immutable data class and turns it into a
 * ParametersEntity for storage. Values come in only through the primary constructor. Public
 * properties are read by callers directly. The private ones leave the class only through
 * getFatigueMinutes or asEntity. asEntity builds a fresh entity on each call and copies every
 * value into a matching field, so the entity and this object share no mutable state. Because this
 * is a data class, the generated equals, hashCode and copy take in every constructor property,
 * private ones included.
 */
package com.oblazo.zenefleet.model

import com.oblazo.zenefleet.db.entity.ParametersEntity

/*
 * Configuration parameters. asEntity() copies them into a ParametersEntity.
 */
data class Parameters(
    private val fatigueMinutes: Int,
    val overspeedingPercentage: Float,
    val distractionSpeedThreshold: Float,
    private val locationLifetime: Long,
    val safetynexThreshold1: Int,
    val safetynexThreshold2: Int,
    val benchmarkDistance: Long,
    val realtimeAlerts: Boolean,
    val realtimeAlertsAudio: Boolean,
    val realtimeAlertsAudioSpeakerOnly: Boolean,
    val realtimeAlertsVisual: Boolean,
    private val androidLatestVersion: String,
    private val androidSupportedVersion: String,
    private val androidPlaystoreLink: String,
    private val androidKeysEngagePlayStoreLink: String,
    private val mileageManager: Boolean,
    private val defaultExpenseCode: String,
    private val defaultExpenseSymbol: String,
    val variant: String,
    private val defaultExpenseNum: Double,
    val harshAccelerationMinDelta: Double,
    val harshAccelerationMaxDelta: Double,
    val harshAccelerationMinSpeed: Double,
    val harshAccelerationLocationThreshold: Double,
    val harshAccelerationStartupDuration: Double,
    val harshAccelerationCooldownDuration: Double,
    val harshAccelerationWindowLength: Int,
    private val smithTraining: Boolean,
    val harshBrakingMinDelta: Double,
    val harshBrakingMaxDelta: Double,
    val harshBrakingMinSpeed: Double,
    val harshBrakingLocationThreshold: Double,
    val harshBrakingStartupDuration: Double,
    val harshBrakingCooldownDuration: Double,
    val harshBrakingWindowLength: Int,
    val locationLifetimeThreshold: Long,
    val locationAccuracyThreshold: Int,
    val locationSpeedThreshold: Float,
    val locationDistanceThreshold: Float,
    val repeatCrashTimeTolerance: Long,
    val drivingSessionMaxDuration: Long,
    val audioAlertTimeToLive: Int,
    private val drivingValidationThreshold: Int,
    private val drivingInvalidationThreshold: Int,
    private val deviceMotionDataCollectorEnabled: Boolean,
    private val displayWorkingHoursNotification: Boolean,
    private val brandingLogo: String,
    private val displayTrendDataTarget: Boolean,
    private val logClearingWindow: Int,
    private val currentMapVersion: String,
    private val rewardsAvailable: Boolean,
    private val training: Boolean,
    private val trainingLogo: String,
    private val safetynexDataExitThresholdCode7: Int,
    private val safetynexDataExitThresholdCode128: Int,
    private val stopSpeed: Int,
    private val stopSpeedWorking: Int,
    private val stopTimeout: Long,
    private val stopTimeoutWorking: Long,
    private val defaultWorkingMonday: Boolean,
    private val defaultWorkingTuesday: Boolean,
    private val defaultWorkingWednesday: Boolean,
    private val defaultWorkingThursday: Boolean,
    private val defaultWorkingFriday: Boolean,
    private val defaultWorkingSaturday: Boolean,
    private val defaultWorkingSunday: Boolean,
    private val defaultWorkingStartHour: Int,
    private val defaultWorkingStartMinute: Int,
    private val defaultWorkingEndHour: Int,
    private val defaultWorkingEndMinute: Int,
    private val bluetoothClassifier: Boolean,
    private val captureSensorLogs: Boolean,
    private val captureSensorLogsFrequency: Int,
    private val disableCrashlytics: Boolean,
    private val disableFBAnalytics: Boolean,
    private val disableMPAnalytics: Boolean,
    private val coinStore: Boolean,
    private val coinStoreLogo: String,
    private val coinStoreColour: String,
    private val coinStoreTitle: String,
    private val coinStoreVendorName: String,
    private val odometerCaptureFrequency: String,
    private val periodicLocationsOn: Boolean,
    private val periodicLocationsOn2: Boolean,
    private val periodicLocationsDistance: Int,
    private val periodicLocationsCount: Int,
    private val periodicLocationsAccuracy: Int,
    val journeySummaryRetentionWindow: Int,
    val rawLogRetentionWindow: Int,
    private val blockTripsOutsideWorkingHours: Boolean,
    private val editableWorkingHours: Boolean,
    private val showMiscBox: Boolean,
    private val miscBoxCtaColor: String?,
    private val miscBoxCtaCopy: String?,
    private val miscBoxCopy: String?,
    private val miscBoxURL: String?,
    private val miscBoxURLAuth: Boolean,
    private val miscBoxIcon: String?,
    private val miscBoxFrequency: String?,
    private val showMiscBox2: Boolean,
    private val miscBoxCtaColor2: String,
    private val miscBoxCtaCopy2: String,
    private val miscBoxCopy2: String?,
    private val miscBoxURL2: String?,
    private val miscBoxURLAuth2: Boolean,
    private val miscBoxIcon2: String?,
    private val miscBoxFrequency2: String?,
    private val showMiscBox3: Boolean,
    private val miscBoxCtaColor3: String,
    private val miscBoxCtaCopy3: String?,
    private val miscBoxCopy3: String?,
    private val miscBoxURL3: String?,
    private val miscBoxURLAuth3: Boolean,
    private val miscBoxIcon3: String?,
    private val miscBoxFrequency3: String?,
    private val favouriteLocationMatchBoundry: Int,
    private val scoringMethod: String?,
    private val weeklyMinBusinessMileage: Int,
    private val editableType: Boolean,
    private val editableMode: Boolean,
    private val showFAQ: Boolean,
    private val termsUrl: String?,
    private val showLogout: Boolean,
    private val showPrivateMode: Boolean,
    private val npsDelayStart: String?,
    private val npsRepeatFrequency: String?,
    private val autoOptimisations: String,
    private val extremeDetection: Boolean,
    private val driverAppTripViewEnabled: Boolean,
    private val disableTripViewInNavigation: Boolean
) {

    // fatigueMinutes is private, so this getter is the only way shown for other code to read it
    // directly; every other private value is reachable only through the entity that asEntity
    // builds.
    fun getFatigueMinutes(): Int {
        return fatigueMinutes
    }

    // Builds the entity by plain field assignment inside apply and returns the same instance.
    // Nothing is validated or converted on the way, so nulls, empty strings, zeros and negative
    // numbers reach the entity exactly as they arrived. Each call makes a new entity, so two calls
    // give two separate objects, and changes to one do not affect the other or this Parameters.
    // Any new constructor property has to be added here by hand, or it will never reach the stored
    // entity.
    fun asEntity(): ParametersEntity {

        // A new instance on every call, rather than a reused one, is what keeps separate
        // conversions independent of each other.
        val parametersEntity = ParametersEntity()

        // Inside apply, a bare this means the entity, and this@Parameters means the source object.
        // Without the label, an entity field with the same name would shadow the Parameters
        // property. apply's own return value is not used, because the local variable already
        // refers to the same instance.
        parametersEntity.apply {
            // The assignments do not follow the order of the constructor parameters. To check that
            // a property is copied, search for its name here rather than relying on its position.
            this.fatigueMinutes = this@Parameters.fatigueMinutes
            this.distractionSpeedThreshold = this@Parameters.distractionSpeedThreshold
            this.overspeedingPercentage = this@Parameters.overspeedingPercentage
            // The entity spells these fields safetyNexThreshold with a capital N, while this class
            // uses safetynexThreshold. Renaming either side has to keep this mapping in step.
            this.safetyNexThreshold1 = this@Parameters.safetynexThreshold1
            this.safetyNexThreshold2 = this@Parameters.safetynexThreshold2
            this.realtimeAlerts = this@Parameters.realtimeAlerts
            this.realtimeAlertsAudio = this@Parameters.realtimeAlertsAudio
            this.realtimeAlertsAudioSpeakerOnly = this@Parameters.realtimeAlertsAudioSpeakerOnly
            this.realtimeAlertsVisual = this@Parameters.realtimeAlertsVisual
            this.benchmarkDistance = this@Parameters.benchmarkDistance
            // The expense code and symbol are non-null Strings and defaultExpenseNum is a Double.
            // They are copied as they are, so an empty code or a zero amount is stored unchanged.
            this.defaultExpenseCode = this@Parameters.defaultExpenseCode
            this.defaultExpenseSymbol = this@Parameters.defaultExpenseSymbol
            this.defaultExpenseNum = this@Parameters.defaultExpenseNum
            // The version strings and store links are copied verbatim. No comparison or URL check
            // happens here, so whatever reads them from the entity must handle empty or badly
            // formed values.
            this.androidLatestVersion = this@Parameters.androidLatestVersion
            this.androidSupportedVersion = this@Parameters.androidSupportedVersion
            this.androidPlaystoreLink = this@Parameters.androidPlaystoreLink
            this.androidKeysEngagePlayStoreLink = this@Parameters.androidKeysEngagePlayStoreLink
            this.variant = this@Parameters.variant
            this.mileageManager = this@Parameters.mileageManager
            // These six Double values and the Int window length for harsh acceleration mirror the
            // harsh braking group below field for field. Adding a setting to one group without the
            // other leaves them out of step in storage too.
            this.harshAccelerationMinDelta = this@Parameters.harshAccelerationMinDelta
            this.harshAccelerationMaxDelta = this@Parameters.harshAccelerationMaxDelta
            this.harshAccelerationMinSpeed = this@Parameters.harshAccelerationMinSpeed
            this.harshAccelerationLocationThreshold =
                this@Parameters.harshAccelerationLocationThreshold
            this.harshAccelerationStartupDuration = this@Parameters.harshAccelerationStartupDuration
            this.harshAccelerationCooldownDuration =
                this@Parameters.harshAccelerationCooldownDuration
            this.harshAccelerationWindowLength = this@Parameters.harshAccelerationWindowLength
            // Harsh braking settings are copied the same way as the acceleration group above, one
            // field for each constructor value, with no conversion between types.
            this.harshBrakingMinDelta = this@Parameters.harshBrakingMinDelta
            this.harshBrakingMaxDelta = this@Parameters.harshBrakingMaxDelta
            this.harshBrakingMinSpeed = this@Parameters.harshBrakingMinSpeed
            this.harshBrakingLocationThreshold = this@Parameters.harshBrakingLocationThreshold
            this.harshBrakingStartupDuration = this@Parameters.harshBrakingStartupDuration
            this.harshBrakingCooldownDuration = this@Parameters.harshBrakingCooldownDuration
            this.harshBrakingWindowLength = this@Parameters.harshBrakingWindowLength
            // locationLifetime is a private Long and locationLifetimeThreshold a public Long. Both
            // keep their Long type in the entity, so no values are lost when they are copied.
            this.locationLifetime = this@Parameters.locationLifetime
            this.locationLifetimeThreshold = this@Parameters.locationLifetimeThreshold
            this.locationAccuracyThreshold = this@Parameters.locationAccuracyThreshold
            this.locationSpeedThreshold = this@Parameters.locationSpeedThreshold
            this.locationDistanceThreshold = this@Parameters.locationDistanceThreshold
            this.repeatCrashTimeTolerance = this@Parameters.repeatCrashTimeTolerance
            this.drivingSessionMaxDuration = this@Parameters.drivingSessionMaxDuration
            this.audioAlertTimeToLive = this@Parameters.audioAlertTimeToLive
            this.maps_mode = this@Parameters.mapsMode
            this.rewardsAvailable = this@Parameters.rewardsAvailable
            this.drivingValidationThreshold = this@Parameters.drivingValidationThreshold
            this.drivingInvalidationThreshold = this@Parameters.drivingInvalidationThreshold

            // This assignment spans two lines only because of its length; it copies a single
            // Boolean like the rest.
            this.deviceMotionDataCollectorEnabled =
                this@Parameters.deviceMotionDataCollectorEnabled
            this.displayWorkingHoursNotification = this@Parameters.displayWorkingHoursNotification
            this.displayTrendDataTarget = this@Parameters.displayTrendDataTarget
            this.brandingLogo = this@Parameters.brandingLogo
            this.logClearingWindow = this@Parameters.logClearingWindow
            this.currentMapVersion = this@Parameters.currentMapVersion
            this.training = this@Parameters.training
            this.trainingLogo = this@Parameters.trainingLogo
            // The two exit thresholds are separate Int values and are copied side by side. Nothing
            // here relates one to the other or checks their order.
            this.safetynexDataExitThresholdCode7 =
                this@Parameters.safetynexDataExitThresholdCode7
            this.safetynexDataExitThresholdCode128 =
                this@Parameters.safetynexDataExitThresholdCode128
            this.stopSpeed = this@Parameters.stopSpeed
            this.stopSpeedWorking = this@Parameters.stopSpeedWorking
            this.stopTimeout = this@Parameters.stopTimeout
            this.stopTimeoutWorking = this@Parameters.stopTimeoutWorking
            // Each weekday flag is copied on its own, so any mix of working days, including none
            // at all, is stored as given.
            this.defaultWorkingMonday = this@Parameters.defaultWorkingMonday
            this.defaultWorkingTuesday = this@Parameters.defaultWorkingTuesday
            this.defaultWorkingWednesday = this@Parameters.defaultWorkingWednesday
            this.defaultWorkingThursday = this@Parameters.defaultWorkingThursday
            this.defaultWorkingFriday = this@Parameters.defaultWorkingFriday
            this.defaultWorkingSaturday = this@Parameters.defaultWorkingSaturday
            this.defaultWorkingSunday = this@Parameters.defaultWorkingSunday
            // The start and end hour and minute are plain Ints with no range check. A value such
            // as 25 hours or an end time earlier than the start time is stored unchanged.
            this.defaultWorkingStartHour = this@Parameters.defaultWorkingStartHour
            this.defaultWorkingStartMinute = this@Parameters.defaultWorkingStartMinute
            this.defaultWorkingEndHour = this@Parameters.defaultWorkingEndHour
            this.defaultWorkingEndMinute = this@Parameters.defaultWorkingEndMinute
            this.bluetoothClassifier = this@Parameters.bluetoothClassifier
            this.captureSensorLogs = this@Parameters.captureSensorLogs
            this.captureSensorLogsFrequency = this@Parameters.captureSensorLogsFrequency
            // The three disable flags are copied as plain Booleans; this method does not act on
            // them.
            this.disableCrashlytics = this@Parameters.disableCrashlytics
            this.disableFBAnalytics = this@Parameters.disableFBAnalytics
            this.disableMPAnalytics = this@Parameters.disableMPAnalytics
            // The coin store flag and its four String settings are all non-null in the
            // constructor, so the entity always receives a String for each, even if it is empty.
            this.coinStore = this@Parameters.coinStore
            this.coinStoreLogo = this@Parameters.coinStoreLogo
            this.coinStoreColour = this@Parameters.coinStoreColour
            this.coinStoreTitle = this@Parameters.coinStoreTitle
            this.coinStoreVendorName = this@Parameters.coinStoreVendorName
            this.odometerCaptureFrequency = this@Parameters.odometerCaptureFrequency
            this.journeySummaryRetentionWindow = this@Parameters.journeySummaryRetentionWindow
            this.rawLogRetentionWindow = this@Parameters.rawLogRetentionWindow
            this.blockTripsOutsideWorkingHours = this@Parameters.blockTripsOutsideWorkingHours
            this.editableWorkingHours = this@Parameters.editableWorkingHours
            // The first misc box group mixes nullable Strings with Boolean flags. Each nullable
            // String is passed through as is, so a null here leaves the matching entity field
            // null.
            this.showMiscBox = this@Parameters.showMiscBox
            this.miscBoxCtaColor = this@Parameters.miscBoxCtaColor
            this.miscBoxCtaCopy = this@Parameters.miscBoxCtaCopy
            this.miscBoxCopy = this@Parameters.miscBoxCopy
            this.miscBoxURL = this@Parameters.miscBoxURL
            this.miscBoxURLAuth = this@Parameters.miscBoxURLAuth

            this.miscBoxIcon = this@Parameters.miscBoxIcon
            this.miscBoxFrequency = this@Parameters.miscBoxFrequency

            // In the second group, miscBoxCtaColor2 and miscBoxCtaCopy2 are non-null, unlike their
            // counterparts in the first group. A null therefore cannot arrive at these two fields,
            // but it can at the other String fields of this group.
            this.showMiscBox2 = this@Parameters.showMiscBox2
            this.miscBoxCtaColor2 = this@Parameters.miscBoxCtaColor2
            this.miscBoxCtaCopy2 = this@Parameters.miscBoxCtaCopy2
            this.miscBoxCopy2 = this@Parameters.miscBoxCopy2
            this.miscBoxURL2 = this@Parameters.miscBoxURL2
            this.miscBoxURLAuth2 = this@Parameters.miscBoxURLAuth2
            this.miscBoxIcon2 = this@Parameters.miscBoxIcon2
            this.miscBoxFrequency2 = this@Parameters.miscBoxFrequency2

            // In the third group only miscBoxCtaColor3 is non-null, so the three misc box groups
            // differ in which fields may hold null.
            this.showMiscBox3 = this@Parameters.showMiscBox3
            this.miscBoxCtaColor3 = this@Parameters.miscBoxCtaColor3
            this.miscBoxCtaCopy3 = this@Parameters.miscBoxCtaCopy3
            this.miscBoxCopy3 = this@Parameters.miscBoxCopy3
            this.miscBoxURL3 = this@Parameters.miscBoxURL3
            this.miscBoxURLAuth3 = this@Parameters.miscBoxURLAuth3
            this.miscBoxIcon3 = this@Parameters.miscBoxIcon3
            this.miscBoxFrequency3 = this@Parameters.miscBoxFrequency3

            // periodicLocationsOn and periodicLocationsOn2 are separate Booleans copied
            // independently; nothing here makes one depend on the other.
            this.periodicLocationsOn = this@Parameters.periodicLocationsOn
            this.periodicLocationsOn2 = this@Parameters.periodicLocationsOn2
            this.periodicLocationsAccuracy = this@Parameters.periodicLocationsAccuracy
            this.periodicLocationsDistance = this@Parameters.periodicLocationsDistance
            this.periodicLocationsCount = this@Parameters.periodicLocationsCount
            // The field name is spelled favouriteLocationMatchBoundry on both sides, so the
            // assignment matches it exactly; correcting the spelling means changing both classes.
            this.favouriteLocationMatchBoundry = this@Parameters.favouriteLocationMatchBoundry
            this.scoringMethod = this@Parameters.scoringMethod
            this.weeklyMinBusinessMileage = this@Parameters.weeklyMinBusinessMileage
            this.editableType = this@Parameters.editableType
            this.editableMode = this@Parameters.editableMode
            this.showFAQ = this@Parameters.showFAQ
            // termsUrl, npsDelayStart and npsRepeatFrequency are nullable Strings and pass through
            // as they are. autoOptimisations below is non-null.
            this.termsUrl = this@Parameters.termsUrl
            this.showLogout = this@Parameters.showLogout
            this.showPrivateMode = this@Parameters.showPrivateMode
            this.npsDelayStart = this@Parameters.npsDelayStart
            this.npsRepeatFrequency = this@Parameters.npsRepeatFrequency
            // autoOptimisations is a non-null String, so the entity always gets a value for it,
            // though possibly an empty one.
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
            // smithTraining is a private Boolean copied like training above. The two flags are
            // kept as separate fields in both classes.
            this.smithTraining = this@Parameters.smithTraining
            this.demoModeHardware = this@Parameters.demoModeHardware
            this.demoModeSoftware = this@Parameters.demoModeSoftware
        }


        // The returned object is the one filled in inside apply, which is fully populated by the
        // time it is returned.
        return parametersEntity

    }

}
