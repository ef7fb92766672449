package optimisation;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.oblazo.zenefleet.model.DeviceOptimisationData;
import com.oblazo.zenefleet.model.server.BatteryOptimisationResponse;

import app.power.BackgroundRestrictions;
import app.util.AppLog;
import app.util.DeviceHelper;
import onboarding.OnboardingManager;

/**
 * Device optimisation for the onboarding: the automatic one (exemption from battery optimisation
 * and background data restrictions) and the manual steps the server lists for this device model.
 */
public class DeviceOptimisationModel {
    private static final String TAG = AppLog.tagFor(DeviceOptimisationModel.class);
    // Cleared on sign-out with the other cached settings.
    private static final String PREFERENCES_FILE = "FILE_SETTINGS_";
    private static final String KEY_MANUAL_HANDLED = "manual_optimisation_handled";

    private final OnboardingManager manager;

    public DeviceOptimisationModel(OnboardingManager manager) {
        this.manager = manager;
    }

    /**
     * True when the system screen that exempts the app from battery optimisation can be opened.
     */
    public boolean isAutoOptimisationAvailable() {
        Context context = manager.getContext();
        Intent intent = DeviceHelper.getIgnoreBatteryOptimizationsIntent(context);
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    public boolean isDeviceOptimised() {
        return BackgroundRestrictions.isBackgroundAllowed(manager.getContext());
    }

    public boolean isManualOptimisationHandled() {
        return getPreferences().getBoolean(KEY_MANUAL_HANDLED, false);
    }

    public void setManualOptimisationHandled() {
        getPreferences().edit().putBoolean(KEY_MANUAL_HANDLED, true).apply();
    }

    private SharedPreferences getPreferences() {
        return manager.getContext().getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Loads the manual optimisation steps from the server and emits the entry for this device, or
     * OptimisationStatus without a link when the device has none or the load failed.
     */
    public LiveData<OptimisationStatus> getOptimisationStatus() {
        MediatorLiveData<OptimisationStatus> result = new MediatorLiveData<>();
        LiveData<DeviceOptimisationData> source = manager.getAuthController().getDeviceOptimisation();
        result.addSource(source, data -> {
            result.removeSource(source);
            result.setValue(toStatus(data));
        });
        return result;
    }

    private static OptimisationStatus toStatus(DeviceOptimisationData data) {
        if (data instanceof DeviceOptimisationData.Success) {
            for (BatteryOptimisationResponse item : ((DeviceOptimisationData.Success) data).getList()) {
                if (item.getModel().equalsIgnoreCase(Build.MODEL)
                        || item.getModel().equalsIgnoreCase(Build.MANUFACTURER)) {
                    return new OptimisationStatus(item.getLink(), item.getOnboarding(), null);
                }
            }
            AppLog.logIfInitialized(TAG, "no manual optimisation for " + Build.MANUFACTURER + " " + Build.MODEL);
            return new OptimisationStatus(null, false, null);
        }
        String error = data instanceof DeviceOptimisationData.Error
                ? ((DeviceOptimisationData.Error) data).getError() : null;
        return new OptimisationStatus(null, false, error);
    }

    /**
     * The manual optimisation of this device: the page with its steps, and whether the onboarding
     * asks the user to follow them.
     */
    public static class OptimisationStatus {
        private final String link;
        private final boolean actionRequired;
        private final String errorMessage;

        public OptimisationStatus(String link, boolean actionRequired, String errorMessage) {
            this.link = link;
            this.actionRequired = actionRequired;
            this.errorMessage = errorMessage;
        }

        public String getLink() {
            return link;
        }

        /**
         * The page to open, or null when the device has no manual steps.
         */
        public String getAction() {
            return link;
        }

        public boolean isActionRequired() {
            return actionRequired;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        @Override
        public String toString() {
            return "OptimisationStatus{link=" + link + ", actionRequired=" + actionRequired
                    + ", errorMessage=" + errorMessage + "}";
        }
    }
}
