/*
 * Binds a web-content layout that includes the toolbar layout inside its app bar, and forwards
 * binding work to that nested binding. Static setup tells mapBindings that the view in slot 1
 * holds an include whose binding lands in slot 2, and it maps six more ids to slots 3 to 8, with
 * slot 0 as the root. The nested binding is local field 0. Its changes reach onFieldChange and set
 * bit 1, while invalidateAll sets bit 2. In either case executeBindings clears the flags and then
 * runs the toolbar's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.ui.LoaderAnimationView;

public class FaqsBindingImpl extends FaqsBinding {
   /**
    * Sized 9 to match the slot count passed to mapBindings.
    */
   private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(9);
   private static final SparseIntArray viewsIdMap;
   private long dirtyFlags = -1L;
   /**
    * The root found in slot 0. The base class has no field for it.
    */
   private final ConstraintLayout rootLayout;

   static {
      String[] includeLayouts = new String[]{"terms_toolbar"};
      int[] includeIndexes = new int[]{2};
      int[] includeLayoutIds = new int[]{R.layout.terms_toolbar};
      includes.setIncludes(1, includeLayouts, includeIndexes, includeLayoutIds);
      viewsIdMap = new SparseIntArray();
      viewsIdMap.put(R.id.faqs_webview, 3);
      viewsIdMap.put(R.id.faqs_loading, 4);
      viewsIdMap.put(R.id.error_view, 5);
      viewsIdMap.put(R.id.error_message, 6);
      viewsIdMap.put(R.id.error_try_again_button, 7);
      viewsIdMap.put(R.id.error_close_button, 8);
   }

   public FaqsBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsIdMap));
   }

   private FaqsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // localFieldCount is 1 because the included toolbar binding is the one observed field. The
      // app bar comes from slot 1 because it is the view that holds the include.
      super(bindingComponent, root, 1, (AppBarLayout)bindings[1], (ImageButton)bindings[8], (TextView)bindings[6], (Button)bindings[7], (ConstraintLayout)bindings[5], (LoaderAnimationView)bindings[4], (WebView)bindings[3], (TermsToolbarBinding)bindings[2]);
      this.appBar.setTag((Object)null);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      // Registers the included binding so that its dirty state reaches this binding through
      // onFieldChange with localFieldId 0.
      this.setContainedBinding(this.termsToolbar);
      this.setRootTag(root);
      this.invalidateAll();
   }

   private boolean onChangeToolbar(TermsToolbarBinding termsToolbar, int fieldId) {
      // Only fieldId 0 marks this binding dirty. Any other id returns false and leaves the flags
      // unchanged.
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      }
      return false;
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
      ViewDataBinding.executeBindingsOn(this.termsToolbar);
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }
      // The nested toolbar can still have pending work when this binding's own flags are zero, so
      // it is checked as well.
      if (this.termsToolbar.hasPendingBindings()) {
         return true;
      }
      return false;
   }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables are declared in this layout.
        return true;
    }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return localFieldId != 0 ? false : this.onChangeToolbar((TermsToolbarBinding)object, fieldId);
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 2L;
      }
      // Invalidating the toolbar too means the next executeBindings pass rebinds both layouts, not
      // just this one.
      this.termsToolbar.invalidateAll();
      this.requestRebind();
   }
}
