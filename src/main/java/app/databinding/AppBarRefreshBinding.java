package app.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Base class holding the app bar, refresh layout, scroll view and a proxy for the content stub.
 * The proxy stays usable both before and after the stub inflates.
 */
public abstract class AppBarRefreshBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final ViewStubProxy contentStub;

    public final NestedScrollView scrollView;

    public final SwipeRefreshLayout swipeRefresh;

    protected AppBarRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   AppBarLayout appBar, ViewStubProxy contentStub, NestedScrollView scrollView,
                                   SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.contentStub = contentStub;
        this.scrollView = scrollView;
        this.swipeRefresh = swipeRefresh;
    }
}
