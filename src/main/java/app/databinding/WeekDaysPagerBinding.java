/*
 * Holds typed references to seven day radio buttons and the LayoutRadioGroup that contains them,
 * along with a bindable selected-day value. Concrete subclasses implement setSelectedDay, and the
 * getter returns whatever the subclass stored in mSelectedDay. Static inflate methods inflate
 * R.layout.week_days_pager: the three-argument form supplies the default binding component to the
 * four-argument form.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.legacy.ui.views.DrivingDayRadioButton;
import com.oblazo.zenefleet.view.legacy.ui.views.LayoutRadioGroup;

public abstract class WeekDaysPagerBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Written only by subclass setters; it stays null until a day is set, and getSelectedDay
     * returns it as is.
     */
    @Bindable
    protected week.DrivingDay mSelectedDay;

    @NonNull
    public final DrivingDayRadioButton fridayButton;
    @NonNull
    public final LayoutRadioGroup dayGroup;
    @NonNull
    public final DrivingDayRadioButton mondayButton;
    @NonNull
    public final DrivingDayRadioButton saturdayButton;
    @NonNull
    public final DrivingDayRadioButton sundayButton;
    @NonNull
    public final DrivingDayRadioButton thursdayButton;
    @NonNull
    public final DrivingDayRadioButton tuesdayButton;
    @NonNull
    public final DrivingDayRadioButton wednesdayButton;

    /**
     * The buttons are taken in alphabetical order of weekday name, from friday to wednesday, with
     * dayGroup last. A subclass that passes them in calendar order would attach each field to the
     * wrong day's button.
     */
    protected WeekDaysPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DrivingDayRadioButton fridayButton, DrivingDayRadioButton mondayButton,
        DrivingDayRadioButton saturdayButton, DrivingDayRadioButton sundayButton,
        DrivingDayRadioButton thursdayButton,
        DrivingDayRadioButton tuesdayButton,
        DrivingDayRadioButton wednesdayButton,
        LayoutRadioGroup dayGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fridayButton = fridayButton;
        this.mondayButton = mondayButton;
        this.saturdayButton = saturdayButton;
        this.sundayButton = sundayButton;
        this.thursdayButton = thursdayButton;
        this.tuesdayButton = tuesdayButton;
        this.wednesdayButton = wednesdayButton;
        this.dayGroup = dayGroup;
    }

    /**
     * Accepts null; the abstract contract leaves to the implementation how the group's checked
     * button follows the value.
     */
    public abstract void setSelectedDay(@Nullable week.DrivingDay SelectedDay);
    @Nullable
    public week.DrivingDay getSelectedDay() {
        return mSelectedDay;
    }

    @NonNull
    public static WeekDaysPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WeekDaysPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (WeekDaysPagerBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.week_days_pager, root, attachToRoot, bindingComponent);
    }
}
