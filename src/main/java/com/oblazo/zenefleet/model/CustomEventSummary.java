/*
 * Describes a custom event by its start and finish addresses, times, distance and notes. Each
 * field carries the same key for Gson and for the Firebase database, so both read and write
 * identical keys, with the two timestamps stored in snake_case. deepCopy and equals work directly
 * on the public fields.
 */
package com.oblazo.zenefleet.model;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.database.PropertyName;

/**
 * IgnoreExtraProperties lets the Firebase database skip keys in stored data that have no matching
 * field here.
 */
@IgnoreExtraProperties
public class CustomEventSummary {
    /**
     * A boxed Double, so distance can be null; equals compares it with Objects.equals.
     */
    @SerializedName("distance")
    @PropertyName("distance")
    public Double distance;

    @SerializedName("finishAddress")
    @PropertyName("finishAddress")
    public String finishAddress;

    @SerializedName("finish_timestamp")
    @PropertyName("finish_timestamp")
    public long finishTimestamp;

    @SerializedName("notes")
    @PropertyName("notes")
    public String notes;

    @SerializedName("startAddress")
    @PropertyName("startAddress")
    public String startAddress;

    @SerializedName("start_timestamp")
    @PropertyName("start_timestamp")
    public long startTimestamp;

    /**
     * Takes the two addresses, distance and notes from other, while both timestamps keep their
     * current values; a null other changes nothing.
     */
    public void deepCopy(CustomEventSummary other) {
        if (other != null) {
            this.startAddress = other.startAddress;
            this.finishAddress = other.finishAddress;
            this.distance = other.distance;
            this.notes = other.notes;
        }
    }

    @Override
    public boolean equals(Object other) {
        // Compares the nullable fields with Objects.equals, so two nulls match, then the
        // timestamps by value; null or any other type gives false.
        if (other instanceof CustomEventSummary) {
            CustomEventSummary otherSummary = (CustomEventSummary) other;

            if (!Objects.equals(startAddress, otherSummary.startAddress)) {
                return false;
            }

            if (!Objects.equals(finishAddress, otherSummary.finishAddress)) {
                return false;
            }

            if (!Objects.equals(distance, otherSummary.distance)) {
                return false;
            }

            if (!Objects.equals(notes, otherSummary.notes)) {
                return false;
            }

            if (!(startTimestamp == otherSummary.startTimestamp)) {
                return false;
            }

            return finishTimestamp == otherSummary.finishTimestamp;
        }

        return false;
    }

    @Override
    public String toString() {
        return "CustomEventSummary: " +
                "startAddress: " + startAddress +
                " finishAddress: " + finishAddress +
                " distance: " + distance +
                " notes: " + notes +
                " startTimestamp: " + startTimestamp +
                " finishTimestamp: " + finishTimestamp;
    }
}
