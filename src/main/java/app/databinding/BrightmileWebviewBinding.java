/*
 * Exposes the views of a web-view screen: the web view, a loader animation, a settings button and
 * an error panel with a title and two buttons. Subclasses pass the views to the constructor, which
 * only stores them. The static inflate methods build an instance from
 * R.layout.fragment_brightmile_webview, and the short form fills in the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.ui.LoaderAnimationView;

public abstract class BrightmileWebviewBinding extends ViewDataBinding {
   public final Button errorButton;
   public final Button errorButtonBack;
   public final LinearLayout errorLayout;
   public final TextView errorTitle;
   public final LoaderAnimationView loadingView;
   public final ConstraintLayout rootLayout;
   public final AppCompatImageButton settingsButton;
   public final WebView webView;

   /**
    * Arguments are positional after localFieldCount. errorButton and errorButtonBack are both
    * Buttons, so swapping them still compiles and binds the wrong views.
    */
   protected BrightmileWebviewBinding(Object bindingComponent, View root, int localFieldCount, Button errorButton, Button errorButtonBack, LinearLayout errorLayout, TextView errorTitle, LoaderAnimationView loadingView, ConstraintLayout rootLayout, AppCompatImageButton settingsButton, WebView webView) {
      super(bindingComponent, root, localFieldCount);
      this.errorButton = errorButton;
      this.errorButtonBack = errorButtonBack;
      this.errorLayout = errorLayout;
      this.errorTitle = errorTitle;
      this.loadingView = loadingView;
      this.rootLayout = rootLayout;
      this.settingsButton = settingsButton;
      this.webView = webView;
   }

   /**
    * Delegates with DataBindingUtil.getDefaultComponent(), so callers that set no component get
    * the global one.
    */
   public static BrightmileWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static BrightmileWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
      return (BrightmileWebviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_brightmile_webview, parent, attachToParent, component);
   }
}
