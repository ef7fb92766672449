/*
 * Concrete ListBinding for a layout whose root ConstraintLayout holds a RecyclerView, with no
 * variables and no observed fields. Construction maps the inflated tree into a two-slot array,
 * hands the RecyclerView to ListBinding and schedules one initial pass. After that the dirty-flag
 * methods only track that pass, since executeBindings has nothing to set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.oblazo.zenefleet.R;

public class SavedLocationsBinding extends ListBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slot 1 is the view with this id; slot 0 is kept for the root, which mapBindings fills
        // without an id entry.
        viewsWithIds.put(R.id.saved_locations_recycler, 1);
    }
    // views
    private final ConstraintLayout rootLayout;

    public SavedLocationsBinding(androidx.databinding.DataBindingComponent component, View root) {
        // Two slots: the root and the RecyclerView.
        this(component, root, mapBindings(component, root, 2, includedLayouts, viewsWithIds));
    }
    private SavedLocationsBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the plain tag that mapBindings read to locate the root; setRootTag next links the
        // root to this binding so DataBindingUtil.getBinding can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit; this narrows the flags to 0x1 and
        // requests the first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Because dirtyFlags starts with all bits set and invalidateAll leaves 0x1, a new binding
        // reports pending work until executeBindings first clears it.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
