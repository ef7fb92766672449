/*
 * Concrete binding in which the onboarding view group is itself the root. With no id map and no
 * includes, mapBindings fills a single slot, which becomes the superclass field. The layout binds
 * nothing, so the dirty flag only marks the initial pass as pending until executeBindings clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.view.legacy.ui.views.OnboardingViewGroup;

public class OnboardingContentBinding extends OnboardingBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private long mDirtyFlags;

    public OnboardingContentBinding(DataBindingComponent bindingComponent, View view) {
        // One slot is enough because only the root is mapped.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, includes, viewsWithIds));
    }

    private OnboardingContentBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (OnboardingViewGroup) objArr[0]);
        // All bits are dirty until invalidateAll narrows them to the single full-rebind bit.
        this.mDirtyFlags = -1L;
        // The root doubles as onboardingView, so this clears the root's mapping tag.
        this.onboardingView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables are declared in this layout.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
