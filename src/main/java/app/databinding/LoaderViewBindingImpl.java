/*
 * Concrete binding for a loading layout: a ConstraintLayout root holding a LoaderAnimationView. It
 * accepts a MileageReportState through setModel or setVariable and reserves one local field slot.
 * executeBindings applies nothing to the views, so the model is only kept in mModel. Dirty bit 0x1
 * stands for a model change and 0x2 for a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.R;

import app.mileage.MileageReportState;

public class LoaderViewBindingImpl extends AbstractLoaderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 holds the loader view; slot 0 is the root, stored separately below.
    sViewsWithIds.put(R.id.loading_view, 1);
  }

  private final ConstraintLayout rootLayout;

  public LoaderViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Size 2 covers the root and the loader view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private LoaderViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count, matching the single case in onFieldChange.
    super(bindingComponent, root, 1
        , (com.oblazo.zenefleet.view.ui.LoaderAnimationView) bindings[1]
        );
    // The root is kept privately because the superclass has no field for it.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 sits above the model's 0x1, so a full rebind is recorded apart from a model change.
        mDirtyFlags = 0x2L;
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

  @Override
  public void setModel(MileageReportState Model) {
    this.mModel = Model;
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other id leaves the model untouched and returns false.
        if (com.oblazo.zenefleet.BR.model == variableId) {
            setModel((MileageReportState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only local field; an unknown slot reports no change.
        return onChangeViewModel((MileageReportState) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(MileageReportState ViewModel, int fieldId) {
    // fieldId 0, which data binding uses for a change to the whole object, sets 0x1; any other
    // property id is ignored and returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears every bit without reading them, since no view depends on the model.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
