/*
 * Runs a service that puts a draggable floating alert bubble over other apps and recolours it as
 * driving-alert broadcasts arrive. A start intent builds the bubble in showFloatingView, then
 * registers DrivingAlertReceiver, and hides the bubble at once if a stored flag says the
 * in-journey screen is already in front. Alert broadcasts go through handleDriverAlert, which
 * holds back the no-risk state so the previous alert stays up for at least 3 seconds, then
 * updateAlertAppearance and updateIconVisibility. Foreground and background broadcasts toggle
 * alertsEnabled and the bubble's visibility. FloatingPositionCallback saves each drop position for
 * the next launch, and teardown removes the bubble and unregisters the receiver when the service
 * is destroyed.
 */
package com.oblazo.zenefleet.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.driving.analysis.ui.InJourneyActivity;

import java.util.Calendar;

import floating.FloatingWindowListener;
import floating.FloatingWindowManager;
import app.util.AppLog;

public class FloatingViewService extends Service {

    private static final String TAG = AppLog.tag(FloatingViewService.class);

    private TextView iconText;
    private ImageButton iconButton;
    private FrameLayout rootView;

    /**
     * Guards both registration and unregistration, so a repeated start never registers twice and
     * teardown never unregisters a receiver that was never registered, which would throw.
     */
    private boolean receiverRegistered;
    private DrivingAlertReceiver receiver;

    private FloatingWindowManager floatingHelper;
    /**
     * False while the in-journey screen is in front; alerts that arrive then are dropped, not
     * queued.
     */
    private boolean alertsEnabled = true;
    /**
     * Wall-clock milliseconds of the last alert actually applied; it starts at 0, so the first
     * no-risk alert is never delayed.
     */
    private long lastAlertTime;

    /**
     * Re-entry point for the delayed retry, so the whole check runs again with a fresh time and
     * the current alertsEnabled value.
     */
    private void dispatchDriverAlert(final int alertType, final int alertInfo) {
        handleDriverAlert(alertType, alertInfo);
    }

    /**
     * Uses the driver alert type and info to modify the widget to the correct alert state.
     * @param alertType driver alert type ID
     * @param alertInfo additional info for alert (like the number of overspeed events)
     */
    private void handleDriverAlert(int alertType, int alertInfo) {
        AppLog.debug(TAG, "onDriverAlertChanged");
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (this.alertsEnabled) {
            // the no-risk state waits until the previous alert has been shown for 3 seconds
            if (alertType == 10 && (currentTime - lastAlertTime < 3000)) {
                // Example: an alert is applied at t=1000 and no-risk arrives at t=2200, so elapsed
                // is 1200 and the retry is posted 1800 ms later. At t=4000 elapsed is 3000, no
                // longer under 3000, so it is applied. If another alert landed at t=2500, the
                // retry sees only 1500 ms and waits again.
                new Handler().postDelayed(() -> this.dispatchDriverAlert(alertType, alertInfo),
                        3000 - (currentTime - lastAlertTime));
            } else {
                // Every applied alert, no-risk included, restarts the 3-second window.
                lastAlertTime = currentTime;
                updateAlertAppearance(alertType, alertInfo);
                updateIconVisibility(alertType);
            }
        }
    }

    private class DrivingAlertReceiver extends BroadcastReceiver {

