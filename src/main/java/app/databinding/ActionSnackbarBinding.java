/*
 * Holds typed references to a snackbar layout's action button, root ConstraintLayout and message
 * text. Subclasses such as SnackbarLayoutBinding map these views from the inflated tree and pass
 * them in, after ViewDataBinding records the component, root and observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActionSnackbarBinding extends ViewDataBinding {

    public final Button action;

    public final ConstraintLayout rootLayout;

    public final TextView message;

    protected ActionSnackbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    Button action, ConstraintLayout rootLayout, TextView message) {
        super(_bindingComponent, _root, _localFieldCount);
        this.action = action;
        this.rootLayout = rootLayout;
        this.message = message;
    }
}
