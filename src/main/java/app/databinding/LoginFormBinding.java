package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.view.ui.LoaderAnimationView;

/**
 * Base exposing the login form's inputs, errors, labels, check boxes, groups and loader.
 */
public abstract class LoginFormBinding extends ViewDataBinding {
    public final AppCompatCheckBox agreeCheckBox;
    public final EditText confirmInput;
    public final TextView confirmError;
    public final TextView confirmLabel;
    public final EditText emailInput;
    public final TextView emailError;
    public final TextView emailLabel;
    public final Group formGroup;
    public final LoaderAnimationView progressIndicator;
    public final EditText passwordInput;
    public final TextView passwordError;
    public final TextView passwordLabel;
    public final Group primaryGroup;
    public final AppCompatCheckBox rememberCheckBox;
    public final ConstraintLayout rootLayout;
    public final Group secondaryGroup;
    public final AppCompatCheckBox showPasswordCheckBox;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Subclasses must pass arguments in this order. Runs of TextView, EditText and Group
     * parameters mean a swapped position compiles silently but binds the wrong view.
     */
    protected LoginFormBinding(Object obj, View view, int localFieldCount, Group formGroup, TextView titleText, TextView subtitleText, EditText emailInput, TextView emailError, TextView emailLabel, AppCompatCheckBox rememberCheckBox, ConstraintLayout rootLayout, EditText passwordInput, TextView passwordError, TextView passwordLabel, AppCompatCheckBox showPasswordCheckBox, LoaderAnimationView progressIndicator, EditText confirmInput, TextView confirmError, TextView confirmLabel, AppCompatCheckBox agreeCheckBox, Group primaryGroup, Group secondaryGroup) {
        super(obj, view, localFieldCount);
        this.formGroup = formGroup;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emailInput = emailInput;
        this.emailError = emailError;
        this.emailLabel = emailLabel;
        this.rememberCheckBox = rememberCheckBox;
        // The root layout is the eighth argument.
        this.rootLayout = rootLayout;
        this.passwordInput = passwordInput;
        this.passwordError = passwordError;
        this.passwordLabel = passwordLabel;
        this.showPasswordCheckBox = showPasswordCheckBox;
        this.progressIndicator = progressIndicator;
        this.confirmInput = confirmInput;
        this.confirmError = confirmError;
        this.confirmLabel = confirmLabel;
        this.agreeCheckBox = agreeCheckBox;
        this.primaryGroup = primaryGroup;
        this.secondaryGroup = secondaryGroup;
    }
}
