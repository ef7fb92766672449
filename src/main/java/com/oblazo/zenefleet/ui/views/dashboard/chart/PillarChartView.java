/*
 * Renders one pillar's history as a chart of user, fleet and optional target lines, with time
 * measured in hours. setPillarData drives the whole flow. It resets the date and value extremes,
 * builds the legend and axis formatters, and splices the latest rating into the user series with
 * buildSummaryItems. buildDataSets then turns each series into data sets and widens the shared
 * extremes. The target line spans those extremes, so it is built last, and the right axis top and
 * the visible window follow from them. q and onFinishInflate fix styling and interaction, and
 * setPillarData reads the three labels, so they need to be set first.
 */
package com.oblazo.zenefleet.ui.views.dashboard.chart;

import android.content.Context;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.model.Pillar;
import com.oblazo.zenefleet.model.PillarSummary;
import com.oblazo.zenefleet.model.PillarSummaryItem;
import com.oblazo.zenefleet.model.Rating;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import n6.f_2;
import n6.i_2;

import o6.j_2;
import o6.k_2;
import o6.l_2;

import render.ChartLegendRenderer;

import util.DateUtil;
import util.DensityUtil;
import app.util.AppLog;

/**
 * Line chart displaying data related to an individual pillar
 */
public class PillarChartView extends LineChart {

    private static final String TAG = AppLog.tag(PillarChartView.class);

    /**
     * x values are hours, so this is 7 × 24 × 6 = 1008 hours, a six-week window.
     */
    private static final long VISIBLE_RANGE = TimeUnit.DAYS.toHours(7) * 6;

    /**
     * The same instance is handed to setData on every setPillarData call.
     */
    private k_2 data = new k_2();
    /**
     * minDate and maxDate are hours since the epoch, not milliseconds, and hold sentinels until a
     * dated item is seen.
     */
    private long minDate;
    private long maxDate;
    /**
     * Reset to Double.MIN_VALUE, the smallest positive double, so all-zero data still gives a
     * small positive axis top.
     */
    private double maxValue;
    private String userLabel;
    private String fleetLabel;
    private String targetLabel;
    /**
     * Created in q and given the user data sets in setPillarData.
     */
    private PillarXAxisRenderer xAxisRenderer;

    /**
     * Shared by every instance and loaded once in q.
     */
    private static Typeface barlowMedium = null;

