package com.oblazo.zenefleet.driving.detection.helpers;

import android.location.Location;

import androidx.core.util.Pair;

import app.util.AppLog;

import java.util.concurrent.TimeUnit;

/**
 * Static helpers that judge driving or walking from the straight-line distance and elapsed time
 * between two location fixes. Thresholds are in km/h and speeds are computed in m/s.
 */
public class SpeedChecker {

    private static final String TAG = AppLog.tagFor(SpeedChecker.class);

    // default lower bound in Km/h when no minimum speed is given
    private static final float MINIMUM_DRIVING_SPEED = 10f;
    // speeds at or above this value in Km/h are not considered driving
    private static final float MAXIMUM_DRIVING_SPEED = 200f;


    /**
     * Returns the verdict together with a log text. The text is null when the two fixes are less
     * than one whole second apart.
     */
    public static Pair<Boolean, String> checkDrivingSpeed(Location previousLocation,
                                                         Location currentLocation,
                                                         float minDrivingSpeed){
        boolean isDriving = detectDrivingSpeed(previousLocation, currentLocation, minDrivingSpeed);
        AppLog.logDebug(TAG, "checkDrivingSpeed: computed speed found " + isDriving);
        String whyDriving = SpeedChecker.writeDrivingSpeed(previousLocation, currentLocation);
        return new Pair<>(isDriving, whyDriving);
    }

    /**
     * The first value is true when the speed is below the walking bound, meaning the device counts
     * as stopped or walking.
     */
    public static Pair<Boolean, String> checkWalkingSpeed(Location previousLocation,
                                                         Location currentLocation,
                                                         float minWalkingSpeed){
        boolean isStopped = detectWalkingSpeed(previousLocation, currentLocation, minWalkingSpeed);
        AppLog.logDebug(TAG, "checkWalkingSpeed: computed stop found " + isStopped);
        String whyStopped = SpeedChecker.writeWalkingSpeed(previousLocation, currentLocation);
        return new Pair<>(isStopped, whyStopped);
    }


    /**
     * Conver value from m/s to Km/h
     */
    public static float convertToKilometersPerHour(float ms) {
        // 1 m/s corresponds to 3.6 km/h
        // multiplying an m/s value by 18 and dividing it by 5 will transform it to a km/h value.
        return (ms * 18) / 5;
    }

    /**
     * Convert value of Km/h to m/s
     */
    public static float convertToMetersPerSeconds(float kmh) {
        // 1 m/s corresponds to 3.6 km/h
        // mutiplying a km/h value by 5 and dividing it by 18 will transform it to an m/s value.
        return (kmh * 5) / 18;
    }




    /**
     * Elapsed-realtime nanos are monotonic, so changing the wall clock does not affect the
     * duration. toSeconds truncates and only gates the check; the speed uses the full gap, so
     * 30 m in 1.9 s gives about 57 km/h.
     */
    public static boolean detectDrivingSpeed(Location previousLocation,
                                             Location currentLocation,
                                              float minDrivingSpeed){
        // can we check if driving happening?
        // compute the distance between the two points
        float distanceMeters = currentLocation.distanceTo(previousLocation);
        // compute the time difference between the two points
        long durationSeconds = TimeUnit.NANOSECONDS.toSeconds(currentLocation.getElapsedRealtimeNanos() - previousLocation.getElapsedRealtimeNanos());
        // Gaps under one second truncate to 0, and out-of-order fixes give a negative value. Both
        // skip the division and report not driving.
        if (durationSeconds > 0){
            // Example: 100 m in 10 s is 10 m/s, which is 36 km/h and counts as driving against the
            // default 10 km/h bound.
            float speedMS = distanceMeters / ((currentLocation.getElapsedRealtimeNanos() - previousLocation.getElapsedRealtimeNanos()) / 1e9f);
            // apply formula and find the speed m/s
            AppLog.logIfInitialized(TAG, "detectDrivingSpeed: speed from location found ");
            return detectDrivingSpeed(speedMS, minDrivingSpeed);
        }
        // when we cannot compute speed
        return false;
    }

