/*
 * Builds and posts the driving feedback service's notifications: an ongoing foreground
 * notification for the service, and separate status notifications about device optimisation, an
 * unfinished map install, location settings, missing permissions, power saving mode and a monthly
 * mileage report. The static show methods fetch the system NotificationManager, make sure a
 * channel exists through createOrUpdateNotificationChannel, build with NotificationCompat and post
 * under a fixed id, which the dismiss methods cancel by the same number. The instance side keeps
 * the service and its manager. Its two show methods first build a notification, which sets
 * notificationId to 101, and only then start the service in the foreground with that field.
 */
package app.notifications2;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import app.AppSession;
import ci.AnalyticsEvents;
import app.util.AppLog;
import app.util.DeviceHelper;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.feature.onboarding.activities.OnBoardingActivity;
import com.oblazo.zenefleet.services.DrivingFeedbackService;
import com.oblazo.zenefleet.view.ui.activities.MainActivity;

import java.util.Calendar;
import java.util.Locale;

/**
 * Build and manage the regular notifications from the {@link DrivingFeedbackService}
 */
public class DrivingNotificationHelper {
    /**
     * Log tag passed to every AppLog call in this class.
     */
    private static final String TAG = AppLog.tagFor(DrivingNotificationHelper.class);

    /**
     * Service that receives startForeground and supplies strings and resources to the instance
     * builders; set once in the constructor.
     */
    @Nullable
    private DrivingFeedbackService service;

    /**
     * Manager taken from the service's NOTIFICATION_SERVICE, used by ensureNotificationChannel for
     * the instance-side channels.
     */
    @Nullable
    private NotificationManager notificationManager;

    /**
     * Id for the foreground notification; it stays -1 until a build method sets it to 101, so a
     * build must run before startForegroundNotification, which reads this field.
     */
    private int notificationId = -1;

    public DrivingNotificationHelper(@NonNull DrivingFeedbackService service) {
        this.service = service;
        // The cast relies on NOTIFICATION_SERVICE returning a NotificationManager, as the platform
        // does for that name.
        this.notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Method which applies the common settings of the application notification
     *
     * @param context Context to be used to fetch resources
     * @param builder Notification builder to operate on
     * @param intent  Pending intent for the notification
     */
    private static void applyNotificationDefaults(@NonNull Context context, @NonNull NotificationCompat.Builder builder, @Nullable PendingIntent intent) {
        // The defaults give a quiet profile: one alert per id, no sound, no badge icon, minimum
        // priority and the service category. A null intent leaves the notification with no tap
        // action. On Android 8 and later the channel importance, not this priority, decides how
        // intrusive the notification is.
        builder.setContentIntent(intent)
                .setSmallIcon(R.drawable.ic_notification_small_logo)
                .setColor(ContextCompat.getColor(context, R.color.brightmile_notification_default))
                .setOnlyAlertOnce(true)
                .setSound(null)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_NONE)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setCategory(NotificationCompat.CATEGORY_SERVICE);
    }

    public static void showDeviceOptimizationNotification(@NonNull Context context) {
        AppLog.logIfInitialized(TAG, "showDeviceOptimizationNotification");
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The builder also ensures the shared driving-analysis channel, so posting works even on a
        // first run.
        final Notification notification = DrivingNotificationHelper.buildDeviceOptimizationNotification(notificationManager, context);
        // Posting again under id 103 replaces an earlier notification with that id;
        // dismissDeviceOptimizationNotification cancels this same id.
        notificationManager.notify(103, notification);
        // The analytics screen event is logged on each call, including calls that only replace a
        // notification already showing.
        AppSession.getInstance().logScreen(AnalyticsEvents.DEVICE_OPTIMIZATION_NOTIFICATION);
    }

    public static void showInstallNotFinishedNotification(@NonNull Context context) {
        AppLog.logIfInitialized(TAG, "showInstallNotFinishedNotification");
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        final Notification notification = DrivingNotificationHelper.buildInstallIncompleteNotification(notificationManager, context);
        // Id 104 is the one dismissInstallNotFinishedNotification cancels.
        notificationManager.notify(104, notification);
    }

