/*
 * Job 105 uploads copies of the database. scheduleUploadDeferred copies the database into the
 * upload folder on a background thread, then schedules the job on the main thread. When the job
 * runs, execute lists the matching files and enqueues one upload each under the account's key.
 * onUploadFinished deletes each sent file and, after the last upload, finishes the job,
 * rescheduling it if any upload failed.
 */
package com.oblazo.zenefleet.feature.sync;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.os.PersistableBundle;
import android.widget.Toast;

import com.oblazo.zenefleet.ZeneFleetApplication;

import app.AppSession;
import app.offline.OfflineLicenseManager;
import app.util.AppLog;
import upload.UploadItem;

import java.io.File;
import java.io.FilenameFilter;
import java.util.concurrent.TimeUnit;

/**
 * Uploads files named syterix_*.db from the upload folder. The job finishes after the last upload
 * completes, or at once when there is nothing to send.
 */
public class DatabaseUploadHandler extends BaseSyncHandler {
    private static final String TAG = AppLog.tagFor(DatabaseUploadHandler.class);

    DatabaseUploadHandler(SyncService service, Looper looper) {
        super(service, looper);
    }

    /**
     * Reports the finish to the service before the optional toast, which is posted to the main
     * thread when NOTIFY is 1.
     */
    protected void notifyFinish(boolean reschedule) {
        AppLog.logIfInitialized(TAG, "notifyFinish: reschedule " + " " + reschedule);
        service.onJobFinished(jobParameters, reschedule);
        var extras = jobParameters.getExtras();
        var notify = extras.getInt("NOTIFY", 0);
        if (notify == 1) {
            AppSession.runOnMainThread(() -> showUploadToast(reschedule));
        }
    }

    @Override
    protected void finishJob(boolean reschedule) {
        // Sends the base class's finish hook through notifyFinish, so the NOTIFY toast rule
        // applies there too.
        notifyFinish(reschedule);
    }

    /**
     * needsRetry is the reschedule flag, so the text shows success as its negation.
     */
    private void showUploadToast(boolean needsRetry) {
        Toast.makeText(service, "Syterix DB Upload complete, success == " + (!needsRetry), Toast.LENGTH_LONG).show();
    }

    @Override
    void execute() {
        AppLog.logIfInitialized(TAG, "onJobRequest:");
        // token comes from the base class; every file goes under the same per-account key prefix.
        var accountId = token.user.id;
        var syterixDBFolder = new File(OfflineLicenseManager.getSyterixUploadPath());

        FilenameFilter filter = (dir, name) -> {
            return isSyterixDatabase(dir, name);
        };
        var syterixFiles = syterixDBFolder.listFiles(filter);
        // listFiles returns null when the folder is missing or unreadable; null and empty both
        // finish at once without a reschedule.
        if (syterixFiles == null || syterixFiles.length == 0) {
            AppLog.logIfInitialized(TAG, "uploadLogs: no files to upload");
            notifyFinish(false);
        } else {
            AppLog.logIfInitialized(TAG, "uploadLogs: " + syterixFiles.length + " file(s) to upload");
            for (var dbFile : syterixFiles) {
                var filename = dbFile.getName();
                var key = "syterixDB/android/" + accountId;
                enqueueUpload(key, dbFile, filename);
            }
        }
    }

    @Override
    protected void onUploadFinished(UploadItem item) {
        AppLog.logIfInitialized(TAG, "onUploadComplete: " + item.uri);

        // Runs on a background thread and even for a cancelled job. A sent file is removed from
        // the folder, so the next run does not list it again.
        if (item.success && item.file.exists()) {
            AppSession.runInBackground(() -> deleteUploadedFile(item));
        }
        // A cancelled job was already stopped through SyncService, so no finish is reported.
        if (cancelled) {
            return;
        }
        if (!allUploadsFinished()) {
            AppLog.logIfInitialized(TAG, "onUploadComplete: some uploads are not complete");
            return;
        }

        // Reschedules when any upload failed; failed files stay in the folder and are listed again
        // on the next run.
        var allSucceeded = allUploadsSucceeded();
        AppLog.logIfInitialized(TAG, "onUploadComplete: all files uploaded successfully " + allSucceeded);
        notifyFinish(!allSucceeded);
    }

    private static boolean isSyterixDatabase(final File dir, final String name) {
        return name.startsWith("syterix_") && name.endsWith(".db");
    }

    private static void deleteUploadedFile(UploadItem upload) {
        upload.file.delete();
    }

    /**
     * Job 105 with a linear backoff of 30 s, so retries come after about 30, 60, then 90 s. The
     * first scheduling runs on any charge state and asks for a toast; later ones wait for charging
     * and stay silent.
     */
    private static void scheduleUpload(boolean first) {
        AppLog.logIfInitialized(TAG, "scheduleUpload: schedule database upload");
        var context = ZeneFleetApplication.getInstance();
        var scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        var serviceName = new ComponentName(context, SyncService.class);
        var builder = new JobInfo.Builder(105, serviceName);
        builder.setBackoffCriteria(TimeUnit.SECONDS.toMillis(30), JobInfo.BACKOFF_POLICY_LINEAR)
                .setRequiresCharging(!first)
                .setPersisted(true)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        var extras = new PersistableBundle();
        extras.putInt("NOTIFY", first ? 1 : 0);
        builder.setExtras(extras);
        scheduler.schedule(builder.build());
    }

    /**
     * The copy finishes before scheduling, so the job cannot start before the file is in the
     * folder.
     */
    private static void copyDatabaseAndSchedule(boolean first) {
        AppLog.logIfInitialized(TAG, "scheduleUpload: copy the database");
        OfflineLicenseManager.copySyterixDBToUploadFolder();
        AppSession.runOnMainThread(() -> scheduleUpload(first));
    }

    static void scheduleUploadDeferred(boolean first) {
        AppSession.runInBackground(() -> {
            copyDatabaseAndSchedule(first);
        });
    }
}
