/*
 * Counts of trips in three states (created, accepted and rejected) kept as public long fields that
 * Firebase and Gson both map to the same keys. The equals and hashCode methods are built from all
 * three fields, so equal objects hash alike.
 */
package com.oblazo.zenefleet.model;

import com.google.gson.annotations.SerializedName;

import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.database.PropertyName;

import java.util.Objects;

@IgnoreExtraProperties
public class MissedTrip {
    @PropertyName("created")
    @SerializedName("created")
    public long created;
    
    @PropertyName("accepted")
    @SerializedName("accepted")
    public long accepted;
    
    @PropertyName("rejected")
    @SerializedName("rejected")
    public long rejected;
    
    public MissedTrip(long created, long accepted, long rejected) {
        super();
        this.created = created;
        this.accepted = accepted;
        this.rejected = rejected;
    }

    public long getAccepted() {
        return accepted;
    }

    public long getCreated() {
        return created;
    }

    public long getRejected() {
        return rejected;
    }

    public void setAccepted(long accepted) {
        this.accepted = accepted;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public void setRejected(long rejected) {
        this.rejected = rejected;
    }
    
    /**
     * Leaves all three counts at zero and lets Firebase create the object before it fills the
     * fields.
     */
    public MissedTrip() {
        super();
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof MissedTrip) {
            MissedTrip missedTrip = (MissedTrip) o;
            return created == missedTrip.created &&
                    accepted == missedTrip.accepted &&
                    rejected == missedTrip.rejected;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(created, accepted, rejected);
    }
}
