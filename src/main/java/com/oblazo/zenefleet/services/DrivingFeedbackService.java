/*
 * Runs driving detection and working-hours monitoring inside one Android service, with static
 * helpers that start or stop it through intents carrying an action string. The helpers try a
 * service start and fall back to scheduler workers when a dev setting asks for it or Android 12+
 * refuses the start. onStartCommand sends each action to the driving controller or the
 * working-hours monitor, which hand over to each other. The service stops itself once neither
 * remains active.
 */
package com.oblazo.zenefleet.services;

import android.app.BackgroundServiceStartNotAllowedException;
import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

import bi.DrivingAnalysisController;
import bi.WorkingHoursMonitor;
import com.oblazo.zenefleet.worker.DrivingFeedbackScheduler;
import app.AppSession;
import app.util.AppLog;
import app.notifications2.DrivingNotificationHelper;
import app.devsettings.DevSettings;

public class DrivingFeedbackService extends Service {

  private static final String logTag = AppLog.tagFor(DrivingFeedbackService.class);
  /**
   * Set in onCreate and cleared in onDestroy, so it is non-null only while the service exists.
   */
  private static DrivingFeedbackService instance;
  private DrivingAnalysisController drivingDetector;
  private DrivingNotificationHelper notificationHelper;
  private WorkingHoursMonitor workingHoursMonitor;

