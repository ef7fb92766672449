/*
 * Binds the web-view layout, which declares no binding variables, so the binding only tracks one
 * dirty flag. The public constructor asks ViewDataBinding.mapBindings for an eight-slot array,
 * filled by view id from viewsIdMap with the root in slot 0, and the private constructor casts
 * each slot into the base class fields. Because nothing is bound, executeBindings just clears the
 * flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.ui.LoaderAnimationView;

public class BrightmileWebviewBindingImpl extends BrightmileWebviewBinding {
   private static final ViewDataBinding.IncludedLayouts includes = null;
   /**
    * Maps view ids to slots 1 to 7. Slot 0 is kept for the root layout, which is matched by its
    * binding tag, so mapBindings is given a size of 8.
    */
   private static final SparseIntArray viewsIdMap = new SparseIntArray();
   /**
    * Starts with every bit set; the constructor's call to invalidateAll then replaces it with 1.
    */
   private long dirtyFlags = -1L;

   static {
      viewsIdMap.put(R.id.web_view, 1);
      viewsIdMap.put(R.id.settings_button, 2);
      viewsIdMap.put(R.id.loading_view, 3);
      viewsIdMap.put(R.id.error_layout, 4);
      viewsIdMap.put(R.id.error_title, 5);
      viewsIdMap.put(R.id.error_button, 6);
      viewsIdMap.put(R.id.error_button_back, 7);
   }

   public BrightmileWebviewBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsIdMap));
   }

   private BrightmileWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (Button)bindings[6], (Button)bindings[7], (LinearLayout)bindings[4], (TextView)bindings[5], (LoaderAnimationView)bindings[3], (ConstraintLayout)bindings[0], (AppCompatImageButton)bindings[2], (WebView)bindings[1]);
      // The root was located through its binding tag, so that tag is set to null once the view has
      // been captured.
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
