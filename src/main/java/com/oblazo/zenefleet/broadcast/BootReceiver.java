/*
 * Brings the app up after a broadcast. When the action is ACTION_MY_PACKAGE_REPLACED it first logs
 * an analytics screen event. It then initializes the session and runs AppStartup. For the SOFTWARE
 * app type only, it also schedules an instant notification sync, a last-alive report tagged
 * "boot", drive detection and the app-restart worker.
 */
package com.oblazo.zenefleet.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ci.AnalyticsEvents;

import com.oblazo.zenefleet.feature.scheduler.apprestart.AppRestartWorker;
import com.oblazo.zenefleet.feature.sync.NotificationSyncJob;
import com.oblazo.zenefleet.feature.sync.SyncService;

import app.AppSession;

import app.util.AppLog;

import startup.AppStartup;

public class BootReceiver extends BroadcastReceiver {

    private static final String TAG = AppLog.tagFor(BootReceiver.class);

    @Override
    public void onReceive(Context context, Intent intent) {

        if (Intent.ACTION_MY_PACKAGE_REPLACED.equals(intent.getAction())) {
            AppLog.logIfInitialized(TAG, "onReceive: app update");
            Bundle bundle = new Bundle();
            bundle.putInt(AnalyticsEvents.PARAM_KEY, 352);
            AppSession.getInstance().logScreen(AnalyticsEvents.SCREEN_NAME);
        }

        // A false result is only logged. Startup still runs on the next line either way.
        if (!AppSession.getInstance().initialize()) {
            AppLog.logIfInitialized(TAG, "onReceive: already initialized");
        }

        AppStartup.start(context);

        // Other app types stop here, after AppStartup has already run, so none of the four
        // schedules below are made for them.
        if (app.AppSession.getAppType() != AppSession.AppType.SOFTWARE) {
            return;
        }

        NotificationSyncJob.scheduleInstant();
        SyncService.scheduleLastAlive("boot");
        SyncService.scheduleDriveDetection();
        AppRestartWorker.Companion.schedule(context);
    }
}
