// Stand-in for Firebase Performance Monitoring (not served by the registry here): the process-wide
// perf configuration holder that the app's copied perf DI module (app.perf.di) hands out.
package com.google.firebase.perf.config;

public class ConfigResolver {
    private static ConfigResolver instance;

    private ConfigResolver() {
    }

    public static synchronized ConfigResolver getInstance() {
        if (instance == null) {
            instance = new ConfigResolver();
        }
        return instance;
    }
}
