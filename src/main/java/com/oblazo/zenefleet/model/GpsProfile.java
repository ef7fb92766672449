/*
 * Holds GPS quality flags, a low-accuracy event count and three float thresholds for a journey.
 * Each is mapped to a snake_case key for both Firebase and Gson. Apart from toString, the class
 * has no behaviour.
 */
package com.oblazo.zenefleet.model;

import com.google.gson.annotations.SerializedName;

import com.google.firebase.database.PropertyName;

public class GpsProfile {

    /**
     * PropertyName and SerializedName name the same key, so Firebase and JSON payloads share one
     * naming scheme.
     */
    @PropertyName("has_low_accuracy")
    @SerializedName("has_low_accuracy")
    public boolean hasLowAccuracy;

    @PropertyName("low_accuracy_gps_event_count")
    @SerializedName("low_accuracy_gps_event_count")
    public int lowAccuracyGpsEventCount;

    @PropertyName("journey_location_accuracy_threshold")
    @SerializedName("journey_location_accuracy_threshold")
    public float journeyLocationAccuracyThreshold;

    @PropertyName("journey_low_accuracy_percentage_threshold")
    @SerializedName("journey_low_accuracy_percentage_threshold")
    public float journeyLowAccuracyPercentageThreshold;

    @PropertyName("journey_no_gps_percentage_threshold")
    @SerializedName("journey_no_gps_percentage_threshold")
    public float journeyNoGpsPercentageThreshold;

    @PropertyName("gps_turned_on")
    @SerializedName("gps_turned_on")
    public boolean gpsTurnedOn;

    @Override
    public String toString() {
        // Uses string concatenation rather than String.format, so the floats print with Java's
        // default float-to-string conversion, whatever the locale.
        return "[ " + getClass().getSimpleName() + ": " +
                "hasLowAccuracy " + hasLowAccuracy
                + ", lowAccuracyGpsEventCount " + lowAccuracyGpsEventCount
                + ", journeyLocationAccuracyThreshold " + journeyLocationAccuracyThreshold
                + ", journeyLowAccuracyPercentageThreshold " + journeyLowAccuracyPercentageThreshold
                + ", journeyNoGpsPercentageThreshold " + journeyNoGpsPercentageThreshold
                + ", gpsTurnedOn " + gpsTurnedOn
                + " ]";
    }
}
