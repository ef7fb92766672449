/*
 * Declares the view fields and inflation entry points for a purpose grid item layout that binds
 * one PurposeItem. inflate loads list_item_purpose_grid and casts the result, and a concrete
 * subclass supplies setPurpose.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.R;
import purpose.PurposeItem;

public abstract class PurposeGridItemBinding extends ViewDataBinding {

    /**
     * Holds the item last set through setPurpose, for use by the subclass's bindings.
     */
    protected PurposeItem mPurpose;
    public final ImageView iconView;
    public final ConstraintLayout gridItemLayout;
    public final ImageView selectedIndicator;
    public final TextView labelText;
    protected PurposeGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , ImageView selectedIndicator
        , ConstraintLayout gridItemLayout
        , TextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.selectedIndicator = selectedIndicator;
        this.gridItemLayout = gridItemLayout;
        this.labelText = labelText;
    }

    public static PurposeGridItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PurposeGridItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the grid item layout into root, attaching it only if attachToRoot is true, and
        // casts the resulting binding.
        return (PurposeGridItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_purpose_grid, root, attachToRoot, component);
    }
    /**
     * The concrete subclass stores the item and schedules a rebind of the views.
     */
    public abstract void setPurpose(PurposeItem purpose);

}
