/*
 * Describes what started or ended a drive: a type string, a confidence value, and text for the
 * activity and the previous activity. The static factories fix the type. Every factory uses
 * confidence 100, except driving detection, which uses 0 and fills both texts from a
 * DrivingStateTrigger and its parent. The is-predicates compare the type against the constants. A
 * public no-argument constructor and setters also allow an instance to be filled field by field.
 */
package com.oblazo.zenefleet.driving.detection;

public class DrivingTrigger {
    private static final String PRIVATE_MODE       = "PRIVATE_MODE";
    private static final String USER_IS_PASSENGER  = "USER_IS_PASSENGER";
    private static final String LOW_BATTERY        = "LOW_BATTERY";
    private static final String DEVICE_SHUTDOWN    = "DEVICE_SHUTDOWN";
    private static final String DURATION_EXCEEDED  = "DURATION_EXCEEDED";
    private static final String WORKING_HOURS_STOP = "WORKING_HOURS_STOP";
    private static final String MANUAL_ADD         = "MANUAL_ADD";
    private static final String MANUAL_START       = "MANUAL_START";
    private static final String MANUAL_STOP        = "MANUAL_STOP";
    private static final String DRIVING_DETECTION  = "DRIVING_DETECTION";
    /**
     * These two names become the outer keys that writeUpdate produces for the current trigger and
     * its parent.
     */
    private static final String TRIGGER            = "trigger";
    private static final String INITIAL_TRIGGER    = "initialTrigger";
    private static final String LOGGED_OUT         = "LOGGED_OUT";

    /**
     * Holds one of the constants above when built by a factory. setType accepts any string, and
     * every predicate returns false for an unknown one.
     */
    private String type;
    private int    confidence;
    private String activity;
    private String previousActivity;

    /**
     * Leaves type and both activity texts null and confidence at 0.
     */
    public DrivingTrigger() {
    }

    public static DrivingTrigger getDeviceShutDownInstance() {
        return new DrivingTrigger(DEVICE_SHUTDOWN, 100);
    }

    /**
     * For example, a SPEED_VALIDATION trigger whose parent is ACTIVITY_RECOGNITION_TRIGGER gives
     * an activity of ['trigger':['Type':'SPEED_VALIDATION',...]] and a previous activity of
     * ['initialTrigger':['Type':'ACTIVITY_RECOGNITION_TRIGGER',...]].
     */
    public static DrivingTrigger getDrivingDetectionInstance(DrivingStateTrigger trigger) {
        DrivingTrigger detectionTrigger = new DrivingTrigger(DRIVING_DETECTION, 0);
        String triggerString = DrivingStateUpdater.writeUpdate(TRIGGER,
                                                               trigger.getType(),
                                                               trigger.getData());
        detectionTrigger.setActivity(triggerString);
        DrivingStateTrigger parentTrigger = trigger.getParent();
        // DrivingStateTrigger keeps only one parent level, so only the immediate cause is recorded
        // here.
        if (parentTrigger != null) {
            String previousTriggerString = DrivingStateUpdater.writeUpdate(INITIAL_TRIGGER,
                                                                           parentTrigger.getType(),
                                                                           parentTrigger.getData());
            detectionTrigger.setPreviousActivity(previousTriggerString);
        } else {
            detectionTrigger.setPreviousActivity("INITIAL ACTIVITY UNKNOWN");
        }
        return detectionTrigger;
    }

    public static DrivingTrigger getDurationExceededInstance() {
        return new DrivingTrigger(DURATION_EXCEEDED, 100);
    }

    public static DrivingTrigger getLoggedOutInstance() {
        return new DrivingTrigger(LOGGED_OUT, 100);
    }

    public static DrivingTrigger getLowBatteryInstance() {
        return new DrivingTrigger(LOW_BATTERY, 100);
    }

    public static DrivingTrigger getManualAddInstance() {
        return new DrivingTrigger(MANUAL_ADD, 100);
    }

    public static DrivingTrigger getManualStartInstance() {
        return new DrivingTrigger(MANUAL_START, 100);
    }

    public static DrivingTrigger getManualStopInstance() {
        return new DrivingTrigger(MANUAL_STOP, 100);
    }

    public static DrivingTrigger getPassengerInstance() {
        return new DrivingTrigger(USER_IS_PASSENGER, 100);
    }

    public static DrivingTrigger getPrivateModeInstance() {
        return new DrivingTrigger(PRIVATE_MODE, 100);
    }

    public static DrivingTrigger getWorkingHoursStopInstance() {
        return new DrivingTrigger(WORKING_HOURS_STOP, 100);
    }

    /**
     * Used by the factories. Activity and previousActivity stay null unless
     * getDrivingDetectionInstance sets them.
     */
    private DrivingTrigger(String type, int confidence) {
        this.type = type;
        this.confidence = confidence;
    }

    public String getActivity() {
        return activity;
    }

    public int getConfidence() {
        return confidence;
    }

    public String getPreviousActivity() {
        return previousActivity;
    }

    public String getType() {
        return type;
    }

    /**
     * True only for instances made by getDrivingDetectionInstance, or after setType with that same
     * string.
     */
    public boolean isAutoDrive() {
        return DRIVING_DETECTION.equals(type);
    }

    public boolean isDeviceShutDown() {
        return DEVICE_SHUTDOWN.equals(type);
    }

    public boolean isManualAdd() {
        return MANUAL_ADD.equals(type);
    }

    public boolean isManualStart() {
        return MANUAL_START.equals(type);
    }

    public boolean isManualStop() {
        return MANUAL_STOP.equals(type);
    }

    public boolean isPassenger() {
        return USER_IS_PASSENGER.equals(type);
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setConfidence(int confidence) {
        this.confidence = confidence;
    }

    public void setPreviousActivity(String previousActivity) {
        this.previousActivity = previousActivity;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Fields that were never set print as "null".
        return "Trigger: type - " + type + " activity - " + activity + " previousActivity - " +
               getPreviousActivity();
    }
}
