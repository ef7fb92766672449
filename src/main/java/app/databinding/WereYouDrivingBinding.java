/*
 * Concrete MissedTripItemBinding for a layout whose root is a CardView containing three
 * ImageViews, seven TextViews and four ConstraintLayouts, all located by id. The constructor maps
 * 15 slots and passes them to the base class in its parameter order, so the base fields' names do
 * not follow the view ids. There are no variables or observed fields, so binding passes only clear
 * the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblazo.zenefleet.R;

public class WereYouDrivingBinding extends MissedTripItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slots 1 to 14 are located by these ids; slot 0 is the CardView root, which has no entry.
        viewsWithIds.put(R.id.imageView2, 1);
        viewsWithIds.put(R.id.were_you_driving_textview, 2);
        viewsWithIds.put(R.id.start_container, 3);
        viewsWithIds.put(R.id.imageView3, 4);
        viewsWithIds.put(R.id.start_time_textview, 5);
        viewsWithIds.put(R.id.start_address_textview, 6);
        viewsWithIds.put(R.id.end_container, 7);
        viewsWithIds.put(R.id.imageView4, 8);
        viewsWithIds.put(R.id.end_time_textview, 9);
        viewsWithIds.put(R.id.end_address_textview, 10);
        viewsWithIds.put(R.id.accept_button, 11);
        viewsWithIds.put(R.id.yes_textview, 12);
        viewsWithIds.put(R.id.reject_button, 13);
        viewsWithIds.put(R.id.no_textview, 14);
    }

    public WereYouDrivingBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 15, includedLayouts, viewsWithIds));
    }
    private WereYouDrivingBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Views reach the base fields by position only: rootLayout gets slot 11 (accept_button),
        // titleText slot 10 (end_address_textview), startText slot 14 (no_textview) and cardView
        // slot 0, the root; both sides have to change together.
        super(component, root, 0
            , (ConstraintLayout) bindings[11]
            , (CardView) bindings[0]
            , (TextView) bindings[10]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[9]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[8]
            , (TextView) bindings[14]
            , (ConstraintLayout) bindings[13]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[12]
            );
        // The root CardView's mapping tag is cleared; since it is already held in cardView, no
        // separate root field is kept.
        this.cardView.setTag(null);
        setRootTag(root);
        // Replaces the all-set initial flags with 0x1 and requests the first rebind.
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
        // There are no expressions to evaluate, so clearing the flags ends the pending state.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
