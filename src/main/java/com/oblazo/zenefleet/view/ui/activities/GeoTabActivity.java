package com.oblazo.zenefleet.view.ui.activities;

import app.util.AppLog;

public class GeoTabActivity extends MainActivity {

    private static final String TAG11 = AppLog.tagFor(GeoTabActivity.class);
    @Override
    public void onResume() {
        AppLog.logIfInitialized(TAG11, "onResume");
        super.onResume();

        // Replays the launch intent through onNewIntent on every resume, not only at creation.
        if(getIntent() != null)
            onNewIntent(getIntent());
    }
}
