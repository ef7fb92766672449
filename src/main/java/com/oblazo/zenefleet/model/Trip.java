/*
 * Models a recorded trip as stored in Firebase Realtime Database. @PropertyName gives each field
 * its stored key, and @Exclude keeps the local id and the sync and validation flags out of the
 * mapping. A trip is either built empty for deserialization or built from a DrivingSessionEntity,
 * which also derives the GPS and sync flags. getChangeMap gathers the user-editable fields into a
 * flat map keyed by path, copy makes a shallow duplicate, and equals compares the stored trip
 * fields.
 */
package com.oblazo.zenefleet.model;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.oblazo.zenefleet.db.entity.DrivingSessionEntity;
import com.oblazo.zenefleet.driving.analysis.safetynex.TripStatistics;
import com.oblazo.zenefleet.model.bluetooth.BluetoothJourneyStatus;

import java.util.Map;
import java.util.Objects;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.database.PropertyName;

/**
 * Stored keys that have no matching field are skipped when a trip is read, instead of causing
 * warnings.
 */
@IgnoreExtraProperties
public class Trip extends BaseTrip {

    @PropertyName("start_timestamp")
    private long startTimestamp;
    @PropertyName("stop_timestamp")
    private long stopTimestamp;
    @PropertyName("scores")
    private Score scores;
    @PropertyName("stats")
    private TripStatistics stats;
    @PropertyName("event_summary")
    private EventSummary eventSummary;
    @PropertyName("gps_turned_on")
    private boolean gpsTurnedOn;
    @PropertyName("has_low_gps_accuracy")
    private boolean lowGpsAccuracy;
    @PropertyName("hidden")
    private boolean hidden;
    @PropertyName("mode")
    private String mode;
    @PropertyName("type")
    private String type;
    @PropertyName("transportType")
    private String transportType;
    @PropertyName("classificationMethod")
    private String classificationMethod;
    @PropertyName("custom_event_summary")
    private CustomEventSummary customEventSummary;

    @PropertyName("purpose")
    private TripPurpose purpose;

    @PropertyName("origin")
    private String origin;

    /**
     * Volatile, so a flag written on one thread is visible to reads on another; excluded from the
     * database mapping like id.
     */
    @Exclude
    private volatile boolean isSynced;
    @Exclude
    private String id;
    @Exclude
    private volatile boolean isValidated;

    /**
     * Although public, these fields are still mapped under the given keys.
     */
    @PropertyName("bluetooth")
    public BluetoothJourneyStatus bluetoothJourneyStatus;

    @PropertyName("missedTrip")
    public MissedTrip missedTrip;

    /**
     * Firebase needs a public no-argument constructor to create instances when it reads data.
     */
    public Trip() {
    }

    public Trip(DrivingSessionEntity entity) {
        id = entity.id;
        startTimestamp = entity.startTimestamp;
        stopTimestamp = entity.stopTimestamp;
        scores = entity.scores;
        stats = entity.statDisplay;
        eventSummary = entity.eventSummary;
        // A missing GPS profile counts as GPS on with normal accuracy, so trips without profile
        // data are not flagged.
        gpsTurnedOn = entity.gpsProfile == null || entity.gpsProfile.gpsTurnedOn;
        lowGpsAccuracy = entity.gpsProfile != null && entity.gpsProfile.hasLowAccuracy;
        mode = entity.mode;
        type = entity.type;
        transportType = entity.transportType;
        classificationMethod = entity.classificationMethod;
        customEventSummary = entity.customEventSummary;
        origin = entity.origin;
        // Synced requires an event summary, a sync status of 3 and a non-manual origin, so a
        // manually added trip is never marked synced here. purpose and hidden are not taken from
        // the entity and stay null and false.
        isSynced = eventSummary != null && entity.syncStatus == 3 && !"MANUAL".equals(origin);
        bluetoothJourneyStatus = entity.bluetoothJourneyStatus;
        missedTrip = entity.missedTrip;
    }

