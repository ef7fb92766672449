/*
 * Tuning thresholds that Firebase Realtime Database fills from snake_case keys through
 * @PropertyName, such as fatigue_threshold_minutes into fatigueThresholdMinutes; fields absent
 * from storage keep their zero defaults.
 */
package com.oblazo.zenefleet.model;

import com.google.firebase.database.PropertyName;

public class ScoreParameters {
    @PropertyName("speeding_threshold_percent")
    public int speedingThresholdPercent;

    @PropertyName("distraction_speed_threshold")
    public float distractionSpeedThreshold;

    @PropertyName("fatigue_threshold_minutes")
    public int fatigueThresholdMinutes;
    
    @PropertyName("location_lifetime")
    public long locationLifetime;

    @PropertyName("eco_hard_acceleration_g_force_threshold")
    public float ecoHardAccelerationGForceThreshold;

    /**
     * The field name drops the milliseconds unit that its key carries.
     */
    @PropertyName("eco_hard_acceleration_min_duration_milliseconds")
    public long ecoHardAccelerationMinDuration;
}
