/*
 * Per-driver score record that Firebase Realtime Database and Gson both map, most fields carrying
 * the same key under both annotations, with nested alert, harsh-event, hardware and pillar
 * objects. The equals method compares every field by value, and Firebase ignores stored keys that
 * have no matching field.
 */
package com.oblazo.zenefleet.model;

import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.database.PropertyName;

@IgnoreExtraProperties
public class Score {
    @PropertyName("risk_alert_count")
    @SerializedName("risk_alert_count")
    public int riskAlertCount;
    
    @PropertyName("distraction_count")
    @SerializedName("distraction_count")
    public int distractionCount;
    
    @PropertyName("fatigue_duration_minutes")
    @SerializedName("fatigue_duration_minutes")
    public int fatigueDurationMinutes;
    
    @PropertyName("valtario_grade_percent")
    @SerializedName("valtario_grade_percent")
    public float valtarioGradePercent;
    
    @PropertyName("time_percent_speeding")
    @SerializedName("time_percent_speeding")
    public float timePercentSpeeding;
    
    @PropertyName("harsh_acceleration_event_count")
    @SerializedName("harsh_acceleration_event_count")
    public int harshAccelerationEventCount;
    
    @PropertyName("harsh_brake_event_count")
    @SerializedName("harsh_brake_event_count")
    public int harshBrakeEventCount;
    
    @PropertyName("top_alerts")
    @SerializedName("top_alerts")
    public AlertStatsCollection topAlerts;
    
    @PropertyName("harshEvents")
    @SerializedName("harshEvents")
    public HarshEventsCollection harshEvents;
    
    @PropertyName("hardwareSingleScore")
    @SerializedName("hardwareSingleScore")
    public HardwareSingleScore hardwareSingleScore;
    
    @PropertyName("ecoEvents")
    @SerializedName("ecoEvents")
    public int ecoEvents;
    
    /**
     * Has only a Gson name, but it matches the field name, which Firebase uses for an unannotated
     * public field, so both libraries read the same key.
     */
    @SerializedName("hardwarePillars")
    public List<Pillar> hardwarePillars;
    
    /**
     * Has no annotations, so both libraries use the field name as the key; it is boxed so a
     * missing value stays null.
     */
    public Double smithSingleScore;

    
    /**
     * Primitive counts and percentages use ==, so a NaN float never matches. smithSingleScore goes
     * through Double.equals, where NaN matches NaN but 0.0 and -0.0 differ. hardwarePillars
     * matches only with the same elements in the same order, and a null field equals only null.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Score) {
            Score score = (Score) o;
            return riskAlertCount == score.riskAlertCount &&
                   distractionCount == score.distractionCount &&
                   fatigueDurationMinutes == score.fatigueDurationMinutes &&
                   valtarioGradePercent == score.valtarioGradePercent &&
                   timePercentSpeeding == score.timePercentSpeeding &&
                   harshAccelerationEventCount == score.harshAccelerationEventCount &&
                   harshBrakeEventCount == score.harshBrakeEventCount &&
                   ecoEvents == score.ecoEvents &&
                   Objects.equals(harshEvents, score.harshEvents) &&
                   Objects.equals(topAlerts, score.topAlerts) &&
                   Objects.equals(hardwarePillars, score.hardwarePillars) &&
                   Objects.equals(hardwareSingleScore, score.hardwareSingleScore) &&
                   Objects.equals(smithSingleScore, score.smithSingleScore);
        }
        return false;
    }
}
