/*
 * Ties seven check boxes to the working-day flags of a Profile in both directions. setProfile
 * registers the profile as local field 0 and marks it dirty. Property changes the profile reports
 * arrive through onFieldChange and onProfileFieldChanged, which set one dirty bit per day.
 * executeBindings then snapshots and clears the bits and re-checks only the boxes whose day bit,
 * the profile bit or the full-rebind bit is set. In the other direction, the inverse listeners
 * installed on a full rebind copy each box's state into the matching profile setter, while
 * mDirtyFlags is read and changed under the binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.oblazo.zenefleet.view.profile.Profile;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

/**
 * Keeps seven check boxes in step with a Profile's working-day flags in both directions. The
 * pairing is fixed by the listeners and executeBindings: thursdayButton is Thursday, sundayButton
 * is Sunday, wednesdayButton is Wednesday, mondayButton is Monday, saturdayButton is Saturday,
 * fridayButton is Friday and tuesdayButton is Tuesday.
 */
public class WorkingDaysBinding extends ProfilePreferencesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings fills all eight slots from the views' binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Slot 0 of the mapped array is the container holding the seven boxes, and it is kept here
     * only to clear its tag.
     */
    @NonNull
    private final com.google.android.flexbox.FlexboxLayout daysContainer;
    /**
     * Runs when the box's checked state changes, once setListeners in executeBindings has attached
     * it. It pushes the new state into profile.setWorkingThursday and does nothing while no
     * profile is set, so the box can then differ from any model.
     */
    private InverseBindingListener thursdayListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profile.workingThursday
            //         is profile.setWorkingThursday((boolean) callbackArg_0)
            boolean callbackArg_0 = thursdayButton.isChecked();
            // profile != null
            boolean profileJavaLangObjectNull = false;
            // profile
            com.oblazo.zenefleet.view.profile.Profile profile = WorkingDaysBinding.this.profile;


            // The profile is read once into a local, so the null test and the setter call use the
            // same object even if setProfile swaps it in between.
            profileJavaLangObjectNull = (profile) != (null);
            if (profileJavaLangObjectNull) {


                // If this setter reports field 196, onProfileFieldChanged sets 0x10, and the
                // rebind calls setChecked with the value the box already has, which
                // CompoundButtonBindingAdapter.setChecked skips, so the change does not loop.
                profile.setWorkingThursday(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern as thursdayListener, here for sundayButton and Sunday; the remaining
     * listeners follow it too.
     */
    private InverseBindingListener sundayListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profile.workingSunday
            //         is profile.setWorkingSunday((boolean) callbackArg_0)
            boolean callbackArg_0 = sundayButton.isChecked();
            // profile != null
            boolean profileJavaLangObjectNull = false;
            // profile
            com.oblazo.zenefleet.view.profile.Profile profile = WorkingDaysBinding.this.profile;


            profileJavaLangObjectNull = (profile) != (null);
            if (profileJavaLangObjectNull) {


                profile.setWorkingSunday(((boolean) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener wednesdayListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profile.workingWednesday
            //         is profile.setWorkingWednesday((boolean) callbackArg_0)
            boolean callbackArg_0 = wednesdayButton.isChecked();
            // profile != null
            boolean profileJavaLangObjectNull = false;
            // profile
            com.oblazo.zenefleet.view.profile.Profile profile = WorkingDaysBinding.this.profile;


            profileJavaLangObjectNull = (profile) != (null);
            if (profileJavaLangObjectNull) {


                profile.setWorkingWednesday(((boolean) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener mondayListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profile.workingMonday
            //         is profile.setWorkingMonday((boolean) callbackArg_0)
            boolean callbackArg_0 = mondayButton.isChecked();
            // profile != null
            boolean profileJavaLangObjectNull = false;
            // profile
            com.oblazo.zenefleet.view.profile.Profile profile = WorkingDaysBinding.this.profile;


            profileJavaLangObjectNull = (profile) != (null);
            if (profileJavaLangObjectNull) {


                profile.setWorkingMonday(((boolean) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener saturdayListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profile.workingSaturday
            //         is profile.setWorkingSaturday((boolean) callbackArg_0)
            boolean callbackArg_0 = saturdayButton.isChecked();
            // profile != null
            boolean profileJavaLangObjectNull = false;
            // profile
            com.oblazo.zenefleet.view.profile.Profile profile = WorkingDaysBinding.this.profile;


            profileJavaLangObjectNull = (profile) != (null);
            if (profileJavaLangObjectNull) {


                profile.setWorkingSaturday(((boolean) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener fridayListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profile.workingFriday
            //         is profile.setWorkingFriday((boolean) callbackArg_0)
            boolean callbackArg_0 = fridayButton.isChecked();
            // profile != null
            boolean profileJavaLangObjectNull = false;
            // profile
            com.oblazo.zenefleet.view.profile.Profile profile = WorkingDaysBinding.this.profile;


            profileJavaLangObjectNull = (profile) != (null);
            if (profileJavaLangObjectNull) {


                profile.setWorkingFriday(((boolean) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener tuesdayListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profile.workingTuesday
            //         is profile.setWorkingTuesday((boolean) callbackArg_0)
            boolean callbackArg_0 = tuesdayButton.isChecked();
            // profile != null
            boolean profileJavaLangObjectNull = false;
            // profile
            com.oblazo.zenefleet.view.profile.Profile profile = WorkingDaysBinding.this.profile;


            profileJavaLangObjectNull = (profile) != (null);
            if (profileJavaLangObjectNull) {


                profile.setWorkingTuesday(((boolean) (callbackArg_0)));
            }
        }
    };

    public WorkingDaysBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: index 0 is the container and 1 to 7 are the check boxes, and the private
        // constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WorkingDaysBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing the profile, matching
        // updateRegistration(0, ...) in setProfile and case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            );
        // The box fields are assigned by the superclass, so their tags can only be cleared after
        // super returns.
        this.thursdayButton.setTag(null);
        this.sundayButton.setTag(null);
        this.wednesdayButton.setTag(null);
        this.daysContainer = (com.google.android.flexbox.FlexboxLayout) bindings[0];
        this.daysContainer.setTag(null);
        this.mondayButton.setTag(null);
        this.saturdayButton.setTag(null);
        this.fridayButton.setTag(null);
        this.tuesdayButton.setTag(null);
        setRootTag(root);
        // Ends with a full-rebind request, so the first executeBindings reads every day and
        // installs all seven inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, and 0x100 alone is enough because every day mask in
                // executeBindings includes it; for Friday, 0x100 & 0x121 is nonzero.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether for a single day, the profile or a full rebind, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setProfile(@Nullable com.oblazo.zenefleet.view.profile.Profile Profile) {
        // Moves the observation in slot 0 from the old profile to the new one before the field is
        // replaced.
        updateRegistration(0, Profile);
        this.profile = Profile;
        synchronized(this) {
            // Bit 0x1 is in every day mask, so a new profile re-reads all seven flags. A null
            // profile reads each flag as false and unchecks every box.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only the profile id is accepted, and any other id returns false and leaves the binding
        // unchanged. A non-null value that is not a Profile fails the cast with
        // ClassCastException.
        if (com.oblazo.zenefleet.BR.profile == variableId) {
            setProfile((com.oblazo.zenefleet.view.profile.Profile) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so a change from any other slot is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onProfileFieldChanged((com.oblazo.zenefleet.view.profile.Profile) object, fieldId);
        }
        return false;
    }
    private boolean onProfileFieldChanged(com.oblazo.zenefleet.view.profile.Profile Profile, int fieldId) {
        // Field id 0 marks the whole profile dirty (0x1), which re-reads every day, while each
        // named field sets only its own day bit. Returning true lets the base class schedule a
        // rebind, and unknown ids return false and leave the flags alone.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // workingMonday
            case 192: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // workingTuesday
            case 197: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // workingWednesday
            case 198: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // workingThursday
            case 196: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // workingFriday
            case 190: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // workingSaturday
            case 193: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            // workingSunday
            case 195: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one locked step. A change that lands during the view
        // updates therefore sets new bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // profile is read once, so every day below sees the same object.
        com.oblazo.zenefleet.view.profile.Profile profile = this.profile;
        // Days that are not read keep false, but their setChecked calls use the same masks, so a
        // false default never reaches a box.
        boolean profileWorkingFriday = false;
        boolean profileWorkingSunday = false;
        boolean profileWorkingThursday = false;
        boolean profileWorkingWednesday = false;
        boolean profileWorkingSaturday = false;
        boolean profileWorkingMonday = false;
        boolean profileWorkingTuesday = false;

        // 0x1ff covers bits 0 to 8, and each day's mask is its own bit plus 0x1 and 0x100. For
        // example, if only Saturday changed, the flags are 0x40, which meets 0x141 alone, so only
        // profileWorkingSaturday is read and only saturdayButton is set.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x121L) != 0) {
                    // read profile.workingFriday
                    profileWorkingFriday = (profile != null) ? profile.isWorkingFriday() : false;
            }
            if ((dirtyFlags & 0x181L) != 0) {
                    // read profile.workingSunday
                    profileWorkingSunday = (profile != null) ? profile.isWorkingSunday() : false;
            }
            if ((dirtyFlags & 0x111L) != 0) {
                    // read profile.workingThursday
                    profileWorkingThursday = (profile != null) ? profile.isWorkingThursday() : false;
            }
            if ((dirtyFlags & 0x109L) != 0) {
                    // read profile.workingWednesday
                    profileWorkingWednesday = (profile != null) ? profile.isWorkingWednesday() : false;
            }
            if ((dirtyFlags & 0x141L) != 0) {
                    // read profile.workingSaturday
                    profileWorkingSaturday = (profile != null) ? profile.isWorkingSaturday() : false;
            }
            if ((dirtyFlags & 0x103L) != 0) {
                    // read profile.workingMonday
                    profileWorkingMonday = (profile != null) ? profile.isWorkingMonday() : false;
            }
            if ((dirtyFlags & 0x105L) != 0) {
                    // read profile.workingTuesday
                    profileWorkingTuesday = (profile != null) ? profile.isWorkingTuesday() : false;
            }
        }

        if ((dirtyFlags & 0x111L) != 0) {

            // CompoundButtonBindingAdapter.setChecked changes the box only when its state differs,
            // so re-applying the current value fires no listener.
            CompoundButtonBindingAdapter.setChecked(this.thursdayButton, profileWorkingThursday);
        }
        // Listeners are attached only during a full rebind, and a change to the profile or to a
        // single day leaves them in place. The first argument is null, so no check-change listener
        // runs besides the inverse one.
        if ((dirtyFlags & 0x100L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.thursdayButton, null, thursdayListener);
            CompoundButtonBindingAdapter.setListeners(this.sundayButton, null, sundayListener);
            CompoundButtonBindingAdapter.setListeners(this.wednesdayButton, null, wednesdayListener);
            CompoundButtonBindingAdapter.setListeners(this.mondayButton, null, mondayListener);
            CompoundButtonBindingAdapter.setListeners(this.saturdayButton, null, saturdayListener);
            CompoundButtonBindingAdapter.setListeners(this.fridayButton, null, fridayListener);
            CompoundButtonBindingAdapter.setListeners(this.tuesdayButton, null, tuesdayListener);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.sundayButton, profileWorkingSunday);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.wednesdayButton, profileWorkingWednesday);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.mondayButton, profileWorkingMonday);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.saturdayButton, profileWorkingSaturday);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.fridayButton, profileWorkingFriday);
        }
        // The Tuesday mask 0x105 combines its own bit 0x4 with the profile bit and the full-rebind
        // bit, like each block above.
        if ((dirtyFlags & 0x105L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.tuesdayButton, profileWorkingTuesday);
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x100.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profile
        flag 1 (0x2L): profile.workingMonday
        flag 2 (0x4L): profile.workingTuesday
        flag 3 (0x8L): profile.workingWednesday
        flag 4 (0x10L): profile.workingThursday
        flag 5 (0x20L): profile.workingFriday
        flag 6 (0x40L): profile.workingSaturday
        flag 7 (0x80L): profile.workingSunday
        flag 8 (0x100L): full rebind
    flag mapping end*/
}
