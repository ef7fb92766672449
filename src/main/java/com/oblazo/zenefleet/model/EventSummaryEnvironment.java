/*
 * Holds a journey's environment breakdown: an overall string plus one item each for urban,
 * extra-urban and motorway driving. Equality compares all four fields null-safely.
 */
package com.oblazo.zenefleet.model;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import com.google.firebase.database.PropertyName;

public class EventSummaryEnvironment {

    /**
     * Has no annotation, so both serializers use the key "overall".
     */
    public String overall;

    @PropertyName("urban")
    @SerializedName("urban")
    public EventSummaryEnvironmentItem urban;

    @PropertyName("extraUrban")
    @SerializedName("extraUrban")
    public EventSummaryEnvironmentItem extraUrban;

    @PropertyName("motorway")
    @SerializedName("motorway")
    public EventSummaryEnvironmentItem motorway;

    @Override
    public boolean equals(Object o) {
        if (o instanceof EventSummaryEnvironment) {
            EventSummaryEnvironment other = (EventSummaryEnvironment) o;
            // Objects.equals treats two null parts as equal. It delegates each item's comparison
            // to EventSummaryEnvironmentItem.equals.
            return Objects.equals(this.overall, other.overall)
                    && Objects.equals(this.urban, other.urban)
                    && Objects.equals(this.extraUrban, other.extraUrban)
                    && Objects.equals(this.motorway, other.motorway);
        }
        return false;
    }

    @Override
    public String toString() {
        return String.format("[EventSummaryEnvironment: overall: %s urban: %s extraUrban: %s motorway: %s]",
                overall, urban, extraUrban, motorway);
    }
}
