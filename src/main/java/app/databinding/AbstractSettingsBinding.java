/*
 * Base binding for a settings screen that exposes two SettingsRowView rows, twoFactorRow and
 * changePasswordRow, each assigned once at construction.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.view.legacy.ui.views.SettingsRowView;

public abstract class AbstractSettingsBinding extends ViewDataBinding {
  public final SettingsRowView twoFactorRow;

  public final SettingsRowView changePasswordRow;

  protected AbstractSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SettingsRowView twoFactorRow, SettingsRowView changePasswordRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.twoFactorRow = twoFactorRow;
    this.changePasswordRow = changePasswordRow;
  }
}
