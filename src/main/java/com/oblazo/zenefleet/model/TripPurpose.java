package com.oblazo.zenefleet.model;

import java.util.Objects;

import mg.c_2;

import od.e_2;
import od.g_2;

@e_2
public class TripPurpose {
    @c_2("created")
    @g_2("created")
    private long created;

    @c_2("edited")
    @g_2("edited")
    private long edited;

    @c_2("type")
    @g_2("type")
    private String type;

    @c_2("notes")
    @g_2("notes")
    private String notes;

    /**
     * Leaves created and edited at 0 and type and notes null.
     */
    public TripPurpose() {
    }

    /**
     * Only type and notes are compared. created and edited are ignored, so a trip whose purpose
     * differs only in timestamps still equals the other in Trip.equals.
     */
    @Override
    public boolean equals(Object o) {
        boolean equals = false;

        if (o instanceof TripPurpose) {
            TripPurpose other = (TripPurpose) o;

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

    /**
     * created and edited stay 0 here, so only type and notes carry meaning.
     */
    public TripPurpose(String type, String notes) {
        this.type = type;
        this.notes = notes;
    }
}