    public PillarChartView(Context context,
                           @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Add configured line data set to data sources
     */
    private void addLineDataSet(List<l_2> dataSets,
                                List<j_2> points,
                                String label,
                                int color,
                                Drawable fill,
                                boolean highlight) {

        // Null points means buildDataSets found no dated items, so nothing is added.
        if (null == points) {
            return;
        }
        l_2 dataSet = new l_2(points, label);
        dataSet.G0(l_2.a_2.HORIZONTAL_BEZIER);
        dataSet.o0(color);
        dataSet.F0(highlight);
        dataSet.C0(color);
        dataSet.E0(highlight);
        dataSet.D0(color);
        dataSet.p0(false);
        dataSet.z0(2);
        dataSet.n0(i_2.a_2.RIGHT);
        if (null != fill) {
            dataSet.x0(true);
            dataSet.y0(fill);
        } else {
            dataSet.x0(false);
        }
        dataSets.add(dataSet);
    }

    /**
     * Returns an empty list for null or empty input. Each call widens minDate, maxDate and
     * maxValue, so setPillarData resets them before the first call.
     */
    private List<l_2> buildDataSets(Pillar pillar,
                                          PillarSummaryItem[] summaryItems,
                                          String label,
                                          int color,
                                          Drawable fill,
                                          boolean highlight) {
        if (null == summaryItems || summaryItems.length == 0) {
            return new ArrayList<>();
        }

        List<l_2> dataSets = new ArrayList<>();

        List<j_2> points = null;
        Long xHours;
        Double yValue;
        for (PillarSummaryItem item : summaryItems) {
            // Epoch milliseconds are truncated to whole hours, so 90,000,000 ms gives 25. Undated
            // items are skipped and leave the extremes untouched.
            xHours = (item.date == null) ? null : TimeUnit.MILLISECONDS.toHours(item.date);
            if (null == xHours) {
                continue;
            }
            yValue = getYValue(pillar, item);
            // Only the user series is highlighted, so only it is logged.
            if (highlight) {
                AppLog.debug(TAG, "buildDataSets x " + DateUtil.formatDate(item.date) + " y " + yValue);
            }

            if (xHours < minDate) {
                minDate = xHours;
            }
            if (xHours > maxDate) {
                maxDate = xHours;
            }
            // maxValue is widened across both user and fleet values, so the axis top fits both
            // series.
            if (yValue > maxValue) {
                maxValue = yValue;
            }
            // The list is created only for the first dated item, so input with no dated items
            // leaves points null and the result empty.
            if (null == points) {
                points = new ArrayList<>();
            }
            j_2 p = new j_2();
            p.g(xHours);
            p.e(yValue.floatValue());
            points.add(p);
        }

        addLineDataSet(dataSets, points, label, color, fill, highlight);

        return dataSets;
    }

    /**
     * Returns null when there is no target item or no dated point.
     */
    private l_2 buildTargetDataSet(Pillar pillar,
                                         PillarSummaryItem targetItem,
                                         int color) {

        // The sentinels mean neither series had a dated item, so there is no span to draw across.
        // This check depends on both buildDataSets calls running first.
        if (minDate == Long.MAX_VALUE
                || maxDate == Long.MIN_VALUE
                || null == targetItem) {
            return null;
        }
        Double yValue = getYValue(pillar,targetItem);
        if (null == yValue) {
            return null;
        }
        AppLog.debug(TAG, "buildTargetSet " + minDate + " " + maxDate + " y " + yValue );

        Context context = getContext();
        List<j_2> points = new ArrayList<>();
        // Two points with the same y across the full date span make a flat target line.
        points.add(new j_2(minDate, yValue.floatValue()));
        points.add(new j_2(maxDate, yValue.floatValue()));

        l_2 targetDataSet = new l_2(points, targetLabel);
        targetDataSet.G0(l_2.a_2.HORIZONTAL_BEZIER);
        targetDataSet.n0(i_2.a_2.RIGHT);
        targetDataSet.F0(false);
        targetDataSet.E0(false);
        targetDataSet.p0(false);
        targetDataSet.o0(color);
        targetDataSet.z0(2);
        targetDataSet.A0(
                DensityUtil.dpToPx(context, 10),
                DensityUtil.dpToPx(context, 5),
                0f);
        return targetDataSet;
    }

    private Double getYValue(Pillar pillar, PillarSummaryItem item) {
        // Each pillar reads its own field, and a missing value is charted as 0. OVERVIEW has no
        // case and also gets 0.
        switch(pillar) {
            case RISK:
                return item.riskPer100 != null ? item.riskPer100 : 0;
            case SPEEDING:
                return item.percentSpeeding != null ? item.percentSpeeding : 0;
            case DISTRACTIONS:
                return item.distractionPer100 != null ? item.distractionPer100 : 0;
            case FATIGUE:
                return item.fatiguePer100 != null ? item.fatiguePer100 : 0;
            case ECO:
                return item.ecoPer100 != null ? item.ecoPer100 : 0;
        }
        return 0d;
    }

    private void animateChart() {
        g(1000);
    }

    private static boolean differs(double rating, Double value) {
        // True when the point has no value or its value is not exactly equal to the rating.
        return null == value || rating != value;
    }

    /**
     * Returns the user array unchanged when it holds fewer than two items. Otherwise returns null
     * for OVERVIEW, and the user array unchanged when the rating matches the last two points and
     * is not new.
     */
    private PillarSummaryItem[] buildSummaryItems(Rating pillar,
                                                  PillarSummary summary) {
        // today is the start of the current local day in milliseconds; the rebuilt points are
        // dated today and 14 days earlier.
        long today = DateUtil.startOfDay(System.currentTimeMillis(), TimeZone.getDefault());
        long twoWeeksAgo = today - TimeUnit.DAYS.toMillis(14);
        double primaryRating;
        double prevRating;

        PillarSummaryItem[] existingItems = summary.user;
        if (null == existingItems || existingItems.length < 2) {
            return existingItems;
        }
        PillarSummaryItem currentItem = existingItems[existingItems.length - 1];
        PillarSummaryItem previousItem = existingItems[existingItems.length - 2];

        // The rating counts as new when it is later than the last point and less than 14 days old.
        boolean isNewRating = (pillar.getTimestamp() > currentItem.date)
                && (pillar.getTimestamp() > twoWeeksAgo);

        PillarSummaryItem ratingItem = null;
        PillarSummaryItem prevRatingItem = null;
        switch (pillar.getPillar()) {
            case OVERVIEW:
                return null;
            case RISK:
                primaryRating = pillar.getPrimaryRating();
                // Without a previous rating, the second-last point takes the current rating, so
                // the last segment is flat.
                prevRating = (pillar.getPreviousPrimaryRating() != null)
                        ? pillar.getPreviousPrimaryRating().floatValue()
                        : primaryRating;
                // If either of the last two points disagrees with the rating, or the rating is
                // new, both points are rebuilt as copies that carry the rating values.
                if (differs(primaryRating, currentItem.riskPer100)
                        || differs(prevRating, previousItem.riskPer100)
                        || isNewRating) {
                    ratingItem = new PillarSummaryItem(currentItem);
                    ratingItem.date = today;
                    ratingItem.riskPer100 = primaryRating;
                    prevRatingItem = new PillarSummaryItem(previousItem);
                    prevRatingItem.date = twoWeeksAgo;
                    prevRatingItem.riskPer100 = prevRating;
                }
                break;
            case SPEEDING:
                primaryRating = pillar.getPrimaryRating();
                prevRating = (pillar.getPreviousPrimaryRating() != null)
                        ? pillar.getPreviousPrimaryRating().floatValue()
                        : primaryRating;
                if (differs(primaryRating, currentItem.percentSpeeding)
                        || differs(prevRating, previousItem.percentSpeeding)
                        || isNewRating) {
                    ratingItem = new PillarSummaryItem(currentItem);
                    ratingItem.date = today;
                    ratingItem.percentSpeeding = primaryRating;
                    prevRatingItem = new PillarSummaryItem(previousItem);
                    prevRatingItem.date = twoWeeksAgo;
                    prevRatingItem.percentSpeeding = prevRating;
                }
                break;
            case DISTRACTIONS:
                primaryRating = pillar.getPrimaryRating();
                prevRating = (pillar.getPreviousPrimaryRating() != null)
                        ? pillar.getPreviousPrimaryRating().floatValue()
                        : primaryRating;
                if (differs(primaryRating, currentItem.distractionPer100)
                        || differs(prevRating, previousItem.distractionPer100)
                        || isNewRating) {
                    ratingItem = new PillarSummaryItem(currentItem);
                    ratingItem.date = today;
                    ratingItem.distractionPer100 = primaryRating;
                    prevRatingItem = new PillarSummaryItem(previousItem);
                    prevRatingItem.date = twoWeeksAgo;
                    prevRatingItem.distractionPer100 = prevRating;
                }
                break;
            case FATIGUE:
                primaryRating = pillar.getPrimaryRating();
                prevRating = (pillar.getPreviousPrimaryRating() != null)
                        ? pillar.getPreviousPrimaryRating().floatValue()
                        : primaryRating;
                if (differs(primaryRating, currentItem.fatiguePer100)
                        || differs(prevRating, previousItem.fatiguePer100)
                        || isNewRating) {
                    ratingItem = new PillarSummaryItem(currentItem);
                    ratingItem.date = today;
                    ratingItem.fatiguePer100 = primaryRating;
                    prevRatingItem = new PillarSummaryItem(previousItem);
                    prevRatingItem.date = twoWeeksAgo;
                    prevRatingItem.fatiguePer100 = prevRating;
                }
                break;
            case ECO:
                primaryRating = pillar.getPrimaryRating();
                prevRating = (pillar.getPreviousPrimaryRating() != null)
                        ? pillar.getPreviousPrimaryRating().floatValue()
                        : primaryRating;
                if (differs(primaryRating, currentItem.ecoPer100)
                        || differs(prevRating, previousItem.ecoPer100)
                        || isNewRating) {
                    ratingItem = new PillarSummaryItem(currentItem);
                    ratingItem.date = today;
                    ratingItem.ecoPer100 = primaryRating;
                    prevRatingItem = new PillarSummaryItem(previousItem);
                    prevRatingItem.date = twoWeeksAgo;
                    prevRatingItem.ecoPer100 = prevRating;
                }
                break;
            default:
        }
        if (null == ratingItem) {
            return existingItems;
        }
        // Whole days from the last point to today decide how many extra slots are appended before
        // the rebuilt pair fills the last two slots.
        long days = TimeUnit.MILLISECONDS.toDays(today - currentItem.date);

        int padItems;
        if (days > 14) {
            padItems = 2;
        } else if (days > 7) {
            padItems = 1;
        } else {
            padItems = 0;
        }

        // With five items and 10 days since the last point there is one pad slot: items 0 to 3
        // stay, slot 4 takes the previous-rating copy and slot 5 the current one. At 7 days or
        // fewer the pair overwrites items 3 and 4. Past 14 days items 0 to 4 all stay.
        int itemCount = existingItems.length + padItems;
        PillarSummaryItem[] updateItems = new PillarSummaryItem[itemCount];
        System.arraycopy(existingItems, 0, updateItems, 0, existingItems.length);
        updateItems[itemCount - 1] = ratingItem;
        updateItems[itemCount - 2] = prevRatingItem;

        // The caller's last fleet item is redated to today in place, so the fleet line ends on the
        // same day as the rebuilt user point.
        PillarSummaryItem[] fleet = summary.fleet;
        if (null != fleet && fleet.length > 0) {
            PillarSummaryItem lastItem = fleet[fleet.length - 1];
            lastItem.date = today;
        }

        return updateItems;
    }

    public void setPillarData(Rating pillar,
                              PillarSummary summary) {
        // OVERVIEW is not charted, and the chart keeps its previous data.
        if (pillar.getPillar() == Pillar.OVERVIEW) {
            AppLog.info(TAG, "setPillarData: " + pillar.getPillar().name() + " is " );
            return;
        }
        // Sentinels that the first dated item overwrites; buildTargetDataSet checks for them.
        minDate = Long.MAX_VALUE;
        maxDate = Long.MIN_VALUE;
        maxValue = Double.MIN_VALUE;

        Context context = getContext();

        int pillarColor = ContextCompat.getColor(context, R.color.brightmile_pillar_graph_driver);
        Drawable fillDrawable = ContextCompat.getDrawable(getContext(), R.drawable.graph_filled_driver);
        int fleetColor = ContextCompat.getColor(context, R.color.brightmile_pillar_graph_fleet);
        int targetColor = ContextCompat.getColor(context, R.color.brightmile_trend_graph_target);
        // The dash pattern draws 2 dp and leaves a 0.5 dp gap, and it is used only by the target
        // legend entry.
        float dashSpaceSize = DensityUtil.dpToPx(context, 2);
        float dashSpaceDistance = DensityUtil.dpToPx(context, 0.5f);
        DashPathEffect groupDashEffect = new DashPathEffect(
                new float[]{dashSpaceSize, dashSpaceDistance}, 0f);
        n6.e_2 legend = getLegend();
        f_2 userLegendEntry = new f_2(userLabel,
                n6.e_2.c_2.CIRCLE, Float.NaN, Float.NaN,
                null, pillarColor);
        f_2 fleetLegenedEntry = new f_2(fleetLabel,
                n6.e_2.c_2.CIRCLE, Float.NaN, Float.NaN,
                null, fleetColor);
        // The target entry is shown as a dashed line, while the user and fleet entries are
        // circles.
        if (summary.isShowingTarget()) {
            f_2 targetLegendEntry = new f_2(targetLabel,
                    n6.e_2.c_2.LINE, Float.NaN, 2,
                    groupDashEffect, targetColor);
            legend.I(new f_2[] {
                    userLegendEntry, fleetLegenedEntry, targetLegendEntry});
        } else {
            legend.I(new f_2[] {userLegendEntry, fleetLegenedEntry});
        }

        Pillar chartPillar = pillar.getPillar();
        // Despite the variable name this is the right axis, the same one later given the 0 minimum
        // and the computed top.
        i_2 leftAxis = getAxisRight();
        leftAxis.O(new PillarAxisFormatter(chartPillar));
        n6.a_2 bottomAxis = getXAxis();
        bottomAxis.O(new DateAxisFormatter(getContext()));

        // The rating is spliced in first because it also redates the last fleet item, which the
        // fleet build below must see.
        PillarSummaryItem[] items = buildSummaryItems(pillar, summary);
        List<l_2> fleetDataSets =
                buildDataSets(chartPillar, summary.fleet, fleetLabel, fleetColor, null, false);
        List<l_2> userDataSets =
                buildDataSets(chartPillar, items, userLabel, pillarColor, fillDrawable, true);
        // Built after both series so it can span their combined date range.
        l_2 targetDataSet =
                buildTargetDataSet(chartPillar, summary.constantTarget, targetColor);

        AppLog.debug(TAG, "setPillarData: "+ chartPillar + " - min date " + minDate
        +" max date " + maxDate + " max value " + maxValue );

        bottomAxis.H(minDate);
        bottomAxis.G(maxDate);
        bottomAxis.K(4);
        // xAxisRenderer comes from q, so q must have run before this call.
        xAxisRenderer.setDataSets(userDataSets);

        data.e();
        for(l_2 dataSet : userDataSets) {
            data.a(dataSet);
        }
        for(l_2 dataSet: fleetDataSets) {
            data.a(dataSet);
        }
        if (summary.isShowingTarget()) {
            data.a(targetDataSet);
        }
        float rightTopPadding = 5;
        setMinOffset(rightTopPadding);
        setData(data);

        i_2 rightAxis = getAxisRight();
        rightAxis.H(0f);
        // The top is 5 % above the largest value, rounded up to a multiple of 10: 42 becomes 44.1,
        // then 50.
        double maxValueWithPadding = maxValue * 1.05;
        float top;
        if (chartPillar != Pillar.FATIGUE) {
            top = (float) Math.ceil(maxValueWithPadding / 10d) * 10;
        } else {
            // Fatigue gets a finer top: 3 gives 3.15, rounded to 4 and raised to 5, and 7 gives 8
            // and then 10.
            long topRoundedTop = (long)Math.ceil(maxValueWithPadding);
            if (topRoundedTop < 10L) {
                if (topRoundedTop < 5) {
                    top = 5;
                } else {
                    top = 10;
                }
            } else {
                // This always moves to the next multiple of 10 above, so 23 gives 25 and then 30,
                // and an exact 20 gives 30.
                top = topRoundedTop + (10 - (topRoundedTop % 10));
            }
        }
        rightAxis.G(top);
        V(top, i_2.a_2.RIGHT);
        long visibleRange = VISIBLE_RANGE;
        // Equal minimum and maximum fix the visible window at 1008 hours, so a longer history
        // needs horizontal dragging.
        setVisibleXRangeMaximum(visibleRange);
        setVisibleXRangeMinimum(visibleRange);
        S(maxDate);
        // Posted so the animation runs on a later pass of the main thread, after this call
        // returns.
        post(() -> animateChart());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only horizontal dragging stays on; scaling, double-tap zoom and pinch zoom are all
        // turned off.
        setDrawBorders(false);
        setDragXEnabled(true);
        setDragYEnabled(false);
        setScaleEnabled(false);
        setDoubleTapToZoomEnabled(false);
        setPinchZoom(false);
    }

    @Override
    protected void q() {
        super.q();

        // Loaded with the first instance's context and reused by every later instance.
        if (null == barlowMedium) {
            barlowMedium = ResourcesCompat.getFont(
                    getContext(), R.font.barlow_medium);
        }

        getDescription().g(false);

        i_2 leftAxis = getAxisLeft();
        leftAxis.J(false);
        leftAxis.I(false);
        leftAxis.e0(0f);

        i_2 rightAxis = getAxisRight();
        rightAxis.I(true);
        rightAxis.L(3, true);
        rightAxis.j(barlowMedium);

        n6.h_2 xAxis = getXAxis();

        xAxis.U(n6.h_2.a_2.BOTTOM);
        xAxis.I(false);
        xAxis.T(-30f);
        xAxis.j(barlowMedium);
        xAxis.i(8f);
        xAxis.S(true);

        // Kept in a field so setPillarData can pass it the user data sets.
        xAxisRenderer = new PillarXAxisRenderer(Q, F, B0);

        setXAxisRenderer(xAxisRenderer);

        n6.e_2 legend = getLegend();
        legend.M(true);
        legend.k(5f);
        legend.L(n6.e_2.f_2.BOTTOM);
        legend.K(n6.e_2.d_2.CENTER);

        N = new ChartLegendRenderer(Q, legend);

        Context context = getContext();
        setNoDataText(context.getString(R.string.dashboard_pillar_stat_no_data));
        setNoDataTextColor(ContextCompat.getColor(context,
                R.color.brightmile_text_default_dark));
        setNoDataTextTypeface(barlowMedium);
        legend.j(barlowMedium);
    }

    /**
     * Read by setPillarData for the legend and the fleet series, so it needs to be set before that
     * call.
     */
    public void setFleetLabel(String fleetLabel) {
        this.fleetLabel = fleetLabel;
    }

    /**
     * Used by the target legend entry and by buildTargetDataSet.
     */
    public void setTargetLabel(String targetLabel) {
        this.targetLabel = targetLabel;
    }

    /**
     * Used for the user legend entry and the user series.
     */
    public void setUserLabel(String userLabel) {
        this.userLabel = userLabel;
    }
}
