/*
 * Gives an edit form's views to callers: a scroll view, title, subtitle, error and footer texts,
 * two labelled text inputs and a nested ProfilePreferencesBinding for an included layout. Two
 * model variables, formModel and editViewModel, have abstract setters, so a concrete binding
 * stores each and decides which views it refreshes.
 */
package app.databinding;

import android.view.View;

import profile.bluetooth.ProfileSummary;
import app.profile.AutoClassificationFragment;

public abstract class EditFormBaseBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.TextView titleText;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.TextView subtitleText;
    /**
     * A child binding, not a view; its own views are reached through this object.
     */
    public final ProfilePreferencesBinding includedFormField;
    public final android.widget.TextView errorText;
    public final android.widget.EditText firstInput;
    public final android.widget.TextView firstLabel;
    public final android.widget.TextView secondLabel;
    public final android.widget.EditText secondInput;
    public final android.widget.TextView footerText;
    /**
     * Set only through the abstract setFormModel and setEditViewModel in a subclass; both stay
     * null until set.
     */
    protected AutoClassificationFragment formModel;
    protected ProfileSummary editViewModel;
    /**
     * localFieldCount is forwarded to ViewDataBinding and fixes how many observable slots a
     * subclass may register.
     */
    protected EditFormBaseBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView titleText
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.core.widget.NestedScrollView scrollView, android.widget.TextView subtitleText
            , ProfilePreferencesBinding includedFormField, android.widget.TextView errorText, android.widget.EditText firstInput
            , android.widget.TextView firstLabel, android.widget.TextView secondLabel, android.widget.EditText secondInput
            , android.widget.TextView footerText) {
        super(bindingComponent, root, localFieldCount
        );
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.subtitleText = subtitleText;
        this.includedFormField = includedFormField;
        this.errorText = errorText;
        this.firstInput = firstInput;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.secondInput = secondInput;
        this.footerText = footerText;
    }

    public abstract void setFormModel(AutoClassificationFragment vm);

    public abstract void setEditViewModel(ProfileSummary vm);

}
