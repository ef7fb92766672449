// Stand-in for Google Play services' maps (Circle, play-services-maps): a Robolectric shadow holding the
// options the circle was added with; remove() takes it off its map. Nothing is drawn.
package com.google.android.gms.maps.shadows;

import com.google.android.gms.internal.maps.zzl;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(Circle.class)
public class ShadowCircle {
    @RealObject
    private Circle circle;
    public CircleOptions options;
    ShadowGoogleMap map;

    /** The real constructor takes the Play services app's circle (its obfuscated delegate type). */
    @Implementation
    protected void __constructor__(zzl delegate) {
    }

    @Implementation
    protected void remove() {
        // by identity: the real Circle's equals asks its Play services delegate, which this stand-in never sets
        map.circles.removeIf(c -> c == circle);
    }
}
