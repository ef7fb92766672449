/*
 * Holds typed references to the date label, divider and odometer value views of the odometer
 * reading layout, and inflates that layout into a binding. The short inflate overload passes the
 * data binding default component to the component-taking overload. That overload inflates
 * layout_odo_reading and casts the result back to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.R;

public abstract class OdoReadingBinding extends ViewDataBinding {

    public final TextView dateLabel;

    public final ConstraintLayout divider;

    public final TextView odoValue;

    protected OdoReadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView dateLabel, ConstraintLayout divider, TextView odoValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateLabel = dateLabel;
        this.divider = divider;
        this.odoValue = odoValue;
    }

    public static OdoReadingBinding inflate(LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OdoReadingBinding inflate(LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot,
                                                Object component) {
        // The cast relies on the binding created for layout_odo_reading being of this type; any
        // other binding class would make it throw ClassCastException.
        return (OdoReadingBinding) inflateInternal(inflater,
                R.layout.layout_odo_reading, root, attachToRoot, component);
    }
}
