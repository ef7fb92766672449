/*
 * Concrete binding for a score card whose root contains an included error-card layout. It maps
 * eight slots, passes seven to the superclass and keeps the root locally. The included binding is
 * registered as contained and observed as local field 0, so its changes, invalidation, pending
 * state and execution all route through this binding. Dirty bit 1 means the error card changed;
 * bit 2 means a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.legacy.ui.views.dashboard.chart.SingleScoreChartView;

public class SingleScoreBinding extends SingleScoreCardBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includes = includedLayouts;
        // The include belongs to the root at index 0, and its binding is stored in slot 1 using
        // the named layout.
        includedLayouts.setIncludes(0, new String[]{"view_dashboard_display_card_error"}, new int[]{1}, new int[]{R.layout.view_dashboard_display_card_error});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.view_single_score_card, 2);
        sparseIntArray.put(R.id.view_single_score_chart_title, 3);
        sparseIntArray.put(R.id.arrow_down, 4);
        sparseIntArray.put(R.id.view_single_score_chart_subtitle, 5);
        sparseIntArray.put(R.id.view_single_score_chart, 6);
        sparseIntArray.put(R.id.view_single_score_chart_loading, 7);
    }

    public SingleScoreBinding(DataBindingComponent bindingComponent, View view) {
        // Eight slots: the root, the included binding, and the six ids registered below.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, viewsWithIds));
    }

    private SingleScoreBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots are passed in superclass parameter order; for example slot 4 (arrow_down) becomes
        // arrowIcon and slot 1 becomes errorCard.
        super(bindingComponent, view, 1, (ImageView) objArr[4], (CardView) objArr[2], (SingleScoreChartView) objArr[6], (LabelButtonBinding) objArr[1], (ShimmerFrameLayout) objArr[7], (View) objArr[5], (TextView) objArr[3]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        // Makes this binding the container of the error card, so the card's rebind requests go
        // through this binding.
        setContainedBinding(this.errorCard);
        setRootTag(view);
        invalidateAll();
    }

    private boolean onChangeErrorCard(LabelButtonBinding labelButtonBinding, int fieldId) {
        // Only field id 0, a change to the whole included binding, sets dirty bit 1; any other id
        // is ignored.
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
        // Pending work in the included card counts as pending here even when this binding's own
        // flags are clear.
        return this.errorCard.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Invalidating this binding also invalidates the card, so both rebuild on the next pass.
        this.errorCard.invalidateAll();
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
        return onChangeErrorCard((LabelButtonBinding) obj, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.errorCard);
    }
}
