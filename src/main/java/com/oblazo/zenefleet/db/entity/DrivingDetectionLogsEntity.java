/*
 * Holds one log row of driving-detection activity, built through chained setters and written out
 * as a CSV row. getValues returns one string per entry of HEADERS, in the same order, with "-" for
 * empty parts. savedToFile records whether the row has reached the file.
 */
package com.oblazo.zenefleet.db.entity;

import android.text.TextUtils;

import com.oblazo.zenefleet.driving.analysis.DrivingSession;
import com.oblazo.zenefleet.driving.detection.DrivingState;

import app.util.CsvWriter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DrivingDetectionLogsEntity implements CsvWriter.CsvRow {

    /**
     * Values for savedToFile.
     */
    public static final int UNSYNCED = 0; //not yet written to file
    public static final int SAVED_TO_FILE = 1;
    private static final String DATE = "DATE";
    private static final String ACTION = "ACTION";
    private static final String STATE = "STATE";
    private static final String DRIVING_SESSION = "DRIVING_SESSION";
    private static final String UPDATER = "UPDATER";
    private static final String UPDATE_DETAILS = "UPDATE_DETAILS";
    private static final String DRIVING_VALIDATION_EVENT = "DRIVING_VALIDATION_EVENT";
    private static final String EMPTY_DATA = "-";
    /**
     * The column order here must match the order getValues fills its array.
     */
    public static final String[] HEADERS =
            {DATE, ACTION, STATE, DRIVING_SESSION, UPDATER, UPDATE_DETAILS, DRIVING_VALIDATION_EVENT};
    /**
     * Shared by every row, so getValues reuses one formatter and one Date instead of allocating
     * them per call.
     */
    private static SimpleDateFormat sDateFormat = new SimpleDateFormat("dd MMM yyyy HH:mm:ss", Locale.UK);
    private static Date sDate = new Date();

    public long id;

    /**
     * Defaults to the moment the entity is created, so rows built without an explicit time still
     * sort by creation.
     */
    public long timestamp = System.currentTimeMillis();

    public DrivingState state;
    public DrivingSession.Status drivingSessionStatus;
    public String updater;
    public String updateDetails;
    public String action;
    public String drivingValidationEvent;
    public int savedToFile = 0;

    @Override
    public String[] getValues() {
        // Sizing from HEADERS keeps the row the same length as the header row.
        String[] ret = new String[HEADERS.length];
        // Sets the shared Date to this row's time before formatting it.
        sDate.setTime(timestamp);
        int index = 0;
        ret[index++] = sDateFormat.format(sDate);
        // Null and empty text both become "-". For example, a row with only action "start" set
        // gives "start" in the ACTION column and "-" in every later column.
        ret[index++] = TextUtils.isEmpty(action) ? EMPTY_DATA : action;
        ret[index++] = (state == null) ? EMPTY_DATA : state.name();
        ret[index++] = (drivingSessionStatus == null) ? EMPTY_DATA : drivingSessionStatus.name();

        ret[index++] = TextUtils.isEmpty(updater) ? EMPTY_DATA : updater;
        ret[index++] = TextUtils.isEmpty(updateDetails) ? EMPTY_DATA : updateDetails;
        // The last column is filled without incrementing index, so index ends at HEADERS.length -
        // 1.
        ret[index] = TextUtils.isEmpty(drivingValidationEvent) ? EMPTY_DATA : drivingValidationEvent;

        return ret;
    }

    /**
     * Each setter returns this so calls can be chained when building a log row.
     */
    public DrivingDetectionLogsEntity setState(DrivingState state) {
        this.state = state;
        return this;
    }

    public DrivingDetectionLogsEntity setDrivingSessionStatus(DrivingSession.Status status) {
        this.drivingSessionStatus = status;
        return this;
    }

    public DrivingDetectionLogsEntity setUpdater(String updater) {
        this.updater = updater;
        return this;
    }

    public DrivingDetectionLogsEntity setUpdateDetails(String updateDetails) {
        this.updateDetails = updateDetails;
        return this;
    }

    public DrivingDetectionLogsEntity setAction(String action) {
        this.action = action;
        return this;
    }

    public DrivingDetectionLogsEntity setDrivingValidationEvent(String validationEvent) {
        this.drivingValidationEvent = validationEvent;
        return this;
    }

    /**
     * Moves the row to SAVED_TO_FILE; nothing here sets it back to UNSYNCED.
     */
    public DrivingDetectionLogsEntity setSavedToFile() {
        this.savedToFile = SAVED_TO_FILE;
        return this;
    }
}
