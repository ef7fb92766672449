// Stand-in for Cloud Storage for Firebase (not served by the registry here): uploads are kept in
// memory for the process, by path, with their bytes.
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public class FirebaseStorage {

    private static FirebaseStorage instance;

    final String bucket;
    /** Finished objects: path -> bytes. */
    final Map<String, byte[]> objects = new HashMap<>();
    /** Resumable sessions not yet finished: session id -> bytes received so far. */
    final Map<String, byte[]> sessions = new HashMap<>();

    private FirebaseStorage(String bucket) {
        this.bucket = bucket;
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            String bucket = null;
            try {
                bucket = FirebaseApp.getInstance().getOptions().getStorageBucket();
            } catch (RuntimeException | LinkageError noApp) {
                // No FirebaseApp set up (tests).
            }
            instance = new FirebaseStorage(bucket != null ? bucket : "local.appspot.com");
        }
        return instance;
    }

    /** Drops everything uploaded (for tests). */
    public static synchronized void resetForTests() {
        instance = null;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    public StorageReference getReference(String location) {
        return new StorageReference(this, StorageReference.normalize(location));
    }
}
