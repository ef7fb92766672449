/*
 * Binds a layout with no variables and no observed fields. mapBindings fills a 4-slot array from
 * the root and the id table, and the parent receives the date label, divider and odometer label.
 * The dirty flag is only bookkeeping: invalidateAll raises it, hasPendingBindings reports it, and
 * executeBindings just clears it because there is nothing to write to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblazo.zenefleet.R;

public class TripHeaderBinding extends OdoReadingBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray viewIds;
    private final ConstraintLayout mboundView0;
    
    private long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        // Slot 0 is the root. These ids fill slots 1 to 3, which the constructor passes in the
        // parent's parameter order 1, 3, 2.
        viewIds.put(R.id.date_label, 1);
        viewIds.put(R.id.odo_reading_label, 2);
        viewIds.put(R.id.divider, 3);
    }

    public TripHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, viewIds));
    }
    private TripHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Accepts every id and ignores the value.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables are declared in this layout.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable slots are reserved, so no field change is handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
