package com.oblazo.zenefleet.view.legacy.ui.views.dashboard.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.AppSession;

import chart.ChartMarkerView;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.model.PillarScoreGraphItem;
import com.oblazo.zenefleet.view.dashboard.PillarScoreRenderer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import r8.j_2;
import r8.k_2;
import r8.l_2;

import app.util.AppLog;
import app.util.DateUtils2;

public class PillarChartView extends com.github.mikephil.charting.charts.e_2 {

    private static final String LOG_TAG = AppLog.tagFor(com.oblazo.zenefleet.view.legacy.ui
            .views.dashboard.chart.PillarChartView.class);
    private static final long MAX_VISIBLE_RANGE = TimeUnit.DAYS.toHours(7) * 6; // six weeks, in hours
    private static Typeface labelTypeface = null;
    protected Paint fillPaint;
    private String dataSetLabel;
    private String targetSetLabel;
    private long minTimestamp;
    private long maxTimestamp;
    private double minValue;
    private double maxValue;
    private Double targetValue;
    private Paint targetFillPaint;
    private String noDataText;
    private k_2 combinedData = new k_2();
    private List<t8.c_2> highlights = new ArrayList<>();
    private int[] barColors;
    private PillarScoreRenderer barRenderer;
    private SpeedingEntryRenderer xAxisRenderer;
    private boolean showValues;

    public PillarChartView(Context context) {
        super(context);
    }

    public PillarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Convert the data from server into the data set for the pillar score graph
     *
     * @param data      - data from server
     * @param label     - label for data set
     * @param drawable  - optional drawable, only checked for null
     * @param plotLabel - flag passed on to the data set before it is reset
     * @return - data set
     */
    private l_2 createDataSet(List<j_2> data, String label,
                              Drawable drawable, boolean plotLabel) {
        l_2 ds = new l_2(new ArrayList<j_2>(), label);
        if (data != null) {
            int[] colors = new int[data.size()]; // one for each item
            ds = new l_2(data, label);
            ds.L0(l_2.a_2.HORIZONTAL_BEZIER);
            ds.K0(plotLabel);
            ds.s0(colors);
            ds.x(0);
            ds.t0(true);
            ds.u0(true);
            ds.H0(2);
            ds.q0(q8.j_2.a_2.RIGHT);
            ds.I0(0);
            ds.K0(false);
            ds.C0(false);

            if (drawable == null) {
                ds.F0(false);
            }
        }
        return ds;
    }

    /**
     * Build the data set from the server data and generate the min and max axis values
     *
     * @param data      - data from server
     * @param label     - label for data set
     * @param drawable  - optional drawable, only checked for null
     * @param plotLabel - passed on to the data set; also logs each entry
     * @return - data set for pillar score graph
     */
    private l_2 buildDataSet(List<PillarScoreGraphItem> data,
                             String label, Drawable drawable, boolean plotLabel) {
        List<j_2> values = null;
        if ((data != null) && (data.size() != 0)) {
            for (PillarScoreGraphItem item : data) {
                Long xVal = TimeUnit.MILLISECONDS.toHours(item.getDate());
                Double yVal = item.getValue();
                if (item.getBusinessMileage() < item.getMinMileage().intValue()) {
                    yVal = 0.0;
                } else if (yVal < minValue) {
                    minValue = yVal;
                }
                if (plotLabel) {
                    AppLog.logIfInitialized(LOG_TAG, "buildDataSets x " + DateUtils2.formatShortDate(item.getDate())
                            + " y " + yVal);
                }
                if (xVal < minTimestamp) {                    //check if min
                    minTimestamp = xVal;
                }
                if (xVal > maxTimestamp) {                    //check if max
                    maxTimestamp = xVal;
                }
                if (yVal > maxValue) {
                    maxValue = yVal;
                }

                if (values == null) {
                    values = new ArrayList<j_2>();
                }

                j_2 entry = new j_2();
                entry.i(xVal.floatValue());
                entry.g(yVal.floatValue());
                entry.f(item);

                values.add(entry);
            }
        }
        if (values != null) {
            return createDataSet(values, label, drawable, plotLabel);
        }
        return null;
    }

    /**
     * Generate the data set for the RAG Target Line
     *
     * @param target    - target value
     * @param color     - color of line
     * @param textColor - color of text
     * @return - data set
     */
    private l_2 buildTargetSet(Double target, int color, int textColor) {

        if (minTimestamp == Long.MAX_VALUE || maxTimestamp == Long.MIN_VALUE) {
            return null;
        }

        targetValue = target;
        if (targetValue == null) {
            return null;
        }

        AppLog.logIfInitialized(LOG_TAG, "buildTargetSet "
                + minTimestamp
                + " "
                + maxTimestamp
                + " y "
                + targetValue);

        List<j_2> values = new ArrayList<>();
        values.add(new j_2(minTimestamp, targetValue.floatValue()));
        values.add(new j_2(maxTimestamp, targetValue.floatValue()));
        l_2 ds = new l_2(values, targetSetLabel);
        ds.L0(l_2.a_2.HORIZONTAL_BEZIER);
        ds.q0(q8.j_2.a_2.RIGHT);
        ds.C0(false);
        ds.K0(false);
        ds.J0(false);
        ds.t0(true);
        ds.x(0);
        ds.r0(color);
        ds.H0(2);
        ds.G0(textColor);
        return ds;
    }

