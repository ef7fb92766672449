package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import app.mileage.MileageReportState;

/**
 * Abstract base holding the views of a settings screen and a MileageReportState variable that
 * subclasses apply.
 */
public abstract class SettingsBinding3 extends androidx.databinding.ViewDataBinding {

    protected MileageReportState viewModel;
    public final Guideline centerGuideline;
    public final SwitchCompat autoSwitch;
    public final TextView descriptionText;
    public final TextView headerText;
    public final View separatorView;
    public final View topDivider;
    public final View bottomDivider;
    public final View footerDivider;
    public final ConstraintLayout contentLayout;
    public final NestedScrollView scrollContainer;
    public final ConstraintLayout rootLayout;

    /**
     * Four parameters are plain Views (topDivider, bottomDivider, separatorView, footerDivider).
     * Passing them in another order compiles but assigns the wrong divider.
     */
    protected SettingsBinding3(Object bindingComponent, View view, int localFieldCount,
        ConstraintLayout rootLayout, View topDivider, ConstraintLayout contentLayout,
        SwitchCompat autoSwitch, View bottomDivider, NestedScrollView scrollContainer,
        TextView headerText, Guideline centerGuideline, TextView descriptionText,
        View separatorView, View footerDivider) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.topDivider = topDivider;
        this.contentLayout = contentLayout;
        this.autoSwitch = autoSwitch;
        this.bottomDivider = bottomDivider;
        this.scrollContainer = scrollContainer;
        this.headerText = headerText;
        this.centerGuideline = centerGuideline;
        this.descriptionText = descriptionText;
        this.separatorView = separatorView;
        this.footerDivider = footerDivider;
    }

    /**
     * Subclasses store the model and schedule a rebind of the views.
     */
    public abstract void setViewModel(MileageReportState viewModel);
}
