/*
 * Reacts to location-mode and power-save broadcasts by updating the driving notifications and the
 * sync state component. A location change is checked asynchronously through LocationSettings'
 * LiveData: a non-null resolvable exception means the settings need fixing and shows the
 * missing-location notification, null dismisses it, and either way the location mode is then read
 * on a background thread. Power-save changes are handled synchronously. checkLocationSettings and
 * checkPowerSettings are also static entry points for callers outside a broadcast.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.android.gms.common.api.ResolvableApiException;
import com.oblazo.zenefleet.ZeneFleetApplication;

import app.LocationSettings;
import app.AppSession;
import app.notifications2.DrivingNotificationHelper;
import app.power.BatteryInfo;
import app.util.AppLog;

public class SettingsReceiver extends BroadcastReceiver {

    private static final String TAG = AppLog.tagFor(SettingsReceiver.class);

    public static void checkLocationSettings(Context applicationContext) {
        AppLog.logIfInitialized(TAG, "checkLocationSettings");

        final LiveData<ResolvableApiException> settingsResult = LocationSettings.checkLocationSettings(applicationContext);
        // The observer removes itself after the first value, so each call handles at most one
        // result.
        settingsResult.observeForever(new Observer<ResolvableApiException>() {
            @Override
            public void onChanged(ResolvableApiException data) {
                AppLog.logIfInitialized(TAG, "checkLocationSettings.onChanged");

                if (data != null) {
                    DrivingNotificationHelper.showLocationMissingNotification(applicationContext);
                } else {
                    DrivingNotificationHelper.dismissLocationSettingsNotification(applicationContext);
                }

                scheduleDevicePropertiesUpdate(applicationContext);
                settingsResult.removeObserver(this);
            }
        });

    }

    /**
     * Unlike checkLocationSettings, this holds the broadcast's PendingResult and finishes it only
     * after the result has been handled, keeping the receiver alive while the LiveData answers.
     */
    private void checkLocationSettingsAndFinish(Context ctx, final BroadcastReceiver.PendingResult pendingResult) {
        AppLog.logIfInitialized(TAG, "checkLocationSettings");

        final LiveData<ResolvableApiException> settingsResult = LocationSettings.checkLocationSettings(ctx);
        settingsResult.observeForever(new Observer<ResolvableApiException>() {
            @Override
            public void onChanged(ResolvableApiException data) {

                if (data != null) {
                    DrivingNotificationHelper.showLocationMissingNotification(ctx);
                } else {
                    DrivingNotificationHelper.dismissLocationSettingsNotification(ctx);
                }

                scheduleDevicePropertiesUpdate(ctx);
                settingsResult.removeObserver(this);
                // finish comes last, after the observer is removed; without it the pending
                // broadcast would never be released.
                pendingResult.finish();
            }
        });
    }

    public static void checkPowerSettings(Context ctx) {
        PowerManager powerManager = (PowerManager) ctx.getSystemService(Context.POWER_SERVICE);
        // A missing PowerManager counts as power save off.
        boolean isPowerSaveMode = powerManager != null && powerManager.isPowerSaveMode();
        BatteryInfo batteryInfo = BatteryInfo.getBatteryInfo();

        AppLog.logIfInitialized(TAG, "checkPowerSettings: " + isPowerSaveMode + " battery " + batteryInfo.batteryLevel);
        // Low-power mode is reported only when power save is on and the battery level is above
        // 0.05; at or below that it counts as off and the notification is dismissed.
        boolean enabled = isPowerSaveMode && batteryInfo.batteryLevel > 0.05f;

        ZeneFleetApplication.getInstance().getAppComponent().getSyncStateComponent().updateLowPowerMode(enabled);

        if (enabled) {
            DrivingNotificationHelper.showPowerModeNotification(ctx);
        } else {
            DrivingNotificationHelper.dismissPowerModeNotification(ctx);
        }
    }
    
    private static void updateDeviceProperties(Context applicationContext) {

        try {
            ContentResolver locationResolver = applicationContext.getContentResolver();
            // LOCATION_MODE_OFF maps to false and any other mode to true, with the raw mode passed
            // along too; if the setting is absent the error is logged and nothing is updated.
            int locationMode = Settings.Secure.getInt(locationResolver, Settings.Secure.LOCATION_MODE);

            ZeneFleetApplication.getInstance().getAppComponent().getSyncStateComponent()
                    .updateLocationMode(locationMode != Settings.Secure.LOCATION_MODE_OFF, locationMode);

        } catch (Settings.SettingNotFoundException e) {
            AppLog.logError(TAG, "updateDeviceProperties: ", e);
        }
    }

    /**
     * The settings read is handed to AppSession's background runner instead of running on the
     * caller's thread.
     */
    private static void scheduleDevicePropertiesUpdate(Context applicationContext) {
        AppSession.runInBackground(() -> {
            updateDeviceProperties(applicationContext);
        });
    }

    @Override
    public void onReceive(Context ctx, Intent intent) {
        // Only these two actions are handled; any other intent does nothing.
        if (LocationManager.MODE_CHANGED_ACTION.equals(intent.getAction())) {
            // goAsync is needed because the settings answer arrives after onReceive returns.
            checkLocationSettingsAndFinish(ctx, goAsync());
        } else if (PowerManager.ACTION_POWER_SAVE_MODE_CHANGED.equals(intent.getAction())) {
            checkPowerSettings(ctx);
        }
    }
}
