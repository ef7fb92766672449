/*
 * Plots speeding counts split into low, medium and high levels for three road types (urban,
 * extra-urban, motorway) at x positions 0, 1 and 2. Callers pass either a pillar summary, which
 * setPillarData filters to recent driving, or a magnitude directly; setMagnitudeData then rebuilds
 * the legend, the y-axis ceiling and the data sets, in that order. The three per-level sets hold
 * cumulative heights for each road type. A null magnitude switches to a no-data state: one
 * zero-height set, noDataText drawn at the view's centre, and the left-axis settings in
 * updateChart flipped. The labels, colors and typeface used throughout are loaded in q.
 */
package com.oblazo.zenefleet.ui.views.dashboard.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.core.content.res.ResourcesCompat;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.model.PillarSummary;
import com.oblazo.zenefleet.model.PillarSummaryItem;
import com.oblazo.zenefleet.model.SpeedingMagnitude;
import com.oblazo.zenefleet.model.SpeedingMagnitudeItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import n6.i_2;

import app.util.AppLog;

public class SpeedingMagnitudeChartView extends com.github.mikephil.charting.charts.a_2 {

    private static final String LOG_TAG = AppLog.tag(SpeedingMagnitudeChartView.class);

    /**
     * Static, so it is shared by every instance and loaded only by the first q call that finds it
     * null.
     */
    private static Typeface chartTypeface = null;
    /**
     * Null means no data; hasNoData checks only this field, so every no-data branch follows from
     * setting it to null.
     */
    private SpeedingMagnitude magnitude = null;
    private o6.a_2 chartData = new o6.a_2();

    private SpeedingAxisFormatter axisFormatter = null;

    private String lowLabel;
    private String mediumLabel;
    private String highLabel;
    private String noDataText;

    private int lowColor;
    private int mediumColor;
    private int highColor;

    /**
     * Written by computeAxisMaximum and read by updateChart, so the compute step must run first or
     * the axis keeps a stale ceiling.
     */
    private float axisMaximum;

    public SpeedingMagnitudeChartView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Uses the tallest stacked road-type total. For example, totals of 12, 7 and 3 give 12, then
     * 12.6 after the margin, then ceil(2.52) * 5 = 15. A total of exactly 20 becomes 21 and then
     * 25, so the ceiling always stays strictly above the data.
     */
    private void computeAxisMaximum() {
        if (hasNoData()) {
            axisMaximum = 5f;
        } else {
            float urbanTotal =
                    magnitude.urban.low + magnitude.urban.medium + magnitude.urban.high;
            float extraUrbanTotal =
                    magnitude.extraUrban.low + magnitude.extraUrban.medium + magnitude.extraUrban.high;
            float motorwayTotal =
                    magnitude.motorway.low + magnitude.motorway.medium + magnitude.motorway.high;
            float maxValue = Math.max(Math.max(urbanTotal, extraUrbanTotal), motorwayTotal);
            axisMaximum = maxValue;

            // An all-zero magnitude would otherwise give a ceiling of 0, so it gets the same fixed
            // range as the no-data case.
            if (maxValue == 0f) {
                axisMaximum = 5f;
            } else {
                // add 5% so the tallest bar doesn't touch the top
                axisMaximum = maxValue * 1.05f;
                // round up to the nearest multiple of 5
                axisMaximum = (float) Math.ceil(axisMaximum / 5f) * 5f;
            }
        }
    }

    /**
     * The low level sits at the bottom of each stack, so its margin is zero and its entries equal
     * the raw low counts.
     */
    private o6.b_2 createLowDataSet(SpeedingMagnitude magnitude) {
        return createDataSet(lowColor, lowLabel,                                                    // style
                magnitude.urban.low, 0f,        // Urban         (low, margin)
                magnitude.extraUrban.low, 0f,   // Extra-Urban   (low, margin)
                magnitude.motorway.low, 0f);    // Motorway      (low, margin)
    }

    private o6.b_2 createMediumDataSet(SpeedingMagnitude magnitude) {
        return createDataSet(mediumColor, mediumLabel,                                                                  // style
                magnitude.urban.medium, magnitude.urban.low,            // Urban         (medium, margin)
                magnitude.extraUrban.medium, magnitude.extraUrban.low,  // Extra-Urban   (medium, margin)
                magnitude.motorway.medium, magnitude.motorway.low);     // Motorway      (medium, margin)
    }

