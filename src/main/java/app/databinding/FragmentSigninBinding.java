/*
 * Gives typed access to the sign-in layout's views: email and password fields, their labels and
 * error texts, a password visibility check box, a constraint Group over password views, a
 * forgot-password text, a title and the root ConstraintLayout. Callers get an instance through
 * inflate, which inflates R.layout.fragment_signin and returns the binding created for it. The
 * three-argument form passes DataBindingUtil's default component on to the four-argument form.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.R;

public abstract class FragmentSigninBinding extends ViewDataBinding {
  public final AppCompatEditText emailAddressEdit;

  public final TextView emailAddressError;

  public final TextView emailAddressLabel;

  public final TextView forgotPassword;

  public final AppCompatEditText passwordEdit;

  public final TextView passwordError;

  public final Group passwordGroup;

  public final TextView passwordLabel;

  public final AppCompatCheckBox passwordVisibility;

  public final TextView title;

  public final ConstraintLayout rootLayout;

  /**
   * Subclasses pass views they have already located; each is stored once in a final field, and the
   * parent keeps the component, the root and the observable-field count.
   */
  protected FragmentSigninBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText emailAddressEdit, TextView emailAddressError, TextView emailAddressLabel,
      TextView forgotPassword, AppCompatEditText passwordEdit, TextView passwordError,
      Group passwordGroup, TextView passwordLabel, AppCompatCheckBox passwordVisibility,
      TextView title, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailAddressEdit = emailAddressEdit;
    this.emailAddressError = emailAddressError;
    this.emailAddressLabel = emailAddressLabel;
    this.forgotPassword = forgotPassword;
    this.passwordEdit = passwordEdit;
    this.passwordError = passwordError;
    this.passwordGroup = passwordGroup;
    this.passwordLabel = passwordLabel;
    this.passwordVisibility = passwordVisibility;
    this.title = title;
    this.rootLayout = rootLayout;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root, as with LayoutInflater.
   */
  public static FragmentSigninBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the three-argument overload reaches it with the default component.
   */
  @Deprecated
  public static FragmentSigninBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and builds its binding; the result fits
    // FragmentSigninBinding because the layout id is fixed to fragment_signin.
    return ViewDataBinding.<FragmentSigninBinding>inflateInternal(inflater, R.layout.fragment_signin, root, attachToRoot, component);
  }
}
