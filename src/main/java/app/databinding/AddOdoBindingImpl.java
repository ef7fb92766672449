/*
 * Concrete binding for the reading entry layout: the public constructor finds the layout's views
 * once through mapBindings, and the private one casts them into the fields of
 * AbstractAddOdoBinding. The layout declares no variables or observed fields. The dirty-flag cycle
 * therefore only records that a pass is pending, then clears it when executeBindings runs, and
 * writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.R;

public class AddOdoBindingImpl extends AbstractAddOdoBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is left for the root, which is
    // the scroll view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.add_odo_container, 1);
    sViewsWithIds.put(R.id.previousReadingView, 2);
    sViewsWithIds.put(R.id.previous_reading_label, 3);
    sViewsWithIds.put(R.id.previous_reading_edit, 4);
    sViewsWithIds.put(R.id.newReadingView, 5);
    sViewsWithIds.put(R.id.new_reading_label, 6);
    sViewsWithIds.put(R.id.new_reading_edit, 7);
    sViewsWithIds.put(R.id.action_button, 8);
  }

  public AddOdoBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array size 9 must cover slots 0 through 8 used below; a smaller size would make the
    // casts index past the end.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private AddOdoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.fenreno.prefixsuffix.PrefixSuffixEditText) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.EditText) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.core.widget.NestedScrollView) bindings[0]
        );
    // The root's tag is cleared here, then setRootTag attaches this binding to root.
    this.scrollView.setTag(null);

    setRootTag(root);
    // Marks the first pass as pending, so hasPendingBindings is true from creation.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this layout uses, and any nonzero value counts as pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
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

    /**
     * Answers true for any variableId although nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables are declared in this layout.
        return true;
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole pass, since there are no variables to apply to views.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
