// Stand-in for Google Play services' maps (Marker, play-services-maps): a Robolectric shadow holding the
// options the marker was added with and whether its info window is shown. Nothing is drawn.
package com.google.android.gms.maps.shadows;

import com.google.android.gms.internal.maps.zzah;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Marker.class)
public class ShadowMarker {
    public MarkerOptions options;
    public boolean infoWindowShown;

    /** The real constructor takes the Play services app's marker (its obfuscated delegate type). */
    @Implementation
    protected void __constructor__(zzah delegate) {
    }

    @Implementation
    protected boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    @Implementation
    protected void showInfoWindow() {
        infoWindowShown = true;
    }

    @Implementation
    protected void hideInfoWindow() {
        infoWindowShown = false;
    }
}
