// Stand-in for Cloud Storage for Firebase (not served by the registry here): reads the file in
// chunks on a background thread, reports progress on the main thread, and on success stores the
// bytes in memory under the reference's path. The session URI lets a later upload of the same file
// resume from the bytes already received.
package com.google.firebase.storage;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    private static final int CHUNK = 256 * 1024;

    private final StorageReference reference;
    private final Uri source;
    private final Uri existingSession;

    public class TaskSnapshot {
        private final long bytesTransferred;
        private final long totalByteCount;
        private final Uri sessionUri;

        TaskSnapshot(long bytesTransferred, long totalByteCount, Uri sessionUri) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
            this.sessionUri = sessionUri;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }

        public Uri getUploadSessionUri() {
            return sessionUri;
        }

        public StorageReference getStorage() {
            return reference;
        }

        @Override
        public String toString() {
            return "TaskSnapshot{" + bytesTransferred + "/" + totalByteCount + " " + reference + "}";
        }
    }

    UploadTask(StorageReference reference, Uri source, StorageMetadata metadata, Uri existingSession) {
        this.reference = reference;
        this.source = source;
        this.existingSession = existingSession;
    }

    UploadTask start() {
        Thread worker = new Thread(this::run, "FirebaseStorage-upload");
        worker.setDaemon(true);
        worker.start();
        return this;
    }

    /**
     * Without a main looper, as on a plain JVM, callbacks run on the upload thread itself, unlike
     * Firebase, which calls them on the main thread.
     */
    private void onMain(Runnable r) {
        Looper main = null;
        try {
            main = Looper.getMainLooper();
        } catch (RuntimeException ignored) {
            // plain JVM
        }
        if (main == null) {
            r.run();
        } else {
            new Handler(main).post(r);
        }
    }

    private void run() {
        FirebaseStorage storage = reference.getStorage();
        // A session resumes only if its upload_id is still held in this process's memory;
        // otherwise a new session starts from byte zero, unlike Firebase, which keeps sessions on
        // the service.
        String sessionId = existingSession != null ? existingSession.getQueryParameter("upload_id") : null;
        byte[] received;
        synchronized (storage) {
            received = sessionId != null ? storage.sessions.get(sessionId) : null;
        }
        if (received == null) {
            sessionId = UUID.randomUUID().toString();
            received = new byte[0];
        }
        Uri sessionUri = Uri.parse("https://firebasestorage.googleapis.com/v0/b/" + storage.bucket
                + "/o?name=" + Uri.encode(reference.pathNoSlash()) + "&uploadType=resumable&upload_id=" + sessionId);

        try {
            // Only file URIs and scheme-less paths are read; a content URI fails with
            // ERROR_UNKNOWN, unlike Firebase, which also reads content URIs.
            if (!"file".equals(source.getScheme()) && source.getScheme() != null) {
                throw new IOException("Only file URIs can be read here: " + source);
            }
            File file = new File(source.getPath());
            long total = file.length();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(received, 0, (int) Math.min(received.length, total));
            try (InputStream in = new FileInputStream(file)) {
                long skipped = in.skip(out.size());
                byte[] buffer = new byte[CHUNK];
                int n;
                long done = skipped;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    done += n;
                    synchronized (storage) {
                        storage.sessions.put(sessionId, out.toByteArray());
                    }
                    TaskSnapshot progress = new TaskSnapshot(done, total, sessionUri);
                    onMain(() -> {
                        for (OnProgressListener<? super TaskSnapshot> l : progressListeners) {
                            l.onProgress(progress);
                        }
                    });
                }
            }
            byte[] bytes = out.toByteArray();
            synchronized (storage) {
                storage.sessions.remove(sessionId);
                storage.objects.put(reference.pathNoSlash(), bytes);
            }
            TaskSnapshot finalSnapshot = new TaskSnapshot(bytes.length, bytes.length, sessionUri);
            onMain(() -> completion.setResult(finalSnapshot));
        } catch (IOException | RuntimeException e) {
            StorageException error = new StorageException(
                    e instanceof java.io.FileNotFoundException ? StorageException.ERROR_OBJECT_NOT_FOUND : StorageException.ERROR_UNKNOWN,
                    "Upload of " + source + " failed: " + e.getMessage(), e);
            onMain(() -> completion.setException(error));
        }
    }
}
