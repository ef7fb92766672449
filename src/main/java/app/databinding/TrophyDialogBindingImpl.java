/*
 * Binds the trophy dialog, whose layout declares no variables. The constructor maps the title, the
 * subtitle, the card stack and the ConstraintLayout root, passes the first three to
 * AbstractTrophyDialogBinding and schedules a first rebind. executeBindings only clears the dirty
 * flag, so a rebind changes none of these views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.R;
import com.yuyakaido.android.cardstackview.CardStackView;

public class TrophyDialogBindingImpl extends AbstractTrophyDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The title is slot 1, the subtitle slot 2 and the card stack slot 3; the root at slot 0
        // needs no entry.
        sViewsWithIds.put(R.id.trophy_dialog_background_title, 1);
        sViewsWithIds.put(R.id.trophy_dialog_background_subtitle, 2);
        sViewsWithIds.put(R.id.trophy_dialog_container, 3);
    }
    // views
    private final ConstraintLayout root;

    private long mDirtyFlags = -1L;

    public TrophyDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TrophyDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The subtitle, slot 2, comes first because the superclass takes subtitleView before
        // titleView.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (CardStackView) bindings[3]
            );
        // Shadows the constructor parameter; setRootTag below receives the parameter.
        this.root = (ConstraintLayout) bindings[0];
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

    /**
     * The local field count is 0, so there is nothing to observe.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
