package startup;

import android.content.Context;

import app.alarm.AlarmScheduler;
import app.util.AppLog;

/**
 * Start-up work that runs for every app type when the process is started by a system broadcast
 * (boot or app update), before any app-type specific scheduling.
 */
public class AppStartup {

    private static final String TAG = AppLog.tagFor(AppStartup.class);

    /**
     * Arms the integrity-check alarm; AlarmReceiver re-arms it each time it fires.
     */
    public static void start(Context context) {
        AppLog.logIfInitialized(TAG, "start:");
        AlarmScheduler.scheduleNextAlarm(context);
    }
}
