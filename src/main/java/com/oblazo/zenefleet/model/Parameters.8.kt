/*
 * Holds a flat set of configuration values, each in its own private field that starts as null,
 * false, zero or 0f until its setter runs. Each shown setter writes exactly one field and stores
 * its argument as given, with no range checks, conversion or cross-field validation. Calls may
 * therefore come in any order, and a later call for the same field overwrites the earlier value.
 * The class has no locking, so it does not coordinate writes from several threads.
 */
package com.oblazo.zenefleet.model

/**
 * Configuration parameters such as alert, threshold, stop, periodic location,
 * and display settings.
 */
class Parameters {
    /**
     * These nullable strings stay null, not empty, until their setters run, so code that reads
     * them must handle null.
     */
    private var variant: String? = null
    private var rewardsAvailable = false
    private var useFenceApi = false
    private var training = false
    private var trainingLogo: String? = null
    private var smithTraining = false
    private var scoringMethod: String? = null

    /**
     * Thresholds start at 0 and overspeedingPercentage at 0f; nothing here makes threshold1 lower
     * than threshold2 or keeps either value non-negative.
     */
    private var safetynexThreshold1 = 0
    private var safetynexThreshold2 = 0
    private var overspeedingPercentage = 0f
    private var realtimeAlerts = false
    private var realtimeAlertsAudio = false
    private var realtimeAlertsAudioSpeakerOnly = false
    private var realtimeAlertsVisual = false
    /**
     * The code-7 and code-128 exit thresholds have separate setters, so setting one leaves the
     * other at its previous value.
     */
    private var safetynexDataExitThresholdCode7 = 0
    private var safetynexDataExitThresholdCode128 = 0

    /**
     * Each timeout is a Long and each speed an Int; the working pair is stored apart from the
     * plain pair and never derived from it, so all four setters must be called to change all four
     * values.
     */
    private var stopSpeed = 0
    private var stopTimeout: Long = 0
    private var stopSpeedWorking = 0
    private var stopTimeoutWorking: Long = 0
    private var odometerCaptureFrequency: String? = null

    /**
     * The two on flags are set independently, and distance, count and accuracy keep their values
     * whether either flag is true or false.
     */
    private var periodicLocationsOn = false
    private var periodicLocationsOn2 = false
    private var periodicLocationsDistance = 0
    private var periodicLocationsCount = 0
    private var periodicLocationsAccuracy = 0

    /**
     * repeatCrashTimeTolerance is a Long, while the retention window and weekly minimum are Ints;
     * all three default to 0.
     */
    private var repeatCrashTimeTolerance: Long = 0
    private var rawLogRetentionWindow = 0
    private var weeklyMinBusinessMileage = 0

    /**
     * These are four unrelated booleans, so turning on showMiscBox3 does not also set
     * miscBoxURLAuth3.
     */
    private var showMiscBox = false
    private var showMiscBox2 = false
    private var showMiscBox3 = false
    private var miscBoxURLAuth3 = false

    private var showFAQ = false

    private var termsUrl: String? = null

    private var showLogout = false
    private var showPrivateMode = false

    private var npsDelayStart: String? = null
    private var npsRepeatFrequency: String? = null

    private var showAutoClassification = false

    /**
     * Like every setter below, this one does nothing beyond its single assignment.
     */
    fun setMiscBoxURLAuth3(miscBoxURLAuth3: Boolean) {
        this.miscBoxURLAuth3 = miscBoxURLAuth3
    }

    fun setNpsDelayStart(npsDelayStart: String?) {
        this.npsDelayStart = npsDelayStart
    }

    fun setNpsRepeatFrequency(npsRepeatFrequency: String?) {
        this.npsRepeatFrequency = npsRepeatFrequency
    }

    fun setOdometerCaptureFrequency(odometerCaptureFrequency: String?) {
        this.odometerCaptureFrequency = odometerCaptureFrequency
    }

    /**
     * Any Float is stored, including negatives, NaN and infinity, because no check runs before the
     * assignment.
     */
    fun setOverspeedingPercentage(overspeedingPercentage: Float) {
        this.overspeedingPercentage = overspeedingPercentage
    }

    fun setPeriodicLocationsAccuracy(periodicLocationsAccuracy: Int) {
        this.periodicLocationsAccuracy = periodicLocationsAccuracy
    }

    fun setPeriodicLocationsCount(periodicLocationsCount: Int) {
        this.periodicLocationsCount = periodicLocationsCount
    }

    fun setPeriodicLocationsDistance(periodicLocationsDistance: Int) {
        this.periodicLocationsDistance = periodicLocationsDistance
    }

