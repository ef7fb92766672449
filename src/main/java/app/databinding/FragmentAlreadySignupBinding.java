/*
 * Connects the views of fragment_already_signup to the ButtonRowBaseBinding fields without binding
 * any data. The public constructor maps four ids into a five-slot array with mapBindings. The
 * private constructor casts those slots into the base fields and schedules a first pass.
 * invalidateAll, hasPendingBindings and executeBindings share one dirty flag under the object's
 * lock: invalidation sets it, a pass clears it, and no setter or observed field sets it again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.R;

/**
 * Binding for fragment_already_signup. It has no variables; the fragment sets the texts and the
 * click listener through the view fields.
 */
public class FragmentAlreadySignupBinding extends ButtonRowBaseBinding {
    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    /**
     * Every bit is set at construction, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // Each id is mapped to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, which becomes the base class's ConstraintLayout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title_text, 1);
        viewsWithIds.put(R.id.subtitle_text, 2);
        viewsWithIds.put(R.id.action_button, 3);
        viewsWithIds.put(R.id.footer_text, 4);
    }

    public FragmentAlreadySignupBinding(DataBindingComponent bindingComponent, View view) {
        // 5 slots: the root (0) and the four ids above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }

    private FragmentAlreadySignupBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slot indexes must line up with the base constructor's parameters: 1, 2 and 4 are
        // TextViews, 3 is the Button and 0 is the root. A mismatch fails a cast at runtime. A
        // local field count of zero means nothing is observed.
        super(bindingComponent, view, 0, (TextView) bindings[1], (TextView) bindings[2], (Button) bindings[3],
                (TextView) bindings[4], (ConstraintLayout) bindings[0]);
        // Removes the layout's tag from the root; setRootTag then links the view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Schedules the first pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value means a pass is pending. executeBindings tests no individual
            // bits, so 1 is enough.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Returns true for every id, so a caller cannot tell from the result that a variable is
     * unknown.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared in this layout.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // A pass only clears the flag and writes to no view.
            this.mDirtyFlags = 0L;
        }
    }
}
