/*
 * Groups five PillarStats with top alerts, totals and an int period into one record compared by
 * value. The full constructor sets everything except topAlerts, which only setTopAlerts fills. The
 * equals method walks each part in turn and relies on the value equality of PillarStats and
 * TotalsStats.
 */
package com.oblazo.zenefleet.model;

import java.util.Objects;

public class StatCollection {
    private PillarStats distractions, eco, fatigue, risk, speed;
    private AlertStatsCollection topAlerts;
    private TotalsStats totals;
    /**
     * Only stored, returned and compared here; its meaning is set by callers.
     */
    private int period;
    
    /**
     * topAlerts is not a parameter, so it stays null here, and two collections built this way
     * compare equal on it.
     */
    public StatCollection(PillarStats distractions, PillarStats eco, PillarStats fatigue, PillarStats risk, PillarStats speed, TotalsStats totals, int period) {
        super();
        this.distractions = distractions;
        this.eco = eco;
        this.fatigue = fatigue;
        this.risk = risk;
        this.speed = speed;
        this.totals = totals;
        this.period = period;
    }

    /**
     * Checks fields in a fixed order and returns false at the first mismatch; Objects.equals lets
     * two nulls match and never matches a null against a set value.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof StatCollection) {
            StatCollection other = (StatCollection) o;
            if (!Objects.equals(distractions,  other.distractions))
                return false;
            if (!Objects.equals(eco, other.eco))
                return false;
            if (!Objects.equals(fatigue, other.fatigue))
                return false;
            if (!Objects.equals(risk, other.risk))
                return false;
            if (!Objects.equals(speed, other.speed))
                return false;
            if (!Objects.equals(totals, other.totals))
                return false;
            if (!Objects.equals(topAlerts, other.topAlerts))
                return false;
            if (period != other.period)
                return false;
            return true;
        }
        return false;
    }

    public PillarStats getDistractions() {
        return distractions;
    }

    public PillarStats getEco() {
        return eco;
    }

    public PillarStats getFatigue() {
        return fatigue;
    }

    public int getPeriod() {
        return period;
    }

    public PillarStats getRisk() {
        return risk;
    }

    public PillarStats getSpeed() {
        return speed;
    }

    public AlertStatsCollection getTopAlerts() {
        return topAlerts;
    }

    public TotalsStats getTotals() {
        return totals;
    }

    public void setDistractions(PillarStats distractions) {
        this.distractions = distractions;
    }

    public void setEco(PillarStats eco) {
        this.eco = eco;
    }

    public void setFatigue(PillarStats fatigue) {
        this.fatigue = fatigue;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setRisk(PillarStats risk) {
        this.risk = risk;
    }

    public void setSpeed(PillarStats speed) {
        this.speed = speed;
    }

    public void setTopAlerts(AlertStatsCollection topAlerts) {
        this.topAlerts = topAlerts;
    }

    public void setTotals(TotalsStats totals) {
        this.totals = totals;
    }

    /**
     * Leaves every reference null and period zero, for callers that fill the fields through
     * setters.
     */
    public StatCollection() {
        super();
    }
}
