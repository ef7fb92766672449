/*
 * Binds a transport-type list item, whose layout declares no variables. The constructor maps the
 * checkable icon, the text and the ConstraintLayout root, hands the first two to
 * AbstractTransportTypeBinding and schedules a first rebind. invalidateAll sets the dirty flag to
 * 1, and executeBindings clears it without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.legacy.ui.views.CheckableImageView;

public class TransportTypeItemBindingImpl extends AbstractTransportTypeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.transport_icon, 1);
        sViewsWithIds.put(R.id.transport_text, 2);
    }
    // views
    private final ConstraintLayout root;

    private long mDirtyFlags = -1L;

    public TransportTypeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 3 covers root slot 0, icon slot 1 and text slot 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TransportTypeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckableImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Shadows the constructor parameter: this.root is the layout from slot 0, while setRootTag
        // receives the parameter.
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }


    /**
     * True only between invalidateAll and the next executeBindings.
     */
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true for every id, though no variable exists.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables are declared in this layout.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
