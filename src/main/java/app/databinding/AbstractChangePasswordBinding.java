package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Change-password form with three rows, each holding an edit, an error, a label and a visibility
 * checkbox, plus an icon and the sent-confirmation text.
 */
public abstract class AbstractChangePasswordBinding extends ViewDataBinding {
   public final AppCompatCheckBox confirmNewPasswordVisibility;
   public final AppCompatCheckBox currentPasswordVisibility;
   public final AppCompatCheckBox newPasswordVisibility;
   public final TextView sentConfirmationMail;
   public final AppCompatImageView icon;
   public final EditText confirmNewPasswordEdit;
   public final EditText currentPasswordEdit;
   public final EditText newPasswordEdit;
   public final TextView confirmNewPasswordError;
   public final TextView currentPasswordError;
   public final TextView newPasswordError;
   public final TextView confirmNewPasswordLabel;
   public final TextView currentPasswordLabel;
   public final TextView newPasswordLabel;
   public final ConstraintLayout rootLayout;

   /**
    * Each row is passed as edit, error, label, then visibility checkbox, with the icon between the
    * current and new password rows. Many arguments share a type, so a swap compiles unnoticed.
    */
   protected AbstractChangePasswordBinding(Object bindingComponent, View root, int localFieldCount, EditText confirmNewPasswordEdit, TextView confirmNewPasswordError, TextView confirmNewPasswordLabel, AppCompatCheckBox confirmNewPasswordVisibility, EditText currentPasswordEdit, TextView currentPasswordError, TextView currentPasswordLabel, AppCompatCheckBox currentPasswordVisibility, AppCompatImageView icon, EditText newPasswordEdit, TextView newPasswordError, TextView newPasswordLabel, AppCompatCheckBox newPasswordVisibility, TextView sentConfirmationMail, ConstraintLayout rootLayout) {
      super(bindingComponent, root, localFieldCount);
      this.confirmNewPasswordEdit = confirmNewPasswordEdit;
      this.confirmNewPasswordError = confirmNewPasswordError;
      this.confirmNewPasswordLabel = confirmNewPasswordLabel;
      this.confirmNewPasswordVisibility = confirmNewPasswordVisibility;
      this.currentPasswordEdit = currentPasswordEdit;
      this.currentPasswordError = currentPasswordError;
      this.currentPasswordLabel = currentPasswordLabel;
      this.currentPasswordVisibility = currentPasswordVisibility;
      this.icon = icon;
      this.newPasswordEdit = newPasswordEdit;
      this.newPasswordError = newPasswordError;
      this.newPasswordLabel = newPasswordLabel;
      this.newPasswordVisibility = newPasswordVisibility;
      this.sentConfirmationMail = sentConfirmationMail;
      this.rootLayout = rootLayout;
   }
}
