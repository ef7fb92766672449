/*
 * Low, medium and high speeding values for one road environment, compared by value and printed in
 * a fixed labelled form.
 */
package com.oblazo.zenefleet.model;

import java.util.Objects;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class SpeedingMagnitudeItem {
    /**
     * Zero until set; holds both the values read from EventSummary and the percentages that
     * SpeedingMagnitude.createSpeedingItem computes from them.
     */
    public float low, medium, high;
    
    public SpeedingMagnitudeItem() {
        super();
    }
    
    /**
     * Float == treats -0.0 as 0.0 but never matches NaN, not even against itself.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof SpeedingMagnitudeItem) {
            SpeedingMagnitudeItem item = (SpeedingMagnitudeItem) o;
            return low == item.low &&
                   medium == item.medium &&
                   high == item.high;
        }
        return false;
    }

    /**
     * Adding 0f turns -0.0 into 0.0, which equals counts as the same.
     */
    @Override
    public int hashCode() {
        return Objects.hash(low + 0f, medium + 0f, high + 0f);
    }

    /**
     * Prints, for example, [SpeedingMagnitudeItem: low: 1.0 medium: 0.0 high: 2.5].
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[SpeedingMagnitudeItem: ");
        builder.append("low: ");
        builder.append(low);
        builder.append(" ");
        builder.append("medium: ");
        builder.append(medium);
        builder.append(" ");
        builder.append("high: ");
        builder.append(high);
        builder.append("]");
        return builder.toString();
    }
}
