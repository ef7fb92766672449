/*
 * Base binding for an error section: it holds the container and the message view, plus a
 * MileageReportState model slot that subclasses fill through setModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.mileage.MileageReportState;

public abstract class AbstractReportErrorBinding extends ViewDataBinding {
  /**
   * Set only by subclasses, and null until setModel stores a value.
   */
  protected MileageReportState mModel;

  public final LinearLayout container;

  public final TextView errorMessageView;

  protected AbstractReportErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView errorMessageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.errorMessageView = errorMessageView;
  }

  public abstract void setModel(MileageReportState model);
}
