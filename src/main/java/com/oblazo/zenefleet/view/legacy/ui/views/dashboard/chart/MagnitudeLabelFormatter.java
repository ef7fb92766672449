package com.oblazo.zenefleet.view.legacy.ui.views.dashboard.chart;

import android.content.Context;

import com.oblazo.zenefleet.R;

import app.util.AppLog;

import java.util.ArrayList;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Custom Label Formatter for the speeding magnitude bar chart
 */
class MagnitudeLabelFormatter extends ValueFormatter {
    private static final String TAG = AppLog.tagFor(MagnitudeLabelFormatter.class);

    private ArrayList<String> labels = new ArrayList<>();

    /**
     * The order of these adds fixes which index returns which label.
     */
    public MagnitudeLabelFormatter(Context context) {
        super();
        // these values must correspond with the entry x axis value.
        labels.add(context.getString(R.string.dashboard_speeding_magnitude_urban));
        labels.add(context.getString(R.string.dashboard_speeding_magnitude_extra_urban));
        labels.add(context.getString(R.string.dashboard_speeding_magnitude_motorway));
    }

    /**
     *
     * @param entry the entry value along the axis
     */
    @Override
    public String getAxisLabel(float entry, AxisBase axis) {
        // The cast truncates toward zero, so any x above -1 and below 3 maps to a category. For
        // example, -0.3 at the axis minimum yields the urban label. All other values give an empty
        // label.
        switch((int) entry) {
            case 0: return labels.get(0);
            case 1: return labels.get(1);
            case 2: return labels.get(2);
            default: return "";
        }
    }
}
