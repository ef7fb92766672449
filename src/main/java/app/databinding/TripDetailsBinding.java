/*
 * Declares the views of the trip details screen, including a Compose host, a loader animation, a
 * summary card and an included trip summary binding, plus the bindable trip summary and loading
 * state. Concrete subclasses receive every view through the protected constructor. Callers set
 * both values through the abstract setters and read the summary back through getTripSummary, which
 * returns mTripSummary and is null until a subclass assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.view.trips.TripItem;
import com.oblazo.zenefleet.view.ui.LoaderAnimationView;

/**
 * Abstract binding for the fragment_trip_details layout. Subclasses supply both setters and the
 * binding pass; this class only holds the view references and the values those setters fill.
 */
public abstract class TripDetailsBinding extends ViewDataBinding {

    public final ConstraintLayout container;

    public final ComposeView composeView;

    public final TextView titleText;

    public final ConstraintLayout contentLayout;

    public final LoaderAnimationView loaderView;

    /**
     * This is the binding of an included layout rather than a view, so the header's own views are
     * reached through this object.
     */
    public final TripSummaryBinding headerBinding;

    public final CardView summaryCard;

    public final TextView subtitleText;

    public final ConstraintLayout footerLayout;

    public final AppCompatImageView iconImage;

    protected TripItem mTripSummary;

    /**
     * Defaults to false, so the layout counts as not loading until a subclass assigns this field.
     */
    protected boolean mIsLoading;

    protected TripDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ConstraintLayout container, ComposeView composeView,
                                 TextView titleText, ConstraintLayout contentLayout,
                                 LoaderAnimationView loaderView, TripSummaryBinding headerBinding,
                                 CardView summaryCard, TextView subtitleText,
                                 ConstraintLayout footerLayout, AppCompatImageView iconImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.composeView = composeView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.loaderView = loaderView;
        this.headerBinding = headerBinding;
        this.summaryCard = summaryCard;
        this.subtitleText = subtitleText;
        this.footerLayout = footerLayout;
        this.iconImage = iconImage;
    }

    public abstract void setTripSummary(TripItem tripSummary);
    public abstract void setLoading(boolean isLoading);

    public TripItem getTripSummary() {
        return mTripSummary;
    }
}
