/*
 * Binds the auto-classification edit form. setFormModel and setEditViewModel each store their
 * value, set a dirty bit and request a rebind. executeBindings copies and clears the bits under
 * the lock. When the summary changed or a full invalidation is pending, it passes the summary's
 * profile to the included day-selection binding and writes the working-hours texts and colours
 * into the two inputs. invalidateAll, hasPendingBindings, setLifecycleOwner and every pass also
 * forward to the included binding, which keeps it in step with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.oblazo.zenefleet.R;

import app.profile.AutoClassificationFragment;
import profile.bluetooth.ProfileSummary;

/**
 * Binding for fragment_profile_auto_classification: the form fields plus the included
 * working_days_selection_group, bound to the edit view model's profile, and the working-hours fields.
 */
public class FragmentProfileAutoClassificationBinding extends EditFormBaseBinding {
    /**
     * Declares one include inside the root_layout container (slot 1). mapBindings fills its slot 4
     * with the included layout's binding rather than a view.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    // Bit 0: formModel, bit 1: editViewModel, bit 2: full rebind.
    private long mDirtyFlags = -1L;

    static {
        // 11 must match the slot count passed to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(11);
        // The include sits in root_layout (slot 1) and takes slot 4.
        includes.setIncludes(1, new String[] {"working_days_selection_group"}, new int[] {4},
                new int[] {R.layout.working_days_selection_group});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.root_layout, 1);
        viewsWithIds.put(R.id.title_text, 2);
        viewsWithIds.put(R.id.subtitle_text, 3);
        viewsWithIds.put(R.id.first_label, 5);
        viewsWithIds.put(R.id.first_input, 6);
        viewsWithIds.put(R.id.second_label, 7);
        viewsWithIds.put(R.id.second_input, 8);
        viewsWithIds.put(R.id.error_text, 9);
        viewsWithIds.put(R.id.footer_text, 10);
    }

    public FragmentProfileAutoClassificationBinding(DataBindingComponent bindingComponent, View view) {
        // 11 slots: 0 is the NestedScrollView root, slot 4 is the include, and the remaining slots
        // are the mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, includes, viewsWithIds));
    }

    private FragmentProfileAutoClassificationBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 4 is cast to ProfilePreferencesBinding because it holds a binding, not a view. The
        // order of every slot must match EditFormBaseBinding's parameters or a cast fails at
        // runtime.
        super(bindingComponent, view, 0, (TextView) bindings[2], (ConstraintLayout) bindings[1],
                (NestedScrollView) bindings[0], (TextView) bindings[3], (ProfilePreferencesBinding) bindings[4],
                (TextView) bindings[9], (EditText) bindings[6], (TextView) bindings[5], (TextView) bindings[7],
                (EditText) bindings[8], (TextView) bindings[10]);
        this.scrollView.setTag(null);
        // Registers the include as a contained binding of this one; executeBindingsOn at the end
        // of each pass runs its bindings.
        setContainedBinding(this.includedFormField);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside the 0x6 mask tested in executeBindings, so the next pass rewrites
            // the include's profile and both time fields.
            this.mDirtyFlags = 0x4L;
        }
        // Without this, the included layout's views would keep values from before the
        // invalidation.
        this.includedFormField.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pass is pending if either this binding or the include still has work.
        return this.includedFormField.hasPendingBindings();
    }

    @Override
    public void setFormModel(@Nullable AutoClassificationFragment formModel) {
        this.formModel = formModel;
        synchronized (this) {
            // Bit 0x1 lies outside the 0x6 mask, so a change to the form model alone schedules a
            // pass that skips the form writes and only runs the include's pass.
            this.mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setEditViewModel(@Nullable ProfileSummary editViewModel) {
        this.editViewModel = editViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than formModel and editViewModel. A value of the wrong
        // type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (com.oblazo.zenefleet.BR.formModel == variableId) {
            setFormModel((AutoClassificationFragment) variable);
        }
        else if (com.oblazo.zenefleet.BR.editViewModel == variableId) {
            setEditViewModel((ProfileSummary) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same lifecycle owner as this binding.
        this.includedFormField.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing happen under the lock, so a setter called during this pass sets
            // bits for the next pass instead of losing them.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProfileSummary editViewModel = this.editViewModel;
        // The day boxes edit the summary's profile; the time fields show its working hours
        // (secondInput the start, firstInput the end, as the fragment's pickers write them).
        if ((dirtyFlags & 0x6L) != 0) {
            // A null summary hands the include a null profile.
            this.includedFormField.setProfile(editViewModel != null ? editViewModel.getProfile() : null);
            // With a null summary, both time fields keep their previous text and colour.
            if (editViewModel != null) {
                this.secondInput.setText(editViewModel.getWorkingStartTimeText());
                // Resolving the colours needs a Context, which is taken from the root view.
                this.secondInput.setTextColor(editViewModel.getWorkingStartColor(getRoot().getContext()));
                this.firstInput.setText(editViewModel.getWorkingEndTimeText());
                this.firstInput.setTextColor(editViewModel.getWorkingEndColor(getRoot().getContext()));
            }
        }
        // Runs the include's pending bindings after this binding's own, even when no bit in 0x6
        // was set.
        executeBindingsOn(this.includedFormField);
    }
}
