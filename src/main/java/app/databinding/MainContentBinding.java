/*
 * Binds the main content screen to AppBarRefreshBinding: a coordinator root, an app bar, a
 * swipe-to-refresh container, a scroll view and a content stub. mapBindings fills a five-slot
 * array. The stub in slot 4 is wrapped in a ViewStubProxy before reaching the superclass, and the
 * proxy is told which binding contains it. There are no variables, so a rebind only clears the
 * dirty flag and then runs the binding of the inflated stub, if there is one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.oblazo.zenefleet.R;

public class MainContentBinding extends AppBarRefreshBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final CoordinatorLayout rootLayout;

  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 1);
    sViewsWithIds.put(R.id.swipe_to_refresh, 2);
    sViewsWithIds.put(R.id.scrollView, 3);
    sViewsWithIds.put(R.id.fragment_content, 4);
  }

  public MainContentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
        sIncludes, sViewsWithIds));
  }
  private MainContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order: app bar 1, stub proxy 4, scroll view 3,
    // swipe-to-refresh 2.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , new ViewStubProxy((ViewStub) bindings[4])
        , (NestedScrollView) bindings[3]
        , (SwipeRefreshLayout) bindings[2]
        );
    // Setting the containing binding lets the proxy bind the stub's inflated view with this
    // binding's component. It must follow super, because contentStub is assigned there.
    this.contentStub.setContainingBinding(this);
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // run the bindings of the inflated stub, if any
    if (this.contentStub.getBinding() != null) {
        ViewDataBinding.executeBindingsOn(this.contentStub.getBinding());
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables are declared in this layout.
        return true;
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

}