    private o6.b_2 createHighDataSet(SpeedingMagnitude magnitude) {
        return createDataSet(highColor, highLabel,                                                                  // style
                magnitude.urban.high, magnitude.urban.low + magnitude.urban.medium,                 // Urban         (high, margin)
                magnitude.extraUrban.high, magnitude.extraUrban.low + magnitude.extraUrban.medium,  // Extra-Urban   (high, margin)
                magnitude.motorway.high, magnitude.motorway.low + magnitude.motorway.medium);       // Motorway      (high, margin)
    }

    /**
     * For each road type, the first argument is the level's own count and the second is the sum of
     * the levels below it; the entry height is their sum. With urban low 2, medium 3 and high 1,
     * the three sets get urban entries of 2, 5 and 6. A level whose own count is zero gets no
     * entry at that x position.
     */
    private o6.b_2 createDataSet(int color, String label,
                              float urban1, float urban2,
                              float extraUrban1, float extraUrban2,
                              float motorway1, float motorway2
    ) {
        List<o6.c_2> entries = new ArrayList<o6.c_2>();
        if (urban1 > 0f) {
            entries.add(new o6.c_2(0f, urban1 + urban2));
        }
        if (extraUrban1 > 0f) {
            entries.add(new o6.c_2(1f, extraUrban1 + extraUrban2));
        }
        if (motorway1 > 0f) {
            entries.add(new o6.c_2(2f, motorway1 + motorway2));
        }

        o6.b_2 set = new o6.b_2(entries, label);
        set.o0(color);
        set.p0(false);
        return set;
    }

    /**
     * Places one zero-height entry at each of the three x positions used by real data, labelled
     * with the no-data text and given no color.
     */
    private void addEmptyDataSet() {
        List<o6.c_2> entries = new ArrayList<o6.c_2>();
        entries.add(new o6.c_2(0f, 0f));
        entries.add(new o6.c_2(1f, 0f));
        entries.add(new o6.c_2(2f, 0f));

        o6.b_2 set = new o6.b_2(entries, noDataText);
        set.p0(false);

        chartData.a(set);
    }

    /**
     * Each call adds three more sets, so updateChart must clear chartData before calling this.
     */
    private void buildDataSets() {
        o6.b_2 lowDataSet = createLowDataSet(magnitude);
        o6.b_2 mediumDataSet = createMediumDataSet(magnitude);
        o6.b_2 highDataSet = createHighDataSet(magnitude);

        // add the datasets from high to low
        chartData.a(highDataSet);
        chartData.a(mediumDataSet);
        chartData.a(lowDataSet);
    }

    private void updateChart() {
        chartData.e();    // clear out old data sets

        // Y-Axis
        n6.a_2 leftAxis = getAxisLeft();
        leftAxis.H(0f);
        leftAxis.G(axisMaximum);

        // X-Axis
        n6.a_2 xAxis = getXAxis();
        // A 0.3 margin on each side of the positions 0 to 2 used by the entries.
        xAxis.H(-0.3f);
        xAxis.G(2.3f);

        // The two branches differ only in which data sets are added and in the two left-axis
        // flags.
        if (hasNoData()) {
            addEmptyDataSet();
            leftAxis.J(false);
            leftAxis.I(false);
        } else {
            buildDataSets();
            leftAxis.J(true);
            leftAxis.I(true);
        }

        xAxis.O(axisFormatter);
        chartData.u(0.5f);
        setData(chartData);
        setFitBars(true);

        g(1000);
    }

    private boolean hasNoData() {
        return magnitude == null;
    }

