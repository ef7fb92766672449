/*
 * Fixes the x axis label positions at 0, 1 and 2, one per bar category, instead of the evenly
 * spaced positions the base renderer would derive from the axis range. The chart view installs it
 * as its x axis renderer, and the text at each position comes from the value formatter set on the
 * axis.
 */
package com.oblazo.zenefleet.view.legacy.ui.views.dashboard.chart;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import app.util.AppLog;

/**
 * X axis renderer for the speeding magnitude bar chart
 * that places one label at each of the three categories.
 */
public class CategoryAxisRenderer extends XAxisRenderer {
    private static final String TAG = AppLog.tagFor(CategoryAxisRenderer.class);

    CategoryAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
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

        // this always has 3 entries.
        mAxis.mEntryCount = 3;
        float[] currentValues = new float[3];
        for (int i = 0; i < 3; i++) {
            currentValues[i] = i;
        }

        // Entries and centered entries share one array, so labels sit on the bar centres;
        // computeSize then measures the labels from these entries.
        mAxis.mEntries = currentValues;
        mAxis.mCenteredEntries = currentValues;
        computeSize();
    }

}
