// Stand-in for Firebase Performance Monitoring (not served by the registry here): the process-wide
// perf session holder that the app's copied perf DI module (app.perf.di) hands out.
package com.google.firebase.perf.session;

public class SessionManager {
    private static SessionManager instance;

    private SessionManager() {
    }

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }
}
