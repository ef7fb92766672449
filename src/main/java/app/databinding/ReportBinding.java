/*
 * Binds a MileageReportState to a report layout, and shows the all-trips switch only while the
 * state reports no hardware tracking. setViewModel registers the state at slot 0 and marks bit
 * 0x1. invalidateAll marks bit 0x2. executeBindings clears both bits and applies the switch's
 * visibility when either was set. Only a whole-object change of the state (field id 0) triggers a
 * rebind, and other property changes are ignored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.R;
import app.mileage.MileageReportState;

public class ReportBinding extends AbstractReportBinding   {

    /**
     * With no included layouts, every view comes from the root's tags or from sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views with ids but no binding expression. Only slots 0 to 2 have their tags cleared in
     * the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.distance_driven, 3);
        sViewsWithIds.put(R.id.trips_logged, 4);
        sViewsWithIds.put(R.id.top_separator, 5);
        sViewsWithIds.put(R.id.report_title, 6);
        sViewsWithIds.put(R.id.nested_scrollview, 7);
        sViewsWithIds.put(R.id.report_middle_guideline, 8);
        sViewsWithIds.put(R.id.no_business_trips_information, 9);
        sViewsWithIds.put(R.id.metrics_separator, 10);
    }

    /**
     * Bit 0x1 is set by the view model and 0x2 by invalidateAll. Bits 0x4 and 0x8 are set during a
     * pass to record the branch taken.
     */
    private long mDirtyFlags = -1L;
    public ReportBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 11 slots, with slot 0 as the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the observed view model.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (View) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (SwitchCompat) bindings[1]
            , (View) bindings[10]
            , (NestedScrollView) bindings[7]
            , (TextView) bindings[9]
            , (Guideline) bindings[8]
            , (TextView) bindings[6]
            , (View) bindings[5]
            , (View) bindings[4]
            );
        this.rootLayout.setTag(null);
        this.contentView.setTag(null);
        this.allTripsSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // Bit 0x2 is within the 0x3 mask, so a full invalidate rewrites the switch's
            // visibility.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted, and any other id returns false.
        if (com.oblazo.zenefleet.BR.viewModel == variableId) {
            setViewModel((MileageReportState) variable);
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
            return onChangeSummary((MileageReportState) variable, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, meaning the whole object changed, marks the binding dirty. Changes to single
     * properties return false and cause no rebind.
     */
    private boolean onChangeSummary(MileageReportState Summary, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(MileageReportState viewModel) {
        // Redirects observation to the new view model, so its whole-object change notifications
        // reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that the view model changed.
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean summaryIsHardwareTrackingValue = false;
        // A null view model leaves the hardware-tracking flag false, so the switch is VISIBLE.
        MileageReportState summary = viewModel;
        int summaryIsHardwareTrackingVisibilityInt0 = 0;

        // Either dirty bit recomputes the switch's visibility: GONE for hardware tracking, VISIBLE
        // otherwise.
        if ((dirtyFlags & 0x3L) != 0) {

                if (summary != null) {
                    // read summary.isHardwareTracking()
                    summaryIsHardwareTrackingValue = summary.isHardwareTracking();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(summaryIsHardwareTrackingValue) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read Summary.isHardwareTracking() ? View.GONE : View.VISIBLE
                summaryIsHardwareTrackingVisibilityInt0 = ((summaryIsHardwareTrackingValue) ? (View.GONE) : (View.VISIBLE));
        }
        // The setter uses the same mask as the computation, so it never applies the default of 0
        // from a pass that skipped it.
        if ((dirtyFlags & 0x3L) != 0) {
            this.allTripsSwitch.setVisibility(summaryIsHardwareTrackingVisibilityInt0);
        }
    }

}
