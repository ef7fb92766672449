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
    protected LoginFormBinding(Object obj, View view, int localFieldCount, Group group, TextView textView, TextView textView2, EditText editText, TextView textView3, TextView textView4, AppCompatCheckBox appCompatCheckBox, ConstraintLayout constraintLayout, EditText editText2, TextView textView5, TextView textView6, AppCompatCheckBox appCompatCheckBox2, LoaderAnimationView loaderAnimationView, EditText editText3, TextView textView7, TextView textView8, AppCompatCheckBox appCompatCheckBox3, Group group2, Group group3) {
        super(obj, view, localFieldCount);
        this.formGroup = group;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.emailInput = editText;
        this.emailError = textView3;
        this.emailLabel = textView4;
        this.rememberCheckBox = appCompatCheckBox;
        // The root layout is the eighth argument.
        this.rootLayout = constraintLayout;
        this.passwordInput = editText2;
        this.passwordError = textView5;
        this.passwordLabel = textView6;
        this.showPasswordCheckBox = appCompatCheckBox2;
        this.progressIndicator = loaderAnimationView;
        this.confirmInput = editText3;
        this.confirmError = textView7;
        this.confirmLabel = textView8;
        this.agreeCheckBox = appCompatCheckBox3;
        this.primaryGroup = group2;
        this.secondaryGroup = group3;
    }
}
