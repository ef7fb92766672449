/*
 * Binds a layout that has no data variables: it maps seven views by id into an eight-slot array,
 * hands them to TwoFactorAuthBindingBase and keeps the root LinearLayout itself. A rebind only
 * clears the dirty flag, so the binding's work is view lookup. invalidateAll sets the flag,
 * hasPendingBindings reports it, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.legacy.ui.views.SettingsRowView;

public class TwoFactorAuthBinding extends TwoFactorAuthBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each value is a slot in the mapped array. Slot 0 is the root, so slots 1 to 7 hold the views
     * below, and the array size passed to mapBindings is 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
            sViewsWithIds.put(R.id.add_2fa_layout, 1);
            sViewsWithIds.put(R.id.title, 2);
            sViewsWithIds.put(R.id.profile_details, 3);
            sViewsWithIds.put(R.id.enrolled_2fa_layout, 4);
            sViewsWithIds.put(R.id.row_img, 5);
            sViewsWithIds.put(R.id.obscured_phone_number, 6);
            sViewsWithIds.put(R.id.btn_remove_2fa, 7);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public TwoFactorAuthBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TwoFactorAuthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (Button) bindings[7]
            , (CardView) bindings[4]
            , (TextView) bindings[6]
            , (SettingsRowView) bindings[3]
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag ties the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 is the full-rebind bit, and hasPendingBindings stays true until
                // executeBindings resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts every id and stores nothing, so passing any variable has no effect on the views.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables are declared in this layout.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change ever schedules a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): full rebind
    flag mapping end*/
}
