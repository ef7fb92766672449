/*
 * Binds one PurposeItem to a grid cell: the icon, the selected indicator, the cell alpha and the
 * label text. setPurpose and property callbacks from the observed item set bits in mDirtyFlags.
 * executeBindings then snapshots and clears those bits, reads only the PurposeItem getters whose
 * bits are set, and writes only the matching views. Bit 0x1 means the item itself changed; 0x2,
 * 0x4, 0x8 and 0x10 mean alpha, icon, selected and description changed; 0x20 comes from
 * invalidateAll. Bit 0x1 or 0x20 refreshes every view.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import purpose.PurposeItem;

public class DriveStatusItemBindingImpl extends PurposeGridItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * -1 sets every bit until the constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public DriveStatusItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots, with slot 0 being the grid item layout itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DriveStatusItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, used for the purpose item at index 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            );
        this.iconView.setTag(null);
        this.selectedIndicator.setTag(null);
        this.gridItemLayout.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPurpose(PurposeItem Purpose) {
        // Registers the item as local field 0, so its property notifications arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Purpose);
        this.mPurpose = Purpose;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        // Snapshotting and clearing under the lock lets changes that arrive during the view
        // updates set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PurposeItem purpose = mPurpose;

        Drawable icon = null;
        // 0 is View.VISIBLE, which is kept unless the item turns out to be unselected.
        int purposeSelectedVisibilityGone = 0;
        float purposeItemAlpha = 0f;
        String purposeDescription;

        // Example: only alpha changed, so dirtyFlags is 0x2. The masks 0x29, 0x25 and 0x31 give
        // zero, while 0x23 does not. Only getAlpha is read and only setAlpha runs below; the label
        // is left as it was.
        if ((dirtyFlags & 0x3fL) != 0) {
            long selectedFlags = dirtyFlags & 0x29L;
            if (selectedFlags != 0) {
                boolean purposeSelected;
                if (purpose != null) {
                    purposeSelected = purpose.isSelected();
                }
                else {
                    // A null item counts as unselected, so a full rebind with null hides the
                    // indicator, sets alpha to 0 and clears the icon and the text.
                    purposeSelected = false;
                }
                if (selectedFlags != 0) {
                    // Records the branch taken in bit 0x80 or 0x40 of the local copy only.
                    dirtyFlags |= purposeSelected ? 0x80L : 0x40L;
                }
                if (!purposeSelected) {
                    purposeSelectedVisibilityGone = View.GONE;
                }
            }
            purposeDescription = (dirtyFlags & 0x31L) != 0 && purpose != null ? purpose.getDescription() : null;
            if ((dirtyFlags & 0x23L) != 0 && purpose != null) {
                purposeItemAlpha = purpose.getAlpha();
            }
            if ((dirtyFlags & 0x25L) != 0 && purpose != null) {
                icon = purpose.getIcon();
            }
        }
        else {
            purposeDescription = null;
        }
        if ((dirtyFlags & 0x25L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.selectedIndicator.setVisibility(purposeSelectedVisibilityGone);
        }
        if ((dirtyFlags & 0x23L) != 0 && ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
            this.gridItemLayout.setAlpha(purposeItemAlpha);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, purposeDescription);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only the purpose id is accepted; other ids return false, and a variable of another type
        // fails the cast.
        if (com.oblazo.zenefleet.BR.purpose == variableId) {
            setPurpose((PurposeItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPurposeChanged((PurposeItem) variable, fieldId);
        }
        return false;
    }
        private boolean onPurposeChanged(PurposeItem Purpose, int fieldId) {
            // fieldId 0 sets the same bit as replacing the item, so every derived value is read
            // again.
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // alpha
            else if (fieldId == 3) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // icon
            else if (fieldId == 62) {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // selected
            else if (fieldId == 130) {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // description
            else if (fieldId == 94) {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        return false;
    }

}
