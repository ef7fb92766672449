/*
 * Uploads files to Firebase Storage and lets them resume after an interruption. uploadFile looks
 * up a session uri saved in shared preferences under the file's absolute path, resumes with it or
 * starts a fresh put, and attaches one UploadMonitor as progress, pause, failure and success
 * listener. The monitor posts each state to a LiveData, saves the first session uri it sees, and
 * on success or failure deletes the saved uri, marks the item and sends message 13 with the item
 * to the handler given to the constructor. monitorUris keeps every monitor created, mapped to its
 * session uri once known.
 */
package upload;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.google.firebase.storage.OnPausedListener;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageTask;

import app.util.AppLog;

import java.io.File;
import java.util.Collection;

public class UploadManager {
    private static final String LOG_TAG = AppLog.tagFor(UploadManager.class);

    private SharedPreferences preferences;
    private Handler handler;
    /**
     * Keys are added for every upload and not removed here, so getMonitorKeys also returns
     * finished monitors; isFinished tells them apart.
     */
    private ArrayMap<UploadMonitor, Uri> monitorUris = new ArrayMap<>();
    private FirebaseStorage uploader = FirebaseStorage.getInstance();

    public UploadManager(Context context, Handler handler) {
        // One private preferences file maps absolute file paths to upload session uri strings.
        this.preferences = context.getSharedPreferences("upload_task_file", Context.MODE_PRIVATE);
        this.handler = handler;
    }

    private Uri loadPreviousUri(File file) {
        AppLog.logIfInitialized(LOG_TAG, "loadPreviousUri");
        // session uris are stored under the absolute path of the file
        String uriValue = preferences.getString(file.getAbsolutePath(), null);
        // A missing entry and an empty string both mean there is no session to resume.
        if (!TextUtils.isEmpty(uriValue)) {
            return Uri.parse(uriValue);
        }
        return null;
    }

    SharedPreferences getPreferences() {
        return preferences;
    }

    Handler getHandler() {
        return handler;
    }

    public Collection<UploadMonitor> getMonitorKeys() {
        // A live view of the map's keys, not a copy.
        return monitorUris.keySet();
    }

    public LiveData<UploadMonitor.UploadStatus> uploadFile(String destinationPath, UploadItem uploadItem) {
        StorageReference storageReference = uploader.getReference(destinationPath);
        File file = uploadItem.file;

        AppLog.logIfInitialized(LOG_TAG, "uploadFile: uploading " + file.getName() + " to " + storageReference);

        Uri existingUri = loadPreviousUri(file);
        // With a saved uri, the three-argument putFile resumes the earlier session, passing empty
        // metadata.
        StorageTask<UploadTask.TaskSnapshot> storageTask =
                existingUri == null ? storageReference.child(uploadItem.uploadName).putFile(Uri.fromFile(file))
                        : storageReference.child(uploadItem.uploadName).putFile(Uri.fromFile(file), new StorageMetadata.Builder().build(), existingUri);

        AppLog.logIfInitialized(LOG_TAG, "uploadFile: start monitoring upload " + file.getName());
        UploadMonitor uploadMonitor = new UploadMonitor(this, uploadItem);
        // The value stays null until onProgress sees a session uri.
        monitorUris.put(uploadMonitor, null);

        // The same object serves all four callbacks, so they share its item and finished state.
        storageTask.addOnProgressListener(uploadMonitor)
                .addOnPausedListener(uploadMonitor)
                .addOnFailureListener(uploadMonitor)
                .addOnSuccessListener(uploadMonitor);

        // Callers observe this to follow IN_PROGRESS, PAUSED and FINISHED; values are posted, so
        // they arrive on the main thread.
        return uploadMonitor.getStatusData();
    }

    public static class UploadMonitor implements
            OnProgressListener<UploadTask.TaskSnapshot>,
            OnPausedListener<UploadTask.TaskSnapshot>,
            OnFailureListener,
            OnSuccessListener<UploadTask.TaskSnapshot> {
        private static final String LOG_TAG = AppLog.tagFor(UploadMonitor.class);

        private UploadItem item;
        /**
         * Set only in finish; stays false while an upload runs or is paused.
         */
        private boolean finished;
        private MutableLiveData<UploadStatus> statusData = new MutableLiveData<>();
        private UploadManager manager;

        public UploadMonitor(UploadManager manager, UploadItem item) {
            this.manager = manager;
            this.item = item;
        }

        private LiveData<UploadStatus> getStatusData() {
            return statusData;
        }

        private void finish(boolean success) {
            this.finished = true;
            this.item.success = success;
            // Dropping the saved uri makes the next upload of the same path start fresh, after
            // failure as well as success.
            manager.getPreferences().edit().remove(this.item.file.getAbsolutePath()).apply();
            // The status carries the same item, whose success field was just set.
            this.statusData.postValue(new UploadStatus(UploadState.FINISHED, item));
            // 13 tells the handler that the upload has finished
            Message.obtain(this.manager.getHandler(), 13, this.item).sendToTarget();
        }

        public UploadItem getItem() {
            return item;
        }

        public boolean isFinished() {
            return finished;
        }

        @Override
        public void onPaused(UploadTask.TaskSnapshot taskSnapshot) {
            AppLog.logIfInitialized(LOG_TAG, "UploadMonitor.onPaused: " + taskSnapshot);
            this.statusData.postValue(new UploadStatus(UploadState.PAUSED, item));
        }

        @Override
        public void onProgress(UploadTask.TaskSnapshot taskSnapshot) {
            // This is computed in floating point: 250 bytes transferred of 1000 give 25.0. A total
            // byte count of 0 yields Infinity or NaN instead of throwing.
            double progress = (100.0 * taskSnapshot.getBytesTransferred()) / taskSnapshot.getTotalByteCount();
            AppLog.logIfInitialized(LOG_TAG, "UploadMonitor.onProgress: " + progress + "% done for " + taskSnapshot);
            // Only the first non-null upload session URI is kept, in both the monitor map and the
            // preferences; later callbacks do not rewrite it.
            if (item.uri == null) {
                item.uri = taskSnapshot.getUploadSessionUri();
                if (item.uri != null) {
                    getUploadUris(manager).put(this, item.uri);
                    manager.getPreferences().edit().putString(this.item.file.getAbsolutePath(), item.uri.toString()).apply();
                }
            }
            this.statusData.postValue(new UploadStatus(UploadState.IN_PROGRESS, item));
        }

        @Override
        public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
            AppLog.logIfInitialized(LOG_TAG, "UploadMonitor.onSuccess: " + taskSnapshot);
            finish(true);
        }

        @Override
        public void onFailure(Exception exception) {
            AppLog.logError(LOG_TAG, "UploadMonitor.onFailure: " + item.file.getName(), exception);
            this.finish(false);
        }

        public enum UploadState {
            IN_PROGRESS,
            PAUSED,
            FINISHED
        }

        /**
         * An inner, non-static class, so each status also holds a reference to the monitor that
         * created it.
         */
        public class UploadStatus {
            public UploadState state;
            public UploadItem item;

            public UploadStatus(UploadState state, UploadItem item) {
                this.state = state;
                this.item = item;
            }

            @Override
            public String toString() {
                return "UploadStatus{" +
                        "mStatus=" + state +
                        ", item=" + item +
                        '}';
            }
        }
    }

    /**
     * Lets the nested monitor reach the private map; it is returned as a raw ArrayMap.
     */
    static ArrayMap getUploadUris(UploadManager manager) {
        return manager.monitorUris;
    }
}
