// Stand-in for Firebase Realtime Database (not served by the registry here): keeps data in memory,
// shared process-wide (see DatabaseStore); every instance reads and writes the same tree.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final String url;
    private boolean persistenceEnabled;
    private Logger.Level logLevel = Logger.Level.INFO;
    private boolean online = true;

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

    public synchronized void setPersistenceEnabled(boolean isEnabled) {
        this.persistenceEnabled = isEnabled;
    }

    public synchronized boolean isPersistenceEnabled() {
        return persistenceEnabled;
    }

    public synchronized void setLogLevel(Logger.Level logLevel) {
        this.logLevel = logLevel;
    }

    public synchronized Logger.Level getLogLevel() {
        return logLevel;
    }

    /** Data is in memory, so going online only records the state. */
    public synchronized void goOnline() {
        online = true;
    }

    public synchronized void goOffline() {
        online = false;
    }

    public synchronized boolean isOnline() {
        return online;
    }

    String getUrl() {
        return url;
    }
}
