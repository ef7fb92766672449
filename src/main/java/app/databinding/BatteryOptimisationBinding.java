/*
 * Binds a battery-optimisation layout that declares no variables: it only locates eleven views and
 * hands them to StatsGridBinding. The public constructor has mapBindings walk the inflated tree
 * into a 12-slot array, with the root in slot 0 and the views in sViewsWithIds in slots 1 to 11.
 * The private constructor casts the slots, clears the root tag, registers itself on the root and
 * marks itself dirty. A rebind then only clears the dirty flag, because there is nothing to
 * compute.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.R;

public class BatteryOptimisationBinding extends StatsGridBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; every slot number must stay below the
    // 12 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.battery_optimisation_icon, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.subtitle, 3);
    sViewsWithIds.put(R.id.device_optimisation_power, 4);
    sViewsWithIds.put(R.id.device_optimisation_power_icon, 5);
    sViewsWithIds.put(R.id.device_optimisation_power_tap_to_fix_label, 6);
    sViewsWithIds.put(R.id.device_optimisation_battery_caption, 7);
    sViewsWithIds.put(R.id.device_optimisation_data, 8);
    sViewsWithIds.put(R.id.device_optimisation_data_icon, 9);
    sViewsWithIds.put(R.id.device_optimisation_data_tap_to_fix_label, 10);
    sViewsWithIds.put(R.id.device_optimisation_data_caption, 11);
  }

  public BatteryOptimisationBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12,
        sIncludes, sViewsWithIds));
  }
  private BatteryOptimisationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots reach the superclass in its parameter order, not slot order: 1, 7, 8, 11, 9, 10, 4, 5,
    // 6, 3, then 2. A new view needs a matching entry in both the id map and this list.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[7]
        , (ImageView) bindings[8]
        , (TextView) bindings[11]
        , (ImageView) bindings[9]
        , (TextView) bindings[10]
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    // Slot 0 is the root ConstraintLayout, filled from its binding tag; the tag is cleared once
    // mapping is done.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // No expressions exist, so executing only resets the flag that hasPendingBindings reports.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables are declared in this layout.
        return true;
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

}
