/*
 * Maps the views of a trips screen, including app bar, toolbar, refresh layout and recycler, into
 * fields of the superclass. The layout declares no binding variables, so nothing observes data.
 * invalidateAll and executeBindings only set and clear a single dirty bit, and the views are never
 * changed by this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.trips.ui.WeekDaysLayout;
import com.oblazo.zenefleet.view.ui.LoaderAnimationView;

public class TripsBinding extends FragmentTripsBinding   {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Tagged views are placed by tag. The views listed here fill slots 2 to 14 and go to the
     * superclass.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.brightmile_toolbar, 2);
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.collapsing_toolbar, 4);
        sViewsWithIds.put(R.id.month_view, 5);
        sViewsWithIds.put(R.id.today_view, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.month_of_week_view, 8);
        sViewsWithIds.put(R.id.journey_dates, 9);
        sViewsWithIds.put(R.id.trips_swipe_to_refresh, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
        sViewsWithIds.put(R.id.journey_empty, 12);
        sViewsWithIds.put(R.id.did_drive_today_button, 13);
        sViewsWithIds.put(R.id.journey_progress, 14);
    }
    // views
    private final CoordinatorLayout rootLayout;
    private final LinearLayout journeyDatesLayout;

    /**
     * Bit 0x1 is set by invalidateAll and cleared by executeBindings. Until that pass runs,
     * hasPendingBindings reports true.
     */
    private long mDirtyFlags = -1L;
    public TripsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 15 slots. Slot 0 is the root and slot 1 is the journey dates layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private TripsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are registered, so onFieldChange is never
        // reached with data.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[3]
            , (View) bindings[2]
            , (CollapsingToolbarLayout) bindings[4]
            , (Button) bindings[13]
            , (WeekDaysLayout) bindings[9]
            , (LinearLayout) bindings[12]
            , (LoaderAnimationView) bindings[14]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (RecyclerView) bindings[11]
            , (Button) bindings[6]
            , (Toolbar) bindings[7]
            , (SwipeRefreshLayout) bindings[10]
            );
        // The root and the dates layout are kept privately because the superclass takes no fields
        // for them.
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.journeyDatesLayout = (LinearLayout) bindings[1];
        this.journeyDatesLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because no expression depends on data.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables are declared in this layout.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // With no observed fields, no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on a variable, so the pass only clears the pending bit.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