    /**
     * Put the data sets onto the chart and update highlighted information
     *
     * @param target - target data set, may be null
     */
    private void applyData(l_2 target) {
        if (target != null) {
            combinedData.a(target);
        }

        setRenderer(barRenderer);

        g(450);
        buildHighlights();

        q(highlights.toArray(new t8.c_2[highlights.size()]));

        setDrawMarkers(true);
    }

    /**
     * Generate a list of highlights from the chart data. This makes the selected paintbox always
     * visible on the screen.
     */
    private void buildHighlights() {
        highlights.clear();
        for (int i = 0; i < ((k_2) getData()).h(); i++) {
            v8.d_2 dataSet = ((k_2) getData()).g(i);

            for (int j = 0; j < dataSet.e0(); j++) {
                j_2 dataRecord = dataSet.C(j);
                t8.c_2 highlight = new t8.c_2(dataRecord.h(), dataRecord.e(), i);
                highlights.add(highlight);
            }
        }
    }

    /**
     * Generate the colours for the chart. If we have a target set the data points to red and green.
     * The red and green background colours are also set.
     *
     * @param hasTarget - true for red/green targets
     */
    private void setupChartColors(boolean hasTarget) {

        if (hasTarget) {
            barColors = new int[]{
                    ContextCompat.getColor(getContext(), R.color.brightmile_negative),
                    ContextCompat.getColor(getContext(), R.color.dark_teal),
                    ContextCompat.getColor(getContext(), R.color.brightmile_pillar_item_color)
            };
            targetFillPaint = new Paint();
            targetFillPaint.setColor(Color.parseColor("#33CB1719"));
            targetFillPaint.setStyle(Paint.Style.FILL);
        } else {
            barColors = new int[]{
                    ContextCompat.getColor(getContext(), R.color.brightmile_pillar_no_target),
            };
            targetFillPaint = null;
        }
    }

    /**
     * Call this method to set the pillar score data
     *
     * @param pillar   - pillar key
     * @param response - server data
     */
    public void setPillarData(String pillar, List<PillarScoreGraphItem> response) {

        setDrawMarkers(false);

        minTimestamp = Long.MAX_VALUE;
        maxTimestamp = Long.MIN_VALUE;
        maxValue = Double.MIN_VALUE;
        minValue = Double.MAX_VALUE;
        Context context = getContext();

        // set the axis value formatters
        getAxisRight().R(new PillarAxisValueFormatter(pillar));
        q8.a_2 xAxis = getXAxis();
        xAxis.R(new DateAxisValueFormatter(getContext()));

        // get pillar data over range and colors
        l_2 pillarDataSet = buildDataSet(response, dataSetLabel, null, true);
        if (maxValue == Double.MIN_VALUE) {
            maxValue = 4.0;
        }

        AppLog.logIfInitialized(LOG_TAG, "setPillarData:  - min date " +
                minTimestamp +
                " max date " + maxTimestamp +
                " max value " + maxValue);

        xAxis.J(minTimestamp);
        xAxis.I(maxTimestamp);
        xAxis.N(4);

        q8.a_2 yAxis = getAxisRight();

        // set the pillar data set
        combinedData.f();
        yAxis.M(showValues);
        pillarDataSet.t0(showValues);
        List ds = new ArrayList<>();
        ds.add(pillarDataSet);
        xAxisRenderer.setDataSets(ds);
        combinedData.a(pillarDataSet);

        // set the target set and generate green and red sections
        boolean hasTarget = response.get(0).getTarget() != null;
        boolean positive = false;
        if (response.get(0) != null) {
            positive = response.get(0).getAboveTarget() != null ? response.get(0).getAboveTarget() : true;
        }

        l_2 targetSet = null;

        if (hasTarget) {
            int color = ContextCompat.getColor(context, R.color.dark_teal);
            int textColor = ContextCompat.getColor(context, R.color.white);
            targetSet = buildTargetSet(response.get(0).getTarget(), color, textColor);
            if (null != targetSet) {
                setupChartColors(true);
                barRenderer = new PillarScoreRenderer(this, getAnimator(),
                        getViewPortHandler(), barColors);
                barRenderer.setTargetValue(targetValue.floatValue());
                barRenderer.setAboveTarget(positive);
                setRenderer(null);
                targetSet.t0(false);
                combinedData.a(targetSet);
            }
        } else {
            setupChartColors(false);
            barRenderer = new PillarScoreRenderer(this, getAnimator(),
                    getViewPortHandler(), barColors);
            setRenderer(null);
            pillarDataSet.r0(ContextCompat.getColor(context, R.color.brightmile_pillar_no_target));
        }

        float offset = 5f;
        setMinOffset(offset);

        // update the chart data
        setData(combinedData);

        // set the axis range
        yAxis.J(0);

        // this controls the max range for the axis
        float axisMax;

        // Fatigue: the axis max is rounded up to 5, to 10 or to the next multiple of 10.
        // All other pillars: the axis max is rounded up to an integer and is 2 when not above 0.
        double margin = maxValue * 1.05;
        if ("sw_fatigue".equals(pillar)) {
            long calcMax = (long) Math.ceil(margin);
            if (calcMax < 10) {
                if (calcMax >= 5) {
                    axisMax = 10f;
                } else {
                    axisMax = offset;
                }
            } else {
                axisMax = (float) (calcMax + (10 - calcMax % 10));
            }
        } else {
            axisMax = (float) Math.ceil(margin);
            if (axisMax <= 0) {
                axisMax = 2;
            }
        }

        // ensure that the axis max is at least 2 points above the target if the target exists
        if (hasTarget) {
            if (axisMax < targetValue + 2) {
                axisMax = targetValue.floatValue() + 2;
            }
        }
        yAxis.I(axisMax);
        X(axisMax, q8.j_2.a_2.RIGHT);

        // one week per item after the first, capped at six weeks
        long visibleXRange = TimeUnit.DAYS.toHours(7) * (response.size() - 1);
        setVisibleXRangeMinimum(Math.min(visibleXRange, MAX_VISIBLE_RANGE));
        setVisibleXRangeMinimum(Math.min(visibleXRange, MAX_VISIBLE_RANGE));

        // scroll to the most recent item
        U(maxTimestamp);

        if (positive && hasTarget) {
            minValue = 0.0;
            Y((float) minValue, q8.j_2.a_2.RIGHT);
        }

        // custom marker for highlighted values
        ChartMarkerView markerView = new ChartMarkerView(getContext(),
                R.layout.item_chart_marker, targetValue, minValue, barColors, hasTarget);
        setMarker(markerView);
        setHighlightPerTapEnabled(false);
        setHighlightPerDragEnabled(false);
        setDoubleTapToZoomEnabled(false);

        final l_2 finalTargetSet = targetSet;
        PillarChartView.this.post(() -> PillarChartView.this.applyData(finalTargetSet));
    }

