/*
 * Connects the error card layout to its views. The public constructor runs mapBindings over the
 * root view. The private constructor then hands the message text and the retry button to
 * LabelButtonBinding and keeps the card root for itself. The layout declares no variables, so a
 * rebind does nothing but clear the one dirty bit that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.oblazo.zenefleet.R;

public class DashboardErrorCardBinding extends LabelButtonBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    /**
     * Maps each layout id to its slot in the array that mapBindings fills: the error text goes to
     * slot 1 and the retry button to slot 2, and slot 0 is left for the root card.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.dashboard_display_card_error_text, 1);
        viewIdMap.put(R.id.dashboard_display_card_retry, 2);
    }

    @NonNull
    private final CardView card;

    public DashboardErrorCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 covers slots 0 to 2, so every id in viewIdMap must map below 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    private DashboardErrorCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]
                , (Button) bindings[2]
        );
        this.card = (CardView) bindings[0];
        // Clears the binding tag on the root card now that it has been mapped.
        this.card.setTag(null);
        setRootTag(root);
        // Sets dirty bit 0x1, so hasPendingBindings reports true until the first executeBindings
        // pass clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
