// Stand-in for Google Play services' maps (CameraUpdateFactory, play-services-maps, whose factory the Play
// services app provides): a Robolectric shadow. Each update wraps the move it asks for, which
// ShadowGoogleMap.moveCamera applies.
package com.google.android.gms.maps.shadows;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(CameraUpdateFactory.class)
public class ShadowCameraUpdateFactory {

    /** A camera move: to a target at a zoom, or to fit bounds with a padding in pixels. */
    static final class Move {
        LatLng target;
        float zoom;
        LatLngBounds bounds;
        int padding;
    }

    @Implementation
    protected static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        Move move = new Move();
        move.target = target;
        move.zoom = zoom;
        return update(move);
    }

    @Implementation
    protected static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        Move move = new Move();
        move.bounds = bounds;
        move.padding = padding;
        return update(move);
    }

    private static CameraUpdate update(Move move) {
        return Shadow.newInstance(CameraUpdate.class, new Class<?>[] {IObjectWrapper.class},
                new Object[] {ObjectWrapper.wrap(move)});
    }
}
