/*
 * Speeding magnitudes for urban, extra-urban and motorway driving, each a low, medium and high
 * triple. createFromEventSummary turns an EventSummary's values for each environment into
 * percentages of its event count through createSpeedingItem, and leaves null any environment the
 * summary lacks. The equals, hashCode and toString methods cover all three environments.
 */
package com.oblazo.zenefleet.model;

import java.util.Objects;

public class SpeedingMagnitude {
    public SpeedingMagnitudeItem extraUrban;
    public SpeedingMagnitudeItem motorway;
    public SpeedingMagnitudeItem urban;
    
    public SpeedingMagnitude(){
        super();
    }
    
    /**
     * item must not be null. If its environment is null all three results stay null; each
     * environment that is present is divided by the same safetyNexEventCount.
     */
    public static SpeedingMagnitude createFromEventSummary(EventSummary item) {
        SpeedingMagnitude speedingMagnitude = new SpeedingMagnitude();
        
        if (null != item.environment) {
            if (null != item.environment.urban) {
                speedingMagnitude.urban = createSpeedingItem(item.environment.urban.speedingMagnitudeItem, item.safetyNexEventCount);
            }
            
            if (null != item.environment.extraUrban) {
                speedingMagnitude.extraUrban = createSpeedingItem(item.environment.extraUrban.speedingMagnitudeItem, item.safetyNexEventCount);
            }
            
            if (null != item.environment.motorway) {
                speedingMagnitude.motorway = createSpeedingItem(item.environment.motorway.speedingMagnitudeItem, item.safetyNexEventCount);
            }
        }
        return speedingMagnitude;
    }
    
    /**
     * Each value becomes its share of totalEvents in percent, so low 3 out of 12 events gives
     * 25.0. With totalEvents 0, float division gives Infinity for nonzero values and NaN for zero
     * ones; a null item throws NullPointerException.
     */
    public static SpeedingMagnitudeItem createSpeedingItem(SpeedingMagnitudeItem item, float totalEvents) {
        SpeedingMagnitudeItem speedingItem = new SpeedingMagnitudeItem();
        speedingItem.low = item.low / totalEvents * 100.0f;
        speedingItem.medium = item.medium / totalEvents * 100.0f;
        speedingItem.high = item.high / totalEvents * 100.0f;
        return speedingItem;
    }
    
    /**
     * A null environment equals only another null one; hashCode uses the same three fields.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof SpeedingMagnitude) {
            SpeedingMagnitude speedingMagnitude = (SpeedingMagnitude) o;
            return Objects.equals(urban, speedingMagnitude.urban) &&
                   Objects.equals(extraUrban, speedingMagnitude.extraUrban) &&
                   Objects.equals(motorway, speedingMagnitude.motorway);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(urban, extraUrban, motorway);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[SpeedingMagnitude: ");
        builder.append("urban: ");
        builder.append(urban);
        builder.append(" ");
        builder.append("extraUrban: ");
        builder.append(extraUrban);
        builder.append(" ");
        builder.append("motorway: ");
        builder.append(motorway);
        builder.append("]");
        return builder.toString();
    }
}
