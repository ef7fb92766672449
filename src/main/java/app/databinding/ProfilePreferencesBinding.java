/*
 * Holds one AppCompatCheckBox per weekday of a preferences layout and declares setProfile, through
 * which a concrete subclass receives the Profile that the layout's expressions read.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.oblazo.zenefleet.view.profile.Profile;

public abstract class ProfilePreferencesBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Null until the subclass's setProfile stores a value.
     */
    protected Profile profile;
    public final AppCompatCheckBox thursdayButton;
    public final AppCompatCheckBox sundayButton;
    public final AppCompatCheckBox wednesdayButton;
    public final AppCompatCheckBox mondayButton;
    public final AppCompatCheckBox saturdayButton;
    public final AppCompatCheckBox fridayButton;
    public final AppCompatCheckBox tuesdayButton;

    /**
     * All seven parameters share one type and start from Thursday rather than Monday, so passing
     * views in calendar order compiles but wires each checkbox to the wrong day.
     */
    protected ProfilePreferencesBinding(Object bindingComponent, View view, int localFieldCount,
        AppCompatCheckBox thursdayButton, AppCompatCheckBox sundayButton,
        AppCompatCheckBox wednesdayButton, AppCompatCheckBox mondayButton,
        AppCompatCheckBox saturdayButton, AppCompatCheckBox fridayButton,
        AppCompatCheckBox tuesdayButton) {
        super(bindingComponent, view, localFieldCount);
        this.thursdayButton = thursdayButton;
        this.sundayButton = sundayButton;
        this.wednesdayButton = wednesdayButton;
        this.mondayButton = mondayButton;
        this.saturdayButton = saturdayButton;
        this.fridayButton = fridayButton;
        this.tuesdayButton = tuesdayButton;
    }

    public abstract void setProfile(Profile profile);
}
