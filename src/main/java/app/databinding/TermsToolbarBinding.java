/*
 * Holds a toolbar layout's root Toolbar, its navigation image button, its title and an end
 * MaterialButton. Other layouts embed it as a nested binding, as the web-content screen does
 * inside its app bar. The constructor only stores what a subclass passes.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class TermsToolbarBinding extends ViewDataBinding {
   public final ImageButton navigationButton;
   public final MaterialButton endButton;
   public final TextView title;
   public final Toolbar toolbar;

   /**
    * Arguments are positional; subclasses must pass navigationButton, endButton, title and toolbar in
    * this order.
    */
   protected TermsToolbarBinding(Object bindingComponent, View root, int localFieldCount, ImageButton navigationButton, MaterialButton endButton, TextView title, Toolbar toolbar) {
      super(bindingComponent, root, localFieldCount);
      this.navigationButton = navigationButton;
      this.endButton = endButton;
      this.title = title;
      this.toolbar = toolbar;
   }
}
