/*
 * Stored record of a typed time span with start, end and duration.
 */
package com.oblazo.zenefleet.db.entity;

public class BlockedDisabledTimelineEntity {

    public long id;

    public String type;
    public long startTimestamp;
    public long endTimestamp;
    public long duration;

}
