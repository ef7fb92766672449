/*
 * Exposes the four views of the item_bt_device_view layout and a deviceInfo slot for a
 * ListItem.Device, leaving the setter abstract so a concrete binding decides how a new device
 * reaches the views. Callers get an instance through inflate, which hands the layout id to the
 * data-binding library, and then call setDeviceInfo; the device stays readable afterwards through
 * getDeviceInfo.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import profile.bluetooth.ListItem;
import com.oblazo.zenefleet.R;

/**
 * Base binding class for item_bt_device_view
 */
public abstract class BtDeviceItemBaseBinding extends androidx.databinding.ViewDataBinding {

    /**
     * checkIcon shows whether the device is selected
     */
    public final com.oblazo.zenefleet.view.legacy.ui.views.CheckableImageView checkIcon;

    /**
     * primaryText shows the device name
     */
    public final android.widget.TextView primaryText;

    /**
     * secondaryText shows the device type label
     */
    public final android.widget.TextView secondaryText;

    /**
     * rootLayout is the root view of item_bt_device_view
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Last device passed to setDeviceInfo, kept protected so the concrete binding can store it
     * here and read it back when binding; null until the first call.
     */
    protected ListItem.Device deviceInfo;
    protected BtDeviceItemBaseBinding(Object bindingComponent, View root, int localFieldCount, com.oblazo.zenefleet.view.legacy.ui.views.CheckableImageView checkIcon
            , android.widget.TextView primaryText, android.widget.TextView secondaryText, androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.checkIcon = checkIcon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.rootLayout = rootLayout;
    }

    public static BtDeviceItemBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    public static BtDeviceItemBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only because the data-binding mapper builds a subclass of this type for
        // R.layout.item_bt_device_view.
        return (BtDeviceItemBaseBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_bt_device_view, root, attachToRoot, component);
    }

    public abstract void setDeviceInfo(ListItem.Device vm);

    public ListItem.Device getDeviceInfo() {
        return deviceInfo;
    }

}
