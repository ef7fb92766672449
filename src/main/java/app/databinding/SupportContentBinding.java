/*
 * Concrete binding for a support screen with an app bar, a contact card, a links card and a
 * version text. It maps fifteen slots, passes fourteen views to the superclass and keeps the root
 * CoordinatorLayout locally. Every non-root view is found by id, and there are no variables or
 * observed fields, so the dirty flag only tracks whether the initial binding pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.oblazo.zenefleet.R;

public class SupportContentBinding extends DashboardSummaryBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private final CoordinatorLayout rootLayout;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Ids map to slots 1 through 14; slot 0 is reserved for the root.
        sparseIntArray.put(R.id.appbar, 1);
        sparseIntArray.put(R.id.min_guideline, 2);
        sparseIntArray.put(R.id.max_guideline, 3);
        sparseIntArray.put(R.id.support_contact_chat, 4);
        sparseIntArray.put(R.id.support_title, 5);
        sparseIntArray.put(R.id.scrollView, 6);
        sparseIntArray.put(R.id.support_contact_details_card_view, 7);
        sparseIntArray.put(R.id.support_contact_details_email_text, 8);
        sparseIntArray.put(R.id.support_contact_details_phone_number_text, 9);
        sparseIntArray.put(R.id.support_others_card_view, 10);
        sparseIntArray.put(R.id.support_others_faqs, 11);
        sparseIntArray.put(R.id.support_others_tcs, 12);
        sparseIntArray.put(R.id.support_others_privacy, 13);
        sparseIntArray.put(R.id.support_version_number, 14);
    }

    public SupportContentBinding(DataBindingComponent bindingComponent, View view) {
        // Fifteen is the root plus the fourteen registered ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, includes, viewsWithIds));
    }

    private SupportContentBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Arguments follow the superclass parameter order, not slot order. Slot 3 (max_guideline)
        // is passed before slot 2 (min_guideline), and slot 13 (support_others_privacy) before
        // slot 12 (support_others_tcs), so any change to the id map means changing these casts
        // too.
        super(bindingComponent, view, 0, (AppBarLayout) objArr[1], (Guideline) objArr[3], (Guideline) objArr[2], (NestedScrollView) objArr[6], (Button) objArr[4], (CardView) objArr[7], (TextView) objArr[8], (TextView) objArr[9], (CardView) objArr[10], (TextView) objArr[11], (TextView) objArr[13], (TextView) objArr[12], (TextView) objArr[5], (TextView) objArr[14]);
        this.mDirtyFlags = -1L;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) objArr[0];
        this.rootLayout = coordinatorLayout;
        // Clears only the root's mapping tag; the other views were found by id.
        coordinatorLayout.setTag(null);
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
        // Schedules the first pass; executeBindings only clears the flag because nothing is bound.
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
