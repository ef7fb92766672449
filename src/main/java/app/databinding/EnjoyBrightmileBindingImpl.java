/*
 * Binds a completion screen with a title, a done icon, a text view and a start button, and has no
 * binding variables. mapBindings fills a five-slot array: slots 1 to 4 come by view id from
 * viewsIdMap, and slot 0 holds the root, which the private constructor hands to the base class as
 * rootLayout. invalidateAll sets the dirty flag and requests a rebind, and executeBindings only
 * clears it because nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.R;

public class EnjoyBrightmileBindingImpl extends EnjoyBrightmileBinding {
   private static final ViewDataBinding.IncludedLayouts includes = null;
   private static final SparseIntArray viewsIdMap = new SparseIntArray();
   private long dirtyFlags = -1L;

   static {
      viewsIdMap.put(R.id.title, 1);
      viewsIdMap.put(R.id.done_icon, 2);
      viewsIdMap.put(R.id.enjoy_brightmile, 3);
      viewsIdMap.put(R.id.start_button, 4);
   }

   public EnjoyBrightmileBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsIdMap));
   }

   private EnjoyBrightmileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots are passed in the base constructor's order, not slot order: done icon (2), the
      // enjoy_brightmile text (3), start button (4), title (1), root (0).
      super(bindingComponent, root, 0, (AppCompatImageView)bindings[2], (TextView)bindings[3], (Button)bindings[4], (TextView)bindings[1], (ConstraintLayout)bindings[0]);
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
