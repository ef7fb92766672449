// Stand-in for Firebase Performance Monitoring (not served by the registry here): the process-wide
// remote-config holder that the app's copied perf DI module (app.perf.di) hands out.
package com.google.firebase.perf.config;

public class RemoteConfigManager {
    private static RemoteConfigManager instance;

    private RemoteConfigManager() {
    }

    public static synchronized RemoteConfigManager getInstance() {
        if (instance == null) {
            instance = new RemoteConfigManager();
        }
        return instance;
    }
}
