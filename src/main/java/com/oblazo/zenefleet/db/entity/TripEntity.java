/*
 * Holds one stored trip record whose public fields Gson and Firebase map by the annotated names,
 * and converts it to and from the Trip model. fromTrip rejects some trips by returning null, while
 * toTrip and toTripList copy fields back without checks. fromDrivingSessionEntity builds a record
 * from a DrivingSessionEntity, filling defaults for a missing type, mode or GPS profile and
 * deriving the synced flag. Type and mode are kept as strings, and isBusiness and isDriver read
 * null as business and driver. equals compares a subset of fields and hashCode hashes a smaller
 * subset of those, so equal records always share a hash.
 */
package com.oblazo.zenefleet.db.entity;

import android.text.TextUtils;

import com.oblazo.zenefleet.driving.analysis.safetynex.TripStatistics;
import com.oblazo.zenefleet.model.CustomEventSummary;
import com.oblazo.zenefleet.model.EventSummary;
import com.oblazo.zenefleet.model.MissedTrip;
import com.oblazo.zenefleet.model.Score;
import com.oblazo.zenefleet.model.Trip;
import com.oblazo.zenefleet.model.TripPurpose;
import com.oblazo.zenefleet.model.bluetooth.BluetoothJourneyStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import com.google.firebase.database.PropertyName;

public class TripEntity {

    @SerializedName("key")
    public String id = "";

    @SerializedName("start_timestamp")
    public long startTimestamp;

    @SerializedName("stop_timestamp")
    public long stopTimestamp;

    @SerializedName("event_summary")
    public EventSummary eventSummary;

    @SerializedName("custom_event_summary")
    public CustomEventSummary customEventSummary;

    @SerializedName("scores")
    public Score scores;

    @SerializedName("stats")
    public TripStatistics statDisplay;

    public boolean hasLowGpsAccuracy;

    public boolean gpsTurnedOn;

    public String classificationMethod;

    @SerializedName("origin")
    public String origin;

    /**
     * Defaults to true; fromTrip copies it from the Trip, and fromDrivingSessionEntity replaces it
     * with a value derived from the session.
     */
    public boolean synced = true;

    /**
     * setDriver writes DRIVER or PASSENGER, and isDriver reads null as DRIVER.
     */
    public String mode;

    /**
     * setBusiness writes BUSINESS or PERSONAL, and isBusiness reads null as BUSINESS.
     */
    public String type;

    public String transportType;

    public boolean hidden;

    @SerializedName("purpose")
    public TripPurpose purpose;

    /**
     * Mapped by a Firebase property name, not by a Gson serialized name as the annotated fields
     * above are.
     */
    @PropertyName("missedTrip")
    public MissedTrip missedTrip;

    public boolean validated;

    public BluetoothJourneyStatus bluetoothJourneyStatus;

    public TripEntity() {
    }

    @Override
    public boolean equals(Object o) {
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(o instanceof TripEntity)) {
            return false;
        }

        TripEntity other = (TripEntity) o;

        // equals leaves out statDisplay, hidden, synced, validated and missedTrip, so records that
        // differ only in those fields are equal.
        if (!TextUtils.equals(id, other.id))
            return false;

        if (startTimestamp != other.startTimestamp)
            return false;

        if (stopTimestamp != other.stopTimestamp)
            return false;

        if (!Objects.equals(eventSummary, other.eventSummary))
            return false;

        if (!Objects.equals(scores, other.scores))
            return false;

        if (!TextUtils.equals(type, other.type))
            return false;

        if (!TextUtils.equals(mode, other.mode))
            return false;

        if (!Objects.equals(purpose, other.purpose))
            return false;

        if (!TextUtils.equals(transportType, other.transportType))
            return false;

        if (hasLowGpsAccuracy != other.hasLowGpsAccuracy)
            return false;

        if (gpsTurnedOn != other.gpsTurnedOn)
            return false;

