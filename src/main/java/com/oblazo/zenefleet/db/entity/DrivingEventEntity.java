/*
 * Holds a DrivingEvent in storable form. The constructor copies the scalar values and turns each
 * part that is present (location, sensor reading, SafetyNex output, location QoS info, eHorizon)
 * into a nested plain entity. toDrivingEvent rebuilds the event the other way and writes null for
 * parts that were absent. Each nested class mirrors one source type with a copying constructor and
 * a method that copies back.
 */
package com.oblazo.zenefleet.db.entity;

import android.location.Location;

import com.oblazo.zenefleet.driving.analysis.safetynex.SafetyNexOutput;
import com.oblazo.zenefleet.driving.analysis.sensor.SensorReading;
import com.oblazo.zenefleet.driving.event.DrivingEvent;
import com.oblazo.zenefleet.driving.location.SatNavInfo;
import com.oblazo.zenefleet.model.Device;

import java.util.Arrays;
import java.util.List;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * With this Firebase annotation, the Firebase mapper skips properties in the data that have no
 * matching field.
 */
@IgnoreExtraProperties
public class DrivingEventEntity {


    public long id;

    public String drivingSessionId;

    public long timestamp;
    public long elapsedTimestamp;
    public String eventType;
    public String eventTypeDetails;

    public LocationEntity locationEntity;

    public ZFSensorEntity sensorEventEntity;

    public CNxOutputAPIEntity safetyNexOutputEntity;

    public LocationQoSInfoEntity locationQoSInfoEntity;

    /**
     * Converters stores this part as raw bytes rather than JSON.
     */
    public EHorizonDataEntity eHorizon;

    public Device device;

    public float distanceToPreviousDrivingEvent;

    public int speedMethod;

    /**
     * New events built from a DrivingEvent start with this set to false.
     */
    public boolean isSynced;

    public DrivingEventEntity() {
    }

    /**
     * event must not be null. Parts that are missing on the event leave their fields null, and the
     * device is taken as the same object, not copied.
     */
    public DrivingEventEntity(String sessionId, DrivingEvent event) {
        this.isSynced = false;
        this.timestamp = event.getTimeStamp();
        this.elapsedTimestamp = event.getElapsedTimeStamp();
        this.eventType = event.getEventType();
        this.eventTypeDetails = event.getEventTypeDetail();
        this.drivingSessionId = sessionId;
        this.distanceToPreviousDrivingEvent = event.getDistanceToPreviousDrivingEvent();
        this.speedMethod = event.getSpeedMethod();
        this.device = event.getDevice();
        if (event.hasLocation()) {
            // Uses hasLocation rather than a null check to decide whether a location is stored.
            this.locationEntity = new DrivingEventEntity.LocationEntity(event.getLocation());
        }
        if (event.getSensor() != null) {
            this.sensorEventEntity = new DrivingEventEntity.ZFSensorEntity(event.getSensor());
        }
        if (event.getSafetyNexOutput() != null) {
            this.safetyNexOutputEntity = new DrivingEventEntity.CNxOutputAPIEntity(event.getSafetyNexOutput());
        }
        if (event.getLocationQoSInfo() != null) {
            this.locationQoSInfoEntity = new DrivingEventEntity.LocationQoSInfoEntity(event.getLocationQoSInfo());
        }
        if (event.getEHorizon() != null) {
            // Wraps the event's array itself, so later changes to that array show up in this
            // entity.
            this.eHorizon = new DrivingEventEntity.EHorizonDataEntity(event.getEHorizon());
        }
    }

    /**
     * Fills a new DrivingEvent through the overload below.
     */
    public DrivingEvent toDrivingEvent() {
        DrivingEvent ret = new DrivingEvent();
        return toDrivingEvent(ret);
    }

    /**
     * Sets every field of the given event, including null for absent parts, so a reused event
     * keeps nothing from its earlier values. Returns the same instance it was given.
     */
    public DrivingEvent toDrivingEvent(DrivingEvent ret) {
        ret.setLocation(this.locationEntity != null ? this.locationEntity.toLocation() : null);
        ret.setSensor(this.sensorEventEntity != null ? this.sensorEventEntity.toEvent() : null);
        ret.setEventType(this.eventType);
        ret.setEventTypeDetail(this.eventTypeDetails);
        ret.setTimeStamp(this.timestamp);
        ret.setElapsedTimeStamp(this.elapsedTimestamp);
        ret.setDistanceToPreviousDrivingEvent(this.distanceToPreviousDrivingEvent);
        ret.setSpeedMethod(this.speedMethod);
        ret.setSafetyNexOutput(this.safetyNexOutputEntity != null ? this.safetyNexOutputEntity.toOutput() : null);
        ret.setLocationQoSInfo(this.locationQoSInfoEntity != null ? this.locationQoSInfoEntity.toEvent() : null);
        // Hands over the stored array itself, not a copy.
        ret.setEHorizon(this.eHorizon != null ? this.eHorizon.data : null);
        ret.setDevice(this.device);
        return ret;
    }

