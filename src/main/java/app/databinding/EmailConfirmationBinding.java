/*
 * Binds an email confirmation layout that declares no variables. The constructor maps six views
 * with ids plus the root into slots, passes them to the NumberedHeaderBinding constructor and
 * clears the root's tag through its container field. Nothing is observed, so the single dirty bit
 * only records whether the first binding pass has run, and executeBindings just resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.R;

public class EmailConfirmationBinding extends NumberedHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers 1 to 6 index the array from mapBindings; slot 0 is reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds.put(R.id.header_view, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.email_icon, 3);
        sViewsWithIds.put(R.id.sent_confirmation_mail, 4);
        sViewsWithIds.put(R.id.resend_email, 5);
        sViewsWithIds.put(R.id.hint, 6);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit and schedules a rebind; executeBindings later clears the
            // bit.
            mDirtyFlags = 1L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables are declared in this layout.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and field changes never
        // trigger a rebind.
        return false;
    }

    public EmailConfirmationBinding(DataBindingComponent bindingComponent, View root) {
        // Allocates seven slots: the root plus the six ids from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private EmailConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root, passed as container. Its tag is then cleared through
        // that field, so no separate root field is needed.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (com.oblazo.zenefleet.view.legacy.ui.views.NumberedHeaderView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        this.container.setTag(null);
        // setRootTag stores this binding on the root view, then invalidateAll marks the first pass
        // as pending.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
