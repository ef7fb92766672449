/*
 * Holds the views of a rating graph card (the display card, a title, a subtitle view, a
 * PillarChartView and a shimmer loading layout) and the nested binding of the included error card,
 * all assigned once from a concrete binding's constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Base binding class for the rating graph display card.
 */
public abstract class RatingGraphCardBaseBinding extends androidx.databinding.ViewDataBinding {

    public final CardView displayCard;
    /**
     * errorCard will be initialized to the included view_dashboard_display_card_error layout
     */
    public final LabelButtonBinding errorCard;
    public final com.facebook.shimmer.ShimmerFrameLayout loadingShimmer;
    /**
     * Typed as a plain View, so callers need a cast for anything beyond View methods.
     */
    public final android.view.View subtitleView;
    public final android.widget.TextView titleView;
    public final com.oblazo.zenefleet.view.legacy.ui.views.dashboard.chart.PillarChartView riskChart;

    /**
     * Arguments are positional in the order card, error binding, shimmer, subtitle, title, chart.
     */
    protected RatingGraphCardBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                         CardView displayCard,
                                         LabelButtonBinding errorCard, com.facebook.shimmer.ShimmerFrameLayout loadingShimmer, View subtitleView,
                                         TextView titleView, com.oblazo.zenefleet.view.legacy.ui.views.dashboard.chart.PillarChartView riskChart
    ) {
        super(bindingComponent, root, localFieldCount);
        this.displayCard = displayCard;
        this.errorCard = errorCard;
        this.loadingShimmer = loadingShimmer;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.riskChart = riskChart;
    }
}
