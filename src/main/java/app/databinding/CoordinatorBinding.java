/*
 * Holds a typed reference to a layout's root CoordinatorLayout. CoordinatorOnlyBinding passes its
 * mapped root here after ViewDataBinding records the component, root and observed-field count.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CoordinatorBinding extends ViewDataBinding {

    public final CoordinatorLayout coordinatorLayout;

    protected CoordinatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 CoordinatorLayout coordinatorLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
    }
}
