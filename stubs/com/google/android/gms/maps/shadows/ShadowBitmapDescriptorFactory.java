// Stand-in for Google Play services' maps (BitmapDescriptorFactory, play-services-maps, whose factory the
// Play services app provides): a Robolectric shadow; a descriptor wraps the app's bitmap.
package com.google.android.gms.maps.shadows;

import android.graphics.Bitmap;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(BitmapDescriptorFactory.class)
public class ShadowBitmapDescriptorFactory {

    @Implementation
    protected static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(ObjectWrapper.wrap(bitmap));
    }
}
