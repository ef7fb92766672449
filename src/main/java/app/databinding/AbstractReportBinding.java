/*
 * Holds typed references to the views of a mileage report screen and declares the hook through
 * which a MileageReportState is handed to it. A concrete subclass passes the located views up
 * through the constructor once and implements setViewModel to store the state for the layout's
 * expressions. The view fields are final and fixed for the life of the binding, while the state
 * can be replaced by later setViewModel calls.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import app.mileage.MileageReportState;

public abstract class AbstractReportBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Written only by subclasses; the constructor leaves it null, so reading it before the first
     * setViewModel call yields null.
     */
    protected MileageReportState viewModel;
    public final Guideline centerGuideline;
    public final SwitchCompat allTripsSwitch;
    public final TextView emptyView;
    public final TextView headerText;
    public final View separatorView;
    public final View drivenMetricCard;
    public final View bottomDivider;
    public final View tripsMetricCard;
    public final ConstraintLayout contentView;
    public final NestedScrollView scrollContainer;
    public final ConstraintLayout rootLayout;

    /**
     * Four parameters are plain Views (drivenMetricCard, bottomDivider, separatorView, tripsMetricCard).
     * Passing them in another order compiles but assigns the wrong divider.
     */
    protected AbstractReportBinding(Object bindingComponent, View view, int localFieldCount,
        ConstraintLayout rootLayout, View drivenMetricCard, ConstraintLayout contentView,
        SwitchCompat allTripsSwitch, View bottomDivider, NestedScrollView scrollContainer,
        TextView emptyView, Guideline centerGuideline, TextView headerText,
        View separatorView, View tripsMetricCard) {
        // The base class must receive the root view and the count of observed fields before any
        // view field is assigned, as Java requires super first.
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.drivenMetricCard = drivenMetricCard;
        this.contentView = contentView;
        this.allTripsSwitch = allTripsSwitch;
        this.bottomDivider = bottomDivider;
        this.scrollContainer = scrollContainer;
        this.headerText = headerText;
        this.centerGuideline = centerGuideline;
        this.emptyView = emptyView;
        this.separatorView = separatorView;
        this.tripsMetricCard = tripsMetricCard;
    }

    /**
     * The body lives in the concrete binding, which decides how the stored state reaches the
     * views.
     */
    public abstract void setViewModel(MileageReportState viewModel);
}
