/*
 * Concrete binding that fills a title, a subtitle and an image button from a trophy view model
 * held by the superclass and observed as local field 0. Field-change callbacks set the dirty bits
 * listed below. executeBindings reads and clears those bits in one step, then updates only the
 * views whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.TrophyViewModel;

public class TextItemBinding extends TitleActionBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final ConstraintLayout rootLayout;
    // Dirty bits: 1 = view model, 2 = field 94, 4 = field 10, 8 = full rebind
    private long mDirtyFlags;

    public TextItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }

    private TextItemBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // One observed local field, the view model; slots 2, 1 and 3 become title, actionButton
        // and subtitle.
        super(bindingComponent, view, 1, (TextView) objArr[2], (ImageButton) objArr[1], (TextView) objArr[3]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.title.setTag(null);
        this.actionButton.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private boolean onChangeViewModel(TrophyViewModel trophyViewModel, int fieldId) {
        // Id 0 is the catch-all for a change to the whole view model; any id other than 0, 94 and
        // 10 returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        if (fieldId == 94) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        if (fieldId != 10) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables are declared in this layout.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((TrophyViewModel) obj, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        CharSequence trophyName;
        CharSequence brightCoinsText;
        long dirtyFlags;
        // Flags are read and zeroed under the lock, so a change that arrives during binding sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TrophyViewModel trophyViewModel = this.viewModel;
        // Mask 15 covers every bit; 11 (8|2|1) drives the title, 9 (8|1) the icon and 13 (8|4|1)
        // the subtitle. For example, if only field 10 changed, the flags are 4: the subtitle is
        // recomputed and set, while the title and icon are left untouched.
        if ((15 & dirtyFlags) != 0) {
            // A null view model yields null text, which leaves the view empty.
            trophyName = ((11 & dirtyFlags) == 0 || trophyViewModel == null) ? null : trophyViewModel.getTrophyName();
            brightCoinsText = ((dirtyFlags & 13) == 0 || trophyViewModel == null) ? null : trophyViewModel.getBrightCoinsText();
        } else {
            trophyName = null;
            brightCoinsText = null;
        }
        if ((11 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.title, trophyName);
        }
        if ((9 & dirtyFlags) != 0) {
            // Runs even when the view model is null, so bindIcon then receives null.
            TrophyViewModel.bindIcon(this.actionButton, trophyViewModel);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, brightCoinsText);
        }
    }
}
