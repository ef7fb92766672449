/*
 * Abstract binding for a terms screen: a WebView for the content, a loader view, an error layout
 * with a title and two buttons, and the root ConstraintLayout. A subclass constructor supplies all
 * seven views once, and code that shows the page or an error reads the final public fields
 * directly.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblazo.zenefleet.view.ui.LoaderAnimationView;

public abstract class TermsConditionBinding extends androidx.databinding.ViewDataBinding {

    public final Button errorButton;
    public final Button errorButtonBack;
    public final LinearLayout errorLayout;
    public final TextView errorTitle;
    public final LoaderAnimationView loadingView;
    public final ConstraintLayout rootLayout;
    public final WebView termsWebView;

    /**
     * Because rootLayout is a parameter here, TermsConditionBindingImpl can pass slot 0 straight
     * through instead of keeping its own root field.
     */
    protected TermsConditionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button errorButton, Button errorButtonBack, LinearLayout errorLayout,
            TextView errorTitle, LoaderAnimationView loadingView, ConstraintLayout rootLayout,
            WebView termsWebView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorButton = errorButton;
        this.errorButtonBack = errorButtonBack;
        this.errorLayout = errorLayout;
        this.errorTitle = errorTitle;
        this.loadingView = loadingView;
        this.rootLayout = rootLayout;
        this.termsWebView = termsWebView;
    }
}
