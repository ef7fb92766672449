/*
 * Abstract binding for the add-saved-location layout that exposes its one ImageView and inflates
 * that layout through the data-binding library; a subclass supplies the view found in the inflated
 * tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.R;

public abstract class AddSavedLocationBinding extends ViewDataBinding {
    public final ImageView imageView;

    protected AddSavedLocationBinding(Object obj, View view, int localFieldCount, ImageView imageView) {
        super(obj, view, localFieldCount);
        this.imageView = imageView;
    }

    /**
     * Passes the library's default binding component, so callers do not have to supply one.
     */
    public static AddSavedLocationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddSavedLocationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // The cast holds only if the binding the library creates for this layout extends this
        // class.
        return (AddSavedLocationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_add_saved_location, viewGroup, attachToParent, obj);
    }
}
