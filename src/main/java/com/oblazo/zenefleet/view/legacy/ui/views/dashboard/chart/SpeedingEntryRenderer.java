/*
 * Places x axis labels exactly at the x values of the entries in the data sets it is given, so
 * each plotted point gets a label. The chart must pass its line data sets through setDataSets
 * before the axis is computed. computeAxisValues then walks every set, collects the entries inside
 * the visible range and hands their x values to the axis as both entries and centered entries.
 */
package com.oblazo.zenefleet.view.legacy.ui.views.dashboard.chart;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import android.text.format.DateUtils;

import app.util.AppLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * X axis renderer that places the labels at the x values of the data set entries
 * instead of at predefined intervals.
 */
public class SpeedingEntryRenderer extends XAxisRenderer {
    private static final String TAG = AppLog.tagFor(SpeedingEntryRenderer.class);
    private List<Float> timestamps = new ArrayList<>();
    private List<LineDataSet> dataSets;

    SpeedingEntryRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
    }

    @Override
    protected void computeAxisValues(float minX, float maxX) {
        int entryCount = mAxis.getLabelCount();
        if (entryCount == 0 || Math.abs(maxX - minX) <= 0 || Double.isInfinite(maxX - minX)) {
            // no labels
            mAxis.mEntries = new float[0];
            mAxis.mCenteredEntries = new float[0];
            mAxis.mEntryCount = 0;
            return;
        }

        // x values are hours since the epoch, so maxX is converted to milliseconds only to test
        // whether the range ends today.
        long maxXMillis = TimeUnit.HOURS.toMillis((long) maxX);
        timestamps.clear();
        for (LineDataSet set: dataSets) {
            for (Entry entry: set.getValues()) {
                // When the range ends today the upper bound is dropped, so entries past maxX are
                // labelled too; entries with the same x in several sets are added once per set.
                if (entry.getX() >= minX && (DateUtils.isToday(maxXMillis) || entry.getX() <= maxX)) {
                    timestamps.add(entry.getX());
                }
            }
        }

        mAxis.mEntryCount = timestamps.size();

        float[] currentValues = new float[timestamps.size()];
        for (int i = 0; i < timestamps.size(); i++) {
            currentValues[i] = timestamps.get(i);
        }

        mAxis.mEntries = currentValues;
        mAxis.mCenteredEntries = currentValues;
        computeSize();
    }

    /**
     * Must be called before a chart with entries is drawn, because computeAxisValues iterates the list without a
     * null check.
     */
    void setDataSets(List<LineDataSet> allHourlySpeedingDataSets) {
        dataSets = allHourlySpeedingDataSets;
    }
}
