/*
 * Holds the views of a web-content screen: an app bar carrying an included toolbar binding, a web
 * view, a loader animation, and an error view with a message, a try-again button and a close
 * button. The constructor stores what a subclass passes. termsToolbar is a nested binding rather
 * than a view, so its own views are reached through its fields.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.oblazo.zenefleet.view.ui.LoaderAnimationView;

public abstract class FaqsBinding extends ViewDataBinding {
   public final AppBarLayout appBar;
   public final ImageButton closeButton;
   public final ConstraintLayout errorView;
   public final TextView errorMessage;
   public final LoaderAnimationView loadingView;
   public final WebView webView;
   public final TermsToolbarBinding termsToolbar;
   public final Button tryAgainButton;

   protected FaqsBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, ImageButton closeButton, TextView errorMessage, Button tryAgainButton, ConstraintLayout errorView, LoaderAnimationView loadingView, WebView webView, TermsToolbarBinding termsToolbar) {
      super(bindingComponent, root, localFieldCount);
      this.appBar = appBar;
      this.closeButton = closeButton;
      this.errorMessage = errorMessage;
      this.tryAgainButton = tryAgainButton;
      this.errorView = errorView;
      this.loadingView = loadingView;
      this.webView = webView;
      this.termsToolbar = termsToolbar;
   }
}
