/*
 * Binds a layout whose root is a single ComposeView: mapBindings fills a one-slot array, the root
 * becomes composeView, and there are no variables or observed fields. The dirty flag only records
 * that the first pass is owed; that pass clears it and touches no views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;

public class ComposeHostBindingImpl extends ComposeHostBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; the only slot is the root, found by its binding tag.
        sViewsWithIds = null;
    }

    // db flag for conditional binding
    private long mDirtyFlags = -1L;

    public ComposeHostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ComposeHostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
            ) {
        // Zero observed fields; slot 0, the root, is the ComposeView itself.
        super(bindingComponent, root, 0
            , (ComposeView) bindings[0]
            );
        this.composeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 just marks the single pass owed; executeBindings sets it back to 0.
                mDirtyFlags = 0x1L;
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
            mDirtyFlags = 0;
        }
    }

}
