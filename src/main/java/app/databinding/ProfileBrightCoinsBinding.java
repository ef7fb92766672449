/*
 * Binds a Profile's brightCoins text into nameText. The Profile lives in the parent binding's
 * mProfile and is watched through local field slot 0: onFieldChange routes its notifications to
 * onProfileChanged, which sets dirty bits, and executeBindings later reads getBrightCoins and
 * writes it to the text view whenever a relevant bit is set.
 */
package app.databinding;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.profile.Profile;

public class ProfileBrightCoinsBinding extends ProfileBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final android.util.SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new android.util.SparseIntArray();
        // Views with ids fill slots 2 to 5 of the bindings array; slot 0 is the root and slot 1
        // the text view, both found through their binding tags.
        VIEW_IDS.put(R.id.scrollview, 2);
        VIEW_IDS.put(R.id.top_view, 3);
        VIEW_IDS.put(R.id.brightmile_logo, 4);
        VIEW_IDS.put(R.id.help_top_menu, 5);
    }

    // dirty flag bits: 1 profile, 4 profile.brightCoins, 8 full rebind
    private long dirtyFlags = -1L;

    public ProfileBrightCoinsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private ProfileBrightCoinsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that onFieldChange handles
        // as case 0.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[5], (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (androidx.core.widget.NestedScrollView) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (android.widget.TextView) bindings[1]
        );
        this.coordinatorLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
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

    /**
     * Returns true for any id while storing nothing.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables are declared in this layout.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onProfileChanged((Profile) object, fieldId);
        }
        return false;
    }

    private boolean onProfileChanged(Profile Profile, int fieldId) {
        // Field id 0 marks the whole profile dirty (bit 1) and id 8 only bit 4; any other id
        // returns false and requests no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String profileBrightCoins = null;
        com.oblazo.zenefleet.view.profile.Profile profile = this.mProfile;
        // Mask 13 is 1 | 4 | 8, so a whole-profile change, a brightCoins change or a full rebind
        // all rewrite the text; with no profile the text is set to null.
        if ((dirtyFlags & 13) != 0) {
            if (profile != null) {
                // read Profile.brightCoins
                profileBrightCoins = profile.getBrightCoins();
            }
        }
        if ((dirtyFlags & 13) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, profileBrightCoins);
        }
    }
}
