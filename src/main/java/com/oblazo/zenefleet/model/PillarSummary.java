/*
 * Holds two dated series of PillarSummaryItem, fleet and user, plus one constant target item and a
 * display flag. It also builds a shared sample instance, TEST_DATA, once when the class loads. The
 * static block fills fleet with random monthly items and user with random fortnightly items
 * reaching back six months, ending in two fixed items that show an improvement. Each series is
 * built newest first by inserting at the front, so both arrays end up oldest first.
 */
package com.oblazo.zenefleet.model;

import app.util.AppLog;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PillarSummary {

    /**
     * Fixed metrics for the newest user item; the item two weeks earlier gets each of these
     * multiplied by TEST_DATA_IMPROVEMENT.
     */
    public static final double TEST_DATA_RISK_PER_100 = 1.1;
    public static final double TEST_DATA_PERCENT_SPEEDING = 2.0;
    public static final double TEST_DATA_DISTRACTION_PER_100 = 1.0;
    public static final double TEST_DATA_FATIGUE_PER_100 = 3.0;
    public static final double TEST_DATA_HARSH_BRAKING_PER_100 = 1.0;
    public static final double TEST_DATA_ECO_PER_100 = 1.0;
    public static final double TEST_DATA_ACCELERATION_BRAKING_PER_100 = 2.0;
    /**
     * Applied to the older fixed item, so a risk of 1.1 becomes about 1.65 and the newer 1.1 reads
     * as an improvement.
     */
    public static final float TEST_DATA_IMPROVEMENT = 1.5f;

    /**
     * The reference is final, but its three fields are assigned in the static block and the object
     * is shared by the second-newest user item, so changes to it show in TEST_DATA.
     */
    public static final SpeedingMagnitude TEST_SPEEDING_MAGNITUDE = new SpeedingMagnitude();

    public static final PillarSummary TEST_DATA;

    static {
        SecureRandom rng = new SecureRandom(Long.toString(System.currentTimeMillis()).getBytes());
        Calendar calendar = Calendar.getInstance();
        long now = calendar.getTimeInMillis();
        calendar.add(Calendar.MONTH, -6);
        long sixMonthsAgo = calendar.getTimeInMillis();
        // calendar.add moved the calendar back six months, so it is reset to now before stepping
        // back month by month.
        calendar.setTimeInMillis(now);
        List<PillarSummaryItem> summaries = new ArrayList<>();
        AppLog.logIfInitialized("PillarSummary1", "ACTION: ENTERED");
        // Steps back one month at a time while still at or after sixMonthsAgo, inserting at index
        // 0 so the list runs oldest to newest; the newest item is dated now.
        while (calendar.getTimeInMillis() >= sixMonthsAgo) {
            PillarSummaryItem summary = generateRandomEvent(rng, calendar.getTimeInMillis(), 0.0);
            summaries.add(0, summary);
            calendar.add(Calendar.MONTH, -1);
        }
        AppLog.logIfInitialized("PillarSummary1", "ACTION: EXITED");
        PillarSummaryItem summary = generateRandomEvent(rng, now, 0.0);

        PillarSummaryItem[] summaryArray;

        TEST_DATA = new PillarSummary();
        // toArray copies the list into a new array, so the clear below leaves fleet intact.
        TEST_DATA.setFleet(summaries.toArray(new PillarSummaryItem[summaries.size()]));
        
        summaries.clear();
        
        calendar.setTimeInMillis(now);
        // The newest user item, dated now, uses the fixed constants and has no speeding magnitude.
        summary = new PillarSummaryItem(
                calendar.getTimeInMillis(),
                0.0,
                TEST_DATA_RISK_PER_100,
                TEST_DATA_PERCENT_SPEEDING,
                TEST_DATA_DISTRACTION_PER_100,
                TEST_DATA_FATIGUE_PER_100,
                TEST_DATA_ECO_PER_100,
                TEST_DATA_HARSH_BRAKING_PER_100,
                TEST_DATA_ACCELERATION_BRAKING_PER_100,
                null);
        summaries.add(summary);
        
        calendar.add(Calendar.WEEK_OF_YEAR, -2);
        TEST_SPEEDING_MAGNITUDE.urban = new SpeedingMagnitudeItem();
        TEST_SPEEDING_MAGNITUDE.extraUrban = new SpeedingMagnitudeItem();
        TEST_SPEEDING_MAGNITUDE.motorway = new SpeedingMagnitudeItem();
        // Dated two weeks before now, with each metric of the newest item multiplied by 1.5; for
        // example percentSpeeding 2.0 becomes 3.0 and fatigue 3.0 becomes 4.5.
        summary = new PillarSummaryItem(
                calendar.getTimeInMillis(),
                0.0,
                summary.riskPer100   * TEST_DATA_IMPROVEMENT,
                summary.percentSpeeding * TEST_DATA_IMPROVEMENT,
                summary.distractionPer100 * TEST_DATA_IMPROVEMENT,
                summary.fatiguePer100       * TEST_DATA_IMPROVEMENT,
                summary.ecoPer100        * TEST_DATA_IMPROVEMENT,
                summary.ecoBrakingPer100   * TEST_DATA_IMPROVEMENT,
                summary.ecoAccelerationPer100 * TEST_DATA_IMPROVEMENT,
                TEST_SPEEDING_MAGNITUDE
                );
        summaries.add(0, summary);
        
        calendar.add(Calendar.WEEK_OF_YEAR, -2);
        AppLog.logIfInitialized("PillarSummary2", "ACTION: ENTERED");
        // Continues in two-week steps from four weeks back, stopping at the first date before
        // sixMonthsAgo, again inserting at the front.
        while (calendar.getTimeInMillis() >= sixMonthsAgo) {
            summary = generateRandomEvent(rng, calendar.getTimeInMillis(), 0.0);
            summaries.add(0, summary);
            calendar.add(Calendar.WEEK_OF_YEAR, -2);
        }
        AppLog.logIfInitialized("PillarSummary2", "ACTION: EXITED");
        // Pad it so we see the full half year
        if (summaries.get(0).date > sixMonthsAgo) {
            // The loop stops before crossing sixMonthsAgo, so the oldest item can sit up to two
            // weeks after it. For example, if it sits ten days after, one item dated exactly
            // sixMonthsAgo is added ten days earlier.
            summary = generateRandomEvent(rng, sixMonthsAgo, 0.0);
            summaries.add(0, summary);
        }
        
        summaryArray = summaries.toArray(new PillarSummaryItem[summaries.size()]);
        
        TEST_DATA.setUser(summaryArray);
        // The target item has no date or mileage, sets every metric to 1.0 and has no speeding
        // magnitude.
        PillarSummaryItem constantTarget = new PillarSummaryItem(
                null,
                null,
                1.0,
                1.0,
                1.0,
                1.0,
                1.0,
                1.0,
                1.0,
                null);
        TEST_DATA.setConstantTarget(constantTarget);
    }
    
    /**
     * Returns an item with the given date and mileage and random metrics: risk in [0, 2), fatigue
     * in [0, 20), the other five in [0, 3), and nine speeding magnitude values each in [0, 5).
     * Every call in the static block passes 0.0 mileage.
     */
    private static PillarSummaryItem generateRandomEvent(SecureRandom rng, Long date, Double mileage) {
        double riskPer;
        double percentSpeeding;
        double distractionPer;
        double fatiguePer;
        double ecoPer;
        double ecoBrakingPer;
        double ecoAccelerationPer;
        SpeedingMagnitude speedingMagnitude;
        riskPer = rng.nextDouble() * 2.0;
        percentSpeeding = rng.nextDouble() * 3.0;
        distractionPer = rng.nextDouble() * 3.0;
        fatiguePer = rng.nextDouble() * 20.0;
        ecoPer = rng.nextDouble() * 3.0;
        ecoBrakingPer = rng.nextDouble() * 3.0;
        ecoAccelerationPer = rng.nextDouble() * 3.0;

        speedingMagnitude = new SpeedingMagnitude();
        speedingMagnitude.urban = new SpeedingMagnitudeItem();
        speedingMagnitude.urban.low = rng.nextFloat() * 5f;
        speedingMagnitude.urban.medium = rng.nextFloat() * 5f;
        speedingMagnitude.urban.high = rng.nextFloat() * 5f;
        speedingMagnitude.extraUrban = new SpeedingMagnitudeItem();
        speedingMagnitude.extraUrban.low = rng.nextFloat() * 5f;
        speedingMagnitude.extraUrban.medium = rng.nextFloat() * 5f;
        speedingMagnitude.extraUrban.high = rng.nextFloat() * 5f;
        speedingMagnitude.motorway = new SpeedingMagnitudeItem();
        speedingMagnitude.motorway.low = rng.nextFloat() * 5f;
        speedingMagnitude.motorway.medium = rng.nextFloat() * 5f;
        speedingMagnitude.motorway.high = rng.nextFloat() * 5f;
        PillarSummaryItem summary = new PillarSummaryItem(
                date,
                mileage,
                riskPer,
                percentSpeeding,
                distractionPer,
                fatiguePer,
                ecoPer,
                ecoBrakingPer,
                ecoAccelerationPer,
                speedingMagnitude
                );
        return summary;
    }
    
    /**
     * In TEST_DATA both arrays run oldest to newest; setFleet and setUser store the caller's array
     * itself.
     */
    public PillarSummaryItem[] fleet;
    public PillarSummaryItem[] user;
    public PillarSummaryItem constantTarget;
    
    private boolean showTarget;

    public PillarSummaryItem getConstantTarget() {
        return constantTarget;
    }
    
    public PillarSummaryItem[] getFleet() {
        return fleet;
    }
    
    public PillarSummaryItem[] getUser() {
        return user;
    }
    
    public boolean isShowingTarget() {
        return showTarget;
    }
    
    public void setConstantTarget(PillarSummaryItem constantTarget) {
        this.constantTarget = constantTarget;
    }
    
    public void setFleet(PillarSummaryItem[] fleet) {
        this.fleet = fleet;
    }

    public void setShowTarget(boolean showTarget) {
        this.showTarget = showTarget;
    }

    public void setUser(PillarSummaryItem[] user) {
        this.user = user;
    }
}
