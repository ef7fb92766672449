/*
 * Base class for sync jobs that first check for a signed-in user and then run execute, with
 * helpers that queue file uploads and report each one that finishes. start reads the user LiveData
 * once. When the user is signed in, it keeps the authentication in token and posts execute;
 * otherwise it calls finishJob. enqueueUpload hands a file to the shared UploadManager and
 * observes its status on the main thread, where UploadFinishedObserver calls onUploadFinished once
 * per file. Subclasses can poll allUploadsFinished and allUploadsSucceeded, which read the same
 * manager's monitors.
 */
package com.oblazo.zenefleet.feature.sync;

import android.os.Looper;

import androidx.lifecycle.Observer;
import androidx.lifecycle.LiveData;

import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.AccountController;

import app.AppSession;
import app.auth.Authentication;
import app.util.AppLog;
import upload.UploadItem;
import upload.UploadManager;

import java.io.File;
import java.util.Collection;

public abstract class BaseSyncHandler extends SyncService.JobHandler {
    private static final String TAG = AppLog.tagFor(BaseSyncHandler.class);
    protected Authentication token;
    private final UploadManager uploadManager;
    /**
     * Package-visible so BaseSyncHandlerMembersInjector can assign it; the constructor's inject
     * call sets it, and start needs it.
     */
    AccountController authController;

    static String getTag () {
        return TAG;
    }

    BaseSyncHandler(SyncService service, Looper looper) {
        super(service, looper);
        this.uploadManager = new UploadManager(service, this);
        ZeneFleetApplication.getInstance().getAppComponent().inject(this);
    }

    /**
     * Registered with observeForever, so the observer stays attached until it removes itself on
     * the FINISHED status.
     */
    private void observeUploadResult(LiveData<UploadManager.UploadMonitor.UploadStatus> uploadResult) {
        uploadResult.observeForever(new UploadFinishedObserver
                (this, uploadResult));
    }

    @Override
    void start() {
        AppLog.logIfInitialized(TAG, "start");
        LiveData<Authentication> userLiveData = authController.observeUser();

        userLiveData.observeForever(new Observer<Authentication>() {
            @Override
            public void onChanged(Authentication auth) {
                AppLog.logIfInitialized(TAG, "checkRequest.onChanged: " + auth);
                // Removing the observer first makes this a one-shot check, so later user changes
                // do not restart the job.
                userLiveData.removeObserver(this);
                final boolean signedIn = AccountController.isSignedIn(auth);
                // When cancelled, finishJob receives the real sign-in state, which may be
                // true.
                if (cancelled || !signedIn) {
                    finishJob(signedIn);
                } else {
                    // The authentication is saved before execute is posted, so execute can read it
                    // from token.
                    token = auth;
                    //noinspection ConstantConditions
                    post(new Runnable() {
                        @Override
                        public void run () {
                            execute();
                        }
                    });
                }
            }
        });
    }

    /**
     * Returns true when there are no monitors at all.
     */
    protected boolean allUploadsFinished () {
        for (UploadManager.UploadMonitor upload : uploadManager.getMonitorKeys()) {
            if (!upload.isFinished()) return false;
        }
        return true;
    }

    protected boolean allUploadsSucceeded () {
        final Collection<UploadManager.UploadMonitor> uploadKeys = uploadManager.getMonitorKeys();
        // Starts false for an empty set, so having no uploads counts as failure. The
        // non-short-circuit & still reads every item's success flag. Example: flags true and false
        // give false.
        boolean success = !uploadKeys.isEmpty();
        for (UploadManager.UploadMonitor upload : uploadKeys) {
            success = success & upload.getItem().success;
        }
        return success;
    }

    protected void enqueueUpload (String destination, File file, String contentType) {
        LiveData<UploadManager.UploadMonitor.UploadStatus> uploadResult =
                uploadManager.uploadFile(destination, new UploadItem(file, contentType));
        //noinspection ConstantConditions
        AppSession.runOnMainThread(new Runnable() {
            @Override
            public void run () {
                observeUploadResult(uploadResult);
            }
        });
    }

    /**
     * Implement this callback to be notified that a file has been uploaded
     *
     * @param item the uploaded file.
     */
    protected abstract void onUploadFinished (UploadItem item);


    /**
     * Called when the sign-in check ends without running the job, and by subclasses when the job
     * is done
     *
     * @param reschedule true to have the job run again, as for a signed-in user when cancelled
     */
    protected abstract void finishJob (boolean reschedule);
}
