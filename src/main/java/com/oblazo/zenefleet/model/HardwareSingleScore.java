/*
 * Holds one event-type score as a type string and a numeric value. Equality needs both to match.
 */
package com.oblazo.zenefleet.model;

import com.google.gson.annotations.SerializedName;

import com.google.firebase.database.PropertyName;

public class HardwareSingleScore {

    @SerializedName("eventType")
    @PropertyName("eventType")
    public String eventType;

    @SerializedName("value")
    @PropertyName("value")
    public double value;

    @Override
    public boolean equals(Object o) {
        if (o instanceof HardwareSingleScore) {
            HardwareSingleScore other = (HardwareSingleScore) o;
            // The value is compared exactly with ==. eventType is compared through its own equals.
            return this.value == other.value &&
                    this.eventType.equals(other.eventType);
        }
        return false;
    }
}
