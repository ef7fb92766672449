/*
 * Drives the permission screen from two variables, a PermissionMode and a PermissionItem. Each
 * setter, or setVariable with the matching id, stores the value, ORs in its dirty bit under the
 * lock and requests a rebind. executeBindings then takes the bits and updates only the view groups
 * they touch: the app bar visibility for the mode, and the logo and both texts for the item. The
 * bit that invalidateAll sets reaches both groups.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.feature.permissions.activities.PermissionActivity;
import com.oblazo.zenefleet.view.legacy.ui.views.OnboardingViewGroup;

import app.ui.PermissionItem;

/**
 * Binds a PermissionMode and a PermissionItem to the onboarding screen. The app bar shows only
 * when checkAllPermissions is true, and the logo, title and subtitle come from the item.
 */
public class PermissionBindingImpl extends PermissionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Views with no bound expressions are found by id and take slots 5 to 9. Slots 1 to 4 hold
        // the bound app bar, logo image and two text views, and slot 0 is the coordinator layout
        // root.
        viewIdMap.put(R.id.collapsing_toolbar, 5);
        viewIdMap.put(R.id.root, 6);
        viewIdMap.put(R.id.view, 7);
        viewIdMap.put(R.id.action_button, 8);
        viewIdMap.put(R.id.permission_fab, 9);
    }

    @NonNull
    private final CoordinatorLayout coordinatorLayout;

    public PermissionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, the four bound views and the five id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIdMap));
    }

    private PermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[8], (AppBarLayout) bindings[1]
                , (View) bindings[5], (FloatingActionButton) bindings[9]
                , (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]
                , (OnboardingViewGroup) bindings[6], (View) bindings[7]
        );
        // Clears the binding tags on the bound views now that mapBindings has placed them in the
        // array.
        this.appBarLayout.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.logoImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x4, which both masks in executeBindings include, so the first
        // pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the full-refresh bit: it is part of 0x5 and of 0x6, so both view groups
            // are rebound.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public void setActionHandler(@Nullable PermissionItem ActionHandler) {
        // The value is stored before the bit is marked, so the rebind that follows reads the new
        // item.
        this.mActionHandler = ActionHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setPermissionHandler(@Nullable PermissionActivity.PermissionMode PermissionHandler) {
        this.mPermissionHandler = PermissionHandler;
        synchronized (this) {
            // Bit 0x1 marks the mode; only the app bar visibility depends on it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // An id that matches neither variable returns false. A value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (com.oblazo.zenefleet.BR.actionHandler == variableId) {
            setActionHandler((PermissionItem) variable);
        }
        else if (com.oblazo.zenefleet.BR.permissionHandler == variableId) {
            setPermissionHandler((PermissionActivity.PermissionMode) variable);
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
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a setter that runs during
            // this pass marks a fresh bit and requests another rebind, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PermissionActivity.PermissionMode permissionHandler = this.mPermissionHandler;
        PermissionItem buttonState = this.mActionHandler;
        // 0x5 selects the mode bit 0x1 and the full-refresh bit 0x4.
        long permissionHandlerDirty = dirtyFlags & 0x5L;
        int buttonStateGetImageResource = 0;
        int permissionHandlerCheckAllPermissionsViewVISIBLEViewGONE;

        if (permissionHandlerDirty != 0) {
            boolean permissionHandlerCheckAllPermissions;
            // A null mode counts as checkAllPermissions false, so the app bar is hidden.
            if (permissionHandler != null) {
                permissionHandlerCheckAllPermissions = permissionHandler.checkAllPermissions;
            } else {
                permissionHandlerCheckAllPermissions = false;
            }
            if (permissionHandlerDirty != 0) {
                if (permissionHandlerCheckAllPermissions) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // For example, checkAllPermissions true gives View.VISIBLE, while false or a null mode
            // gives View.GONE.
            permissionHandlerCheckAllPermissionsViewVISIBLEViewGONE = ((permissionHandlerCheckAllPermissions) ? (View.VISIBLE) : (View.GONE));
        } else {
            permissionHandlerCheckAllPermissionsViewVISIBLEViewGONE = 0;
        }
        // 0x6 selects the item bit 0x2 and the full-refresh bit 0x4. For example, after only
        // setActionHandler the flags are 0x2: the app bar is left alone, and only the logo and
        // texts are rebound.
        long buttonStateDirty = dirtyFlags & 0x6L;
        String buttonStateGetTitle = null;
        Drawable buttonStateGetImageResourceDrawable = null;
        String buttonStateGetDescription;
        if (buttonStateDirty != 0) {
            if (buttonState != null) {
                buttonStateGetDescription = buttonState.getDescription();
                buttonStateGetImageResource = buttonState.getImageResource();
                buttonStateGetTitle = buttonState.getTitle();
            } else {
                // With a null item, title and description stay null and the image resource stays
                // 0, so no drawable is looked up and the image is cleared.
                buttonStateGetDescription = null;
            }
            // Any item whose image resource is 0, not only a null item, leaves the drawable null
            // and clears the logo.
            if (buttonStateGetImageResource != 0) {
                // Loads the drawable through AppCompatResources with the root view's context,
                // which also handles vector drawables on older platform versions.
                buttonStateGetImageResourceDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), buttonStateGetImageResource);
            }
        } else {
            buttonStateGetTitle = null;
            buttonStateGetDescription = null;
        }

        // Each group is written only when its bits are set, so a group whose variable did not
        // change keeps what it shows.
        if ((dirtyFlags & 0x5L) != 0) {
            this.appBarLayout.setVisibility(permissionHandlerCheckAllPermissionsViewVISIBLEViewGONE);
        }
        if (buttonStateDirty != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.logoImage, buttonStateGetImageResourceDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, buttonStateGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, buttonStateGetDescription);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
