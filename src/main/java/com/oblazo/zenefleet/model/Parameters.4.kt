/*
 * Holds one flat set of configuration values as private mutable fields, each starting at zero,
 * false or null, and gives them value-based equality. equals compares every field one by one,
 * using Float.compare and Double.compare for floating fields and null-safe == for strings and the
 * nullable Long. hashCode mixes only twelve of those fields. Because the hashed fields are a
 * subset of the compared ones, two equal instances always produce the same hash. The get functions
 * at the end return single fields unchanged, so callers see exactly the stored value, including
 * null for strings never assigned.
 */
package com.oblazo.zenefleet.model

/**
 * The class is not declared open, so no subclass can exist, which keeps the plain is-check in
 * equals symmetric between any two instances.
 */
class Parameters {

    /**
     * Every numeric field starts at zero and every flag at false, so two instances that were never
     * populated compare equal and hash alike.
     */
    private var fatigueMinutes = 0

    /**
     * Float fields are compared in equals with java.lang.Float.compare rather than primitive ==,
     * so NaN matches NaN and 0f differs from -0f, which agrees with the boxed Float hash that
     * hashCode uses for this field.
     */
    private var overspeedingPercentage = 0f

    private var distractionSpeedThreshold = 0f

    /**
     * Long fields like this one use primitive == in equals, so values beyond the Int range still
     * compare exactly; this one is also boxed into the hash.
     */
    private var locationLifetime: Long = 0

    /**
     * safetynexThreshold1 and safetynexThreshold2 are independent Ints, and nothing in this class
     * enforces any ordering between them.
     */
    private var safetynexThreshold1 = 0

    private var safetynexThreshold2 = 0

    private var benchmarkDistance: Long = 0

    private var realtimeAlerts = false

    private var realtimeAlertsAudio = false

    private var realtimeAlertsAudioSpeakerOnly = false

    private var realtimeAlertsVisual = false

    /**
     * Nullable strings default to null, and equals compares them with Kotlin ==, which treats two
     * nulls as equal and a null against any non-null string as unequal.
     */
    private var androidLatestVersion: String? = null

    private var androidSupportedVersion: String? = null

    private var androidPlaystoreLink: String? = null

    private var androidKeysEngagePlayStoreLink: String? = null

    private var mileageManager = false

    private var defaultExpenseCode: String? = null
    private var defaultExpenseSymbol: String? = null

    private var variant: String? = null

    /**
     * Double fields go through java.lang.Double.compare in equals, so two NaN values count as
     * equal and 0.0 differs from -0.0, unlike primitive == on Doubles.
     */
    private var defaultExpenseNum = 0.0
    /**
     * The seven harshAcceleration fields match the seven harshBraking fields below in names and
     * types, and equals checks each group member by member, so a field added to one group needs
     * its own clause there.
     */
    private var harshAccelerationMinDelta = 0.0
    private var harshAccelerationMaxDelta = 0.0
    private var harshAccelerationMinSpeed = 0.0
    private var harshAccelerationLocationThreshold = 0.0
    private var harshAccelerationStartupDuration = 0.0
    private var harshAccelerationCooldownDuration = 0.0
    private var harshAccelerationWindowLength = 0

    private var smithTraining = false

    /**
     * Same layout as the harshAcceleration group, and held separately, so changing an acceleration
     * value never affects a braking value.
     */
    private var harshBrakingMinDelta = 0.0
    private var harshBrakingMaxDelta = 0.0
    private var harshBrakingMinSpeed = 0.0
    private var harshBrakingLocationThreshold = 0.0
    private var harshBrakingStartupDuration = 0.0
    private var harshBrakingCooldownDuration = 0.0
    private var harshBrakingWindowLength = 0

    private var locationLifetimeThreshold: Long = 0

    private var locationAccuracyThreshold = 0

    private var locationSpeedThreshold = 0f

    private var locationDistanceThreshold = 0f

    private var repeatCrashTimeTolerance: Long = 0

    private var drivingSessionMaxDuration: Long = 0

