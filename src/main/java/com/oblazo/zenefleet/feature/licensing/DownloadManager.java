/*
 * Wraps the platform download service for map archives: startDownload resolves a URL through the
 * account controller, enqueues the request and attaches the caller's observer to a polling
 * LiveData from observeDownload. Those LiveData objects are cached per download id, so repeated
 * observeDownload calls for one id return the same instance. currentDownloadId records the id most
 * recently started or observed, and cancelDownload acts on that id alone. The polling LiveData
 * reads state through queryStatus on the main looper while it has active observers.
 */
package com.oblazo.zenefleet.feature.licensing;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.db.entity.MapInstallationEntity;
import com.oblazo.zenefleet.model.server.MapUrlResponse;

import app.offline.OfflineLicenseManager;
import app.util.AppLog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Downloads the country map archive (its URL comes from v1/license/map) with the system download
 * manager into the hybrid data folder as maps.zip, and reports each download as a LiveData of
 * InstallationStatus.Status with the percentage as progress.
 */
class DownloadManager {
    private static final String TAG = AppLog.tagFor(DownloadManager.class);
    /**
     * Delay between two status queries of an active DownloadLiveData, giving at most one query per
     * second per download.
     */
    private static final long POLL_INTERVAL_MS = 1000L;

    private final Context context;
    private final AccountController controller;
    private final android.app.DownloadManager systemManager;
    /**
     * One LiveData per id, so every observer of an id shares a single poll loop; entries leave
     * only through cancelDownload.
     */
    private final Map<Long, DownloadLiveData> downloads = new HashMap<>();
    /**
     * -1 means no download is followed, which cancelDownload checks before removing anything.
     */
    private long currentDownloadId = -1L;

