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

  public final EditText emailEdit;

  public final TextView emailLabel;

  public final ConstraintLayout bottomContainer;

  /**
   * headerSection, reportErrorSection and loaderSection are bindings of included layouts, not
   * views. Each has its own root and model.
   */
  public final AbstractReportBinding headerSection;

  public final AbstractReportErrorBinding reportErrorSection;

  public final AbstractLoaderBinding loaderSection;

  public final Button submitButton;

  public final EditText phoneEdit;

  public final TextView phoneLabel;

  protected MileageReportState mModel;

  /**
   * Guideline, the two ConstraintLayouts and the EditText/TextView pairs share types. The argument
   * order must match the parameter list exactly.
   */
  protected MileageReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, TextView titleView, ConstraintLayout contentContainer,
      EditText emailEdit, TextView emailLabel, ConstraintLayout bottomContainer,
      AbstractReportBinding headerSection, AbstractReportErrorBinding reportErrorSection,
      AbstractLoaderBinding loaderSection, Button submitButton, EditText phoneEdit,
      TextView phoneLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.titleView = titleView;
    this.contentContainer = contentContainer;
    this.emailEdit = emailEdit;
    this.emailLabel = emailLabel;
    this.bottomContainer = bottomContainer;
    this.headerSection = headerSection;
    this.reportErrorSection = reportErrorSection;
    this.loaderSection = loaderSection;
    this.submitButton = submitButton;
    this.phoneEdit = phoneEdit;
    this.phoneLabel = phoneLabel;
  }

  /**
   * Each implementation decides how the model reaches the included sections.
   */
  public abstract void setModel(MileageReportState model);
}
