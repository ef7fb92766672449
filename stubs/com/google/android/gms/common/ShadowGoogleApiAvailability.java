// Stand-in for Google Play services' availability check (GoogleApiAvailability), which looks for the
// Play services app that this host does not have. A Robolectric shadow (registered in
// src/test/resources/robolectric.properties): the Play services stand-ins in stubs/ are there, so the
// check finds them available.
package com.google.android.gms.common;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GoogleApiAvailability.class)
public class ShadowGoogleApiAvailability {

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
