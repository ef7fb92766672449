// Stand-in for Firebase Realtime Database (not served by the registry here): keeps data in memory,
// shared process-wide (see DatabaseStore); every instance reads and writes the same tree.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final String url;

    private FirebaseDatabase(String url) {
        this.url = url;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            String url = null;
            try {
                url = FirebaseApp.getInstance().getOptions().getDatabaseUrl();
            } catch (RuntimeException | LinkageError noApp) {
                // No FirebaseApp set up (tests): use a local name.
            }
            instance = new FirebaseDatabase(url != null ? url : "https://local-rtdb.firebaseio.com");
        }
        return instance;
    }

    /** Drops the in-memory data, the listeners and the instance (for tests). */
    public static synchronized void resetForTests() {
        instance = null;
        DatabaseStore.reset();
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(DatabaseStore.normalize(path));
    }

    /** The data is in memory only, so there is nothing to persist, log or connect. */
    public void setPersistenceEnabled(boolean isEnabled) {
    }

    public void setLogLevel(Logger.Level logLevel) {
    }

    public void goOnline() {
    }

    String getUrl() {
        return url;
    }
}
