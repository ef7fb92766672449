/*
 * Observes one upload's status LiveData. On the first FINISHED status it unregisters itself and
 * passes the finished item to the handler's onUploadFinished.
 */
package com.oblazo.zenefleet.feature.sync;

import androidx.lifecycle.Observer;
import androidx.lifecycle.LiveData;

import app.util.AppLog;
import upload.UploadManager;

class UploadFinishedObserver implements Observer<UploadManager.UploadMonitor.UploadStatus> {
    final BaseSyncHandler handler;
    final LiveData<UploadManager.UploadMonitor.UploadStatus> uploadResult;

    UploadFinishedObserver(BaseSyncHandler handler, LiveData<UploadManager.UploadMonitor.UploadStatus> uploadResult) {
        this.handler = handler;
        this.uploadResult = uploadResult;
    }

    @Override
    public void onChanged(UploadManager.UploadMonitor.UploadStatus status) {
        AppLog.logIfInitialized(BaseSyncHandler.getTag(), "uploadFiles.onChanged: " + status);
        // Null and unfinished statuses are only logged, and the observer stays attached for later
        // updates.
        if (status != null && status.state == UploadManager.UploadMonitor.UploadState.FINISHED) {
            uploadResult.removeObserver(UploadFinishedObserver.this);
            handler.onUploadFinished(status.item);
        }
    }
}
