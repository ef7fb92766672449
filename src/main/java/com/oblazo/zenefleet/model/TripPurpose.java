/*
 * Holds a trip's purpose as a type, free-text notes and created and edited timestamps. Each field
 * has the same key for Gson and Firebase, so both map the same JSON names. Equality depends only
 * on type and notes, and Trip.equals relies on this when it compares purposes.
 */
package com.oblazo.zenefleet.model;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.database.PropertyName;

@IgnoreExtraProperties
public class TripPurpose {
    @SerializedName("created")
    @PropertyName("created")
    private long created;

    @SerializedName("edited")
    @PropertyName("edited")
    private long edited;

    @SerializedName("type")
    @PropertyName("type")
    private String type;

    @SerializedName("notes")
    @PropertyName("notes")
    private String notes;

    /**
     * Firebase requires this no-argument constructor to instantiate the class before it fills the
     * fields.
     */
    public TripPurpose() {
    }

    @Override
    public boolean equals(Object o) {
        boolean equals = false;

        if (o instanceof TripPurpose) {
            TripPurpose other = (TripPurpose) o;

            // Timestamps are ignored, so two purposes that differ only in created or edited time
            // are equal.
            if (Objects.equals(type, other.type) && Objects.equals(notes, other.notes)) {
                equals = true;
            }
        }

        return equals;
    }

    public long getCreated() {
        return created;
    }

    public long getEdited() {
        return edited;
    }

    public String getNotes() {
        return notes;
    }

    public String getType() {
        return type;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public void setEdited(long edited) {
        this.edited = edited;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "Purpose: type: " + this.type + " - notes: " + this.notes;
    }

    public TripPurpose(String type, String notes) {
        this.type = type;
        this.notes = notes;
    }
}
