/*
 * Pairs a timestamp with a mileage reading as two long values, with a no-argument constructor and
 * accessors so mapping code can build it; both values are zero until set.
 */
package com.oblazo.zenefleet.model;

public class OdometerReading {
    private long timestamp, mileage;
    
    public OdometerReading() {
        super();
    }
    
    public long getMileage() {
        return mileage;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setMileage(long mileage) {
        this.mileage = mileage;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public OdometerReading(long timestamp, long mileage) {
        super();
        this.timestamp = timestamp;
        this.mileage = mileage;
    }
}
