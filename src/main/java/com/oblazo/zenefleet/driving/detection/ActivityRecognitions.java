/*
 * Holds the fixed activity-recognition selections used to detect driving and stopping, plus
 * formatting helpers for logging recognition results. The activity and transition arrays are
 * exposed through the get methods, which ignore their DevSettings argument and return the same
 * default array on every call. Utils maps activity and transition type integers to labels and
 * combines them with the confidence or the elapsed time when formatting DetectedActivity,
 * ActivityTransition and ActivityTransitionEvent values.
 */
package com.oblazo.zenefleet.driving.detection;

import android.os.SystemClock;

import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.DetectedActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.devsettings.DevSettings;

/**
 * Selections and helper methods used for Activity Recognition
 */
public class ActivityRecognitions {

    /**
     * Extra activity codes that Utils.getActivityTypeAsString labels alongside the
     * DetectedActivity constants.
     */
    public static final int IN_ROAD_VEHICLE     = 16;
    public static final int IN_RAIL_VEHICLE     = 17;

    /**
     * Lists of activities which indicate the device is alive/moving.
     */
    public static final List<Integer> MONITORED_ALIVE_ACTIVITIES = new ArrayList<Integer>() {{
        // Filled by the instance initializer of an anonymous ArrayList subclass, so the list holds
        // these five types in this order.
        add(DetectedActivity.STILL);
        add(DetectedActivity.ON_BICYCLE);
        add(DetectedActivity.ON_FOOT);
        add(DetectedActivity.IN_VEHICLE);
        add(DetectedActivity.UNKNOWN);
    }};

    /**
     * Prebuilt transition requests, each pairing one DetectedActivity type with ENTER or EXIT;
     * UNKNOWN has only an ENTER request.
     */
    public static final ActivityTransition VEHICLE_ENTER_TRANSITION = new ActivityTransition.Builder()
            .setActivityType(DetectedActivity.IN_VEHICLE)
            .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
            .build();

    public static final ActivityTransition VEHICLE_EXIT_TRANSITION = new ActivityTransition.Builder()
            .setActivityType(DetectedActivity.IN_VEHICLE)
            .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
            .build();

    public static final ActivityTransition WALKING_ENTER_TRANSITION = new ActivityTransition.Builder()
            .setActivityType(DetectedActivity.WALKING)
            .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
            .build();

    public static final ActivityTransition WALKING_EXIT_TRANSITION = new ActivityTransition.Builder()
            .setActivityType(DetectedActivity.WALKING)
            .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
            .build();

    public static final ActivityTransition STILL_ENTER_TRANSITION = new ActivityTransition.Builder()
            .setActivityType(DetectedActivity.STILL)
            .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
            .build();

    public static final ActivityTransition STILL_EXIT_TRANSITION = new ActivityTransition.Builder()
            .setActivityType(DetectedActivity.STILL)
            .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
            .build();

    public static final ActivityTransition BICYCLE_ENTER_TRANSITION = new ActivityTransition.Builder()
            .setActivityType(DetectedActivity.ON_BICYCLE)
            .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
            .build();

    public static final ActivityTransition BICYCLE_EXIT_TRANSITION = new ActivityTransition.Builder()
            .setActivityType(DetectedActivity.ON_BICYCLE)
            .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
            .build();

    public static final ActivityTransition UNKNOWN_ENTER_TRANSITION = new ActivityTransition.Builder()
            .setActivityType(DetectedActivity.UNKNOWN)
            .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
            .build();


    /**
     * Driving is signalled by IN_VEHICLE alone.
     */
    public static final int[] ACTIVITY_DRIVING_DEFAULT_SETTINGS = new int[]{
            DetectedActivity.IN_VEHICLE,
    };

    /**
     * Stopping accepts on-foot, walking or still, while validating a stop below drops STILL and
     * keeps only the on-foot types.
     */
    public static final int[] ACTIVITY_STOPPING_DEFAULT_SETTINGS = new int[]{
            DetectedActivity.ON_FOOT,
            DetectedActivity.WALKING,
            DetectedActivity.STILL,
    };

    public static final int[] ACTIVITY_VALIDATING_STOP_DEFAULT_SETTINGS = new int[]{
            //activities to check if we have stopped
            DetectedActivity.ON_FOOT,
            DetectedActivity.WALKING,
    };

    /**
     * Driving listens for entering a vehicle and stopping listens for starting to walk.
     */
    public static final ActivityTransition[] TRANSITION_DRIVING_DEFAULT_SETTINGS = new ActivityTransition[]{
            VEHICLE_ENTER_TRANSITION
    };

