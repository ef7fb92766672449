package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.oblazo.zenefleet.view.profile.Profile;

/**
 * Abstract base holding seven checkboxes and a Profile variable. A subclass implements setProfile
 * and applies the profile to the boxes.
 */
public abstract class ProfilePreferencesBinding extends androidx.databinding.ViewDataBinding {

    protected Profile profile;
    public final AppCompatCheckBox firstCheckBox;
    public final AppCompatCheckBox secondCheckBox;
    public final AppCompatCheckBox thirdCheckBox;
    public final AppCompatCheckBox fourthCheckBox;
    public final AppCompatCheckBox fifthCheckBox;
    public final AppCompatCheckBox sixthCheckBox;
    public final AppCompatCheckBox seventhCheckBox;

    /**
     * All seven parameters share one type, so swapped arguments compile but bind the wrong box.
     */
    protected ProfilePreferencesBinding(Object bindingComponent, View view, int localFieldCount,
        AppCompatCheckBox firstCheckBox, AppCompatCheckBox secondCheckBox,
        AppCompatCheckBox thirdCheckBox, AppCompatCheckBox fourthCheckBox,
        AppCompatCheckBox fifthCheckBox, AppCompatCheckBox sixthCheckBox,
        AppCompatCheckBox seventhCheckBox) {
        super(bindingComponent, view, localFieldCount);
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.fourthCheckBox = fourthCheckBox;
        this.fifthCheckBox = fifthCheckBox;
        this.sixthCheckBox = sixthCheckBox;
        this.seventhCheckBox = seventhCheckBox;
    }

    public abstract void setProfile(Profile profile);
}
