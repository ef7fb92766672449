/*
 * Base binding for a code-entry screen: it exposes the code edit field, its label, a resend link,
 * the title, the subtitle and the root layout. Its static inflate methods build them from the
 * fragment_mfa layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.R;

public abstract class FragmentMfaBinding extends ViewDataBinding {
  public final AppCompatEditText codeEdit;

  public final TextView codeLabel;

  public final TextView resendCodeLink;

  public final TextView subtitle;

  public final TextView title;

  public final ConstraintLayout root;

  /**
   * All six fields are final and assigned only here, so a binding never switches to other views.
   */
  protected FragmentMfaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText codeEdit, TextView codeLabel, TextView resendCodeLink, TextView subtitle,
      TextView title, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEdit = codeEdit;
    this.codeLabel = codeLabel;
    this.resendCodeLink = resendCodeLink;
    this.subtitle = subtitle;
    this.title = title;
    this.root = root;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
   * parameters.
   */
  public static FragmentMfaBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMfaBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id is fixed, so both overloads always inflate fragment_mfa.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mfa, root, attachToRoot, component);
  }
}
