/*
 * Binds a loader layout made of a card holding a RecyclerView, a loading animation and an error
 * panel with a title and retry button. It declares no variables and binds no expressions, so its
 * dirty flag only records that the first pass is pending: invalidateAll sets it, executeBindings
 * clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import com.oblazo.zenefleet.R;

public class RecyclerLoaderBinding extends BaseRecyclerLoaderBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final android.util.SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new android.util.SparseIntArray();
        // Ids map to slots 1 to 6; slot 0 is the root ConstraintLayout, found by its tag.
        VIEW_IDS.put(R.id.main_content, 1);
        VIEW_IDS.put(R.id.recycler_view, 2);
        VIEW_IDS.put(R.id.loading_view, 3);
        VIEW_IDS.put(R.id.error_layout, 4);
        VIEW_IDS.put(R.id.error_title, 5);
        VIEW_IDS.put(R.id.error_button, 6);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public RecyclerLoaderBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private RecyclerLoaderBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slots are passed in the base constructor's order, so error_button in slot 6 becomes
        // retryButton and main_content in slot 1 becomes mainContent.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[6], (android.widget.LinearLayout) bindings[4], (android.widget.TextView) bindings[5]
                , (com.oblazo.zenefleet.view.ui.LoaderAnimationView) bindings[3], (androidx.cardview.widget.CardView) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        // Kept locally because the base class has no field for the root.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Nothing to bind; clearing the flag is what ends the true result of hasPendingBindings.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
