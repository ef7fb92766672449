/*
 * Holds one reading of battery state taken from an ACTION_BATTERY_CHANGED intent: raw level,
 * scale, level fraction, status code with a text label, and plug type. The static getBatteryInfo
 * methods read the sticky broadcast, from the given Context or the application instance, and pass
 * it to setInfo, which overwrites every field. The charging helpers then compare chargePlug
 * against the BatteryManager plug constants, so at most one of them is true at a time.
 */
package app.power;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.oblazo.zenefleet.ZeneFleetApplication;

public class BatteryInfo {

    /**
     * EXTRA_LEVEL as delivered, or -1 when the intent lacks it.
     */
    public int rawLevel;

    /**
     * EXTRA_SCALE, or -1 when the intent lacks it.
     */
    public double batteryScale;

    /**
     * Fraction of the scale, for example 42 of 100 gives 0.42; -1 when the level is negative or
     * the scale is not positive.
     */
    public double batteryLevel;

    public int statusCode;

    public String statusDescription;

    /**
     * Stays unplugged until setInfo runs, and setInfo also falls back to this value when
     * EXTRA_PLUGGED is missing.
     */
    public int chargePlug = BATTERY_UNPLUGGED;

    public static final int BATTERY_UNPLUGGED = 0;

    public boolean isPowerCharging() {
        // Only AC power matches here; USB and wireless charging each have their own check.
        return chargePlug == BatteryManager.BATTERY_PLUGGED_AC;
    }

    public boolean isUSBCharging() {
        return chargePlug == BatteryManager.BATTERY_PLUGGED_USB;
    }

    public boolean isWirelessCharging() {
        return chargePlug == BatteryManager.BATTERY_PLUGGED_WIRELESS;
    }

    public static BatteryInfo getBatteryInfo() {
        return getBatteryInfo(ZeneFleetApplication.getInstance());
    }

    /**
     * Any status not listed, including the -1 that setInfo passes when EXTRA_STATUS is missing,
     * maps to "UNKNOWN".
     */
    public static String getBatteryStatusDescription(int status) {

        String statusDescription;
        if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
            statusDescription = "CHARGING";
        } else if (status == BatteryManager.BATTERY_STATUS_DISCHARGING) {
            statusDescription = "DISCHARGING";
        } else if (status == BatteryManager.BATTERY_STATUS_FULL) {
            statusDescription = "FULL";
        } else if (status == BatteryManager.BATTERY_STATUS_NOT_CHARGING) {
            statusDescription = "NOT_CHARGING";
        } else {
            statusDescription = "UNKNOWN";
        }
        return statusDescription;
    }

    public void setInfo(Intent batteryStatusIntent) {

        int rawLevel = batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        // Read into a double so the division below is done in floating point; integer division of
        // 42 by 100 would give 0.
        double scale = batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        int status = batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);

        // Level as a fraction of the scale, or -1 when the values are not available
        double currentBatteryLevel = -1.0;
        // Guards against the -1 defaults and against dividing by a zero scale.
        if (rawLevel >= 0 && scale > 0.0) {
            currentBatteryLevel = rawLevel / scale;
        }

        this.rawLevel = rawLevel;
        this.batteryScale = scale;
        this.batteryLevel = currentBatteryLevel;
        this.statusCode = status;
        this.statusDescription = getBatteryStatusDescription(status);
        this.chargePlug = batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, BATTERY_UNPLUGGED);
    }

    /**
     * Builds a new BatteryInfo on every call rather than reusing one.
     */
    public static BatteryInfo getBatteryInfo(Context context) {
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Reads the sticky battery broadcast without registering a receiver
        Intent batteryStatusIntent = context.registerReceiver(null, ifilter);
        BatteryInfo info = new BatteryInfo();
        info.setInfo(batteryStatusIntent);
        return info;
    }
}
