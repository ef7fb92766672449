/*
 * Runs a monthly mileage-report check as JobScheduler job 200 on SyncService. schedule sets the
 * job for noon on the first of next month unless one is already pending. When the job fires, run
 * creates a main-looper job, and start reads the user's properties and parameters from the
 * session, waits for one vehicle value from LiveData, then posts execute. The userProperties,
 * parameters, vehicleProperties and missingData fields carry that state from start to execute.
 * execute shows the notification and replaces the job for the following month only when every
 * condition holds, and always reports the job finished.
 */
package com.oblazo.zenefleet.feature.sync;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.model.Parameters;
import com.oblazo.zenefleet.model.UserProperties;
import com.oblazo.zenefleet.model.VehicleProperties;

import app.AppSession;
import app.notifications2.DrivingNotificationHelper;
import app.util.AppLog;
import app.util.DateTimeUtils;
import app.util.Resource;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MileageSyncJob extends SyncService.JobHandler
{
   private static final String TAG = AppLog.tagFor(MileageSyncJob.class);

   /**
    * Set by start and read only by execute; vehicleProperties stays null when start returns early.
    */
   private UserProperties userProperties;
   private Parameters parameters;
   private VehicleProperties vehicleProperties;

   /**
    * True when the user properties, parameters, vehicle id or vehicle data are absent; execute
    * then only logs and finishes, with no notification and no job scheduled for next month.
    */
   private boolean missingData;

   protected MileageSyncJob()
   {
      super(null, null);
   }

   /**
    * The looper decides which thread post runs execute on.
    */
   MileageSyncJob(SyncService service, Looper looper)
   {
      super(service, looper);
   }

   /**
    * Runs job 200 for the service: on the main looper, as the vehicle is read from LiveData.
    */
   static void run(SyncService service, JobParameters params)
   {
      MileageSyncJob job = new MileageSyncJob(service, Looper.getMainLooper());
      // Must come before start, because execute hands jobParameters back to service.onJobFinished.
      job.setJobParameters(params);
      job.start();
   }

   /**
    * Takes the user's properties and parameters from the session, then waits for the user's vehicle
    * before execute runs. Data missing when the job fires cancels the monthly run.
    */
   @Override
   void start()
   {
      AppSession session = AppSession.getInstance();
      userProperties = session.getUserProperties();
      parameters = session.getParameters();
      // Without a vehicle id there is nothing to fetch, so execute is posted straight away with
      // missingData set.
      if (userProperties == null || parameters == null || userProperties.getVehicleId() == null)
      {
         missingData = true;
         post(this::execute);
         return;
      }
      LiveData<Resource<VehicleProperties>> vehicle = ZeneFleetApplication.getInstance().getAppComponent()
            .getVehicleController().fetchVehicleProperties(userProperties.getVehicleId());
      // observeForever has no lifecycle owner, so the observer stays attached until it removes
      // itself.
      vehicle.observeForever(new Observer<Resource<VehicleProperties>>()
      {
         @Override
         public void onChanged(Resource<VehicleProperties> result)
         {
            // Detaching on the first call means only the first emitted value is used and execute
            // is posted once.
            vehicle.removeObserver(this);
            // A null Resource and a Resource with null data both count as missing.
            vehicleProperties = result == null ? null : result.getData();
            missingData = vehicleProperties == null;
            post(MileageSyncJob.this::execute);
         }
      });
   }

   /**
    * Cancels by the same id 200 that scheduleJob registers.
    */
   static void cancelJob()
   {
      JobScheduler jobScheduler = (JobScheduler) ZeneFleetApplication.getInstance().getSystemService(Context.JOB_SCHEDULER_SERVICE);
      jobScheduler.cancel(200);
   }

   // Delay until noon on the first day of next month
   private static long computeDelay()
   {
      // Example: called on 31 January at 09:15:30, adding a month gives 28 or 29 February, then
      // day 1 at 12:00:00 gives 1 February at noon, 1 day 2 h 44 min 30 s later. Milliseconds are
      // not reset, so start and target share their millisecond part. Because a month is added
      // first, a call on the 1st before noon still targets the following month.
      Calendar now = Calendar.getInstance();
      long startTimestamp = now.getTimeInMillis();

      now.add(Calendar.MONTH, 1);
      now.set(Calendar.DAY_OF_MONTH, 1);
      now.set(Calendar.HOUR_OF_DAY, 12);
      now.set(Calendar.MINUTE, 0);
      now.set(Calendar.SECOND, 0);

      long targetDate = now.getTimeInMillis();

      AppLog.logIfInitialized(TAG, "computeDelay: " + DateTimeUtils.formatShortDate(targetDate) + " from today " + DateTimeUtils.formatShortDate(startTimestamp));

      return targetDate - startTimestamp;
   }

   private static boolean isJobPending(JobScheduler jobScheduler)
   {
      // Matches on id 200 alone, whatever the job's component or extras.
      List<JobInfo> allPendingJobs = jobScheduler.getAllPendingJobs();
      for (JobInfo pendingJob : allPendingJobs)
      {
         if (pendingJob.getId() == 200) return true;
      }
      return false;
   }

   /**
    * Keeps an already pending job, so repeated calls do not push its target date back.
    */
   static void schedule()
   {
      scheduleJob(false);
   }

   private static void scheduleJob(boolean postExecution)
   {
      // Nothing is scheduled while AppSession.hasAppType() is true.
      if (AppSession.hasAppType()) return;

      Context context = ZeneFleetApplication.getInstance();

      JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

      // After execution the pending check is skipped; JobScheduler.schedule replaces any job with
      // the same id, so next month's job takes the place of the current one.
      if (!postExecution && isJobPending(jobScheduler))
      {
         AppLog.logIfInitialized(TAG, "scheduleNotification: job already scheduled nothing to do");
         return;
      }

      AppLog.logIfInitialized(TAG, "scheduleNotification: rescheduling " + postExecution);

      JobInfo.Builder builder = new JobInfo.Builder(
            200,
            new ComponentName(context, SyncService.class)
      );

      // The latency is only a lower bound and the system may run the job later. Backoff starts at
      // 30 seconds and grows linearly if a run asks to be retried. The job is kept across reboots
      // and needs no network.
      builder
            .setMinimumLatency(computeDelay())
            .setBackoffCriteria(TimeUnit.SECONDS.toMillis(30), JobInfo.BACKOFF_POLICY_LINEAR)
            .setRequiresCharging(false)
            .setPersisted(true)
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE);

      jobScheduler.schedule(builder.build());
   }

   @Override
   void execute()
   {
      if (!missingData)
      {
         // Boolean.TRUE.equals treats a null expense-claimed flag as false; the vehicle also needs
         // a plate number.
         boolean vehicleValid = Boolean.TRUE.equals(vehicleProperties.isExpenseClaimed()) && vehicleProperties.hasPlateNumber();

         // Mileage manager on, a valid vehicle and at least one journey are all required.
         // Otherwise no notification is shown and no job for next month is scheduled here.
         if (parameters.getMileageManager() && vehicleValid && userProperties.getJourneys() > 0)
         {
            DrivingNotificationHelper.showMileageReportNotification(service);
            scheduleJob(true);
         }

         AppLog.logIfInitialized(TAG, "onJobRequest: vehicle valid " + vehicleValid + " use mileage manager " + parameters.getMileageManager() + " user journeys " + userProperties.getJourneys());
      }
      else
      {
         AppLog.logIfInitialized(TAG, "onJobRequest: job cancelled some data are missing \nParameters" + parameters + "\n user " + userProperties + " \n vehicle" + vehicleProperties);
      }

      // Passing false tells JobScheduler not to retry this run, on every path including missing
      // data.
      service.onJobFinished(jobParameters, false);
   }
}
