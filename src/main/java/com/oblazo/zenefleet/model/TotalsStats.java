/*
 * Aggregate totals of journey events, journeys, mileage and time, held as three longs and a float
 * and compared by value in equals.
 */
package com.oblazo.zenefleet.model;

public class TotalsStats {
    private long journeyEvents, journeys, time;
    private float mileage;
    
    /**
     * The parameters run journeyEvents, journeys, mileage, time, while the fields declare mileage
     * apart, so callers must follow this order. For example, new TotalsStats(40, 5, 120.5f, 3600)
     * sets 40 events, 5 journeys, mileage 120.5 and time 3600.
     */
    public TotalsStats(long journeyEvents, long journeys, float mileage, long time) {
        super();
        this.journeyEvents = journeyEvents;
        this.journeys = journeys;
        this.mileage = mileage;
        this.time = time;
    }
    
    /**
     * Float == on mileage means a NaN value never matches.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof TotalsStats) {
            TotalsStats other = (TotalsStats) o;
            return journeyEvents == other.journeyEvents &&
                   journeys == other.journeys &&
                   mileage == other.mileage &&
                   time == other.time;
        }
        return false;
    }
    
    public long getJourneyEvents() {
        return journeyEvents;
    }

    public long getJourneys() {
        return journeys;
    }

    public float getMileage() {
        return mileage;
    }

    public long getTime() {
        return time;
    }

    public void setJourneyEvents(long journeyEvents) {
        this.journeyEvents = journeyEvents;
    }

    public void setJourneys(long journeys) {
        this.journeys = journeys;
    }

    public void setMileage(float mileage) {
        this.mileage = mileage;
    }

    public void setTime(long time) {
        this.time = time;
    }
    
    public TotalsStats() {
        super();
    }
}