    /**
     * Flat copy of a SensorReading, kept as plain fields so it can be stored and read back through
     * toEvent.
     */
    public static class ZFSensorEntity {

        public float X;
        public float Y;
        public float Z;
        public float gravity_X;
        public float gravity_Y;
        public float gravity_Z;

        public float normalised_X;
        public float normalised_Y;
        public float normalised_Z;

        public int accuracy;
        public String sensorName;

        public ZFSensorEntity() {
        }

        public ZFSensorEntity(SensorReading event) {
            this.X = event.X;
            this.Y = event.Y;
            this.Z = event.Z;
            this.gravity_X = event.gravity_X;
            this.gravity_Y = event.gravity_Y;
            this.gravity_Z = event.gravity_Z;
            this.normalised_X = event.normalised_X;
            this.normalised_Y = event.normalised_Y;
            this.normalised_Z = event.normalised_Z;
            this.accuracy = event.accuracy;
            this.sensorName = event.sensorName;
        }

        SensorReading toEvent() {
            SensorReading ret = new SensorReading();
            ret.X = this.X;
            ret.Y = this.Y;
            ret.Z = this.Z;
            ret.gravity_X = this.gravity_X;
            ret.gravity_Y = this.gravity_Y;
            ret.gravity_Z = this.gravity_Z;
            ret.normalised_X = this.normalised_X;
            ret.normalised_Y = this.normalised_Y;
            ret.normalised_Z = this.normalised_Z;
            ret.accuracy = this.accuracy;
            ret.sensorName = this.sensorName;
            return ret;
        }
    }

    public static class LocationEntity {
        public String provider;
        public double latitude;
        public double longitude;
        public double altitude;
        public float speed;
        public float bearing;
        public float accuracy;
        public float speedAccuracy;
        public long time;
        /**
         * Holds nanoseconds, because it is filled from getElapsedRealtimeNanos and restored
         * through setElapsedRealtimeNanos.
         */
        public long elapsedRealTime;

        public LocationEntity() {
        }

        LocationEntity(Location location) {
            this.provider = location.getProvider();
            this.latitude = location.getLatitude();
            this.longitude = location.getLongitude();
            this.altitude = location.getAltitude();
            this.speed = location.getSpeed();
            this.bearing = location.getBearing();
            this.accuracy = location.getAccuracy();
            this.speedAccuracy = location.getSpeedAccuracyMetersPerSecond();
            this.time = location.getTime();
            this.elapsedRealTime = location.getElapsedRealtimeNanos();
        }

        /**
         * Each setter marks its value as present on the Location, so a restored location reports
         * speed, bearing and accuracy even when it stores 0 for them.
         */
        public Location toLocation() {
            // A missing stored provider falls back to "gps", so the Location always gets a
            // provider name.
            Location ret = new Location(this.provider != null ? this.provider : "gps");
            ret.setLatitude(this.latitude);
            ret.setLongitude(this.longitude);
            ret.setAltitude(this.altitude);
            ret.setSpeed(this.speed);
            ret.setBearing(this.bearing);
            ret.setAccuracy(this.accuracy);
            ret.setSpeedAccuracyMetersPerSecond(this.speedAccuracy);
            ret.setTime(this.time);
            ret.setElapsedRealtimeNanos(this.elapsedRealTime);
            return ret;
        }
    }

    /**
     * Copy of SatNavInfo; highAccuracyProviders is shared by reference in both directions, not
     * copied.
     */
    public static class LocationQoSInfoEntity {
        public boolean locationAvailable;
        public long timeSinceLastLocation;
        public String bestProvider;
        public List<String> highAccuracyProviders;
        public boolean satelliteProviderEnabled;
        public boolean networkProviderEnabled;
        /**
         * summary of status
         */

        public String satelliteStatus;
        /**
         * system of location
         */

        public String satelliteSystem;
        public int satelliteCount;
        /**
         * number of satellites in the fix
         */

        public int satelliteInFixCount;

        public LocationQoSInfoEntity() {
        }

        public LocationQoSInfoEntity(SatNavInfo event) {
            this.locationAvailable = event.locationAvailable;
            this.timeSinceLastLocation = event.timeSinceLastLocation;
            this.bestProvider = event.bestProvider;
            this.highAccuracyProviders = event.highAccuracyProviders;
            this.satelliteProviderEnabled = event.satelliteProviderEnabled;
            this.networkProviderEnabled = event.networkProviderEnabled;
            this.satelliteStatus = event.satelliteStatus;
            this.satelliteSystem = event.satelliteSystem;
            this.satelliteCount = event.satelliteCount;
            this.satelliteInFixCount = event.satelliteInFixCount;
        }

