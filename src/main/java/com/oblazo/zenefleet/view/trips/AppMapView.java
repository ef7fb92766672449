/*
 * A map view that, while a finger is down on it, stops its parent views from intercepting touches,
 * so drags inside a scrolling parent move the map instead of the page. When the finger lifts, the
 * parent may intercept again. Every event then goes to the normal MapView handling.
 */
package com.oblazo.zenefleet.view.trips;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.gms.maps.MapView;

public class AppMapView extends MapView {

    public AppMapView(Context context, AttributeSet attribute) {
        super(context, attribute);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Disallow the parent to intercept touch events.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                System.out.println("locked");
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            // Allow the parent to intercept touch events.
            case MotionEvent.ACTION_UP:
                System.out.println("unlocked");
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // Handle MapView's touch events.
        return super.dispatchTouchEvent(ev);
    }
}
