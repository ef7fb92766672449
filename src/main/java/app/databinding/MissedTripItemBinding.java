/*
 * Gives typed access to the views of the list_item_missed_trip layout: a CardView, three
 * ImageViews, seven TextViews and four ConstraintLayouts. The inflate overloads run the
 * data-binding runtime, which instantiates a concrete subclass (WereYouDrivingBinding is one) and
 * passes the located views to the constructor, whose parameter order differs from the field order.
 * No bindable variable is declared, so callers set text and images directly on the fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblazo.zenefleet.R;

public abstract class MissedTripItemBinding extends androidx.databinding.ViewDataBinding {

    public final CardView cardView;
    public final TextView dateText;
    public final TextView titleText;
    public final ImageView leftIcon;
    public final ImageView middleIcon;
    public final ImageView rightIcon;
    public final TextView subtitleText;
    public final TextView startText;
    public final TextView endText;
    public final TextView amountText;
    public final TextView durationText;
    public final ConstraintLayout detailsLayout;
    public final ConstraintLayout timeLayout;
    public final ConstraintLayout actionLayout;
    public final ConstraintLayout rootLayout;

    /**
     * Every argument is stored as-is; the four ConstraintLayouts and seven TextViews share types,
     * so position alone routes each view to its field.
     */
    protected MissedTripItemBinding(Object bindingComponent, View view, int localFieldCount,
        ConstraintLayout rootLayout, CardView cardView, TextView titleText,
        ConstraintLayout detailsLayout, TextView dateText, ImageView leftIcon,
        ImageView middleIcon, ImageView rightIcon, TextView startText,
        ConstraintLayout timeLayout, TextView endText, ConstraintLayout actionLayout,
        TextView amountText, TextView subtitleText, TextView durationText) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.titleText = titleText;
        this.detailsLayout = detailsLayout;
        this.dateText = dateText;
        this.leftIcon = leftIcon;
        this.middleIcon = middleIcon;
        this.rightIcon = rightIcon;
        this.startText = startText;
        this.timeLayout = timeLayout;
        this.endText = endText;
        this.actionLayout = actionLayout;
        this.amountText = amountText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
    }

    /**
     * Forwards to the four-argument overload with DataBindingUtil's default component.
     */
    public static MissedTripItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * For list rows, passing the parent with attachToRoot false gives the row the parent's layout
     * parameters without adding it, which RecyclerView needs because it attaches rows itself.
     */
    @Deprecated
    public static MissedTripItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.list_item_missed_trip, root, attachToRoot, component);
    }
}
