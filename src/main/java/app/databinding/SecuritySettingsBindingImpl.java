/*
 * Binds the security settings screen, whose layout declares no variables. The constructor maps the
 * two settings rows and the LinearLayout root, passes the rows to AbstractSettingsBinding and
 * schedules a first rebind. executeBindings only clears the dirty flag, so a rebind changes no
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.legacy.ui.views.SettingsRowView;

public class SecuritySettingsBindingImpl extends AbstractSettingsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Change-password is slot 1 and two-factor is slot 2.
        sViewsWithIds.put(R.id.security_change_password_container, 1);
        sViewsWithIds.put(R.id.security_2fa_container, 2);
    }
    // views
    private final LinearLayout root;

    /**
     * Starts at -1 and becomes 1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public SecuritySettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SecuritySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is reversed from slot order: twoFactorRow takes slot 2 and changePasswordRow
        // takes slot 1.
        super(bindingComponent, root, 0
            , (SettingsRowView) bindings[2]
            , (SettingsRowView) bindings[1]
            );
        // This private root shadows the constructor parameter; setRootTag below receives the
        // parameter.
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables are declared in this layout.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
