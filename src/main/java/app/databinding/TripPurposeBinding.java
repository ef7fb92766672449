/*
 * Concrete SearchableListBinding for a layout with a TextView, a RecyclerView, an EditText and a
 * second TextView, bound to one observed TripItem. setItem registers the item, change notices from
 * it raise dirty bits, and executeBindings turns item.hasPurpose() into the visibility of
 * emptyText. Bit 0x1 (item set or field id 0 reported), bit 0x2 (field id 112 reported) and bit
 * 0x4 (invalidateAll) all lead to the same recomputation, selected by the mask 0x7.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.trips.TripItem;

public class TripPurposeBinding extends SearchableListBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slot 1 has no id entry here; mapBindings locates it without an id and the constructor
        // clears its tag afterwards.
        viewsWithIds.put(R.id.purpose_grid, 2);
        viewsWithIds.put(R.id.purpose_notes, 3);
        viewsWithIds.put(R.id.purpose_notes_max_chars, 4);
    }
    // views
    private final LinearLayout rootLayout;

    public TripPurposeBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 5, includedLayouts, viewsWithIds));
    }
    private TripPurposeBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // localFieldCount 1 gives local field 0 to the observed TripItem.
        super(component, root, 1
            , (TextView) bindings[1]
            , (RecyclerView) bindings[2]
            , (EditText) bindings[3]
            , (TextView) bindings[4]
            );
        // emptyText is the one child view whose visibility this binding sets, and its mapping tag
        // is cleared once it has been located.
        this.emptyText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only the item id is accepted; any other id returns false, telling the caller the
        // variable is not declared in this layout.
        if (com.oblazo.zenefleet.BR.item == variableId) {
            setItem((TripItem) variable);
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
                return onTripFieldChanged(((TripItem) object), fieldId);
        }
        return false;
    }
    /**
     * Returning true makes the base class request a rebind; a field id other than 0 or 112 returns
     * false and leaves the views as they are.
     */
    private boolean onTripFieldChanged(TripItem trip, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 112: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(TripItem item) {
        // Stops observing the previous item and starts observing this one as local field 0, so its
        // later changes arrive through onFieldChange; passing null only drops the observation.
        updateRegistration(0, item);
        this.mItem = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property id 159 changed.
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change raised during this pass sets
        // fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field item
        TripItem item = this.mItem;

        int itemHasPurposeViewGONEViewVISIBLE = 0;

        // Example: setItem with an item whose hasPurpose() returns true sets 0x1; 0x1 & 0x7 is
        // nonzero, so the visibility becomes VISIBLE and is applied below.
        if ((dirtyFlags & 0x7L) != 0) {
        // api item.hasPurpose()
        boolean itemHasPurpose = false;
        // A null item counts as having no purpose, which makes emptyText GONE.
        if (item != null) {
            itemHasPurpose = item.hasPurpose();
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(itemHasPurpose) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

            // api item.hasPurpose() ? VISIBLE : GONE
            itemHasPurposeViewGONEViewVISIBLE = itemHasPurpose ? View.VISIBLE : View.GONE;
        }
        // Skipped when no trigger bit is set, leaving the current visibility untouched.
        if ((dirtyFlags & 0x7L) != 0) {
            // api emptyText.visibility
            this.emptyText.setVisibility(itemHasPurposeViewGONEViewVISIBLE);
        }
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
