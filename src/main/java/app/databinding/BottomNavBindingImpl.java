/*
 * Concrete binding for the bottom navigation layout. mapBindings walks the inflated views into an
 * 8-slot array, the private constructor casts each slot into a BottomNavBinding field, and the
 * three included snackbar layouts become contained bindings. The layout declares no variables, so
 * a binding pass does nothing to its own views; it clears the dirty flags and runs the pending
 * passes of the three nested bindings. Bits 0x1, 0x2 and 0x4 record changes reported for local
 * fields 0, 1 and 2, and 0x8 records a full invalidation; every read or write of these bits
 * happens under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.oblazo.zenefleet.R;

public class BottomNavBindingImpl extends BottomNavBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 8 slots in total. The includes sit inside slot 1, bottomSheet, and take slots 2, 3 and 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // For the includes inside slot 1, the layout names, target slots 2, 3 and 4, and layout
        // resources are parallel arrays: entry i of each array describes the same include.
        sIncludes.setIncludes(1, new String[]{"view_brightmile_snackbar", "view_brightmile_snackbar", "view_brightmile_snackbar"}, new int[]{2, 3, 4}, new int[]{R.layout.view_brightmile_snackbar, R.layout.view_brightmile_snackbar, R.layout.view_brightmile_snackbar});
        sViewsWithIds = new SparseIntArray();
        // Views found by id rather than by binding tag take the remaining slots, 5 to 7, so
        // together with slots 0 to 4 all 8 slots are used.
        sViewsWithIds.put(R.id.bottom_navigation, 5);
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.overlay, 7);
    }

    // db flag for conditional binding
    private long mDirtyFlags = -1L;

    public BottomNavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BottomNavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
            ) {
        // The 3 is the number of observed local fields, one per nested snackbar, matching ids 0 to
        // 2 in onFieldChange. Slot 3 goes to optimisationWarning, slot 2 to permissionWarning and
        // slot 4 to privacyWarning, so the casts must keep BottomNavBinding's parameter order, not
        // slot order.
        super(bindingComponent, root, 3
            , (BottomNavigationView) bindings[5]
            , (LinearLayout) bindings[1]
            , (CoordinatorLayout) bindings[6]
            , (ActionSnackbarBinding) bindings[3]
            , (ConstraintLayout) bindings[7]
            , (ActionSnackbarBinding) bindings[2]
            , (ActionSnackbarBinding) bindings[4]
            , (ConstraintLayout) bindings[0]
            );
        // The bottom sheet and background were located by binding tags; clearing them after
        // mapping leaves those view tags free.
        this.bottomSheet.setTag(null);
        // Marking each nested binding as contained makes its rebind requests go to this binding,
        // so it is run from executeBindings below.
        setContainedBinding(this.optimisationWarning);
        setContainedBinding(this.permissionWarning);
        setContainedBinding(this.privacyWarning);
        this.background.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 sits above the three per-snackbar bits, so a full invalidation is told apart
                // from one nested change; any per-snackbar bits already set are replaced, which
                // loses nothing because executeBindings ignores which bit was set.
                mDirtyFlags = 0x8L;
        }
        // The nested bindings are invalidated too, so the next pass refreshes their views as well.
        permissionWarning.invalidateAll();
        optimisationWarning.invalidateAll();
        privacyWarning.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first, then each nested binding in turn; the first one with
            // pending work makes the result true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (permissionWarning.hasPendingBindings()) {
            return true;
        }
        if (optimisationWarning.hasPendingBindings()) {
            return true;
        }
        if (privacyWarning.hasPendingBindings()) {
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
        // Routes a change from local field 0, 1 or 2 to its handler; any other id returns false,
        // which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSnackbarMiddle((ActionSnackbarBinding) object, fieldId);
            case 1 :
                return onChangeSnackbarTop((ActionSnackbarBinding) object, fieldId);
            case 2 :
                return onChangeSnackbarBottom((ActionSnackbarBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means every property of the included binding changed
    private boolean onChangeSnackbarMiddle(ActionSnackbarBinding SnackbarMiddle, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; a change to a single named property
        // returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSnackbarTop(ActionSnackbarBinding SnackbarTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Local field 1 owns bit 0x2; the bottom handler below uses 0x4.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSnackbarBottom(ActionSnackbarBinding SnackbarBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // All bits are cleared whichever were set, because the calls below run all three
            // nested bindings unconditionally.
            mDirtyFlags = 0;
        }
        // Each nested binding's pending work runs here, as part of this pass, rather than on its
        // own schedule.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.permissionWarning);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.optimisationWarning);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.privacyWarning);
    }

}
