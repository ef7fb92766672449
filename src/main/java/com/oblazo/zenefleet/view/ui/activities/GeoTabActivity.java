/*
 * On each resume, logs, runs the superclass resume, then feeds the current intent through
 * onNewIntent so its handling runs again.
 */
package com.oblazo.zenefleet.view.ui.activities;

import app.util.AppLog;

public class GeoTabActivity extends MainActivity {

    private static final String LOG_TAG = AppLog.tagFor(GeoTabActivity.class);
    @Override
    public void onResume() {
        AppLog.logIfInitialized(LOG_TAG, "onResume");
        super.onResume();

        if(getIntent() != null)
            onNewIntent(getIntent());
    }
}
