/*
 * Spinner that logs each window focus change and then tells its Activity that focus was gained;
 * the cast requires the view's context to be an Activity.
 */
package com.oblazo.zenefleet.view.legacy.ui.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

import app.util.AppLog;

public class BrightmileSpinner extends AppCompatSpinner {
    public BrightmileSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        AppLog.logIfInitialized("BrightmileSpinner", "onWindowFocusChanged");
        super.onWindowFocusChanged(hasWindowFocus);
        // always report gained focus to the hosting activity
        ((Activity) getContext()).onWindowFocusChanged(true);
    }
}
