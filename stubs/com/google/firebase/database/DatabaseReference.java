// Stand-in for Firebase Realtime Database (not served by the registry here): a path in the
// in-memory tree; writes change the shared data and tell the listeners.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;

public class DatabaseReference extends Query {

    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    private static final String PUSH_CHARS =
            "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static long lastPushTime;
    private static final int[] lastRandChars = new int[12];

    DatabaseReference(String path) {
        super(DatabaseStore.normalize(path));
    }

    /**
     * Unlike the real SDK, which throws DatabaseException for paths holding '.', '#', '$', '[' or
     * ']', this stub accepts any characters.
     */
    public DatabaseReference child(String pathString) {
        if (pathString == null) {
            throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
        }
        return new DatabaseReference(DatabaseStore.join(path, pathString));
    }

    /** A child with a new, time-ordered unique key, like the real push ids. */
    public DatabaseReference push() {
        return child(nextPushId(System.currentTimeMillis()));
    }

    private static synchronized String nextPushId(long now) {
        boolean sameMs = now == lastPushTime;
        lastPushTime = now;
        char[] time = new char[8];
        for (int i = 7; i >= 0; i--) {
            time[i] = PUSH_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        StringBuilder id = new StringBuilder(new String(time));
        if (!sameMs) {
            for (int i = 0; i < 12; i++) {
                lastRandChars[i] = RANDOM.nextInt(64);
            }
        } else {
            int i = 11;
            while (i >= 0 && lastRandChars[i] == 63) {
                lastRandChars[i] = 0;
                i--;
            }
            if (i >= 0) {
                lastRandChars[i]++;
            }
        }
        for (int c : lastRandChars) {
            id.append(PUSH_CHARS.charAt(c));
        }
        return id.toString();
    }

    public String getKey() {
        if (path.isEmpty()) {
            return null;
        }
        int slash = path.lastIndexOf('/');
        return slash < 0 ? path : path.substring(slash + 1);
    }

    public DatabaseReference getParent() {
        if (path.isEmpty()) {
            return null;
        }
        int slash = path.lastIndexOf('/');
        return new DatabaseReference(slash < 0 ? "" : path.substring(0, slash));
    }

    public DatabaseReference getRoot() {
        return new DatabaseReference("");
    }

    @Override
    public DatabaseReference getRef() {
        return this;
    }

    /**
     * The write is applied before the Task is made, so the Task is already complete; the real Task
     * completes only once the server confirms the write.
     */
    public Task<Void> setValue(Object value) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        DatabaseStore.get().write(path, ValueConverter.toTree(value));
        source.setResult(null);
        return source.getTask();
    }

    public void setValue(Object value, CompletionListener listener) {
        DatabaseStore.get().write(path, ValueConverter.toTree(value));
        complete(listener);
    }

    /** Each key is a path relative to this reference; only the named children change. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        DatabaseStore.get().write(toAbsolute(update));
        source.setResult(null);
        return source.getTask();
    }

    public void updateChildren(Map<String, Object> update, CompletionListener listener) {
        DatabaseStore.get().write(toAbsolute(update));
        complete(listener);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    public void removeValue(CompletionListener listener) {
        setValue(null, listener);
    }

    private Map<String, Object> toAbsolute(Map<String, Object> update) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : update.entrySet()) {
            out.put(DatabaseStore.join(path, e.getKey()), ValueConverter.toTree(e.getValue()));
        }
        return out;
    }

    /**
     * The listener is told with a null error right after the local write, whereas the real SDK
     * waits for the server.
     */
    private void complete(CompletionListener listener) {
        if (listener != null) {
            DatabaseStore.runOnMain(() -> listener.onComplete(null, this));
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DatabaseReference && ((DatabaseReference) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        String base = FirebaseDatabase.getInstance().getUrl();
        return path.isEmpty() ? base : base + "/" + path;
    }
}
