/*
 * Turns an x value, read as hours since the epoch, into a localized week-of-year label. Each label
 * is cached by its raw float value, so repeated calls for the same position skip the Calendar
 * work.
 */
package com.oblazo.zenefleet.view.legacy.ui.views.dashboard.chart;

import android.content.Context;

import com.oblazo.zenefleet.R;

import app.util.AppLog;
import app.util.DateTimeUtils;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

class WeekAxisFormatter extends ValueFormatter {
    private static final String TAG = AppLog.tagFor(WeekAxisFormatter.class);
    private androidx.collection.ArrayMap<Float, String> weekLabelCache = new androidx.collection.ArrayMap<>();
    private Context context;

    public WeekAxisFormatter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        long millis = TimeUnit.HOURS.toMillis((long) value);
        DateTimeUtils.getStartOfDayMillis(System.currentTimeMillis(), TimeZone.getDefault());
        // The cache has no eviction, so it grows with each distinct value formatted.
        String weekLabel = weekLabelCache.get(value);
        if (weekLabel == null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(millis);
            // Weeks start on Monday for the WEEK_OF_YEAR lookup; the minimal days in the first
            // week stay at the default locale's setting.
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            int weekOfYear = calendar.get(Calendar.WEEK_OF_YEAR);

            weekLabel = String.format(context.getString(R.string.single_score_number_title), weekOfYear);
            weekLabelCache.put(value, weekLabel);
        }

        return weekLabel;
    }
}
