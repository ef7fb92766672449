/*
 * Runs a working-hours mode inside the feedback service. canStart() decides whether the mode may
 * begin, using a location-permission check on Android 14 and above, parameter and user-property
 * checks, and the tracker's view of whether work is ongoing; when it cannot begin yet, it
 * schedules a later start. start() shows a notification, arms an exact alarm for the end of the
 * working day, snapshots the working days and times, and observes parameters and user properties
 * through LiveData. It also keeps restarting driving detection on a timer. Observed changes either
 * re-arm the alarm or call stop(), which undoes all of this, while the static flags guard against
 * a second start.
 */
package bi;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.format.DateUtils;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.AppSession;
import app.receiver.SettingsReceiver;
import app.util.AppLog;
import app.util.Resource;

import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.ParametersManager;
import com.oblazo.zenefleet.controller.UserAccountController;
import com.oblazo.zenefleet.controller.WorkingHoursTracker;
import com.oblazo.zenefleet.driving.detection.DrivingDetectionLogger;
import com.oblazo.zenefleet.driving.detection.DrivingDetectionManager;
import com.oblazo.zenefleet.feature.sync.DrivingDetectionJob;
import com.oblazo.zenefleet.feature.sync.NotificationSyncJob;
import com.oblazo.zenefleet.feature.sync.SyncService;
import com.oblazo.zenefleet.model.Parameters;
import com.oblazo.zenefleet.model.UserProperties;
import com.oblazo.zenefleet.model.WorkingTime;
import com.oblazo.zenefleet.services.DrivingFeedbackService;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class WorkingHoursMonitor {

    private static final String TAG = AppLog.tagFor(WorkingHoursMonitor.class);
    private DrivingFeedbackService feedbackService;

    /**
     * These flags are static, so every instance shares them. canStart() sets activating when it
     * returns true, and only start() or stop() clears it; until then, later canStart() calls
     * return false.
     */
    private static boolean workingHoursActive = false;
    private static boolean activating = false;

    private SettingsReceiver settingsReceiver;
    /**
     * Guards registerReceiver so the receiver is registered at most once between unregistrations,
     * whether that happens from start() or from the first good user-properties callback.
     */
    private boolean receiverRegistered;
    private Parameters parameters;
    private UserAccountController userAccountController;
    private ParametersManager parametersManager;
    private WorkingHoursTracker workingHoursTracker;
    private LiveData<Resource<UserProperties>> userPropertiesLiveData;
    private LiveData<Parameters> parametersLiveData;
    private Observer<Resource<UserProperties>> userPropertiesObserver;
    private Observer<Parameters> parametersObserver;

    /**
     * These are snapshots taken in loadAndObserveChanges. workingDaysChanged and
     * workingHoursChanged compare incoming properties against them to detect edits.
     */
    private WorkingTime workingStartTime, workingEndTime;
    private Map<String, Boolean> workingDays;

    /**
     * Handler() with no Looper binds to the looper of the thread that builds this object.
     * restartRunnable is kept as a single instance so that removeCallbacks in stop() can cancel
     * the self-reposting loop.
     */
    private Handler handler;
    private Runnable restartRunnable;

    public WorkingHoursMonitor(DrivingFeedbackService feedbackService) {
        this.feedbackService = feedbackService;
        AppSession session = AppSession.getInstance();
        userAccountController = session.getUserRepository();
        parametersManager = session.getParametersRepository();
        // The observers are created once and held in fields, because removeObserver in stop()
        // needs the same instances that were passed to observeForever.
        userPropertiesObserver = resource -> onUserPropertiesChanged(resource);
        parametersObserver = parameters -> onParametersChanged(parameters);
        workingHoursTracker = session.getWorkingHoursTracker();
        handler = new Handler();
        restartRunnable = () -> restartDrivingDetection();
        settingsReceiver = new SettingsReceiver();
    }

    /**
     * Checks whether working hours mode can start.
     * On Android 14 and above a location permission is required.
     *
     * @return true if working hours mode can start, otherwise false.
     */
    public static boolean canStart() {
        // Start is refused only when neither fine nor coarse location is granted; either
        // permission alone lets the check pass.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                && ContextCompat.checkSelfPermission(ZeneFleetApplication.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(ZeneFleetApplication.getInstance(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            AppLog.logIfInitialized(TAG, "canStart: cannot start on Android 14 as it's a location service");
            return false;
        }

        boolean disabled = isWorkingHoursDisabled();
        // The disabled check runs even when a flag is already set. The log message only tells
        // apart whether activating was the reason.
        if (workingHoursActive || activating || disabled) {

            if (activating) {
                AppLog.logIfInitialized(TAG, "canStart: cannot start as it is already starting");
            } else {
                AppLog.logIfInitialized(TAG, "canStart: cannot start as either active (" + workingHoursActive
                        + ") or activating (" + activating + ")");
            }
            return false;
        }

        // Extreme detection skips the working-time check entirely, so the mode starts at any hour
        // once the earlier checks pass.
        if (AppSession.getInstance().getParameters() != null && AppSession.getInstance().getParameters().getExtremeDetection()) {
            AppLog.logIfInitialized(TAG, "canStart: Always return true as we're in ExtremeDetection mode");
            activating = true;
            return true;
        }

        // activating was false on entry here, so when work is not ongoing the method schedules a
        // future start and returns false.
        WorkingHoursTracker tracker = AppSession.getInstance().getWorkingHoursTracker();
        if (tracker.isWorkingNow()) {
            activating = true;
        } else {
            WorkingHoursMonitor.scheduleWorkingHoursStart();
        }

        return activating;
    }

    /**
     * Cancellation works by rebuilding a PendingIntent that matches the one armed in
     * createWorkingTimeEndAlarm: the same service, action and request code 1024. Flags and extras
     * do not take part in that match.
     */
    private void cancelWorkingTimeEndAlarm() {
        AppLog.logIfInitialized(TAG, "cancelWorkingTimeEndAlarm:");

        Intent intent = new Intent(feedbackService, DrivingFeedbackService.class);
        intent.setAction("com.oblazo.zenefleet.service.action.stop_working_hours");

        PendingIntent pending = PendingIntent.getService(
                feedbackService, 1024, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager am = (AlarmManager) feedbackService.getSystemService(Context.ALARM_SERVICE);
        am.cancel(pending);
    }

    private void createWorkingTimeEndAlarm() {
        cancelWorkingTimeEndAlarm();

        // This is a duration in milliseconds until the working day ends. For example, 5400000 ms
        // becomes 5400 s and is logged as "1:30:00".
        long timeUntilNotification = workingHoursTracker.getDurationToEndOfWorkingDayNow();
        AppLog.logIfInitialized(TAG, "createWorkingTimeEndAlarm: " + DateUtils.formatElapsedTime(
                TimeUnit.MILLISECONDS.toSeconds(timeUntilNotification)));

        Intent intent = new Intent(feedbackService, DrivingFeedbackService.class);
        intent.setAction("com.oblazo.zenefleet.service.action.stop_working_hours");

        PendingIntent pending;

        // From Android 12 a PendingIntent must declare its mutability, so FLAG_MUTABLE is added
        // only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pending = PendingIntent.getService(
                    feedbackService, 1024, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            pending = PendingIntent.getService(
                    feedbackService, 1024, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        AlarmManager am = (AlarmManager) feedbackService.getSystemService(Context.ALARM_SERVICE);
        // On Android 12 and above, exact alarms need the user's permission. Without it no alarm is
        // set and the failure is only logged, so the end of the working day will not trigger the
        // stop action from here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            boolean canScheduleExactAlarms = am.canScheduleExactAlarms();
            if (canScheduleExactAlarms) {
                // ELAPSED_REALTIME_WAKEUP counts from boot, including sleep, so changes to the
                // wall clock or time zone do not move the alarm. The alarm also wakes the device.
                am.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        SystemClock.elapsedRealtime() + (timeUntilNotification),
                        pending);
            } else {
                AppLog.logVerbose(TAG, "Can't schedule alarms without permission");
            }
        } else {
            am.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + (timeUntilNotification),
                    pending);
        }
    }

    /**
     * Objects.equals treats two nulls as equal. Map equality compares entries, so a new map with
     * the same contents counts as unchanged.
     */
    private boolean workingDaysChanged(UserProperties properties) {
        return !Objects.equals(workingDays, properties.getWorkingDays());
    }

    private boolean workingHoursChanged(UserProperties properties) {
        if (!Objects.equals(workingStartTime, properties.getWorkingStartTime())) {
            return true;
        }
        return !Objects.equals(workingEndTime, properties.getWorkingEndTime());
    }

    public static boolean isRunning() {
        return workingHoursActive;
    }

    /**
     * Checks if one of those conditions is met.
     * <ul>
     *     <li>If working hours are disabled by parameters</li>
     *     <li>If user is logged out</li>
     *     <li>If private mode is enabled</li>
     * </ul>
     *
     * @return true if working hours tracking is disabled. Always returns true if user is logged out.
     */
    private static boolean isWorkingHoursDisabled() {
        // The checks run in this order: parameters, then user properties, then private mode. A
        // null at either lookup counts as disabled.
        Parameters parameters = AppSession.getInstance().getParameters();
        if (parameters == null || !parameters.getDisplayWorkingHoursNotification()) {
            AppLog.logIfInitialized(TAG, "isWorkingHoursDisabled: parameter doesn't allow display of working hours notification");
            return true;
        }

        UserProperties properties = AppSession.getInstance().getUserProperties();
        if (properties == null) {
            AppLog.logIfInitialized(TAG, "isWorkingHoursDisabled: user seems logged out");
            return true;
        }

        if (UserProperties.usePrivateMode(properties)) {
            AppLog.logIfInitialized(TAG, "isWorkingHoursDisabled: private mode doesn't allow display of working hours notification");
            return true;
        }

        return false;
    }

    /**
     * When properties are null, stopWorkingHours ends up in stop(), which clears
     * workingHoursActive. start() checks that flag right after this call to skip driving
     * detection.
     */
    private void loadAndObserveChanges() {
        UserProperties properties = userAccountController.getUserProperties();
        if (properties == null) {
            AppLog.logInfo(TAG, "loadAndObserveChanges user properties is null quit");
            stopWorkingHours(false);
            return;
        } else {
            AppLog.logIfInitialized(TAG, "loadAndObserveChanges user properties loaded");
        }
        workingDays = properties.getWorkingDays();
        workingStartTime = properties.getWorkingStartTime();
        workingEndTime = properties.getWorkingEndTime();

        observeParametersChanges();
        observeUserChanges();
    }

    private void observeParametersChanges() {
        AppLog.logIfInitialized(TAG, "observeParametersChanges for parameters");
        parametersLiveData = parametersManager.getParameters();
        // observeForever delivers the current value at once if the LiveData already holds one, so
        // onParametersChanged may run before this method returns. LiveData also requires this call
        // on the main thread.
        parametersLiveData.observeForever(parametersObserver);
    }

    private void observeUserChanges() {
        AppLog.logIfInitialized(TAG, "observeUserChanges for user");
        userPropertiesLiveData = userAccountController.observeUserProperties();
        userPropertiesLiveData.observeForever(userPropertiesObserver);
    }

    /**
     * Extreme detection keeps the mode running even when the working-hours notification parameter
     * is off. A null parameters object stops the mode without scheduling a restart.
     */
    private void onParametersChanged(Parameters parameters) {
        this.parameters = parameters;

        if (parameters != null && parameters.getExtremeDetection()) {
            AppLog.logIfInitialized(TAG, "observeParametersChanges.onChanged: not stopping as in extreme mode");
        } else if (parameters == null || !parameters.getDisplayWorkingHoursNotification()) {
            AppLog.logIfInitialized(TAG, "observeParametersChanges.onChanged: parameter doesn't allow display of working hours notification");
            stopWorkingHours(false);
        }
    }

    private void onUserPropertiesChanged(Resource<UserProperties> resource) {
        if (Resource.isOk(resource)) {
            UserProperties properties = resource.getData();

            // The first successful user-properties result registers the settings receivers, if
            // start() has not done so already.
            if (!receiverRegistered) {
                registerReceivers();
            }

            if (UserProperties.usePrivateMode(properties)) {
                AppLog.logVerbose(TAG, "onUserPropertiesChanges entering private mode stop the service");
                stopWorkingHours(false);
                return;
            }

            // When days change but today is still a working day, the new days are adopted. Because
            // daysChanged stays true, control then falls through to the hours check below.
            boolean daysChanged = workingDaysChanged(properties);
            if (daysChanged) {
                if (workingHoursTracker.isWorkingToday()) {
                    AppLog.logIfInitialized(TAG, "onUserPropertiesChanges: working days changed, but still inside");
                    workingDays = properties.getWorkingDays();
                } else {
                    AppLog.logIfInitialized(TAG, "onUserPropertiesChanges: working days changed, now outside, so quitting");
                    // stopWorkingHours(true) schedules the next working-day start before stopping,
                    // so the mode comes back on its own.
                    stopWorkingHours(true);
                    return;
                }
            }

            // A days change alone also forces this check. Start and end times are refreshed, and
            // the alarm re-armed, only while work is ongoing right now.
            if (daysChanged || workingHoursChanged(properties)) {
                if (!workingHoursTracker.isWorkingNow()) {
                    AppLog.logIfInitialized(TAG, "onUserPropertiesChanges: working hours changed, now outside, so quitting");
                    stopWorkingHours(true);
                } else {
                    AppLog.logIfInitialized(TAG, "onUserPropertiesChanges: working hours changed, but still inside, resetting the alarm");
                    workingStartTime = properties.getWorkingStartTime();
                    workingEndTime = properties.getWorkingEndTime();
                    createWorkingTimeEndAlarm();
                }
            }
        } else {
            AppLog.logIfInitialized(TAG, "onUserPropertiesChanges user error");
            // Any result that is not OK stops the mode without scheduling a later start.
            stopWorkingHours(false);
        }
    }

    private void registerReceivers() {
        // The current power and location settings are checked first, so their present state is
        // handled before any change broadcast arrives.
        if (!receiverRegistered && userAccountController.observeUserProperties() != null) {
            SettingsReceiver.checkPowerSettings(feedbackService);
            SettingsReceiver.checkLocationSettings(feedbackService);

            IntentFilter filter;

            //Listen for location mode and power save mode changes
            filter = new IntentFilter(LocationManager.MODE_CHANGED_ACTION);
            filter.addAction(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED);
            feedbackService.registerReceiver(settingsReceiver, filter);

            receiverRegistered = true;
        }
    }

    private void restartDrivingDetection() {
        AppLog.logIfInitialized(TAG, "restartDrivingDetection:");

        DrivingDetectionLogger.getInstance(feedbackService).logDetectionStartAttempt(false);
        DrivingDetectionManager.get(ZeneFleetApplication.getInstance()).start();
        // The runnable reposts itself, so detection is restarted every MIN_LATENCY_MILLIS until
        // stop() removes the callback.
        handler.postDelayed(restartRunnable, DrivingDetectionJob.MIN_LATENCY_MILLIS);
    }

    private static void scheduleWorkingHoursStart() {
        AppSession session = AppSession.getInstance();
        long time = session.getWorkingHoursTracker().getDurationTillWorkingDayStartNow();

        AppLog.logIfInitialized(TAG, "scheduleWorkingHoursStart: time till next working start time " + DateUtils.formatElapsedTime(
                TimeUnit.MILLISECONDS.toSeconds(time)));
        // A duration of zero or less schedules nothing, not even the notification job.
        if (time > 0) {
            NotificationSyncJob.scheduleNextWorkingDay();
            SyncService.scheduleAfterDelay(time);
        }
    }

    private void stopWorkingHours(boolean scheduleStart) {
        if (scheduleStart) {
            scheduleWorkingHoursStart();
        }
        stop();
    }

    private void unregisterReceivers() {
        if (receiverRegistered && feedbackService != null) {
            // unregisterReceiver throws when the receiver is not registered. That exception is
            // caught and logged, and receiverRegistered then stays true.
            try {
                feedbackService.unregisterReceiver(settingsReceiver);
                receiverRegistered = false;
            } catch (Exception ex) {
                AppLog.logVerbose(TAG, "Exception: " + ex);
            }
        }
    }

    /**
     * Callbacks for memory trimming. Does nothing.
     */
    public void trimMemory(int level) {
    }

    public void start() {
        AppLog.logIfInitialized(TAG, "start: Working Hours mode");
        // Clearing activating here releases the hold that canStart() placed on further starts.
        workingHoursActive = true;
        activating = false;

        feedbackService.getNotificationHelper().showWorkingHoursNotification();

        createWorkingTimeEndAlarm();
        loadAndObserveChanges();
        // loadAndObserveChanges may already have called stop() through stopWorkingHours, which
        // clears workingHoursActive. This check stops detection from starting after the mode has
        // ended.
        if (!workingHoursActive) {
            return;
        }
        restartDrivingDetection();
        // This does nothing if the first user-properties callback, fired during observeForever,
        // already registered the receivers.
        registerReceivers();
    }

    public void stop() {
        AppLog.logIfInitialized(TAG, "stop: Working Hours mode");
        cancelWorkingTimeEndAlarm();
        unregisterReceivers();

        // The LiveData references are cleared after removal, so a repeated stop() skips these
        // blocks. The alarm cancel and the callback removal are safe to repeat.
        if (parametersLiveData != null) {
            parametersLiveData.removeObserver(parametersObserver);
            parametersLiveData = null;
        }

        if (userPropertiesLiveData != null) {
            userPropertiesLiveData.removeObserver(userPropertiesObserver);
            userPropertiesLiveData = null;
        }

        handler.removeCallbacks(restartRunnable);

        workingHoursActive = false;
        activating = false;

        // The service is told last, after every alarm, observer, receiver and pending restart has
        // been released.
        feedbackService.onWorkingHoursStopped();
    }
}
