/*
 * Gives typed access to the views of the fragment_trips layout: an AppBarLayout with a
 * CollapsingToolbarLayout and Toolbar, a WeekDaysLayout with two TextViews, a SwipeRefreshLayout,
 * a RecyclerView, a LinearLayout, two Buttons and a LoaderAnimationView. The inflate methods
 * delegate to the data-binding runtime, which builds a concrete subclass whose constructor call
 * fills each final field once. No bindable variable is declared here, so callers drive the views
 * directly through the public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.trips.ui.WeekDaysLayout;
import com.oblazo.zenefleet.view.ui.LoaderAnimationView;

public abstract class FragmentTripsBinding extends androidx.databinding.ViewDataBinding {

    public final AppBarLayout appBar;
    public final Button retryButton;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final LinearLayout emptyContainer;
    public final Button addButton;
    public final LoaderAnimationView loadingView;
    public final TextView weekLabelText;
    public final RecyclerView tripsList;
    public final Toolbar toolbar;
    public final View scrimView;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView weekSubtitle;
    public final WeekDaysLayout weekDays;

    /**
     * Parameters are positional and differ from the field order. The two Buttons (retryButton,
     * addButton) and two TextViews (weekLabelText, weekSubtitle) can be swapped without a compile
     * error.
     */
    protected FragmentTripsBinding(Object bindingComponent, View view, int localFieldCount,
        AppBarLayout appBar, View scrimView, CollapsingToolbarLayout collapsingToolbar,
        Button retryButton, WeekDaysLayout weekDays, LinearLayout emptyContainer,
        LoaderAnimationView loadingView, TextView weekLabelText, TextView weekSubtitle,
        RecyclerView tripsList, Button addButton, Toolbar toolbar,
        SwipeRefreshLayout refreshLayout) {
        // Base initialisation has to complete before the view fields are written.
        super(bindingComponent, view, localFieldCount);
        this.appBar = appBar;
        this.scrimView = scrimView;
        this.collapsingToolbar = collapsingToolbar;
        this.retryButton = retryButton;
        this.weekDays = weekDays;
        this.emptyContainer = emptyContainer;
        this.loadingView = loadingView;
        this.weekLabelText = weekLabelText;
        this.weekSubtitle = weekSubtitle;
        this.tripsList = tripsList;
        this.addButton = addButton;
        this.toolbar = toolbar;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Convenience overload that picks DataBindingUtil's default component and forwards the other
     * arguments unchanged.
     */
    public static FragmentTripsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a non-null root and attachToRoot false, the root's layout parameters are applied but
     * the view is not added; with attachToRoot true the inflated view is added to root
     * immediately.
     */
    @Deprecated
    public static FragmentTripsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_trips, root, attachToRoot, component);
    }
}
