/*
 * Builds the terms screen binding: mapBindings fills seven slots, the root in slot 0 and six views
 * found by id in slots 1 to 6, and the private constructor casts them into TermsConditionBinding's
 * fields. There are no variables and no observed fields, so after construction the binding holds
 * only a dirty flag that the first pass clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.ui.LoaderAnimationView;

public class TermsConditionBindingImpl extends TermsConditionBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must match the indices cast in the constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.terms_condition_webview, 1);
        sViewsWithIds.put(R.id.loading_view, 2);
        sViewsWithIds.put(R.id.error_layout, 3);
        sViewsWithIds.put(R.id.error_title, 4);
        sViewsWithIds.put(R.id.error_button, 5);
        sViewsWithIds.put(R.id.error_button_back, 6);
    }

    // db flag for conditional binding
    private long mDirtyFlags = -1L;

    public TermsConditionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 is slot 0 for the root plus the six ids mapped above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TermsConditionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
            ) {
        // Casts follow the parent's parameter order: the error button's slot 5 comes first, the
        // root's slot 0 sixth and the webview's slot 1 last.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (Button) bindings[6]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (LoaderAnimationView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (WebView) bindings[1]
            );
        // rootLayout is slot 0; its binding tag is cleared once mapping is done.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 only says a pass is owed, since there are no fields to track separately.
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
        // No observed fields, so no change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind; this reset alone lets hasPendingBindings report false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
