/*
 * Base binding for a loader layout: it exposes its LoaderAnimationView and keeps a
 * MileageReportState model that subclasses receive through setModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.mileage.MileageReportState;

import com.oblazo.zenefleet.view.ui.LoaderAnimationView;

public abstract class AbstractLoaderBinding extends ViewDataBinding {
  public final LoaderAnimationView shimmerView;

  protected MileageReportState mModel;

  protected AbstractLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoaderAnimationView shimmerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerView = shimmerView;
  }

  /**
   * Each subclass decides how the model reaches mModel and whether setting it schedules a rebind.
   */
  public abstract void setModel(MileageReportState model);
}
