/*
 * Holds a time of day as an hour and a minute, defaulting to 9:00, and orders times by converting
 * both to minutes since midnight. Unknown stored keys are ignored on read, and toString gives the
 * DateTimeUtils-formatted time.
 */
package com.oblazo.zenefleet.model;

import app.util.AppLog;
import app.util.DateTimeUtils;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class WorkingTime {
    private static final String TAG = AppLog.tagFor(WorkingTime.class);
    int hour;
    int minute;

    public WorkingTime() {
        hour = 9;
        minute = 0;
    }

    public WorkingTime(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    /**
     * Strictly later: 17:30 is 1050 minutes and 9:00 is 540, so 17:30 after 9:00 is true, and
     * equal times give false.
     */
    public boolean after(int hour, int minute) {
        return this.hour * 60 + this.minute > hour * 60 + minute;
    }


    /**
     * A null argument gives false here, while before(null) gives true.
     */
    public boolean after(WorkingTime workingTime) {
        if (workingTime == null) {
            return false;
        }
        return after(workingTime.hour, workingTime.minute);
    }

    public boolean before(int hour, int minute) {
        return this.hour * 60 + this.minute < hour * 60 + minute;
    }

    public boolean before(WorkingTime workingTime) {
        if (workingTime == null) {
            return true;
        }
        return before(workingTime.hour, workingTime.minute);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof WorkingTime) {
            WorkingTime wt = (WorkingTime) obj;
            return hour == wt.hour &&
                    minute == wt.minute;
        }

        // For an argument that is not a WorkingTime, this falls back to identity comparison, which
        // is false.
        return super.equals(obj);
    }

    public String getFormattedTime() {
        return DateTimeUtils.formatTimeOfDay(this.hour, this.minute);
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    @Override
    public String toString() {
        return getFormattedTime();
    }
}
