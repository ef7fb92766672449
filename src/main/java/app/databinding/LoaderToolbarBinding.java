/*
 * Abstract binding base that holds final references to the views of a screen: a toolbar with a
 * back button and title area, a connectivity banner, a loader animation, a progress bar, a
 * floating action button and a fragment container. A subclass locates these views and passes them
 * to the protected constructor, which hands the root and the observable-field count to
 * ViewDataBinding and then stores each view. Once constructed, the fields cannot be reassigned, so
 * callers reach the views directly through them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.oblazo.zenefleet.view.legacy.ui.views.AnimatedProgressBar;
import com.oblazo.zenefleet.view.legacy.ui.views.OnboardingViewGroup;
import com.oblazo.zenefleet.view.ui.LoaderAnimationView;

public abstract class LoaderToolbarBinding extends ViewDataBinding {

  public final ImageButton backButton;

  public final OnboardingViewGroup fragmentContainer;

  public final FloatingActionButton actionButton;

  public final LinearLayout banner;

  public final TextView connectivityText;

  public final LoaderAnimationView loaderView;

  public final FrameLayout frameLayout;

  public final AnimatedProgressBar progressBar;

  public final Toolbar toolbar;

  public final LinearLayout titleView;

  /**
   * The views are received in a fixed parameter order, so a subclass must pass each view to the
   * parameter of the matching type and role.
   */
  protected LoaderToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, OnboardingViewGroup fragmentContainer, FloatingActionButton actionButton,
      LinearLayout banner, TextView connectivityText, LoaderAnimationView loaderView,
      FrameLayout frameLayout, AnimatedProgressBar progressBar, Toolbar toolbar,
      LinearLayout titleView) {
    // The parent must be initialised first, because the fields below are final and set only once.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.fragmentContainer = fragmentContainer;
    this.actionButton = actionButton;
    this.banner = banner;
    this.connectivityText = connectivityText;
    this.loaderView = loaderView;
    this.frameLayout = frameLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.titleView = titleView;
  }
}
