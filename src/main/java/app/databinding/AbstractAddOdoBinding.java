/*
 * Holds direct references to the views of a reading entry screen: a previous-reading field, a
 * new-reading field that shows prefix and suffix text, their labels and containers, an action
 * button and the scroll view. A subclass looks the views up and passes them to the constructor,
 * which stores each one once in a final field. The parent ViewDataBinding receives the binding
 * component, the root and the observable-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.fenreno.prefixsuffix.PrefixSuffixEditText;

public abstract class AbstractAddOdoBinding extends ViewDataBinding {
  public final Button actionButton;

  public final ConstraintLayout addOdoContainer;

  public final PrefixSuffixEditText newReadingEdit;

  public final TextView newReadingLabel;

  public final ConstraintLayout newReadingView;

  public final EditText previousReadingEdit;

  public final TextView previousReadingLabel;

  public final ConstraintLayout previousReadingView;

  public final NestedScrollView scrollView;

  /**
   * Each view argument is kept exactly as given, so a null argument leaves its final field null
   * for the life of the binding.
   */
  protected AbstractAddOdoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ConstraintLayout addOdoContainer, PrefixSuffixEditText newReadingEdit,
      TextView newReadingLabel, ConstraintLayout newReadingView, EditText previousReadingEdit,
      TextView previousReadingLabel, ConstraintLayout previousReadingView,
      NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.addOdoContainer = addOdoContainer;
    this.newReadingEdit = newReadingEdit;
    this.newReadingLabel = newReadingLabel;
    this.newReadingView = newReadingView;
    this.previousReadingEdit = previousReadingEdit;
    this.previousReadingLabel = previousReadingLabel;
    this.previousReadingView = previousReadingView;
    this.scrollView = scrollView;
  }
}
