/*
 * Abstract binding for the support-chat fragment layout. It holds the app bar, a background view,
 * a scroll view and a nested web-view binding, and inflates that layout through the data-binding
 * library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.oblazo.zenefleet.R;

public abstract class SupportChatBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final View backgroundView;
    public final NestedScrollView scrollView;
    public final BrightmileWebviewBinding webView;

    protected SupportChatBinding(Object obj, View view, int localFieldCount, AppBarLayout appBar, View backgroundView, NestedScrollView scrollView, BrightmileWebviewBinding webView) {
        super(obj, view, localFieldCount);
        this.appBar = appBar;
        this.backgroundView = backgroundView;
        this.scrollView = scrollView;
        this.webView = webView;
    }

    /**
     * Delegates to the four-argument overload with the library's default component.
     */
    public static SupportChatBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SupportChatBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // inflateInternal inflates fragment_support_chat and returns its generated binding, so the
        // cast succeeds only if that binding extends this class; attachToParent has the usual
        // LayoutInflater meaning.
        return (SupportChatBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_support_chat, viewGroup, attachToParent, obj);
    }
}
