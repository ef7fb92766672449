/*
 * Gives a permission screen the permission status held by an app-wide permission checker, and maps
 * each permission type to the title, description and icon shown for it. Both controllers come from
 * the application's component when the view model is built. The enforcing flag, set by
 * enableEnforcement or disableEnforcement, is passed to every later verifyGrantedPermissions call,
 * so the mode set last applies to handled results. disableEnforcement also forwards one status
 * reported after it to the device settings tracker.
 */
package app.ui

import android.content.Context
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.oblazo.zenefleet.R
import com.oblazo.zenefleet.ZeneFleetApplication
import app.util.AppLog
import app.permissions.BasePermissionChecker
import app.permissions.BasePermissionChecker.PermissionType
import app.devsettings.DeviceSettingsTracker

class PermissionsViewModel : ViewModel() {

    private val permissionController: BasePermissionChecker
    private val deviceSettingsController: DeviceSettingsTracker
    /**
     * Starts true, so results handled before either enable or disable call are verified in
     * enforcing mode.
     */
    private var enforcing = true

    init {
        // Read from the application singleton during construction, so the application instance
        // must exist before this view model is created.
        permissionController = ZeneFleetApplication.getInstance().appComponent.permissionChecker
        deviceSettingsController = ZeneFleetApplication.getInstance().appComponent.syncStateComponent
    }

    fun getAllPermissionStatusData(): LiveData<PermissionType> {
        return permissionController.status
    }

    fun isPermissionGranted(permission: String): Boolean {
        return permissionController.wasPermissionGranted(permission)
    }

    /**
     * Verifies synchronously, then wraps the Boolean in a new LiveData each call; postValue hands
     * it to the main thread, so observers get it only after the current main-thread work finishes.
     */
    fun handlePermissionResult(permissionStatus: PermissionType, permissions: Array<String>, grantResults: IntArray): LiveData<Boolean> {
        val mutableLiveData = MutableLiveData<Boolean>()
        mutableLiveData.postValue(permissionController.verifyGrantedPermissions(permissionStatus, permissions, grantResults, enforcing))
        return mutableLiveData
    }

    fun getOptionalPermissionStatusData(): LiveData<PermissionType> {
        return permissionController.optionalStatus
    }

    /**
     * The flag is set before re-verifying so that later handlePermissionResult calls enforce as
     * well.
     */
    fun enableEnforcement(enforceOverDrawingUnblockable: Boolean) {
        enforcing = true
        permissionController.verifyPermissions(true, enforceOverDrawingUnblockable)
    }

    /**
     * The flag is set first so later handlePermissionResult calls also run without enforcement.
     */
    fun disableEnforcement(enforceOverDrawingUnblockable: Boolean) {
        enforcing = false
        permissionController.verifyPermissions(false, enforceOverDrawingUnblockable)

        // Hand the next reported status to the device settings once, then stop observing
        val observer: Observer<PermissionType> = object : Observer<PermissionType> {
            override fun onChanged(status: PermissionType) {
                AppLog.logIfInitialized(tag, "verifyPermissionsEnforced $status")
                // Removing itself here limits forwarding to one status; without it every later
                // status change would also reach the device settings tracker.
                permissionController.status.removeObserver(this)
                deviceSettingsController.updatePermissions(status)
            }
        }

        // observeForever is not tied to a lifecycle, so the observer stays registered until a
        // status arrives; if status already holds a value, it is delivered at once and that value
        // is the one forwarded.
        permissionController.status.observeForever(observer)
    }

    /**
     * Builds the permission item the permission screen binds into its layout.
     */
    object ActionHandler {
        @JvmStatic
        fun create(context: Context, permission: PermissionType?): PermissionItem? = permissionItem(context, permission)
    }

    companion object {
        private val TAG = PermissionsViewModel::class.java.simpleName

        /**
         * Resolves each type to string and drawable resources through the given context; for
         * location, devices below API 30 (Build.VERSION_CODES.R) get the pre-Android 11
         * description, e.g. API 29 gets onboarding_permission_location_information.
         */
        fun permissionItem(context: Context, permission: PermissionType?): PermissionItem? {
            return when (permission) {
                PermissionType.LOCATION_PERMISSIONS -> PermissionItem(
                    context.getString(R.string.onboarding_permission_location_title),
                    context.getString(if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) R.string.onboarding_permission_location_information else R.string.onboarding_permission_location_information_android_11),
                    R.drawable.ic_permission_location
                )

                // Shares the location title and icon but always uses the Android 11 background
                // description, whatever the SDK level.
                PermissionType.LOCATION_BACKGROUND_PERMISSIONS -> PermissionItem(
                    context.getString(R.string.onboarding_permission_location_title),
                    context.getString(R.string.onboarding_permission_location_background_information_android_11),
                    R.drawable.ic_permission_location
                )

                PermissionType.BLUETOOTH_PERMISSIONS -> PermissionItem(
                    context.getString(R.string.onboarding_permission_bluetooth_title),
                    context.getString(R.string.onboarding_permission_bluetooth_information),
                    R.drawable.ic_bluetooth
                )

                PermissionType.PHYSICAL_ACTIVITY_PERMISSIONS -> PermissionItem(
                    context.getString(R.string.onboarding_permission_motion_activity_title),
                    context.getString(R.string.onboarding_permission_motion_activity_information),
                    R.drawable.ic_permission_physical_activity
                )

                PermissionType.NOTIFICATION_PERMISSIONS -> PermissionItem(
                    context.getString(R.string.notifications_required),
                    context.getString(R.string.notification_permission),
                    R.drawable.ic_permission_notifications
                )

                PermissionType.TELEPHONE_PERMISSIONS -> PermissionItem(
                    context.getString(R.string.onboarding_permission_telephone_title),
                    context.getString(R.string.onboarding_permission_telephone_information),
                    R.drawable.ic_permission_phone
                )

                PermissionType.SYSTEM_WINDOW_PERMISSION -> PermissionItem(
                    context.getString(R.string.onboarding_permission_draw_over_apps_title),
                    context.getString(R.string.onboarding_permission_draw_over_apps_information),
                    R.drawable.ic_permission_settings_apps
                )

                PermissionType.ALARM_PERMISSIONS -> PermissionItem(
                    context.getString(R.string.exact_alarms_permission_title),
                    context.getString(R.string.exact_alarms_permission_copy),
                    R.drawable.ic_permission_exact_alarm
                )

                PermissionType.HARDWARE_GEOTAB_LOGIN -> PermissionItem(
                    context.getString(R.string.hw_auto_logout_title),
                    context.getString(R.string.hw_auto_logout_details),
                    R.drawable.ic_permission_logout
                )

                // A null type yields no item; any type not listed above gets an empty title and
                // description with the performance icon.
                null -> null

                else -> PermissionItem("", "", R.drawable.ic_permission_performance_available)
            }
        }

        /**
         * Exposes the private TAG, the class's simple name, for the log line written by the
         * disableEnforcement observer.
         */
        val tag: String
            get() = TAG
    }
}
