package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the coordinator view. Subclasses supply it once, and the field never changes.
 */
public abstract class CoordinatorBinding2 extends ViewDataBinding {

    public final CoordinatorLayout coordinator;

    protected CoordinatorBinding2(Object bindingComponent, View root,
                                  int localFieldCount
            , CoordinatorLayout coordinator
    ) {
        super(bindingComponent, root, localFieldCount);
        this.coordinator = coordinator;
    }
}
