/*
 * Binds a trophy award card layout that declares no variables. The constructor collects twelve
 * views with ids and the root in one mapBindings pass, hands the twelve to the LoaderCardBinding
 * constructor and keeps the root ConstraintLayout itself. Nothing is observed or bound by
 * expression, so the one dirty bit only marks that the initial pass is pending, and
 * executeBindings merely clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.R;

public class TrophyAwardCardBinding extends LoaderCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 12 of the bindings array in this order; slot 0 is the root, read
     * separately into mboundView0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds.put(R.id.card_start_guideline, 1);
        sViewsWithIds.put(R.id.trophy_award_card_badge, 2);
        sViewsWithIds.put(R.id.trophy_award_card, 3);
        sViewsWithIds.put(R.id.trophy_award_card_collect_button, 4);
        sViewsWithIds.put(R.id.trophy_award_card_brightmiles_earned, 5);
        sViewsWithIds.put(R.id.trophy_award_card_brightmiles_earned_label, 6);
        sViewsWithIds.put(R.id.trophy_award_card_brightmiles_earned_barrier, 7);
        sViewsWithIds.put(R.id.trophy_award_card_divider, 8);
        sViewsWithIds.put(R.id.trophy_award_card_text_container, 9);
        sViewsWithIds.put(R.id.trophy_award_card_title, 10);
        sViewsWithIds.put(R.id.trophy_award_card_message, 11);
        sViewsWithIds.put(R.id.trophy_award_card_badge_animation, 12);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true; 1 is the only bit used.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock the writers use, so a value set by invalidateAll on
        // another thread is seen.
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
        // The local field count is 0, so no observable ever calls in here.
        return false;
    }

    public TrophyAwardCardBinding(DataBindingComponent bindingComponent, View root) {
        // Allocates thirteen slots: the root plus the twelve ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private TrophyAwardCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the id map. For example, bindings[12] is the badge animation view, a
        // LoaderAnimationView, and bindings[4] is the collect Button.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (com.oblazo.zenefleet.view.ui.LoaderAnimationView) bindings[12]
                , (android.widget.TextView) bindings[5]
                , (androidx.constraintlayout.widget.Barrier) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.Button) bindings[4]
                , (android.view.View) bindings[8]
                , (android.widget.TextView) bindings[11]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[10]
        );

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root through its tag, then queues the first pass.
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
