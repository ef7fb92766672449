/*
 * Draws a bar chart of weekly driving scores, one bar per list item, each coloured by the score
 * band it falls in. init fixes the look once: typeface, a default five-colour palette, axes, the
 * bar renderer, an empty no-data text and a baseline at zero. setWeeklyScores then turns the list
 * into indexed bar entries, per-bar colours, week labels and a label formatter that blanks values
 * when mileage is short. Colours come from colorForRag when the app type is HARDWARE and from
 * colorForQuants otherwise. Both replace the shared barColors array on every non-future call, so
 * each call sees the palette the previous one left behind.
 */
package com.oblazo.zenefleet.view.legacy.ui.views.dashboard.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.AppSession;

import chart.SingleScoreBarRenderer;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.model.DrivingScoreBarItem;
import com.oblazo.zenefleet.model.Quants;
import com.oblazo.zenefleet.model.Rag;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

import app.util.AppLog;

public class SingleScoreChartView extends BarChart {

    final int maxBarCount = 10;
    private static final String LOG_TAG = AppLog.tagFor(SingleScoreChartView.class);
    private static Typeface labelTypeface = null;
    private Paint fillPaint;
    private String noDataText;
    private int[] barColors;

    public SingleScoreChartView(Context context) {
        super(context);
    }

    public SingleScoreChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Method to add color to a bar in a graph. This sets the color based on the year to date value
     * from the server.
     *
     * @param ytd    - ytd value from server
     * @param quants - thresholds for the colors, may be null
     * @param future - true if the value is after the current week
     * @param active - true for highlighted value
     * @return - color value
     */
    private int colorForQuants(Double ytd, Quants quants, Boolean future, Boolean active) {
        // Future bars take the fifth entry of barColors as it currently stands; the palette is not
        // rebuilt on this path.
        if (future) {
            return barColors[4];
        } else {
            // Palette order matters to the band indexes below: 0 and 1 are the two reds, 2 is
            // light green, 3 is green and 4 is grey. Active bars get full colours; others get the
            // faded variants.
            if (active) {
                barColors = new int[]{
                        ContextCompat.getColor(getContext(), R.color.red_02),
                        ContextCompat.getColor(getContext(), R.color.red_04),
                        ContextCompat.getColor(getContext(), R.color.light_green),
                        ContextCompat.getColor(getContext(), R.color.green_02),
                        ContextCompat.getColor(getContext(), R.color.grey_03)};
            } else {
                barColors = new int[]{
                        ContextCompat.getColor(getContext(), R.color.red_02_faded),
                        ContextCompat.getColor(getContext(), R.color.red_04_faded),
                        ContextCompat.getColor(getContext(), R.color.light_green_faded),
                        ContextCompat.getColor(getContext(), R.color.green_02_faded),
                        ContextCompat.getColor(getContext(), R.color.grey_03_faded)};
            }

            // All three quant bounds must be present, or the fixed bands below are used instead.
            // The low bound is inclusive and the medium and high bounds are exclusive. For
            // example, with low "40", medium "60" and high "80", a ytd of 65 passes the first two
            // tests and lands on index 2.
            if (null != quants && null != quants.getHigh() && null != quants.getMedium()
                    && null != quants.getLow()) {
                // A bound that cannot be parsed throws here, and the catch falls through to the
                // fixed bands.
                try {
                    if (ytd <= Double.parseDouble(quants.getLow())) {
                        return barColors[0];
                    } else if (ytd < Double.parseDouble(quants.getMedium())) {
                        return barColors[1];
                    } else if (ytd < Double.parseDouble(quants.getHigh())) {
                        return barColors[2];
                    } else {
                        return barColors[3];
                    }
                } catch (NumberFormatException e) {
                }
            }

            // fallback value - used if quants have missing or invalid values
            if (ytd <= 25) {
                return barColors[0];
            } else if (ytd <= 50) {
                return barColors[1];
            } else if (ytd <= 75) {
                return barColors[2];
            } else {
                return barColors[3];
            }
        }

    }

