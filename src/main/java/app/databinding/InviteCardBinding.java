/*
 * Binding for an invite card layout that has no data variables. It resolves twelve views by id
 * plus one more view and passes them to the DetailsScrollBinding constructor. Its binding pass
 * only clears the pending flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class InviteCardBinding extends DetailsScrollBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the bindings array. Slots 1 to 12 are filled through this
        // table, and slot 0 is not listed in it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.oblazo.zenefleet.R.id.fivekeys_invite_card_badge, 1);
        sViewsWithIds.put(com.oblazo.zenefleet.R.id.fivekeys_invite_imageview, 2);
        sViewsWithIds.put(com.oblazo.zenefleet.R.id.fivekeys_invite_card_contents, 3);
        sViewsWithIds.put(com.oblazo.zenefleet.R.id.closeImageView, 4);
        sViewsWithIds.put(com.oblazo.zenefleet.R.id.nested_scrollview, 5);
        sViewsWithIds.put(com.oblazo.zenefleet.R.id.fivekeys_invite_container, 6);
        sViewsWithIds.put(com.oblazo.zenefleet.R.id.details_card, 7);
        sViewsWithIds.put(com.oblazo.zenefleet.R.id.fivekeys_invite_card_message, 8);
        sViewsWithIds.put(com.oblazo.zenefleet.R.id.fivekeys_invite_card_title, 9);
        sViewsWithIds.put(com.oblazo.zenefleet.R.id.fivekeys_invite_card_subtitle, 10);
        sViewsWithIds.put(com.oblazo.zenefleet.R.id.fivekeys_invite_card_ok_button_container, 11);
        sViewsWithIds.put(com.oblazo.zenefleet.R.id.fivekeys_invite_button, 12);
    }

    /**
     * Starts nonzero; the constructor's invalidateAll then replaces it with 1.
     */
    private long dirtyFlags = -1;

    public InviteCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 slots cover indices 0 to 12: the twelve ids in sViewsWithIds plus slot 0.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private InviteCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count of 0 means nothing is observed, which is why onFieldChange() always returns false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.Button) bindings[12]
                , (android.widget.ImageView) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (androidx.core.widget.NestedScrollView) bindings[5]
        );
        this.footerLayout.setTag(null);
        setRootTag(root);
        // Sets the single pending bit and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // One bit is enough since there is nothing to rebind per property. It only makes
                // hasPendingBindings() report a pending pass until executeBindings() clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true from construction until the first executeBindings clears the flag. Only
            // another invalidateAll sets it again.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    // This layout has no bound variables, so only the pending flags are cleared
    @Override
    protected void executeBindings() {
        // Cleared under the same lock that invalidateAll and hasPendingBindings use, so the 64-bit
        // flag is never read while only half written.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables are declared in this layout.
        return true;
    }

}