    public static void showLocationMissingNotification(@NonNull Context context) {
        AppLog.logIfInitialized(TAG, "showLocationMissingNotification");
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        final Notification notification = DrivingNotificationHelper.buildLocationSettingsNotification(notificationManager, context);
        // Id 106 is the one dismissLocationSettingsNotification cancels.
        notificationManager.notify(106, notification);
    }

    public static void showMileageReportNotification(@NonNull Context context) {
        AppLog.logIfInitialized(TAG, "showMileageReportNotification");
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        final Notification notification = DrivingNotificationHelper.buildMileageReportNotification(notificationManager, context);
        // Id 105 has no dismiss method here; the notification is auto-cancelled when tapped.
        notificationManager.notify(105, notification);
        AppSession.getInstance().logScreen(AnalyticsEvents.MILEAGE_REPORT_NOTIFICATION);
    }

    public static void showPermissionMissingNotification(@NonNull Context context) {
        AppLog.logIfInitialized(TAG, "showPermissionMissingNotification");
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        final Notification notification = DrivingNotificationHelper.buildPermissionMissingNotification(notificationManager, context);
        // The active list holds only this app's notifications, so the id check below cannot match
        // another app's notification 108.
        final StatusBarNotification[] notifications = notificationManager.getActiveNotifications();
        for (StatusBarNotification activeNotification : notifications) {
            // If 108 is already showing, the method returns without posting, so repeated calls
            // neither re-alert nor restart it; the notification built above is then discarded.
            if (activeNotification.getId() == 108) return;
        }
        // Id 108 is the one dismissPermissionMissingNotification cancels.
        notificationManager.notify(108, notification);
    }

    public static void showPowerModeNotification(@NonNull Context context) {
        AppLog.logIfInitialized(TAG, "showPowerModeNotification");
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        final Notification notification = DrivingNotificationHelper.buildPowerModeNotification(notificationManager, context);
        // Id 107 is the one dismissPowerModeNotification cancels.
        notificationManager.notify(107, notification);
    }

