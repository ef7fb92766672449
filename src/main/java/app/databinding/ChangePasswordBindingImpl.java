/*
 * Maps the change password screen's inflated views into a 20-slot array and hands them to
 * LoginFormBinding, whose fields screen code then reads. There are no variables, no included
 * layouts and no observed fields, so after construction the only binding state is one dirty bit,
 * set by invalidateAll and cleared by an otherwise empty binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.ui.LoaderAnimationView;

/**
 * Binds the change password layout to LoginFormBinding fields. The FrameLayout root is not among
 * those fields, so it is held here as mboundView0.
 */
public class ChangePasswordBindingImpl extends LoginFormBinding {

    /**
     * No included layouts, so mapBindings relies only on the id table below and the root's binding
     * tag.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets a fixed slot from 1 to 19, with slot 0 left for the FrameLayout root; the
        // constructor casts by these numbers, so renumbering here needs the same change there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.current_password_label, 2);
        sViewsWithIds.put(R.id.current_password_edit, 3);
        sViewsWithIds.put(R.id.current_password_visibility, 4);
        sViewsWithIds.put(R.id.current_password_error, 5);
        sViewsWithIds.put(R.id.new_password_label, 6);
        sViewsWithIds.put(R.id.new_password_edit, 7);
        sViewsWithIds.put(R.id.new_password_visibility, 8);
        sViewsWithIds.put(R.id.new_password_error, 9);
        sViewsWithIds.put(R.id.confirm_new_password_label, 10);
        sViewsWithIds.put(R.id.confirm_new_password_edit, 11);
        sViewsWithIds.put(R.id.confirm_new_password_visibility, 12);
        sViewsWithIds.put(R.id.confirm_new_password_error, 13);
        sViewsWithIds.put(R.id.loading_progress_view, 14);
        sViewsWithIds.put(R.id.password_group, 15);
        sViewsWithIds.put(R.id.progress_group, 16);
        sViewsWithIds.put(R.id.change_password_group, 17);
        sViewsWithIds.put(R.id.change_password_locked, 18);
        sViewsWithIds.put(R.id.change_password_reset_password, 19);
    }
    private final FrameLayout mboundView0;

    // db flag for conditional binding
    private long mDirtyFlags = -1L;

    public ChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 20 is one more than the highest slot, 19, which leaves room for the root in slot 0.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
            ) {
        // A local field count of 0 means nothing is observed. Casts follow LoginFormBinding's
        // parameter order, not slot order: slot 17 comes first and slot 1, the content layout,
        // eighth; a wrong index or type breaks inflation with a ClassCastException.
        super(bindingComponent, root, 0
            , (Group) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (EditText) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (AppCompatCheckBox) bindings[12]
            , (ConstraintLayout) bindings[1]
            , (EditText) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (AppCompatCheckBox) bindings[4]
            , (LoaderAnimationView) bindings[14]
            , (EditText) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (AppCompatCheckBox) bindings[8]
            , (Group) bindings[15]
            , (Group) bindings[16]
            );
        // Read from slot 0 only after super returns, then its binding tag is cleared like the
        // other tagged views.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing finer is tracked: 0x1 only means a pass is
                // owed.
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

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables are declared in this layout.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can ever mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind; this reset alone is what makes hasPendingBindings return false after a
        // pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
