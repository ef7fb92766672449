/*
 * Holds a flat set of settings as private mutable fields and exposes each one read-only through a
 * numbered componentN operator. The number is the position of the same-named parameter in copy.
 * For example, currentMapVersion is copy's 50th parameter and is returned by component50. The copy
 * function builds a new Parameters by passing all 140 arguments by position to the constructor.
 * Those positions are therefore the shared contract between the getters, copy and the constructor.
 * Every method shown only reads fields or forwards arguments; none assigns to a field.
 */
package com.oblazo.zenefleet.model

// Stored settings for safety, stop detection, default working hours, sensor logging,
// analytics, coin store, periodic locations, retention and the miscellaneous box.
class Parameters {



    /**
     * The two thresholds and benchmarkDistance sit at positions 5, 6 and 7. That is why
     * component5, component6 and component7 return them, even though they are declared first among
     * these fields.
     */
    private var safetynexThreshold1:Int=0
    private var safetynexThreshold2:Int=0
    /**
     * Long, unlike the Int thresholds, so its getter component7 and its copy argument must stay
     * Long or positional calls will no longer compile.
     */
    private var benchmarkDistance:Long=0
    private var realtimeAlerts:Boolean = false
    private var realtimeAlertsAudio:Boolean = false
    /**
     * Nullable String fields start as a non-null empty value, but their getters are typed String?,
     * so callers must still handle null.
     */
    private var currentMapVersion:String?=""
    private var rewardsAvailable:Boolean = false
    private var training:Boolean = false
    private var trainingLogo:String?=""
    /**
     * The two exit thresholds are separate Int values at positions 54 and 55; the numeric suffix
     * in each name only tells them apart.
     */
    private var safetynexDataExitThresholdCode7:Int=0
    private var safetynexDataExitThresholdCode128:Int=0
    /**
     * Speed and timeout come in pairs, one for the general case and one with a Working suffix. The
     * four are adjacent copy parameters in the order stopSpeed, stopSpeedWorking, stopTimeout,
     * stopTimeoutWorking, which matches component56 to component59.
     */
    private var stopSpeed:Int=0
    private var stopSpeedWorking:Int=0
    /**
     * Both timeouts are Long while both speeds are Int, so swapping a speed with a timeout fails
     * to compile. Swapping the two timeouts, or the two speeds, would still compile.
     */
    private var stopTimeout:Long=0
    private var stopTimeoutWorking:Long=0
    /**
     * Seven day flags, Monday through Sunday, occupy positions 60 to 66 in calendar order. The
     * Saturday flag, for instance, is the 65th value and is read by component65.
     */
    private var defaultWorkingMonday:Boolean=false
    private var defaultWorkingTuesday:Boolean=false
    private var defaultWorkingWednesday:Boolean=false
    private var defaultWorkingThursday:Boolean=false
    private var defaultWorkingFriday:Boolean=false
    private var defaultWorkingSaturday:Boolean=false
    private var defaultWorkingSunday:Boolean=false
    /**
     * The working-hours window is stored as four separate Ints, not as a time type, and nothing
     * here checks ranges. A window of 08:30 to 17:00 is held as start 8 and 30 and end 17 and 0,
     * read back by component67 to component70.
     */
    private var defaultWorkingStartHour:Int=0
    private var defaultWorkingStartMinute:Int=0
    private var defaultWorkingEndHour:Int=0
    private var defaultWorkingEndMinute:Int=0
    private var bluetoothClassifier:Boolean = false
    /**
     * Frequency is kept apart from the on/off flag, so a non-zero frequency can be stored while
     * captureSensorLogs is false.
     */
    private var captureSensorLogs:Boolean = false
    private var captureSensorLogsFrequency:Int=0
    private var disableCrashlytics:Boolean = false
    private var disableFBAnalytics:Boolean = false
    private var disableMPAnalytics:Boolean = false
    /**
     * Coin store settings are one flag followed by four nullable strings, at positions 77 to 81.
     */
    private var coinStore:Boolean = false
    private var coinStoreLogo:String?=""
    private var coinStoreColour:String?=""
    private var coinStoreTitle:String?=""
    private var coinStoreVendorName:String?=""
    private var odometerCaptureFrequency:String?=""
    /**
     * Two separate periodic-location flags are followed by three Int tuning values at positions 83
     * to 87. component83 reads periodicLocationsOn and component84 reads periodicLocationsOn2.
     */
    private var periodicLocationsOn:Boolean = false
    private var periodicLocationsOn2:Boolean = false
    private var periodicLocationsDistance:Int = 0
    private var periodicLocationsCount:Int = 0
    private var periodicLocationsAccuracy:Int = 0
    /**
     * The two retention windows are plain Ints at positions 88 and 89, with no unit stated in the
     * type.
     */
    private var journeySummaryRetentionWindow:Int = 0
    private var rawLogRetentionWindow:Int = 0
    /**
     * The next two flags, blockTripsOutsideWorkingHours and editableWorkingHours, are stored
     * independently of the working-day and hour fields above. Any link between them lives outside
     * this class.
     */
    private var blockTripsOutsideWorkingHours:Boolean = false
    private var editableWorkingHours:Boolean = false
    private var showMiscBox:Boolean = false
    /**
     * The misc box fields run from position 92 (showMiscBox) to 99 (miscBoxFrequency).
     * miscBoxURLAuth, at 97, is the only non-string field after the flag.
     */
    private var miscBoxCtaColor:String?=""
    private var miscBoxCtaCopy:String?=""
    private var miscBoxCopy:String?=""
    private var miscBoxURL:String?=""
    private var miscBoxURLAuth:Boolean = false
    private var miscBoxIcon:String?=""
    private var miscBoxFrequency:String?=""

