/*
 * Trip summary holding the mode, type, awarded brightmiles, start time, distance, safe miles,
 * origin and missed-trip data. equals and hashCode use the same eight fields and both leave out
 * origin, so two trips that differ only in origin compare equal. isManuallyAdded checks for the
 * same "MANUAL" origin that DrivingSessionEntity checks.
 */
package com.oblazo.zenefleet.db.entity;

import com.oblazo.zenefleet.model.MissedTrip;

import java.util.Objects;

public class TripBrightmilesEntity {

    public String id;
    public String mode;
    public String type;
    public long brightmileAwarded;
    public long startTimestamp;
    public double totalDistance;
    public double safeMiles;
    public String origin;
    public MissedTrip missedTrip;

    @Override
    public boolean equals(Object o) {
        // Doubles are compared with ==, and missedTrip is compared through its own equals.
        if (o instanceof TripBrightmilesEntity) {
            TripBrightmilesEntity entity = (TripBrightmilesEntity) o;
            return Objects.equals(id, entity.id) &&
                    Objects.equals(type, entity.type) &&
                    Objects.equals(mode, entity.mode) &&
                    brightmileAwarded == entity.brightmileAwarded &&
                    startTimestamp == entity.startTimestamp &&
                    totalDistance == entity.totalDistance &&
                    safeMiles == entity.safeMiles &&
                    Objects.equals(missedTrip, entity.missedTrip);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, type, mode, brightmileAwarded, startTimestamp, totalDistance, safeMiles, missedTrip);
    }

    public boolean isManuallyAdded() {
        return "MANUAL".equals(origin);
    }

    @Override
    public String toString() {
        // The text leaves out origin and missedTrip.
        return String.format("TripBrightmilesEntity{id='%s', mode=%s, type=%s, brightmileAwarded=%d, startTimestamp=%d, totalDistance=%s, safeMiles=%s}", id, mode, type, brightmileAwarded, startTimestamp, totalDistance, safeMiles);
    }
}
