/*
 * Draws speeding amounts as a three-category bar chart (urban, extra-urban, motorway), in which
 * each category shows its low, medium and high amounts as layered bars. init configures the axes,
 * colors and a fixed-position x axis renderer. setMagnitudeData stores the model, derives the y
 * axis maximum from the largest category total and rebuilds the chart data. Each of the three data
 * sets holds cumulative heights, and they are added tallest first, so drawn over one another they
 * read as a stack. A null model shows the no-data text instead, and touch interaction is switched
 * off after setup and after each update.
 */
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

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.Utils;

public class SpeedingMagnitudeChartView extends BarChart {
    private static final String TAG = AppLog.tagFor(SpeedingMagnitudeChartView.class);

    /**
     * Reused for every update: updateChart clears it before new data sets are added, otherwise
     * sets from earlier calls would pile up.
     */
    private BarData barData = new BarData();
    /**
     * Top of the y axis, computed by updateAxisMaximum and read by updateChart, so it must be set
     * first.
     */
    private float axisMaximum;
    private SpeedingMagnitude speedingMagnitude;

    private int lowColor;
    private int mediumColor;
    private int highColor;
    /**
     * Static, so the font is loaded once and shared by all instances of this view.
     */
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
        // Reports only the rotation set by configureXAxis; any other angle counts as not rotated.
        return getXAxis().getLabelRotationAngle() == 45f;
    }

    /**
     * Sets the label size and, for the listed language codes, turns the labels 45 degrees; nothing
     * here resets the angle for other languages, so a rotation stays once applied.
     */
    public void configureXAxis(Float fontSize, String language) {
        XAxis xAxis = getXAxis();
        xAxis.setTextSize(fontSize);
        // rotate the labels for these languages
        if (language.equalsIgnoreCase("ru") || language.equalsIgnoreCase("nl") ||
                language.equalsIgnoreCase("vi") || language.equalsIgnoreCase("ar") ||
                language.equalsIgnoreCase("el") || language.equalsIgnoreCase("da")) {
            xAxis.setLabelRotationAngle(45f);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        disableInteraction();
    }

    @Override
    protected void init() {
        // Builds the fixed chart setup and the colors, formatter and no-data text that updateChart
        // and the data set builders read later.
        super.init();
        Context context = getContext();

        if (barlowTypeface == null) {
            barlowTypeface = ResourcesCompat.getFont(context, R.font.barlow_semi_bold);
        }

        getDescription().setEnabled(false);

        YAxis yAxis = getAxisLeft();
        yAxis.setDrawLabels(true);
        yAxis.setLabelCount(3, true);
        yAxis.setTypeface(barlowTypeface);
        getAxisRight().setEnabled(false);

        XAxis xAxis = getXAxis();

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setTypeface(barlowTypeface);
        xAxis.setTextSize(10f);
        xAxis.setLabelCount(3, true);

        int textColor = ContextCompat.getColor(context, R.color.dark_teal);

        // custom x axis renderer with one label per road category
        mXAxisRenderer = new CategoryAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
        magnitudeLabelFormatter = new MagnitudeLabelFormatter(context);
        lowColor = ContextCompat.getColor(context, R.color.brightmile_speeding_low);
        mediumColor = ContextCompat.getColor(context, R.color.brightmile_speeding_medium);
        highColor = ContextCompat.getColor(context, R.color.brightmile_speeding_high);
        noDataText = context.getString(R.string.dashboard_speeding_magnitude_no_data);

        getPaint(PAINT_INFO).setTextSize(Utils.convertDpToPixel(12F));
        setNoDataTextColor(textColor);
        setNoDataTextColor(ContextCompat.getColor(context, R.color.brightmile_text_default_dark));

        setNoDataTextTypeface(barlowTypeface);
        setNoDataText(noDataText);

        mLegend = null;

        disableInteraction();
    }

    /**
     * Order matters: updateAxisMaximum must run before updateChart, which copies axisMaximum onto
     * the y axis. Passing null switches the chart to its no-data state.
     */
    public void setMagnitudeData(SpeedingMagnitude speedingMagnitude) {
        this.speedingMagnitude = speedingMagnitude;
        updateAxisMaximum();

        updateChart();
        disableInteraction();
    }

    private void updateAxisMaximum() {
        if (hasNoMagnitude()) {
            axisMaximum = 5f;
        } else {
            float urbanTotal = speedingMagnitude.urban.low + speedingMagnitude.urban.medium + speedingMagnitude.urban.high;
            float extraUrbanTotal = speedingMagnitude.extraUrban.low + speedingMagnitude.extraUrban.medium + speedingMagnitude.extraUrban.high;
            float motorwayTotal = speedingMagnitude.motorway.low + speedingMagnitude.motorway.medium + speedingMagnitude.motorway.high;

            // Example: category totals of 9, 10 and 20 give 20; then 20 × 1.05 = 21, and 21 / 5 =
            // 4.2, which rounds up to 5, so the axis ends at 25.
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
        BarDataSet lowDataSet = createLowDataSet(speedingMagnitude);
        BarDataSet mediumDataSet = createMediumDataSet(speedingMagnitude);
        BarDataSet highDataSet = createHighDataSet(speedingMagnitude);

        // tallest first, so the shorter bars are drawn over it.
        barData.addDataSet(highDataSet);
        barData.addDataSet(mediumDataSet);
        barData.addDataSet(lowDataSet);
    }

    private void updateChart() {
        // Drops the previous data sets so each call starts from an empty BarData.
        barData.clearValues();
        AxisBase yAxis = getAxisLeft();
        yAxis.setAxisMinimum(0f);
        yAxis.setAxisMaximum(axisMaximum);
        AxisBase xAxis = getXAxis();
        // A margin of 0.3 beyond the outer category positions 0 and 2 keeps the 0.5 wide bars,
        // which reach 0.25 either side of centre, inside the axis.
        xAxis.setAxisMinimum(-0.3f);
        xAxis.setAxisMaximum(2.3f);
        if (hasNoMagnitude()) {
            // zero-valued placeholder data set so that the no data text is displayed.
            addNoDataSet();
            yAxis.setDrawLabels(false);
            yAxis.setDrawGridLines(false);
            // With null data the chart draws its no-data text rather than bars.
            setData(null);
            return;
        }
        buildBarData();

        yAxis.setDrawLabels(true);
        yAxis.setDrawGridLines(true);
        xAxis.setValueFormatter(magnitudeLabelFormatter);
        barData.setBarWidth(0.5F);
        setData(barData);
        setFitBars(true);
        animateY(1000);
    }


    /**
     * Each value is placed on top of its offset so that the data sets layer into stacked bars.
     *
     * @param color bar color
     */
    private BarDataSet createBarDataSet(int color, float first, float fOffset, float second, float sOffset, float third, float tOffset) {
        // Example: urban low 2, medium 3 and high 4 give a height of 2 for the low set, 3 + 2 = 5
        // for medium and 4 + 5 = 9 for high, so the top of the high bar equals the category total
        // used for the axis maximum.
        List<BarEntry> values = new ArrayList<>();

        // Zero or negative values add no entry, so that color draws no bar for the category.
        if (first > 0) {
            values.add(new BarEntry(0, first + fOffset));
        }
        if (second > 0) {
            values.add(new BarEntry(1, second + sOffset));
        }
        if (third > 0) {
            values.add(new BarEntry(2, third + tOffset));
        }

        BarDataSet dataSet = new BarDataSet(values, null);
        dataSet.setColor(color);
        dataSet.setDrawValues(false);
        return dataSet;
    }

    private BarDataSet createHighDataSet(SpeedingMagnitude speedingMagnitude) {
        return createBarDataSet(highColor, speedingMagnitude.urban.high, speedingMagnitude.urban.low + speedingMagnitude.urban.medium,
                speedingMagnitude.extraUrban.high, speedingMagnitude.extraUrban.low + speedingMagnitude.extraUrban.medium,
                speedingMagnitude.motorway.high, speedingMagnitude.motorway.low + speedingMagnitude.motorway.medium);
    }

    private BarDataSet createLowDataSet(SpeedingMagnitude speedingMagnitude) {
        return createBarDataSet(lowColor, speedingMagnitude.urban.low, 0F, speedingMagnitude.extraUrban.low, 0F, speedingMagnitude.motorway.low, 0F);
    }

    private BarDataSet createMediumDataSet(SpeedingMagnitude speedingMagnitude) {
        return createBarDataSet(mediumColor, speedingMagnitude.urban.medium, speedingMagnitude.urban.low,
                speedingMagnitude.extraUrban.medium, speedingMagnitude.extraUrban.low,
                speedingMagnitude.motorway.medium, speedingMagnitude.motorway.low);
    }

    private void addNoDataSet() {
        List<BarEntry> values = new ArrayList<>();
        // set the y values to 0 so that we do not have any data displayed.
        values.add(new BarEntry(0, 0F));
        values.add(new BarEntry(1, 0F));
        values.add(new BarEntry(2, 0F));
        BarDataSet noDataSet = new BarDataSet(values, noDataText);

        noDataSet.setDrawValues(false);
        barData.addDataSet(noDataSet);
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

    private boolean hasNoMagnitude() {
        // Only null counts as no data; a model whose values are all zero still gets bar data sets,
        // though with no entries, and an axis maximum of 5.
        return speedingMagnitude == null;
    }

    public void setXAxisFontSize(Float fontSize) {
        // The language of the default locale decides whether the labels are rotated.
        Locale curLocale = java.util.Locale.getDefault();
        configureXAxis(fontSize, curLocale.getLanguage());
    }
}
