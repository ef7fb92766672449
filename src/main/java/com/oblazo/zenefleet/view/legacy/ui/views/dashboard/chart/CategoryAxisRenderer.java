package com.oblazo.zenefleet.view.legacy.ui.views.dashboard.chart;

import a9.g_2;
import a9.j_2;

import app.util.AppLog;

import q8.i_2;

import z8.k_2;

/**
 * X axis renderer for the speeding magnitude bar chart
 * that places one label at each of the three categories.
 */
public class CategoryAxisRenderer extends k_2 {
    private static final String TAG = AppLog.tagFor(CategoryAxisRenderer.class);

    CategoryAxisRenderer(j_2 viewPortHandler, i_2 xAxis, g_2 trans) {
        super(viewPortHandler, xAxis, trans);

    }

    /**
     * The visible range does not move the labels. Whenever there is an entry and the range is
     * finite and non-zero, labels sit at 0, 1 and 2. This matches the bar x values and the indices
     * in MagnitudeLabelFormatter.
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

        // this always has 3 entries.
        b.n = 3;
        float[] currentValues = new float[3];
        for (int i = 0; i < 3; i++) {
            currentValues[i] = i;
        }

        b.l = currentValues;
        b.m = currentValues;
        d();
    }

}
