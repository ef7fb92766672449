/*
 * Base binding for a profile layout: it keeps final references to a header image, an avatar image,
 * the coordinator and scroll containers, a content layout and a name text. It also holds a
 * protected Profile for a subclass to read. The views arrive through the constructor and are
 * stored once, and no setter for the profile is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.view.profile.Profile;

public abstract class ProfileBinding extends ViewDataBinding {
  public final ImageView headerImage;

  public final ImageView avatarImage;

  public final CoordinatorLayout coordinatorLayout;

  public final NestedScrollView scrollView;

  public final ConstraintLayout contentLayout;

  public final TextView nameText;

  /**
   * Java's default leaves this null until a subclass assigns it.
   */
  protected Profile mProfile;

  protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headerImage, ImageView avatarImage, CoordinatorLayout coordinatorLayout,
      NestedScrollView scrollView, ConstraintLayout contentLayout, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerImage = headerImage;
    this.avatarImage = avatarImage;
    this.coordinatorLayout = coordinatorLayout;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
  }
}
