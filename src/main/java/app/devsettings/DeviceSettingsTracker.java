/*
 * Keeps one DeviceSettings snapshot of location on/off and mode, low power mode, licence and map
 * installation and four permission flags, and publishes it through LiveData. Each public update
 * method compares incoming values with the snapshot and calls postValue only when something
 * differs. Every field starts null, so the first call of each kind posts. The same mutable object
 * is posted each time, so observers read the live snapshot rather than a copy. postValue can be
 * called from any thread.
 */
package app.devsettings;

import android.provider.Settings;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblazo.zenefleet.feature.licensing.InstallationStatus;
import com.oblazo.zenefleet.model.DeviceSettings;
import com.oblazo.zenefleet.model.Parameters;

import app.permissions.BasePermissionChecker;
import app.util.AppLog;

import java.util.ArrayList;
import java.util.List;

public class DeviceSettingsTracker {
    private static final String TAG = AppLog.tagFor(DeviceSettingsTracker.class);

    /**
     * Carries the shared deviceSettings instance once posted; exposed only as read-only LiveData
     * through getDeviceSettingsLiveData.
     */
    private MutableLiveData<DeviceSettings> deviceSettingsLiveData = new MutableLiveData<>();
    private DeviceSettings deviceSettings;

    public DeviceSettingsTracker() {
        deviceSettings = new DeviceSettings();
    }

    /**
     * Maps a Settings.Secure location mode to a label. SENSORS_ONLY is reported as GPS_ONLY, and
     * any unlisted value falls back to OFF, the same label as location switched off.
     */
    private String locationModeName(int locationMode) {
        switch (locationMode) {
            case Settings.Secure.LOCATION_MODE_OFF :
                return "OFF";
            case Settings.Secure.LOCATION_MODE_BATTERY_SAVING :
                return "BATTERY_SAVING";
            case Settings.Secure.LOCATION_MODE_HIGH_ACCURACY :
                return "HIGH_ACCURACY";
            case Settings.Secure.LOCATION_MODE_SENSORS_ONLY :
                return "GPS_ONLY";
            default:
                return "OFF";
        }
    }

    private boolean updateLocationPermission(BasePermissionChecker.PermissionType permissionChange) {
        // Granted means the checker has moved past the location step, which depends on the
        // declaration order of PermissionType. A step equal to LOCATION_PERMISSIONS still counts
        // as not granted.
        boolean locationPermissionGranted = permissionChange.ordinal() > BasePermissionChecker.PermissionType.LOCATION_PERMISSIONS.ordinal();
        AppLog.logIfInitialized(TAG, "updateLocationPermissionGranted location permission " + locationPermissionGranted);

        // Returns true only when the flag was unset or flips, which lets updatePermissions decide
        // whether to post; the other three permission updaters follow the same rule.
        if (deviceSettings.getLocationPermissionGranted() == null ||
                deviceSettings.getLocationPermissionGranted() != locationPermissionGranted) {
            deviceSettings.setLocationPermissionGranted(locationPermissionGranted);
            return true;
        }
        return false;
    }

    private boolean updateNotificationPermission(BasePermissionChecker.PermissionType permissionChange) {
        // For example, a step past NOTIFICATION_PERMISSIONS marks notifications granted, while
        // NOTIFICATION_PERMISSIONS itself or any earlier step leaves the flag false.
        boolean notificationPermissionGranted = permissionChange.ordinal() > BasePermissionChecker.PermissionType.NOTIFICATION_PERMISSIONS.ordinal();
        AppLog.logIfInitialized(TAG, "updateNotificationPermission notification permission " + notificationPermissionGranted);

        if (deviceSettings.getNotificationPermissionGranted() == null ||
                deviceSettings.getNotificationPermissionGranted() != notificationPermissionGranted) {
            deviceSettings.setNotificationPermissionGranted(notificationPermissionGranted);
            return true;
        }
        return false;
    }

    private boolean updatePhysicalActivityPermission(BasePermissionChecker.PermissionType permissionChange) {
        boolean physicalActivityPermissionGranted = permissionChange.ordinal() > BasePermissionChecker.PermissionType.PHYSICAL_ACTIVITY_PERMISSIONS.ordinal();
        AppLog.logIfInitialized(TAG, "updatePhysicalActivityPermission physicalActivity permission " + physicalActivityPermissionGranted);


        if (deviceSettings.getPhysicalActivityPermissionGranted() == null ||
                deviceSettings.getPhysicalActivityPermissionGranted() != physicalActivityPermissionGranted) {
            deviceSettings.setPhysicalActivityPermissionGranted(physicalActivityPermissionGranted);
            return true;
        }
        return false;
    }

