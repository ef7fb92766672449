/*
 * Schedules persisted JobScheduler jobs that call NotificationsManager.sync when they run.
 * scheduleNotification uses the driving status and working hours to decide whether a requested
 * ScheduleType may be scheduled. schedule then derives the job id, the delay (via getDelayFor) and
 * a job_type extra from that type. When the job fires, start posts execute, which syncs and
 * reports the job finished. notificationsManager is injected in the constructor through the app's
 * Dagger component and must be set before execute runs.
 */
package com.oblazo.zenefleet.feature.sync;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.os.PersistableBundle;

import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.driving.analysis.DrivingSession;

import app.AppSession;
import app.notifications2.NotificationsManager;
import app.util.AppLog;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class NotificationSyncJob extends SyncService.JobHandler
{
   private static final String TAG = AppLog.tagFor(NotificationSyncJob.class);

   /**
    * Ordinals feed the job id in schedule, so reordering or inserting constants changes the ids of
    * jobs that are already persisted.
    */
   public enum ScheduleType
   {
      INSTANT, POST_DRIVING_STOPPED, NEXT_WORKING_DAY
   }

   NotificationSyncJob(SyncService service, Looper looper)
   {
      super(service, looper);
      // Fills notificationsManager through the component's member injection.
      ZeneFleetApplication.getInstance().getAppComponent().inject(this);
   }

   NotificationsManager notificationsManager;
   private boolean syncCancelled;

   @Override
   void start()
   {
      // execute is queued through post instead of running inline in start.
      post(this::execute);
   }

   private static long getDelayFor(ScheduleType type)
   {
      // INSTANT falls to default and gets no delay.
      switch (type)
      {
         case POST_DRIVING_STOPPED:
            // Example: a call at 14:00:00.000 sets the calendar to 14:05:00.000; subtracting a
            // fresh currentTimeMillis gives just under 300000 ms.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MINUTE, 5);
            return calendar.getTimeInMillis() - System.currentTimeMillis();
         case NEXT_WORKING_DAY:
            // The delay comes from the working hours tracker, measured from now.
            return AppSession.getInstance().getWorkingHoursTracker().getDurationTillWorkingDayStartNow();
         default:
            return 0;
      }
   }

   private static void schedule(ScheduleType type)
   {
      Context context = ZeneFleetApplication.getInstance();

      JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

      long delayTime = getDelayFor(type);

      PersistableBundle persistableBundle = new PersistableBundle();
      // The type's name, not its ordinal, travels with the job in its extras.
      persistableBundle.putString("job_type", type.name());

      // Each schedule type gets its own job id, starting at 460
      int jobId = type.ordinal() + 460;

      // Each type has one id, so scheduling a type again replaces its pending job. Repeated
      // post-driving calls push that job back by another five minutes, while jobs of other types
      // stay.
      JobInfo.Builder builder = new JobInfo.Builder(
            jobId,
            new ComponentName(context, SyncService.class)
      );

      builder
            .setMinimumLatency(delayTime)
            .setBackoffCriteria(TimeUnit.SECONDS.toMillis(30), JobInfo.BACKOFF_POLICY_LINEAR)
            .setRequiresCharging(false)
            .setPersisted(true)
            .setExtras(persistableBundle)
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE);

      jobScheduler.schedule(builder.build());
   }

   public static void schedulePostDrivingStopped()
   {
      scheduleNotification(ScheduleType.POST_DRIVING_STOPPED);
   }

   public static boolean scheduleInstant()
   {
      return scheduleNotification(ScheduleType.INSTANT);
   }

   public static void scheduleNextWorkingDay()
   {
      scheduleNotification(ScheduleType.NEXT_WORKING_DAY);
   }

   public static boolean scheduleNotification(ScheduleType initialType)
   {
      AppLog.logIfInitialized(TAG, "scheduleNotification: initialType - " + initialType.name());
      // A null status value counts as not driving.
      boolean inDrivingState = AppSession.getInstance().getDrivingController().getStatusLiveData().getValue() == DrivingSession.Status.RUNNING;
      boolean isSuspended = !AppSession.getInstance().getWorkingHoursTracker().isWorkingNow();

      // INSTANT is refused while driving, and outside working hours every type except
      // NEXT_WORKING_DAY is refused. Example: POST_DRIVING_STOPPED at a time the tracker reports
      // as non-working returns false and schedules nothing.
      if (inDrivingState && initialType == ScheduleType.INSTANT)
      {
         AppLog.logIfInitialized(TAG, "user is driving and instant notification was scheduled ");
         return false;
      }
      else if (isSuspended && initialType != ScheduleType.NEXT_WORKING_DAY)
      {
         return false;
      }

      AppLog.logIfInitialized(TAG, "processSchedule: scheduleType - " + initialType.name());
      schedule(initialType);

      // True only when a job was handed to JobScheduler.
      return true;
   }

   @Override
   void execute()
   {
      // When syncCancelled is set, sync is skipped, but the job is still reported finished.
      if (!syncCancelled)
      {
         AppLog.logIfInitialized(TAG, "onJobRequest: job valid - notificationsManager::sync");
         notificationsManager.sync(true);
      }
      else
      {
         AppLog.logIfInitialized(TAG, "onJobRequest: job cancelled");
      }

      // Reported with false, so JobScheduler does not retry this job; another run needs another
      // schedule call.
      service.onJobFinished(jobParameters, false);
   }
}
