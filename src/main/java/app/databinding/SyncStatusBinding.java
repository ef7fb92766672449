/*
 * Binds a status row of four text labels to StatusLabelsBinding, with no variables or expressions.
 * mapBindings fills a five-slot array with the root LinearLayout in slot 0 and the labels by id in
 * slots 1 to 4. The private constructor passes slots 3, 1, 4 and 2 as labelOne to labelFour, keeps
 * the root in its own field with the tag cleared, then registers and invalidates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.R;

public class SyncStatusBinding extends StatusLabelsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout rootLayout;

  /**
   * Starts with all bits set; invalidateAll in the constructor replaces it with 0x1, and
   * executeBindings zeroes it, which is all hasPendingBindings reports.
   */
  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bluetooth, 1);
    sViewsWithIds.put(R.id.poor_gps, 2);
    sViewsWithIds.put(R.id.added, 3);
    sViewsWithIds.put(R.id.not_synced, 4);
  }

  public SyncStatusBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
        sIncludes, sViewsWithIds));
  }
  private SyncStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot-to-label mapping: labelOne is R.id.added, labelTwo R.id.bluetooth, labelThree
    // R.id.not_synced and labelFour R.id.poor_gps.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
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
