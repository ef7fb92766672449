/*
 * Binds a rating chart card whose root directly includes an error layout, and relays binding work
 * to that nested binding. Static setup declares that slot 0, the root, holds an include whose
 * binding goes to slot 1, and it maps five ids to slots 2 to 6, giving the seven slots passed to
 * mapBindings. The nested binding is local field 0: its changes set bit 1 through onFieldChange.
 * invalidateAll sets bit 2 and also invalidates the nested binding. executeBindings clears the
 * flags before running the nested binding's pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.legacy.ui.views.dashboard.chart.GraphLabelTextView;
import com.oblazo.zenefleet.view.legacy.ui.views.dashboard.chart.SpeedingMagnitudeChartView;

public class RatingGraphDisplayBindingImpl extends RatingGraphDisplayBinding {
   private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
   private static final SparseIntArray viewsIdMap;
   private long dirtyFlags = -1L;

   static {
      String[] includeLayouts = new String[]{"view_dashboard_display_card_error"};
      int[] includeIndexes = new int[]{1};
      int[] includeLayoutIds = new int[]{R.layout.view_dashboard_display_card_error};
      // Index 0 is the root, so the included layout sits directly under the root rather than
      // inside another view.
      includes.setIncludes(0, includeLayouts, includeIndexes, includeLayoutIds);
      viewsIdMap = new SparseIntArray();
      viewsIdMap.put(R.id.view_rating_graph_display_layout, 2);
      viewsIdMap.put(R.id.view_rating_graph_display_card_title, 3);
      viewsIdMap.put(R.id.view_speeding_graph_display_y_axis, 4);
      viewsIdMap.put(R.id.view_speed_magnitude_graph, 5);
      viewsIdMap.put(R.id.view_rating_graph_display_card_loading, 6);
   }

   public RatingGraphDisplayBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsIdMap));
   }

   private RatingGraphDisplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // localFieldCount 1 covers the nested error binding. Slots follow the base constructor's
      // order, so the chart layout comes from slot 2 and the root layout from slot 0.
      super(bindingComponent, root, 1, (LabelButtonBinding)bindings[1], (ShimmerFrameLayout)bindings[6], (TextView)bindings[3], (ConstraintLayout)bindings[2], (ConstraintLayout)bindings[0], (SpeedingMagnitudeChartView)bindings[5], (GraphLabelTextView)bindings[4]);
      // Registering the nested binding lets its changes reach onFieldChange with localFieldId 0.
      this.setContainedBinding(this.displayCardError);
      this.rootLayout.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   private boolean onChangeDisplayCardError(LabelButtonBinding displayCardError, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      }
      return false;
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
      ViewDataBinding.executeBindingsOn(this.displayCardError);
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }
      // Pending work in the nested binding counts as pending here, even when this binding's own
      // flags are zero.
      if (this.displayCardError.hasPendingBindings()) {
         return true;
      }
      return false;
   }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables are declared in this layout.
        return true;
    }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return localFieldId != 0 ? false : this.onChangeDisplayCardError((LabelButtonBinding)object, fieldId);
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 2L;
      }
      this.displayCardError.invalidateAll();
      this.requestRebind();
   }
}
