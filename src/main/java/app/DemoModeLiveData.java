/*
 * Exposes the "demo_mode_type" preference as an AppType: "software" and "hardware" map to those
 * types, and any other value or none maps to null. The preference is read on activation and
 * followed through a change listener only while the live data has active observers.
 */
package app;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

/**
 * Tracks the demo mode preference as live data.
 */
public class DemoModeLiveData extends LiveData<AppSession.AppType> {

    private final SharedPreferences prefs;
    /**
     * Kept in a field because SharedPreferences holds its listeners weakly; a lambda passed inline
     * could be collected.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener prefsListener;

    public DemoModeLiveData(Context context) {
        prefs = context.getSharedPreferences("FILE_SETTINGS_", Context.MODE_PRIVATE);
        prefsListener = this::onPreferenceChanged;
    }

    private AppSession.AppType readDemoModeType() {
        final String currentDemoMode = prefs.getString("demo_mode_type", null);

        if ("software".equals(currentDemoMode)) {
            return AppSession.AppType.SOFTWARE;
        }
        if ("hardware".equals(currentDemoMode)) {
            return AppSession.AppType.HARDWARE;
        }
        return null;
    }

    private void onPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Other keys in the same file are ignored.
        if (key != null && key.equals("demo_mode_type")) {
            setValue(readDemoModeType());
        }
    }

    @Override
    protected void onActive() {
        super.onActive();
        // Read demo mode once and update the state
        setValue(readDemoModeType());
        // Register preference change listener
        prefs.registerOnSharedPreferenceChangeListener(prefsListener);
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        // Release preference change listener
        prefs.unregisterOnSharedPreferenceChangeListener(prefsListener);
    }
}