        @Override public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            switch (action) {
                case "FLOATING_DRIVER_ALERT_ACTION": {
                    // Missing extras read as 0. Type 0 matches no case in either switch, so it
                    // only moves lastAlertTime.
                    int alertType = intent.getIntExtra("FLOATING_DRIVER_ALERT_TYPE", 0);
                    int alertInfo = intent.getIntExtra("FLOATING_DRIVER_ALERT_INFO", 0);
                    handleDriverAlert(alertType, alertInfo);
                    break;
                }
                case "REAL_TIME_ALERT_SCREEN_FOREGROUNDED_ACTION": {
                    hideFloatingAlerts();
                    break;
                }
                case "REAL_TIME_ALERT_SCREEN_BACKGROUNDED_ACTION": {
                    showFloatingAlerts();
                    break;
                }
            }
        }

    }

    private void registerAlertReceiver() {
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("FLOATING_DRIVER_ALERT_ACTION");
            filter.addAction("REAL_TIME_ALERT_SCREEN_FOREGROUNDED_ACTION");
            filter.addAction("REAL_TIME_ALERT_SCREEN_BACKGROUNDED_ACTION");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On Android 13 and later the receiver is registered as not exported, so
                // broadcasts from other apps are not delivered to it.
                registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(receiver, filter);
            }
            receiverRegistered = true;
        }
    }

    /**
     * Updates the appearance of the floating alert and changes the text to indicate a new alert
     * state.
     * @param alertType type of alert that is active
     * @param alertInfo additional info for the alert
     */
    private void updateAlertAppearance(int alertType, int alertInfo) {
        AppLog.debug(TAG, "Received driver alert. Type: " + alertType
                + " with info: " + alertInfo);
        // Any type not listed leaves the bubble unchanged. Type 3 changes only the text and
        // background; its icon image stays as it was but is hidden.
        switch (alertType) {
            case 1: {
                // Type 1 changes the look only when info is 2. Any other info keeps the previous
                // image and background.
                if (alertInfo == 2) {
                    // risk
                    iconButton.setImageResource(R.drawable.ic_floating_risk);
                    rootView.setBackgroundResource(R.drawable.floating_alert_background_red);
                }
                break;
            }
            case 3: {
                // count shown as text
                iconText.setText(String.valueOf(alertInfo));
                rootView.setBackgroundResource(R.drawable.floating_alert_background_red);
                break;
            }
            case 2: {
                // Eco
                iconButton.setImageResource(R.drawable.ic_floating_eco);
                rootView.setBackgroundResource(R.drawable.floating_alert_background_amber);
                break;
            }
            case 4: {
                // Fatigue
                iconButton.setImageResource(R.drawable.ic_floating_fatigue);
                rootView.setBackgroundResource(R.drawable.floating_alert_background_amber);
                break;
            }
            case 10: {
                iconButton.setImageResource(R.drawable.ic_floating_default);
                rootView.setBackgroundResource(R.drawable.floating_alert_background_green);
                break;
            }
        }
    }

    /**
     * Shows either the icon or the text view depending on the alert type
     */
    private void updateIconVisibility(int alertType) {
        // INVISIBLE keeps the hidden view's layout space, so the bubble does not change size
        // between icon and count. A type 1 alert with info other than 2 still switches back to the
        // icon, so a count on screen is replaced by whatever image was set last.
        switch (alertType) {
            case 2:
            case 4:
            case 10:
            case 1: {
                iconButton.setVisibility(View.VISIBLE);
                iconText.setVisibility(View.INVISIBLE);
                break;
            }
            case 3: {
                iconButton.setVisibility(View.INVISIBLE);
                iconText.setVisibility(View.VISIBLE);
                break;
            }
        }
    }


    /**
     * Must run before anything touches rootView, iconButton or iconText. onStartCommand calls it
     * before registering the receiver, whose handlers use those views.
     */
    private void showFloatingView() {
        LayoutInflater floatingViewLayoutInflater = LayoutInflater.from(this);
        FloatingWindowManager.Options configurationBuilder = new FloatingWindowManager.Options();
        SharedPreferences mPreferences = PreferenceManager.getDefaultSharedPreferences(
                getApplicationContext());
        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);

        // inflate the view and set up the click listener
        rootView = (FrameLayout) floatingViewLayoutInflater.inflate(
                R.layout.view_floating_alert, null, false);
        rootView.setOnClickListener(new FloatingViewClickListener());
        iconButton = rootView.findViewById(R.id.view_floating_alert_icon);
        iconText = rootView.findViewById(R.id.view_floating_alert_icon_text);

        // set up the floating window manager and its trash icons
        floatingHelper = new FloatingWindowManager(this, new FloatingPositionCallback(mPreferences));
        floatingHelper.setFixedTrashIcon(R.drawable.ic_trash_fixed);
        floatingHelper.setActionTrashIcon(R.drawable.ic_trash_action);
        // configure the position
        configurationBuilder.usePhysics = true;
        configurationBuilder.animateInitialMove = true;
        // With no saved position the bubble starts at the right edge, half-way down. For example,
        // on a 1080x1920 display it starts at x=1080, y=960.
        configurationBuilder.initialX = mPreferences.getInt(
                "PREF_KEY_LAST_POSITION_X", displayMetrics.widthPixels);
        configurationBuilder.initialY = mPreferences.getInt(
                "PREF_KEY_LAST_POSITION_Y", displayMetrics.heightPixels/2);

        // Add the floating alert to the screen
        floatingHelper.addView(rootView, configurationBuilder);
    }

    @Override public void onCreate() {
        super.onCreate();
        setupNotificationChannel();
        // One receiver instance per service instance, reused by every registration.
        if (receiver == null) {
            receiver = new DrivingAlertReceiver();
        }
    }

    @Override public IBinder onBind(Intent intent) {
        // Binding is not supported; the service runs only through start intents.
        return null;
    }

    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        AppLog.debug(TAG, "onStartCommand");
        // A restart after the process was killed can deliver a null intent, so null is treated as
        // the start action.
        String action = intent != null ? intent.getAction()
                : "com.oblazo.zenefleet.service.floating_alert.action.start";
        if ("com.oblazo.zenefleet.service.floating_alert.action.start".equals(action)) {
            AppLog.debug(TAG, "onStartCommand");
            if (floatingHelper == null) {
                this.showFloatingView();
            } else {
                // The bubble already exists, so a repeated start skips view creation, receiver
                // registration and the preference check.
                return Service.START_STICKY;
            }
            // listen for driver alerts and in-journey screen changes
            registerAlertReceiver();
            SharedPreferences mPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            // Broadcasts sent before the receiver was registered never reach it, so this stored
            // flag is the only way to learn the in-journey screen is already in front.
            if (mPreferences.getBoolean("REAL_TIME_ALERT_SCREEN_FOREGROUNDED_ACTION", false)) {
                hideFloatingAlerts();
            }
            return Service.START_REDELIVER_INTENT;
        } else {
            AppLog.info(TAG, "onStartCommand: stopping unknown action "
                    + action);
            // Any other action stops the service and asks the system not to restart it.
            stopSelf();
            return Service.START_NOT_STICKY;
        }
    }

    private void setupNotificationChannel() {
        AppLog.debug(TAG, "setupNotificationChannel");
        // Notification channels exist only from Android 8.0. The channel uses minimum importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String defaultNotificationFloatingViewChannelId = getString(R.string.notification_default_floatingview_channel_id);
            String defaultNotificationFloatingViewChannelName = getString(R.string.notification_default_floatingview_channel_name);
            NotificationChannel notificationChannel = new NotificationChannel(
                    defaultNotificationFloatingViewChannelId,
                    defaultNotificationFloatingViewChannelName,
                    NotificationManager.IMPORTANCE_MIN);
            NotificationManager manager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(notificationChannel);
            }
        }
    }

    @Override public void onDestroy() {
        AppLog.debug(TAG, "onDestroy");
        this.teardown();
        super.onDestroy();
    }

    private void teardown() {
        if (floatingHelper != null) {
            // Setting the field to null after removing the views lets a later start build a fresh
            // bubble.
            floatingHelper.removeAllViews();
            floatingHelper = null;
        }
        if (receiverRegistered) {
            unregisterReceiver(receiver);
            receiverRegistered = false;
        }
    }

    /**
     * Assumes rootView exists; it is reached from the receiver only after showFloatingView has
     * run. GONE also removes the bubble from layout.
     */
    public void hideFloatingAlerts() {
        AppLog.debug(TAG, "In Journey screen has been foregrounded. Deactivating floating alerts.");
        rootView.setVisibility(View.GONE);
        alertsEnabled = false;
    }

    public void showFloatingAlerts() {
        AppLog.debug(TAG, "In Journey screen has been backgrounded. Activating floating alerts.");
        rootView.setVisibility(View.VISIBLE);
        alertsEnabled = true;
    }

    private class FloatingPositionCallback implements FloatingWindowListener {

        private final SharedPreferences preferences;

        public FloatingPositionCallback(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        @Override
        public void onTouchFinished(boolean isTrashed, int x, int y) {
            // A bubble dropped on the trash keeps the last saved position rather than storing the
            // trash spot.
            if (!isTrashed) {
                final SharedPreferences.Editor edit = preferences.edit();
                edit.putInt("PREF_KEY_LAST_POSITION_X", x);
                edit.putInt("PREF_KEY_LAST_POSITION_Y", y);
                edit.apply();
            }
        }

        @Override
        public void onFinish() {
            // Stopping the service leads to onDestroy, which removes the bubble and unregisters
            // the receiver.
            stopSelf();
        }

    }

    private class FloatingViewClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(getApplicationContext(), InJourneyActivity.class);
            // NEW_TASK is needed to start an activity from a service. With CLEAR_TASK, any
            // existing task for the activity is cleared before it starts.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK |
                    Intent.FLAG_ACTIVITY_TASK_ON_HOME);
            startActivity(intent);
        }
    }
}
