package com.oblazo.zenefleet.model

// This file is an excerpt of the Parameters class. It holds the backing fields for a
// group of settings and the hashCode override that combines them.
// Members used here but declared in other parts of the class:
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
class Parameters {

    private var fatigueMinutes : Int = 0
    private var overspeedingPercentage : Float = 0f
    private var distractionSpeedThreshold : Float = 0f
    private var locationLifetime : Long = 0
    private var safetynexThreshold1 : Int = 0
    private var safetynexThreshold2 : Int = 0
    private var benchmarkDistance : Long = 0
    private var realtimeAlerts : Boolean = false
    private var realtimeAlertsAudio : Boolean = false
    private var realtimeAlertsAudioSpeakerOnly : Boolean = false
    private var realtimeAlertsVisual : Boolean = false
    private var androidLatestVersion: String = ""
    private var androidSupportedVersion: String = ""
    private var androidPlaystoreLink : String = ""
    private var androidKeysEngagePlayStoreLink : String = ""
    private var mileageManager : Boolean = false
    private var defaultExpenseCode : String? = null
    private var defaultExpenseSymbol : String? = null
    private var variant : String? = null
    private var defaultExpenseNum : Double = 0.0
    private var harshAccelerationMinDelta : Double = 2.6
    private var harshAccelerationMaxDelta : Double = 20.0
    private var harshAccelerationMinSpeed : Double = 17.0
    private var harshAccelerationLocationThreshold : Double = 10.0
    private var harshAccelerationStartupDuration : Double = 10.0
    private var harshAccelerationCooldownDuration : Double = 20.0
    private var harshAccelerationWindowLength : Int = 500
    private var smithTraining : Boolean = false
    /**
     * Braking deltas are negative, so the max bound of -17.0 is the numerically smaller value with
     * the larger magnitude, mirroring the 2.6 to 20.0 range used for acceleration.
     */
    private var harshBrakingMinDelta : Double = -3.0
    private var harshBrakingMaxDelta : Double = -17.0
    private var harshBrakingMinSpeed : Double = 17.0
    private var harshBrakingLocationThreshold : Double = 10.0
    private var harshBrakingStartupDuration : Double = 10.0
    private var harshBrakingCooldownDuration : Double = 20.0
    private var harshBrakingWindowLength : Int = 500
    private var locationLifetimeThreshold : Long = 0
    private var locationAccuracyThreshold : Int = 0
    private var locationSpeedThreshold : Float = 0f
    private var locationDistanceThreshold : Float = 0f
    private var repeatCrashTimeTolerance : Long = 360000
    /**
     * In milliseconds, 48 * 3600 * 1000 = 172800000.
     */
    private var drivingSessionMaxDuration : Long = 172800000 // 48 hours by default
    private var audioAlertTimeToLive : Int = 30000 // 30 seconds
    /**
     * The validation and invalidation thresholds are in milliseconds, as 6000 = 6 seconds shows;
     * by default validating a drive takes one second longer than invalidating it.
     */
    private var drivingValidationThreshold : Int = 6000 // 6 seconds
    private var drivingInvalidationThreshold : Int = 5000 // 5 seconds
    private var deviceMotionDataCollectorEnabled = false
    private var displayWorkingHoursNotification : Boolean = false
    private var brandingLogo : String = ""
    private var displayTrendDataTarget : Boolean = false
    private var logClearingWindow : Int = 30 // What's the age in days which we'll clear log of
    private var currentMapVersion : String? = null // An automatically generated version number based on the last update to the map.
    private var rewardsAvailable : Boolean = false // Whether or not a customer is going to display the rewards screen
    private var training : Boolean = false // Whether or not a customer is going to display the Training screen
    private var trainingLogo : String? = null
    private var safetynexDataExitThresholdCode7 : Int = 0
    private var safetynexDataExitThresholdCode128  : Int = 0
    private var stopSpeed: Int = 10  // Speed (km/h) to enter a stop
    private var stopSpeedWorking: Int = 7 // Speed (km/h) to enter a stop in working hours
    private var stopTimeout: Long = 300 // Time (s) to enter a stop
    private var stopTimeoutWorking: Long = 300  // Time (s) to exit a stop in working hours
    private var defaultWorkingMonday : Boolean = false // This must **ONLY** be true pre-conditioned on the mileageManager flag
    private var defaultWorkingTuesday : Boolean = false
    private var defaultWorkingWednesday : Boolean = false
    private var defaultWorkingThursday : Boolean = false
    private var defaultWorkingFriday : Boolean = false
    private var defaultWorkingSaturday : Boolean = false
    private var defaultWorkingSunday : Boolean = false
    /**
     * The default window runs from 9:00 to 17:00, eight hours, but with every day flag above false
     * no day is a working day until one is set.
     */
    private var defaultWorkingStartHour  : Int = 9
    private var defaultWorkingStartMinute  : Int = 0
    private var defaultWorkingEndHour  : Int = 17
    private var defaultWorkingEndMinute  : Int = 0
    private var bluetoothClassifier : Boolean = false // Whether or not driver phone uses bluetooth classifier
    private var captureSensorLogs : Boolean = false // Whether or not driver phone sends regular sensor logs
    /**
     * With the default of 10, a log is sent every 10 seconds, about 360 per hour while
     * captureSensorLogs is true.
     */
    private var captureSensorLogsFrequency : Int = 10 // Frequency of sensor logs every X seconds
    private var disableCrashlytics : Boolean = false // Whether or not to upload crashlytics logs
    private var disableFBAnalytics : Boolean = false // Whether or not to upload Facebook Analytics
    private var disableMPAnalytics : Boolean = false // Whether or not to upload Mixpannel
    private var coinStore : Boolean = false // Whether or not to use the coin store
    /**
     * The coin store strings start non-null while the misc box strings below start null.
     */
    private var coinStoreLogo : String? = ""
    private var coinStoreColour : String? = ""
    private var coinStoreTitle : String? = ""
    private var coinStoreVendorName : String? = ""
    /**
     * Unlike the other optional strings this one starts as a non-null mode name, so it adds a
     * non-zero hash even when never set.
     */
    private var odometerCaptureFrequency : String? = "onGPSReadingOnly"
    private var periodicLocationsOn : Boolean = false  //captures a point in the background when one is not available
    private var periodicLocationsOn2 : Boolean = false  //optimised truck point in the background - only works on android
    private var periodicLocationsDistance : Int = 1000
    private var periodicLocationsCount : Int = 1
    private var periodicLocationsAccuracy : Int = 0
    private var journeySummaryRetentionWindow : Int = 30
    private var rawLogRetentionWindow : Int = 7
    private var blockTripsOutsideWorkingHours : Boolean = false // prevents logging trips outside of the working hours defined
    private var editableWorkingHours : Boolean = false // whether the working hours screen can be edited in the mobile app
    private var showMiscBox : Boolean = false // button to display in calendar view
    private var miscBoxCtaColor : String? = null
    private var miscBoxCtaCopy : String? = null
    private var miscBoxCopy : String? = null
    private var miscBoxURL : String? = null
    private var miscBoxURLAuth : Boolean = false
    private var miscBoxIcon : String? = null
    private var miscBoxFrequency : String? = null
    /**
     * The second and third boxes repeat the first box's eight fields with a numeric suffix and are
     * hashed in the same field order.
     */
    private var showMiscBox2 : Boolean = false // button to display in calendar view
    private var miscBoxCtaColor2 : String? = null
    private var miscBoxCtaCopy2 : String? = null
    private var miscBoxCopy2 : String? = null
    private var miscBoxURL2 : String? = null
    private var miscBoxURLAuth2 : Boolean = false
    private var miscBoxIcon2 : String? = null
    private var miscBoxFrequency2 : String? = null
    private var showMiscBox3 : Boolean = false // button to display in calendar view
    private var miscBoxCtaColor3 : String? = null
    private var miscBoxCtaCopy3 : String? = null
    private var miscBoxCopy3 : String? = null
    private var miscBoxURL3 : String? = null
    private var miscBoxURLAuth3 : Boolean = false
    private var miscBoxIcon3 : String? = null
    private var miscBoxFrequency3 : String? = null
    private var favouriteLocationMatchBoundry : Int = 0 //number of metres to match points against favourite locations for expense entry
    private var scoringMethod : String? = null //which scoring method the fleet relies on
    private var weeklyMinBusinessMileage : Int = 0 //minimal number of business miles to be driven per week
    private var editableType : Boolean = false // whether or not driver can edit the type of a journey
    private var editableMode : Boolean = false // whether or not driver can edit the mode of transport for a journey
    private var showFAQ : Boolean = false // whether or not help on app bar will show on-toggle or simply FAQs
    private var termsUrl : String? = null // allows client specific custom T&C link to be shown as a WebView
    private var showLogout : Boolean = false // whether or not 'Logout' button should show on settings page or not
    private var showPrivateMode : Boolean = false // whether or not the private mode toggle should be in settings
    private var npsDelayStart : String? = null // e.g., '30d' would allow users 30 days to timeout an app prior to
                                               // the NPS notification being thrown
    private var npsRepeatFrequency : String? = null // e.g., '365d' would allow the NPS notification to be thrown at the user once a year at most
    private var autoOptimisations : String? = null // if set to default, will allow the optimiser to run on iOS devices, otherwise bypass
    private var extremeDetection : Boolean = false // whether extreme detection is enabled
    private var driverAppTripViewEnabled : Boolean = false // enable driver app TripView
    private var disableTripViewInNavigation : Boolean = false // allow driver to disable Trip View while in navigation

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

}