    /**
     * Picks the colour from RAG thresholds, checking from the top down, with defaults 95, 75 and
     * 60 for any threshold that is null. With the defaults, 80 gives index 2, exactly 60 gives
     * index 1, and 59 gives index 0.
     */
    private int colorForRag(Double ytd, Rag rag, Boolean future, Boolean active) {
        if (future) {
            return barColors[4];
        } else {
            if (active) {
                barColors = new int[]{
                        ContextCompat.getColor(getContext(), R.color.red_02),
                        ContextCompat.getColor(getContext(), R.color.red_04),
                        ContextCompat.getColor(getContext(), R.color.light_green),
                        ContextCompat.getColor(getContext(), R.color.green_02)};
            } else {
                barColors = new int[]{
                        ContextCompat.getColor(getContext(), R.color.red_02_faded),
                        ContextCompat.getColor(getContext(), R.color.red_04_faded),
                        ContextCompat.getColor(getContext(), R.color.light_green_faded),
                        ContextCompat.getColor(getContext(), R.color.green_02_faded)};
            }
            try {
                double greenThreshold = Double.parseDouble((null != rag
                        .getGreen()) ? rag.getGreen() : "95");
                double amberThreshold = Double.parseDouble((null != rag.getAmber())
                        ? rag.getAmber() : "75");
                double redThreshold = Double.parseDouble((null != rag.getRed()) ? rag.getRed() : "60");

                if (ytd > greenThreshold) {
                    return barColors[3];
                } else if (ytd > amberThreshold) {
                    return barColors[2];
                } else if (ytd >= redThreshold) {
                    return barColors[1];
                } else {
                    return barColors[0];
                }
            } catch (NumberFormatException e) {
                // Any threshold that fails to parse makes the bar use the first red.
                return barColors[0];
            }
        }
    }

