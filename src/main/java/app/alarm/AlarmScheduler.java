/*
 * Schedules the next wake-up broadcast to AlarmReceiver on the elapsed-realtime clock, using a
 * short delay soon after boot and a randomised delay after that.
 */
package app.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.oblazo.zenefleet.broadcast.AlarmReceiver;

import app.ShortTimeouts;
import app.util.AppLog;

import java.util.Random;

public class AlarmScheduler {

    private static final String TAG = AppLog.tagFor(AlarmScheduler.class);

    public static void scheduleNextAlarm(Context context) {


        long anyDelayMillis;

        long initialDelayMillis = 5000;
        long firstRunUptimeMillis = ShortTimeouts.fiveMinutesMillis;
        long millisAfterFirstRun = 20 * 60 * 1000L;
        int maxDelayMillis = 10 * 60 * 1000;

        long uptime = SystemClock.uptimeMillis();
        // If the device has been up for less than five minutes, the delay is 5,000 ms. Otherwise
        // it is 1,200,000 ms plus 0 to 599,999 ms, so between 20 and just under 30 minutes.
        if (uptime < firstRunUptimeMillis) {
            anyDelayMillis = initialDelayMillis;
        } else {
            // interval plus a random delay of up to maxDelayMillis
            anyDelayMillis = millisAfterFirstRun + new Random().nextInt(maxDelayMillis);
        }

        // Based on elapsedRealtime to match ELAPSED_REALTIME_WAKEUP, so time spent in deep sleep
        // still counts.
        long triggerAt = SystemClock.elapsedRealtime() + anyDelayMillis;

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(context, AlarmReceiver.class);
        // Request code 0 and the same intent give the same PendingIntent each time, so each new
        // alarm replaces the previous one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // From Android 12 onward, exact alarms need the user's permission; without it, this call
        // only logs, and no alarm is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!alarmManager.canScheduleExactAlarms()) {
                AppLog.logVerbose(TAG, "Can't schedule alarms without permission");
            } else {
                alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt, pendingIntent);
            }
        } else {
            alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt, pendingIntent);
        }

    }
}
