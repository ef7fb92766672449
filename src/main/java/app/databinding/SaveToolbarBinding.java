/*
 * Binds the save_toolbar layout with no variables or expressions. The constructor maps the
 * toolbar, back button, title and end button by id into slots 1 to 4, uses the root
 * CollapsingToolbarLayout in slot 0 as toolbarLayout, and schedules one rebind. Once that first
 * executeBindings clears the flag, hasPendingBindings stays false until invalidateAll runs again.
 */
package app.databinding;

import com.oblazo.zenefleet.R;

public class SaveToolbarBinding extends SaveToolbarBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final android.util.SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.back_button, 2);
        VIEW_IDS.put(R.id.title, 3);
        VIEW_IDS.put(R.id.end_button, 4);
    }

    private long dirtyFlags = -1L;

    public SaveToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private SaveToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Positional order is back button (slot 2), root (slot 0), end button (slot 4), title
        // (slot 3), toolbar (slot 1), matching the base constructor's parameters.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[2], (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[0], (com.google.android.material.button.MaterialButton) bindings[4]
                , (android.widget.TextView) bindings[3], (androidx.appcompat.widget.Toolbar) bindings[1]
        );
        // Clears the tag mapBindings relied on to find the root view.
        this.toolbarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id while storing nothing.
     */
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
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
