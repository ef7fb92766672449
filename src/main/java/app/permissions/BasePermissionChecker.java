package app.permissions;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.AppSession;

import app.util.AppLog;

/**
 * Utility class for verifying Android runtime dependencies to start and operate the app.
 * <p>
 * Verifies that all permissions needed are granted AND hardware services and subsystems are enabled on the device.
 */
abstract public class BasePermissionChecker {

    private static final String TAG = AppLog.tagFor(BasePermissionChecker.class);

    protected static final String[] locationPermissions;
    protected static final String[] telephonePermissions;

    /**
     * These are not final, but only the static block assigns them. Each enum constant keeps the
     * array reference, so reassigning a field later would not reach PermissionType.
     */
    protected static String[] physicalActivityPermissions;
    protected static String[] locationBackgroundPermissions;
    protected static String[] notificationPermissions;
    protected static String[] bluetoothPermissions;
    protected static String[] alarmPermissions;

    static {
        // Keep PermissionType out of this block. Its constants read these arrays when the enum
        // initializes, and if that happened from inside this block the class would still be
        // mid-initialization, so the constants would capture null. Each array is empty, never
        // null, on SDK levels without the permission. A loop over it checks nothing, and
        // hasPermission then reports the type as held.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.S) {
            bluetoothPermissions = new String[]{
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN,
            };
        } else {
            bluetoothPermissions = new String[0];
        }