    @Override
    public boolean equals(Object o) {
        // Compares the id, timestamps, stats, scores, summaries, type, mode, transport type,
        // purpose, GPS flags, hidden, classification method and origin. The sync and validation
        // flags, Bluetooth status and missed-trip data are not compared. TextUtils.equals treats
        // two nulls as equal but null and "" as different.
        if (o instanceof Trip) {
            Trip other = ((Trip) o);
            if (!TextUtils.equals(id, other.id)) {
                return false;
            }

            if (startTimestamp != other.startTimestamp) {
                return false;
            }

            if (stopTimestamp != other.stopTimestamp) {
                return false;
            }

            if (!Objects.equals(stats, other.stats)) {
                return false;
            }

            if (!Objects.equals(scores, other.scores)) {
                return false;
            }

            if (!Objects.equals(eventSummary, other.eventSummary)) {
                return false;
            }

            if (!TextUtils.equals(type, other.type)) {
                return false;
            }

            if (!TextUtils.equals(mode, other.mode)) {
                return false;
            }

            if (!TextUtils.equals(transportType, other.transportType)) {
                return false;
            }

            if (!Objects.equals(purpose, other.purpose)) {
                return false;
            }

            if (lowGpsAccuracy != other.lowGpsAccuracy) {
                return false;
            }

            if (gpsTurnedOn != other.gpsTurnedOn) {
                return false;
            }

            if (hidden != other.hidden) {
                return false;
            }

            if (!TextUtils.equals(classificationMethod, other.classificationMethod)) {
                return false;
            }

            if (!Objects.equals(origin, other.origin)) {
                return false;
            }

            if (!Objects.equals(customEventSummary, other.customEventSummary)) {
                return false;
            }

            return true;
        }

        return false;
    }

    public BluetoothJourneyStatus getBluetoothJourneyStatus() {
        return bluetoothJourneyStatus;
    }

    /**
     * type, mode, purpose and transportType are always put, even when null. Address, distance and
     * note entries are added only when non-null, and timestamp and missed-trip entries only when
     * non-zero. Keys such as "event_summary/startAddress" name a nested child by path, so only
     * that leaf is addressed rather than the whole summary object.
     */
    public Map<String, Object> getChangeMap() {
        Map<String, Object> changes = new ArrayMap<>();
        changes.put("type", type);
        changes.put("mode", mode);
        changes.put("purpose", purpose);
        changes.put("transportType", transportType);

        if (eventSummary != null) {
            if (eventSummary.startAddress != null) {
                changes.put("event_summary/startAddress", eventSummary.startAddress);
            }

            if (eventSummary.endAddress != null) {
                changes.put("event_summary/endAddress", eventSummary.endAddress);
            }
        }

        if (customEventSummary != null) {
            if (customEventSummary.startAddress != null) {
                changes.put("custom_event_summary/startAddress", customEventSummary.startAddress);
            }

            if (customEventSummary.finishAddress != null) {
                changes.put("custom_event_summary/finishAddress", customEventSummary.finishAddress);
            }

            if (customEventSummary.distance != null) {
                changes.put("custom_event_summary/distance", customEventSummary.distance);
            }

            if (customEventSummary.notes != null) {
                changes.put("custom_event_summary/notes", customEventSummary.notes);
            }

            // Zero is treated as unset, so a custom timestamp of 0 is never included.
            if (customEventSummary.startTimestamp != 0) {
                changes.put("custom_event_summary/start_timestamp", customEventSummary.startTimestamp);
            }

            if (customEventSummary.finishTimestamp != 0) {
                changes.put("custom_event_summary/finish_timestamp", customEventSummary.finishTimestamp);
            }
        }

        if (missedTrip != null) {
            // As with timestamps, an accepted or rejected value of 0 is left out.
            if (missedTrip.accepted != 0) {
                changes.put("missedTrip/accepted", missedTrip.accepted);
            }

            if (missedTrip.rejected != 0) {
                changes.put("missedTrip/rejected", missedTrip.rejected);
            }
        }

        return changes;
    }

    public String getClassificationMethod() {
        // Never returns null: a null or empty method becomes "".
        if (TextUtils.isEmpty(classificationMethod)) {
            return "";
        } else {
            return classificationMethod;
        }
    }

    public CustomEventSummary getCustomEventSummary() {
        return customEventSummary;
    }

    public EventSummary getEventSummary() {
        return eventSummary;
    }

    public String getId() {
        return id;
    }

    public MissedTrip getMissedTrip() {
        return missedTrip;
    }

    public String getMode() {
        return mode;
    }

    public String getOrigin() {
        return origin;
    }

