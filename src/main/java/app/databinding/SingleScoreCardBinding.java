package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.oblazo.zenefleet.view.legacy.ui.views.dashboard.chart.SingleScoreChartView;

/**
 * Base for the single-score card. errorCard is a nested binding for an included layout, not a
 * plain view.
 */
public abstract class SingleScoreCardBinding extends ViewDataBinding {
    public final ImageView arrowIcon;
    public final CardView cardView;
    public final View divider;
    public final LabelButtonBinding errorCard;
    public final SingleScoreChartView scoreChart;
    public final ShimmerFrameLayout shimmerLayout;
    public final TextView titleText;

    /**
     * Subclasses must pass arguments in this order. divider is typed as a plain View, so any view
     * type fits that position.
     */
    protected SingleScoreCardBinding(Object obj, View view, int localFieldCount, ImageView imageView, CardView cardView, SingleScoreChartView singleScoreChartView, LabelButtonBinding labelButtonBinding, ShimmerFrameLayout shimmerFrameLayout, View view2, TextView textView) {
        super(obj, view, localFieldCount);
        this.arrowIcon = imageView;
        this.cardView = cardView;
        this.scoreChart = singleScoreChartView;
        this.errorCard = labelButtonBinding;
        this.shimmerLayout = shimmerFrameLayout;
        this.divider = view2;
        this.titleText = textView;
    }
}
