/*
 * Gives typed access to the views of the fragment_signup_get_started layout and creates bindings
 * for it. The three-argument and one-argument inflate overloads and the one-argument bind fill in
 * DataBindingUtil's default component. They then delegate to the deprecated overloads, which call
 * ViewDataBinding's inflateInternal or bind with this layout's id. A concrete subclass supplies
 * the views through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.R;

/**
 * Views of fragment_signup_get_started. It declares no variables.
 */
public abstract class EnjoyBrightmileBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView doneIcon;
    @NonNull
    public final android.widget.TextView enjoyBrightmile;
    @NonNull
    public final android.widget.Button startButton;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * ViewDataBinding uses _localFieldCount to size its table of observed fields. Each view is
     * stored once in a final field, so the references cannot change after construction.
     */
    protected EnjoyBrightmileBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView doneIcon, android.widget.TextView enjoyBrightmile, android.widget.Button startButton, android.widget.TextView title, androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.doneIcon = doneIcon;
        this.enjoyBrightmile = enjoyBrightmile;
        this.startButton = startButton;
        this.title = title;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static EnjoyBrightmileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EnjoyBrightmileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is non-null and attachToRoot is false, the root only supplies layout
        // parameters and the inflated view is returned unattached.
        return ViewDataBinding.<EnjoyBrightmileBinding>inflateInternal(inflater, R.layout.fragment_signup_get_started, root, attachToRoot, component);
    }

    @NonNull
    public static EnjoyBrightmileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EnjoyBrightmileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root has no container
        // layout parameters and the caller must add it to a hierarchy.
        return ViewDataBinding.<EnjoyBrightmileBinding>inflateInternal(inflater, R.layout.fragment_signup_get_started, null, false, component);
    }

    public static EnjoyBrightmileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EnjoyBrightmileBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind maps the given view using this layout's id, and the result is cast
        // to this class.
        return (EnjoyBrightmileBinding) ViewDataBinding.bind(component, view, R.layout.fragment_signup_get_started);
    }
}
