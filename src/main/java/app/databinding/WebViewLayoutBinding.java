/*
 * Connects the web view screen's layout to its views. mapBindings fills seven slots: the root
 * content layout at 0, and the web view, loader, error layout, error title and two error buttons
 * at 1 to 6 by id. The private constructor passes them to WebContentBinding. There are no
 * variables, so invalidateAll marks one bit and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.ui.LoaderAnimationView;

public class WebViewLayoutBinding extends WebContentBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Maps each layout id to its slot; slot 0 stays free for the root.
        viewIdMap.put(R.id.web_view, 1);
        viewIdMap.put(R.id.loading_view, 2);
        viewIdMap.put(R.id.error_layout, 3);
        viewIdMap.put(R.id.error_title, 4);
        viewIdMap.put(R.id.error_button, 5);
        viewIdMap.put(R.id.error_button_back, 6);
    }

    public WebViewLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 covers the root and the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }

    private WebViewLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are not in slot order, so each cast must match the type of the view at
        // that slot.
        super(bindingComponent, root, 0, (Button) bindings[5], (Button) bindings[6]
                , (LinearLayout) bindings[3], (TextView) bindings[4]
                , (LoaderAnimationView) bindings[2], (ConstraintLayout) bindings[0]
                , (WebView) bindings[1]
        );
        // Clears the root's binding tag now that it has been mapped.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x1, so hasPendingBindings reports true until the next executeBindings
            // pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
        // Nothing is bound, so the pass only clears the flag, which makes hasPendingBindings
        // return false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
