/*
 * Holds one road type's duration and speeding data. It is equal to another item when both duration
 * and the speeding data match.
 */
package com.oblazo.zenefleet.model;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.database.PropertyName;

/**
 * Firebase skips unknown keys in this object when reading, instead of warning.
 */
@IgnoreExtraProperties
public class EventSummaryEnvironmentItem {

    @PropertyName("duration")
    @SerializedName("duration")
    public long duration;

    @PropertyName("speedingMagnitude")
    @SerializedName("speedingMagnitude")
    public SpeedingMagnitudeItem speedingMagnitudeItem;

    @Override
    public boolean equals(Object o) {
        if (o instanceof EventSummaryEnvironmentItem) {
            EventSummaryEnvironmentItem other = (EventSummaryEnvironmentItem) o;
            // duration is compared exactly. speedingMagnitudeItem is compared null-safely through
            // its own equals.
            return this.duration == other.duration &&
                    Objects.equals(this.speedingMagnitudeItem, other.speedingMagnitudeItem);
        }
        return false;
    }

    @Override
    public String toString() {
        return String.format("[EventSummaryEnvironmentItem: duration: %d Speeding Magnititude: %s]",
                duration, speedingMagnitudeItem);
    }
}
