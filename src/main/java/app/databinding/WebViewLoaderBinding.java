/*
 * Binds the federated sign-in layout: a WebView, a loading animation and an error panel with a
 * title, a retry button and a back button. No variables or expressions are bound, so the single
 * dirty flag only tracks the first pass: the constructor's invalidateAll sets it and
 * executeBindings clears it.
 */
package app.databinding;

import com.oblazo.zenefleet.R;

public class WebViewLoaderBinding extends FederatedSignInBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final android.util.SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(R.id.web_view, 1);
        VIEW_IDS.put(R.id.loading_view, 2);
        VIEW_IDS.put(R.id.error_layout, 3);
        VIEW_IDS.put(R.id.error_title, 4);
        VIEW_IDS.put(R.id.error_button, 5);
        // Slot 0 is the root ConstraintLayout, found by its tag rather than by id.
        VIEW_IDS.put(R.id.error_button_back, 6);
    }

    private long dirtyFlags = -1L;

    public WebViewLoaderBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private WebViewLoaderBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // error_button in slot 5 becomes retryButton and error_button_back in slot 6 becomes
        // backButton, following the base constructor's order.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[5], (android.widget.Button) bindings[6], (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[4], (com.oblazo.zenefleet.view.ui.LoaderAnimationView) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.webkit.WebView) bindings[1]
        );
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

    /**
     * Accepts any id by returning true, though nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables are declared in this layout.
        return true;
    }

    /**
     * No observable slots exist (local field count 0), so no field change can trigger a rebind.
     */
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
