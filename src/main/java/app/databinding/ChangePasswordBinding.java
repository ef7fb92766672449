/*
 * Concrete binding for a password-change form. The constructor maps the inflated view tree into
 * fifteen slots, hands each view to the superclass fields, then marks everything dirty. The layout
 * declares no variables and no observable fields, so the dirty flag only records that a first
 * binding pass is due, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.R;

public class ChangePasswordBinding extends AbstractChangePasswordBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings; slot 0 is left for the root
     * layout.
     */
    private static final SparseIntArray viewsWithIds;
    /**
     * Nonzero while a binding pass is pending; it is read and written only under this object's
     * lock.
     */
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.email_icon, 1);
        sparseIntArray.put(R.id.sent_confirmation_mail, 2);
        sparseIntArray.put(R.id.current_password_label, 3);
        sparseIntArray.put(R.id.current_password_edit, 4);
        sparseIntArray.put(R.id.current_password_visibility, 5);
        sparseIntArray.put(R.id.current_password_error, 6);
        sparseIntArray.put(R.id.new_password_label, 7);
        sparseIntArray.put(R.id.new_password_edit, 8);
        sparseIntArray.put(R.id.new_password_visibility, 9);
        sparseIntArray.put(R.id.new_password_error, 10);
        sparseIntArray.put(R.id.confirm_new_password_label, 11);
        sparseIntArray.put(R.id.confirm_new_password_edit, 12);
        sparseIntArray.put(R.id.confirm_new_password_visibility, 13);
        sparseIntArray.put(R.id.confirm_new_password_error, 14);
    }

    public ChangePasswordBinding(DataBindingComponent bindingComponent, View view) {
        // Fifteen slots: the root plus the fourteen ids registered above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, includes, viewsWithIds));
    }

    private ChangePasswordBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Arguments follow the superclass parameter order rather than slot order; for example slot
        // 12 (confirm_new_password_edit) is the first view passed and slot 0, the root, is the
        // last.
        super(bindingComponent, view, 0, (EditText) objArr[12], (TextView) objArr[14], (TextView) objArr[11], (AppCompatCheckBox) objArr[13], (EditText) objArr[4], (TextView) objArr[6], (TextView) objArr[3], (AppCompatCheckBox) objArr[5], (AppCompatImageView) objArr[1], (EditText) objArr[8], (TextView) objArr[10], (TextView) objArr[7], (AppCompatCheckBox) objArr[9], (TextView) objArr[2], (ConstraintLayout) objArr[0]);
        this.mDirtyFlags = -1L;
        // The root's tag was only needed to locate it during mapping, so it is cleared here.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Replaces the all-ones value set above with the single full-rebind bit and schedules the
        // first pass.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables are declared in this layout.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