    /**
     * Operators are laid out in text order of their names, so component5 sits before component50
     * and component6 before component60. To find the right one, look it up by number rather than
     * by place in the file.
     */
    operator fun component5(): Int = safetynexThreshold1

    /**
     * Positions 50 to 59 run from currentMapVersion through stopTimeoutWorking, the same sequence
     * as in copy.
     */
    operator fun component50(): String? = currentMapVersion

    operator fun component51(): Boolean = rewardsAvailable

    operator fun component52(): Boolean = training

    operator fun component53(): String? = trainingLogo

    operator fun component54(): Int = safetynexDataExitThresholdCode7

    operator fun component55(): Int = safetynexDataExitThresholdCode128

    operator fun component56(): Int = stopSpeed

    operator fun component57(): Int = stopSpeedWorking

    operator fun component58(): Long = stopTimeout

    operator fun component59(): Long = stopTimeoutWorking

    /**
     * Returns the second threshold, which is copy's 6th parameter.
     */
    operator fun component6(): Int = safetynexThreshold2

    operator fun component60(): Boolean = defaultWorkingMonday

    operator fun component61(): Boolean = defaultWorkingTuesday

    operator fun component62(): Boolean = defaultWorkingWednesday

    operator fun component63(): Boolean = defaultWorkingThursday

    operator fun component64(): Boolean = defaultWorkingFriday

    operator fun component65(): Boolean = defaultWorkingSaturday

    operator fun component66(): Boolean = defaultWorkingSunday

    operator fun component67(): Int = defaultWorkingStartHour

    operator fun component68(): Int = defaultWorkingStartMinute

    operator fun component69(): Int = defaultWorkingEndHour

    /**
     * Returns benchmarkDistance as a Long, which is position 7 in copy.
     */
    operator fun component7(): Long = benchmarkDistance

    operator fun component70(): Int = defaultWorkingEndMinute

    operator fun component71(): Boolean = bluetoothClassifier

    operator fun component72(): Boolean = captureSensorLogs

    operator fun component73(): Int = captureSensorLogsFrequency

    operator fun component74(): Boolean = disableCrashlytics

    operator fun component75(): Boolean = disableFBAnalytics

    operator fun component76(): Boolean = disableMPAnalytics

    operator fun component77(): Boolean = coinStore

    operator fun component78(): String? = coinStoreLogo

    operator fun component79(): String? = coinStoreColour

    /**
     * Positions 8 and 9 are the realtime alert flags. component8 returns the general one and
     * component9 returns the audio one.
     */
    operator fun component8(): Boolean = realtimeAlerts

    operator fun component80(): String? = coinStoreTitle

    operator fun component81(): String? = coinStoreVendorName

    operator fun component82(): String? = odometerCaptureFrequency

    operator fun component83(): Boolean = periodicLocationsOn

    operator fun component84(): Boolean = periodicLocationsOn2

    operator fun component85(): Int = periodicLocationsDistance

    operator fun component86(): Int = periodicLocationsCount

    operator fun component87(): Int = periodicLocationsAccuracy

    operator fun component88(): Int = journeySummaryRetentionWindow

