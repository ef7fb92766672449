/*
 * Receives push messages and token changes from Firebase Cloud Messaging. onMessageReceived reads
 * the "type" entry of a data payload and turns each known value into one app action: refreshing
 * trips, scheduling map or license updates, syncing journeys, clearing the session, reloading the
 * user repository, starting driving detection, opening the main activity or scheduling battery
 * optimisation. Any other type, or a missing one, does nothing. onNewToken forwards each new
 * registration token to the injected account controller.
 */
package com.oblazo.zenefleet.feature.notifications;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.UserAccountController;
import com.oblazo.zenefleet.driving.detection.DrivingDetectionManager;
import com.oblazo.zenefleet.feature.sync.SyncService;
import com.oblazo.zenefleet.model.MessagingToken;

import app.AppSession;

import app.util.AppLog;

public class BrightmileMessagingService extends FirebaseMessagingService {

    private static final String logTag = AppLog.tagFor(BrightmileMessagingService.class);

    /**
     * The members injector in this package writes this field directly. It stays null until
     * onNewToken first asks for injection.
     */
    UserAccountController tokenController;

    @Override
    public void onTimeout(int startId) {
        // Stops the service for the start request that timed out, then hands the timeout to the
        // superclass.
        stopSelf(startId);

        super.onTimeout(startId);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        AppLog.logIfInitialized(logTag, "onMessageReceived: " + remoteMessage.getFrom());

        // Data entries are read only when the payload has some. An empty map skips the switch, and
        // only the notification part below is checked.
        if (remoteMessage.getData().size() > 0) {
            String type = remoteMessage.getData().get("type");
            // A switch on a null String throws NullPointerException, so a missing type is mapped
            // to an empty string, which matches no case and is ignored.
            switch (type == null ? "" : type) {
                case "force_feed_sync": {
                    AppLog.logIfInitialized(logTag, "onMessageReceived: silent feed sync message received");
                    AppSession.getInstance().getTripManager().refreshTrip();
                    break;
                }
                case "force_map_and_license_refresh": {
                    AppLog.logIfInitialized(logTag, "onMessageReceived: silent maps and licenses refresh message received");

                    // The maps are marked out of date before the update is scheduled. The
                    // license-only case below leaves that flag alone.
                    SyncService.setMapsUpToDate(false);
                    SyncService.scheduleMapUpdate(3);
                    break;
                }
                case "force_map_refresh": {
                    AppLog.logIfInitialized(logTag, "onMessageReceived: silent maps refresh message received");
                    SyncService.setMapsUpToDate(false);
                    SyncService.scheduleMapUpdate(2);
                    break;
                }
                case "force_license_refresh": {
                    AppLog.logIfInitialized(logTag, "onMessageReceived: silent licenses refresh message received");
                    SyncService.scheduleMapUpdate(1);
                    break;
                }
                case "force_journeys_sync": {
                    AppLog.logIfInitialized(logTag, "onMessageReceived: silent journey sync message received");
                    SyncService.syncJourneys();
                    break;
                }

                case "log_out": {
                    AppLog.logIfInitialized(logTag, "onMessageReceived: silent log out message received");
                    AppSession.getInstance().getAuthController().clearSession();
                    break;
                }

                case "clear_write_cache": {
                    AppLog.logIfInitialized(logTag, "onMessagedReceived: clear write cache");
                    AppSession.getInstance().getUserRepository().reload();
                    break;
                }

                case "wake_up": {
                    AppLog.logIfInitialized(logTag, "onMessageReceived: wake up message received");

                    // The detection manager is looked up on this thread when the method reference
                    // is created. Only start runs on the main thread.
                    AppSession.runOnMainThread(
                            DrivingDetectionManager.get(ZeneFleetApplication.getInstance())::start);
                    break;
                }

                case "open_bright_coach": {
                    AppLog.logIfInitialized(logTag, "onMessagedReceived: open bright coach");
                    AppSession.getInstance().openMainActivity();
                    break;
                }

                case "show_battery_optimisations": {
                    AppLog.logIfInitialized(logTag, "onMessageReceived: silent show battery optimisation");
                    SyncService.scheduleBatteryOptimisation(false);
                }
            }
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            // The notification payload is only logged and triggers no action here.
            AppLog.logIfInitialized(logTag, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    @Override
    public void onNewToken(String token) {
        AppLog.logIfInitialized(logTag, "onNewToken");

        // Injection is requested lazily, the first time a token arrives while the field is still
        // null.
        if (tokenController == null) {
            ZeneFleetApplication.getInstance().getAppComponent().inject(this);
        }

        // The raw token is wrapped in a MessagingToken before it is handed to the controller.
        MessagingToken messagingToken = new MessagingToken();
        messagingToken.setToken(token);
        tokenController.updateMessagingToken(messagingToken);
    }
}
