/*
 * Turns each AnalyticsEvents call into one text line passed to AppLog.logIfInitialized under a tag
 * built from this class, prefixed "screen:", "event:" or "user:". track and logEventImmediate end
 * in logEvent, and trackAction ends in logScreen. The one piece of state is the user id set by
 * identifyUser or refreshUser, which logEventImmediate reads.
 */
package ci;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.screens.BaseFragment;
import app.util.AppLog;

/**
 * Records screens and events in the app log, which the crash reporter keeps with each report.
 * Each call is written at once, so nothing is left pending.
 */
public class AnalyticsManager implements AnalyticsEvents {
    private static final String logTag = AppLog.tagFor(AnalyticsManager.class);

    private String userId;

    /**
     * The context is not kept: the log needs none.
     */
    public AnalyticsManager(Context context) {
    }

    @Override
    public void logScreen(String screenName) {
        AppLog.logIfInitialized(logTag, "screen: " + screenName);
    }

    @Override
    public void logEvent(String name, Bundle params) {
        // A null bundle leaves only the name, so track("start") logs "event: start". Otherwise the
        // bundle's own toString follows after a space.
        AppLog.logIfInitialized(logTag, "event: " + name + (params != null ? " " + params : ""));
    }

    @Override
    public void logEventImmediate(String name, Bundle params, boolean identifyUser) {
        // Copying keeps the user id out of the caller's bundle. A null params becomes an empty
        // bundle, so this path always logs a bundle after the name.
        Bundle eventParams = params != null ? new Bundle(params) : new Bundle();
        if (identifyUser && userId != null) {
            eventParams.putString(PARAM_USER_ID, userId);
        }
        logEvent(name, eventParams);
    }

    @Override
    public void track(String name) {
        logEvent(name, null);
    }

    @Override
    public void trackActivity(Activity activity, String screenName) {
        AppLog.logIfInitialized(logTag, "screen: " + screenName + " (" + activity.getClass().getSimpleName() + ")");
    }

    @Override
    public void trackAction(BaseFragment fragment) {
        logScreen(fragment.getClass().getSimpleName());
    }

    @Override
    public void identifyUser(String userId) {
        // Passing null clears the id, so later logEventImmediate calls stop adding it.
        this.userId = userId;
        AppLog.logIfInitialized(logTag, "user: " + userId);
    }

    @Override
    public void refreshUser(String userId) {
        identifyUser(userId);
    }

    @Override
    public void flush() {
        AppLog.logIfInitialized(logTag, "flush");
    }
}
