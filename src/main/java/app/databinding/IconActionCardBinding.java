/*
 * Holds typed references to a card's action button, icon, title and subtitle, so a concrete
 * binding can pass in the views it maps from an inflated layout. The constructor stores them after
 * ViewDataBinding records the component, root and observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconActionCardBinding extends ViewDataBinding {

    public final Button actionButton;

    public final ImageView iconImage;

    public final TextView titleLabel;

    public final TextView subtitleLabel;

    protected IconActionCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                Button actionButton, ImageView iconImage, TextView titleLabel,
                                TextView subtitleLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
    }
}
