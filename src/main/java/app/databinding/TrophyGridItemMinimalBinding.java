/*
 * Abstract binding for a minimal trophy grid cell: a FrameLayout container, an ImageButton and a
 * TrophyViewModel item variable. The static inflate methods create it from the trophy grid item
 * layout, the short form filling in the default binding component from DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import app.model.TrophyViewModel;

import com.oblazo.zenefleet.R;

public abstract class TrophyGridItemMinimalBinding extends androidx.databinding.ViewDataBinding {

    public final FrameLayout container;
    public final ImageButton actionButton;
    /**
     * Set only through setItem; null until then.
     */
    protected TrophyViewModel item;

    protected TrophyGridItemMinimalBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout container, ImageButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.actionButton = actionButton;
    }

    public abstract void setItem(TrophyViewModel item);

    public static TrophyGridItemMinimalBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TrophyGridItemMinimalBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding; the cast relies on that
        // layout's binding class extending this one.
        return (TrophyGridItemMinimalBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.trophy_grid_item_minimal, root, attachToRoot, bindingComponent);
    }
}
