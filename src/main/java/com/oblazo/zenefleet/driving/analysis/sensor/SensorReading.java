/*
 * Holds one accelerometer sample, made of raw, gravity and normalised axis values plus a
 * timestamp, accuracy and sensor name. It moves across Android Parcels by writing and reading the
 * fields in the same fixed order. It can also fill a reading with random values near rest and mark
 * it with the sensor name that isSimulated checks for.
 */
package com.oblazo.zenefleet.driving.analysis.sensor;

import android.os.Parcel;
import android.os.Parcelable;

import java.security.SecureRandom;

public class SensorReading implements Parcelable {

    private static final float DEFAULT_GRAVITY = 9.81F;
    public static final String SIMULATED_SENSOR = "simulated_accelerometer";
    /**
     * One generator is shared by every dummy event.
     */
    private static SecureRandom sRandom = new SecureRandom();

    public float X,Y,Z;
    public float gravity_X,gravity_Y,gravity_Z;
    public float normalised_X,normalised_Y,normalised_Z;
    public String sensorName;
    public long timestamp;
    public int accuracy;

    public static final Creator<SensorReading> CREATOR = new Creator<SensorReading>() {
        public SensorReading createFromParcel(Parcel source) {
            return new SensorReading( source );
        }

        public SensorReading[] newArray(int size) {
            return new SensorReading[size];
        }
    };

    public static SensorReading generateDummyEvent() {
        return generateDummyEvent( new SensorReading() );
    }

    /**
     * The given reading is overwritten in place and returned as the same object. Only X, Y, Z,
     * timestamp, accuracy and name change, while the gravity and normalised fields keep their old
     * values. Z stays within 0.3 of 9.81, the timestamp is wall-clock milliseconds, and the
     * accuracy is set to -1.
     */
    public static SensorReading generateDummyEvent(SensorReading event) {
        event.X = (float) randomInRange( -0.5, 0.5 );
        event.Y = (float) randomInRange( -0.5, 0.5 );
        event.Z = (float) randomInRange( 9.51f, 10.11f );
        event.timestamp = System.currentTimeMillis();
        event.accuracy = -1;
        event.sensorName = SIMULATED_SENSOR;
        return event;
    }

    private static double randomInRange(double from, double to) {
        // For example, the range -0.5 to 0.5 gives amount 1.0, so a draw of 0.25 returns -0.25.
        double amount = to - from;
        // scales a uniform value in [0, 1) onto [from, to)
        return from + amount * sRandom.nextDouble();
    }

    public SensorReading() {
    }

    public int describeContents() {
        return 0;
    }

    public boolean isSimulated() {
        // Calling equals on the constant makes a null sensor name give false rather than throw.
        return SIMULATED_SENSOR.equals( sensorName );
    }

    @Override
    public String toString() {
        return "Sensor " + sensorName
                + " time " + timestamp
                + " accuracy " + accuracy
                + " X " + X
                + " Y " + Y
                + " Z " + Z
                + " gravity_X " + gravity_X
                + " gravity_Y " + gravity_Y
                + " gravity_Z " + gravity_Z
                + " normalised_X " + normalised_X
                + " normalised_Y " + normalised_Y
                + " normalised_Z " + normalised_Z
                ;
    }

    /**
     * This order must match the Parcel constructor field by field; reordering one side without the
     * other scrambles the values.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat( X );
        dest.writeFloat( Y );
        dest.writeFloat( Z );
        dest.writeFloat( gravity_X );
        dest.writeFloat( gravity_Y );
        dest.writeFloat( gravity_Z );
        dest.writeFloat( normalised_X );
        dest.writeFloat( normalised_Y );
        dest.writeFloat( normalised_Z );
        dest.writeLong( timestamp );
        dest.writeInt( accuracy );
        dest.writeString( sensorName );
    }

    /**
     * CREATOR uses this constructor to rebuild a reading from a Parcel.
     */
    protected SensorReading(Parcel in) {
        this.X = in.readFloat();
        this.Y = in.readFloat();
        this.Z = in.readFloat();
        this.gravity_X = in.readFloat();
        this.gravity_Y = in.readFloat();
        this.gravity_Z = in.readFloat();
        this.normalised_X = in.readFloat();
        this.normalised_Y = in.readFloat();
        this.normalised_Z = in.readFloat();
        this.timestamp = in.readLong();
        this.accuracy = in.readInt();
        this.sensorName = in.readString();
    }
}
