/*
 * Holds the views of a rating chart card: a title, a y-axis label, a speeding-magnitude chart
 * inside its own layout, a ShimmerFrameLayout for loading, and a nested LabelButtonBinding for the
 * error state. The constructor stores what a subclass passes. The two ConstraintLayout arguments,
 * ratingGraphLayout and rootLayout, sit side by side, so swapping them still compiles.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.oblazo.zenefleet.view.legacy.ui.views.dashboard.chart.GraphLabelTextView;
import com.oblazo.zenefleet.view.legacy.ui.views.dashboard.chart.SpeedingMagnitudeChartView;

public abstract class RatingGraphDisplayBinding extends ViewDataBinding {
   /**
    * A nested binding, not a view. Its views are reached through its own fields.
    */
   public final LabelButtonBinding displayCardError;
   public final ShimmerFrameLayout loadingLayout;
   public final TextView ratingGraphDisplayTitle;
   public final ConstraintLayout ratingGraphLayout;
   public final ConstraintLayout rootLayout;
   public final SpeedingMagnitudeChartView speedMagnitudeChart;
   public final GraphLabelTextView yAxisLabel;

   protected RatingGraphDisplayBinding(Object bindingComponent, View root, int localFieldCount, LabelButtonBinding displayCardError, ShimmerFrameLayout loadingLayout, TextView ratingGraphDisplayTitle, ConstraintLayout ratingGraphLayout, ConstraintLayout rootLayout, SpeedingMagnitudeChartView speedMagnitudeChart, GraphLabelTextView yAxisLabel) {
      super(bindingComponent, root, localFieldCount);
      this.displayCardError = displayCardError;
      this.loadingLayout = loadingLayout;
      this.ratingGraphDisplayTitle = ratingGraphDisplayTitle;
      this.ratingGraphLayout = ratingGraphLayout;
      this.rootLayout = rootLayout;
      this.speedMagnitudeChart = speedMagnitudeChart;
      this.yAxisLabel = yAxisLabel;
   }
}
