// Stand-in for Google Play services' maps (UiSettings, play-services-maps): a Robolectric shadow keeping
// the settings the app makes (defaults as a map starts: gestures and toolbar on, zoom controls off).
package com.google.android.gms.maps.shadows;

import com.google.android.gms.maps.UiSettings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(UiSettings.class)
public class ShadowUiSettings {
    public boolean mapToolbar = true;
    public boolean zoomControls;
    public boolean zoomGestures = true;
    public boolean scrollGestures = true;
    public boolean tiltGestures = true;
    public boolean rotateGestures = true;

    @Implementation
    protected void setAllGesturesEnabled(boolean enabled) {
        zoomGestures = scrollGestures = tiltGestures = rotateGestures = enabled;
    }

    @Implementation
    protected void setMapToolbarEnabled(boolean enabled) {
        mapToolbar = enabled;
    }

    @Implementation
    protected void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    @Implementation
    protected void setZoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
    }

    @Implementation
    protected void setScrollGesturesEnabled(boolean enabled) {
        scrollGestures = enabled;
    }
}
