/*
 * Base binding for a trip summary list item: it exposes a card, a guideline and a nested
 * TripSummaryBinding. It also holds the two layout variables, an expanded state and a TripItem, in
 * protected fields for a subclass to read. The setters are abstract, so a subclass decides how
 * setting them schedules updates. inflate builds the binding from R.layout.list_item_trip_summary.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.trips.TripItem;

public abstract class ListItemTripSummaryBinding extends ViewDataBinding {
  public final Guideline guideline;

  /**
   * Binding of an included layout; its views are reached through this object rather than as fields
   * here.
   */
  public final TripSummaryBinding summary;

  public final CardView card;

  /**
   * Java's default leaves this false, and mTripItem null, until a subclass writes them.
   */
  protected boolean mExpanded;

  protected TripItem mTripItem;

  protected ListItemTripSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, TripSummaryBinding summary, CardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.summary = summary;
    this.card = card;
  }

  public abstract void setExpanded(boolean expanded);

  public abstract void setTripItem(TripItem tripItem);

  public static ListItemTripSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTripSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ListItemTripSummaryBinding>inflateInternal(inflater, R.layout.list_item_trip_summary, root, attachToRoot, component);
  }
}