    public TripPurpose getPurpose() {
        return purpose;
    }

    public Score getScores() {
        return scores;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public TripStatistics getStats() {
        return stats;
    }

    public long getStopTimestamp() {
        return stopTimestamp;
    }

    public String getTransportType() {
        return transportType;
    }

    public String getType() {
        return type;
    }

    /**
     * A trip with no type counts as business; only a non-null value other than "BUSINESS" makes it
     * not business.
     */
    public boolean isBusiness() {
        return type == null || "BUSINESS".equals(type);
    }

    /**
     * Likewise, a null mode counts as driving.
     */
    public boolean isDriver() {
        return mode == null || "DRIVER".equals(mode);
    }

    public boolean isGpsTurnedOn() {
        return gpsTurnedOn;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isLowGpsAccuracy() {
        return lowGpsAccuracy;
    }

    /**
     * Uses the same "MANUAL" test that keeps the entity constructor from marking manual trips
     * synced.
     */
    public boolean isManuallyAdded() {
        return "MANUAL".equals(origin);
    }

    public boolean isSynced() {
        return isSynced;
    }

    public boolean isValidated() {
        return isValidated;
    }

    public void setBluetoothJourneyStatus(BluetoothJourneyStatus bluetoothJourneyStatus) {
        this.bluetoothJourneyStatus = bluetoothJourneyStatus;
    }

    /**
     * Sets only one of two values, while setType accepts any string.
     */
    public void setBusiness(boolean business) {
        this.type = business ? "BUSINESS" : "PERSONAL";
    }

    public void setClassificationMethod(String classificationMethod) {
        this.classificationMethod = classificationMethod;
    }

    public void setCustomEventSummary(CustomEventSummary customEventSummary) {
        this.customEventSummary = customEventSummary;
    }

    /**
     * Choosing driver or passenger also resets transportType to "UNKNOWN", which discards any
     * earlier transport classification.
     */
    public void setDriver(boolean asDriver) {
        this.transportType = "UNKNOWN";
        this.mode = asDriver ? "DRIVER" : "PASSENGER";
    }

    public void setEventSummary(EventSummary eventSummary) {
        this.eventSummary = eventSummary;
    }

    public void setGpsTurnedOn(boolean gpsTurnedOn) {
        this.gpsTurnedOn = gpsTurnedOn;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLowGpsAccuracy(boolean lowGpsAccuracy) {
        this.lowGpsAccuracy = lowGpsAccuracy;
    }

    public void setMissedTrip(MissedTrip missedTrip) {
        this.missedTrip = missedTrip;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setPurpose(TripPurpose purpose) {
        this.purpose = purpose;
    }

    public void setScores(Score scores) {
        this.scores = scores;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public void setStats(TripStatistics stats) {
        this.stats = stats;
    }

    public void setStopTimestamp(long stopTimestamp) {
        this.stopTimestamp = stopTimestamp;
    }

    public void setSynced(boolean synced) {
        isSynced = synced;
    }

    public void setTransportType(String transportType) {
        this.transportType = transportType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValidated(boolean validated) {
        isValidated = validated;
    }

    /**
     * Shallow copy: scores, stats, summaries, purpose, Bluetooth status and missed-trip objects
     * are shared with the original, so mutating them through the copy changes both. Unlike the
     * entity constructor, it carries over purpose, hidden and the validated flag.
     */
    public Trip copy() {
        Trip trip = new Trip();
        trip.id = id;
        trip.startTimestamp = startTimestamp;
        trip.stopTimestamp = stopTimestamp;
        trip.scores = scores;
        trip.stats = stats;
        trip.eventSummary = eventSummary;
        trip.lowGpsAccuracy = lowGpsAccuracy;
        trip.gpsTurnedOn = gpsTurnedOn;
        trip.mode = mode;
        trip.type = type;
        trip.transportType = transportType;
        trip.classificationMethod = classificationMethod;
        trip.customEventSummary = customEventSummary;
        trip.purpose = purpose;
        trip.origin = origin;
        trip.isSynced = isSynced;
        trip.hidden = hidden;
        trip.isValidated = isValidated;
        trip.bluetoothJourneyStatus = bluetoothJourneyStatus;
        trip.missedTrip = missedTrip;

        return trip;
    }
}
