/*
 * Tracks whether the battery is low by refilling one reused BatteryInfo from each battery-status
 * intent passed to update. The two flags are always opposites once update has run, and both are
 * false before that.
 */
package app.power;

import android.content.Intent;

public class LowBatteryState {

    private BatteryInfo batteryInfo;

    private boolean lowBattery;

    private boolean notLowBattery;

    public LowBatteryState() {
        batteryInfo = new BatteryInfo();
    }

    public boolean isLow() {
        return lowBattery;
    }

    public boolean isNotLow() {
        return notLowBattery;
    }

    public LowBatteryState update(Intent batteryStatusIntent) {

        batteryInfo.setInfo(batteryStatusIntent);
        // Low means below 5 % of the battery scale
        lowBattery = batteryInfo.batteryLevel < 0.05f;
        notLowBattery = !lowBattery;
        return this;
    }
}
