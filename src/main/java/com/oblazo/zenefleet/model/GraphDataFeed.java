/*
 * Carries one graph's data: a primary series and an average series with start and end timestamps
 * and a fleet name, or else an error message. The two constructors match these two cases. Getters
 * expose the values, and formatTimestamp turns the timestamps into short localized dates.
 */
package com.oblazo.zenefleet.model;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Data structured to be displayed in a graph
 */
public class GraphDataFeed {

    private String errorMessage;
    private Float[] primaryLine;
    private Float[] averageLine;
    private long startTimestamp;
    private long endTimestamp;
    private String fleetName;

    /**
     * A shared sample feed with eight points per line. The setters change this single instance for
     * every user.
     */
    public static final GraphDataFeed TEST_DATA = new GraphDataFeed(
            new Float[]{14f, 12f, 10f, 5f, 7f, 3f, 0f, 2f},
            new Float[]{12f, 11f, 13f, 10f, 11f, 12f, 12f, 11f},
            1537964267000L,
            1566821867000L,
            "DemoFleet");

    /**
     * Has empty arrays, so hasSufficientData returns false, and zero timestamps. The setters
     * change this single shared instance.
     */
    public static final GraphDataFeed DATA_UNAVAILABLE = new GraphDataFeed(new Float[0], new Float[0], 0L, 0L, "");

    public GraphDataFeed(Float[] primaryLine, Float[] averageLine, long startTimestamp, long endTimestamp, String fleetName) {
        this.primaryLine = primaryLine;
        this.averageLine = averageLine;
        this.startTimestamp = startTimestamp;
        this.endTimestamp = endTimestamp;
        this.fleetName = fleetName;
    }

    /**
     * Leaves both arrays null and both timestamps zero. Callers should check hasSufficientData
     * before reading the lines.
     */
    public GraphDataFeed(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Takes a timestamp in milliseconds and return a localized short date for this timestamp
     */
    private String formatTimestamp(long timestamp) {
        // Uses the SHORT date style of the default locale. Calendar.getInstance uses the default
        // time zone, so the same timestamp can show a different day on devices in different zones.
        DateFormat formatter = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return formatter.format(calendar.getTime());
    }

    public Float[] getAverageLine() {
        return averageLine;
    }

    public long getEndTimestamp() {
        return endTimestamp;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getFleetName() {
        return fleetName;
    }

    public String getFormattedEndTime() {
        return formatTimestamp(endTimestamp);
    }

    public String getFormattedStartTime() {
        return formatTimestamp(startTimestamp);
    }

    public Float[] getPrimaryLine() {
        return primaryLine;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    /**
     * A line needs at least two points. A null array or a single value returns false, and two
     * values return true. Only the primary line is checked; the average line is not.
     */
    public boolean hasSufficientData() {
        return primaryLine != null && primaryLine.length >= 2;
    }

    public void setEndTimestamp(long endTimestamp) {
        this.endTimestamp = endTimestamp;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setFleetName(String fleetName) {
        this.fleetName = fleetName;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }
}
