/*
 * Abstract binding base holding one RecyclerView reference; a subclass supplies the view, and the
 * other constructor arguments go straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

public abstract class ListBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
