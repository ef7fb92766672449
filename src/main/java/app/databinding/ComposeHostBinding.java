/*
 * Abstract binding for a layout whose only view reference is a ComposeView, set once by the
 * subclass constructor and exposed as a final public field.
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

public abstract class ComposeHostBinding extends androidx.databinding.ViewDataBinding {

    public final ComposeView composeView;

    protected ComposeHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ComposeView composeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
    }
}
