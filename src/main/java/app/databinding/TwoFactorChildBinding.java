/*
 * Exposes an EditText and a label TextView from R.layout.view_child_2fa, with static factories
 * that inflate that layout through data binding. The three-argument inflate supplies
 * DataBindingUtil's default component and delegates to the deprecated four-argument form, which
 * calls ViewDataBinding.inflateInternal. Concrete bindings store their mapped views through the
 * protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.R;

public abstract class TwoFactorChildBinding extends ViewDataBinding {

    public final EditText inputField;

    public final TextView labelView;

    protected TwoFactorChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    EditText inputField, TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
        this.labelView = labelView;
    }
    public static TwoFactorChildBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TwoFactorChildBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot keeps LayoutInflater's meaning: when true, the inflated view is added to
        // root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_child_2fa, root, attachToRoot, component);
    }
}
