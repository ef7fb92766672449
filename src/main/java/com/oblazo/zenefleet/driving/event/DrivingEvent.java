/*
 * Holds one driving event, such as a SafetyNex output, a harsh acceleration or braking, a screen
 * touch or an ignored location. It keeps the location, sensor reading, wall-clock and boot-clock
 * timestamps, and device state captured with it. The type and detail strings classify the event
 * and default to the SafetyNex values; DrivingEventProcessor reads the type to decide whether the
 * controller processes it. It is Parcelable, so its write and read orders must stay identical.
 * clear empties most fields so an instance can be reused.
 */
package com.oblazo.zenefleet.driving.event;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import com.oblazo.zenefleet.driving.analysis.safetynex.SafetyNexOutput;
import com.oblazo.zenefleet.driving.analysis.sensor.SensorReading;
import com.oblazo.zenefleet.driving.location.SatNavInfo;
import com.oblazo.zenefleet.model.Device;

import app.util.AppLog;

public class DrivingEvent implements Parcelable {

    private static final String TAG = AppLog.tagFor(DrivingEvent.class);

    /**
     * These are values for eventTypeDetail, the finer classification under an eventType. Some
     * strings repeat type values, so a comparison must know which field it reads.
     */
    public static final String DRIVING_EVENT_TYPE_DETAIL_DISTRACTION_SCREEN_TOUCH = "screen_touch";
    public static final String DRIVING_EVENT_TYPE_DETAIL_FATIGUE_FATIGUE = "fatigue";

    public static final String DRIVING_EVENT_TYPE_DETAIL_ECO_DRIVING_LOCATION_HARSH_ACCELERATION = "location_harsh_acceleration";
    public static final String DRIVING_EVENT_TYPE_DETAIL_ECO_DRIVING_LOCATION_HARSH_BRAKING = "location_harsh_braking";

    public static final String DRIVING_EVENT_TYPE_DETAIL_SENSOR_SIMULATED = "sensor_simulated";

    public static final String DRIVING_EVENT_TYPE_DETAIL_IGNORED_NO_LOCATION = "ignored_no_location";
    public static final String DRIVING_EVENT_TYPE_DETAIL_IGNORED_ABOVE_THRESHOLD = "ignored_above_threshold";
    public static final String DRIVING_EVENT_TYPE_DETAIL_IGNORED_LOCATION_ACCURACY = "ignored_location_accuracy";
    public static final String DRIVING_EVENT_TYPE_DETAIL_IGNORED_LOCATION_OLD = "ignored_location_old";

    public static final String DRIVING_EVENT_TYPE_DETAIL_SAFETYNEX_SAFETYNEX = "safetyNex";

    public static final String DRIVING_EVENT_TYPE_DETAIL_NULL_ISLAND = "null_island";

    /**
     * These are values for eventType; dispatchEvent compares against DRIVING_EVENT_TYPE_SAFETYNEX.
     */
    public static final String DRIVING_EVENT_TYPE_DISTRACTION = "distraction";
    public static final String DRIVING_EVENT_TYPE_FATIGUE = "fatigue";
    public static final String DRIVING_EVENT_TYPE_ECO_DRIVING = "eco_driving";
    public static final String DRIVING_EVENT_TYPE_SAFETYNEX = "safetyNex";
    public static final String DRIVING_EVENT_TYPE_IGNORED_LOCATION = "ignored_location";

    public static final String DRIVING_EVENT_TYPE_DETAIL_LOCATION_ONLY = "location_only";

    private Location location;
    private int speedMethod;
    private float distanceToPreviousDrivingEvent;
    private SensorReading sensor;
    /**
     * Wall-clock milliseconds, which can jump when the system clock is changed.
     */
    private long timeStamp;
    /**
     * Nanoseconds since boot from SystemClock.elapsedRealtimeNanos, which is monotonic and uses
     * the same base as Location.getElapsedRealtimeNanos for interval math.
     */
    private long elapsedTimeStamp;
    private SatNavInfo locationQoSInfo;
    private SafetyNexOutput safetyNexOutput;
    private Device device;
    private long [] eHorizon;
    private int errorCode;

    private String eventType = DRIVING_EVENT_TYPE_DETAIL_SAFETYNEX_SAFETYNEX;
    private String eventTypeDetail = DRIVING_EVENT_TYPE_DETAIL_SAFETYNEX_SAFETYNEX;

    /**
     * Leaves both timestamps at 0 and the type fields at their SafetyNex defaults.
     */
    public DrivingEvent() {
    }

    /**
     * Both clocks are read at construction, so the timestamps record when the event object was
     * built, not when the location was fixed.
     */
    public DrivingEvent(Location location, SensorReading sensor) {
        this.location = location;
        this.sensor = sensor;
        this.timeStamp = System.currentTimeMillis();
        this.elapsedTimeStamp = SystemClock.elapsedRealtimeNanos();
    }

