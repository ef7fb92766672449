/*
 * Inflates the saved-location row layout and exposes its label, icon, address and delete icon as
 * typed fields. The three-argument inflate fills in the default binding component and delegates to
 * the four-argument one. That overload inflates the layout resource through ViewDataBinding and
 * casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.R;

public abstract class SavedLocationBinding extends ViewDataBinding {

    @NonNull
    public final TextView label;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView address;
    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public static SavedLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The default component is whatever DataBindingUtil.setDefaultComponent last set, or null
        // if nothing was set.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SavedLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // When attachToParent is true, the inflated root is added to parent. Either way, a
        // non-null parent supplies the root's layout params.
        return (SavedLocationBinding) inflateInternal(inflater, R.layout.layout_saved_location, parent, attachToParent, bindingComponent);
    }

    protected SavedLocationBinding(Object bindingComponent, View root, int localFieldCount
            , @NonNull
            TextView label
            , @NonNull
            ImageView icon
            , @NonNull
            TextView address
            , @NonNull
            ImageView deleteIcon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
        this.icon = icon;
        this.address = address;
        this.deleteIcon = deleteIcon;
    }

}
