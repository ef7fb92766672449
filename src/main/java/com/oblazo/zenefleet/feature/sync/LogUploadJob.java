/*
 * Exports driving detection log rows from the database to CSV files and uploads them, once a day
 * around noon or on manual request. execute pauses the detection logger, saveLogs writes every
 * unsaved row to one file and marks the rows saved, and uploadLogs enqueues each log file found in
 * the log directory through the base handler's upload queue. onUploadFinished deletes each
 * uploaded file together with its rows, and once all uploads have ended finishJob ends the job
 * and, for a scheduled run that didn't abort, schedules the next day's upload. cancelPendingUpload
 * drops the scheduled job and clears the log table unless debug mode or activity logging keeps it.
 */
package com.oblazo.zenefleet.feature.sync;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Looper;
import android.os.PersistableBundle;
import android.text.format.DateUtils;
import android.widget.Toast;

import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.db.AppDatabase;
import com.oblazo.zenefleet.db.entity.DrivingDetectionLogsEntity;
import com.oblazo.zenefleet.driving.detection.DrivingDetectionLogger;

import app.AppSession;
import app.devsettings.DevSettings;
import app.util.AppLog;
import app.util.CsvWriter;
import app.util.DateTimeUtils;
import app.util.Resource;

import upload.UploadItem;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Handling the upload of detection logs
 */
public class LogUploadJob extends BaseSyncHandler {

    private static final String TAG = AppLog.tagFor(LogUploadJob.class);

    LogUploadJob(SyncService service, Looper looper) {
        super(service, looper);
    }

    /**
     * A pending job with ID 103 is kept only if the upload time in its extras equals the next noon
     * computed now; otherwise a new scheduled, silent job is built, and schedule replaces any
     * older job with the same ID. Example: a job stored for today's noon is kept at 11:00, but
     * once 12:00 has passed the computed time moves to tomorrow and the job is replaced.
     */
    static void scheduleUpload() {
        if (AppSession.hasAppType()) return;
        AppLog.logIfInitialized(TAG, "scheduleUpload: ");
        ZeneFleetApplication app = ZeneFleetApplication.getInstance();
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        List<JobInfo> pendingJobs = scheduler.getAllPendingJobs();
        for (JobInfo job : pendingJobs) {
            if (job.getId() == ID) {
                long nextUploadTime = job.getExtras().getLong(KEY_UPLOAD_TIME, -1);
                if (nextUploadTime == getNextUploadTime(System.currentTimeMillis())) {
                    AppLog.logIfInitialized(TAG, "scheduleUpload: log upload is already pending return");
                    return;
                }
            }
        }

        JobInfo.Builder builder = new JobInfo.Builder(ID, new ComponentName(app, SyncService.class));
        setJobParameters(builder, false, false);
        scheduler.schedule(builder.build());
    }

    /**
     * FilenameFilter for listFiles: matches by name prefix only, so every log file in the
     * directory is picked up, whichever run wrote it.
     */
    private static boolean isDrivingLogFile(File dir, String name) {
        return name.startsWith("driving_detection_log");
    }

    private void uploadLogs() {
        String driverId = token.user.id;
        File[] files = CsvWriter.getLogDirectory(service).listFiles(LogUploadJob::isDrivingLogFile);
        // With nothing to upload the logger is resumed here, since no upload callback will come to
        // resume it, and the job finishes as a success.
        if (files == null || files.length == 0) {
            AppLog.logIfInitialized(TAG, "uploadLogs: no files to upload");
            DrivingDetectionLogger.resumeLog();
            finishJob(false);
        } else {
            AppLog.logIfInitialized(TAG, "uploadLogs: " + files.length + " file(s) to upload");
            String timestamp = DateTimeUtils.formatFileTimestamp(System.currentTimeMillis());
            int index = 0;
            for (File file : files) {
                // Remote names share one timestamp and get an index suffix from the second file
                // on: three files become driving_detection_log_<ts>.csv,
                // driving_detection_log_<ts>_1.csv and driving_detection_log_<ts>_2.csv, all under
                // logs/androidLogs/<driverId>.
                String fileName = "driving_detection_log_" + timestamp + (index == 0 ? "" : "_" + index) + ".csv";
                index++;
                String filePath = "logs/androidLogs/" + driverId;
                enqueueUpload(filePath, file, fileName);
            }
        }
    }

    private static final String KEY_MANUAL_SYNC = "MANUAL_SYNC";
    private static final String KEY_NOTIFY = "NOTIFY";
    private static final String KEY_UPLOAD_TIME = "UPLOAD_TIME";
    private static final int ID = 103;