    /**
     * Builds the whole bar data from the list. A null or empty list leaves the chart as it was.
     */
    public void setWeeklyScores(List<DrivingScoreBarItem> response,
                                int currentWeek) {

        if (null != response && !response.isEmpty()) {
            List<BarEntry> values = new ArrayList<BarEntry>();
            int[] colors = new int[response.size()]; // one for each item
            String[] axisLabels = new String[response.size()]; // label on X axis for each bar

            int index = 0;

            // The first and last items are read as the start and end of the shown range, so the
            // list is expected in display order.
            int minWeek = response.get(0).getWeekNum(); // first week on graph
            int maxWeek = response.get(response.size() - 1).getWeekNum(); // last week on graph

            // find the max week num on graph
            int numWeeksInYear = 0;
            // The largest week number in the list stands in for the length of the year in the wrap
            // test.
            for (DrivingScoreBarItem item : response) {
                if (item.getWeekNum() > numWeeksInYear) {
                    numWeeksInYear = item.getWeekNum();
                }
            }

            // First case: the range crosses a year end and the current week lies before it. Adding
            // numWeeksInYear to both sides cancels out, so the test reduces to currentWeek >
            // maxWeek. Example: weeks 50, 51, 52, 1, 2 with current week 3 gives 50 > 2 and 3 <
            // 50, then 3 > 2, so the result is true. Otherwise it is true only for a plain range
            // that ends before the current week, such as weeks 10 to 14 with current week 20.
            boolean hasYearHasBeenWrapped = minWeek > maxWeek && currentWeek < minWeek;
            if (hasYearHasBeenWrapped) {
                hasYearHasBeenWrapped = ((currentWeek + numWeeksInYear) > (maxWeek +
                        numWeeksInYear));
            } else {
                hasYearHasBeenWrapped = minWeek < maxWeek && currentWeek > maxWeek;
            }

            for (DrivingScoreBarItem item : response) {
                float value = (float) item.getValue();
                Double acutalMileage = (item.getBusinessMileage() != null) ? item
                        .getBusinessMileage() : 0;
                Double minimumMileage = (item.getMinMileage() != null)
                        ? (double) item.getMinMileage().intValue() : 0.0;
                // A missing mileage counts as 0, so any positive minimum zeroes the bar height.
                if (acutalMileage < minimumMileage) {
                    value = 0f;
                }
                Boolean activeBar = false;
                Boolean isFuture = false;
                // Once the shown range lies wholly in the past, every bar is drawn at full colour.
                // Otherwise only the bar for the current week is.
                if (hasYearHasBeenWrapped) {
                    activeBar = true;
                } else if (currentWeek == item.getWeekNum()) {
                    activeBar = true;
                    isFuture = false;
                }

                if (AppSession.getAppType() == AppSession.AppType
                        .HARDWARE) {
                    // The colour uses the raw item value, not the zeroed height, so a bar with too
                    // little mileage keeps its score colour.
                    colors[index] = colorForRag(item.getValue(), item.getRag(), isFuture,
                            activeBar);
                } else {
                    colors[index] = colorForQuants(item.getValue(), item.getQuants(), isFuture,
                            activeBar);
                }
                axisLabels[index] = String.format(getContext().getString(R.string
                        .single_score_number_title), item.getWeekNum());

                // The x value is the list index, not the week number, which lets the index
                // formatter map it to axisLabels. The item is attached so the label formatter can
                // read its mileage.
                BarEntry entry = new BarEntry(index, value, item);
                values.add(entry);
                index++;
            }

            BarDataSet valuesSet = new BarDataSet(values, "Data Set");
            valuesSet.setColors(colors);

            getXAxis().setValueFormatter(new IndexAxisValueFormatter(axisLabels));
            // There is one label per bar, so every bar gets its week title.
            getXAxis().setLabelCount(axisLabels.length);
            valuesSet.setValueFormatter(new ValueFormatter() {
                @Override
                public String getBarLabel(BarEntry barEntry) {
			/*
			if our actual mileage is below required - we show 0 in charts,
			which means we need to show the value on the charts based on these conditions
			*/
                    DrivingScoreBarItem scoreBarItem = (DrivingScoreBarItem) barEntry.getData();
                    Double acutalMileage = (scoreBarItem.getBusinessMileage() != null) ? scoreBarItem
                            .getBusinessMileage() : 0;
                    Double minimumMileage = (scoreBarItem.getMinMileage() != null) ?
                            (double) scoreBarItem.getMinMileage().intValue() : 0.0;
                    // The label is blank when mileage is zero or below the minimum, matching the
                    // zeroed bar height. Otherwise the value is rounded to a whole number, so 72.6
                    // shows as "73".
                    if (acutalMileage == 0 || acutalMileage < minimumMileage) {
                        return "";
                    } else {
                        return new DecimalFormat("#").format(barEntry.getY());
                    }
                }

            });

            BarData data = new BarData(valuesSet);
            // Bars sit one unit apart, so a width of 0.7 leaves a 0.3 gap between neighbours.
            data.setBarWidth(0.7f);
            data.setValueTypeface(labelTypeface);
            data.setValueTextColor(Color.WHITE);
            data.setValueTextSize(12f);

            setData(data);

            getDescription().setEnabled(false);

            // The data set uses the left axis by default, so this 0 to 100 range still scales the
            // bars even though the axis itself is not drawn.
            getAxisLeft().setAxisMinimum(0f);
            getAxisLeft().setAxisMaximum(100f);
            getAxisLeft().setEnabled(false);

            invalidate();

            setDrawBorders(false);
            setDragXEnabled(false);
            setDragYEnabled(false);
            setTouchEnabled(false);

            setScaleEnabled(false);
            setDoubleTapToZoomEnabled(false);
            setPinchZoom(false);
            setHighlightPerTapEnabled(false);
            // Pads the x range by half a bar width so the first and last bars are not clipped.
            setFitBars(true);
        }

    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Runs from the base chart's constructors. The typeface is static, so it is loaded once and
     * then shared by every instance.
     */
    @Override protected void init() {
        super.init();

        if (labelTypeface == null) {
            labelTypeface = ResourcesCompat.getFont(getContext(), R.font.barlow_semi_bold);
        }

        // The default palette has five entries, so a future bar can read index 4 before any colour
        // call has replaced it.
        barColors = new int[]{ContextCompat.getColor(getContext(),
                R.color.red_02),
                ContextCompat.getColor(getContext(), R.color.red_04),
                ContextCompat.getColor(getContext(), R.color.light_green),
                ContextCompat.getColor(getContext(), R.color.green_02),
                ContextCompat.getColor(getContext(), R.color.grey_03)};

        fillPaint = new Paint();

        fillPaint.setColor(Color.parseColor("#33CB1719"));
        fillPaint.setStyle(Paint.Style.FILL);

        getDescription().setEnabled(false);

        // y-axis options
        YAxis yAxisLeft = getAxisLeft();
        yAxisLeft.setDrawLabels(false);
        yAxisLeft.setDrawGridLines(false);
        yAxisLeft.setSpaceTop(0f);
        getAxisRight().setTypeface(labelTypeface);

        // x-axis typeface and label
        XAxis xAxis = getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTypeface(labelTypeface);
        xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_teal));
        xAxis.setTextSize(12f);
        xAxis.setDrawLabels(true);
        xAxis.setAvoidFirstLastClipping(false);

        Context context = getContext();
        // Bars are drawn by SingleScoreBarRenderer instead of the library's default bar renderer.
        setRenderer(new SingleScoreBarRenderer(this, getAnimator(), getViewPortHandler()));

        mLegend = null;
        // An empty no-data text means an empty chart shows nothing.
        noDataText = "";
        setNoDataText(noDataText);
        setNoDataTextColor(ContextCompat.getColor(context,
                R.color.brightmile_text_default_dark));
        setNoDataTextTypeface(labelTypeface);

        // A limit line at 0 draws a faint baseline under the bars.
        LimitLine m = new LimitLine(0f, "");
        m.setLineColor(ContextCompat.getColor(getContext(), R.color.dark_teal_25));

        // setWeeklyScores turns the description off again once data arrives.
        getDescription().setEnabled(true);
        getAxisLeft().setAxisMinimum(0f);
        getAxisLeft().addLimitLine(m);
        getAxisLeft().setAxisMaximum(100);
        getAxisRight().setEnabled(false);

        // The 1000 ms rise animation is started here, at setup, and not again when data is set.
        animateY(1000);

    }

}
