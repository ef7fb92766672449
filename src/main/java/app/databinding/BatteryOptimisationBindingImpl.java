/*
 * Binds a layout with four identified child views (an icon, a title, a text and a button) plus its
 * ConstraintLayout root to the view fields declared by ActionCardBinding. The public constructor
 * maps the views into an array, and the private one casts each slot into the base fields. The
 * layout declares no variables or observable fields, so the only state is a dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BatteryOptimisationBindingImpl extends ActionCardBinding {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private final ConstraintLayout mboundView0;

    // Views
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts as -1 (all bits set), so the binding reports pending work from construction until
     * executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.oblazo.zenefleet.R.id.battery_optimisation_icon, 1);
        sViewsWithIds.put(com.oblazo.zenefleet.R.id.title, 2);
        sViewsWithIds.put(com.oblazo.zenefleet.R.id.battery_optimisation_text, 3);
        sViewsWithIds.put(com.oblazo.zenefleet.R.id.battery_optimisation_button, 4);
    }

    public BatteryOptimisationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a five-element array using sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BatteryOptimisationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields; the casts must match the id table: slot 4 is the button, 1
        // the image, 3 the text and 2 the title.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Nothing is bound here, so running bindings only clears the dirty state.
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
            // Sets the flag to a non-zero value so hasPendingBindings reports true until the
            // rebind runs.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change notification never triggers a rebind.
        return false;
    }
}
