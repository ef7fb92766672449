/*
 * Holds typed, non-null references to the six views of the list_item_blocked_disabled layout and
 * offers static inflate methods that return a binding for it. The three-argument inflate passes
 * the default binding component to the four-argument one. That method inflates
 * R.layout.list_item_blocked_disabled through the data binding base class and casts the result to
 * this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblazo.zenefleet.R;

public abstract class BlockedDisabledItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final CardView card;
    @NonNull
    public final TextView dateRangeText;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ConstraintLayout imageContainer;
    @NonNull
    public final TextView reasonDetailsText;
    @NonNull
    public final TextView reasonText;

    /**
     * Subclasses must pass the views in this parameter order, which differs from the field
     * declaration order. The first three arguments go to the base class: the binding component,
     * the root view and the number of observed local fields.
     */
    protected BlockedDisabledItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView card, TextView dateRangeText, ImageView image,
        ConstraintLayout imageContainer, TextView reasonDetailsText, TextView reasonText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.dateRangeText = dateRangeText;
        this.image = image;
        this.imageContainer = imageContainer;
        this.reasonDetailsText = reasonDetailsText;
        this.reasonText = reasonText;
    }

    @NonNull
    public static BlockedDisabledItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BlockedDisabledItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // As with a plain LayoutInflater call, root may be null, and attachToRoot true adds the
        // inflated view to root.
        return (BlockedDisabledItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.list_item_blocked_disabled, root, attachToRoot, bindingComponent);
    }
}