    /**
     * Manual and notify are stored as 1 or 0 ints for finishJob to read back. Only scheduled runs
     * get a minimum latency up to the next noon, the UPLOAD_TIME extra that scheduleUpload
     * compares against, and a battery-not-low requirement; manual runs can start as soon as a
     * network is available. Backoff after an aborted run is linear from 30 s.
     */
    static void setJobParameters(JobInfo.Builder builder, boolean manual, boolean notify) {
        AppLog.logIfInitialized(TAG, "setParameters: manual " + manual);
        builder
                .setBackoffCriteria(TimeUnit.SECONDS.toMillis(30), JobInfo.BACKOFF_POLICY_LINEAR)
                .setRequiresCharging(false)
                .setPersisted(true)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        PersistableBundle extras = new PersistableBundle();
        extras.putInt(KEY_MANUAL_SYNC, manual ? 1 : 0);
        extras.putInt(KEY_NOTIFY, notify ? 1 : 0);
        if (!manual) {
            long currentTime = System.currentTimeMillis();
            long nextUploadTime = getNextUploadTime(currentTime);
            AppLog.logIfInitialized(TAG, "setParameters job scheduled at " + DateUtils.formatDateTime(
                    ZeneFleetApplication.getInstance(),
                    nextUploadTime,
                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));
            builder.setMinimumLatency(nextUploadTime - currentTime);
            extras.putLong(KEY_UPLOAD_TIME, nextUploadTime);
            builder.setRequiresBatteryNotLow(true);
        }
        builder.setExtras(extras);
    }

    /**
     * The calendar starts from the system clock at call time, not from currentTime; currentTime
     * only decides whether today's 12:00:00.000 has passed. At 09:15 the result is today at noon,
     * at 15:30 it is tomorrow at noon, and at exactly noon it is that same instant.
     */
    private static long getNextUploadTime(long currentTime) {
        Calendar calendar;
        calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (calendar.getTimeInMillis() < currentTime) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return calendar.getTimeInMillis();
    }

    /**
     * Returns early when the user properties mark the user as debug or the dev setting still logs
     * detected activities, so the job and the stored rows stay in those cases.
     */
    static void cancelPendingUpload() {
        ZeneFleetApplication app = ZeneFleetApplication.getInstance();
        boolean debug = AppSession.getInstance().getUserProperties() != null
                && AppSession.getInstance().getUserProperties().isDebug();
        boolean logging = DevSettings.getInstance(app).isLogDetectedActivities();
        if (debug || logging) {
            AppLog.logIfInitialized(TAG, "cancelPendingUpload: should not cancel, user in debug or still logging activities from dev settings");
            return;
        }
        AppLog.logIfInitialized(TAG, "cancelPendingUpload: ");
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        scheduler.cancel(ID);
        /*
         * Detection logging is off, so the stored logs are cleared from the table.
         */
        AppSession.runInBackground(() -> clearDetectionLogTable(app));
    }

    private static void clearDetectionLogTable(Context context) {
        int deletedCount = AppDatabase.getInstance(context).getDrivingDetectionLogDao().deleteAll();
        AppLog.logIfInitialized(TAG, "cancelPendingUpload: detection logs disabled, clearing the table " + deletedCount);
    }

    /**
     * Expects the local name written by saveLogs, driving_detection_log_<start>_<end>.csv: for
     * driving_detection_log_1000_2000.csv the rows saved between 1000 and 2000 are deleted from
     * the table and then the file is deleted. A name without .csv, or with a non-numeric
     * timestamp, only deletes the file.
     */
    private void deleteLogData(File file) {
        String logFile = file.getName();
        int suffixIndex = logFile.indexOf(".csv");
        if (suffixIndex == -1) {
            AppLog.logVerbose(TAG, "deleteLogData: issue with file name, just deleting " + logFile);
            file.delete();
            return;
        }
        try {
            String[] oldestAndLatestDate = logFile.substring("driving_detection_log_".length(), suffixIndex).split("_");
            long startTime = Long.parseLong(oldestAndLatestDate[0]);
            long endTime = Long.parseLong(oldestAndLatestDate[1]);
            AppLog.logIfInitialized(TAG, "deleteLogData: " + file.getName() + " timestamps " + startTime + " " + endTime);
            AppLog.logIfInitialized(TAG, "deleteLogData: " + AppDatabase.getInstance(service).getDrivingDetectionLogDao().deleteSavedBetween(startTime, endTime)
                    + " log deleted " + logFile + " deleted " + file.delete());
        } catch (StringIndexOutOfBoundsException | NumberFormatException e) {
            AppLog.logException(TAG, "deleteLogData: issue with old file format just deleting " + file.getName(), e);
            file.delete();
        }
    }

    private void showUploadResult(boolean abort) {
        Toast.makeText(service, "Log Upload complete, success == " + !abort, Toast.LENGTH_LONG).show();
    }

    private void deleteUploadedFile(UploadItem uploadItem) {
        deleteLogData(uploadItem.file);
    }

