// Stand-in for Google Play services' maps (Polyline, play-services-maps): a Robolectric shadow holding the
// options the polyline was added with. Nothing is drawn.
package com.google.android.gms.maps.shadows;

import com.google.android.gms.internal.maps.zzap;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Polyline.class)
public class ShadowPolyline {
    public PolylineOptions options;

    /** The real constructor takes the Play services app's polyline (its obfuscated delegate type). */
    @Implementation
    protected void __constructor__(zzap delegate) {
    }
}