    operator fun component89(): Int = rawLogRetentionWindow

    /**
     * Returns realtimeAlertsAudio, the 9th value.
     */
    operator fun component9(): Boolean = realtimeAlertsAudio

    operator fun component90(): Boolean = blockTripsOutsideWorkingHours

    operator fun component91(): Boolean = editableWorkingHours

    operator fun component92(): Boolean = showMiscBox

    operator fun component93(): String? = miscBoxCtaColor

    operator fun component94(): String? = miscBoxCtaCopy

    operator fun component95(): String? = miscBoxCopy

    operator fun component96(): String? = miscBoxURL

    operator fun component97(): Boolean = miscBoxURLAuth

    operator fun component98(): String? = miscBoxIcon

    /**
     * Highest-numbered getter shown here. Copy's positions 100 onward have no getter in this
     * class.
     */
    operator fun component99(): String? = miscBoxFrequency

    // Builds a new instance from the given values, in constructor order.
    fun copy(
        intSetting1: Int, floatSetting2: Float, floatSetting3: Float, longSetting4: Long,
        safetynexThreshold1: Int, safetynexThreshold2: Int, benchmarkDistance: Long,
        realtimeAlerts: Boolean, realtimeAlertsAudio: Boolean, flagSetting10: Boolean, flagSetting11: Boolean,
        androidLatestVersion: String, androidSupportedVersion: String, androidPlaystoreLink: String,
        androidKeysEngagePlayStoreLink: String, flagSetting16: Boolean, textSetting17: String?,
        textSetting18: String?, textSetting19: String?, doubleSetting20: Double, doubleSetting21: Double,
        doubleSetting22: Double, doubleSetting23: Double, doubleSetting24: Double, doubleSetting25: Double,
        doubleSetting26: Double, intSetting27: Int, flagSetting28: Boolean, doubleSetting29: Double,
        doubleSetting30: Double, doubleSetting31: Double, doubleSetting32: Double, doubleSetting33: Double,
        doubleSetting34: Double, intSetting35: Int, longSetting36: Long, intSetting37: Int,
        floatSetting38: Float, floatSetting39: Float, longSetting40: Long, longSetting41: Long,
        intSetting42: Int, intSetting43: Int, intSetting44: Int, flagSetting45: Boolean, flagSetting46: Boolean,
        brandingLogo: String, flagSetting48: Boolean, intSetting49: Int, currentMapVersion: String?,
        rewardsAvailable: Boolean, training: Boolean, trainingLogo: String?,
        safetynexDataExitThresholdCode7: Int, safetynexDataExitThresholdCode128: Int, stopSpeed: Int,
        stopSpeedWorking: Int, stopTimeout: Long, stopTimeoutWorking: Long, defaultWorkingMonday: Boolean,
        defaultWorkingTuesday: Boolean, defaultWorkingWednesday: Boolean, defaultWorkingThursday: Boolean,
        defaultWorkingFriday: Boolean, defaultWorkingSaturday: Boolean, defaultWorkingSunday: Boolean,
        defaultWorkingStartHour: Int, defaultWorkingStartMinute: Int, defaultWorkingEndHour: Int,
        defaultWorkingEndMinute: Int, bluetoothClassifier: Boolean, captureSensorLogs: Boolean,
        captureSensorLogsFrequency: Int, disableCrashlytics: Boolean, disableFBAnalytics: Boolean,
        disableMPAnalytics: Boolean, coinStore: Boolean, coinStoreLogo: String?, coinStoreColour: String?,
        coinStoreTitle: String?, coinStoreVendorName: String?, odometerCaptureFrequency: String?,
        periodicLocationsOn: Boolean, periodicLocationsOn2: Boolean, periodicLocationsDistance: Int,
        periodicLocationsCount: Int, periodicLocationsAccuracy: Int, journeySummaryRetentionWindow: Int,
        rawLogRetentionWindow: Int, blockTripsOutsideWorkingHours: Boolean, editableWorkingHours: Boolean,
        showMiscBox: Boolean, miscBoxCtaColor: String?, miscBoxCtaCopy: String?, miscBoxCopy: String?,
        miscBoxURL: String?, miscBoxURLAuth: Boolean, miscBoxIcon: String?, miscBoxFrequency: String?,
        flagSetting100: Boolean, textSetting101: String?, textSetting102: String?, textSetting103: String?,
        textSetting104: String?, flagSetting105: Boolean, textSetting106: String?, textSetting107: String?,
        flagSetting108: Boolean, textSetting109: String?, textSetting110: String?, textSetting111: String?,
        textSetting112: String?, flagSetting113: Boolean, textSetting114: String?, textSetting115: String?,
        intSetting116: Int, textSetting117: String?, intSetting118: Int, flagSetting119: Boolean,
        flagSetting120: Boolean, flagSetting121: Boolean, textSetting122: String?, flagSetting123: Boolean,
        flagSetting124: Boolean, textSetting125: String?, textSetting126: String?, textSetting127: String?,
        flagSetting128: Boolean, flagSetting129: Boolean, flagSetting130: Boolean, flagSetting131: Boolean,
        flagSetting132: Boolean, flagSetting133: Boolean, flagSetting134: Boolean, longSetting135: Long?,
        flagSetting136: Boolean, textSetting137: String?, flagSetting138: Boolean, flagSetting139: Boolean,
        flagSetting140: Boolean
    ): Parameters {
        // The constructor gets the arguments in the same order copy declares them, and no field of
        // the current instance is read. Unlike a data class copy, leaving any value out is
        // therefore impossible. To keep a current setting, the caller must pass it back in, for
        // example via component58 for stopTimeout. Because many neighbouring parameters share a
        // type, reordering two of them here still compiles but stores each value in the other's
        // slot.
        return Parameters(
            intSetting1, floatSetting2, floatSetting3, longSetting4, safetynexThreshold1, safetynexThreshold2,
            benchmarkDistance, realtimeAlerts, realtimeAlertsAudio, flagSetting10, flagSetting11,
            androidLatestVersion, androidSupportedVersion, androidPlaystoreLink, androidKeysEngagePlayStoreLink,
            flagSetting16, textSetting17, textSetting18, textSetting19, doubleSetting20, doubleSetting21,
            doubleSetting22, doubleSetting23, doubleSetting24, doubleSetting25, doubleSetting26, intSetting27,
            flagSetting28, doubleSetting29, doubleSetting30, doubleSetting31, doubleSetting32, doubleSetting33,
            doubleSetting34, intSetting35, longSetting36, intSetting37, floatSetting38, floatSetting39,
            longSetting40, longSetting41, intSetting42, intSetting43, intSetting44, flagSetting45, flagSetting46,
            brandingLogo, flagSetting48, intSetting49, currentMapVersion, rewardsAvailable, training,
            trainingLogo, safetynexDataExitThresholdCode7, safetynexDataExitThresholdCode128, stopSpeed,
            stopSpeedWorking, stopTimeout, stopTimeoutWorking, defaultWorkingMonday, defaultWorkingTuesday,
            defaultWorkingWednesday, defaultWorkingThursday, defaultWorkingFriday, defaultWorkingSaturday,
            defaultWorkingSunday, defaultWorkingStartHour, defaultWorkingStartMinute, defaultWorkingEndHour,
            defaultWorkingEndMinute, bluetoothClassifier, captureSensorLogs, captureSensorLogsFrequency,
            disableCrashlytics, disableFBAnalytics, disableMPAnalytics, coinStore, coinStoreLogo,
            coinStoreColour, coinStoreTitle, coinStoreVendorName, odometerCaptureFrequency, periodicLocationsOn,
            periodicLocationsOn2, periodicLocationsDistance, periodicLocationsCount, periodicLocationsAccuracy,
            journeySummaryRetentionWindow, rawLogRetentionWindow, blockTripsOutsideWorkingHours,
            editableWorkingHours, showMiscBox, miscBoxCtaColor, miscBoxCtaCopy, miscBoxCopy, miscBoxURL,
            miscBoxURLAuth, miscBoxIcon, miscBoxFrequency, flagSetting100, textSetting101, textSetting102,
            textSetting103, textSetting104, flagSetting105, textSetting106, textSetting107, flagSetting108,
            textSetting109, textSetting110, textSetting111, textSetting112, flagSetting113, textSetting114,
            textSetting115, intSetting116, textSetting117, intSetting118, flagSetting119, flagSetting120,
            flagSetting121, textSetting122, flagSetting123, flagSetting124, textSetting125, textSetting126,
            textSetting127, flagSetting128, flagSetting129, flagSetting130, flagSetting131, flagSetting132,
            flagSetting133, flagSetting134, longSetting135, flagSetting136, textSetting137, flagSetting138,
            flagSetting139, flagSetting140
        )
    }


}
