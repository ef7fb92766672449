/*
 * Base binding for a trophy dialog: it holds the title and subtitle text views and a
 * CardStackView, each set once in the constructor and exposed as a final public field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.yuyakaido.android.cardstackview.CardStackView;

public abstract class AbstractTrophyDialogBinding extends ViewDataBinding {
  public final TextView subtitleView;

  public final TextView titleView;

  public final CardStackView cardStack;

  protected AbstractTrophyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitleView, TextView titleView, CardStackView cardStack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.cardStack = cardStack;
  }
}
