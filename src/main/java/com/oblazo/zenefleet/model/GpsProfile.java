package com.oblazo.zenefleet.model;

import mg.c_2;

import od.g_2;

/**
 * GPS quality figures for a journey. The three thresholds are floats whose names mark two as
 * percentages. toString lists every field.
 */
public class GpsProfile {

    @g_2("has_low_accuracy")
    @c_2("has_low_accuracy")
    public boolean hasLowAccuracy;

    @g_2("low_accuracy_gps_event_count")
    @c_2("low_accuracy_gps_event_count")
    public int lowAccuracyGpsEventCount;

    @g_2("journey_location_accuracy_threshold")
    @c_2("journey_location_accuracy_threshold")
    public float journeyLocationAccuracyThreshold;

    @g_2("journey_low_accuracy_percentage_threshold")
    @c_2("journey_low_accuracy_percentage_threshold")
    public float journeyLowAccuracyPercentageThreshold;

    @g_2("journey_no_gps_percentage_threshold")
    @c_2("journey_no_gps_percentage_threshold")
    public float journeyNoGpsPercentageThreshold;

    @g_2("gps_turned_on")
    @c_2("gps_turned_on")
    public boolean gpsTurnedOn;

    @Override
    public String toString() {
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
