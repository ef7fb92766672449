/*
 * Holds the single image view of the add-new-reading layout and builds it through the data binding
 * library. The three-argument inflate supplies the default binding component and delegates to the
 * four-argument one, which inflates R.layout.layout_add_new_reading and casts the result to this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.R;

public abstract class AddNewReadingBinding extends ViewDataBinding {
   public final ImageView image;

   protected AddNewReadingBinding(Object bindingComponent, View root, int localFieldCount, ImageView image) {
      super(bindingComponent, root, localFieldCount);
      this.image = image;
   }

   public static AddNewReadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static AddNewReadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
      return (AddNewReadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_add_new_reading, parent, attachToParent, component);
   }
}
