/*
 * Pairs a trip id with its start timestamp, with equality and hashing based on both fields.
 */
package com.oblazo.zenefleet.db.entity;

import android.text.TextUtils;

public class TripTimestampEntity {

    public String id;

    public long startTimestamp;

    @Override
    public boolean equals(Object o) {
        if (o instanceof TripTimestampEntity) {
            TripTimestampEntity tripTimestampEntity = (TripTimestampEntity) o;

            return TextUtils.equals(id, tripTimestampEntity.id)
                    && startTimestamp == tripTimestampEntity.startTimestamp;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        // Folds the 64-bit timestamp into an int by XOR of its high and low halves, as
        // Long.hashCode does, then combines it with the id hash using 31; a null id contributes 0.
        return 31 * result + (int) (startTimestamp ^ (startTimestamp >>> 32));
    }
}