        public SatNavInfo toEvent() {
            SatNavInfo ret = new SatNavInfo();
            ret.locationAvailable = this.locationAvailable;
            ret.timeSinceLastLocation = this.timeSinceLastLocation;
            ret.bestProvider = this.bestProvider;
            ret.highAccuracyProviders = this.highAccuracyProviders;
            ret.satelliteProviderEnabled = this.satelliteProviderEnabled;
            ret.networkProviderEnabled = this.networkProviderEnabled;
            ret.satelliteStatus = this.satelliteStatus;
            ret.satelliteSystem = this.satelliteSystem;
            ret.satelliteCount = this.satelliteCount;
            ret.satelliteInFixCount = this.satelliteInFixCount;
            return ret;
        }
    }

    /**
     * Wraps the raw eHorizon long array.
     */
    public static class EHorizonDataEntity {
        public long[] data;

        public EHorizonDataEntity() {
        }

        public EHorizonDataEntity(long[] eHorizon) {
            this.data = eHorizon;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof EHorizonDataEntity) {
                EHorizonDataEntity that = (EHorizonDataEntity) obj;
                // Compares array contents, so two entities holding different arrays with the same
                // values are equal, and two null arrays are equal too.
                return Arrays.equals(this.data, that.data);
            }
            return false;
        }
    }

    /**
     * Field-for-field copy of SafetyNexOutput, with names kept exactly as in that type so each
     * assignment pairs up one to one.
     */
    public static class CNxOutputAPIEntity {
        public int safetyNexEngineSate;
        public int JourneyState;

        public boolean bIsAutoStartDetection;
        public boolean bIsAutoStopDetection;
        public float fRisk;

        public int mTalert_iVisualAlert;
        public int mTalert_iTonesRiskAlert;
        public String mTalert_TextToSpeech;
        public int mSpeedLimit_Visual;
        public int mITone_SpeedLimit;
        public int mTalert_iNxAlertValue;
        public long mAlertId;

        public CNxOutputAPIEntity() {
        }

        CNxOutputAPIEntity(SafetyNexOutput safetyNex) {
            this.safetyNexEngineSate = safetyNex.safetyNexEngineSate;
            this.JourneyState = safetyNex.JourneyState;
            this.bIsAutoStartDetection = safetyNex.bIsAutoStartDetection;
            this.bIsAutoStopDetection = safetyNex.bIsAutoStopDetection;
            this.fRisk = safetyNex.fRisk;
            this.mTalert_iVisualAlert = safetyNex.mTalert_iVisualAlert;
            this.mTalert_iTonesRiskAlert = safetyNex.mTalert_iTonesRiskAlert;
            this.mTalert_TextToSpeech = safetyNex.mTalert_TextToSpeech;
            this.mSpeedLimit_Visual = safetyNex.mSpeedLimit_Visual;
            this.mITone_SpeedLimit = safetyNex.mITone_SpeedLimit;
            this.mTalert_iNxAlertValue = safetyNex.mTalert_iNxAlertValue;
            this.mAlertId = safetyNex.mAlertId;
        }

        SafetyNexOutput toOutput() {
            SafetyNexOutput ret = new SafetyNexOutput();
            ret.safetyNexEngineSate = this.safetyNexEngineSate;
            ret.JourneyState = this.JourneyState;
            ret.bIsAutoStartDetection = this.bIsAutoStartDetection;
            ret.bIsAutoStopDetection = this.bIsAutoStopDetection;
            ret.fRisk = this.fRisk;
            ret.mTalert_iVisualAlert = this.mTalert_iVisualAlert;
            ret.mTalert_iTonesRiskAlert = this.mTalert_iTonesRiskAlert;
            ret.mTalert_TextToSpeech = this.mTalert_TextToSpeech;
            ret.mSpeedLimit_Visual = this.mSpeedLimit_Visual;
            ret.mITone_SpeedLimit = this.mITone_SpeedLimit;
            ret.mTalert_iNxAlertValue = this.mTalert_iNxAlertValue;
            ret.mAlertId = this.mAlertId;
            return ret;
        }
    }

    /**
     * The coordinates are boxed Double, so they can be null when no location is known, unlike the
     * primitive fields elsewhere.
     */
    public static class DistanceEntity {
        public long timestamp;
        public String eventType;
        public float distanceToPreviousDrivingEvent;

        public Double locationlatitude;
        public Double locationlongitude;

    }

}
