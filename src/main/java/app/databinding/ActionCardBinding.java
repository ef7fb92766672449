/*
 * Abstract data-binding base for an action card: a subclass constructor fills a button, an icon
 * image and two text views once, as final public fields, and passes the binding component, root
 * view and observed-field count up to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ActionCardBinding extends androidx.databinding.ViewDataBinding {

    public final Button actionButton;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitleLabel;

    protected ActionCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button actionButton, ImageView icon, TextView title, TextView subtitleLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.icon = icon;
        this.title = title;
        this.subtitleLabel = subtitleLabel;
    }
}
