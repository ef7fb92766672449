/*
 * Records a latitude, longitude and timestamp; equality needs all three to match, while
 * sameLocation compares position alone.
 */
package com.oblazo.zenefleet.model;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class EventLocation {

    // ================================================== //
    // ****************       FIELDS       **************** //
    // ================================================== //

    public double latitude;
    public double longitude;
    public long timestamp;

    // ================================================== //
    // *****************       MISC       ***************** //
    // ================================================== //

    @Override
    public boolean equals(Object other) {
        if (other instanceof EventLocation) {
            EventLocation otherEventLocation = (EventLocation) other;

            return sameLocation(otherEventLocation) &&
                    timestamp == otherEventLocation.timestamp;
        }

        return false;
    }

    @Override
    public int hashCode() {
        int result = hashOf(latitude);
        result = 31 * result + hashOf(longitude);
        // Folds the high and low halves of the 64-bit timestamp into an int, the same folding
        // hashOf uses for the coordinates.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        return result;
    }

    private static int hashOf(double value) {
        // Maps -0.0 to 0.0 before taking the bits, because == in sameLocation treats the two as
        // equal; without this step, two equal instances could hash differently.
        long bits = Double.doubleToLongBits(value == 0.0 ? 0.0 : value);
        return (int) (bits ^ (bits >>> 32));
    }

    /**
     * Compares with ==, so a null argument gives false and NaN coordinates never match.
     */
    public boolean sameLocation(EventLocation eventLocation) {
        return eventLocation != null &&
                latitude == eventLocation.latitude &&
                longitude == eventLocation.longitude;
    }

    @Override
    public String toString() {
        return "[EventLocation: latitude: " + latitude + " longitude: " + longitude + " timestamp: " + timestamp + "]";
    }
}
