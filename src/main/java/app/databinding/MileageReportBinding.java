/*
 * Base binding for the mileage report form: it exposes the date fields and their labels, the
 * title, the containers, the guideline and the submit button. It also holds the nested header,
 * error and loader bindings alongside a MileageReportState model. Subclasses supply setModel and
 * the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.mileage.MileageReportState;

/**
 * Views of the mileage report form plus the bindings of three included sections.
 */
public abstract class MileageReportBinding extends ViewDataBinding {
  public final Guideline guideline;

  public final TextView titleView;

  public final ConstraintLayout contentContainer;

  public final EditText endDateButton;

  public final TextView endDateLabel;

  public final ConstraintLayout bottomContainer;

  public final AbstractReportBinding headerSection;

  /**
   * This section and loaderSection each take a MileageReportState through their own setModel;
   * whether this form forwards its model to them is left to the subclass.
   */
  public final AbstractReportErrorBinding reportErrorSection;

  public final AbstractLoaderBinding loaderSection;

  public final Button submitButton;

  public final EditText startDateButton;

  public final TextView startDateLabel;

  /**
   * Null until a subclass stores a model through setModel.
   */
  protected MileageReportState mModel;

  /**
   * The twelve views and sections are assigned once each, in the same order as the parameters.
   */
  protected MileageReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, TextView titleView, ConstraintLayout contentContainer,
      EditText endDateButton, TextView endDateLabel, ConstraintLayout bottomContainer,
      AbstractReportBinding headerSection, AbstractReportErrorBinding reportErrorSection,
      AbstractLoaderBinding loaderSection, Button submitButton, EditText startDateButton,
      TextView startDateLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.titleView = titleView;
    this.contentContainer = contentContainer;
    this.endDateButton = endDateButton;
    this.endDateLabel = endDateLabel;
    this.bottomContainer = bottomContainer;
    this.headerSection = headerSection;
    this.reportErrorSection = reportErrorSection;
    this.loaderSection = loaderSection;
    this.submitButton = submitButton;
    this.startDateButton = startDateButton;
    this.startDateLabel = startDateLabel;
  }

  /**
   * Each implementation decides whether setting the model schedules a rebind.
   */
  public abstract void setModel(MileageReportState model);
}
