/*
 * Binds the rating graph card layout, which declares no variables of its own and has an included
 * error card. Its only binding work is keeping the nested errorCard binding in step: invalidateAll
 * and hasPendingBindings pass through to errorCard, and executeBindings clears the local flags and
 * then runs errorCard's pending bindings at once.
 */
package app.databinding;

import com.oblazo.zenefleet.R;

public class RatingGraphCardBinding extends RatingGraphCardBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS =
            new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    private static final android.util.SparseIntArray VIEW_IDS;

    static {
        // The include sits in the view at slot 0, the root, and its binding fills slot 1 of the
        // seven-slot array, inflated from view_dashboard_display_card_error.
        INCLUDED_LAYOUTS.setIncludes(0,
                new String[]{"view_dashboard_display_card_error"},
                new int[]{1},
                new int[]{R.layout.view_dashboard_display_card_error});
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(R.id.view_rating_graph_display_card, 2);
        VIEW_IDS.put(R.id.view_rating_graph_display_card_title, 3);
        VIEW_IDS.put(R.id.view_rating_graph_display_card_subtitle, 4);
        VIEW_IDS.put(R.id.view_risk_percentage_graph, 5);
        VIEW_IDS.put(R.id.view_rating_graph_display_card_loading, 6);
    }

    /**
     * The root is kept here because the base class has no field for it.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public RatingGraphCardBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private RatingGraphCardBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.cardview.widget.CardView) bindings[2], (LabelButtonBinding) bindings[1]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[6], (android.view.View) bindings[4], (android.widget.TextView) bindings[3]
                , (com.oblazo.zenefleet.view.legacy.ui.views.dashboard.chart.PillarChartView) bindings[5]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding as errorCard's container, so rebind requests from the child go
        // through this binding.
        setContainedBinding(errorCard);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        // Invalidating the child too makes a full refresh reach the included layout, not only this
        // binding's flags.
        errorCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (errorCard.hasPendingBindings()) {
            return true;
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
        switch (localFieldId) {
            case 0:
                return onErrorCardChanged((LabelButtonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onErrorCardChanged(LabelButtonBinding ErrorCard, int fieldId) {
        // Field id 0 sets bit 1; other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs errorCard's own pending bindings now rather than waiting for its next frame.
        androidx.databinding.ViewDataBinding.executeBindingsOn(errorCard);
    }
}
