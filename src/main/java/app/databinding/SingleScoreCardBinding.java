/*
 * Abstract base that holds the views of a single-score card, including a nested binding for its
 * error card. It stores whatever the subclass constructor passes and has no binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.oblazo.zenefleet.view.legacy.ui.views.dashboard.chart.SingleScoreChartView;

public abstract class SingleScoreCardBinding extends ViewDataBinding {
    public final ImageView arrowIcon;
    public final CardView cardView;
    public final View divider;
    /**
     * This is a child binding rather than a view; the subclass shown forwards invalidation,
     * pending checks and execution to it.
     */
    public final LabelButtonBinding errorCard;
    public final SingleScoreChartView scoreChart;
    public final ShimmerFrameLayout shimmerLayout;
    public final TextView titleText;

    protected SingleScoreCardBinding(Object obj, View view, int localFieldCount, ImageView arrowIcon, CardView cardView, SingleScoreChartView scoreChart, LabelButtonBinding errorCard, ShimmerFrameLayout shimmerLayout, View divider, TextView titleText) {
        super(obj, view, localFieldCount);
        this.arrowIcon = arrowIcon;
        this.cardView = cardView;
        this.scoreChart = scoreChart;
        this.errorCard = errorCard;
        this.shimmerLayout = shimmerLayout;
        this.divider = divider;
        this.titleText = titleText;
    }
}
