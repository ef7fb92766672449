/*
 * Answers the permission questions of BasePermissionChecker with Android APIs, checking each
 * PermissionType group through runtime permission checks, the overlay app op with a live window
 * probe, or exact alarm capability. The "permissions_prefs" file records which permissions were
 * passed to markPermissionGranted and which optional groups the user declined. The constructor
 * runs a check with optionals ignored straight away, so the optional-status LiveData gets an
 * initial value.
 */
package app.permissions;

import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.collection.ArraySet;
import androidx.core.content.ContextCompat;

import app.AppSession;

import app.notifications2.DrivingNotificationHelper;

import app.util.AppLog;

import java.util.Set;

/**
 * Utility class for verifying Android runtime dependencies to start and operate the Activity.
 * <p>
 * Verifies that all permissions needed are granted AND hardware services and subsystems are enabled on the device.
 */
public class AndroidPermissionChecker extends BasePermissionChecker {

    private static final String TAG = AppLog.tagFor(AndroidPermissionChecker.class);

    private final Context appContext;
    private final SharedPreferences preferences;
    /**
     * Names of groups marked optional; loaded from preferences on the first isMarkedAsOptional
     * call and replaced whole by markPermissionOptional.
     */
    private Set<String> missingOptionalPermissions;

    /**
     * Instantiates a class for permission checking and notes permission status.
     * <p>
     * It is recommended to register {@link #getStatus()} observer to determine permission status and display the proper UI.
     *
     * @param context        {@link Context} to check permissions
     */
    public AndroidPermissionChecker(Context context) {
        // Only the application context is kept, so the checker never retains an Activity.
        this.appContext = context.getApplicationContext();
        preferences = context.getSharedPreferences("permissions_prefs", Context.MODE_PRIVATE);

        // Passing true posts only to the optional status and shows no notification; declined
        // groups that were marked optional count as satisfied.
        verifyPermissions(true, false);
    }

    /**
     * Tests overlay drawing by attaching and then removing a zero-size, transparent,
     * non-focusable, non-touchable overlay view; if the window manager rejects it, the exception
     * is logged and false is returned.
     */
    private boolean canDisplayOverlay() {
        AppLog.logIfInitialized(TAG,"canDisplayOverlay");
        try {
            WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
            if (wm == null) return false;

            View mView = new View(appContext);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    0, 0, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    PixelFormat.TRANSPARENT);
            mView.setLayoutParams(params);

            wm.addView(mView, params);
            // The view is removed at once so the probe leaves no window attached.
            wm.removeView(mView);
            return true;
        } catch (Exception e) {
            AppLog.logWarning(TAG, "canDisplayOverlay: exception ", e);
        }