    private var audioAlertTimeToLive = 0

    private var drivingValidationThreshold = 0

    private var drivingInvalidationThreshold = 0

    private var deviceMotionDataCollectorEnabled = false

    private var displayWorkingHoursNotification = false

    private var brandingLogo: String? = null

    private var displayTrendDataTarget = false

    private var logClearingWindow = 0

    private var currentMapVersion: String? = null

    private var rewardsAvailable = false

    private var training = false

    private var trainingLogo: String? = null

    private var safetynexDataExitThresholdCode7 = 0

    private var safetynexDataExitThresholdCode128 = 0

    private var stopSpeed = 0

    private var stopSpeedWorking = 0

    private var stopTimeout: Long = 0

    private var stopTimeoutWorking: Long = 0

    /**
     * The seven weekday flags are independent booleans, so any combination, from no working day to
     * all seven, can be stored.
     */
    private var defaultWorkingMonday = false

    private var defaultWorkingTuesday = false

    private var defaultWorkingWednesday = false

    private var defaultWorkingThursday = false

    private var defaultWorkingFriday = false

    private var defaultWorkingSaturday = false

    private var defaultWorkingSunday = false

    /**
     * Start and end hour and minute are four separate Ints with no bound enforced by this class,
     * and nothing here requires the end to come after the start.
     */
    private var defaultWorkingStartHour = 0

    private var defaultWorkingStartMinute = 0

    private var defaultWorkingEndHour = 0

    private var defaultWorkingEndMinute = 0

    private var bluetoothClassifier = false

    private var captureSensorLogs = false

    private var captureSensorLogsFrequency = 0

    private var disableCrashlytics = false

    private var disableFBAnalytics = false

    private var disableMPAnalytics = false

    private var coinStore = false

    private var coinStoreLogo: String? = null

    private var coinStoreColour: String? = null

    private var coinStoreTitle: String? = null

    private var coinStoreVendorName: String? = null

    private var odometerCaptureFrequency: String? = null

    private var periodicLocationsOn = false

    /**
     * periodicLocationsOn and periodicLocationsOn2 are two distinct flags, each compared on its
     * own in equals, so two instances differing only in the second flag are unequal.
     */
    private var periodicLocationsOn2 = false

    private var periodicLocationsDistance = 0

    private var periodicLocationsCount = 0

    private var periodicLocationsAccuracy = 0

    private var journeySummaryRetentionWindow = 0

    private var rawLogRetentionWindow = 0

    private var blockTripsOutsideWorkingHours = false

    private var editableWorkingHours = false

    private var showMiscBox = false

    /**
     * showMiscBox and the seven fields after it form one group, repeated below with suffixes 2 and
     * 3; equals compares every copy separately, so the three groups never stand in for one
     * another.
     */
    private var miscBoxCtaColor: String? = null

    private var miscBoxCtaCopy: String? = null

    private var miscBoxCopy: String? = null

    private var miscBoxURL: String? = null

    private var miscBoxURLAuth = false

    private var miscBoxIcon: String? = null

    private var miscBoxFrequency: String? = null

    private var showMiscBox2 = false

    private var miscBoxCtaColor2: String? = null

    private var miscBoxCtaCopy2: String? = null

    private var miscBoxCopy2: String? = null

    private var miscBoxURL2: String? = null

    private var miscBoxURLAuth2 = false

    private var miscBoxIcon2: String? = null

    private var miscBoxFrequency2: String? = null

    private var showMiscBox3 = false

    private var miscBoxCtaColor3: String? = null

    private var miscBoxCtaCopy3: String? = null

    private var miscBoxCopy3: String? = null

    private var miscBoxURL3: String? = null

    private var miscBoxURLAuth3 = false

    private var miscBoxIcon3: String? = null

    private var miscBoxFrequency3: String? = null

    private var favouriteLocationMatchBoundry = 0

    private var scoringMethod: String? = null

    private var weeklyMinBusinessMileage = 0

    private var editableType = false

    private var editableMode = false

    private var showFAQ = false

