/*
 * Gives typed access to the four views of the item_pair_new_bt_device layout and creates bindings
 * for it. The three-argument and one-argument inflate overloads and the one-argument bind fill in
 * DataBindingUtil's default component. They then delegate to the deprecated overloads, which call
 * ViewDataBinding's inflateInternal or bind with this layout's id. A concrete subclass passes the
 * views in through the protected constructor.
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
 * Views of item_pair_new_bt_device. It declares no variables.
 */
public abstract class PairNewDeviceBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView goToSettings;
    @NonNull
    public final android.widget.TextView pairNewDevice;
    @NonNull
    public final android.widget.ImageView pairNewDeviceIcon;

    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its observed-field table with it. Each
     * view is kept in a final field, so the references are fixed for the binding's lifetime.
     */
    protected PairNewDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.TextView goToSettings, android.widget.TextView pairNewDevice, android.widget.ImageView pairNewDeviceIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.goToSettings = goToSettings;
        this.pairNewDevice = pairNewDevice;
        this.pairNewDeviceIcon = pairNewDeviceIcon;
    }

    @NonNull
    public static PairNewDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PairNewDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is non-null and attachToRoot is false, the root only provides layout
        // parameters and the view is returned unattached.
        return ViewDataBinding.<PairNewDeviceBinding>inflateInternal(inflater, R.layout.item_pair_new_bt_device, root, attachToRoot, component);
    }

    @NonNull
    public static PairNewDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PairNewDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the caller must add the returned
        // root to a hierarchy.
        return ViewDataBinding.<PairNewDeviceBinding>inflateInternal(inflater, R.layout.item_pair_new_bt_device, null, false, component);
    }

    public static PairNewDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PairNewDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        // Maps an already inflated view using this layout's id and casts the resulting binding to
        // this class.
        return (PairNewDeviceBinding) ViewDataBinding.bind(component, view, R.layout.item_pair_new_bt_device);
    }
}
