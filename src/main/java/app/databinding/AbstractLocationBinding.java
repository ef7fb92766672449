/*
 * Base binding for a location form: it holds the address and location edit fields, their labels
 * and containers, a map view and a status image. Each is assigned once in the constructor from
 * views a subclass has already located. It declares no model and no binding logic; subclasses
 * supply the dirty-flag handling.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

public abstract class AbstractLocationBinding extends ViewDataBinding {
  public final EditText addressEdit;

  public final TextView addressLabel;

  public final CardView cardView;

  public final LinearLayout addressCardContainer;

  public final ConstraintLayout locationAddressContainer;

  public final EditText locationEdit;

  public final MapView mapView;

  public final TextView profileFavouritesName;

  public final ImageView statusImage;

  /**
   * There are two EditText and two TextView parameters, so swapping two arguments of the same type
   * compiles and runs without any error.
   */
  protected AbstractLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText addressEdit, TextView addressLabel, CardView cardView,
      LinearLayout addressCardContainer, ConstraintLayout locationAddressContainer,
      EditText locationEdit, MapView mapView, TextView profileFavouritesName,
      ImageView statusImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressEdit = addressEdit;
    this.addressLabel = addressLabel;
    this.cardView = cardView;
    this.addressCardContainer = addressCardContainer;
    this.locationAddressContainer = locationAddressContainer;
    this.locationEdit = locationEdit;
    this.mapView = mapView;
    this.profileFavouritesName = profileFavouritesName;
    this.statusImage = statusImage;
  }
}
