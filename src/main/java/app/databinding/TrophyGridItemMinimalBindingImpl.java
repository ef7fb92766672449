/*
 * Binds one trophy grid cell to a TrophyViewModel. setItem, reached directly or through
 * setVariable, stores the item, starts observing it, flags it dirty and requests a rebind;
 * executeBindings then lets TrophyViewModel.bindIcon update the button. Bit 0x1 marks an item
 * change and bit 0x2 a full invalidation; either one triggers the bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import app.model.TrophyViewModel;

public class TrophyGridItemMinimalBindingImpl extends TrophyGridItemMinimalBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table: both views, the container in slot 0 and the button in slot 1, are found by
     * their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // db flag for conditional binding
    private long mDirtyFlags = -1L;

    public TrophyGridItemMinimalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TrophyGridItemMinimalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
            ) {
        // One observed local field, id 0, which is the item registered in setItem.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[0]
            , (ImageButton) bindings[1]
            );
        this.container.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is set by every invalidateAll, including the one in the constructor, so
                // the first pass binds the icon even before any item is set.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only the item variable is accepted; any other id returns false.
        if (com.oblazo.zenefleet.BR.item == variableId) {
            setItem((TrophyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((TrophyViewModel) object, fieldId);
        }
        return false;
    }
    // field id 0 means every property of the item changed
    private boolean onChangeItem(TrophyViewModel Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, then used outside it; a change flagged
        // after the copy sets a fresh bit and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TrophyViewModel item = this.item;
        // 0x3 covers both bits. Example: after construction the flags are 0x2, and 0x2 & 0x3 =
        // 0x2, so bindIcon runs with the current item, which may still be null.
        if ((dirtyFlags & 0x3L) != 0) {
            TrophyViewModel.bindIcon(this.actionButton, item);
        }
    }

    @Override
    public void setItem(TrophyViewModel Item) {
        // Swaps the object observed as local field 0, so later whole-object changes on the new
        // item reach onChangeItem.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are told a property changed, then a rebind is scheduled to
        // apply the new item.
        notifyPropertyChanged(161);
        super.requestRebind();
    }

}
