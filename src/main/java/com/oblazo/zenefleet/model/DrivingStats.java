/*
 * Groups a driver's mileage, past and recent stat collections, and the times of the last journey
 * and last update, with value equality and a JSON form for logs. equals checks the three nested
 * objects null-safely and then both times. The no-argument constructor and setters let a mapper
 * such as the Firebase database create an empty instance and fill it field by field.
 */
package com.oblazo.zenefleet.model;

import java.util.Objects;

import com.google.gson.Gson;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class DrivingStats {

    // ================================================== //
    // ****************       FIELDS       **************** //
    // ================================================== //

    static final DrivingStats EMPTY = new DrivingStats();

    private Mileage mileage;
    private StatCollection past;
    private StatCollection recent;
    private long lastJourney;
    private long lastUpdated;

    public DrivingStats(Mileage mileage, StatCollection past, StatCollection recent, long lastJourney, long lastUpdated) {
        this.mileage = mileage;
        this.past = past;
        this.recent = recent;
        this.lastJourney = lastJourney;
        this.lastUpdated = lastUpdated;
    }

    /**
     * Leaves mileage and both stat collections null and both times at 0.
     */
    public DrivingStats() {

    }

    // ================================================== //
    // *****************      PUBLIC      ***************** //
    // ================================================== //

    @Override
    public boolean equals(Object other) {
        if (other instanceof DrivingStats) {
            DrivingStats otherDrivingStats = (DrivingStats) other;

            // Objects.equals lets a null group match only another null group.
            if (!Objects.equals(past, otherDrivingStats.past)) {
                return false;
            }

            if (!Objects.equals(recent, otherDrivingStats.recent)) {
                return false;
            }

            if (!Objects.equals(mileage, otherDrivingStats.mileage)) {
                return false;
            }

            if (!(lastJourney == otherDrivingStats.lastJourney)) {
                return false;
            }

            return lastUpdated == otherDrivingStats.lastUpdated;
        }

        return false;
    }

    /**
     * Equal instances always have equal times, so this stays consistent with equals; instances
     * that differ only in groups or mileage share a hash.
     */
    @Override
    public int hashCode() {
        // Only the times: the stat groups and mileage have no hash code of their own.
        return Objects.hash(lastJourney, lastUpdated);
    }

    // ================================================== //
    // ****************     ACCESSORS      **************** //
    // ================================================== //

    public long getLastJourney() {
        return lastJourney;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public Mileage getMileage() {
        return mileage;
    }

    public StatCollection getPast() {
        return past;
    }

    public StatCollection getRecent() {
        return recent;
    }

    public void setLastJourney(long lastJourney) {
        this.lastJourney = lastJourney;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setMileage(Mileage mileage) {
        this.mileage = mileage;
    }

    public void setPast(StatCollection past) {
        this.past = past;
    }

    public void setRecent(StatCollection recent) {
        this.recent = recent;
    }

    // ================================================== //
    // ****************      OVERRIDE      **************** //
    // ================================================== //

    @Override
    public String toString() {
        // Gson writes the non-static fields as JSON, so the shared EMPTY instance does not appear
        // in the output and null references are left out.
        return new Gson()
                .toJson(this);
    }
}
