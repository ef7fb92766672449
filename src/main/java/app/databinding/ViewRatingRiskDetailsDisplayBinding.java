/*
 * Binds the risk details layout to three final fields. A static map gives the title and the
 * Compose host slots 1 and 2, mapBindings fills a three-slot array with the root at slot 0, and
 * the private constructor copies each slot into its field. The only state is one dirty bit:
 * invalidateAll sets it, and executeBindings clears it. With no variables, a binding pass does
 * nothing else. The static inflate and bind methods return this binding through DataBindingUtil,
 * either for a new view or for one that is already inflated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.R;

/**
 * Binding for view_rating_risk_details_display: a title and a compose host for the details. It
 * has no variables.
 */
public class ViewRatingRiskDetailsDisplayBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        // Slot numbers must stay below the array size of 3 passed to mapBindings, so a new id
        // needs slot 3 and a count of 4.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.risk_details_title, 1);
        viewsWithIds.put(R.id.risk_details_content, 2);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView riskDetailsTitle;
    @NonNull
    public final ComposeView riskDetailsContent;

    public ViewRatingRiskDetailsDisplayBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    private ViewRatingRiskDetailsDisplayBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        // Slot 0 always holds the root. If the layout changes a view's type, these casts throw
        // ClassCastException at construction.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.riskDetailsTitle = (TextView) bindings[1];
        this.riskDetailsContent = (ComposeView) bindings[2];
        // This clears the tag that mapping read from the root. setRootTag then attaches this
        // binding to the view, so a later bind call on the same view can find it.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // This sets the dirty bit, so hasPendingBindings reports true until the first binding pass
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The three methods that touch the flag all read or write it under this instance's lock.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared in this layout.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and there is nothing to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ViewRatingRiskDetailsDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_rating_risk_details_display, root, attachToRoot);
    }

    @NonNull
    public static ViewRatingRiskDetailsDisplayBinding bind(@NonNull View view) {
        // The cast throws if the view was inflated from a different layout.
        return (ViewRatingRiskDetailsDisplayBinding) DataBindingUtil.bind(view);
    }
}