    @Override protected void onDraw(Canvas canvas) {
        if (targetValue != null && targetFillPaint != null) {
            a9.j_2 viewPortHandler = getViewPortHandler();

            float left = viewPortHandler.h();
            float top = viewPortHandler.j();
            float right = viewPortHandler.i();
            float bottom = viewPortHandler.f();

            float targetYF = (float) H(0, targetValue.floatValue(),
                    (q8.j_2.a_2.RIGHT)).d;

            if (AppSession.getAppType2() == AppSession.AppType.HARDWARE) {
                canvas.drawRect(left, targetYF, right, bottom, targetFillPaint);
            } else {
                canvas.drawRect(left, top, right, targetYF, targetFillPaint);
            }
        }
        super.onDraw(canvas);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();

        setDrawBorders(false);
        setDragXEnabled(true);
        setDragYEnabled(false);

        setScaleEnabled(false);
        setDoubleTapToZoomEnabled(false);
        setPinchZoom(false);
    }

    /**
     * Setup the chart to display on the screen
     */
    @Override protected void r() {
        super.r();

        if (labelTypeface == null) {
            labelTypeface = ResourcesCompat.getFont(getContext(), R.font.barlow_semi_bold);
        }
        getDescription().g(false);

        // y-axis options
        q8.j_2 yAxisLeft = getAxisLeft();
        yAxisLeft.M(false);
        yAxisLeft.L(false);
        yAxisLeft.h0(0f);
        q8.j_2 yAxisRight = getAxisRight();
        yAxisRight.L(false);
        yAxisRight.O(3, true);
        yAxisRight.j(labelTypeface);

        q8.i_2 xAxis = getXAxis();
        xAxis.X(q8.i_2.a_2.BOTTOM);
        xAxis.j(labelTypeface);
        xAxis.h(ContextCompat.getColor(getContext(), R.color.dark_teal));
        xAxis.i(10f);

        xAxisRenderer = new SpeedingEntryRenderer(E, v, o0);
        setXAxisRenderer(xAxisRenderer);
        setGridBackgroundColor(0xFF0000FF);
        Context context = getContext();
        noDataText = context.getString(R.string.dashboard_pillar_stat_no_data);
        o(7).setTextSize(a9.i_2.e(12f));
        setNoDataText(noDataText);
        setNoDataTextColor(ContextCompat.getColor(context,
                R.color.brightmile_text_default_dark));
        setNoDataTextTypeface(labelTypeface);
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        d0.setColor(Color.TRANSPARENT);
        xAxis.L(false);
        xAxis.K(true);
        y = null;
    }

}
