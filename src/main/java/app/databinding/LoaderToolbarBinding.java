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

/**
 * Holds the views of the toolbar-with-loader layout. It declares no bound variables, so it has no
 * setters, and callers use the public view fields directly.
 */
public abstract class LoaderToolbarBinding extends ViewDataBinding {

  public final ImageButton navButton;

  public final OnboardingViewGroup onboardingView;

  public final FloatingActionButton fab;

  public final LinearLayout contentLayout;

  public final TextView titleText;

  public final LoaderAnimationView loaderView;

  public final FrameLayout frameLayout;

  public final AnimatedProgressBar progressBar;

  public final Toolbar toolbar;

  public final LinearLayout footerLayout;

  /**
   * The parameters follow the same order as the fields. Each reference is final and stays fixed
   * for the life of this binding.
   */
  protected LoaderToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton navButton, OnboardingViewGroup onboardingView, FloatingActionButton fab,
      LinearLayout contentLayout, TextView titleText, LoaderAnimationView loaderView,
      FrameLayout frameLayout, AnimatedProgressBar progressBar, Toolbar toolbar,
      LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navButton = navButton;
    this.onboardingView = onboardingView;
    this.fab = fab;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.loaderView = loaderView;
    this.frameLayout = frameLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.footerLayout = footerLayout;
  }
}
