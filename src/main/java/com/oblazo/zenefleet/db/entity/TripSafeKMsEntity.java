/*
 * Holds a per-trip row of safe-distance figures with optional event counts and a hardware reading,
 * plus value-based equality and checks for business type and manual origin. The event counts are
 * boxed Doubles, so each can be null, while safeKMs, totalDistance and hardwareValue are
 * primitives that default to 0. equals and hashCode both cover every field.
 */
package com.oblazo.zenefleet.db.entity;

import com.oblazo.zenefleet.model.MissedTrip;

import java.util.Objects;

public class TripSafeKMsEntity {

    public String id;

    public String mode;

    public String type;

    public String origin;

    public double safeKMs;

    public long startTimestamp;

    public double totalDistance;

    public Double riskAlertCount;

    public Double distractionCount;

    public Double harshAccelerationCount;

    public Double harshBrakeCount;

    public Double fatigueDurationMinutes;

    public Double overspeedingEventCount;

    public Double drivingEventCount;

    public MissedTrip missedTrip;

    public String hardwareEventType;
    public double hardwareValue;

    @Override
    public String toString() {
        // Prints only id, mode, type, safeKMs, startTimestamp and totalDistance. The doubles go
        // through %s, so they appear in Double.toString form, for example 12.5.
        return String.format("TripBrightmilesEntity{" +
                "id='%s'" +
                ", mode=%s" +
                ", type=%s" +
                ", safeKMs=%s" +
                ", startTimestamp=%d" +
                ", totalDistance=%s" +
                "}", id, mode, type, safeKMs, startTimestamp, totalDistance);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o instanceof TripSafeKMsEntity) {
            TripSafeKMsEntity tripSafeKMsEntity = (TripSafeKMsEntity) o;
            // Unlike ==, Double.compare treats NaN as equal to itself and 0.0 as different from
            // -0.0. The boxed counts use Objects.equals, whose Double.equals follows the same rule
            // and treats two nulls as equal.
            return startTimestamp == tripSafeKMsEntity.startTimestamp &&
                    Double.compare(safeKMs, tripSafeKMsEntity.safeKMs) == 0 &&
                    Double.compare(totalDistance, tripSafeKMsEntity.totalDistance) == 0 &&
                    Double.compare(hardwareValue, tripSafeKMsEntity.hardwareValue) == 0 &&
                    Objects.equals(id, tripSafeKMsEntity.id) &&
                    Objects.equals(type, tripSafeKMsEntity.type) &&
                    Objects.equals(mode, tripSafeKMsEntity.mode) &&
                    Objects.equals(origin, tripSafeKMsEntity.origin) &&
                    Objects.equals(riskAlertCount, tripSafeKMsEntity.riskAlertCount) &&
                    Objects.equals(distractionCount, tripSafeKMsEntity.distractionCount) &&
                    Objects.equals(harshAccelerationCount, tripSafeKMsEntity.harshAccelerationCount) &&
                    Objects.equals(harshBrakeCount, tripSafeKMsEntity.harshBrakeCount) &&
                    Objects.equals(fatigueDurationMinutes, tripSafeKMsEntity.fatigueDurationMinutes) &&
                    Objects.equals(overspeedingEventCount, tripSafeKMsEntity.overspeedingEventCount) &&
                    Objects.equals(drivingEventCount, tripSafeKMsEntity.drivingEventCount) &&
                    Objects.equals(missedTrip, tripSafeKMsEntity.missedTrip) &&
                    Objects.equals(hardwareEventType, tripSafeKMsEntity.hardwareEventType);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the primitives, and Double.hashCode agrees with Double.compare on NaN
        // and signed zero, so rows that equals accepts always hash alike.
        return Objects.hash(
                id,
                startTimestamp,
                type,
                mode,
                origin,
                safeKMs,
                totalDistance,
                riskAlertCount,
                distractionCount,
                harshAccelerationCount,
                harshBrakeCount,
                fatigueDurationMinutes,
                overspeedingEventCount,
                drivingEventCount,
                missedTrip,
                hardwareEventType,
                hardwareValue
        );
    }

    public boolean isBusiness() {
        // Same rule as TripEntity.isBusiness: a null type or BUSINESS counts as business.
        return type == null || "BUSINESS".equals(type);
    }

    public boolean isManuallyAdded() {
        return "MANUAL".equals(origin);
    }
}
