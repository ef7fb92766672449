/*
 * Runs the tamper checks whenever this receiver gets a broadcast, then arms the next alarm.
 */
package com.oblazo.zenefleet.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.alarm.AlarmScheduler;
import app.util.AppLog;
import app.util.TamperDetector;

public class AlarmReceiver extends BroadcastReceiver {

    private static final String TAG = AppLog.tagFor(AlarmReceiver.class);

    @Override
    public void onReceive(Context context, Intent intent) {
        AppLog.logIfInitialized(TAG, "onReceive: app update");

        // This runs before the reschedule below, so an exception thrown here would leave no next
        // alarm armed.
        TamperDetector.checks.runChecks(context);
        // The alarm is one-shot, so the next check is armed here.
        AlarmScheduler.scheduleNextAlarm(context);
    }
}
