package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.mileage.MileageReportState;

/**
 * Views of the report-error section. mModel holds whatever setModel stores.
 */
public abstract class AbstractReportErrorBinding extends ViewDataBinding {
  protected MileageReportState mModel;

  public final LinearLayout root;

  public final TextView errorText;

  protected AbstractReportErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.errorText = errorText;
  }

  /**
   * Each implementation decides whether setting the model updates any view.
   */
  public abstract void setModel(MileageReportState model);
}
