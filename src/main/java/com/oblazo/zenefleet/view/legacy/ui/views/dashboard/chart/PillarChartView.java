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

import chart.BrightMileChartMarker;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.model.PillarScoreGraphItem;
import com.oblazo.zenefleet.view.dashboard.PillarScoreRenderer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.util.AppLog;
import app.util.DateTimeUtils;

public class PillarChartView extends LineChart {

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
    private LineData combinedData = new LineData();
    private List<Highlight> highlights = new ArrayList<>();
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
    private LineDataSet createDataSet(List<Entry> data, String label,
                              Drawable drawable, boolean plotLabel) {
        LineDataSet ds = new LineDataSet(new ArrayList<Entry>(), label);
        if (data != null) {
            int[] colors = new int[data.size()]; // one for each item
            ds = new LineDataSet(data, label);
            ds.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            ds.setDrawCircles(plotLabel);
            ds.setColors(colors);
            ds.setValueTextColor(Color.TRANSPARENT);
            ds.setDrawValues(true);
            ds.setHighlightEnabled(true);
            ds.setLineWidth(2);
            ds.setAxisDependency(YAxis.AxisDependency.RIGHT);
            ds.setCircleColor(Color.TRANSPARENT);
            ds.setDrawCircles(false);
            ds.setDrawHighlightIndicators(false);

            if (drawable == null) {
                ds.setDrawFilled(false);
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
    private LineDataSet buildDataSet(List<PillarScoreGraphItem> data,
                             String label, Drawable drawable, boolean plotLabel) {
        List<Entry> values = null;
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
                    AppLog.logIfInitialized(LOG_TAG, "buildDataSets x " + DateTimeUtils.formatShortDate(item.getDate())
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
                    values = new ArrayList<Entry>();
                }

                Entry entry = new Entry();
                entry.setX(xVal.floatValue());
                entry.setY(yVal.floatValue());
                entry.setData(item);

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
    private LineDataSet buildTargetSet(Double target, int color, int textColor) {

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

        List<Entry> values = new ArrayList<>();
        values.add(new Entry(minTimestamp, targetValue.floatValue()));
        values.add(new Entry(maxTimestamp, targetValue.floatValue()));
        LineDataSet ds = new LineDataSet(values, targetSetLabel);
        ds.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        ds.setAxisDependency(YAxis.AxisDependency.RIGHT);
        ds.setDrawHighlightIndicators(false);
        ds.setDrawCircles(false);
        ds.setDrawCircleHole(false);
        ds.setDrawValues(true);
        ds.setValueTextColor(Color.TRANSPARENT);
        ds.setColor(color);
        ds.setLineWidth(2);
        ds.setFillColor(textColor);
        return ds;
    }

    /**
     * Put the data sets onto the chart and update highlighted information
     *
     * @param target - target data set, may be null
     */
    private void applyData(LineDataSet target) {
        if (target != null) {
            combinedData.addDataSet(target);
        }

        setRenderer(barRenderer);

        animateY(450);
        buildHighlights();

        highlightValues(highlights.toArray(new Highlight[highlights.size()]));

        setDrawMarkers(true);
    }

    /**
     * Generate a list of highlights from the chart data. This makes the selected paintbox always
     * visible on the screen.
     */
    private void buildHighlights() {
        highlights.clear();
        for (int i = 0; i < ((LineData) getData()).getDataSetCount(); i++) {
            ILineDataSet dataSet = ((LineData) getData()).getDataSetByIndex(i);

            for (int j = 0; j < dataSet.getEntryCount(); j++) {
                Entry dataRecord = dataSet.getEntryForIndex(j);
                Highlight highlight = new Highlight(dataRecord.getX(), dataRecord.getY(), i);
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
        getAxisRight().setValueFormatter(new FatigueValueFormatter(pillar));
        AxisBase xAxis = getXAxis();
        xAxis.setValueFormatter(new WeekAxisFormatter(getContext()));

        // get pillar data over range and colors
        LineDataSet pillarDataSet = buildDataSet(response, dataSetLabel, null, true);
        if (pillarDataSet == null) {
            // no items: the chart shows its no-data text
            clear();
            return;
        }
        if (maxValue == Double.MIN_VALUE) {
            maxValue = 4.0;
        }

        AppLog.logIfInitialized(LOG_TAG, "setPillarData:  - min date " +
                minTimestamp +
                " max date " + maxTimestamp +
                " max value " + maxValue);

        xAxis.setAxisMinimum(minTimestamp);
        xAxis.setAxisMaximum(maxTimestamp);
        xAxis.setLabelCount(4);

        AxisBase yAxis = getAxisRight();

        // set the pillar data set
        combinedData.clearValues();
        yAxis.setDrawLabels(showValues);
        pillarDataSet.setDrawValues(showValues);
        List ds = new ArrayList<>();
        ds.add(pillarDataSet);
        xAxisRenderer.setDataSets(ds);
        combinedData.addDataSet(pillarDataSet);

        // set the target set and generate green and red sections
        boolean hasTarget = response.get(0).getTarget() != null;
        boolean positive = false;
        if (response.get(0) != null) {
            positive = response.get(0).getAboveTarget() != null ? response.get(0).getAboveTarget() : true;
        }

        LineDataSet targetSet = null;

        if (hasTarget) {
            int color = ContextCompat.getColor(context, R.color.dark_teal);
            int textColor = ContextCompat.getColor(context, R.color.white);
            targetSet = buildTargetSet(response.get(0).getTarget(), color, textColor);
            if (null != targetSet) {
                setupChartColors(true);
                barRenderer = new PillarScoreRenderer(this, getAnimator(),
                        getViewPortHandler(), barColors);
                barRenderer.setOffset(targetValue.floatValue());
                barRenderer.setFlipped(positive);
                setRenderer(null);
                targetSet.setDrawValues(false);
                combinedData.addDataSet(targetSet);
            }
        } else {
            setupChartColors(false);
            barRenderer = new PillarScoreRenderer(this, getAnimator(),
                    getViewPortHandler(), barColors);
            setRenderer(null);
            pillarDataSet.setColor(ContextCompat.getColor(context, R.color.brightmile_pillar_no_target));
        }

        float offset = 5f;
        setMinOffset(offset);

        // update the chart data
        setData(combinedData);

        // set the axis range
        yAxis.setAxisMinimum(0);

        // this controls the max range for the axis
        float axisMax;

        // Fatigue: the axis max is rounded up to 5, to 10 or to the next multiple of 10.
        // All other pillars: the axis max is rounded up to an integer and is 2 when not above 0.
        double paddedMax = maxValue * 1.05;
        if ("sw_fatigue".equals(pillar)) {
            long calcMax = (long) Math.ceil(paddedMax);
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
            axisMax = (float) Math.ceil(paddedMax);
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
        yAxis.setAxisMaximum(axisMax);
        setVisibleYRangeMaximum(axisMax, YAxis.AxisDependency.RIGHT);

        // one week per item after the first, capped at six weeks
        long visibleXRange = TimeUnit.DAYS.toHours(7) * (response.size() - 1);
        setVisibleXRangeMinimum(Math.min(visibleXRange, MAX_VISIBLE_RANGE));
        setVisibleXRangeMaximum(MAX_VISIBLE_RANGE);

        // scroll to the most recent item
        moveViewToX(maxTimestamp);

        if (positive && hasTarget) {
            minValue = 0.0;
            setVisibleYRangeMinimum((float) minValue, YAxis.AxisDependency.RIGHT);
        }

        // custom marker for highlighted values
        BrightMileChartMarker markerView = new BrightMileChartMarker(getContext(),
                R.layout.item_chart_marker, targetValue, minValue, barColors, hasTarget);
        setMarker(markerView);
        setHighlightPerTapEnabled(false);
        setHighlightPerDragEnabled(false);
        setDoubleTapToZoomEnabled(false);

        final LineDataSet finalTargetSet = targetSet;
        PillarChartView.this.post(() -> PillarChartView.this.applyData(finalTargetSet));
    }

    @Override protected void onDraw(Canvas canvas) {
        if (targetValue != null && targetFillPaint != null) {
            ViewPortHandler viewPortHandler = getViewPortHandler();

            float left = viewPortHandler.contentLeft();
            float top = viewPortHandler.contentTop();
            float right = viewPortHandler.contentRight();
            float bottom = viewPortHandler.contentBottom();

            float targetYF = (float) getPixelForValues(0, targetValue.floatValue(),
                    (YAxis.AxisDependency.RIGHT)).y;

            if (AppSession.getAppType() == AppSession.AppType.HARDWARE) {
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
    @Override protected void init() {
        super.init();

        if (labelTypeface == null) {
            labelTypeface = ResourcesCompat.getFont(getContext(), R.font.barlow_semi_bold);
        }
        getDescription().setEnabled(false);

        // y-axis options
        YAxis yAxisLeft = getAxisLeft();
        yAxisLeft.setDrawLabels(false);
        yAxisLeft.setDrawGridLines(false);
        yAxisLeft.setSpaceTop(0f);
        YAxis yAxisRight = getAxisRight();
        yAxisRight.setDrawGridLines(false);
        yAxisRight.setLabelCount(3, true);
        yAxisRight.setTypeface(labelTypeface);

        XAxis xAxis = getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(labelTypeface);
        xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_teal));
        xAxis.setTextSize(10f);

        xAxisRenderer = new SpeedingEntryRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
        setXAxisRenderer(xAxisRenderer);
        setGridBackgroundColor(0xFF0000FF);
        Context context = getContext();
        noDataText = context.getString(R.string.dashboard_pillar_stat_no_data);
        getPaint(PAINT_INFO).setTextSize(Utils.convertDpToPixel(12f));
        setNoDataText(noDataText);
        setNoDataTextColor(ContextCompat.getColor(context,
                R.color.brightmile_text_default_dark));
        setNoDataTextTypeface(labelTypeface);
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        mBorderPaint.setColor(Color.TRANSPARENT);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        mLegend = null;
    }

}
