/*
 * Watches for system time-zone changes while registered, pushes the new zone through the user
 * account controller and publishes the current default TimeZone to observers of getTimeZone.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.UserAccountController;

import java.util.TimeZone;

public class TimeZoneReceiver extends BroadcastReceiver {

    /**
     * Holds no value until the first broadcast after registering.
     */
    private MutableLiveData<TimeZone> timeZone;
    private UserAccountController controller;
    /**
     * Guards register and unregister so repeated calls do nothing; unregistering a receiver that
     * is not registered would otherwise throw.
     */
    private boolean registered;

    public TimeZoneReceiver(UserAccountController controller) {
        this.controller = controller;
        timeZone = new MutableLiveData<>();
    }

    public LiveData<TimeZone> getTimeZone() {
        return timeZone;
    }

    public void register() {
        if (!registered) {
            // Registered on the application instance, so it outlives any single screen until
            // unregister is called.
            ZeneFleetApplication.getInstance().registerReceiver(this, new IntentFilter(Intent.ACTION_TIMEZONE_CHANGED));
            registered = true;
        }
    }

    public void unregister() {
        if (registered) {
            ZeneFleetApplication.getInstance().unregisterReceiver(this);
            this.registered = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The timezone is pushed before observers see the new zone.
        controller.pushTimezone();
        timeZone.postValue(TimeZone.getDefault());
    }
}
