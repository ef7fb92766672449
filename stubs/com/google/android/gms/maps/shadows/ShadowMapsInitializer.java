// Stand-in for Google Play services' maps (MapsInitializer, play-services-maps, which loads the maps code
// of the Play services app): a Robolectric shadow. The stand-in's factories need no loading.
package com.google.android.gms.maps.shadows;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.maps.MapsInitializer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MapsInitializer.class)
public class ShadowMapsInitializer {

    @Implementation
    protected static int initialize(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
