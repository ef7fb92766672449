/*
 * Abstract binding for the previous-reading header layout, exposing its root LinearLayout and
 * title TextView, with static factories that inflate that layout through data binding. The
 * three-argument inflate supplies DataBindingUtil's default component and delegates to the
 * deprecated four-argument form. That form asks ViewDataBinding.inflateInternal to inflate
 * R.layout.layout_header_previous_reading.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.R;

public abstract class PreviousReadingHeaderBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;

    public final TextView titleLabel;

    protected PreviousReadingHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           LinearLayout rootLayout, TextView titleLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleLabel = titleLabel;
    }
    public static PreviousReadingHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PreviousReadingHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot keeps LayoutInflater's meaning: when true, the inflated view is added to
        // root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_header_previous_reading, root, attachToRoot, component);
    }
}