    DownloadManager(Context context, AccountController controller) {
        this.context = context.getApplicationContext();
        this.controller = controller;
        this.systemManager = (android.app.DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * Asks the server for the map URL of the entity's country, then enqueues the download. The id
     * is stored in the entity and the observer follows the download from then on.
     */
    void startDownload(MapInstallationEntity entity, Observer<InstallationStatus.Status> observer) {
        LiveData<MapUrlResponse> urlData = controller.getMapUrl(entity.countryCode);
        urlData.observeForever(new Observer<MapUrlResponse>() {
            @Override
            public void onChanged(MapUrlResponse response) {
                // Removed first so that a later value of the URL LiveData cannot enqueue a second
                // download.
                urlData.removeObserver(this);
                // A null response or empty URL goes straight to the observer as FAILED, and no
                // download id is assigned.
                if (response == null || TextUtils.isEmpty(response.url)) {
                    AppLog.logIfInitialized(TAG, "startDownload: no map url for " + entity.countryCode);
                    observer.onChanged(InstallationStatus.Status.FAILED);
                    return;
                }
                File folder = new File(OfflineLicenseManager.getHybridDataPath());
                // mkdirs runs only when the folder is missing; if it fails, the observer also gets
                // FAILED.
                if (!folder.exists() && !folder.mkdirs()) {
                    AppLog.logIfInitialized(TAG, "startDownload: cannot create " + folder);
                    observer.onChanged(InstallationStatus.Status.FAILED);
                    return;
                }
                // The target is always maps.zip in the hybrid data folder; metered networks are
                // allowed, roaming is not.
                android.app.DownloadManager.Request request =
                        new android.app.DownloadManager.Request(Uri.parse(response.url))
                                .setDestinationUri(Uri.fromFile(new File(folder, "maps.zip")))
                                .setAllowedOverMetered(true)
                                .setAllowedOverRoaming(false);
                // The id is written into the entity, which is how DownloadObserver later finds
                // this LiveData to remove itself.
                entity.downloadId = systemManager.enqueue(request);
                currentDownloadId = entity.downloadId;
                AppLog.logIfInitialized(TAG, "startDownload: download " + entity.downloadId + " started");
                // observeForever keeps the LiveData active, so polling runs until the observer is
                // removed or the download ends.
                observeDownload(entity.downloadId).observeForever(observer);
            }
        });
    }

    LiveData<InstallationStatus.Status> observeDownload(long downloadId) {
        // Observing an id also makes it the one cancelDownload would remove, even if it was not
        // started here.
        currentDownloadId = downloadId;
        DownloadLiveData liveData = downloads.get(downloadId);
        if (liveData == null) {
            liveData = new DownloadLiveData(downloadId);
            downloads.put(downloadId, liveData);
        }
        return liveData;
    }

    /**
     * True while the system download manager still holds a row for the id.
     */
    boolean hasDownload(long downloadId) {
        if (downloadId < 0) {
            return false;
        }
        // Any row counts, whatever its status; try-with-resources closes the cursor on every path.
        try (Cursor cursor = systemManager.query(new android.app.DownloadManager.Query().setFilterById(downloadId))) {
            return cursor != null && cursor.moveToFirst();
        }
    }

    /**
     * Removes the download being followed, with its partial file.
     */
    void cancelDownload() {
        if (currentDownloadId >= 0) {
            AppLog.logIfInitialized(TAG, "cancelDownload: " + currentDownloadId);
            systemManager.remove(currentDownloadId);
            // Dropping the cached LiveData means a later observeDownload for this id creates a new
            // one.
            downloads.remove(currentDownloadId);
            currentDownloadId = -1L;
        }
    }

    private InstallationStatus.Status queryStatus(long downloadId) {
        try (Cursor cursor = systemManager.query(new android.app.DownloadManager.Query().setFilterById(downloadId))) {
            // A missing row reads as FAILED, returned without progress being set.
            if (cursor == null || !cursor.moveToFirst()) {
                return InstallationStatus.Status.FAILED;
            }
            int state = cursor.getInt(cursor.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_STATUS));
            long done = cursor.getLong(cursor.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            long total = cursor.getLong(cursor.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            InstallationStatus.Status status;
            // Any system state other than the four named ones maps to PENDING.
            switch (state) {
                case android.app.DownloadManager.STATUS_SUCCESSFUL:
                    status = InstallationStatus.Status.SUCCESS;
                    break;
                case android.app.DownloadManager.STATUS_FAILED:
                    status = InstallationStatus.Status.FAILED;
                    break;
                case android.app.DownloadManager.STATUS_PAUSED:
                    status = InstallationStatus.Status.PAUSED;
                    break;
                case android.app.DownloadManager.STATUS_RUNNING:
                    status = InstallationStatus.Status.RUNNING;
                    break;
                default:
                    status = InstallationStatus.Status.PENDING;
                    break;
            }
            // Whole percent of bytes so far over total, e.g. 30 MB of 120 MB gives 100*30/120 =
            // 25; a total not above zero gives 0.
            status.setProgress(total > 0 ? (int) (100 * done / total) : 0);
            return status;
        }
    }

    /**
     * Polls the system download manager while observed and stops once the download has ended.
     */
    private class DownloadLiveData extends LiveData<InstallationStatus.Status> {
        private final long downloadId;
        /**
         * The main looper is used because setValue must run on the main thread.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable poll = this::poll;

        DownloadLiveData(long downloadId) {
            this.downloadId = downloadId;
        }

        private void poll() {
            InstallationStatus.Status status = queryStatus(downloadId);
            setValue(status);
            // Reschedules only while unfinished and observed; SUCCESS or FAILED is published once
            // and ends the loop.
            if (status != InstallationStatus.Status.SUCCESS && status != InstallationStatus.Status.FAILED && hasActiveObservers()) {
                handler.postDelayed(poll, POLL_INTERVAL_MS);
            }
        }

        @Override
        protected void onActive() {
            // Removing first keeps a reactivation from running two loops; posting at once gives a
            // fresh value without waiting an interval.
            handler.removeCallbacks(poll);
            handler.post(poll);
        }

        @Override
        protected void onInactive() {
            // Stops polling when the last observer leaves; onActive starts it again.
            handler.removeCallbacks(poll);
        }
    }
}
