package com.oblazo.zenefleet.view.legacy.ui.views.dashboard.chart;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view for the axis label shown above a dashboard graph (the y-axis caption of the speeding
 * graph card).
 */
public class GraphLabelTextView extends AppCompatTextView {

    public GraphLabelTextView(Context context) {
        super(context);
    }

    public GraphLabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GraphLabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
