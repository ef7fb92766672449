/*
 * Concrete binding for the trophy dialog layout: the public constructor walks the view tree once
 * with mapBindings, filling a 23-slot array. The private constructor casts each slot into the
 * superclass fields and keeps the root ConstraintLayout itself. The layout declares no variables
 * and observes nothing, so binding passes only set and clear one dirty bit. Any content in these
 * views must be set by the code that holds the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.R;

public class TrophyProgressBindingImpl extends TrophyProgressBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id maps to an array slot from 1 to 22; slot 0 is the root, found without an entry here.
    sViewsWithIds.put(R.id.trophy_dialog_background, 1);
    sViewsWithIds.put(R.id.trophy_award_card_badge, 2);
    sViewsWithIds.put(R.id.trophy_award_card_badge_compose_view, 3);
    sViewsWithIds.put(R.id.trophy_award_card_coins, 4);
    sViewsWithIds.put(R.id.brightcoin_imageview, 5);
    sViewsWithIds.put(R.id.trophy_award_card_coins_text, 6);
    sViewsWithIds.put(R.id.trophy_award_card_contents, 7);
    sViewsWithIds.put(R.id.closeImageView, 8);
    sViewsWithIds.put(R.id.nested_scrollview, 9);
    sViewsWithIds.put(R.id.trophy_award_container, 10);
    sViewsWithIds.put(R.id.details_card, 11);
    sViewsWithIds.put(R.id.trophy_award_card_message, 12);
    sViewsWithIds.put(R.id.trophy_progress_bar_text, 13);
    sViewsWithIds.put(R.id.trophy_progress_bar, 14);
    sViewsWithIds.put(R.id.trophy_award_card_title, 15);
    sViewsWithIds.put(R.id.trophy_award_card_subtitle, 16);
    sViewsWithIds.put(R.id.collection_card, 17);
    sViewsWithIds.put(R.id.trophy_award_card_collection_text, 18);
    sViewsWithIds.put(R.id.trophy_award_card_collection_badges, 19);
    sViewsWithIds.put(R.id.trophy_award_card_ok_button_container, 20);
    sViewsWithIds.put(R.id.trophy_award_card_ok_button, 21);
    sViewsWithIds.put(R.id.konfettiView, 22);
  }

  private final ConstraintLayout rootLayout;

  public TrophyProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 23 is the highest slot, 22 for the KonfettiView, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private TrophyProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, so slots are taken out of order:
    // brightcoinImageView takes 5 and closeImageView takes 8, for example. ConstraintLayout and
    // TextView each appear six times, so a wrong slot can compile, pass the cast and bind the
    // wrong view.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (nl.dionsegijn.konfetti.xml.KonfettiView) bindings[22]
        , (androidx.core.widget.NestedScrollView) bindings[9]
        , (android.widget.ImageView) bindings[2]
        , (androidx.compose.ui.platform.ComposeView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[19]
        , (android.widget.TextView) bindings[18]
        , (androidx.cardview.widget.CardView) bindings[7]
        , (android.widget.TextView) bindings[12]
        , (android.widget.Button) bindings[21]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ProgressBar) bindings[14]
        , (android.widget.TextView) bindings[13]
        );
    // The root is held privately because the superclass has no field for it, and its tag is
    // cleared before setRootTag.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(root);
    // Queues the first pass; until it runs, hasPendingBindings reports true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // 0x1 is the only bit, and it stands for a full rebind.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any nonzero flag value counts, including the field's all-ones starting value.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

    /**
     * Returns true for any id without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables are declared in this layout.
        return true;
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no change is reported for any slot.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag completes the pass; no view is written.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
