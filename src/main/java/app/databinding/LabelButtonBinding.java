/*
 * Declares the base binding for a layout holding a text label and an action button. A subclass
 * supplies both views at construction, and they are never reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class LabelButtonBinding extends androidx.databinding.ViewDataBinding {

    public final Button actionButton;
    public final TextView label;
    protected LabelButtonBinding(Object bindingComponent, View root, int localFieldCount
        , TextView label
        , Button actionButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
        this.actionButton = actionButton;
    }

}