    private static boolean detectWalkingSpeed(Location previousLocation,
                                              Location currentLocation,
                                              float minWalkingSpeed) {
        // can we check if stopping happening?
        // compute the distance between the two points
        float distanceMeters = currentLocation.distanceTo(previousLocation);
        // compute the time difference between the two points
        long durationSeconds = TimeUnit.NANOSECONDS.toSeconds(currentLocation.getElapsedRealtimeNanos() - previousLocation.getElapsedRealtimeNanos());
        // As for driving, a zero or negative duration reports false, here meaning not stopped.
        if (durationSeconds > 0){
            float speedMS = distanceMeters / ((currentLocation.getElapsedRealtimeNanos() - previousLocation.getElapsedRealtimeNanos()) / 1e9f);
            // apply formula and find the speed m/s
            AppLog.logIfInitialized(TAG, "detectWalkingSpeed: speed from location found " + speedMS + "m/s, so " + convertToKilometersPerHour(speedMS) + "Km/h");
            return detectWalkingSpeed(speedMS, minWalkingSpeed);
        }
        // when we cannot compute speed
        return false;
    }

    /**
     * Repeats the same distance and time computation only to build the log text. It returns null
     * in exactly the cases where detection returned false for lack of duration.
     */
    private static String writeDrivingSpeed(Location previousLocation, Location currentLocation){
        String speedLog = null;
        // can we check if driving happening?
        // compute the distance between the two points
        float distanceMeters = currentLocation.distanceTo(previousLocation);
        // compute the time difference between the two points
        long durationSeconds = TimeUnit.NANOSECONDS.toSeconds(currentLocation.getElapsedRealtimeNanos() - previousLocation.getElapsedRealtimeNanos());
        if (durationSeconds > 0){
            float speedMS = distanceMeters / durationSeconds;
            // apply formula and find the speed m/s
            speedLog = "Change of Location detected at Driving Speed" + distanceMeters + "m driven in " + durationSeconds + "seconds so at " + convertToKilometersPerHour(speedMS) + "Km/h";
        }
        // when we cannot compute speed
        return speedLog;
    }

    private static String writeWalkingSpeed(Location previousLocation, Location currentLocation) {
        String speedLog = null;
        // can we check if walking happening?
        // compute the distance between the two points
        float distanceMeters = currentLocation.distanceTo(previousLocation);
        // compute the time difference between the two points
        long durationSeconds = TimeUnit.NANOSECONDS.toSeconds(currentLocation.getElapsedRealtimeNanos() - previousLocation.getElapsedRealtimeNanos());
        if (durationSeconds > 0) {
            float speedMS = distanceMeters / durationSeconds;
            // apply formula and find the speed m/s
            speedLog = "Change of Location detected at Walking Speed or less" + distanceMeters + "m done in " + durationSeconds + "seconds so at " + convertToKilometersPerHour(speedMS) + "Km/h";
        }
        // when we cannot compute speed
        return speedLog;
    }


    /**
     * Detect if we are driving, when the speed is recorded in m/s
     */
    public static boolean detectDrivingSpeed(float speedMs, float minDrivingSpeed){
        float speed = convertToKilometersPerHour(speedMs);
        AppLog.logIfInitialized(TAG, "detectDrivingSpeed: speed " + speed + "Km/h");
        // A bound of zero or below falls back to 10 km/h. The accepted range is [min, 200).
        // Example: 2.5 m/s is 9 km/h, which is not driving under the default.
        return speed >= (minDrivingSpeed > 0 ? minDrivingSpeed : MINIMUM_DRIVING_SPEED) && speed < MAXIMUM_DRIVING_SPEED;
    }

    private static boolean detectWalkingSpeed(float speedMs, float minWalkingSpeed){
        float speed = convertToKilometersPerHour(speedMs);
        AppLog.logIfInitialized(TAG, "detectWalkingSpeed: speed " + speed + "Km/h");
        // The default upper bound is the driving minimum. With equal thresholds, walking and
        // driving never both hold, and speeds of 200 km/h or more satisfy only walking.
        return speed >= 0f && speed < (minWalkingSpeed > 0 ? minWalkingSpeed : MINIMUM_DRIVING_SPEED);
    }

}
