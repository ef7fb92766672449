/*
 * Holds counts of harsh acceleration, braking and cornering events. Each is mapped to the same key
 * for Firebase and Gson, and equality needs all three counts to match.
 */
package com.oblazo.zenefleet.model;

import com.google.gson.annotations.SerializedName;

import com.google.firebase.database.PropertyName;

public class HarshEventsCollection {

    @SerializedName("harshAccelerationEvents")
    @PropertyName("harshAccelerationEvents")
    public int harshAccelerationEvents;

    @SerializedName("harshBrakeEvents")
    @PropertyName("harshBrakeEvents")
    public int harshBrakeEvents;

    @SerializedName("harshCorneringEvents")
    @PropertyName("harshCorneringEvents")
    public int harshCorneringEvents;

    @Override
    public boolean equals(Object o) {
        if (o instanceof HarshEventsCollection) {
            HarshEventsCollection other = (HarshEventsCollection) o;
            // The three counts are compared in order, and the first mismatch ends the check.
            return this.harshAccelerationEvents == other.harshAccelerationEvents &&
                    this.harshBrakeEvents == other.harshBrakeEvents &&
                    this.harshCorneringEvents == other.harshCorneringEvents;
        }
        return false;
    }
}
