/*
 * Holds typed references to a screen made of an app bar, a swipe-to-refresh container, a nested
 * scroll view and a stub for the content. MainContentBinding fills these from its mapped views,
 * and the constructor stores them after ViewDataBinding records the component and root.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarRefreshBinding extends ViewDataBinding {

    public final AppBarLayout toolbarContainer;

    /**
     * A ViewStubProxy rather than the stub itself, so callers can still reach the inflated content
     * and its binding after the stub has replaced itself in the tree.
     */
    public final ViewStubProxy contentStub;

    public final NestedScrollView scrollView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    protected AppBarRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   AppBarLayout toolbarContainer, ViewStubProxy contentStub, NestedScrollView scrollView,
                                   SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarContainer = toolbarContainer;
        this.contentStub = contentStub;
        this.scrollView = scrollView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
