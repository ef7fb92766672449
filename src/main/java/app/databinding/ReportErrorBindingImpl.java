/*
 * Binds the error section of the mileage report. The constructor maps the container and the
 * message view, reserves one observable local field for the model and schedules a first rebind.
 * Model callbacks for local field 0 set bit 0x1, and invalidateAll sets 0x2. executeBindings
 * clears the flags without writing to either view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.mileage.MileageReportState;

import com.oblazo.zenefleet.R;

public class ReportErrorBindingImpl extends AbstractReportErrorBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The container is the root at slot 0, so it needs no entry.
        sViewsWithIds.put(R.id.report_error, 1);
    }

    private long mDirtyFlags = -1L;

    public ReportErrorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ReportErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0, which onFieldChange routes to onModelChanged.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void setModel(MileageReportState Model) {
        this.mModel = Model;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only the model id and returns false for others; a variable that is not a
        // MileageReportState fails the cast.
        if (com.oblazo.zenefleet.BR.model == variableId) {
            setModel((MileageReportState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((MileageReportState) variable, fieldId);
        }
        return false;
    }
        private boolean onModelChanged(MileageReportState Model, int fieldId) {
            // Other field ids return false, so only fieldId 0 marks the binding dirty.
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        return false;
    }

}
