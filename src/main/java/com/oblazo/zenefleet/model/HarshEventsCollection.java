package com.oblazo.zenefleet.model;

import mg.c_2;

import od.g_2;

/**
 * Harsh acceleration, braking and cornering counts. Two collections are equal only when all three
 * counts match.
 */
public class HarshEventsCollection {

    @c_2("harshAccelerationEvents")
    @g_2("harshAccelerationEvents")
    public int harshAccelerationEvents;

    @c_2("harshBrakeEvents")
    @g_2("harshBrakeEvents")
    public int harshBrakeEvents;

    @c_2("harshCorneringEvents")
    @g_2("harshCorneringEvents")
    public int harshCorneringEvents;

    @Override
    public boolean equals(Object o) {
        if (o instanceof HarshEventsCollection) {
            HarshEventsCollection other = (HarshEventsCollection) o;
            return this.harshAccelerationEvents == other.harshAccelerationEvents &&
                    this.harshBrakeEvents == other.harshBrakeEvents &&
                    this.harshCorneringEvents == other.harshCorneringEvents;
        }
        return false;
    }
}