    private var termsUrl: String? = null

    private var showLogout = false

    private var showPrivateMode = false

    private var npsDelayStart: String? = null

    private var npsRepeatFrequency: String? = null

    private var autoOptimisations: String? = null

    private var extremeDetection = false

    private var driverAppTripViewEnabled = false

    private var disableTripViewInNavigation = false

    private var hwHelpDashboardWeb = false

    private var hwHelpTripWeb = false

    private var useFenceApi = false

    private var hwHelpPillarWeb = false

    /**
     * The only nullable numeric field; Kotlin == on Long? compares by value rather than box
     * identity, two nulls match, and null never matches a number.
     */
    private var hwGeoTabDriveSessionTimeout: Long? = null

    private var showAutoClassification = false

    private var incidentReportURL: String? = null

    private var driverDocumentsEnabled = false

    private var demoModeHardware = false

    private var demoModeSoftware = false

    /**
     * Combines twelve fields through java.util.Objects.hash, which boxes them into an array and
     * folds them with the multiply-by-31 scheme of Arrays.hashCode, treating null as 0. Every
     * hashed field is also compared in equals, so equal instances always hash alike. Instances
     * that differ only in unhashed fields, for example solely in realtimeAlerts, share a hash and
     * are told apart only by equals, so hash-based collections of many such instances put them in
     * the same bucket.
     */
    override fun hashCode(): Int = java.util.Objects.hash(
        fatigueMinutes, overspeedingPercentage, locationLifetime, benchmarkDistance, androidLatestVersion,
        variant, defaultExpenseNum, brandingLogo, currentMapVersion, scoringMethod, termsUrl, autoOptimisations
    )

    /**
     * Returns true only when every field matches its counterpart; the && chain short-circuits, so
     * once a clause fails no later clause is evaluated.
     */
    override fun equals(other: Any?): Boolean {
        // Identity shortcut: an instance equals itself without walking the field list.
        if (this === other) return true
        // Rejects null and any value that is not a Parameters; the is-check also smart-casts
        // other, which lets that read the private fields of the other instance from inside this
        // class.
        if (other !is Parameters) return false
        val that = other
        // Floats go through Float.compare and Doubles through Double.compare, each tested against
        // 0, while Ints, Longs and Booleans use primitive == and strings use null-safe equals. For
        // example, two instances both holding overspeedingPercentage NaN pass this clause even
        // though NaN == NaN is false for primitives, and 0f against -0f fails it because
        // Float.compare ranks -0f below 0f.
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

    /**
     * Each get function returns its stored field unchanged; nullable String getters pass null
     * through, so callers must handle a value that was never set.
     */
    fun getAndroidKeysEngagePlayStoreLink(): String? = androidKeysEngagePlayStoreLink

    fun getAndroidLatestVersion(): String? = androidLatestVersion

    fun getAndroidPlaystoreLink(): String? = androidPlaystoreLink

    fun getAndroidSupportedVersion(): String? = androidSupportedVersion

    /**
     * Returns the raw Int, which is 0 when never assigned; this class applies no range or sign
     * check to it.
     */
    fun getAudioAlertTimeToLive(): Int = audioAlertTimeToLive

    fun getAutoOptimisations(): String? = autoOptimisations

    fun getBenchmarkDistance(): Long = benchmarkDistance

    /**
     * A plain read of the flag with default false; nothing in this class relates it to the weekday
     * flags or working-hour fields.
     */
    fun getBlockTripsOutsideWorkingHours(): Boolean = blockTripsOutsideWorkingHours

    fun getBluetoothClassifier(): Boolean = bluetoothClassifier

    fun getBrandingLogo(): String? = brandingLogo

    fun getCaptureSensorLogs(): Boolean = captureSensorLogs

    /**
     * Returns the raw Int, defaulting to 0; this class does not tie it to captureSensorLogs, so a
     * nonzero frequency can coexist with that flag being false.
     */
    fun getCaptureSensorLogsFrequency(): Int = captureSensorLogsFrequency

}
