package com.oblazo.zenefleet.view.legacy.ui.views.dashboard.chart;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.model.SpeedingMagnitude;

import app.util.AppLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import q8.i_2;
import q8.j_2;

import r8.f_2;

/**
 * Stacked bar chart with one bar per road category at x 0 (urban), 1 (extra urban) and 2
 * (motorway). Each bar is split into low, medium and high segments.
 */
public class SpeedingMagnitudeChartView extends com.github.mikephil.charting.charts.a_2 {
    private static final String TAG = AppLog.tagFor(SpeedingMagnitudeChartView.class);

    private r8.a_2 barData = new r8.a_2();
    private float axisMaximum;
    private SpeedingMagnitude speedingMagnitude;

    private int lowColor;
    private int mediumColor;
    private int highColor;
    private static Typeface barlowTypeface = null;
    private String noDataText;
    private MagnitudeLabelFormatter magnitudeLabelFormatter;

    public SpeedingMagnitudeChartView(Context context) {
        super(context);
    }

    public SpeedingMagnitudeChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @return true if the chart's x axis labels are rotated.
     */
    public boolean isXAxisRotated() {
        // Must match the 45f that configureXAxis applies, so change both together.
        return getXAxis().S() == 45f;
    }

    /**
     * language must not be null. The rotation is only ever applied here and never cleared, so a
     * later call with another language keeps an earlier 45f.
     */
    public void configureXAxis(Float fontSize, String language) {
        i_2 xAxis = getXAxis();
        xAxis.i(fontSize);
        // rotate the labels for these languages
        if (language.equalsIgnoreCase("ru") || language.equalsIgnoreCase("nl") ||
                language.equalsIgnoreCase("vi") || language.equalsIgnoreCase("ar") ||
                language.equalsIgnoreCase("el") || language.equalsIgnoreCase("da")) {
            xAxis.W(45f);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        disableInteraction();
    }

    /**
     * Sets up the colors, texts, formatter and axis renderer. updateChart and the data set
     * builders read these fields later.
     */
    @Override
    protected void r() {
        super.r();
        Context context = getContext();

        // Static cache, so the font is loaded once and shared by every instance.
        if (barlowTypeface == null) {
            barlowTypeface = ResourcesCompat.g(context, R.font.barlow_semi_bold);
        }

        getDescription().g(false);

        j_2 yAxis = getAxisLeft();
        yAxis.M(true);
        yAxis.O(3, true);
        yAxis.j(barlowTypeface);
        getAxisRight().g(false);

        i_2 xAxis = getXAxis();

        xAxis.X(i_2.a_2.BOTTOM);
        xAxis.L(false);
        xAxis.M(true);
        xAxis.j(barlowTypeface);
        xAxis.i(10f);
        xAxis.O(3, true);

        int textColor = ContextCompat.getColor(context, R.color.dark_teal);

        // custom x axis renderer with one label per road category
        q0 = new CategoryAxisRenderer(E, v, o0);
        magnitudeLabelFormatter = new MagnitudeLabelFormatter(context);
        lowColor = ContextCompat.getColor(context, R.color.brightmile_speeding_low);
        mediumColor = ContextCompat.getColor(context, R.color.brightmile_speeding_medium);
        highColor = ContextCompat.getColor(context, R.color.brightmile_speeding_high);
        noDataText = context.getString(R.string.dashboard_speeding_magnitude_no_data);

        o(7).setTextSize(a9.i_2.e(12F));
        setNoDataTextColor(textColor);
        setNoDataTextColor(ContextCompat.getColor(context, R.color.brightmile_text_default_dark));

        setNoDataTextTypeface(barlowTypeface);
        setNoDataText(noDataText);

        y = null;

        disableInteraction();
    }

    public void setMagnitudeData(SpeedingMagnitude speedingMagnitude) {
        this.speedingMagnitude = speedingMagnitude;
        // Must run before updateChart, which reads axisMaximum for the y axis range.
        updateAxisMaximum();

        updateChart();
        disableInteraction();
    }

    /**
     * Null data, or data whose totals are all zero, gives a fixed maximum of 5.
     */
    private void updateAxisMaximum() {
        if (hasNoMagnitude()) {
            axisMaximum = 5f;
        } else {
            float urbanTotal = speedingMagnitude.urban.low + speedingMagnitude.urban.medium + speedingMagnitude.urban.high;
            float extraUrbanTotal = speedingMagnitude.extraUrban.low + speedingMagnitude.extraUrban.medium + speedingMagnitude.extraUrban.high;
            float motorwayTotal = speedingMagnitude.motorway.low + speedingMagnitude.motorway.medium + speedingMagnitude.motorway.high;

            axisMaximum = Math.max(Math.max(urbanTotal, extraUrbanTotal), motorwayTotal);
            if (axisMaximum == 0f) {
                axisMaximum = 5f;
            } else {
                // leave 5% headroom above the tallest bar, rounded up to a multiple of 5.
                axisMaximum = (float) Math.ceil(axisMaximum * 1.05f / 5) * 5f;
            }
        }
    }

    private void buildBarData() {
        r8.b_2 lowDataSet = createLowDataSet(speedingMagnitude);
        r8.b_2 mediumDataSet = createMediumDataSet(speedingMagnitude);
        r8.b_2 highDataSet = createHighDataSet(speedingMagnitude);

        // tallest first, so the shorter bars are drawn over it.
        barData.a(highDataSet);
        barData.a(mediumDataSet);
        barData.a(lowDataSet);
    }

    private void updateChart() {
        barData.f();
        q8.a_2 yAxis = getAxisLeft();
        yAxis.J(0f);
        yAxis.I(axisMaximum);
        q8.a_2 xAxis = getXAxis();
        // The range -0.3 to 2.3 leaves a margin around the category positions 0, 1 and 2.
        xAxis.J(-0.3f);
        xAxis.I(2.3f);
        // Null data returns here, before buildBarData, so no bars are built.
        if (hasNoMagnitude()) {
            // zero-valued placeholder data set so that the no data text is displayed.
            addNoDataSet();
            yAxis.M(false);
            yAxis.L(false);
            setData(null);
            return;
        }
        buildBarData();

        yAxis.L(true);
        MagnitudeLabelFormatter formatter = magnitudeLabelFormatter;

        xAxis.R(formatter);
        barData.y(0.5F);
        setData(barData);
        setFitBars(true);
        g(1000);
    }


    /**
     * Each value is placed on top of its offset so that the data sets layer into stacked bars.
     *
     * @param color bar color
     */
    private r8.b_2 createBarDataSet(int color, float first, float fOffset, float second, float sOffset, float third, float tOffset) {
        // A category whose value is zero or negative gets no entry, so a set may hold fewer than
        // three. Each y value is the top of its segment. With low 2, medium 3 and high 4, the bars
        // reach 2, 5 and 9. Because the tallest is drawn first, each visible part equals its own
        // value.
        List<r8.c_2> values = new ArrayList<>();

        if (first > 0) {
            values.add(new r8.c_2(0, first + fOffset));
        }
        if (second > 0) {
            values.add(new r8.c_2(1, second + sOffset));
        }
        if (third > 0) {
            values.add(new r8.c_2(2, third + tOffset));
        }

        r8.b_2 dataSet = new r8.b_2(values, null);
        dataSet.r0(color);
        dataSet.t0(false);
        return dataSet;
    }

    private r8.b_2 createHighDataSet(SpeedingMagnitude speedingMagnitude) {
        // The offset is low + medium, so the high segment sits on top of both.
        return createBarDataSet(highColor, speedingMagnitude.urban.high, speedingMagnitude.urban.low + speedingMagnitude.urban.medium,
                speedingMagnitude.extraUrban.high, speedingMagnitude.extraUrban.low + speedingMagnitude.extraUrban.medium,
                speedingMagnitude.motorway.high, speedingMagnitude.motorway.low + speedingMagnitude.motorway.medium);
    }

    private r8.b_2 createLowDataSet(SpeedingMagnitude speedingMagnitude) {
        return createBarDataSet(lowColor, speedingMagnitude.urban.low, 0F, speedingMagnitude.extraUrban.low, 0F, speedingMagnitude.motorway.low, 0F);
    }

    private r8.b_2 createMediumDataSet(SpeedingMagnitude speedingMagnitude) {
        return createBarDataSet(mediumColor, speedingMagnitude.urban.medium, speedingMagnitude.urban.low,
                speedingMagnitude.extraUrban.medium, speedingMagnitude.extraUrban.low,
                speedingMagnitude.motorway.medium, speedingMagnitude.motorway.low);
    }

    private void addNoDataSet() {
        List<r8.c_2> values = new ArrayList<>();
        // set the y values to 0 so that we do not have any data displayed.
        values.add(new r8.c_2(0, 0F));
        values.add(new r8.c_2(1, 0F));
        values.add(new r8.c_2(2, 0F));
        f_2<r8.c_2> noDataSet = new r8.b_2(values, noDataText);

        noDataSet.t0(false);
        barData.a(noDataSet);
    }

    private void disableInteraction() {
        setDrawBorders(false);
        setDragXEnabled(false);
        setDragYEnabled(false);
        setScaleEnabled(false);
        setDoubleTapToZoomEnabled(false);
        setPinchZoom(false);

        setFocusable(false);
        setFocusableInTouchMode(false);
    }

    /**
     * Only null counts as no data. All-zero counts still take the bar path.
     */
    private boolean hasNoMagnitude() {
        return speedingMagnitude == null;
    }

    /**
     * Uses the language code of the default locale, so label rotation follows the device language.
     */
    public void setXAxisFontSize(Float fontSize) {
        Locale curLocale = java.util.Locale.getDefault();
        configureXAxis(fontSize, curLocale.getLanguage());
    }
}
