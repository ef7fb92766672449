/*
 * Routes tagged log messages to the crash reporter held by the application instance. Most message
 * methods join tag and message as "tag - msg" and pass that text to the reporter's log; logError,
 * logException and error also hand the throwable to recordException. Tags come from tagFor, which
 * uses a class's simple name capped at 24 characters. The many short or differently spelled
 * methods add no behaviour of their own and simply forward to tagFor or to one of the log methods.
 */
package app.util;

import com.oblazo.zenefleet.ZeneFleetApplication;

public class AppLog {

    private static final int MAX_TAG_LEN = 24;

    public static <T> String tagFor(Class<T> c) {
        String name = c.getSimpleName();
        // Names of 24 characters or fewer are returned unchanged. A 30-character simple name keeps
        // only its first 24 characters.
        return (MAX_TAG_LEN <= name.length()) ? name.substring(0, MAX_TAG_LEN) : name;
    }

    public static void logIfInitialized(String tag, String msg) {
        // Unlike the other log methods, this one checks getInstance for null first. It is the
        // variant to call while no application instance may be available; otherwise it drops the
        // message.
        if (ZeneFleetApplication.getInstance() != null) {
            String s = tag + " - " + msg;
            ZeneFleetApplication.getInstance().getCrashReporter().log(s);
        }
    }

    public static void logErrorSilently(String tag, String msg, Throwable e) {
    }

    public static void logInfo(String tag, String msg) {
        String s = tag + " - " + msg;
        ZeneFleetApplication.getInstance().getCrashReporter().log(s);
    }

    public static void logError(String tag, String msg, Throwable e) {
        String s = tag + " - " + msg;
        ZeneFleetApplication.getInstance().getCrashReporter().log(s);
        // Logs the joined text first, then passes the throwable to the reporter as a separate
        // call.
        ZeneFleetApplication.getInstance().getCrashReporter().recordException(e);
    }

    public static void logDebug(String tag, String msg) {
        String s = tag + " - " + msg;
        ZeneFleetApplication.getInstance().getCrashReporter().log(s);
    }

    public static void logWarning(String tag, String msg, Throwable e) {
        String s = tag + " - " + msg;
        ZeneFleetApplication.getInstance().getCrashReporter().log(s);
    }

    public static void logDisabled(String tag, String msg) {

    }

    public static void logVerbose(String tag, String msg) {
        String s = tag + " - " + msg;
        ZeneFleetApplication.getInstance().getCrashReporter().log(s);
    }

    public static void logException(String tag, String msg, Throwable e) {
        String s = tag + " - " + msg;
        ZeneFleetApplication.getInstance().getCrashReporter().log(s);
        ZeneFleetApplication.getInstance().getCrashReporter().recordException(e);
    }

    /**
     * tag, Tag, getTag, tagOf and forClass all return tagFor's result unchanged.
     */
    public static <T> String tag(Class<T> c) {
        return tagFor(c);
    }

    public static <T> String Tag(Class<T> c) {
        return tagFor(c);
    }

    public static <T> String getTag(Class<T> c) {
        return tagFor(c);
    }

    public static <T> String tagOf(Class<T> c) {
        return tagFor(c);
    }

    public static <T> String forClass(Class<T> c) {
        return tagFor(c);
    }

    /**
     * These short names forward to logIfInitialized, logDebug, logVerbose or logInfo, passing tag
     * and message through as they are.
     */
    public static void dIfInitialized(String tag, String msg) {
        logIfInitialized(tag, msg);
    }

    public static void dLogIfInitialized(String tag, String msg) {
        logIfInitialized(tag, msg);
    }

    public static void debug(String tag, String msg) {
        logDebug(tag, msg);
    }

    public static void d(String tag, String msg) {
        logDebug(tag, msg);
    }

    public static void show(String tag, String msg) {
        logDebug(tag, msg);
    }

    public static void verbose(String tag, String msg) {
        logVerbose(tag, msg);
    }

    public static void info(String tag, String msg) {
        logInfo(tag, msg);
    }

    public static void warn(String tag, String msg) {
        // Builds and logs the text itself rather than going through logWarning; w and warning both
        // forward here.
        String s = tag + " - " + msg;
        ZeneFleetApplication.getInstance().getCrashReporter().log(s);
    }

    public static void w(String tag, String msg) {
        warn(tag, msg);
    }

    public static void warning(String tag, String msg) {
        warn(tag, msg);
    }

    /**
     * Forwards to logError, so the throwable is recorded as well as the text.
     */
    public static void error(String tag, String msg, Throwable e) {
        logError(tag, msg, e);
    }
}
