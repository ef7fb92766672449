/*
 * One dated set of per-pillar driving metrics, boxed so that a null can stand for a missing value,
 * as in a target item with no date or mileage. The copy constructor clones an item field by field.
 */
package com.oblazo.zenefleet.model;

public class PillarSummaryItem {
    /**
     * Set from Calendar.getTimeInMillis() in PillarSummary's sample data, so it holds milliseconds
     * since the epoch; it is null for a target item.
     */
    public Long date;
    public Double mileage;
    public Double riskPer100;
    public Double percentSpeeding;
    public Double distractionPer100;
    public Double fatiguePer100;
    public Double ecoPer100;
    public Double ecoBrakingPer100;
    public Double ecoAccelerationPer100;
    public SpeedingMagnitude speedingMagnitude;
    
    public PillarSummaryItem(Long date,
                             Double mileage,
                             Double riskPer100,
                             Double percentSpeeding,
                             Double distractionPer100,
                             Double fatiguePer100,
                             Double ecoPer100,
                             Double ecoBrakingPer100,
                             Double ecoAccelerationPer100,
                             SpeedingMagnitude speedingMagnitude) {
        super();
        this.date = date;
        this.mileage = mileage;
        this.riskPer100 = riskPer100;
        this.percentSpeeding = percentSpeeding;
        this.distractionPer100 = distractionPer100;
        this.fatiguePer100 = fatiguePer100;
        this.ecoPer100 = ecoPer100;
        this.ecoBrakingPer100 = ecoBrakingPer100;
        this.ecoAccelerationPer100 = ecoAccelerationPer100;
        
        this.speedingMagnitude = speedingMagnitude;
    }
    
    /**
     * Shallow copy: the Long and Double values are immutable, but speedingMagnitude is the same
     * object in both items, so changing its fields through either item changes both. A null item
     * throws NullPointerException.
     */
    public PillarSummaryItem(PillarSummaryItem item) {
        super();
        this.date = item.date;
        this.mileage = item.mileage;
        this.riskPer100 = item.riskPer100;
        this.percentSpeeding = item.percentSpeeding;
        this.distractionPer100 = item.distractionPer100;
        this.fatiguePer100 = item.fatiguePer100;
        this.ecoPer100 = item.ecoPer100;
        this.ecoBrakingPer100 = item.ecoBrakingPer100;
        this.ecoAccelerationPer100 = item.ecoAccelerationPer100;        
        this.speedingMagnitude = item.speedingMagnitude;
    }
}
