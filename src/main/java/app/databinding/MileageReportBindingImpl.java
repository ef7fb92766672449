/*
 * Concrete binding for the mileage report screen: a LinearLayout root holds date selection views,
 * a send button and a bottom container. The container includes three layouts, for loading,
 * business summary and error state, and each has its own binding. One MileageReportState model is
 * pushed down to all three child bindings. Bits 0x1, 0x2 and 0x8 mark changes in the header, error
 * and loader bindings, 0x4 marks a model change and 0x10 a full rebind. executeBindings forwards
 * the model only when 0x4 or 0x10 is set, and runs the child bindings on every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.R;

import app.mileage.MileageReportState;

public class MileageReportBindingImpl extends MileageReportBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Size 13 matches the mapBindings array; setIncludes(1, ...) puts the three included layouts
    // in slots 2, 3 and 4, under the view in slot 1, the bottom container.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(1, 
            new String[] {"view_mileage_report_loading", "view_mileage_report_business_summary", "view_mileage_report_error_state"},
            new int[] {2, 3, 4},
            new int[] {R.layout.view_mileage_report_loading, R.layout.view_mileage_report_business_summary, R.layout.view_mileage_report_error_state});
    // The remaining views with ids take slots 5 to 12; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.date_selection_layout, 5);
    sViewsWithIds.put(R.id.date_middle_guideline, 6);
    sViewsWithIds.put(R.id.date_prompt, 7);
    sViewsWithIds.put(R.id.start_date_label, 8);
    sViewsWithIds.put(R.id.start_date_button, 9);
    sViewsWithIds.put(R.id.end_date_label, 10);
    sViewsWithIds.put(R.id.end_date_button, 11);
    sViewsWithIds.put(R.id.send_report_button, 12);
  }

  private final LinearLayout rootLayout;

  public MileageReportBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private MileageReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 4 gives slots 0 to 3, matching onFieldChange: header 0, error 1, model 2,
    // loader 3.
    super(bindingComponent, root, 4
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.EditText) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (AbstractReportBinding) bindings[3]
        , (AbstractReportErrorBinding) bindings[4]
        , (AbstractLoaderBinding) bindings[2]
        , (android.widget.Button) bindings[12]
        , (android.widget.EditText) bindings[9]
        , (android.widget.TextView) bindings[8]
        );
    this.bottomContainer.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Links each included binding to this one as its container.
    setContainedBinding(this.headerSection);
    setContainedBinding(this.reportErrorSection);
    setContainedBinding(this.loaderSection);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the full-rebind bit, and executeBindings tests it, so the next pass hands the
        // model to every child.
        mDirtyFlags = 0x10L;
    }
    // The children are invalidated too, so their views refresh together with this one.
    loaderSection.invalidateAll();
    headerSection.invalidateAll();
    reportErrorSection.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending if this binding or any child has work left; children are checked in loader, header,
    // error order, and the first hit returns.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (loaderSection.hasPendingBindings()) {
        return true;
    }
    if (headerSection.hasPendingBindings()) {
        return true;
    }
    if (reportErrorSection.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setModel(MileageReportState Model) {
    // updateRegistration(2, ...) observes the new model in slot 2 in place of the old one, so
    // later changes reach onChangeModel.
    updateRegistration(2, Model);
    this.mModel = Model;
    synchronized(this) {
      // Sets the model bit, so the next executeBindings forwards the model.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(117);
    // Schedules the pass that consumes the bit.
    super.requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other id is rejected with false, and nothing changes.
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
    // Routes a change by local slot to the handler that sets the matching dirty bit.
    switch (localFieldId) {
      case 0 :
        return onChangeHeaderSection((AbstractReportBinding) object, fieldId);
      case 1 :
        return onChangeReportErrorSection((AbstractReportErrorBinding) object, fieldId);
      case 2 :
        return onChangeModel((MileageReportState) object, fieldId);
      case 3 :
        return onChangeLoaderSection((AbstractLoaderBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeaderSection(AbstractReportBinding HeaderSection, int fieldId) {
    // Only fieldId 0, a change to the whole object, sets 0x1; this bit does not cause the model to
    // be forwarded.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeReportErrorSection(AbstractReportErrorBinding ReportErrorSection, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModel(MileageReportState Model, int fieldId) {
    // Sets 0x4, the same bit setModel uses, so a change inside the model sends it to the children
    // again.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLoaderSection(AbstractLoaderBinding LoaderSection, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing under the lock means a change arriving during the pass sets fresh bits
    // for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MileageReportState model = mModel;
    // model changed or a full rebind was requested
    if ((dirtyFlags & 0x14L) != 0) {
      // 0x14 is 0x10 | 0x4. For example, flags of 0x10 after invalidateAll pass the test, while
      // 0x1 alone, a header change, does not. A null model is passed down unchanged.
      this.headerSection.setViewModel(model);
      this.reportErrorSection.setModel(model);
      this.loaderSection.setModel(model);
    }
      // Runs outside the check, so children with their own pending changes update even when the
      // model has not changed.
      executeBindingsOn(loaderSection);
      executeBindingsOn(headerSection);
      executeBindingsOn(reportErrorSection);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
