/*
 * Maps the views of a loader-and-toolbar layout into the fields of LoaderToolbarBinding. The
 * layout declares no data variables, so the binding only tracks a single dirty flag. Creation maps
 * the views and then calls invalidateAll, which schedules a pass, and executeBindings ends that
 * pass by clearing the flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.R;

public class LoaderToolbarBindingImpl extends LoaderToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        // Slots 1 to 9 of the bindings array are filled from these ids. Slot 0 is not listed here
        // and is cast to the FrameLayout.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.content, 1);
        viewIds.put(R.id.loading_container, 2);
        viewIds.put(R.id.loading_progress_view, 3);
        viewIds.put(R.id.loading_details_text_view, 4);
        viewIds.put(R.id.toolbar, 5);
        viewIds.put(R.id.toolbar_content, 6);
        viewIds.put(R.id.status_progress, 7);
        viewIds.put(R.id.floating_action_button, 8);
        viewIds.put(R.id.back_button, 9);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll replaces the value with 1.
     */
    private long mDirtyFlags = -1L;
    public LoaderToolbarBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 10 holds slots 0 through 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIds));
    }
    private LoaderToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[9]
            , (com.oblazo.zenefleet.view.legacy.ui.views.OnboardingViewGroup) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.oblazo.zenefleet.view.ui.LoaderAnimationView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (com.oblazo.zenefleet.view.legacy.ui.views.AnimatedProgressBar) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * With nothing to bind, a pass only clears the flag, which stops hasPendingBindings from
     * returning true.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true for any id, without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables are declared in this layout.
        return true;
    }

    /**
     * The superclass is given a local field count of 0, so no observed field exists whose change
     * could ask for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
