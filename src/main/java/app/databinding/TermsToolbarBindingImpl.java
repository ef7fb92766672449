/*
 * Binds the toolbar layout, which has no binding variables, from a four-slot array filled by
 * mapBindings: slots 1 to 3 by id, and slot 0 with the root Toolbar. A containing binding drives
 * it by calling invalidateAll and executeBindings. invalidateAll sets the single dirty bit and
 * requests a rebind, and executeBindings just clears that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.oblazo.zenefleet.R;

public class TermsToolbarBindingImpl extends TermsToolbarBinding {
   private static final ViewDataBinding.IncludedLayouts includes = null;
   private static final SparseIntArray viewsIdMap = new SparseIntArray();
   private long dirtyFlags = -1L;

   static {
      // The back_button id lands in slot 1, which the private constructor passes as
      // navigationButton.
      viewsIdMap.put(R.id.back_button, 1);
      viewsIdMap.put(R.id.title, 2);
      viewsIdMap.put(R.id.end_button, 3);
   }

   public TermsToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsIdMap));
   }

   private TermsToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (ImageButton)bindings[1], (MaterialButton)bindings[3], (TextView)bindings[2], (Toolbar)bindings[0]);
      // The Toolbar is the root matched by its tag, so that binding tag is set to null here.
      this.toolbar.setTag((Object)null);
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
