package com.oblazo.zenefleet.view.legacy.ui.views.dashboard.chart;

import a9.g_2;
import a9.j_2;

import android.text.format.DateUtils;

import app.util.AppLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import q8.i_2;

import r8.l_2;

import z8.k_2;

/**
 * X axis renderer that places the labels at the x values of the data set entries
 * instead of at predefined intervals.
 */
public class SpeedingEntryRenderer extends k_2 {
    private static final String TAG = AppLog.tagFor(SpeedingEntryRenderer.class);
    private List<Float> timestamps = new ArrayList<>();
    private List<l_2> dataSets;

    SpeedingEntryRenderer(j_2 viewPortHandler, i_2 xAxis, g_2 trans) {
        super(viewPortHandler, xAxis, trans);
    }

    /**
     * X values are hours since the epoch. For example, maxX 480000 gives 1,728,000,000,000 ms. If
     * that instant is today, entries past maxX are labelled as well. The same x from several data
     * sets is added once per set.
     */
    @Override
    protected void b(float minX, float maxX) {
        int entryCount = b.w();
        if (entryCount == 0 || Math.abs(maxX - minX) <= 0 || Double.isInfinite(maxX - minX)) {
            // no labels
            b.l = new float[0];
            b.m = new float[0];
            b.n = 0;
            return;
        }

        long todayStartOfDayMillis = TimeUnit.HOURS.toMillis((long) maxX);
        timestamps.clear();
        for (l_2 set: dataSets) {
            for (r8.j_2 entry: set.A0()) {
                if (entry.h() >= minX && (DateUtils.isToday(todayStartOfDayMillis) || entry.h() <= maxX)) {
                    timestamps.add(entry.h());
                }
            }
        }

        b.n = timestamps.size();

        float[] currentValues = new float[timestamps.size()];
        for (int i = 0; i < timestamps.size(); i++) {
            currentValues[i] = timestamps.get(i);
        }

        b.l = currentValues;
        b.m = currentValues;
        d();
    }

    /**
     * Must be called before a chart with entries is drawn, because b iterates the list without a
     * null check.
     */
    void setDataSets(List<l_2> allHourlySpeedingDataSets) {
        dataSets = allHourlySpeedingDataSets;
    }
}
