/*
 * Deprecated stored row of distraction data tied to a driving session, holding a type string,
 * timestamps, a sync flag, a sensor sample and touch timestamps.
 */
package com.oblazo.zenefleet.db.entity;

import app.sensor.touch.SensorSample;
import app.sensor.touch.TouchTimestamps;

@Deprecated
@SuppressWarnings("WeakerAccess")
public class DistractionDataEntity {

    public static final String SENSOR_DATA = "SENSOR_DATA";
    public static final String TOUCH_DATA = "TOUCH_DATA";

    /**
     * Values for syncStatus; an int field starts at 0, so a new entity counts as NO_SYNC.
     */
    public static final int NO_SYNC = 0;
    public static final int SYNCED = 1;

    public long id;
    public String drivingSessionId;
    public String dataType;
    public long timestamp;
    public long creationDate;
    public int syncStatus;
    public SensorSample distractionSensor;
    public TouchTimestamps distractionTouch;
}
