/*
 * Binds the trips screen, whose layout declares no variables. The constructor maps fifteen slots,
 * passes thirteen views to FragmentTripsBinding, keeps the CoordinatorLayout root and an inner
 * LinearLayout privately, and schedules a first rebind. executeBindings only clears the dirty
 * flag, so a rebind changes none of these views.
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

public class TripsFragmentBindingImpl extends FragmentTripsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 2 to 14; slot 0 is the root, and slot 1 has no id entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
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
    private final CoordinatorLayout root;
    /**
     * Holds slot 1, the view without an id entry, instead of passing it to the superclass.
     */
    private final LinearLayout mContainer;

    private long mDirtyFlags = -1L;

    public TripsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 15 must exceed the highest slot, which is 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private TripsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Slot 2 is passed as a
        // plain View, and the two Button slots, 13 and 6, are easy to swap unnoticed.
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
        this.root = (CoordinatorLayout) bindings[0];
        // Clears the tags on the root and the inner container, the two views not handed to the
        // superclass.
        this.root.setTag(null);
        this.mContainer = (LinearLayout) bindings[1];
        this.mContainer.setTag(null);
        // Receives the constructor parameter root, not the private field of the same name.
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true for any id, although nothing is bound.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables are declared in this layout.
        return true;
    }

    /**
     * No local fields are observed, so no change can be reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
