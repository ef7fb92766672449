/*
 * One flat record of configuration flags, texts and thresholds covering branding, alerts, location
 * filtering, misc boxes, working hours, harsh-event detection, stop detection and analytics
 * switches, with no behaviour of its own. Primitive fields default to false or 0 and strings to
 * null. Boxed Boolean and Long fields can also be null, which lets them tell unset apart from
 * false or 0.
 */
package com.oblazo.zenefleet.db.entity;

public class ParametersEntity {
    /**
     * Defaults to 1, so every new instance carries the same id unless it is set.
     */
    public long id = 1;

    public long timestamp;

    public String brandingLogo;
    public String androidKeysEngagePlayStoreLink;
    public String androidPlaystoreLink;
    /**
     * The only snake_case field here, so anything that maps by field name uses the key maps_mode.
     */
    public String maps_mode;
    public boolean training;
    public String trainingLogo;
    public boolean coinStore;
    public String coinStoreTitle;
    public String coinStoreColour;
    public String coinStoreLogo;
    public String coinStoreVendorName;
    public boolean smithTraining;
    public boolean rewardsAvailable;

    public boolean mileageManager;

    public boolean realtimeAlerts;
    public boolean realtimeAlertsVisual;
    public boolean realtimeAlertsAudio;
    public boolean realtimeAlertsAudioSpeakerOnly;
    public int audioAlertTimeToLive;
    public long locationLifetime;
    public long locationLifetimeThreshold;
    public int locationAccuracyThreshold;
    public float locationDistanceThreshold;
    public float locationSpeedThreshold;
    /**
     * Misc box settings repeat three times with the suffixes none, 2 and 3, each group having the
     * same eight fields; adding another box means adding a full new set.
     */
    public String miscBoxFrequency;
    public String miscBoxCopy;
    public String miscBoxIcon;
    public String miscBoxCtaColor;
    public String miscBoxCtaCopy;
    public String miscBoxURL;
    public boolean miscBoxURLAuth;
    public boolean showMiscBox;
    public String miscBoxFrequency2;
    public String miscBoxCopy2;
    public String miscBoxIcon2;
    public String miscBoxCtaColor2;
    public String miscBoxCtaCopy2;

    public String miscBoxURL2;
    public boolean miscBoxURLAuth2;
    public boolean showMiscBox2;
    public String miscBoxFrequency3;
    public String miscBoxCopy3;
    public String miscBoxIcon3;
    public String miscBoxCtaColor3;
    public String miscBoxCtaCopy3;
    public String miscBoxURL3;
    public boolean miscBoxURLAuth3;
    public boolean showMiscBox3;

    public boolean showLogout;
    public boolean showPrivateMode;
    public boolean periodicLocationsOn;
    public boolean periodicLocationsOn2;
    public int periodicLocationsCount;
    public int periodicLocationsAccuracy;
    public int periodicLocationsDistance;
    public boolean captureSensorLogs;
    public int captureSensorLogsFrequency;
    public boolean deviceMotionDataCollectorEnabled;
    public int logClearingWindow;
    public int rawLogRetentionWindow;
    public int journeySummaryRetentionWindow;
    public int favouriteLocationMatchBoundry;

    public float overspeedingPercentage;

    public String scoringMethod;

    //safety nex calculations thresholds
    public int safetyNexThreshold1;
    public int safetyNexThreshold2;

    public long benchmarkDistance;
    public float distractionSpeedThreshold;

    public boolean bluetoothClassifier;
    public boolean blockTripsOutsideWorkingHours;
    public boolean displayWorkingHoursNotification;
    public boolean showAutoClassification;
    public boolean useFenceApi;
    public boolean demoModeSoftware;
    public boolean demoModeHardware;
    /**
     * Boxed Long, so this timeout can be null as well as a number.
     */
    public Long hwGeoTabDriveSessionTimeout;
    public boolean hwHelpPillarWeb;
    public boolean hwHelpDashboardWeb;
    public boolean hwHelpTripWeb;

    public String defaultExpenseCode;
    public String defaultExpenseSymbol;
    /**
     * Working hours are split into hour and minute ints, and defaultWorkingStartHour is declared
     * further down; the seven day flags run from Sunday to Saturday.
     */
    public int defaultWorkingStartMinute;
    public int defaultWorkingEndMinute;
    public int defaultWorkingEndHour;
    public boolean defaultWorkingSunday;
    public boolean defaultWorkingMonday;
    public boolean defaultWorkingTuesday;
    public boolean defaultWorkingWednesday;
    public boolean defaultWorkingThursday;
    public boolean defaultWorkingFriday;
    public boolean defaultWorkingSaturday;

    public String termsUrl;
    public boolean showFAQ;

    public boolean editableWorkingHours;
    public int defaultWorkingStartHour;
    public boolean editableType;
    public boolean editableMode;
    public boolean disableTripViewInNavigation;
    public String incidentReportURL;
    public int weeklyMinBusinessMileage;
    public boolean displayTrendDataTarget;

    /**
     * The harsh acceleration and harsh braking groups have the same shape: six double thresholds
     * and one int window length.
     */
    public double harshAccelerationLocationThreshold;
    public double harshAccelerationMinDelta;
    public double harshAccelerationMaxDelta;
    public double harshAccelerationMinSpeed;
    public double harshAccelerationCooldownDuration;
    public double harshAccelerationStartupDuration;
    public int harshAccelerationWindowLength;

    public double harshBrakingLocationThreshold;
    public double harshBrakingMinDelta;
    public double harshBrakingMaxDelta;
    public double harshBrakingMinSpeed;
    public double harshBrakingCooldownDuration;
    public double harshBrakingStartupDuration;
    public int harshBrakingWindowLength;

    public long repeatCrashTimeTolerance;

    /**
     * Stop detection has a separate speed and timeout for working hours.
     */
    public int stopSpeed;

    public int stopSpeedWorking;
    public long stopTimeout;

    public long stopTimeoutWorking;

    public String currentMapVersion;

    /**
     * Boxed Boolean: unboxing a null value into a boolean throws NullPointerException.
     */
    public Boolean extremeDetection;

    /**
     * Stored as text rather than numbers.
     */
    public String npsDelayStart;
    public String npsRepeatFrequency;

    public int safetynexDataExitThresholdCode7;
    public int safetynexDataExitThresholdCode128;

    public double defaultExpenseNum;

    public Boolean driverAppTripViewEnabled;

    public Boolean driverDocumentsEnabled;

    public boolean disableCrashlytics;

    public boolean disableMPAnalytics;

    public boolean disableFBAnalytics;

    public String variant;

    public String androidSupportedVersion;

    public String androidLatestVersion;

    public String odometerCaptureFrequency;

    public String autoOptimisations;

    public int fatigueMinutes;

    public long drivingSessionMaxDuration;
    public int drivingValidationThreshold;
    public int drivingInvalidationThreshold;
}
