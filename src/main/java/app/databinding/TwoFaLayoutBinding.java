/*
 * Concrete Enroll2faBinding for a layout with a TextView, a NumberedHeaderView, a FrameLayout, two
 * Buttons, a plain View, a LoaderAnimationView and a constraint Group, all located by id. It
 * declares no variables and observes nothing, so after construction its only work is the initial
 * binding pass, which just clears the dirty flags. Callers drive the views through the inherited
 * fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.legacy.ui.views.NumberedHeaderView;
import com.oblazo.zenefleet.view.ui.LoaderAnimationView;

public class TwoFaLayoutBinding extends Enroll2faBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slots 1 to 8 are located by these ids; slot 0 is the root ConstraintLayout, which has no
        // entry.
        viewsWithIds.put(R.id.two_fa_label, 1);
        viewsWithIds.put(R.id.header_view, 2);
        viewsWithIds.put(R.id.content_view, 3);
        viewsWithIds.put(R.id.button, 4);
        viewsWithIds.put(R.id.close_button, 5);
        viewsWithIds.put(R.id.loading_overlay, 6);
        viewsWithIds.put(R.id.loading_progress_view, 7);
        viewsWithIds.put(R.id.loading_group, 8);
    }
    // views
    private final ConstraintLayout rootLayout;

    public TwoFaLayoutBinding(androidx.databinding.DataBindingComponent component, View root) {
        // Nine slots cover the root plus the eight id-mapped views.
        this(component, root, mapBindings(component, root, 9, includedLayouts, viewsWithIds));
    }
    private TwoFaLayoutBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 4 goes first and
        // slot 1 last; each cast throws ClassCastException if the view at that id has another
        // type.
        super(component, root, 0
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (FrameLayout) bindings[3]
            , (NumberedHeaderView) bindings[2]
            , (Group) bindings[8]
            , (View) bindings[6]
            , (LoaderAnimationView) bindings[7]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-set initial flags with 0x1 and schedules the first pass.
        invalidateAll();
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
        // Nothing is bound here, so clearing the flags is all it takes for hasPendingBindings to
        // return false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
