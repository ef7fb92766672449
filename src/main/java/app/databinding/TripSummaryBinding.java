/*
 * Declares the abstract binding for the trip summary layout, which TripDetailsBindingImpl holds as
 * its included header binding. A concrete subclass passes every view to the constructor in a fixed
 * positional order and implements the three setters, storing the values in the protected fields.
 * TripDetailsBindingImpl calls setTrip when its trip changes, setBusy when loading changes and
 * setFlagged(true) on a full invalidation. It then executes this binding's pending bindings in the
 * same pass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.oblazo.zenefleet.view.legacy.ui.views.AnchoredTextView;
import com.oblazo.zenefleet.view.legacy.ui.views.DriveClassificationView;
import com.oblazo.zenefleet.view.trips.TripItem;

/**
 * Holds the views of the trip summary layout plus three bound variables, each variable with an
 * abstract setter. References are fixed at construction and never reassigned.
 */
public abstract class TripSummaryBinding extends ViewDataBinding {

  public final ConstraintLayout actionLayout;

  /**
   * Guidelines and Barriers are ConstraintLayout helpers that draw nothing; they are held here
   * only as references.
   */
  public final Guideline actionGuideline;

  public final Space spacer;

  public final ConstraintLayout detailsLayout;

  public final Guideline bottomGuideline;

  public final ConstraintLayout bodyLayout;

  public final Button primaryButton;

  public final CardView mapCard;

  /**
   * One of three MapView fields. A MapView shows no map unless its owner forwards lifecycle calls
   * to it, and this class forwards none.
   */
  public final MapView mapView;

  public final View dividerFour;

  public final Barrier contentBarrier;

  public final ConstraintLayout mapContainer;

  public final ConstraintLayout scoreLayout;

  public final View footerDivider;

  public final ConstraintLayout eventDetailLayout;

  /**
   * Shows nothing until an adapter and a layout manager are set on it; this class only holds the
   * reference.
   */
  public final RecyclerView itemList;

  public final TextView durationText;

  public final MapView secondMapView;

  public final TextView eventCountText;

  public final ConstraintLayout headerLayout;

  public final AppCompatImageView eventIcon;

  public final View listDivider;

  public final AnchoredTextView summaryText;

  public final ImageView speedIcon;

  public final TextView eventLabel;

  public final Guideline endGuideline;

  public final TextView titleText;

  /**
   * Last value given to setBusy. From the details screen it mirrors that screen's loading flag, so
   * it is true while loading.
   */
  protected boolean mBusy;

  public final View dividerThree;

  /**
   * Last trip given to setTrip. It can be null, since the details screen passes its own trip field
   * unchanged.
   */
  protected TripItem mTrip;

  public final TextView subtitleText;

  public final TextView speedText;

  public final Button secondaryButton;

  public final TextView distanceText;

  public final View dividerOne;

  public final View statusDivider;

  public final TextView statusText;

  public final ConstraintLayout eventLayout;

  public final ImageButton closeButton;

  public final CardView infoCard;

  public final TextView eventValue;

  public final View eventDivider;

  /**
   * Boxed, so it stays null until setFlagged is first called; the details screen only ever passes
   * true.
   */
  protected Boolean mFlagged;

  public final MapView thirdMapView;

  public final TextView scoreText;

  public final DriveClassificationView firstClassificationView;

  public final ConstraintLayout listContainer;

  public final Space eventSpacer;

  public final DriveClassificationView secondClassificationView;

  public final Guideline topGuideline;

  public final ConstraintLayout footerLayout;

  public final View bottomDivider;

  /**
   * The parameters follow a different order from the field declarations, and subclasses pass views
   * by position. Swapping two parameters of the same type, such as the two Buttons or two of the
   * MapViews, still compiles but binds the wrong views. _localFieldCount goes to the base class as
   * the number of observable slots the subclass registers.
   */
  protected TripSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnchoredTextView summaryText, Space spacer, ConstraintLayout actionLayout,
      Barrier contentBarrier, Guideline actionGuideline, TextView titleText, TextView subtitleText,
      Guideline bottomGuideline, ConstraintLayout bodyLayout, MapView mapView, CardView mapCard,
      MapView secondMapView, ConstraintLayout mapContainer, ConstraintLayout detailsLayout,
      ConstraintLayout scoreLayout, MapView thirdMapView, CardView infoCard, View dividerOne,
      ConstraintLayout eventDetailLayout, Guideline endGuideline, TextView durationText,
      View listDivider, View dividerThree, View dividerFour, TextView distanceText,
      Button primaryButton, Button secondaryButton, TextView eventCountText, View statusDivider,
      ImageButton closeButton, Guideline topGuideline, ConstraintLayout headerLayout,
      View footerDivider, RecyclerView itemList, TextView eventLabel, ImageView speedIcon,
      TextView speedText, ConstraintLayout eventLayout,
      DriveClassificationView firstClassificationView, TextView scoreText,
      ConstraintLayout listContainer, AppCompatImageView eventIcon, Space eventSpacer,
      TextView eventValue, View eventDivider, TextView statusText, ConstraintLayout footerLayout,
      DriveClassificationView secondClassificationView, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.summaryText = summaryText;
    this.spacer = spacer;
    this.actionLayout = actionLayout;
    this.contentBarrier = contentBarrier;
    this.actionGuideline = actionGuideline;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bottomGuideline = bottomGuideline;
    this.bodyLayout = bodyLayout;
    this.mapView = mapView;
    this.mapCard = mapCard;
    this.secondMapView = secondMapView;
    this.mapContainer = mapContainer;
    this.detailsLayout = detailsLayout;
    this.scoreLayout = scoreLayout;
    this.thirdMapView = thirdMapView;
    this.infoCard = infoCard;
    this.dividerOne = dividerOne;
    this.eventDetailLayout = eventDetailLayout;
    this.endGuideline = endGuideline;
    this.durationText = durationText;
    this.listDivider = listDivider;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.distanceText = distanceText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.eventCountText = eventCountText;
    this.statusDivider = statusDivider;
    this.closeButton = closeButton;
    this.topGuideline = topGuideline;
    this.headerLayout = headerLayout;
    this.footerDivider = footerDivider;
    this.itemList = itemList;
    this.eventLabel = eventLabel;
    this.speedIcon = speedIcon;
    this.speedText = speedText;
    this.eventLayout = eventLayout;
    this.firstClassificationView = firstClassificationView;
    this.scoreText = scoreText;
    this.listContainer = listContainer;
    this.eventIcon = eventIcon;
    this.eventSpacer = eventSpacer;
    this.eventValue = eventValue;
    this.eventDivider = eventDivider;
    this.statusText = statusText;
    this.footerLayout = footerLayout;
    this.secondClassificationView = secondClassificationView;
    this.bottomDivider = bottomDivider;
  }

  /**
   * The details screen calls this whenever its loading bits are dirty, including on the first
   * bind.
   */
  public abstract void setBusy(boolean busy);

  /**
   * The details screen calls this for a new or wholly changed trip and on full invalidation, but
   * not when only its purpose field changes.
   */
  public abstract void setTrip(TripItem trip);

  /**
   * Takes a boxed Boolean, so a null argument compiles; the details screen calls it only with
   * true, on full invalidation.
   */
  public abstract void setFlagged(Boolean flagged);
}
