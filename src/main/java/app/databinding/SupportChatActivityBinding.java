/*
 * Declares a binding for a support chat screen that exposes one CoordinatorLayout, stored by the
 * constructor in a final field that callers reach directly.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SupportChatActivityBinding extends ViewDataBinding {

    public final CoordinatorLayout coordinator;

    protected SupportChatActivityBinding(Object bindingComponent, View root,
                                  int localFieldCount
            , CoordinatorLayout coordinator
    ) {
        super(bindingComponent, root, localFieldCount);
        this.coordinator = coordinator;
    }
}
