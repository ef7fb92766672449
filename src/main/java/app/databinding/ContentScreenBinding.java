/*
 * Holds the views of a content screen as public final references, so callers reach them without
 * lookups. A concrete subclass finds the views and passes them to the protected constructor, which
 * forwards the binding component, root and observed field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

public abstract class ContentScreenBinding extends androidx.databinding.ViewDataBinding {

    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    public final android.widget.Button actionButton;
    public final android.widget.ImageButton backButton;
    public final android.widget.TextView titleText;
    /**
     * Binding of a nested layout, so that layout's own views are reached through this object
     * rather than held here directly.
     */
    public final TermsToolbarBinding includedLayout;
    public final android.widget.LinearLayout contentLayout;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton floatingButton;
    public final com.oblazo.zenefleet.view.ui.LoaderAnimationView loaderView;
    public final android.widget.CheckBox enabledCheckBox;
    public final android.widget.FrameLayout frameLayout;
    public final android.webkit.WebView webView;

    /**
     * The parameter order differs from the field order: floatingButton comes after frameLayout and
     * includedLayout comes last, so a subclass must pass its arguments in this order.
     */
    protected ContentScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.appbar.AppBarLayout appBarLayout
            , android.widget.Button actionButton
            , android.widget.ImageButton backButton
            , android.widget.TextView titleText
            , android.widget.LinearLayout contentLayout
            , com.oblazo.zenefleet.view.ui.LoaderAnimationView loaderView
            , android.widget.CheckBox enabledCheckBox
            , android.widget.FrameLayout frameLayout
            , com.google.android.material.floatingactionbutton.FloatingActionButton floatingButton
            , android.webkit.WebView webView
            , TermsToolbarBinding includedLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.actionButton = actionButton;
        this.backButton = backButton;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.loaderView = loaderView;
        this.enabledCheckBox = enabledCheckBox;
        this.frameLayout = frameLayout;
        this.floatingButton = floatingButton;
        this.webView = webView;
        this.includedLayout = includedLayout;
    }
}