    /**
     * Function which attempts to start the application notification wrapping various edge cases
     *
     * @param id              Notification id
     * @param workNotification Notification to display
     */
    private void startForegroundNotification(int id, @NonNull Notification workNotification) {
        // Nothing is started when AppSession.hasAppType() returns true.
        if (AppSession.hasAppType()) return;
        // From Android 12 the system can refuse to start a foreground service. Both refusal types
        // are caught and only logged, so the method returns without a foreground notification
        // instead of throwing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                service.startForeground(notificationId, workNotification);
            } catch (ForegroundServiceStartNotAllowedException foregroundException) {
                AppLog.logIfInitialized(TAG, "Notification not allowed (foregroundException)");
            } catch (SecurityException securityException) {
                AppLog.logIfInitialized(TAG, "Notification not allowed (securityException)");
            }
        } else {
            // Below Android 12 nothing is caught here, so a failure from startForeground reaches
            // the caller.
            service.startForeground(notificationId, workNotification);
        }
    }

    /**
     * Method which ensures a notification channel is present in the system.
     *
     * @param notificationManager Notification manager instance
     * @param context             Context to be used to fetch resources
     * @param channelId           Id of the channel to be used
     * @param channelName         Name of the channel to be presented to the user
     * @param channelDescription  Description of the channel to be presented to the user
     * @param isUserInitiated     Whether lights, vibration and public lockscreen visibility are enabled
     * @param isUserVisible       Whether the channel importance is forced to low
     * @return Id of the channel
     */
    private static String createOrUpdateNotificationChannel(
            @NonNull NotificationManager notificationManager,
            @NonNull Context context,
            @NonNull String channelId,
            @NonNull CharSequence channelName,
            @NonNull String channelDescription,
            boolean isUserInitiated,
            boolean isUserVisible
    ) {
        // Returns null when no channel with this id has been created yet, which sends control into
        // the creation branch below.
        NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelId);
        // Recreate the channel if it is missing, shows a badge or is named or described differently
        if (notificationChannel == null || notificationChannel.canShowBadge() || (!channelName.equals(notificationChannel.getName())) || (!channelDescription.equals(notificationChannel.getDescription()))) {
            // Every recreated channel starts at default importance; the isUserVisible step below
            // may lower it afterwards.
            notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription(channelDescription);
            if (isUserInitiated) {
                // User-initiated profile: shown on the lock screen, lights in a resource colour
                // and a vibration pattern of a 100 ms wait followed by two 100 ms pulses 100 ms
                // apart.
                notificationChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(ContextCompat.getColor(context, R.color.brightmile_text_default_dark));
                notificationChannel.enableVibration(true);
                notificationChannel.setVibrationPattern(new long[]{100L, 100L, 100L, 100L});
            } else {
                // Background profile: hidden from the lock screen, with lights and vibration off.
                notificationChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_SECRET);
                notificationChannel.enableLights(false);
                notificationChannel.enableVibration(false);
            }
            // Badges are turned off on every channel created here, matching the canShowBadge test
            // above.
            notificationChannel.setShowBadge(false);
            // The flags only take effect when this branch runs. A channel id shared by calls with
            // different flags, such as the driving-analysis id, keeps the settings of whichever
            // call last recreated it.
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // Runs whether or not the channel was recreated. For example, an existing
        // default-importance channel is lowered to low and written back, while a channel already
        // at low skips the write.
        if (isUserVisible && notificationChannel.getImportance() != NotificationManager.IMPORTANCE_LOW) {
            notificationChannel.setImportance(NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        return notificationChannel.getId();
    }

    /**
     * Method which ensures a notification channel is present in the system.
     *
     * @param channelId          Id of the channel to be used
     * @param channelName        Name of the channel to be presented to the user
     * @param channelDescription Description of the channel to be presented to the user
     * @param isVisible          Whether lights, vibration and public lockscreen visibility are enabled
     */
    private String ensureNotificationChannel(@NonNull String channelId, @NonNull CharSequence channelName, @NonNull String channelDescription, boolean isVisible) {
        // Uses the service as the context and passes isVisible as isUserInitiated with
        // isUserVisible always true, so every channel made through this wrapper ends at low
        // importance.
        return createOrUpdateNotificationChannel(notificationManager, service, channelId, channelName, channelDescription, isVisible, true);
    }

    private static Notification buildDeviceOptimizationNotification(@NonNull NotificationManager notificationManager, Context context) {
        // The shared driving-analysis channel is requested with the user-initiated profile and
        // without forcing low importance.
        String channelId = DrivingNotificationHelper.createOrUpdateNotificationChannel(
                notificationManager,
                context,
                "driving_analysis_channel_id",
                context.getString(R.string.notification_driving_analysis_channel_name),
                context.getString(R.string.notification_driving_analysis_channel_description),
                true,
                false
        );
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setContentTitle(context.getString(R.string.notification_device_optimisation_title));
        final String description = context.getString(R.string.notification_device_optimisation_description);
        builder.setContentText(description);
        // The big-text style repeats the content text so the full description is readable when
        // expanded.
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(description));
        // Auto-cancel removes the notification once it is tapped.
        builder.setAutoCancel(true);
        // Tapping opens onboarding at the device-optimisation deep link.
        DrivingNotificationHelper.applyNotificationDefaults(context, builder, deviceOptimizationPendingIntent(context));
        return builder.build();
    }

    /**
     * Build a new application notification, to be used for the notification based scenario
     */
    private Notification buildDrivingAnalysisNotification() {
        // Requests the driving-analysis channel with the background profile; through
        // ensureNotificationChannel its importance is also forced to low.
        String channelId = ensureNotificationChannel(
                "driving_analysis_channel_id",
                service.getString(R.string.notification_driving_analysis_channel_name),
                service.getString(R.string.notification_driving_analysis_channel_description),
                false
        );
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(service, channelId);
        builder.setContentTitle(service.getString(R.string.driving_analysis_notification_title));
        final String description = service.getString(R.string.driving_analysis_notification_description);
        // The description is set only through the big-text style; no plain content text is given.
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(description));
        // Ongoing, so the user cannot swipe it away while the service runs.
        builder.setOngoing(true);
        DrivingNotificationHelper.applyNotificationDefaults(service, builder, drivingAnalysisPendingIntent(service));
        // This is the id the show method hands to startForeground; 101 is also the request code of
        // the tap intent.
        notificationId = 101;
        return builder.build();
    }

    /**
     * Static variant that needs no service instance. It uses the same channel and title with the
     * background profile and low importance, has no description and no tap action, and does not
     * touch notificationId.
     */
    public static Notification buildDrivingAnalysisNotificationNoIntent(Context context) {
        CharSequence channelName = context.getString(R.string.notification_driving_analysis_channel_name);
        String channelDescription = context.getString(R.string.notification_driving_analysis_channel_description);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = DrivingNotificationHelper.createOrUpdateNotificationChannel(
                notificationManager,
                context,
                "driving_analysis_channel_id",
                channelName,
                channelDescription,
                false,
                true
        );
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setContentTitle(context.getString(R.string.driving_analysis_notification_title));
        builder.setOngoing(true);
        DrivingNotificationHelper.applyNotificationDefaults(context, builder, null);
        return builder.build();
    }

    /**
     * Build a new application notification, to be used for the notification based scenario
     */
    private Notification buildWorkingHoursNotification() {
        // Has its own channel id but reuses the driving-analysis channel name and description,
        // with the user-initiated profile; importance is still lowered because the wrapper always
        // forces low.
        String channelId = ensureNotificationChannel(
                "driving_working_hours_channel_id",
                service.getString(R.string.notification_driving_analysis_channel_name),
                service.getString(R.string.notification_driving_analysis_channel_description),
                true
        );
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(service, channelId);
        builder.setContentTitle(service.getString(R.string.profile_working_hours_notification_title));
        final String description = service.getString(R.string.profile_working_hours_notification_description);
        builder.setContentText(description);
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(description));
        builder.setOngoing(true);
        DrivingNotificationHelper.applyNotificationDefaults(service, builder, workingHoursPendingIntent(service));
        // Same id 101 as the driving-analysis notification, so a later startForeground with either
        // replaces the other in the foreground slot.
        notificationId = 101;
        return builder.build();
    }

    private static Notification buildInstallIncompleteNotification(@NonNull NotificationManager notificationManager, Context context) {
        // Uses the driving-analysis channel with the user-initiated profile, like the
        // device-optimisation notification.
        String channelId = DrivingNotificationHelper.createOrUpdateNotificationChannel(
                notificationManager,
                context,
                "driving_analysis_channel_id",
                context.getString(R.string.notification_driving_analysis_channel_name),
                context.getString(R.string.notification_driving_analysis_channel_description),
                true,
                false
        );
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setContentTitle(context.getString(R.string.map_install_incomplete_notification_title));
        builder.setContentText(context.getString(R.string.map_install_incomplete_notification_description));
        builder.setAutoCancel(true);
        builder.setOngoing(true);
        // The tap intent carries the maps mode read from the session at build time.
        DrivingNotificationHelper.applyNotificationDefaults(context, builder, mapInstallPendingIntent(context));
        return builder.build();
    }

    /**
     * Build a new application notification, to be used for the notification based scenario
     */
    private static Notification buildLocationSettingsNotification(NotificationManager notificationManager, Context context) {
        // The location settings, permission and power mode notifications all share this
        // location-settings channel with the user-initiated profile.
        String channelId = DrivingNotificationHelper.createOrUpdateNotificationChannel(
                notificationManager,
                context,
                "location_settings_channel_id",
                context.getResources().getString(R.string.notification_location_settings_channel_name),
                context.getString(R.string.notification_location_settings_channel_description),
                true,
                false
        );
        String description = context.getString(R.string.notification_location_settings_description);
        // Built without applyNotificationDefaults: icon, colour and tap intent are set directly,
        // so the once-only alert, no sound, minimum priority and service category are not applied;
        // the colour comes from Resources.getColor.
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_notification_small_logo)
                .setContentTitle(context.getString(R.string.notification_location_settings))
                .setColor(context.getResources().getColor(R.color.brightmile_notification_default))
                .setContentText(description)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(description))
                .setContentIntent(onBoardingPendingIntent(context))
                .setOngoing(true)
                .build();
    }

    private static Notification buildMileageReportNotification(@NonNull NotificationManager notificationManager, Context context) {
        // Mileage reports get their own miscellaneous channel with the user-initiated profile.
        String channelId = DrivingNotificationHelper.createOrUpdateNotificationChannel(
                notificationManager,
                context,
                "miscellaneous_channel_id",
                context.getResources().getString(R.string.notification_miscellaneous_channel_name),
                context.getString(R.string.notification_miscellaneous_channel_description),
                true,
                false
        );
        // The body names the previous month, as computed in mileageReportText.
        String description = mileageReportText(context);
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_notification_small_logo)
                .setContentTitle(context.getString(R.string.notification_mileage_report_ready_title))
                .setColor(context.getResources().getColor(R.color.brightmile_notification_default))
                .setContentText(description)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(description))
                .setContentIntent(mileageReportPendingIntent(context))
                .setAutoCancel(true)
                .build();
    }

    /**
     * Build a new application notification, to be used for the notification based scenario
     */
    private static Notification buildPermissionMissingNotification(NotificationManager notificationManager, Context context) {
        // Shares the location-settings channel, title and onboarding tap intent with the location
        // settings notification, but carries its own text and high priority.
        String channelId = DrivingNotificationHelper.createOrUpdateNotificationChannel(
                notificationManager,
                context,
                "location_settings_channel_id",
                context.getResources().getString(R.string.notification_location_settings_channel_name),
                context.getString(R.string.notification_location_settings_channel_description),
                true,
                false
        );
        String description = context.getString(R.string.missing_permissions_text);
        // High priority only affects devices below Android 8; on later versions the channel
        // importance applies.
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_notification_small_logo)
                .setContentTitle(context.getString(R.string.notification_location_settings))
                .setColor(context.getResources().getColor(R.color.brightmile_notification_default))
                .setContentText(description)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(description))
                .setContentIntent(onBoardingPendingIntent(context))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setOngoing(true)
                .build();
    }

    /**
     * Build a new application notification about power saving mode
     */
    private static Notification buildPowerModeNotification(NotificationManager notificationManager, Context context) {
        // Uses the location-settings channel even though it is about power saving mode.
        String channelId = DrivingNotificationHelper.createOrUpdateNotificationChannel(
                notificationManager,
                context,
                "location_settings_channel_id",
                context.getResources().getString(R.string.notification_location_settings_channel_name),
                context.getString(R.string.notification_location_settings_channel_description),
                true,
                false
        );
        String description = context.getString(R.string.notification_power_saving_mode_description);
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_notification_small_logo)
                .setContentTitle(context.getString(R.string.notification_power_saving_mode))
                .setColor(context.getResources().getColor(R.color.brightmile_notification_default))
                .setContentText(description)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(description))
                .setContentIntent(powerModePendingIntent(context))
                .setOngoing(true)
                .build();
    }

    /**
     * Method to create the deep link pending intent to mileage report entry at the main screen of the application
     * The intent is created each time, as a result of it being required to further be used in a notification
     *
     * @param context Context to be used to fetch resources
     * @return Pending intent
     */
    private static PendingIntent mileageReportPendingIntent(Context context) {
        final Intent nextActivity = new Intent(context, MainActivity.class);
        // These flags add no new-task flag, unlike the other tap intents here, so an existing
        // MainActivity above the target is cleared and the top instance receives the intent.
        nextActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The deep link extra together with the two timestamps below select the mileage report
        // range in MainActivity.
        nextActivity.putExtra("deeplink", "mileage_report");
        // set start and end date to last month
        final Calendar calendar = Calendar.getInstance();
        // Steps back one month from now; the day is clamped if needed, e.g. day 31 becomes day 30
        // when the previous month has 30 days, and the next line overwrites it anyway.
        calendar.add(Calendar.MONTH, -1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        // Start is day 1 of the previous month at 00:00; seconds and milliseconds are not reset,
        // so they keep the values of the current time.
        long startTimestamp = calendar.getTimeInMillis();
        // The length of the previous month, e.g. 30 for a 30-day month or 29 for February in a
        // leap year.
        int lastDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, lastDayOfMonth);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        // End is the last day of the previous month at 23:59, with seconds and milliseconds
        // carried as for the start.
        long endTimestamp = calendar.getTimeInMillis();
        nextActivity.putExtra("mileage_report_end", endTimestamp);
        nextActivity.putExtra("mileage_report_start", startTimestamp);
        // Request code 0 on MainActivity with no action keeps this separate from the other
        // MainActivity intents. FLAG_UPDATE_CURRENT replaces the extras of an existing matching
        // PendingIntent, so the range is refreshed on every build.
        return PendingIntent.getActivity(context, 0, nextActivity, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Cancel all the notifications
     *
     * @param context Context to be used to fetch resources
     */
    public static void cancelAllNotifications(@NonNull Context context) {
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Any exception from getting the manager or cancelling is caught and only logged at
            // verbose level.
            notificationManager.cancelAll();
        } catch (Exception e) {
            AppLog.logVerbose(TAG, "Unable to dismiss install pending notification.");
        }
    }

    public static void dismissDeviceOptimizationNotification(@NonNull Context context) {
        AppLog.logIfInitialized(TAG, "dismissDeviceOptimizationNotification");
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels id 103 unconditionally; cancelling an id that is not showing has no effect.
        notificationManager.cancel(103);
    }

    public static void dismissInstallNotFinishedNotification(@NonNull Context context) {
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Cancels id 104, catching and logging any exception.
            notificationManager.cancel(104);
        } catch (Exception e) {
            AppLog.logVerbose(TAG, "Unable to dismiss install pending notification.");
        }
    }

    public static void dismissLocationSettingsNotification(@NonNull Context context) {
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            // Only the cancel call is guarded here; getting the manager above sits outside the
            // try.
            notificationManager.cancel(106);
        } catch (Exception e) {
            AppLog.logIfInitialized(TAG, "dismissLocationSettingsNotification - Dismiss error");
        }
    }

    public static void dismissPermissionMissingNotification(@NonNull Context context) {
        AppLog.logIfInitialized(TAG, "dismissPermissionMissingNotification");
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Checks the active list first and cancels 108 only when it is showing.
        final StatusBarNotification[] notifications = notificationManager.getActiveNotifications();
        for (StatusBarNotification activeNotification : notifications) {
            if (activeNotification.getId() == 108)
                notificationManager.cancel(108);
        }
    }

    public static void dismissPowerModeNotification(@NonNull Context context) {
        AppLog.logIfInitialized(TAG, "dismissPowerModeNotification");
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Same pattern as the permission dismiss, for id 107.
        final StatusBarNotification[] notifications = notificationManager.getActiveNotifications();
        for (StatusBarNotification activeNotification : notifications) {
            if (activeNotification.getId() == 107)
                notificationManager.cancel(107);
        }
    }

    private static PendingIntent deviceOptimizationPendingIntent(Context context) {
        final Intent onBoardingIntent = new Intent(context, OnBoardingActivity.class);
        // New-task with clear-task makes the onboarding activity the root of a fresh task when it
        // is opened from the notification.
        onBoardingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        onBoardingIntent.putExtra("deeplink", "device_optimisation");
        // The request code 103 equals the device optimisation notification id. This intent has no
        // action, which also keeps it apart from the onboarding intents that set one.
        return PendingIntent.getActivity(context, 103, onBoardingIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Method to create the pending intent to be used for the application notification
     * The intent is created each time, as a result of it being required to further be used in a notification
     *
     * @param context Context to be used to fetch resources
     * @return Pending intent
     */
    private static PendingIntent drivingAnalysisPendingIntent(Context context) {
        final Intent mainActivityIntent = new Intent(context, MainActivity.class);
        // Clearing the task makes MainActivity start as the root of a fresh task.
        mainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Shares request code 101 with the working-hours intent, but that one sets an action, so
        // the two PendingIntents stay separate.
        return PendingIntent.getActivity(context, 101, mainActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Method to create the onboarding pending intent to be used for the application notification
     * The intent is used for the notification based onboarding scenario
     * The intent is created each time, as a result of it being required to further be used in a notification
     *
     * @param context Context to be used to fetch resources
     * @return Pending intent
     */
    private static PendingIntent onBoardingPendingIntent(Context context) {
        final Intent intent = new Intent(context, OnBoardingActivity.class);
        // The same action and target as mapInstallPendingIntent, so only the request codes 106 and
        // 104 keep the two PendingIntents apart. With equal codes, FLAG_UPDATE_CURRENT would
        // overwrite one's extras with the other's.
        intent.setAction("ON_BOARDING");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The location settings and permission notifications both use this intent, so they share
        // one PendingIntent under request code 106.
        return PendingIntent.getActivity(context, 106, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @NonNull
    private static PendingIntent mapInstallPendingIntent(@NonNull Context context) {
        final Intent onBoardingIntent = new Intent(context, OnBoardingActivity.class);
        onBoardingIntent.setAction("ON_BOARDING");
        onBoardingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        onBoardingIntent.putExtra("deeplink", "map_installation");
        // The maps mode is read from the session parameters each time the intent is built.
        onBoardingIntent.putExtra("maps_mode", AppSession.getInstance().getParameters().getMapsMode());
        return PendingIntent.getActivity(context, 104, onBoardingIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private static String mileageReportText(Context context) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        // Takes the full month name one month back, in the default locale, as the argument for the
        // text resource.
        String monthName = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
        return context.getString(R.string.notification_mileage_report_ready_text, monthName);
    }

    private static PendingIntent powerModePendingIntent(Context context) {
        Intent intent = DeviceHelper.getPowerSettingsIntent(context);
        // Request code 107 equals the power mode notification id.
        return PendingIntent.getActivity(context, 107, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private static PendingIntent workingHoursPendingIntent(Context context) {
        final Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The action and the SECTION extra, a menu item resource id, direct MainActivity to the
        // profile section.
        intent.setAction("com.oblazo.zenefleet.activity.main.switch_to_section");
        intent.putExtra("SECTION", R.id.item_profile);
        // Request code 101 is shared with drivingAnalysisPendingIntent; the different action keeps
        // them separate.
        return PendingIntent.getActivity(context, 101,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Show an application notification, including ensuring of the notification channel configuration
     */
    public void showDrivingAnalysisNotification() {
        // Building first is required because it sets notificationId, which
        // startForegroundNotification then uses.
        Notification notification = buildDrivingAnalysisNotification();
        startForegroundNotification(notificationId, notification);
    }

    public void showWorkingHoursNotification() {
        // As in showDrivingAnalysisNotification, the build step sets notificationId before the
        // foreground start.
        Notification notification = buildWorkingHoursNotification();
        startForegroundNotification(notificationId, notification);
    }
}
