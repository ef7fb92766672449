/*
 * Holds a list layout's root, its RecyclerView and an empty-state text view. The constructor
 * stores the views a subclass passes in the order root, list, empty text.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListContentBinding extends ViewDataBinding {
   public final TextView emptyText;
   public final RecyclerView recyclerView;
   public final ConstraintLayout rootLayout;

   protected ListContentBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, RecyclerView recyclerView, TextView emptyText) {
      super(bindingComponent, root, localFieldCount);
      this.rootLayout = rootLayout;
      this.recyclerView = recyclerView;
      this.emptyText = emptyText;
   }
}
