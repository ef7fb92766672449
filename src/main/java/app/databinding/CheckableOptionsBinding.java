/*
 * Binds one SelectionState variable to a two-option checkable control. The first icon and label
 * are checked when the state reports isSelected(), and the second pair when it does not. Setting
 * the variable, or a whole-object change on it, sets a dirty bit and requests a rebind.
 * executeBindings later copies and clears the bits under the lock and pushes the checked states to
 * the four views. Bit 0x1 marks the variable and bit 0x2 a full invalidation, so mask 0x3 matches
 * either.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import com.oblazo.zenefleet.view.legacy.ui.views.CheckableImageView;

public class CheckableOptionsBinding extends DriveClassificationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With a null id table, mapBindings locates the bound views by their tags alone.
        sViewsWithIds = null;
    }
    /**
     * Starts with all bits set, so hasPendingBindings reports true until the first binding pass
     * clears the flags.
     */
    private long mDirtyFlags = -1L;

    public CheckableOptionsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The layout has several root views, so all of them are scanned to fill the seven binding
        // slots.
        this(bindingComponent, roots, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }
    private CheckableOptionsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots, @NonNull Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the classification registration
        // made in setClassification.
        super(bindingComponent, roots[0], 1
            , (View) bindings[1]
            , (CheckableImageView) bindings[3]
            , (View) bindings[4]
            , (CheckableImageView) bindings[2]
            , (CheckedTextView) bindings[6]
            , (CheckedTextView) bindings[5]
            , (Guideline) bindings[0]
        );
        this.rootView.setTag(null);
        this.firstCheckIcon.setTag(null);
        this.firstDivider.setTag(null);
        this.secondCheckIcon.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.startGuideline.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setClassification(@Nullable com.oblazo.zenefleet.view.trips.SelectionState Classification) {
        // Registering under local id 0 sends the object's later notifications to onFieldChange
        // case 0. A new object replaces the earlier registration.
        updateRegistration(0, Classification);
        this.mClassification = Classification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (com.oblazo.zenefleet.BR.classification == variableId) {
            setClassification((com.oblazo.zenefleet.view.trips.SelectionState) variable);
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
                return onChangeClassification((com.oblazo.zenefleet.view.trips.SelectionState) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, which stands for a change of the whole object, marks the binding dirty. Any
     * other property id returns false and causes no rebind.
     */
    private boolean onChangeClassification(com.oblazo.zenefleet.view.trips.SelectionState Classification, int fieldId) {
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
        long dirtyFlags;
        // The flags are copied and zeroed in one locked step, so a change that arrives during
        // binding sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblazo.zenefleet.view.trips.SelectionState classification = this.mClassification;
        boolean classificationFirstCheckSelected = false;
        boolean classificationFirstCheckNotSelected;

        // A null classification counts as not selected, so the second icon and label end up
        // checked. When isSelected() returns true, the first pair is checked and the second pair
        // is cleared.
        if ((dirtyFlags & 0x3L) != 0) {

                if (classification != null) {
                    classificationFirstCheckSelected = classification.isSelected();
                }

                classificationFirstCheckNotSelected = !classificationFirstCheckSelected;
        }
        else {
                classificationFirstCheckNotSelected = false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.firstCheckIcon.setChecked(classificationFirstCheckSelected);
            this.secondCheckIcon.setChecked(classificationFirstCheckNotSelected);
            this.firstLabel.setChecked(classificationFirstCheckSelected);
            this.secondLabel.setChecked(classificationFirstCheckNotSelected);
        }
    }
}
