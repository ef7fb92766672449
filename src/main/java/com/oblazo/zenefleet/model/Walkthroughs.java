/*
 * Records which in-app walkthroughs a user has been through: one boolean per screen, plus a long
 * value for WELCOME. Each public field carries matching Firebase @PropertyName and Gson
 * @SerializedName keys, so the same upper-case names are used in the database and in JSON. equals
 * and hashCode both cover all 16 fields.
 */
package com.oblazo.zenefleet.model;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import com.google.firebase.database.PropertyName;

public class Walkthroughs {

    /**
     * The only non-boolean entry; it is compared and hashed like the others.
     */
    @PropertyName("WELCOME")
    @SerializedName("WELCOME")
    public long welcome;

    /**
     * Boolean fields default to false, so a key missing from stored data reads as false.
     */
    @PropertyName("DASHBOARD")
    @SerializedName("DASHBOARD")
    public boolean dashboard;

    @PropertyName("DASHBOARD_SINGLESCORE_CHART")
    @SerializedName("DASHBOARD_SINGLESCORE_CHART")
    public boolean dashboardSingleScoreChart;

    @PropertyName("TROPHIES")
    @SerializedName("TROPHIES")
    public boolean trophies;

    @PropertyName("LEADERBOARDS")
    @SerializedName("LEADERBOARDS")
    public boolean leaderboards;

    @PropertyName("PILLAR_RISK")
    @SerializedName("PILLAR_RISK")
    public boolean pillarRisk;

    @PropertyName("PILLAR_SPEEDING")
    @SerializedName("PILLAR_SPEEDING")
    public boolean pillarSpeeding;

    @PropertyName("PILLAR_DISTRACTIONS")
    @SerializedName("PILLAR_DISTRACTIONS")
    public boolean pillarDistractions;

    @PropertyName("PILLAR_FATIGUE")
    @SerializedName("PILLAR_FATIGUE")
    public boolean pillarFatigue;

    @PropertyName("PILLAR_ECO")
    @SerializedName("PILLAR_ECO")
    public boolean pillarEco;

    @PropertyName("PILLAR_BRAKING")
    @SerializedName("PILLAR_BRAKING")
    public boolean pillarBraking;

    @PropertyName("PILLAR_ACCELERATION")
    @SerializedName("PILLAR_ACCELERATION")
    public boolean pillarAcceleration;

    @PropertyName("TRIP_WELCOME")
    @SerializedName("TRIP_WELCOME")
    public boolean tripWelcome;

    @PropertyName("TRIP_HAS_TRIPS")
    @SerializedName("TRIP_HAS_TRIPS")
    public boolean tripHasTrips;

    @PropertyName("DASHBOARD_NOTIFICATIONS")
    @SerializedName("DASHBOARD_NOTIFICATIONS")
    public boolean dashboardNotifications;

    @PropertyName("NOTIFICATIONS")
    @SerializedName("NOTIFICATIONS")
    public boolean notifications;

    /**
     * Uses getClass rather than instanceof, so an instance of a subclass never equals a
     * Walkthroughs; every field is compared with ==, e.g. two objects that differ only in
     * notifications are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Walkthroughs that = (Walkthroughs) o;
        return welcome == that.welcome &&
                dashboard == that.dashboard &&
                dashboardSingleScoreChart == that.dashboardSingleScoreChart &&
                trophies == that.trophies &&
                leaderboards == that.leaderboards &&
                pillarRisk == that.pillarRisk &&
                pillarSpeeding == that.pillarSpeeding &&
                pillarDistractions == that.pillarDistractions &&
            pillarFatigue == that.pillarFatigue &&
                pillarEco == that.pillarEco &&
                pillarBraking == that.pillarBraking &&
                pillarAcceleration == that.pillarAcceleration &&
                tripWelcome == that.tripWelcome &&
                tripHasTrips == that.tripHasTrips &&
        dashboardNotifications == that.dashboardNotifications &&
                notifications == that.notifications;
    }

    /**
     * Hashes the same 16 fields that equals compares, so equal objects get equal hashes; a new
     * field has to be added here, to equals and to both annotations to keep them in step.
     */
    @Override
    public int hashCode() {
        return Objects.hash(welcome, dashboard, dashboardSingleScoreChart, trophies, leaderboards, pillarRisk, pillarSpeeding, pillarDistractions, pillarFatigue, pillarEco, pillarBraking, pillarAcceleration, tripWelcome, tripHasTrips, dashboardNotifications, notifications);
    }
}
