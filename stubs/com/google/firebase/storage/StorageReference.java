// Stand-in for Cloud Storage for Firebase (not served by the registry here): a path in the
// in-memory store; putFile reads the file and stores its bytes.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    static String normalize(String path) {
        StringBuilder sb = new StringBuilder();
        if (path != null) {
            for (String part : path.split("/")) {
                if (!part.isEmpty()) {
                    if (sb.length() > 0) {
                        sb.append('/');
                    }
                    sb.append(part);
                }
            }
        }
        return sb.toString();
    }

    public StorageReference child(String pathString) {
        String child = normalize(pathString);
        return new StorageReference(storage, path.isEmpty() ? child : child.isEmpty() ? path : path + "/" + child);
    }

    public String getName() {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? path : path.substring(slash + 1);
    }

    public FirebaseStorage getStorage() {
        return storage;
    }

    public UploadTask putFile(Uri uri) {
        return new UploadTask(this, uri, null, null).start();
    }

    /** Resumes the upload session named by existingUploadUri when it is still known here. */
    public UploadTask putFile(Uri uri, StorageMetadata metadata, Uri existingUploadUri) {
        // The metadata is ignored in this stub.
        return new UploadTask(this, uri, metadata, existingUploadUri).start();
    }

    /** The stored objects directly under this reference. */
    public Task<ListResult> listAll() {
        List<StorageReference> items = new ArrayList<>();
        String prefix = path.isEmpty() ? "" : path + "/";
        synchronized (storage) {
            for (String name : new TreeSet<>(storage.objects.keySet())) {
                if (name.startsWith(prefix)) {
                    String rest = name.substring(prefix.length());
                    if (rest.indexOf('/') < 0) {
                        items.add(child(rest));
                    }
                }
            }
        }
        return Tasks.forResult(new ListResult(items));
    }

    String pathNoSlash() {
        return path;
    }

    @Override
    public String toString() {
        return "gs://" + storage.bucket + "/" + path;
    }
}
