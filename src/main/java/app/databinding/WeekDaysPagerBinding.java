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

/**
 * Holds the seven day buttons inside their radio group, bound to one selected DrivingDay.
 */
public abstract class WeekDaysPagerBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected schedule.DrivingDay mSelectedDay;

    @NonNull
    public final DrivingDayRadioButton dayFridayRadioButton;
    @NonNull
    public final LayoutRadioGroup dayGroup;
    @NonNull
    public final DrivingDayRadioButton dayMondayRadioButton;
    @NonNull
    public final DrivingDayRadioButton daySaturdayRadioButton;
    @NonNull
    public final DrivingDayRadioButton daySundayRadioButton;
    @NonNull
    public final DrivingDayRadioButton dayThursdayRadioButton;
    @NonNull
    public final DrivingDayRadioButton dayTuesdayRadioButton;
    @NonNull
    public final DrivingDayRadioButton dayWednesdayRadioButton;

    /**
     * The parameter order differs from the field order, with dayGroup last. Callers must pass the
     * views in this order.
     */
    protected WeekDaysPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DrivingDayRadioButton dayFridayRadioButton, DrivingDayRadioButton dayMondayRadioButton,
        DrivingDayRadioButton daySaturdayRadioButton, DrivingDayRadioButton daySundayRadioButton,
        DrivingDayRadioButton dayThursdayRadioButton,
        DrivingDayRadioButton dayTuesdayRadioButton,
        DrivingDayRadioButton dayWednesdayRadioButton,
        LayoutRadioGroup dayGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dayFridayRadioButton = dayFridayRadioButton;
        this.dayMondayRadioButton = dayMondayRadioButton;
        this.daySaturdayRadioButton = daySaturdayRadioButton;
        this.daySundayRadioButton = daySundayRadioButton;
        this.dayThursdayRadioButton = dayThursdayRadioButton;
        this.dayTuesdayRadioButton = dayTuesdayRadioButton;
        this.dayWednesdayRadioButton = dayWednesdayRadioButton;
        this.dayGroup = dayGroup;
    }

    public abstract void setSelectedDay(@Nullable schedule.DrivingDay SelectedDay);
    @Nullable
    public schedule.DrivingDay getSelectedDay() {
        // Returns whatever the last setSelectedDay call stored, which may be null.
        return mSelectedDay;
    }

    @NonNull
    public static WeekDaysPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WeekDaysPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates week_days_pager and casts the result to this type.
        return (WeekDaysPagerBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.week_days_pager, root, attachToRoot, bindingComponent);
    }
}
