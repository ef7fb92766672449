package com.oblazo.zenefleet.model;

import mg.c_2;

import od.g_2;

public class HardwareSingleScore {

    @c_2("eventType")
    @g_2("eventType")
    public String eventType;

    @c_2("value")
    @g_2("value")
    public double value;

    /**
     * this.eventType must be non-null; other's may be null. value must match exactly.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof HardwareSingleScore) {
            HardwareSingleScore other = (HardwareSingleScore) o;
            return this.value == other.value &&
                    this.eventType.equals(other.eventType);
        }
        return false;
    }
}