  /**
   * Starts the service without foreground promotion, falling back to driving workers when that
   * start is refused.
   */
  private static void startInBackground(Intent intent, Context context) {
    // When an app type is set, nothing is started at all.
    if (AppSession.hasAppType()) {
      return;
    }
    if (DevSettings.getInstance(context).isUseWorkersForFeedback()) {
      AppLog.logIfInitialized(logTag, "attemptBackgroundIntent - startDetectionWorkers (from dev settings)");
      handleDrivingAction(intent, context);
    } else {
      // BackgroundServiceStartNotAllowedException exists only from API 31, so older devices take
      // the plain call without the catch.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
        context.startService(intent);
      } else {
        try {
          context.startService(intent);
        } catch (BackgroundServiceStartNotAllowedException ex) {
          AppLog.logIfInitialized(logTag, "attemptBackgroundIntent - startDetectionWorkers (as no permission to start service)");
          handleDrivingAction(intent, context);
        }
      }
    }
  }

  /**
   * Tries a foreground start, then a plain start, then driving workers, stepping down each time
   * Android 12+ refuses.
   */
  private static void startInForeground(Intent intent, Context context) {
    if (AppSession.hasAppType()) {
      return;
    }
    if (DevSettings.getInstance(context).isUseWorkersForFeedback()) {
      AppLog.logIfInitialized(logTag, "attemptForegroundIntent - startDetectionWorkers (from dev settings)");
      handleDrivingAction(intent, context);
    } else {
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
        ContextCompat.startForegroundService(context, intent);
      } else {
        try {
          ContextCompat.startForegroundService(context, intent);
        } catch (ForegroundServiceStartNotAllowedException ex) {
          try {
            context.startService(intent);
          } catch (BackgroundServiceStartNotAllowedException exx) {
            AppLog.logIfInitialized(logTag, "attemptForegroundIntent - startDetectionWorkers (as no permission to start service)");
            handleDrivingAction(intent, context);
          }
        }
      }
    }
  }

  /**
   * Reached when the system restarts the service with a null intent; driving takes priority over
   * working hours, and with neither active the service shuts down.
   */
  private void restartActiveState() {
    AppLog.logDebug(logTag, "onServiceRestarted: service crashed restarting the active state");
    if (DrivingAnalysisController.isActive()) {
      drivingDetector.start();
    } else if (WorkingHoursMonitor.isRunning()) {
      workingHoursMonitor.start();
    } else {
      stopForegroundService();
    }
  }

  /**
   * Only the two driving actions map to worker calls; a working-hours intent does nothing here,
   * and below API 28 neither action does anything.
   */
  private static void handleDrivingAction(Intent intent, Context context) {
    if (AppSession.hasAppType()) {
      return;
    }
    if ("com.oblazo.zenefleet.service.action.start_driving".equals(intent.getAction())) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        DrivingFeedbackScheduler.Companion.startIfNotRunning(context);
      }
    } else if ("com.oblazo.zenefleet.service.action.stop_driving".equals(intent.getAction())) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        DrivingFeedbackScheduler.Companion.stopDrivingWorker(context, false);
      }
    }
  }

  public static void startForDriving(Context context) {
    AppLog.logIfInitialized(logTag, "startForDriving for driving");
    Intent intent = new Intent(context, DrivingFeedbackService.class);
    intent.setAction("com.oblazo.zenefleet.service.action.start_driving");
    startInForeground(intent, context);
  }

  /**
   * Returns true when a start was requested, not when it succeeded; it returns false when an app
   * type is set, driving is already active or the monitor cannot start.
   */
  public static boolean startForWorkingHours(Context context) {
    if (AppSession.hasAppType()) {
      return false;
    }
    if (DrivingAnalysisController.isActive()) {
      AppLog.logIfInitialized(logTag, "startForWorkingHours: service already running for driving");
      return false;
    }
    if (WorkingHoursMonitor.canStart()) {
      Intent intent = new Intent(context, DrivingFeedbackService.class);
      intent.setAction("com.oblazo.zenefleet.service.action.start_working_hours");
      startInForeground(intent, context);
      return true;
    }
    return false;
  }

  /**
   * The stop intent goes through the background path, so no foreground start is requested just to
   * stop.
   */
  public static void stopForDriving(Context context) {
    AppLog.logDebug(logTag, "stopForDriving for driving " + DrivingAnalysisController.isActive());
    Intent intent = new Intent(context, DrivingFeedbackService.class);
    intent.setAction("com.oblazo.zenefleet.service.action.stop_driving");
    startInBackground(intent, context);
  }

  /**
   * From API 29, a foreground service type of 0 means the service is not in the foreground, so
   * stopForeground is skipped; stopSelf runs in every case.
   */
  private void stopForegroundService() {
    AppLog.logDebug(logTag, "stopForegroundService");
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      if (getForegroundServiceType() != 0) {
        stopForeground(true);
      } else {
        AppLog.logDebug(logTag, "can't run stopForegroundService, in background");
      }
    } else {
      stopForeground(true);
    }
    stopSelf();
  }

  public DrivingNotificationHelper getNotificationHelper() {
    return notificationHelper;
  }

  /**
   * Hands the running service over to working-hours monitoring when allowed, otherwise shuts it
   * down.
   */
  public void onDrivingStopped() {
    AppLog.logDebug(logTag, "onDrivingStopped ");
    if (WorkingHoursMonitor.canStart()) {
      workingHoursMonitor.start();
    } else {
      stopForegroundService();
    }
  }

  /**
   * With driving still active the service must keep running, so only the log line runs.
   */
  public void onWorkingHoursStopped() {
    AppLog.logIfInitialized(logTag, "onWorkingHoursStopped ");
    if (!DrivingAnalysisController.isActive()) {
      stopForegroundService();
    } else {
      AppLog.logDebug(logTag, "onWorkingHoursStopped because of driving");
    }
  }

  @Override
  public IBinder onBind(Intent intent) {
    AppLog.logIfInitialized(logTag, "onBind " + intent);
    return null;
  }

  @Override
  public void onCreate() {
    AppLog.logIfInitialized(logTag, "onCreate: ");
    // The helpers are built here because Android calls onCreate before the first onStartCommand,
    // which uses them.
    instance = this;
    super.onCreate();
    notificationHelper = new DrivingNotificationHelper(this);
    workingHoursMonitor = new WorkingHoursMonitor(this);
    drivingDetector = new DrivingAnalysisController(this);
  }

  @Override
  public void onDestroy() {
    AppLog.logVerbose(logTag, "onDestroy: service is being destroyed");
    instance = null;
    super.onDestroy();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    AppLog.logIfInitialized(logTag, "onStartCommand: " + intent);
    if (intent != null) {
      String action = intent.getAction();
      if ("com.oblazo.zenefleet.service.action.start_driving".equals(action)) {
        // Driving and working hours share this service, so starting driving stops the monitor to
        // keep only one running.
        drivingDetector.start();
        if (WorkingHoursMonitor.isRunning()) {
          workingHoursMonitor.stop();
        }
        // START_STICKY lets the system recreate the service after it is killed, delivering a null
        // intent that restartActiveState handles.
        return START_STICKY;
      }
      if ("com.oblazo.zenefleet.service.action.stop_driving".equals(action)) {
        drivingDetector.stop();
        return START_NOT_STICKY;
      }
      if ("com.oblazo.zenefleet.service.action.start_working_hours".equals(action)) {
        workingHoursMonitor.start();
        return START_STICKY;
      }
      if ("com.oblazo.zenefleet.service.action.stop_working_hours".equals(action)) {
        workingHoursMonitor.stop();
        return START_NOT_STICKY;
      }
      AppLog.logVerbose(logTag, "onStartCommand: unknown or no action: " + action);
    } else {
      // a null intent means the system restarted the service after it was killed
      restartActiveState();
    }
    // Unknown actions and the restart path return not-sticky, so the system will not recreate the
    // service for them.
    return Service.START_NOT_STICKY;
  }

  /**
   * Called when the system's foreground-service time limit expires; the notification is removed
   * and the service stops.
   */
  @Override
  public void onTimeout(int startId) {
    super.onTimeout(startId);
    stopForeground(Service.STOP_FOREGROUND_REMOVE);
    stopSelf();
  }

  /**
   * Forwards memory pressure only to whichever component is active, checking driving first.
   */
  @Override
  public void onTrimMemory(int level) {
    if (DrivingAnalysisController.isActive()) {
      drivingDetector.trimMemory(level);
    } else if (WorkingHoursMonitor.isRunning()) {
      workingHoursMonitor.trimMemory(level);
    }
  }

}
