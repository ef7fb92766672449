/*
 * Binds one ListItem.Device onto a Bluetooth device row. setDeviceInfo stores the device, marks
 * bit 1 dirty and asks for a rebind, and executeBindings later copies the selected state, name and
 * type label into the check icon and the two text views. All pending work lives in dirtyFlags,
 * which is read and cleared under the instance lock, so a change made while binding leaves a fresh
 * bit for the next pass.
 */
package app.databinding;

import profile.bluetooth.ListItem;

public class BtDeviceItemBinding extends BtDeviceItemBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final android.util.SparseIntArray VIEW_IDS = null;

    // dirty flag bits: 1 deviceInfo, 2 full rebind
    private long dirtyFlags = -1L;

    public BtDeviceItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private BtDeviceItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot order from mapBindings is 0 root, 1 primary text, 2 check icon, 3 secondary text. A
        // local field count of 0 means no observable is watched, so edits inside an existing
        // device object reach the row only through another setDeviceInfo call.
        super(bindingComponent, root, 0
                , (com.oblazo.zenefleet.view.legacy.ui.views.CheckableImageView) bindings[2], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        this.checkIcon.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only the deviceInfo variable is accepted; any other id returns false, and a value of
        // another type fails the cast.
        if (com.oblazo.zenefleet.BR.deviceInfo == variableId) {
            setDeviceInfo((ListItem.Device) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setDeviceInfo(ListItem.Device DeviceInfo) {
        this.deviceInfo = DeviceInfo;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot then zero, so bits set by another thread after this point are kept for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String deviceInfoDeviceName = null;
        java.lang.String deviceInfoDeviceTypeLabelRootLayout = null;
        ListItem.Device deviceInfo = this.deviceInfo;
        boolean deviceInfoSelected = false;
        // Mask 3 covers a new device (1) or a full rebind (2); after invalidateAll the flags are
        // 2, and 2 & 3 = 2, so the views are read and written.
        if ((dirtyFlags & 3) != 0) {

            // With a null device the defaults stay: the icon is unchecked and both texts get null.
            if (deviceInfo != null) {
                // read deviceInfo.selected
                deviceInfoSelected = deviceInfo.isSelected();
                // read deviceInfo.deviceName
                deviceInfoDeviceName = deviceInfo.getDeviceName();
                // read deviceInfo.getDeviceTypeLabel(getRoot().getContext())
                deviceInfoDeviceTypeLabelRootLayout = deviceInfo.getDeviceTypeLabel(getRoot().getContext());
            }
        }
        if ((dirtyFlags & 3) != 0) {
            this.checkIcon.setChecked(deviceInfoSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, deviceInfoDeviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, deviceInfoDeviceTypeLabelRootLayout);
        }
    }
}