    /**
     * Sets custom legend entries for the low, medium and high levels.
     */
    private void setupLegend() {
        n6.e_2 legend = getLegend();
        n6.f_2 lowEntry = new n6.f_2(lowLabel, n6.e_2.c_2.SQUARE, Float.NaN, Float.NaN, null, lowColor);
        n6.f_2 mediumEntry = new n6.f_2(mediumLabel, n6.e_2.c_2.SQUARE, Float.NaN, Float.NaN, null, mediumColor);
        n6.f_2 highEntry = new n6.f_2(highLabel, n6.e_2.c_2.SQUARE, Float.NaN, Float.NaN, null, highColor);
        legend.I(new n6.f_2[]{lowEntry, mediumEntry, highEntry});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The no-data text is drawn before super.onDraw, so anything the superclass draws ends up
        // on top of it.
        if (hasNoData()) {
            x6.d_2 center = getCenter();
            canvas.drawText(noDataText, center.z, center.A, E);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Turns off borders, dragging, scaling, zoom and focus, leaving a static, non-interactive
        // view.
        setDrawBorders(false);
        setDragXEnabled(false);
        setDragYEnabled(false);
        setScaleEnabled(false);
        setDoubleTapToZoomEnabled(false);
        setPinchZoom(false);
        setFocusable(false);
        setFocusableInTouchMode(false);
    }

    @Override
    protected void q() {
        super.q();

        // The font is loaded only once per process because the field is static.
        if (chartTypeface == null) {
            chartTypeface = ResourcesCompat.getFont(getContext(), R.font.barlow_medium);
        }

        // The description's title comes from the legend-title string, not from a description
        // string.
        chartdescription.ChartDescription description = new chartdescription.ChartDescription();
        description.setTitle(getContext().getString(R.string.dashboard_speeding_magnitude_legend_title));
        I = description;

        getDescription().g(false);

        i_2 yAxis = getAxisLeft();
        yAxis.J(true);
        yAxis.L(3, true);
        yAxis.j(chartTypeface);

        i_2 rightAxis = getAxisRight();
        rightAxis.g(false);

        n6.h_2 xAxis = getXAxis();
        xAxis.U(n6.h_2.a_2.BOTTOM);
        xAxis.I(false);
        xAxis.J(true);
        xAxis.j(chartTypeface);
        xAxis.i(8f);
        xAxis.L(3, true);

        int colorFont = androidx.core.content.ContextCompat.getColor(getContext(), R.color.text_color_primary);
        n6.e_2 legend = getLegend();
        legend.M(true);
        legend.L(n6.e_2.f_2.BOTTOM);
        legend.K(n6.e_2.d_2.CENTER);
        legend.k(5f);
        legend.h(colorFont);
        legend.j(chartTypeface);

        N = new chartlegend.DashboardLegendRenderer(Q, legend);
        D0 = new RiskDetailsView(Q, F, B0);

        axisFormatter = new SpeedingAxisFormatter(getContext());

        // These labels and colors are read by setupLegend and by the data-set builders, so they
        // must be set before setMagnitudeData runs.
        lowLabel = getContext().getString(R.string.dashboard_speeding_magnitude_axis_low);
        lowColor = androidx.core.content.ContextCompat.getColor(getContext(), R.color.brightmile_speeding_low);
        mediumLabel = getContext().getString(R.string.dashboard_speeding_magnitude_axis_medium);
        mediumColor = androidx.core.content.ContextCompat.getColor(getContext(), R.color.brightmile_speeding_medium);
        highLabel = getContext().getString(R.string.dashboard_speeding_magnitude_axis_high);
        highColor = androidx.core.content.ContextCompat.getColor(getContext(), R.color.brightmile_speeding_high);

        noDataText = getContext().getString(R.string.dashboard_speeding_magnitude_no_data);

        setNoDataTextColor(colorFont);
        o(7).setTextSize(x6.h_2.e(10f));
        setNoDataTextTypeface(chartTypeface);
    }

    /**
     * Passing null shows the no-data state; the legend still lists all three levels either way.
     */
    public void setMagnitudeData(SpeedingMagnitude magnitudeData) {
        this.magnitude = magnitudeData;
        setupLegend();
        computeAxisMaximum();
        updateChart();
    }

    public void setPillarData(PillarSummary pillarSummary) {
        // Uses only the last element of the user array, which must be non-empty or the index is
        // out of bounds.
        PillarSummaryItem item = pillarSummary.user[pillarSummary.user.length - 1];
        // toDays truncates, so 14 days and 23 hours counts as 14 and still qualifies; a date in
        // the future gives a negative count, which also passes.
        long elapsedDays = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - item.date);
        // Data is shown only when mileage is strictly positive, so a zero-mileage recent item
        // falls through to the no-data state.
        if (item.mileage.doubleValue() > 0 && elapsedDays <= 14) {    // NOTE: Only show results for two weeks.
            setMagnitudeData(item.speedingMagnitude);
        } else {
            setMagnitudeData(null);
        }
    }

}
