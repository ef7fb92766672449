/*
 * Abstract holder for the views of a password form: current, new and confirm fields, each with a
 * label, error text and visibility checkbox, plus a title, subtitle, loader and three
 * ConstraintLayout groups. It only stores the references handed to it. A subclass must find the
 * views in the inflated tree and pass them in, because this class has no inflate or binding logic
 * of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.view.ui.LoaderAnimationView;

public abstract class LoginFormBinding extends ViewDataBinding {
    public final AppCompatCheckBox newPasswordVisibility;
    public final EditText newPasswordEdit;
    public final TextView newPasswordError;
    public final TextView newPasswordLabel;
    public final EditText confirmNewPasswordEdit;
    public final TextView confirmNewPasswordError;
    public final TextView confirmNewPasswordLabel;
    /**
     * A ConstraintLayout Group sets the visibility of every view it references at once, so each of
     * the three groups can show or hide its set of views as a unit.
     */
    public final Group formGroup;
    public final LoaderAnimationView progressIndicator;
    public final EditText currentPasswordEdit;
    public final TextView currentPasswordError;
    public final TextView currentPasswordLabel;
    public final Group primaryGroup;
    public final AppCompatCheckBox confirmNewPasswordVisibility;
    public final ConstraintLayout rootLayout;
    public final Group secondaryGroup;
    public final AppCompatCheckBox currentPasswordVisibility;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Parameters come in a different order from the field declarations, and many neighbours share
     * a type. For example, the three EditText arguments sit at positions 4, 9 and 14. The compiler
     * will not catch two swapped TextView arguments.
     */
    protected LoginFormBinding(Object obj, View view, int localFieldCount, Group formGroup, TextView titleText, TextView subtitleText, EditText confirmNewPasswordEdit, TextView confirmNewPasswordError, TextView confirmNewPasswordLabel, AppCompatCheckBox confirmNewPasswordVisibility, ConstraintLayout rootLayout, EditText currentPasswordEdit, TextView currentPasswordError, TextView currentPasswordLabel, AppCompatCheckBox currentPasswordVisibility, LoaderAnimationView progressIndicator, EditText newPasswordEdit, TextView newPasswordError, TextView newPasswordLabel, AppCompatCheckBox newPasswordVisibility, Group primaryGroup, Group secondaryGroup) {
        super(obj, view, localFieldCount);
        this.formGroup = formGroup;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.confirmNewPasswordEdit = confirmNewPasswordEdit;
        this.confirmNewPasswordError = confirmNewPasswordError;
        this.confirmNewPasswordLabel = confirmNewPasswordLabel;
        this.confirmNewPasswordVisibility = confirmNewPasswordVisibility;
        this.rootLayout = rootLayout;
        this.currentPasswordEdit = currentPasswordEdit;
        this.currentPasswordError = currentPasswordError;
        this.currentPasswordLabel = currentPasswordLabel;
        this.currentPasswordVisibility = currentPasswordVisibility;
        this.progressIndicator = progressIndicator;
        this.newPasswordEdit = newPasswordEdit;
        this.newPasswordError = newPasswordError;
        this.newPasswordLabel = newPasswordLabel;
        this.newPasswordVisibility = newPasswordVisibility;
        this.primaryGroup = primaryGroup;
        this.secondaryGroup = secondaryGroup;
    }
}