        return false;
    }

    /**
     * Check if permission to draw over the UI (Settings.ACTION_MANAGE_OVERLAY_PERMISSION) is granted.
     *
     * @param context the current context
     */
    private boolean canDrawOverlay(Context context) {
        int version = Build.VERSION.SDK_INT;

        // If this check succeeds, the app op lookup and the window probe are skipped.
        if (Settings.canDrawOverlays(context))
            return true;

        // Fall back to the app op mode
        final AppOpsManager appOpsMgr = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // On Q and later, unsafeCheckOpNoThrow replaces the deprecated checkOpNoThrow; both return
        // a mode instead of throwing.
        int mode = version >= Build.VERSION_CODES.Q
                ? checkOverlayOpUnsafe(appOpsMgr, context)
                : checkOverlayOp(appOpsMgr, context);

        // MODE_IGNORED and MODE_DEFAULT do not settle the answer, so a real window probe decides;
        // any other mode, such as MODE_ERRORED, means no permission.
        if (AppOpsManager.MODE_ALLOWED == mode) {
            return true;
        } else if (AppOpsManager.MODE_IGNORED == mode || AppOpsManager.MODE_DEFAULT == mode) {
            // check if we can draw overlay
            return canDisplayOverlay();
        }

        return false;
    }

    private int checkOverlayOpUnsafe(AppOpsManager manager, Context context) {
        // Outside an incoming binder call, Binder.getCallingUid returns this app's own uid, so the
        // op is checked for the app itself.
        return manager.unsafeCheckOpNoThrow(
                AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                Binder.getCallingUid(), context.getPackageName()
        );
    }

    private int checkOverlayOp(AppOpsManager manager, Context context) {
        return manager.checkOpNoThrow(
                AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                Binder.getCallingUid(), context.getPackageName()
        );
    }

    @Override
    public boolean isMarkedAsOptional(PermissionType type) {
        if (missingOptionalPermissions == null) {
            // The stored set is copied into a new set, because a set returned by getStringSet must
            // not be modified.
            missingOptionalPermissions = new ArraySet<>();
            missingOptionalPermissions.addAll(preferences.getStringSet("missing_permissions_optional", new ArraySet<>()));
        }
        // Matching is by enum constant name, so renaming a constant drops its stored optional
        // mark.
        final boolean isMarkedOptional = missingOptionalPermissions.contains(type.name());
        AppLog.logIfInitialized(TAG, "checkMissingPermissionMarkedAsOptional: permission is marked as optional " + isMarkedOptional + " for status " + type);
        return isMarkedOptional;
    }

    @Override
    public boolean hasPermission(PermissionType type) {
        boolean isNull = type == null;
        if (isNull) {
            return false;
        }
        // Starting at true means every case that breaks early, every empty permission array and
        // the default case report granted; for example, on API 28 the notification array is empty,
        // so NOTIFICATION_PERMISSIONS passes.
        boolean granted = true;
        switch (type) {
            case NOTIFICATION_PERMISSIONS:
                // The loop stops at the first denied permission, so a group passes only when every
                // permission in it is granted.
                for (String per : type.getPermissions()) {
                    granted = ContextCompat.checkSelfPermission(appContext, per) == PackageManager.PERMISSION_GRANTED;
                    if (!granted) {
                        break;
                    }
                }
                break;

            case PHYSICAL_ACTIVITY_PERMISSIONS:
            case LOCATION_PERMISSIONS:
            case LOCATION_BACKGROUND_PERMISSIONS:
                // The hardware app type skips device checks, so this group reports granted.
                if(AppSession.getAppType() == AppSession.AppType.HARDWARE) {
                    break;
                }
                for (String per : type.getPermissions()) {
                    granted = ContextCompat.checkSelfPermission(appContext, per) == PackageManager.PERMISSION_GRANTED;
                    if (!granted) {
                        break;
                    }
                }
                break;
            case TELEPHONE_PERMISSIONS:
                if(AppSession.getAppType() == AppSession.AppType.HARDWARE) {
                    break;
                }
                // Above P this group is not checked; on API 30 it reports granted even if
                // READ_PHONE_STATE is denied.
                if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P){
                    break;
                }
                for (String per : type.getPermissions()) {
                    granted = ContextCompat.checkSelfPermission(appContext, per) == PackageManager.PERMISSION_GRANTED;
                    if (!granted) {
                        break;
                    }
                }
                break;
            case SYSTEM_WINDOW_PERMISSION:
                if(AppSession.getAppType() == AppSession.AppType.HARDWARE) {
                    break;
                }
                granted = canDrawOverlay(appContext);
                if (!granted)
                    AppLog.logIfInitialized(TAG, "hasPermission: Settings.canDrawOverlays not granted " + Settings.canDrawOverlays(appContext.getApplicationContext()));
                break;

            case BLUETOOTH_PERMISSIONS:
                if(AppSession.getAppType() == AppSession.AppType.HARDWARE) {
                    break;
                }
                // Below S this group is not checked and reports granted.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    break;
                }
                for (String per : type.getPermissions()) {
                    granted = ContextCompat.checkSelfPermission(appContext, per) == PackageManager.PERMISSION_GRANTED;
                    if (!granted) {
                        break;
                    }
                }
                break;
            case ALARM_PERMISSIONS:
                if(AppSession.getAppType() == AppSession.AppType.HARDWARE) {
                    break;
                }
                AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
                // Below TIRAMISU exact alarms are not checked and the group reports granted.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    break;
                }
                granted = alarmManager.canScheduleExactAlarms();
                break;
            default:
                break;
        }

        return granted;
    }

    @Override
    public boolean wasPermissionGranted(@NonNull String permission) {
        // Keyed by the raw permission string; verifyGrantedPermissions calls markPermissionGranted
        // for every requested permission whatever its result, so true here means the permission
        // was requested at least once.
        return preferences.getBoolean(permission, false);
    }

    @Override
    protected void markPermissionGranted(@NonNull String permission) {
        preferences
                .edit()
                .putBoolean(permission, true)
                .apply();
    }

    @Override
    protected void showPermissionNotice(@NonNull PermissionType status) {
        // No notification is shown or dismissed while the session has no user properties.
        if (AppSession.getInstance().getUserProperties() == null) return;

        // GRANTED dismisses the notice, a required group that stopped the scan shows it, and an
        // optional group that stopped the scan leaves it unchanged.
        if (status.equals(PermissionType.GRANTED)) {
            DrivingNotificationHelper.dismissPermissionMissingNotification(appContext);
        } else if (!status.isOptional()) {
            DrivingNotificationHelper.showPermissionMissingNotification(appContext);
        }
    }

    @Override
    public void markPermissionOptional(PermissionType type) {
        // The set is rebuilt from storage into a new set, since a set returned by getStringSet
        // must not be modified; adding a name already present changes nothing.
        Set<String> permissions = new ArraySet<>();
        permissions.addAll(preferences.getStringSet("missing_permissions_optional", new ArraySet<>()));
        permissions.add(type.name());

        // The cache is swapped before the write is stored with apply, so isMarkedAsOptional sees
        // the mark at once.
        missingOptionalPermissions = permissions;
        preferences.edit().putStringSet("missing_permissions_optional", permissions).apply();
    }
}
