/*
 * Concrete binding for a reset-password screen laid out as a scrolling form with a title, a
 * description, an email label, an edit field, an error text and a button. It maps eight slots,
 * with the root ConstraintLayout in slot 0 and the rest found by resource id, and hands them to
 * ResendEmailBinding. The class declares no variables or expressions, so its binding pass only
 * clears the dirty flags. Any text or state on these views is set elsewhere through the inherited
 * fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblazo.zenefleet.R;

public class ResetPasswordBinding extends ResendEmailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets its own slot from 1 to 7, and mapBindings stores the matching view at that
        // index; slot 0 stays the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.email_address_label, 4);
        sViewsWithIds.put(R.id.email_address_edit, 5);
        sViewsWithIds.put(R.id.email_address_error, 6);
        sViewsWithIds.put(R.id.reset_password_button, 7);
    }
    private long mDirtyFlags = -1L;

    public ResetPasswordBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ResetPasswordBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The slots are passed in the order of the base constructor's parameters, not in slot
        // order, so slot 2 (R.id.title) comes first and the root in slot 0 comes last.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (AppCompatEditText) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (Button) bindings[7]
            , (ScrollView) bindings[1]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
        );
        // The root is the only view located by tag, so it is the only one whose tag is reset.
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
