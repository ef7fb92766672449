/*
 * Binds a trip list card whose content is an included TripSummaryBinding. setTripItem and
 * setExpanded store their values in the parent class's fields and set dirty bits; executeBindings
 * then pushes the trip, a fixed false flag and the expanded value into the summary binding and
 * runs it at once. The trip object is watched through slot 0 and the summary binding through slot
 * 1, so their notifications also set dirty bits and request a rebind.
 */
package app.databinding;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.trips.TripItem;

public class TripSummaryCardBinding extends ListItemTripSummaryBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS =
            new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    private static final android.util.SparseIntArray VIEW_IDS;

    static {
        // The include lives in the view at slot 1, the inner ConstraintLayout, and its binding
        // fills slot 2 of the four-slot array; the card in slot 0 is the root.
        INCLUDED_LAYOUTS.setIncludes(1,
                new String[]{"view_trip_summary"},
                new int[]{2},
                new int[]{R.layout.view_trip_summary});
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(R.id.end_guideline, 3);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // dirty flag bits: 1 trip, 2 summary, 4 expanded, 8 full rebind
    private long dirtyFlags = -1L;

    public TripSummaryCardBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private TripSummaryCardBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.Guideline) bindings[3], (TripSummaryBinding) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[0]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        setContainedBinding(this.summary);
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        // Also invalidates the summary binding so a full refresh reaches the included layout.
        summary.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (summary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (com.oblazo.zenefleet.BR.tripItem == variableId) {
            setTripItem((TripItem) variable);
        }
        else if (com.oblazo.zenefleet.BR.expanded == variableId) {
            // The value must be a non-null Boolean, since unboxing null throws.
            setExpanded((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTripChanged((TripItem) object, fieldId);
            case 1:
                return onSummaryChanged((TripSummaryBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTripChanged(TripItem Trip, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onSummaryChanged(TripSummaryBinding Summary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTripItem(TripItem Trip) {
        // Moves the slot-0 observer onto this trip, so later changes to it arrive in onTripChanged
        // and set bit 1.
        updateRegistration(0, Trip);
        this.mTripItem = Trip;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TripItem tripItem = this.mTripItem;
        boolean expanded = this.mExpanded;
        if ((dirtyFlags & 9) != 0) {
            this.summary.setTrip(tripItem);
        }
        // False is written only on a full rebind, never from a variable.
        if ((dirtyFlags & 8) != 0) {
            this.summary.setFlagged(false);
        }
        // Example: after setExpanded(true) the flags are 4; 4 & 9 and 4 & 8 are both 0, so only
        // setBusy(true) runs.
        if ((dirtyFlags & 12) != 0) {
            this.summary.setBusy(expanded);
        }
        // Runs even when only bit 2 was set, since no setter above reacts to a summary change.
        androidx.databinding.ViewDataBinding.executeBindingsOn(summary);
    }
}
