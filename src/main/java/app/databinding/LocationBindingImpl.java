/*
 * Binds the location form, whose layout declares no variables. The constructor maps ten views,
 * passes nine to AbstractLocationBinding, keeps the NestedScrollView root in a private field and
 * schedules a first rebind. The dirty flag only tracks whether a rebind is pending;
 * executeBindings clears it and writes to no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.oblazo.zenefleet.R;

public class LocationBindingImpl extends AbstractLocationBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the slot number for each id; the root takes slot 0 and needs no entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.location_address_cardview, 2);
        sViewsWithIds.put(R.id.mapview, 3);
        sViewsWithIds.put(R.id.location_address_container, 4);
        sViewsWithIds.put(R.id.address_label, 5);
        sViewsWithIds.put(R.id.address_edit_text, 6);
        sViewsWithIds.put(R.id.profile_favourites_location_name, 7);
        sViewsWithIds.put(R.id.location_edit_text, 8);
        sViewsWithIds.put(R.id.status_imageview, 9);
    }
    // views
    private final NestedScrollView root;

    private long mDirtyFlags = -1L;

    public LocationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 10 covers slots 0 through 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: the address edit is slot 6, the
        // location edit slot 8 and the map slot 3. Swapping the two EditText slots would still
        // compile.
        super(bindingComponent, root, 0
            , (EditText) bindings[6]
            , (TextView) bindings[5]
            , (CardView) bindings[1]
            , (LinearLayout) bindings[2]
            , (ConstraintLayout) bindings[4]
            , (EditText) bindings[8]
            , (MapView) bindings[3]
            , (TextView) bindings[7]
            , (ImageView) bindings[9]
            );
        this.root = (NestedScrollView) bindings[0];
        this.root.setTag(null);
        // The parameter root, not the field, is passed to setRootTag here.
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
     * Returns true for any id, although nothing is bound.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables are declared in this layout.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
