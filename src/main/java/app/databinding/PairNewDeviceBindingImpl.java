/*
 * Binds a device-pairing prompt with a title, an icon and a go-to-settings text, and has no
 * binding variables. mapBindings fills a four-slot array, with slots 1 to 3 from viewsIdMap and
 * slot 0 holding the root, which the private constructor passes first. invalidateAll sets the
 * dirty flag, and executeBindings clears it because it has nothing to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.R;

public class PairNewDeviceBindingImpl extends PairNewDeviceBinding {
   private static final ViewDataBinding.IncludedLayouts includes = null;
   private static final SparseIntArray viewsIdMap = new SparseIntArray();
   private long dirtyFlags = -1L;

   static {
      viewsIdMap.put(R.id.pair_new_device, 1);
      viewsIdMap.put(R.id.pair_new_device_icon, 2);
      viewsIdMap.put(R.id.go_to_settings, 3);
   }

   public PairNewDeviceBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsIdMap));
   }

   private PairNewDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Passed as root (0), settings text (3), title (1), icon (2). This follows the base
      // constructor's parameter order rather than slot order.
      super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (TextView)bindings[3], (TextView)bindings[1], (ImageView)bindings[2]);
      // The root was found by its binding tag, so that tag is set to null after the view has been
      // captured.
      this.rootLayout.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables are declared in this layout.
        return true;
    }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }
      this.requestRebind();
   }
}
