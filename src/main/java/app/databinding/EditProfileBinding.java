/*
 * Abstract binding for a profile edit form: two EditText inputs, two labels and the form's
 * ConstraintLayout, fixed at construction, plus a Profile variable that subclasses set through
 * setProfile.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblazo.zenefleet.view.profile.Profile;

public abstract class EditProfileBinding extends androidx.databinding.ViewDataBinding {

    public final EditText firstNameInput;
    public final TextView nameLabel;
    public final EditText lastNameInput;
    public final TextView emailLabel;
    public final ConstraintLayout formLayout;
    /**
     * Not final, unlike the view fields, so it can be assigned after construction; it stays null
     * until set.
     */
    protected Profile profile;

    protected EditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText firstNameInput, TextView nameLabel, EditText lastNameInput, TextView emailLabel,
            ConstraintLayout formLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstNameInput = firstNameInput;
        this.nameLabel = nameLabel;
        this.lastNameInput = lastNameInput;
        this.emailLabel = emailLabel;
        this.formLayout = formLayout;
    }

    public abstract void setProfile(Profile profile);
}
