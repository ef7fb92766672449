/*
 * Stores a single timestamp. setLastOptimisationDate writes the date as epoch milliseconds under a
 * fixed key, in a private preferences file reached through one process-wide instance.
 */
package battery;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.AppLog;

import java.util.Date;

/**
 * Keeps the date the battery optimisation was last handled on this device, in its own
 * preferences file.
 */
public class BatteryOptimiser {
    private static final String TAG = AppLog.tagFor(BatteryOptimiser.class);
    private static final String PREFERENCES_FILE = "battery_optimisation_prefs";
    private static final String KEY_LAST_OPTIMISATION_DATE = "last_optimisation_date";

    private static BatteryOptimiser instance;

    private final SharedPreferences preferences;

    private BatteryOptimiser(Context context) {
        // The application context is used, so the singleton does not hold on to whichever activity
        // first created it.
        preferences = context.getApplicationContext()
                .getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized, so two first callers still create only one instance. The context passed on
     * later calls is ignored.
     */
    public static synchronized BatteryOptimiser getInstance(Context context) {
        if (instance == null) {
            instance = new BatteryOptimiser(context);
        }
        return instance;
    }

    public void setLastOptimisationDate(Date date) {
        AppLog.logIfInitialized(TAG, "setLastOptimisationDate " + date);
        // A null date throws here. apply saves to disk asynchronously.
        preferences.edit().putLong(KEY_LAST_OPTIMISATION_DATE, date.getTime()).apply();
    }
}
