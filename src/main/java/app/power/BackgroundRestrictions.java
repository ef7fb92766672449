/*
 * Reports whether Android lets this app work and use data in the background. It combines two
 * checks: the ConnectivityManager background-data restriction status and the PowerManager
 * battery-optimization exemption for the app's own package. isBackgroundAllowed and
 * isBackgroundRestricted always give opposite answers. Each call queries the system services again
 * and logs the result.
 */
package app.power;

import static android.net.ConnectivityManager.RESTRICT_BACKGROUND_STATUS_DISABLED;
import static android.net.ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED;
import static android.net.ConnectivityManager.RESTRICT_BACKGROUND_STATUS_WHITELISTED;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.PowerManager;

import app.util.AppLog;

public class BackgroundRestrictions {

    private static final String tag = AppLog.tagFor(BackgroundRestrictions.class);

    public static boolean isDataUsageAllowed(Context context) {

        final ConnectivityManager cm =
                (ConnectivityManager)
                        context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final int restrictBackgroundStatus = cm.getRestrictBackgroundStatus();
        // Starts as allowed, so the whitelisted status, the disabled status and any status value
        // not listed all return true. Only RESTRICT_BACKGROUND_STATUS_ENABLED turns this false.
        boolean allowed = true;
        switch (restrictBackgroundStatus) {
            case RESTRICT_BACKGROUND_STATUS_ENABLED:
                allowed = false;
                AppLog.logIfInitialized(tag, "Data usage restricted!");
                break;
            case RESTRICT_BACKGROUND_STATUS_WHITELISTED:
                AppLog.logIfInitialized(tag, "Data usage restricted but app is whitelisted.");
                break;
            case RESTRICT_BACKGROUND_STATUS_DISABLED:
                AppLog.logIfInitialized(tag, "Data usage is not restricted.");
        }

        return allowed;
    }

    public static boolean isBackgroundAllowed(Context context) {
        // Short-circuits: when battery optimizations still apply, the data-usage check and its log
        // line are skipped.
        return isIgnoringBatteryOptimizations(context)
                && isDataUsageAllowed(context);
    }

    public static boolean isIgnoringBatteryOptimizations(Context context) {

        PowerManager pm =
                (PowerManager) context.getSystemService(Context.POWER_SERVICE);

        String packageName = context.getPackageName();
        boolean isIgnoringOptimizations = pm.isIgnoringBatteryOptimizations(packageName);
        AppLog.logIfInitialized(tag, "isIgnoringBatteryOptimizations " + isIgnoringOptimizations);
        return isIgnoringOptimizations;
    }

    public static boolean isBackgroundRestricted(Context context) {
        // By De Morgan's law this is exactly the negation of isBackgroundAllowed, and it is
        // evaluated in the same short-circuit order.
        return !isIgnoringBatteryOptimizations(context)
                || !isDataUsageAllowed(context);
    }
}