    fun setPeriodicLocationsOn(periodicLocationsOn: Boolean) {
        this.periodicLocationsOn = periodicLocationsOn
    }

    fun setPeriodicLocationsOn2(periodicLocationsOn2: Boolean) {
        this.periodicLocationsOn2 = periodicLocationsOn2
    }

    fun setRawLogRetentionWindow(rawLogRetentionWindow: Int) {
        this.rawLogRetentionWindow = rawLogRetentionWindow
    }

    fun setRealtimeAlerts(realtimeAlerts: Boolean) {
        this.realtimeAlerts = realtimeAlerts
    }

    fun setRealtimeAlertsAudio(realtimeAlertsAudio: Boolean) {
        this.realtimeAlertsAudio = realtimeAlertsAudio
    }

    fun setRealtimeAlertsAudioSpeakerOnly(realtimeAlertsAudioSpeakerOnly: Boolean) {
        this.realtimeAlertsAudioSpeakerOnly = realtimeAlertsAudioSpeakerOnly
    }

    fun setRealtimeAlertsVisual(realtimeAlertsVisual: Boolean) {
        this.realtimeAlertsVisual = realtimeAlertsVisual
    }

    /**
     * The full Long range is accepted, and 0 is stored like any other value.
     */
    fun setRepeatCrashTimeTolerance(repeatCrashTimeTolerance: Long) {
        this.repeatCrashTimeTolerance = repeatCrashTimeTolerance
    }

    fun setRewardsAvailable(rewardsAvailable: Boolean) {
        this.rewardsAvailable = rewardsAvailable
    }

    fun setSafetynexDataExitThresholdCode128(safetynexDataExitThresholdCode128: Int) {
        this.safetynexDataExitThresholdCode128 = safetynexDataExitThresholdCode128
    }

    fun setSafetynexDataExitThresholdCode7(safetynexDataExitThresholdCode7: Int) {
        this.safetynexDataExitThresholdCode7 = safetynexDataExitThresholdCode7
    }

    fun setSafetynexThreshold1(safetynexThreshold1: Int) {
        this.safetynexThreshold1 = safetynexThreshold1
    }

    fun setSafetynexThreshold2(safetynexThreshold2: Int) {
        this.safetynexThreshold2 = safetynexThreshold2
    }

    /**
     * Null is accepted and stored, which returns the field to its default.
     */
    fun setScoringMethod(scoringMethod: String?) {
        this.scoringMethod = scoringMethod
    }

    fun setShowAutoClassification(showAutoClassification: Boolean) {
        this.showAutoClassification = showAutoClassification
    }

    fun setShowFAQ(showFAQ: Boolean) {
        this.showFAQ = showFAQ
    }

    fun setShowLogout(showLogout: Boolean) {
        this.showLogout = showLogout
    }

    fun setShowMiscBox(showMiscBox: Boolean) {
        this.showMiscBox = showMiscBox
    }

    fun setShowMiscBox2(showMiscBox2: Boolean) {
        this.showMiscBox2 = showMiscBox2
    }

    fun setShowMiscBox3(showMiscBox3: Boolean) {
        this.showMiscBox3 = showMiscBox3
    }

    fun setShowPrivateMode(showPrivateMode: Boolean) {
        this.showPrivateMode = showPrivateMode
    }

    fun setSmithTraining(smithTraining: Boolean) {
        this.smithTraining = smithTraining
    }

    fun setStopSpeed(stopSpeed: Int) {
        this.stopSpeed = stopSpeed
    }

    fun setStopSpeedWorking(stopSpeedWorking: Int) {
        this.stopSpeedWorking = stopSpeedWorking
    }

    fun setStopTimeout(stopTimeout: Long) {
        this.stopTimeout = stopTimeout
    }

    fun setStopTimeoutWorking(stopTimeoutWorking: Long) {
        this.stopTimeoutWorking = stopTimeoutWorking
    }

    /**
     * The URL is stored without parsing or format checks, so a malformed or null value is kept as
     * is.
     */
    fun setTermsUrl(termsUrl: String?) {
        this.termsUrl = termsUrl
    }

    fun setTraining(training: Boolean) {
        this.training = training
    }

    fun setTrainingLogo(trainingLogo: String?) {
        this.trainingLogo = trainingLogo
    }

    fun setUseFenceApi(useFenceApi: Boolean) {
        this.useFenceApi = useFenceApi
    }

    fun setVariant(variant: String?) {
        this.variant = variant
    }

    /**
     * Negative values are accepted and stored unchanged.
     */
    fun setWeeklyMinBusinessMileage(weeklyMinBusinessMileage: Int) {
        this.weeklyMinBusinessMileage = weeklyMinBusinessMileage
    }
}
