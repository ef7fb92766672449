/*
 * Turns each FLOATING_DRIVER_ALERT_ACTION broadcast into a new DriverAlert and publishes it
 * through a LiveData. Callers must call register before alerts can arrive and unregister to stop
 * them; the registered flag makes repeated calls of either one harmless.
 */
package alerts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.util.AppLog;

/**
 * The alert state of the running driving session. It listens to the FLOATING_DRIVER_ALERT_ACTION
 * broadcasts that DrivingAlertManager sends and exposes the latest one as a DriverAlert.
 */
public class DrivingSessionState {
    private static final String TAG = AppLog.tagFor(DrivingSessionState.class);

    private final Context context;
    private final MutableLiveData<DriverAlert> driverAlert = new MutableLiveData<>();
    /**
     * Guards both directions: a second register would add the receiver twice, and
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered.
     */
    private boolean registered;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as 0, so a broadcast without extras yields the empty type-0
            // alert.
            int type = intent.getIntExtra("FLOATING_DRIVER_ALERT_TYPE", 0);
            int info = intent.getIntExtra("FLOATING_DRIVER_ALERT_INFO", 0);
            AppLog.debug(TAG, "driver alert " + type + " info " + info);
            // setValue needs the main thread, and a receiver registered without a handler gets
            // onReceive there.
            driverAlert.setValue(new DriverAlert(type, info));
        }
    };

    public DrivingSessionState(Context context) {
        this.context = context.getApplicationContext();
    }

    public LiveData<DriverAlert> getDriverAlert() {
        return driverAlert;
    }

    public void register() {
        if (registered) {
            return;
        }
        IntentFilter filter = new IntentFilter("FLOATING_DRIVER_ALERT_ACTION");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 a receiver must declare whether other apps may reach it; not
            // exported still receives the package-restricted broadcast that DrivingAlertManager
            // sends.
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
        registered = true;
    }

    public void unregister() {
        if (registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }
}
