/*
 * Holds typed, final references to the seven views of a web content layout: a web view, a title, a
 * loader animation and a two-button bar. A subclass passes these views in through the constructor.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebContentBinding extends ViewDataBinding {
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final LinearLayout buttonBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final com.oblazo.zenefleet.view.ui.LoaderAnimationView loaderView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final WebView webView;

    protected WebContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                Button primaryButton, Button secondaryButton, LinearLayout buttonBar,
                                TextView titleText, com.oblazo.zenefleet.view.ui.LoaderAnimationView loaderView,
                                androidx.constraintlayout.widget.ConstraintLayout contentLayout,
                                WebView webView) {
        // Passes the binding component, the root and the count of observed local fields up to
        // ViewDataBinding, then stores each view reference as given. The fields are final, so they
        // are set only here.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.buttonBar = buttonBar;
        this.titleText = titleText;
        this.loaderView = loaderView;
        this.contentLayout = contentLayout;
        this.webView = webView;
    }
}
