/*
 * Declares the binding for the view_drive_classification layout: two checkable label-and-icon
 * rows, a divider, a guideline and a root view, each exposed as a final field. It also holds a
 * SelectionState that subclasses bind through the abstract setClassification. Callers get an
 * instance through inflate, which forwards to inflateWithComponent with the default binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.legacy.ui.views.CheckableImageView;

public abstract class DriveClassificationBinding extends ViewDataBinding {

    public final View firstDivider;
    public final CheckedTextView secondLabel;
    public final CheckableImageView firstCheckIcon;
    public final Guideline startGuideline;
    public final CheckedTextView firstLabel;
    public final View rootView;
    public final CheckableImageView secondCheckIcon;

    /**
     * Protected storage for the SelectionState bound to this layout; this class never assigns it.
     */
    protected com.oblazo.zenefleet.view.trips.SelectionState mClassification;

    protected DriveClassificationBinding(Object bindingComponent, View root,
                                         int localFieldCount
            , View firstDivider
            , CheckableImageView firstCheckIcon
            , View rootView
            , CheckableImageView secondCheckIcon
            , CheckedTextView firstLabel
            , CheckedTextView secondLabel
            , Guideline startGuideline
    ) {
        // localFieldCount tells the base binding how many observable objects a subclass will
        // register.
        super(bindingComponent, root, localFieldCount);
        this.firstDivider = firstDivider;
        this.firstCheckIcon = firstCheckIcon;
        this.rootView = rootView;
        this.secondCheckIcon = secondCheckIcon;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.startGuideline = startGuideline;
    }

    public abstract void setClassification(com.oblazo.zenefleet.view.trips.SelectionState Classification);

    public static DriveClassificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DriveClassificationBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates view_drive_classification and returns its binding. The cast
        // throws ClassCastException if that layout's binding is not a DriveClassificationBinding.
        return (DriveClassificationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_drive_classification, root, attachToRoot, bindingComponent);
    }
}