        if (!TextUtils.equals(classificationMethod, other.classificationMethod))
            return false;

        if (!TextUtils.equals(origin, other.origin))
            return false;

        if (!Objects.equals(customEventSummary, other.customEventSummary))
            return false;

        if (!Objects.equals(bluetoothJourneyStatus, other.bluetoothJourneyStatus))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Every field hashed here is also compared by equals, which keeps equal records on the
        // same hash. eventSummary, scores, purpose, customEventSummary and bluetoothJourneyStatus
        // are left out, so records that differ only there still collide.
        return Objects.hash(id, startTimestamp, stopTimestamp, type, mode, transportType,
                hasLowGpsAccuracy, gpsTurnedOn, classificationMethod, origin);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + ":" + id + " start " + startTimestamp + " stop " + stopTimestamp;
    }

    public String getClassificationMethod() {
        return classificationMethod;
    }

    public void setClassificationMethod(String classificationMethod) {
        this.classificationMethod = classificationMethod;
    }

    public boolean isBusiness() {
        // A null type counts as business; any other value, such as PERSONAL, yields false.
        return "BUSINESS".equals(type) || type == null;
    }

    public void setBusiness(boolean business) {
        this.type = business ? "BUSINESS" : "PERSONAL";
    }

    public boolean isDriver() {
        // A null mode counts as driver; PASSENGER or any other value yields false.
        return "DRIVER".equals(mode) || mode == null;
    }

    public void setDriver(boolean driver) {
        this.mode = driver ? "DRIVER" : "PASSENGER";
    }

    public boolean isManuallyAdded() {
        // Only an exact MANUAL origin counts; null or any other origin yields false.
        return "MANUAL".equals(origin);
    }

    public Trip toTrip() {
        Trip trip = new Trip();

        trip.setId(id);
        trip.setStartTimestamp(startTimestamp);
        trip.setStopTimestamp(stopTimestamp);
        trip.setEventSummary(eventSummary);
        trip.setScores(scores);
        trip.setStats(statDisplay);
        trip.setType(type);
        trip.setMode(mode);
        trip.setTransportType(transportType);
        trip.setLowGpsAccuracy(hasLowGpsAccuracy);
        trip.setGpsTurnedOn(gpsTurnedOn);
        trip.setHidden(hidden);
        trip.setSynced(synced);
        trip.setClassificationMethod(classificationMethod);
        trip.setOrigin(origin);
        trip.setCustomEventSummary(customEventSummary);
        trip.setPurpose(purpose);
        trip.setValidated(validated);
        trip.setBluetoothJourneyStatus(bluetoothJourneyStatus);
        // The generic timestamp is set to the trip start, the same value given to
        // setStartTimestamp.
        trip.setTimestamp(startTimestamp);
        trip.setMissedTrip(missedTrip);
        return trip;
    }

    /**
     * Callers must handle a null result. A stop before the start is rejected, but equal times
     * pass: start 1000 and stop 900 returns null, while start and stop both 1000 continues to the
     * summary check.
     */
    public static TripEntity fromTrip(Trip trip) {
        // Reject illegal trips
        if (trip.getStopTimestamp() < trip.getStartTimestamp())
            return null;
        // The trip needs at least one of the two summaries, so it passes when only
        // customEventSummary is set.
        if (trip.getEventSummary() == null && trip.getCustomEventSummary() == null)
            return null;

        TripEntity entity = new TripEntity();

        entity.id = trip.getId();
        entity.startTimestamp = trip.getStartTimestamp();
        entity.stopTimestamp = trip.getStopTimestamp();
        entity.statDisplay = trip.getStats();
        entity.scores = trip.getScores();
        entity.eventSummary = trip.getEventSummary();
        entity.type = trip.getType();
        entity.mode = trip.getMode();
        entity.transportType = trip.getTransportType();
        entity.hasLowGpsAccuracy = trip.isLowGpsAccuracy();
        entity.gpsTurnedOn = trip.isGpsTurnedOn();
        entity.hidden = trip.isHidden();
        entity.classificationMethod = trip.getClassificationMethod();
        entity.synced = trip.isSynced();
        entity.customEventSummary = trip.getCustomEventSummary();
        entity.origin = trip.getOrigin();
        entity.purpose = trip.getPurpose();
        entity.validated = trip.isValidated();
        entity.bluetoothJourneyStatus = trip.getBluetoothJourneyStatus();
        entity.missedTrip = trip.getMissedTrip();

        return entity;
    }

    public boolean isMissedTrip() {
        // Pending only while a MissedTrip is present and both accepted and rejected are 0. A
        // nonzero value in either field, or no MissedTrip at all, yields false.
        return missedTrip != null && missedTrip.accepted == 0L && missedTrip.rejected == 0L;
    }

    public String getId() {
        return id;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public long getStopTimestamp() {
        return stopTimestamp;
    }

    public Score getScores() {
        return scores;
    }

    public TripStatistics getStatDisplay() {
        return statDisplay;
    }

    public EventSummary getEventSummary() {
        return eventSummary;
    }

    public String getType() {
        return type;
    }

    public String getMode() {
        return mode;
    }

    public static List<Trip> toTripList(List<TripEntity> tripEntityList) {
        // A null list maps to null, not to an empty list, and an empty input gives a new empty
        // list. Each element goes through toTrip, so a null element throws a NullPointerException.
        if (tripEntityList == null)
            return null;

        List<Trip> trips = new ArrayList<>();
        for (TripEntity tripEntity : tripEntityList) {
            trips.add(tripEntity.toTrip());
        }
        return trips;
    }

    public BluetoothJourneyStatus getBluetoothJourneyStatus() {
        return bluetoothJourneyStatus;
    }

    public void setBluetoothJourneyStatus(BluetoothJourneyStatus bluetoothJourneyStatus) {
        this.bluetoothJourneyStatus = bluetoothJourneyStatus;
    }

    public MissedTrip getMissedTrip() {
        return missedTrip;
    }

    public void setMissedTrip(MissedTrip missedTrip) {
        this.missedTrip = missedTrip;
    }

    /**
     * Fields without a session counterpart here, namely hidden, purpose and validated, keep their
     * defaults of false, null and false.
     */
    public static TripEntity fromDrivingSessionEntity(DrivingSessionEntity session) {
        TripEntity trip = new TripEntity();

        trip.id = session.id;
        trip.startTimestamp = session.startTimestamp;
        trip.stopTimestamp = session.stopTimestamp;
        trip.statDisplay = session.statDisplay;
        trip.scores = session.scores;
        trip.eventSummary = session.eventSummary;
        // A missing type or mode is filled with BUSINESS or DRIVER, which matches how isBusiness
        // and isDriver already read null.
        trip.type = session.type != null ? session.type : "BUSINESS";
        trip.mode = session.mode != null ? session.mode : "DRIVER";
        trip.transportType = session.transportType;
        // Without a GPS profile, the trip is marked as not low-accuracy and as having GPS turned
        // on.
        trip.hasLowGpsAccuracy = session.gpsProfile != null && session.gpsProfile.hasLowAccuracy;
        trip.gpsTurnedOn = session.gpsProfile == null || session.gpsProfile.gpsTurnedOn;
        // True only when the session has an event summary, its syncStatus equals 3 and its origin
        // is not MANUAL. Any other case gives false, including a MANUAL session with status 3.
        trip.synced = session.eventSummary != null && session.syncStatus == 3 && !"MANUAL".equals(session.origin);
        trip.classificationMethod = session.classificationMethod;
        trip.origin = session.origin;
        trip.customEventSummary = session.customEventSummary;
        trip.transportType = session.transportType;
        trip.bluetoothJourneyStatus = session.bluetoothJourneyStatus;
        trip.missedTrip = session.missedTrip;

        return trip;
    }
}
