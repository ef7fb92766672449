// Stand-in for Google Play services' maps (GoogleMap, play-services-maps): a Robolectric shadow that keeps
// the markers, polylines, circles, camera position, map type, listeners and UI settings the app gives the
// map, for a test to read. Nothing is drawn.
package com.google.android.gms.maps.shadows;

import android.view.View;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(GoogleMap.class)
public class ShadowGoogleMap {
    View view;
    public final List<Marker> markers = new ArrayList<>();
    public final List<Polyline> polylines = new ArrayList<>();
    public final List<Circle> circles = new ArrayList<>();
    /** Where the camera looks; bounds fitted by newLatLngBounds, else null. */
    public CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
    public LatLngBounds fittedBounds;
    public int mapType = GoogleMap.MAP_TYPE_NORMAL;
    public GoogleMap.OnMapClickListener onMapClick;
    public GoogleMap.InfoWindowAdapter infoWindowAdapter;
    public GoogleMap.OnInfoWindowClickListener onInfoWindowClick;
    private UiSettings uiSettings;

    /**
     * The delegate is ignored, unlike the real map, which forwards every call to it; all state
     * here lives in this shadow's fields.
     */
    @Implementation
    protected void __constructor__(IGoogleMapDelegate delegate) {
    }

    @Implementation
    protected Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(null);
        ((ShadowMarker) Shadow.extract(marker)).options = options;
        markers.add(marker);
        return marker;
    }

    @Implementation
    protected Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(null);
        ((ShadowPolyline) Shadow.extract(polyline)).options = options;
        polylines.add(polyline);
        return polyline;
    }

    @Implementation
    protected Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(null);
        ShadowCircle shadow = Shadow.extract(circle);
        shadow.options = options;
        shadow.map = this;
        circles.add(circle);
        return circle;
    }

    @Implementation
    protected void clear() {
        markers.clear();
        polylines.clear();
        circles.clear();
    }

    @Implementation
    protected void moveCamera(CameraUpdate update) {
        ShadowCameraUpdateFactory.Move move = (ShadowCameraUpdateFactory.Move) ObjectWrapper.unwrap(update.zza());
        fittedBounds = move.bounds;
        if (move.bounds == null) {
            camera = new CameraPosition(move.target, move.zoom, camera.tilt, camera.bearing);
        } else {
            camera = new CameraPosition(move.bounds.getCenter(), zoomToFit(move.bounds, move.padding), 0, 0);
        }
    }

    /**
     * The largest zoom that shows the bounds inside the view less the padding (the world is 256 dp wide at zoom 0).
     * A view with no size yet (the real map refuses this update then) keeps the zoom.
     */
    private float zoomToFit(LatLngBounds bounds, int padding) {
        if (view.getWidth() <= 2 * padding || view.getHeight() <= 2 * padding) {
            return camera.zoom;
        }
        double east = bounds.northeast.longitude, west = bounds.southwest.longitude;
        // Fraction of the world's width; adding 360 before the modulo handles bounds across the
        // antimeridian, e.g. west 170, east -170 gives 20/360.
        double width = ((east - west + 360) % 360) / 360;
        double height = (mercator(bounds.northeast.latitude) - mercator(bounds.southwest.latitude)) / (2 * Math.PI);
        double worldPx = 256 * view.getResources().getDisplayMetrics().density;
        // E.g. bounds 10 degrees wide (width 0.0278), a 1080 px view, no padding, density 1:
        // log2(1080 / (256 * 0.0278)) ≈ 7.25; the smaller of the width and height fits wins.
        double zoom = Math.min(log2((view.getWidth() - 2 * padding) / (worldPx * width)),
                log2((view.getHeight() - 2 * padding) / (worldPx * height)));
        return (float) Math.max(2, Math.min(21, zoom));
    }

    private static double mercator(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }

    private static double log2(double x) {
        return Math.log(x) / Math.log(2);
    }

    @Implementation
    protected void setMapType(int type) {
        mapType = type;
    }

    @Implementation
    protected UiSettings getUiSettings() {
        if (uiSettings == null) {
            uiSettings = Shadow.newInstance(UiSettings.class, new Class<?>[] {IUiSettingsDelegate.class}, new Object[] {null});
        }
        return uiSettings;
    }

    @Implementation
    protected void setOnMapClickListener(GoogleMap.OnMapClickListener listener) {
        onMapClick = listener;
    }

    @Implementation
    protected void setInfoWindowAdapter(GoogleMap.InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    @Implementation
    protected void setOnInfoWindowClickListener(GoogleMap.OnInfoWindowClickListener listener) {
        onInfoWindowClick = listener;
    }
}
