/*
 * Binds one DrivingDay to seven day buttons held in a radio group, in both directions. Property
 * changes on the day arrive through observed slot 0. onFieldChange hands the changed property id
 * to updateFieldFlag, which sets one bit in dirtyFlags and returns true so a pass is requested.
 * executeBindings then takes and clears the flags, calls only the getters whose mask matches and
 * pushes each value into its button. In the other direction, the inverse listeners attached on a
 * full pass copy each button's checked state back into the day. setSelectedDay swaps the observed
 * day and marks every property for rereading.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import bindingadapters.CheckedBindingAdapter;
import week.DrivingDay;

public class DrivingDaysBinding extends WeekDaysPagerBinding  {

    /**
     * Both stay null, so no views are looked up by id and no layouts are included; mapBindings
     * supplies the eight views without an id table.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // Inverse bindings: push each button's checked state back into the selected day
    private androidx.databinding.InverseBindingListener sundayCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean viewModelSunChecked = sundayButton.isChecked();
            DrivingDay viewModel = mSelectedDay;
            if (viewModel != null) {
                viewModel.setSundayChecked(viewModelSunChecked);
            }
        }
    };
    /**
     * Works like the Sunday listener but for Monday; the five after it differ only in which button
     * they read and which setter they call.
     */
    private androidx.databinding.InverseBindingListener mondayCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean viewModelMonChecked = mondayButton.isChecked();
            DrivingDay viewModel = mSelectedDay;
            if (viewModel != null) {
                viewModel.setMondayChecked(viewModelMonChecked);
            }
        }
    };
    private androidx.databinding.InverseBindingListener tuesdayCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean viewModelTueChecked = tuesdayButton.isChecked();
            DrivingDay viewModel = mSelectedDay;
            if (viewModel != null) {
                viewModel.setTuesdayChecked(viewModelTueChecked);
            }
        }
    };

    private androidx.databinding.InverseBindingListener wednesdayCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean viewModelWedChecked = wednesdayButton.isChecked();
            DrivingDay viewModel = mSelectedDay;
            if (viewModel != null) {
                viewModel.setWednesdayChecked(viewModelWedChecked);
            }
        }
    };

    private androidx.databinding.InverseBindingListener thursdayCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean viewModelThuChecked = thursdayButton.isChecked();
            DrivingDay viewModel = mSelectedDay;
            if (viewModel != null) {
                viewModel.setThursdayChecked(viewModelThuChecked);
            }
        }
    };

    private androidx.databinding.InverseBindingListener fridayCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean viewModelFriChecked = fridayButton.isChecked();
            DrivingDay viewModel = mSelectedDay;
            if (viewModel != null) {
                viewModel.setFridayChecked(viewModelFriChecked);
            }
        }
    };

    private androidx.databinding.InverseBindingListener saturdayCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean viewModelSatChecked = saturdayButton.isChecked();
            DrivingDay viewModel = mSelectedDay;
            if (viewModel != null) {
                viewModel.setSaturdayChecked(viewModelSatChecked);
            }
        }
    };

    /**
     * Bit layout: bit 0 (0x1) means the whole selectedDay changed. Bits 1 to 35 (0x2 to
     * 0x800000000) each mean one property changed. Bit 36 (0x1000000000) means a full rebind. The
     * starting value of -1 is replaced by invalidateAll() in the constructor.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * mapBindings walks the root and fills an array of 8 views, indices 0 to 7, which the private
     * constructor casts and passes on.
     */
    public DrivingDaysBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DrivingDaysBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 gives one observed slot, number 0, which setSelectedDay
        // fills. Index 0 is the LayoutRadioGroup; the seven buttons are passed in the parent
        // constructor's parameter order, not in index order.
        super(bindingComponent, root, 1
                , (com.oblazo.zenefleet.view.legacy.ui.views.DrivingDayRadioButton) bindings[5]
                , (com.oblazo.zenefleet.view.legacy.ui.views.DrivingDayRadioButton) bindings[1]
                , (com.oblazo.zenefleet.view.legacy.ui.views.DrivingDayRadioButton) bindings[4]
                , (com.oblazo.zenefleet.view.legacy.ui.views.DrivingDayRadioButton) bindings[2]
                , (com.oblazo.zenefleet.view.legacy.ui.views.DrivingDayRadioButton) bindings[7]
                , (com.oblazo.zenefleet.view.legacy.ui.views.DrivingDayRadioButton) bindings[6]
                , (com.oblazo.zenefleet.view.legacy.ui.views.DrivingDayRadioButton) bindings[3]
                , (com.oblazo.zenefleet.view.legacy.ui.views.LayoutRadioGroup) bindings[0]
        );
        // Clears the tags placed on these views for mapBindings once the views have been found.
        this.sundayButton.setTag(null);
        this.mondayButton.setTag(null);
        this.tuesdayButton.setTag(null);
        this.wednesdayButton.setTag(null);
        this.thursdayButton.setTag(null);
        this.fridayButton.setTag(null);
        this.saturdayButton.setTag(null);
        this.dayGroup.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // This leaves only bit 36 set. Because that bit is part of every mask, the first pass
        // reads all 35 values and also attaches the seven inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing drops any pending property bits. Nothing is lost, because
        // bit 36 is part of every mask that executeBindings tests.
        synchronized (this) {
                // The highest flag forces a full rebind, including the inverse listeners
                dirtyFlags = 0x1000000000L;
        }
        // Requested after the lock is released; the view updates themselves happen in
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, so a single property change still waiting for its pass also
            // reports pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the day registered in setSelectedDay. Changes reported for any other slot
        // return false and trigger no pass.
        switch (localFieldId) {
            case 0 :
                return updateFieldFlag((DrivingDay) object,fieldId);
        }
        return false;
    }

    // Marks the dirty bit that belongs to the changed property id of the selected day
    private boolean updateFieldFlag(DrivingDay field, int fieldId){
        // The property bits come in runs of five per day, each run in the order checked, enabled,
        // text, driving, today. Bits 1 to 5 are Monday, 6 to 10 Wednesday, 11 to 15 Saturday, 16
        // to 20 Tuesday, 21 to 25 Sunday, 26 to 30 Friday and 31 to 35 Thursday. Returning true
        // tells the base class that a pass is needed; an id not listed falls through and returns
        // false.
        switch (fieldId) {
            // Id 0 sets bit 0, which every property mask in executeBindings() includes, so all 35 values are
            // reread and pushed to the buttons.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // Id 92 sets bit 1, the first of Monday's run. Only the Monday checked mask
            // 0x1000000003 contains this bit, so the next pass calls isMondayChecked and
            // mondayButton.setChecked and skips every other read and setter.
            case 92: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 90: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 91: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 32: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 93: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 165: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
            // Id 163 sets bit 7 (0x80), Wednesday enabled. Only mask 0x1000000081 contains it, so
            // just isWednesdayEnabled and wednesdayButton.setEnabled run.
            case 163: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
            case 164: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
            case 36: {
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
            case 166: {
                synchronized (this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            }
            case 187: {
                synchronized (this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
            }
            case 185: {
                synchronized (this) {
                    dirtyFlags |= 0x1000L;
                }
                return true;
            }
            case 186: {
                synchronized (this) {
                    dirtyFlags |= 0x2000L;
                }
                return true;
            }
            case 37: {
                synchronized (this) {
                    dirtyFlags |= 0x4000L;
                }
                return true;
            }
            case 188: {
                synchronized (this) {
                    dirtyFlags |= 0x8000L;
                }
                return true;
            }
            case 156: {
                synchronized (this) {
                    dirtyFlags |= 0x10000L;
                }
                return true;
            }
            case 154: {
                synchronized (this) {
                    dirtyFlags |= 0x20000L;
                }
                return true;
            }
            case 155: {
                synchronized (this) {
                    dirtyFlags |= 0x40000L;
                }
                return true;
            }
            case 35: {
                synchronized (this) {
                    dirtyFlags |= 0x80000L;
                }
                return true;
            }
            case 157: {
                synchronized (this) {
                    dirtyFlags |= 0x100000L;
                }
                return true;
            }
            // Id 55 starts Sunday's run at bit 21 (0x200000), which only the Sunday checked mask
            // 0x1000200001 contains.
            case 55: {
                synchronized (this) {
                    dirtyFlags |= 0x200000L;
                }
                return true;
            }
            case 53: {
                synchronized (this) {
                    dirtyFlags |= 0x400000L;
                }
                return true;
            }
            case 54: {
                synchronized (this) {
                    dirtyFlags |= 0x800000L;
                }
                return true;
            }
            case 31: {
                synchronized (this) {
                    dirtyFlags |= 0x1000000L;
                }
                return true;
            }
            case 56: {
                synchronized (this) {
                    dirtyFlags |= 0x2000000L;
                }
                return true;
            }
            case 121: {
                synchronized (this) {
                    dirtyFlags |= 0x4000000L;
                }
                return true;
            }
            case 119: {
                synchronized (this) {
                    dirtyFlags |= 0x8000000L;
                }
                return true;
            }
            case 120: {
                synchronized (this) {
                    dirtyFlags |= 0x10000000L;
                }
                return true;
            }
            case 33: {
                synchronized (this) {
                    dirtyFlags |= 0x20000000L;
                }
                return true;
            }
            case 122: {
                synchronized (this) {
                    dirtyFlags |= 0x40000000L;
                }
                return true;
            }
            case 148: {
                synchronized (this) {
                    dirtyFlags |= 0x80000000L;
                }
                return true;
            }
            case 146: {
                synchronized (this) {
                    dirtyFlags |= 0x100000000L;
                }
                return true;
            }
            case 147: {
                synchronized (this) {
                    dirtyFlags |= 0x200000000L;
                }
                return true;
            }
            // Id 34 sets bit 34 (0x400000000), Thursday driving. Its mask 0x1400000001 is bit 36
            // plus bit 34 plus bit 0.
            case 34: {
                synchronized (this) {
                    dirtyFlags |= 0x400000000L;
                }
                return true;
            }
            // Bit 35 (0x800000000) is the highest property bit; bit 36 above it is set only by
            // invalidateAll.
            case 149: {
                synchronized (this) {
                    dirtyFlags |= 0x800000000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSelectedDay(DrivingDay selectedDay) {
        // Moves the observation in slot 0 to the new day, so property changes on the previous day
        // no longer reach onFieldChange. Passing null leaves the slot with nothing observed.
        updateRegistration(0, selectedDay);
        this.mSelectedDay = selectedDay;
        synchronized(this) {
            // ORs in bit 0 alone. The next pass therefore rereads and resets all 35 button values
            // but does not reattach the inverse listeners, which only bit 36 triggers.
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding object that its day variable changed.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and clears them under the lock. A property change that arrives while the
        // views are being updated sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local, so every getter in this pass is called on the same day.
        DrivingDay selectedDay = this.mSelectedDay;
        // These defaults stand whenever the day is null. For example, setSelectedDay(null) sets
        // bit 0, every setter below then runs, and each button ends up unchecked and disabled,
        // with null text and with driving and today false.
        boolean sundayChecked = false;
        boolean sundayEnabled = false;
        java.lang.String sundayText = null;
        boolean sundayDriving = false;
        boolean sundayToday = false;
        boolean mondayChecked = false;
        boolean mondayEnabled = false;
        java.lang.String mondayText = null;
        boolean mondayDriving = false;
        boolean mondayToday = false;
        boolean tuesdayChecked = false;
        boolean tuesdayEnabled = false;
        java.lang.String tuesdayText = null;
        boolean tuesdayDriving = false;
        boolean tuesdayToday = false;
        boolean wednesdayChecked = false;
        boolean wednesdayEnabled = false;
        java.lang.String wednesdayText = null;
        boolean wednesdayDriving = false;
        boolean wednesdayToday = false;
        boolean thursdayChecked = false;
        boolean thursdayEnabled = false;
        java.lang.String thursdayText = null;
        boolean thursdayDriving = false;
        boolean thursdayToday = false;
        boolean fridayChecked = false;
        boolean fridayEnabled = false;
        java.lang.String fridayText = null;
        boolean fridayDriving = false;
        boolean fridayToday = false;
        boolean saturdayChecked = false;
        boolean saturdayEnabled = false;
        java.lang.String saturdayText = null;
        boolean saturdayDriving = false;
        boolean saturdayToday = false;

        // 0x1fffffffff covers bits 0 to 36, so any pending flag enters this block. Each read
        // inside it has its own mask: its property bit plus bit 0 and bit 36.
        if ((dirtyFlags & 0x1fffffffffL) != 0) {



                // Mask 0x1000080001 is bit 36, bit 19 and bit 0. Bit 19 (0x80000) is set only for
                // id 35, so a change to that id leads to this one getter call and no other.
                if ((dirtyFlags & 0x1000080001L) != 0) {

                        if (selectedDay != null) {
                            tuesdayDriving = selectedDay.isTuesdayDriving();
                        }
                }
                if ((dirtyFlags & 0x1000040001L) != 0) {

                        if (selectedDay != null) {
                            tuesdayText = selectedDay.getTuesdayText();
                        }
                }
                if ((dirtyFlags & 0x1008000001L) != 0) {

                        if (selectedDay != null) {
                            fridayEnabled = selectedDay.isFridayEnabled();
                        }
                }
                if ((dirtyFlags & 0x1000002001L) != 0) {

                        if (selectedDay != null) {
                            saturdayText = selectedDay.getSaturdayText();
                        }
                }
                if ((dirtyFlags & 0x1000000401L) != 0) {

                        if (selectedDay != null) {
                            wednesdayToday = selectedDay.isWednesdayToday();
                        }
                }
                if ((dirtyFlags & 0x1000000041L) != 0) {

                        if (selectedDay != null) {
                            wednesdayChecked = selectedDay.isWednesdayChecked();
                        }
                }
                if ((dirtyFlags & 0x1000004001L) != 0) {

                        if (selectedDay != null) {
                            saturdayDriving = selectedDay.isSaturdayDriving();
                        }
                }
                if ((dirtyFlags & 0x1001000001L) != 0) {

                        if (selectedDay != null) {
                            sundayDriving = selectedDay.isSundayDriving();
                        }
                }
                if ((dirtyFlags & 0x1000000011L) != 0) {

                        if (selectedDay != null) {
                            mondayDriving = selectedDay.isMondayDriving();
                        }
                }
                if ((dirtyFlags & 0x1000800001L) != 0) {

                        if (selectedDay != null) {
                            sundayText = selectedDay.getSundayText();
                        }
                }
                if ((dirtyFlags & 0x1000001001L) != 0) {

                        if (selectedDay != null) {
                            saturdayEnabled = selectedDay.isSaturdayEnabled();
                        }
                }
                if ((dirtyFlags & 0x1000000003L) != 0) {

                        if (selectedDay != null) {
                            mondayChecked = selectedDay.isMondayChecked();
                        }
                }
                if ((dirtyFlags & 0x1002000001L) != 0) {

                        if (selectedDay != null) {
                            sundayToday = selectedDay.isSundayToday();
                        }
                }
                if ((dirtyFlags & 0x1080000001L) != 0) {

                        if (selectedDay != null) {
                            thursdayChecked = selectedDay.isThursdayChecked();
                        }
                }
                if ((dirtyFlags & 0x1000008001L) != 0) {

                        if (selectedDay != null) {
                            saturdayToday = selectedDay.isSaturdayToday();
                        }
                }
                if ((dirtyFlags & 0x1000020001L) != 0) {

                        if (selectedDay != null) {
                            tuesdayEnabled = selectedDay.isTuesdayEnabled();
                        }
                }
                if ((dirtyFlags & 0x1020000001L) != 0) {

                        if (selectedDay != null) {
                            fridayDriving = selectedDay.isFridayDriving();
                        }
                }
                if ((dirtyFlags & 0x1000010001L) != 0) {

                        if (selectedDay != null) {
                            tuesdayChecked = selectedDay.isTuesdayChecked();
                        }
                }
                if ((dirtyFlags & 0x1100000001L) != 0) {

                        if (selectedDay != null) {
                            thursdayEnabled = selectedDay.isThursdayEnabled();
                        }
                }
                if ((dirtyFlags & 0x1000000101L) != 0) {

                        if (selectedDay != null) {
                            wednesdayText = selectedDay.getWednesdayText();
                        }
                }
                if ((dirtyFlags & 0x1000200001L) != 0) {

                        if (selectedDay != null) {
                            sundayChecked = selectedDay.isSundayChecked();
                        }
                }
                if ((dirtyFlags & 0x1004000001L) != 0) {

                        if (selectedDay != null) {
                            fridayChecked = selectedDay.isFridayChecked();
                        }
                }
                if ((dirtyFlags & 0x1000000201L) != 0) {

                        if (selectedDay != null) {
                            wednesdayDriving = selectedDay.isWednesdayDriving();
                        }
                }
                if ((dirtyFlags & 0x1000400001L) != 0) {

                        if (selectedDay != null) {
                            sundayEnabled = selectedDay.isSundayEnabled();
                        }
                }
                if ((dirtyFlags & 0x1000000801L) != 0) {

                        if (selectedDay != null) {
                            saturdayChecked = selectedDay.isSaturdayChecked();
                        }
                }
                if ((dirtyFlags & 0x1400000001L) != 0) {

                        if (selectedDay != null) {
                            thursdayDriving = selectedDay.isThursdayDriving();
                        }
                }
                if ((dirtyFlags & 0x1000000009L) != 0) {

                        if (selectedDay != null) {
                            mondayText = selectedDay.getMondayText();
                        }
                }
                if ((dirtyFlags & 0x1200000001L) != 0) {

                        if (selectedDay != null) {
                            thursdayText = selectedDay.getThursdayText();
                        }
                }
                if ((dirtyFlags & 0x1000100001L) != 0) {

                        if (selectedDay != null) {
                            tuesdayToday = selectedDay.isTuesdayToday();
                        }
                }
                if ((dirtyFlags & 0x1040000001L) != 0) {

                        if (selectedDay != null) {
                            fridayToday = selectedDay.isFridayToday();
                        }
                }
                if ((dirtyFlags & 0x1000000081L) != 0) {

                        if (selectedDay != null) {
                            wednesdayEnabled = selectedDay.isWednesdayEnabled();
                        }
                }
                if ((dirtyFlags & 0x1800000001L) != 0) {

                        if (selectedDay != null) {
                            thursdayToday = selectedDay.isThursdayToday();
                        }
                }
                if ((dirtyFlags & 0x1000000005L) != 0) {

                        if (selectedDay != null) {
                            mondayEnabled = selectedDay.isMondayEnabled();
                        }
                }
                if ((dirtyFlags & 0x1000000021L) != 0) {

                        if (selectedDay != null) {
                            mondayToday = selectedDay.isMondayToday();
                        }
                }
                if ((dirtyFlags & 0x1010000001L) != 0) {

                        if (selectedDay != null) {
                            fridayText = selectedDay.getFridayText();
                        }
                }
        }
        // Sunday's setters test bits 21 to 25. Each setter uses the same mask as its read above,
        // so a value is pushed only in a pass that also read it; otherwise the false or null
        // default would overwrite the button.
        if ((dirtyFlags & 0x1000200001L) != 0) {


                this.sundayButton.setChecked(sundayChecked);
        }
        if((dirtyFlags & 0x1000400001L) != 0) {


                this.sundayButton.setEnabled(sundayEnabled);
        }
        if((dirtyFlags & 0x1000800001L) != 0) {


                this.sundayButton.setText(sundayText);
        }
        if((dirtyFlags & 0x1001000001L) != 0) {


                this.sundayButton.setIsDriving(sundayDriving);
        }
        if((dirtyFlags & 0x1002000001L) != 0) {


                this.sundayButton.setIsToday(sundayToday);
        }
        // Only bit 36, from invalidateAll, attaches the listeners, so changing the day keeps the
        // ones already on the buttons. On a full pass this block runs after Sunday's setters and
        // before those of the other six days.
        if ((dirtyFlags & 0x1000000000L) != 0) {

            CheckedBindingAdapter.setCheckedListeners(this.sundayButton, null, sundayCheckedListener);
            CheckedBindingAdapter.setCheckedListeners(this.mondayButton, null, mondayCheckedListener);
            CheckedBindingAdapter.setCheckedListeners(this.tuesdayButton, null, tuesdayCheckedListener);
            CheckedBindingAdapter.setCheckedListeners(this.wednesdayButton, null, wednesdayCheckedListener);
            CheckedBindingAdapter.setCheckedListeners(this.thursdayButton, null, thursdayCheckedListener);
            CheckedBindingAdapter.setCheckedListeners(this.fridayButton, null, fridayCheckedListener);
            CheckedBindingAdapter.setCheckedListeners(this.saturdayButton, null, saturdayCheckedListener);
        }
        // Monday's setters test bits 1 to 5, in the same order as the reads: checked, enabled,
        // text, driving, today.
        if((dirtyFlags & 0x1000000003L) != 0) {


                this.mondayButton.setChecked(mondayChecked);
        }
        if ((dirtyFlags & 0x1000000005L) != 0) {


                this.mondayButton.setEnabled(mondayEnabled);
        }
        if ((dirtyFlags & 0x1000000009L) != 0) {


            this.mondayButton.setText(mondayText);
        }
        if ((dirtyFlags & 0x1000000011L) != 0) {


                this.mondayButton.setIsDriving(mondayDriving);
        }
        if ((dirtyFlags & 0x1000000021L) != 0) {


                this.mondayButton.setIsToday(mondayToday);
        }
            // Tuesday's setters test bits 16 to 20.
            if((dirtyFlags & 0x1000010001L) != 0) {


                    this.tuesdayButton.setChecked(tuesdayChecked);
            }
            if ((dirtyFlags & 0x1000020001L) != 0) {


                    this.tuesdayButton.setEnabled(tuesdayEnabled);
            }
            if ((dirtyFlags & 0x1000040001L) != 0) {


                    this.tuesdayButton.setText(tuesdayText);
            }
            if ((dirtyFlags & 0x1000080001L) != 0) {


                    this.tuesdayButton.setIsDriving(tuesdayDriving);
            }
            if ((dirtyFlags & 0x1000100001L) != 0) {


                    this.tuesdayButton.setIsToday(tuesdayToday);
            }
        // Wednesday's setters test bits 6 to 10.
        if ((dirtyFlags & 0x1000000041L) != 0) {


                this.wednesdayButton.setChecked(wednesdayChecked);
        }
        if ((dirtyFlags & 0x1000000081L) != 0) {


                this.wednesdayButton.setEnabled(wednesdayEnabled);
        }
        if ((dirtyFlags & 0x1000000101L) != 0) {


                this.wednesdayButton.setText(wednesdayText);
        }
        if ((dirtyFlags & 0x1000000201L) != 0) {


                this.wednesdayButton.setIsDriving(wednesdayDriving);
        }
        if ((dirtyFlags & 0x1000000401L) != 0) {


                this.wednesdayButton.setIsToday(wednesdayToday);
        }
        // Thursday's setters test bits 31 to 35.
        if ((dirtyFlags & 0x1080000001L) != 0) {


                this.thursdayButton.setChecked(thursdayChecked);
        }
        if ((dirtyFlags & 0x1100000001L) != 0) {


                this.thursdayButton.setEnabled(thursdayEnabled);
        }
        if ((dirtyFlags & 0x1200000001L) != 0) {


                this.thursdayButton.setText(thursdayText);
        }
        if ((dirtyFlags & 0x1400000001L) != 0) {


                this.thursdayButton.setIsDriving(thursdayDriving);
        }
        if ((dirtyFlags & 0x1800000001L) != 0) {


                this.thursdayButton.setIsToday(thursdayToday);
        }
        // Friday's setters test bits 26 to 30.
        if ((dirtyFlags & 0x1004000001L) != 0) {


                this.fridayButton.setChecked(fridayChecked);
        }
        if ((dirtyFlags & 0x1008000001L) != 0) {


                this.fridayButton.setEnabled(fridayEnabled);
        }
        if ((dirtyFlags & 0x1010000001L) != 0) {


                this.fridayButton.setText(fridayText);
        }
        if ((dirtyFlags & 0x1020000001L) != 0) {


                this.fridayButton.setIsDriving(fridayDriving);
        }
        if ((dirtyFlags & 0x1040000001L) != 0) {


                this.fridayButton.setIsToday(fridayToday);
        }
        // Saturday's setters test bits 11 to 15. Adding a property means choosing an unused bit,
        // setting it in updateFieldFlag, and building a mask of that bit plus bit 0 and bit 36 for
        // both its read and its setter. The outer 0x1fffffffff test covers only bits 0 to 36, so
        // it would need widening too.
        if ((dirtyFlags & 0x1000000801L) != 0) {


                this.saturdayButton.setChecked(saturdayChecked);
        }
        if((dirtyFlags & 0x1000001001L) != 0) {


                this.saturdayButton.setEnabled(saturdayEnabled);
        }
        if((dirtyFlags & 0x1000002001L) != 0) {


                this.saturdayButton.setText(saturdayText);
        }
        if((dirtyFlags & 0x1000004001L) != 0) {


                this.saturdayButton.setIsDriving(saturdayDriving);
        }
        if((dirtyFlags & 0x1000008001L) != 0) {


                this.saturdayButton.setIsToday(saturdayToday);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only the selectedDay id is accepted; any other id returns false to tell the caller the
        // variable was not set. A value of another type fails the cast with a ClassCastException.
        if (com.oblazo.zenefleet.BR.selectedDay == variableId) {
            setSelectedDay((DrivingDay) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
