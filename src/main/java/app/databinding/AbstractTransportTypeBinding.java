/*
 * Base binding for a transport-type list item with a checkable icon and a text label; its static
 * inflate methods build the bound view hierarchy from the list_item_transport_type layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.legacy.ui.views.CheckableImageView;

public abstract class AbstractTransportTypeBinding extends ViewDataBinding {
  public final CheckableImageView icon;

  public final TextView text;

  protected AbstractTransportTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckableImageView icon, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.text = text;
  }

  /**
   * Delegates to the four-argument overload with the default DataBindingComponent; attachToRoot
   * decides whether the inflated view is added to root.
   */
  public static AbstractTransportTypeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AbstractTransportTypeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The component is passed on untyped, and the layout id is fixed, so this always inflates the
    // same layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_transport_type, root, attachToRoot, component);
  }
}
