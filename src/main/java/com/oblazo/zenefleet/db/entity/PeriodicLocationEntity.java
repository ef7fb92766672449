/*
 * A single sampled location fix with position, speed, bearing, altitude and accuracy.
 * @IgnoreExtraProperties lets Firebase skip unknown keys when it reads this class.
 */
package com.oblazo.zenefleet.db.entity;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class PeriodicLocationEntity {

    public double accuracy;

    public double speed;

    public long time;

    public double bearing;

    public double altitude;

    public int id;

    public double longitude;

    public double latitude;

    public double verticalAccuracyMeters;

    /**
     * Takes boxed values and unboxes them into primitives, so a null argument throws
     * NullPointerException. The parameter order differs from the field order (speed comes second,
     * longitude third).
     */
    public PeriodicLocationEntity(
        Integer id,
        Double speed,
        Double longitude,
        Long time,
        Double bearing,
        Double latitude,
        Double accuracy,
        Double vertical_accuracy_meters,
        Double altitude

    ) {
        this.id = id;
        this.speed = speed;
        this.longitude = longitude;
        this.time = time;
        this.bearing = bearing;
        this.latitude = latitude;
        this.accuracy = accuracy;
        this.verticalAccuracyMeters = vertical_accuracy_meters;
        this.altitude = altitude;
    }
}