    @Override
    void execute() {
        AppLog.logIfInitialized(TAG, "onJobRequest:");
        // When detection logging is off there is nothing to export; the job ends as a success,
        // which for a scheduled run books the next upload.
        if (!DrivingDetectionLogger.isEnabled()) {
            finishJob(false);
            return;
        }
        // Logging stays paused while rows are written and files uploaded; it is resumed by the
        // finally block on error, by uploadLogs when no file exists, or by onUploadFinished.
        DrivingDetectionLogger.pauseLog();
        boolean error = false;
        try {
            Resource result = saveLogs();
            // saveLogs returns null when cancelled mid-way; that case and a write error both
            // finish with abort true, so JobScheduler retries and finishJob skips scheduling the
            // next day.
            if (cancelled || Resource.isError(result)) {
                AppLog.logIfInitialized(TAG, "onJobRequest: error writing logs " + Resource.isError(result) + " or service stopped " + cancelled);
                error = true;
                finishJob(true);
                return;
            }
            if (Resource.isOk(result)) {
                uploadLogs();
            }
        } finally {
            if (error) {
                DrivingDetectionLogger.resumeLog();
            }
        }
    }

    /**
     * Rows are marked saved one at a time right after they are written, so a write failure or
     * cancellation leaves the rest unsaved for the next run. A null or empty list gives success
     * without creating a file. The file name carries the first and last row timestamps, which
     * deleteLogData later reads back.
     */
    private Resource<Void> saveLogs() {
        AppLog.logIfInitialized(TAG, "saveLogs");
        ZeneFleetApplication app = ZeneFleetApplication.getInstance();
        AppDatabase db = AppDatabase.getInstance(app);
        CsvWriter writer = new CsvWriter(app);
        List<DrivingDetectionLogsEntity> logs = db.getDrivingDetectionLogDao().getUnsavedLogs();
        if (logs != null && !logs.isEmpty()) {
            String startTime = String.valueOf(logs.get(0).timestamp);
            String endTime = String.valueOf(logs.get(logs.size() - 1).timestamp);
            if (!writer.open("driving_detection_log_" + startTime + '_' + endTime, ";", DrivingDetectionLogsEntity.HEADERS)) {
                return new Resource<>(-1);
            }
            for (DrivingDetectionLogsEntity log : logs) {
                if (writer.writeRow(log)) {
                    log.setSavedToFile();
                    db.getDrivingDetectionLogDao().updateLogs(log);
                } else {
                    writer.close();
                    return new Resource<>(-1);
                }
                if (cancelled) {
                    AppLog.logVerbose(TAG, "saveLogs: handler stopped quitting");
                    break;
                }
            }
            writer.close();
            if (cancelled) {
                return null;
            }
            AppLog.logIfInitialized(TAG, "saveLogs: success");
            return new Resource<>(1);
        }
        return new Resource<>(1);
    }

    @Override
    protected void finishJob(boolean abort) {
        BaseBundle extras = jobParameters.getExtras();
        // Missing extras read as manual and silent, so a job without them never reschedules itself
        // here.
        boolean manual = extras.getInt(KEY_MANUAL_SYNC, 1) == 1;
        boolean notify = extras.getInt(KEY_NOTIFY, 0) == 1;
        AppLog.logIfInitialized(TAG, "notifyFinish: reschedule  " + abort + " manual " + manual + " notify " + notify);
        // abort is passed as the reschedule flag: a failed run is retried through JobScheduler's
        // backoff instead of through a new noon job.
        service.onJobFinished(jobParameters, abort);
        // Manual or aborted runs only show the result toast when notify was set; a successful
        // scheduled run books the next day's upload.
        if (manual || abort) {
            if (notify) {
                AppSession.runOnMainThread(() -> showUploadResult(abort));
            }
        } else {
            AppLog.logIfInitialized(TAG, "notifyFinish: new upload");
            scheduleUpload();
        }
    }

    @Override
    protected void onUploadFinished(UploadItem item) {
        AppLog.logIfInitialized(TAG, "onUploadComplete: " + item.uri);
        try {
            // A successful upload deletes its local file and its database rows in the background;
            // a failed one keeps both for a later run.
            if (item.success) {
                if (item.file.exists()) {
                    AppSession.runInBackground(() -> deleteUploadedFile(item));
                }
            }
            if (cancelled) {
                return;
            }
            // finishJob runs on the callback where every queued upload has ended, and aborts if
            // any of them failed.
            if (!allUploadsFinished()) {
                AppLog.logIfInitialized(TAG, "onUploadComplete: some uploads are not complete");
                return;
            }
            boolean error = !allUploadsSucceeded();
            AppLog.logIfInitialized(TAG, "onUploadComplete: all files uploaded successfully " + !error);
            finishJob(error);
        } finally {
            DrivingDetectionLogger.resumeLog();
        }
    }

}