    public static final ActivityTransition[] TRANSITION_STOPPING_DEFAULT_SETTINGS = new ActivityTransition[]{
            WALKING_ENTER_TRANSITION
    };


    /**
     * Returns the shared array itself, not a copy, whatever settings are passed; the four getters
     * below behave the same way.
     */
    public static int[] getActivitiesForDriving(@SuppressWarnings("unused") DevSettings devSettings) {
        return ACTIVITY_DRIVING_DEFAULT_SETTINGS;
    }

    public static int[] getActivitiesForStopping(@SuppressWarnings("unused") DevSettings devSettings) {
        return ACTIVITY_STOPPING_DEFAULT_SETTINGS;
    }

    public static int[] getActivitiesForValidatingStop(@SuppressWarnings("unused") DevSettings devSettings) {
        return ACTIVITY_VALIDATING_STOP_DEFAULT_SETTINGS;
    }

    public static ActivityTransition[] getTransitionsForDriving(@SuppressWarnings("unused") DevSettings devSettings) {
        return TRANSITION_DRIVING_DEFAULT_SETTINGS;
    }

    public static ActivityTransition[] getTransitionsForStopping(@SuppressWarnings("unused") DevSettings devSettings) {
        return TRANSITION_STOPPING_DEFAULT_SETTINGS;
    }

    public static class Utils {

        /**
         * Maps an activity type integer to a human readable string
         */
        public static String getActivityTypeAsString(int activityType) {
            // Codes not listed here give NO_STATE, while UNKNOWN is returned only for
            // DetectedActivity.UNKNOWN.
            switch (activityType) {
                case DetectedActivity.ON_BICYCLE:
                    return "ON_BICYCLE";
                case DetectedActivity.ON_FOOT:
                    return "ON_FOOT";
                case DetectedActivity.RUNNING:
                    return "RUNNING";
                case DetectedActivity.IN_VEHICLE:
                    return "IN_VEHICLE";
                case IN_RAIL_VEHICLE:
                    return "IN_RAIL_VEHICLE";
                case IN_ROAD_VEHICLE:
                    return "IN_ROAD_VEHICLE";
                case DetectedActivity.WALKING:
                    return "WALKING";
                case DetectedActivity.STILL:
                    return "STILL";
                case DetectedActivity.TILTING:
                    return "TILTING";
                case DetectedActivity.UNKNOWN:
                    return "UNKNOWN";
                default:
                    return "NO_STATE";
            }
        }

        /**
         * Maps a transition type integer to a human readable string
         */
        public static String getTransitionTypeAsString(int transitionType) {
            // Only ENTER and EXIT are named; every other value is labelled UNKNOWN.
            switch (transitionType) {
                case ActivityTransition.ACTIVITY_TRANSITION_ENTER:
                    return "ENTER";
                case ActivityTransition.ACTIVITY_TRANSITION_EXIT:
                    return "EXIT";
                default:
                    return "UNKNOWN";
            }
        }

        /**
         * Format a detected activity to a human readable format
         */
        public static String toString(DetectedActivity detectedActivity) {
            // Example: an IN_VEHICLE detection with confidence 75 renders as "DetectedActivity:
            // IN_VEHICLE - confidence 75".
            return "DetectedActivity: " + getActivityTypeAsString(detectedActivity.getType())
                    + " - confidence " + detectedActivity.getConfidence();
        }

        /**
         * Format an activity transition to a human readable format
         */
        public static String toString(ActivityTransition activityTransition) {
            return "ActivityTransition: " + getActivityTypeAsString(activityTransition.getActivityType())
                    + " - " + getTransitionTypeAsString(activityTransition.getTransitionType());
        }

        /**
         * Format an activity transition event to a human readable format
         */
        public static String toString(ActivityTransitionEvent event) {
            // Age is the current elapsedRealtimeNanos minus the event's elapsed-realtime stamp,
            // truncated to whole seconds by TimeUnit, so an event 90.7 s old reports 90.
            long elapsedDurationSeconds = TimeUnit.NANOSECONDS.toSeconds(SystemClock.elapsedRealtimeNanos()
                    - event.getElapsedRealTimeNanos());
            return "ActivityTransitionEvent: " + getActivityTypeAsString(event.getActivityType())
                    + " - " + getTransitionTypeAsString(event.getTransitionType())
                    + " happened " + elapsedDurationSeconds + " seconds ago";
        }
    }

}
