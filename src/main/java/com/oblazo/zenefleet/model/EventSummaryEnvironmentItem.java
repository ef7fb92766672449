package com.oblazo.zenefleet.model;

import java.util.Objects;

import mg.c_2;

import od.e_2;
import od.g_2;

/**
 * Duration and speeding magnitude for one road type. Two items are equal when durations match and
 * both magnitudes are equal or both null.
 */
@e_2
public class EventSummaryEnvironmentItem {

    @g_2("duration")
    @c_2("duration")
    public long duration;

    @g_2("speedingMagnitude")
    @c_2("speedingMagnitude")
    public SpeedingMagnitudeItem speedingMagnitudeItem;

    @Override
    public boolean equals(Object o) {
        if (o instanceof EventSummaryEnvironmentItem) {
            EventSummaryEnvironmentItem other = (EventSummaryEnvironmentItem) o;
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
