package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblazo.zenefleet.R;

/**
 * Base binding class for save_toolbar
 */
public abstract class SaveToolbarBaseBinding extends androidx.databinding.ViewDataBinding {

    /**
     * backButton will be initialized to back_button
     */
    public final android.widget.ImageButton backButton;

    /**
     * toolbarLayout will be initialized to the root view of save_toolbar
     */
    public final com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout;

    /**
     * endButton will be initialized to end_button
     */
    public final com.google.android.material.button.MaterialButton endButton;

    /**
     * titleText will be initialized to title
     */
    public final android.widget.TextView titleText;

    /**
     * toolbar will be initialized to toolbar
     */
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Every field is final, so a subclass must supply each view here. The root
     * CollapsingToolbarLayout is passed as toolbarLayout.
     */
    protected SaveToolbarBaseBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageButton backButton
            , com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout, com.google.android.material.button.MaterialButton endButton, android.widget.TextView titleText
            , androidx.appcompat.widget.Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount
        );
        this.backButton = backButton;
        this.toolbarLayout = toolbarLayout;
        this.endButton = endButton;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    /**
     * Inflates save_toolbar with the default binding component.
     */
    public static SaveToolbarBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    public static SaveToolbarBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // This cast succeeds only if the binding made for save_toolbar extends this class.
        // Otherwise it throws ClassCastException.
        return (SaveToolbarBaseBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.save_toolbar, root, attachToRoot, component);
    }

}
