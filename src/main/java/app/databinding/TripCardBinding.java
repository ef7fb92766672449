/*
 * Holds the views of a trip card plus four bound values: whether the trip is selected, whether the
 * map route is shown, whether details are shown, and the trip item. The constructor only stores
 * the views it is given. The abstract setters leave storing the values and refreshing the views to
 * a subclass, and getTrip reads the trip field back. Callers that hold this type can set all four
 * values without knowing the concrete class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.view.trips.AppMapView;
import com.oblazo.zenefleet.view.trips.TripItem;

public abstract class TripCardBinding extends ViewDataBinding {

    /**
     * This is the constructor's root argument, a ConstraintLayout from the layout. The View handed
     * to the superclass, which getRoot() returns, is the rootView argument.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final ImageView startIcon;
    @NonNull
    public final TextView originLabel;
    @NonNull
    public final TextView destinationLabel;
    @NonNull
    public final TextView timeLabel;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final TextView distanceLabel;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView durationLabel;
    @NonNull
    public final ImageView expandIcon;
    @NonNull
    public final TextView priceLabel;
    @NonNull
    public final AppMapView mapView;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout detailsLayout;
    @NonNull
    public final Guideline centerGuideline;
    @NonNull
    public final TextView notesLabel;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final TextView amountLabel;
    @NonNull
    public final ImageView tripIcon;
    @NonNull
    public final TextView startLabel;
    @NonNull
    public final TextView endLabel;
    @NonNull
    public final View separator;
    @NonNull
    public final ConstraintLayout actionsLayout;
    @NonNull
    public final ImageButton moreButton;
    @NonNull
    public final ImageView menuIcon;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final CardView card;
    @NonNull
    public final ConstraintLayout mapLayout;
    @NonNull
    public final ConstraintLayout routeLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    /**
     * The four fields below are protected so that a subclass's setters and bindings can read and
     * write them. Nothing here assigns them, so both booleans start false and trip and showDetails
     * start null.
     */
    protected boolean tripSelected;
    protected boolean showMapRoute;
    protected TripItem trip;
    /**
     * Unlike the two flags above, this is a boxed Boolean, so null is possible and distinct from
     * false. Any code that unboxes it has to check for null first.
     */
    protected Boolean showDetails;

    /**
     * The view arguments are stored one to one in declaration order. Many share a type, such as
     * the ConstraintLayouts, TextViews and Guidelines, so swapping two of them would still compile
     * but would attach the fields to the wrong views.
     */
    protected TripCardBinding(
            @Nullable
                    Object bindingComponent
            , @NonNull
                    View rootView
            , int localFieldCount
            , @NonNull
            ConstraintLayout root
            , @NonNull
            Guideline startGuideline
            , @NonNull
            ImageView startIcon
            , @NonNull
            TextView originLabel
            , @NonNull
            TextView destinationLabel
            , @NonNull
            TextView timeLabel
            , @NonNull
            ImageView shareIcon
            , @NonNull
            TextView distanceLabel
            , @NonNull
            Guideline endGuideline
            , @NonNull
            ImageView statusIcon
            , @NonNull
            TextView durationLabel
            , @NonNull
            ImageView expandIcon
            , @NonNull
            TextView priceLabel
            , @NonNull
            AppMapView mapView
            , @NonNull
            ConstraintLayout headerLayout
            , @NonNull
            ConstraintLayout detailsLayout
            , @NonNull
            Guideline centerGuideline
            , @NonNull
            TextView notesLabel
            , @NonNull
            View topDivider
            , @NonNull
            View bottomDivider
            , @NonNull
            TextView amountLabel
            , @NonNull
            ImageView tripIcon
            , @NonNull
            TextView startLabel
            , @NonNull
            TextView endLabel
            , @NonNull
            View separator
            , @NonNull
            ConstraintLayout actionsLayout
            , @NonNull
            ImageButton moreButton
            , @NonNull
            ImageView menuIcon
            , @NonNull
            TextView titleLabel
            , @NonNull
            Guideline bottomGuideline
            , @NonNull
            CardView card
            , @NonNull
            ConstraintLayout mapLayout
            , @NonNull
            ConstraintLayout routeLayout
            , @NonNull
            ConstraintLayout footerLayout
    ) {
        super(bindingComponent, rootView, localFieldCount);
        this.root = root;
        this.startGuideline = startGuideline;
        this.startIcon = startIcon;
        this.originLabel = originLabel;
        this.destinationLabel = destinationLabel;
        this.timeLabel = timeLabel;
        this.shareIcon = shareIcon;
        this.distanceLabel = distanceLabel;
        this.endGuideline = endGuideline;
        this.statusIcon = statusIcon;
        this.durationLabel = durationLabel;
        this.expandIcon = expandIcon;
        this.priceLabel = priceLabel;
        this.mapView = mapView;
        this.headerLayout = headerLayout;
        this.detailsLayout = detailsLayout;
        this.centerGuideline = centerGuideline;
        this.notesLabel = notesLabel;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.amountLabel = amountLabel;
        this.tripIcon = tripIcon;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
        this.separator = separator;
        this.actionsLayout = actionsLayout;
        this.moreButton = moreButton;
        this.menuIcon = menuIcon;
        this.titleLabel = titleLabel;
        this.bottomGuideline = bottomGuideline;
        this.card = card;
        this.mapLayout = mapLayout;
        this.routeLayout = routeLayout;
        this.footerLayout = footerLayout;
    }

    /**
     * Declared abstract, so how a selected trip changes the card is decided entirely by the
     * subclass.
     */
    public abstract void setTripSelected(boolean tripSelected);

    /**
     * Takes a primitive, so the route flag can never be null.
     */
    public abstract void setShowMapRoute(boolean showMapRoute);

    /**
     * The trip may be null. The parameter name differs from the field it is read back from through
     * getTrip.
     */
    public abstract void setTrip(@Nullable TripItem viewModel);

    /**
     * Takes the boxed Boolean, so null can be passed, matching the showDetails field.
     */
    public abstract void setShowDetails(@Nullable Boolean showDetails);

    @Nullable
    public TripItem getTrip() {
        return trip;
    }

}
