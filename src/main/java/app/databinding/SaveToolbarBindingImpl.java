package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for the default (layout/) variant of save_toolbar. The layout-bg/ variant holds the same
 * views under the same ids, so this variant binds them exactly as SaveToolbarBinding does.
 */
public class SaveToolbarBindingImpl extends SaveToolbarBinding {

    public SaveToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