        locationPermissions = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
        };
        if (sdk >= Build.VERSION_CODES.Q) {
            locationBackgroundPermissions = new String[]{
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
            };

            physicalActivityPermissions = new String[]{
                    Manifest.permission.ACTIVITY_RECOGNITION
            };
        } else {
            locationBackgroundPermissions = new String[0];
            physicalActivityPermissions = new String[0];
        }
        if (sdk >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissions = new String[]{
                    Manifest.permission.POST_NOTIFICATIONS
            };
        } else {
            notificationPermissions = new String[0];
        }
        telephonePermissions = new String[]{Manifest.permission.READ_PHONE_STATE};

        if (sdk >= Build.VERSION_CODES.TIRAMISU) {
            alarmPermissions = new String[]{
                    Manifest.permission.SCHEDULE_EXACT_ALARM,
            };
        } else {
            alarmPermissions = new String[0];
        }
    }

    /**
     * Receives results of runs that ignore optional permissions. Other runs post to status
     * instead.
     */
    protected MutableLiveData<PermissionType> optionalStatus = new MutableLiveData<>();
    protected MutableLiveData<PermissionType> status = new MutableLiveData<>();


    private PermissionType lastPostedOptionalStatus;
    private PermissionType lastPostedStatus;

    /**
     * Only a change from the value last posted is posted, so observers don't fire on a repeat.
     * postValue hands the value to the main thread later, so the comparison uses the last posted
     * value, including one still pending, rather than getValue.
     */
    private void postStatus(boolean ignoreOptionals, PermissionType newStatus) {
        AppLog.logIfInitialized(TAG, "postStatus ignore optional " + ignoreOptionals + " status " + newStatus);
        if (ignoreOptionals) {
            if (newStatus != lastPostedOptionalStatus) {
                lastPostedOptionalStatus = newStatus;
                optionalStatus.postValue(newStatus);
            }
        } else {
            if (newStatus != lastPostedStatus) {
                lastPostedStatus = newStatus;
                status.postValue(newStatus);
            }
        }
    }

    /**
     * Examines app permissions.
     * <p>
     * It stops verifying when it finds a missing required permission.
     * If optional permissions are not ignored, a permission notice is shown.
     * <p>
     * {@link #optionalStatus} and {@link #status} are updated.
     *
     * @param ignoreOptionals Skip optional permissions marked as optional and don't show permission notices
     */
    private void verifyPermissionsRuntime(boolean ignoreOptionals) {
        // This sets a flag on the shared enum constant, so it affects every checker in the process
        // until the next run sets it again. Notifications are required for the HARDWARE app type
        // and optional otherwise.
        if (AppSession.getAppType() == AppSession.AppType.HARDWARE) {
            PermissionType.setOptional(PermissionType.NOTIFICATION_PERMISSIONS, false);
        } else {
            PermissionType.setOptional(PermissionType.NOTIFICATION_PERMISSIONS, true);
        }
        // Checks run in enum declaration order and stop at the first missing type, which becomes
        // the result. Types that hasPermission treats as held, such as UNKNOWN, pass through. A
        // run with nothing missing therefore ends on GRANTED, which must stay the last constant.
        PermissionType status = PermissionType.UNKNOWN;
        try {
            for (PermissionType type : PermissionType.values()) {
                status = type;
                boolean hasPermission = hasPermission(type);
                AppLog.logIfInitialized(TAG, "verifyPermissionsRuntime: permission is " + hasPermission + " for status " + type);
                // A missing type is skipped only when all three hold: it is optional, this run
                // ignores optionals, and a denial was recorded through markPermissionOptional.
                // Without ignoreOptionals, a missing optional type still ends the loop.
                if (hasPermission || (type.isOptional() && ignoreOptionals && isMarkedAsOptional(type))) {
                    ; // permission granted OK or is optional
                } else {
                    break;
                }
            }
        } finally {
            // This runs even if hasPermission throws. The status posted is then the type being
            // checked when it threw, and the exception still propagates.
            AppLog.logIfInitialized(TAG, "verifyPermissionsRuntime: " + status + " ignore optional "+ignoreOptionals);
            // No notice is shown on ignore-optional runs, such as the one made when a checker is
            // built.
            if(!ignoreOptionals) {
                showPermissionNotice(status);
            }
            postStatus(ignoreOptionals, status);
        }
    }


    /**
     * Returns the status of permissions/hardware requirements to register an observer for.
     * <p>
     * By calling {@link #verifyPermissions(boolean, boolean)} new data is emitted to
     * notify observers of new data for these requirements
     *
     * @return {@link MutableLiveData} instance to register an observer for
     */
    public MutableLiveData<PermissionType> getStatus() {
        return status;
    }

    /**
     * Returns the status posted when optional permissions are ignored.
     * <p>
     * By calling {@link #verifyPermissions(boolean, boolean)} new data is emitted to
     * notify observers of new data for these requirements
     *
     * @return {@link LiveData} instance to register an observer for
     */
    public LiveData<PermissionType> getOptionalStatus() {
        return optionalStatus;
    }

    /**
     * Verifies the {@code results} from {@link androidx.core.app.ActivityCompat.OnRequestPermissionsResultCallback}
     * for a {@link PermissionType}. Each requested permission is marked in {@code SharedPreferences}
     * via {@link #markPermissionGranted(String)}.
     * <p>
     * If a permission is denied and {@link PermissionType#isOptional()} then it is marked as
     * optional in {@code SharedPreferences} via {@link #markPermissionOptional(PermissionType)}
     *
     * @param type             {@link PermissionType} for which the {@code permissions} were asked for
     * @param permissions      requested permissions
     * @param results          results for the {@code permissions}
     * @param ignoreOptionals  if {@code true}, then results on optional permissions are ignored
     * @return {@code true} if every result was granted or ignored as optional
     */
    public boolean verifyGrantedPermissions(
            @NonNull PermissionType type,
            @NonNull String[] permissions,
            @NonNull int[] results,
            boolean ignoreOptionals
    ) {
        // Empty results leave this true. permissions must hold at least as many entries as
        // results.
        boolean isTypeGranted = true;
        for (int i = 0, len = results.length; i < len; i++) {
            // This is recorded for every entry, denied or not, so it marks the permission as asked
            // for rather than granted.
            markPermissionGranted(permissions[i]);
            if (results[i] != PackageManager.PERMISSION_GRANTED) {
                if (type.isOptional()) {
                    // This is recorded even when ignoreOptionals is false, so a later run that
                    // ignores optionals skips this type.
                    markPermissionOptional(type);
                    if (ignoreOptionals) {
                        AppLog.logIfInitialized(TAG, "verifyGrantedPermissions ignore optional permissions " + type + ": " + permissions[i]);
                        continue;
                    }
                }
                isTypeGranted = false;
            }
        }
        return isTypeGranted;
    }

    /**
     * @return true if the permission was marked as optional
     */
    abstract public boolean isMarkedAsOptional(PermissionType permission);

    abstract public boolean hasPermission(PermissionType permission);

    /**
     * Call to verify the validity of granted permissions.
     * @param ignoreOptionals Don't show permission notices for optional permissions
     * @param isGeotabLogin   True if this is a hardware login. This forces the app to ignore validation of all device permissions.
     */
    public void verifyPermissions(boolean ignoreOptionals, boolean isGeotabLogin) {
        // Posts HARDWARE_GEOTAB_LOGIN without checking any permission, showing a notice or
        // updating the notification flag on the enum.
        if (isGeotabLogin) {
            postStatus(ignoreOptionals, PermissionType.HARDWARE_GEOTAB_LOGIN);
            return;
        }

        verifyPermissionsRuntime(ignoreOptionals);
    }

    /**
     * @param permission permission to look up
     * @return {@code true} if permission was ever requested
     */
    abstract public boolean wasPermissionGranted(@NonNull String permission);
    abstract protected void markPermissionGranted(@NonNull String permission);
    abstract protected void showPermissionNotice(@NonNull PermissionType status);
    abstract public void markPermissionOptional(PermissionType type);

    /**
     * Enumeration to group different permissions.
     * <p>
     * Minimal/ideal implementation is to use each {@link PermissionType} as one full permission group.
     */
    public enum PermissionType {
        UNKNOWN,
        HARDWARE_GEOTAB_LOGIN,
        BLUETOOTH_PERMISSIONS(bluetoothPermissions, true),
        LOCATION_PERMISSIONS(locationPermissions),
        LOCATION_BACKGROUND_PERMISSIONS(locationBackgroundPermissions),
        PHYSICAL_ACTIVITY_PERMISSIONS(physicalActivityPermissions),
        TELEPHONE_PERMISSIONS(telephonePermissions),
        SYSTEM_WINDOW_PERMISSION,
        NOTIFICATION_PERMISSIONS(notificationPermissions, true),
        ALARM_PERMISSIONS(alarmPermissions),
        GRANTED;

        /**
         * Null for constants built without an array (UNKNOWN, HARDWARE_GEOTAB_LOGIN,
         * SYSTEM_WINDOW_PERMISSION, GRANTED). Only types given an array may be looped over.
         */
        private String[] permissions;
        /**
         * Mutable through setOptional, and the change is seen by every user of the constant.
         */
        private boolean optional;

        PermissionType() {
        }

        PermissionType(String[] permissions) {
            this(permissions, false);
        }

        PermissionType(String[] permissions, boolean optional) {
            this.permissions = permissions;
            this.optional = optional;
        }

        static void setOptional(PermissionType type, boolean optional) {
            type.optional = optional;
        }

        /**
         * Returns the shared array itself, so writing into it changes the type for every caller.
         */
        public String[] getPermissions() {
            return permissions;
        }

        /**
         * @return {@code true} if the user may decline the permissions under this group and
         * {@link BasePermissionChecker} may still report {@code GRANTED} once they are marked as optional.
         */
        public boolean isOptional() {
            return optional;
        }
    }
}
