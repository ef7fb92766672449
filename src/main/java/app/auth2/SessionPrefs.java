package app.auth2;

import android.content.Context;
import android.content.SharedPreferences;

import com.oblazo.zenefleet.ZeneFleetApplication;

/**
 * Local store for the state of the driving session in progress (such as "currentDrivingSession").
 * A null value removes its key; clear drops everything left from an earlier session.
 */
public final class SessionPrefs {
    private static final String FILE_NAME = "driving_session_prefs";

    private SessionPrefs() {
    }

    private static SharedPreferences prefs() {
        return ZeneFleetApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        if (value == null) {
            prefs().edit().remove(key).apply();
        } else {
            prefs().edit().putString(key, value).apply();
        }
    }

    public static String get(String key) {
        return prefs().getString(key, null);
    }

    public static void clear() {
        prefs().edit().clear().apply();
    }
}
