package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblazo.zenefleet.R;

/**
 * Base binding class for fragment_signin_federated.xml
 */
public abstract class FederatedSignInBinding extends androidx.databinding.ViewDataBinding {

    /**
     * retryButton will be initialized to error_button
     */
    public final android.widget.Button retryButton;

    /**
     * backButton will be initialized to error_button_back
     */
    public final android.widget.Button backButton;
    /**
     * errorLayout will be initialized to error_layout
     */
    public final android.widget.LinearLayout errorLayout;

    /**
     * errorTitle will be initialized to error_title
     */
    public final android.widget.TextView errorTitle;

    /**
     * loadingView will be initialized to loading_view
     */
    public final com.oblazo.zenefleet.view.ui.LoaderAnimationView loadingView;

    /**
     * rootLayout will be initialized to the root view of fragment_signin_federated.xml
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * webView will be initialized to web_view
     */
    public final android.webkit.WebView webView;

    /**
     * Every field is final, so a subclass must supply each view here. retryButton and backButton
     * are both Buttons, so swapping them would still pass the casts.
     */
    protected FederatedSignInBinding(Object bindingComponent, View root, int localFieldCount, android.widget.Button retryButton, android.widget.Button backButton
            , android.widget.LinearLayout errorLayout, android.widget.TextView errorTitle, com.oblazo.zenefleet.view.ui.LoaderAnimationView loadingView
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.webkit.WebView webView) {
        super(bindingComponent, root, localFieldCount
        );
        this.retryButton = retryButton;
        this.backButton = backButton;
        this.errorLayout = errorLayout;
        this.errorTitle = errorTitle;
        this.loadingView = loadingView;
        this.rootLayout = rootLayout;
        this.webView = webView;
    }

    /**
     * Inflates fragment_signin_federated with the default binding component.
     */
    public static FederatedSignInBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    public static FederatedSignInBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // This cast succeeds only if the binding made for fragment_signin_federated extends this
        // class. Otherwise it throws ClassCastException.
        return (FederatedSignInBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_signin_federated, root, attachToRoot, component);
    }

}
