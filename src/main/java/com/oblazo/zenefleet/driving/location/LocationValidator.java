package com.oblazo.zenefleet.driving.location;

import android.location.Location;

import com.oblazo.zenefleet.driving.detection.helpers.SpeedChecker;
import com.oblazo.zenefleet.model.Parameters;

import app.util.AppLog;

/**
 * Checks fixes against thresholds read from Parameters when the validator is built.
 */
public class LocationValidator
{
    private static final String TAG = AppLog.tagFor(LocationValidator.class);

    private float distanceThreshold; // in meters within which two consecutive
    // readings are determined to be same and determined to be mere jitters in the
    // GPS readings even if they are above than the speed threshold
    private float speedThreshold; // speed threshold which if a new reading surpasses
    // then it means that the location has been updated and its not just jitter of the
    // GPS values
    private int accuracyThreshold;// Readings whose accuracy radius is above
    // the accuracyThreshold are ignored
    private long lifetimeThreshold; // Time Threshold upto which the reading will be considered
    // as valid

    public boolean isNullIsland(Location location)
    {
        if(location == null)
        {
            return false;
        }

        // Only an exact 0,0 pair matches; (0.0, 0.00001) is not flagged. A null location returns
        // false.
        if(location.getLatitude() == 0 && location.getLongitude() == 0)
        {
            AppLog.logIfInitialized(TAG, "isNullIsland: (lat:" + location.getLatitude() + 
                    ",lng:" + location.getLongitude() + ") is null island");
            return true;
        }
        return false;
    }

    /**
     * Thresholds are copied once; build a new validator to apply new Parameters.
     */
    public LocationValidator(Parameters parameters)
    {
        AppLog.logIfInitialized(TAG, "LocationValidator(): do not update the parameter in the middle of the journey, it may still happen if the parameters changes in journey and the app crash but it should be rare");
        this.lifetimeThreshold = parameters.getLocationLifetimeThreshold();
        this.accuracyThreshold = parameters.getLocationAccuracyThreshold();
        this.speedThreshold = parameters.getLocationSpeedThreshold();
        this.distanceThreshold = parameters.getLocationDistanceThreshold();
    }

    public boolean isAccurate(Location location)
    {
        if(location == null)
        {
            return false;
        }

        // A value equal to the threshold passes. A null location fails.
        if (location.getAccuracy() > this.accuracyThreshold)
        {
            AppLog.logIfInitialized(TAG, "isLocationAccurate: accuracy " + location.getAccuracy() + "(" 
                    + this.accuracyThreshold + ") above threshold");
            return false;
        }
        return true;
    }

    /**
     * Returns null when the fix is accepted, otherwise a reason string.
     */
    public String validateAgainstPrevious(Location location, Location lastAcceptableLocation)
    {
        if (location == null)
        {
            return "ignored_no_location";
        }
        // Distance subtracts both accuracy radii and is clamped at zero, so overlapping
        // uncertainty circles count as no movement. For example, 150 m apart with accuracies 20
        // and 30 gives 100 m.
        if (lastAcceptableLocation != null)
        {
            /*
                If we have a last known good location to compare then see if this new
                location falls within bounds
             */
            float distance = Math.max(location.distanceTo(lastAcceptableLocation)
                            - lastAcceptableLocation.getAccuracy()
                            - location.getAccuracy(), 0.0F);
            // Integer seconds truncate: 1999 ms becomes 1 s, and under 1000 ms becomes 0. A fix
            // older than the previous one gives a negative value.
            long timeDifferenceInSeconds = (location.getTime() - lastAcceptableLocation.getTime()) / 1000;
            // Float division by zero gives Infinity for any distance above zero and NaN for zero
            // distance. NaN fails the comparison below. For example, 100 m over 10 s is 10 m/s
            // before conversion.
            float speed = distance / timeDifferenceInSeconds; // meters per second
            speed = SpeedChecker.convertToKilometersPerHour(speed);
            // A fix is rejected only when both the speed and the distance thresholds are exceeded.
            if (speed > this.speedThreshold && distance > this.distanceThreshold)
            {
                AppLog.logIfInitialized(TAG, "isLocationComparisonAcceptable: speed " + speed + "(" + this.speedThreshold
                        + ") and distance (" + this.distanceThreshold + ") above thresholds");
                return "ignored_above_threshold";
            }
        }
        else
        {
            /*
                We don't have a valid prior location reading so just accept this one.
            */
            AppLog.logIfInitialized(TAG, "isLocationComparisonAcceptable: first location so accept it");
        }
        return null;
    }

    // Returns true when there is no location or it is older than the lifetime threshold
    public boolean isStale(Location location)
    {
        if(location == null)
        {
            return true;
        }

        // Uses wall-clock time, so a fix stamped ahead of the device clock gets a negative age and
        // returns false. An age exactly equal to the threshold also returns false.
        long now = System.currentTimeMillis();
        float timeFromLastLocationFetchInMilliseconds = now - location.getTime();

        if (timeFromLastLocationFetchInMilliseconds > lifetimeThreshold)
            return true;
        else
            return false;
    }
}
