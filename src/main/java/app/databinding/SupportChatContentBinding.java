/*
 * Concrete binding for the support-chat screen. It maps five slots, including an included web-view
 * layout, and keeps the root CoordinatorLayout locally. The web-view binding is both the contained
 * child and observed local field 0, so its changes set dirty bit 1, while bit 2 requests a full
 * rebind. Pending checks, invalidation and execution are forwarded to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.oblazo.zenefleet.R;

public class SupportChatContentBinding extends SupportChatBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final CoordinatorLayout rootLayout;
    private long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includes = includedLayouts;
        // The include sits inside the view at slot 2, the scroll view, and its binding is placed
        // in slot 4.
        includedLayouts.setIncludes(2, new String[]{"fragment_brightmile_webview"}, new int[]{4}, new int[]{R.layout.fragment_brightmile_webview});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Only the collapsing toolbar is found by id; slots 1 and 2 have no entry here, so
        // mapBindings locates those views by their binding tags.
        sparseIntArray.put(R.id.collapsing_toolbar, 3);
    }

    public SupportChatContentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }

    private SupportChatContentBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 3, the collapsing toolbar, is handed to the superclass as the plain backgroundView.
        super(bindingComponent, view, 1, (AppBarLayout) objArr[1], (View) objArr[3], (NestedScrollView) objArr[2], (BrightmileWebviewBinding) objArr[4]);
        this.mDirtyFlags = -1L;
        // The views in slots 1, 0 and 2 were located by tag, so each tag is cleared once mapping
        // is done.
        this.appBar.setTag(null);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) objArr[0];
        this.rootLayout = coordinatorLayout;
        coordinatorLayout.setTag(null);
        this.scrollView.setTag(null);
        setContainedBinding(this.webView);
        setRootTag(view);
        invalidateAll();
    }

    private boolean onChangeWebView(BrightmileWebviewBinding webViewFragmentBinding, int fieldId) {
        // Field id 0 means the whole child binding changed; other ids do not trigger a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.webView.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.webView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables are declared in this layout.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeWebView((BrightmileWebviewBinding) obj, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Runs the child's pending bindings right after this binding's own flags are cleared.
        ViewDataBinding.executeBindingsOn(this.webView);
    }
}
