/*
 * Singleton wrapper over Firebase Crashlytics: creating it turns collection on, and its methods
 * forward logs, exceptions and the user id.
 */
package app;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Wrapper for FirebaseCrashlytics.
 */
public class CrashReporter {
    /**
     * Built when the class is loaded, so collection is enabled on first use of the class.
     */
    private static final CrashReporter instance = new CrashReporter();

    private CrashReporter() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }

    public static CrashReporter getInstance() {
        return instance;
    }

    public void log(String text) {
        FirebaseCrashlytics.getInstance().log(text);
    }

    public void recordException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public void setUserId(String uid) {
        FirebaseCrashlytics.getInstance().setUserId(uid);
    }
}
