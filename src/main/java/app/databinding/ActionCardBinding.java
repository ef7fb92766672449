package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Four plain views for an action card. No bindable variable is declared here.
 */
public abstract class ActionCardBinding extends androidx.databinding.ViewDataBinding {

    public final Button button;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;

    /**
     * Fields are final and set once from the views the subclass supplies.
     */
    protected ActionCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button button, ImageView icon, TextView title, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }
}