    private boolean updateOverlayPermission(BasePermissionChecker.PermissionType permissionChange) {
        // The overlay flag uses SYSTEM_WINDOW_PERMISSION as its threshold, with the same
        // strictly-greater comparison.
        boolean overlayPermissionGranted = permissionChange.ordinal() > BasePermissionChecker.PermissionType.SYSTEM_WINDOW_PERMISSION.ordinal();
        AppLog.logIfInitialized(TAG, "updateSystemOverlayPermission overlay permission " + overlayPermissionGranted);

        if(deviceSettings.getOverlayPermissionGranted() == null ||
                deviceSettings.getOverlayPermissionGranted() != overlayPermissionGranted) {
            deviceSettings.setOverlayPermissionGranted(overlayPermissionGranted);
            return true;
        }
        return false;
    }

    public LiveData<DeviceSettings> getDeviceSettingsLiveData() {
        return deviceSettingsLiveData;
    }

    public void updateLocationMode(boolean locationAllowed, int locationMode) {
        String locationModeName = locationModeName(locationMode);

        // Posts when either the on flag or the mode label differs. For example, calling (true,
        // HIGH_ACCURACY) twice posts once; a later (true, SENSORS_ONLY) posts again because the
        // label becomes GPS_ONLY.
        if (deviceSettings.getLocationOn() == null ||
                locationAllowed != deviceSettings.getLocationOn() ||
                deviceSettings.getLocationMode() == null ||
                !deviceSettings.getLocationMode().equals(locationModeName)) {
            AppLog.logIfInitialized(TAG, "updateLocationMode location " + locationAllowed + " mode " + locationModeName);
            deviceSettings.setLocationOn(locationAllowed);
            deviceSettings.setLocationMode(locationModeName);

            /** Update timestamp of last change in location **/
            deviceSettings.setLocationSettingsChanged(System.currentTimeMillis());
            deviceSettingsLiveData.postValue(deviceSettings);
        }
    }

    public void updateLowPowerMode(boolean lowPowerMode) {
        // The stored Boolean is unboxed only after the null check, so the first call always stores
        // the value and posts.
        if (deviceSettings.getLowPowerMode() == null || deviceSettings.getLowPowerMode() != lowPowerMode) {
            AppLog.logIfInitialized(TAG, "updateLowPowerMode lowPowerMode " + lowPowerMode);

            deviceSettings.setLowPowerMode(lowPowerMode);
            deviceSettingsLiveData.postValue(deviceSettings);
        }
    }

    public void updateMapInstallationState(InstallationStatus aggregatedStatus, Parameters parameters) {
        // First, handle licenses and maps installation
        boolean licensesInPlace = false;
        boolean mapsInPlace = false;
        // INSTALLATION means licences are in place but maps are not; UPDATE and COMPLETE mean both
        // are; any other step leaves both false.
        switch (aggregatedStatus.step) {
            case INSTALLATION:
                licensesInPlace = true;
                break;
            case UPDATE:
            case COMPLETE:
                licensesInPlace = true;
                mapsInPlace = true;
                break;
            default:
                break;
        }
        String mapVersion = null;
        // The version is read from parameters only when installation is complete. Otherwise it
        // stays null, and the stored version is left unchanged below.
        if (InstallationStatus.isComplete(aggregatedStatus))
            mapVersion = parameters.getCurrentMapVersion();

        AppLog.logIfInitialized(TAG, "updateMapInstallationState licenses " + licensesInPlace + " map in place " + mapsInPlace + " map version " + mapVersion);

        // Posts if the licence or map flag is unset or differs, or if the version is null or
        // differs. For example, a COMPLETE status whose non-null version equals the stored one,
        // with both flags already true, posts nothing.
        if ((deviceSettings.getLicensesInPlace() == null ||
                licensesInPlace != deviceSettings.getLicensesInPlace()) ||
                (deviceSettings.getMapsInPlace() == null ||
                        mapsInPlace != deviceSettings.getMapsInPlace()) ||
                (mapVersion == null || !TextUtils.equals(mapVersion, deviceSettings.getCurrentMapVersion()))) {

            deviceSettings.setLicensesInPlace(licensesInPlace);
            deviceSettings.setMapsInPlace(mapsInPlace);
            if (mapVersion != null) {
                deviceSettings.setCurrentMapVersion(mapVersion);
            }
            deviceSettingsLiveData.postValue(deviceSettings);

            if (mapsInPlace) {
                AppLog.logIfInitialized(TAG, "updateMapInstallationState: pushing device infos");
            }
        }
    }

    public void updatePermissions(BasePermissionChecker.PermissionType maxPermission) {
        // The four results go into a list rather than being chained with ||, so every updater runs
        // and each flag is refreshed even after an earlier one reports a change.
        List<Boolean> updateSettings = new ArrayList<>();

        updateSettings.add(updateLocationPermission(maxPermission));
        updateSettings.add(updateOverlayPermission(maxPermission));
        updateSettings.add(updateNotificationPermission(maxPermission));
        updateSettings.add(updatePhysicalActivityPermission(maxPermission));

        // One post covers any number of changed flags; for example, a step that changes both the
        // location and notification flags still posts only once.
        boolean shouldPostValue = updateSettings.contains(true);
        if (shouldPostValue) {
            deviceSettingsLiveData.postValue(deviceSettings);
        }
    }
}