    /**
     * Type and detail become null rather than their defaults, and errorCode keeps its value. Set
     * the type again before passing a cleared event to DrivingEventProcessor.dispatchEvent, which
     * calls equals on it.
     */
    public void clear() {
        this.eventType = null;
        this.eventTypeDetail = null;
        this.location = null;
        this.speedMethod = 0;
        this.distanceToPreviousDrivingEvent = 0f;
        this.sensor = null;
        this.timeStamp = 0;
        this.elapsedTimeStamp = 0;
        this.safetyNexOutput = null;
        this.eHorizon = null;
        this.locationQoSInfo = null;
        this.device = null;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them, so a field added to one side
     * without the other shifts every later value. This class's loader resolves the nested
     * Parcelable types.
     */
    protected DrivingEvent(Parcel in) {
        ClassLoader classLoader = getClass().getClassLoader();
        this.eventType = in.readString();
        this.eventTypeDetail = in.readString();
        this.location = in.readParcelable(classLoader);
        this.distanceToPreviousDrivingEvent = in.readFloat();
        this.sensor = in.readParcelable(classLoader);
        this.timeStamp = in.readLong();
        this.elapsedTimeStamp = in.readLong();
        this.locationQoSInfo = in.readParcelable(classLoader);
        this.safetyNexOutput = in.readParcelable(classLoader);
        this.device = in.readParcelable(classLoader);
        this.speedMethod = in.readInt();
        this.eHorizon = in.createLongArray();
        this.errorCode = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null strings, Parcelables and the null eHorizon array are written as null markers and come
     * back as null in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.eventType);
        dest.writeString(this.eventTypeDetail);
        dest.writeParcelable(this.location, flags);
        dest.writeFloat(this.distanceToPreviousDrivingEvent);
        dest.writeParcelable(this.sensor, flags);
        dest.writeLong(this.timeStamp);
        dest.writeLong(this.elapsedTimeStamp);
        dest.writeParcelable(this.locationQoSInfo, flags);
        dest.writeParcelable(this.safetyNexOutput, flags);
        dest.writeParcelable(this.device, flags);
        dest.writeInt(this.speedMethod);
        dest.writeLongArray(this.eHorizon);
        dest.writeInt(this.errorCode);
    }

    /**
     * Lets Parcel-based APIs rebuild instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<DrivingEvent> CREATOR = new Parcelable.Creator<DrivingEvent>() {
        @Override
        public DrivingEvent createFromParcel(Parcel source) {
            return new DrivingEvent(source);
        }

        @Override
        public DrivingEvent[] newArray(int size) {
            return new DrivingEvent[size];
        }
    };

    public Device getDevice() {
        return device;
    }

    public float getDistanceToPreviousDrivingEvent() {
        return distanceToPreviousDrivingEvent;
    }

    public long[] getEHorizon() {
        return eHorizon;
    }

    public long getElapsedTimeStamp() {
        return elapsedTimeStamp;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getEventType() {
        return eventType;
    }

    public String getEventTypeDetail() {
        return eventTypeDetail;
    }

    public Location getLocation() {
        return location;
    }

    public SatNavInfo getLocationQoSInfo() {
        return locationQoSInfo;
    }

    public SafetyNexOutput getSafetyNexOutput() {
        return safetyNexOutput;
    }

    public SensorReading getSensor() {
        return sensor;
    }

    public int getSpeedMethod() {
        return speedMethod;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public boolean hasLocation() {
        return location != null;
    }

    /**
     * Returns false without a location or a SafetyNex output, or unless the engine state is
     * ENGINE_STATE_RISK_AVAILABLE with a positive visual limit. The limit is compared in whichever
     * unit isImperialUnit selects, and overspeedThreshold is a percentage margin above it.
     */
    public boolean isOverspeeding(boolean isImperialUnit, float overspeedThreshold) {

        if (location == null || safetyNexOutput == null) {
            return false;
        }

        // Convert speed if necessary
        float speed = location.getSpeed() * 3.6f;
        // Location speed is in m/s; 3.6 converts it to km/h, and 0.621371 turns km/h into mph.
        if (isImperialUnit) {
            speed *= 0.621371f;
        }

        // Example: 25 m/s is 90 km/h. With a limit of 80 and a threshold of 10 the bound is 88, so
        // 90 counts as overspeeding, and exactly 88 does too because the comparison is >=.
        return (safetyNexOutput.safetyNexEngineSate == SafetyNexOutput.ENGINE_STATE_RISK_AVAILABLE && safetyNexOutput.mSpeedLimit_Visual > 0) &&
                (speed >= (safetyNexOutput.mSpeedLimit_Visual * (1f + (overspeedThreshold / 100f))));

    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void setDistanceToPreviousDrivingEvent(float distanceToPreviousDrivingEvent) {
        this.distanceToPreviousDrivingEvent = distanceToPreviousDrivingEvent;
    }

    public void setEHorizon(long[] eHorizon) {
        this.eHorizon = eHorizon;
    }

    public void setElapsedTimeStamp(long elapsedTimeStamp) {
        this.elapsedTimeStamp = elapsedTimeStamp;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setEventTypeDetail(String eventTypeDetail) {
        this.eventTypeDetail = eventTypeDetail;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setLocationQoSInfo(SatNavInfo locationQoSInfo) {
        this.locationQoSInfo = locationQoSInfo;
    }

    public void setSafetyNexOutput(SafetyNexOutput safetyNexOutput) {
        this.safetyNexOutput = safetyNexOutput;
    }

    public void setSensor(SensorReading sensor) {
        this.sensor = sensor;
    }

    public void setSpeedMethod(int speedMethod) {
        this.speedMethod = speedMethod;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

}
