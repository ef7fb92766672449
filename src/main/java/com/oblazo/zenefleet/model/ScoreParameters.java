package com.oblazo.zenefleet.model;

import mapping.AlternateKey;

/**
 * Thresholds read by alternate key. Units follow the key names: the fatigue threshold is in
 * minutes and the minimum acceleration duration is in milliseconds.
 */
public class ScoreParameters {
    @AlternateKey("speeding_threshold_percent")
    public int speedingThresholdPercent;

    @AlternateKey("distraction_speed_threshold")
    public float distractionSpeedThreshold;

    @AlternateKey("fatigue_threshold_minutes")
    public int fatigueThresholdMinutes;
    
    @AlternateKey("location_lifetime")
    public long locationLifetime;

    @AlternateKey("eco_hard_acceleration_g_force_threshold")
    public float ecoHardAccelerationGForceThreshold;

    @AlternateKey("eco_hard_acceleration_min_duration_milliseconds")
    public long ecoHardAccelerationMinDuration;
}
