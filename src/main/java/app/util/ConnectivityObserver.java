/*
 * Tracks whether the device has a network connection and whether that connection is Wi-Fi, using
 * the application context. One lazily created ConnectivityReceiver, kept in a static field, reads
 * the active NetworkInfo from ConnectivityManager and publishes changes to LiveData.
 * observeConnectivity registers it for connectivity broadcasts. isNetworkConnected and
 * isWifiConnected re-read state on demand, whether or not the receiver is registered. disconnect
 * unregisters and drops the receiver, so the next call builds a fresh one with new LiveData
 * objects; registerListener and unregisterListener separately pair a ConnectionClassManager
 * listener with starting and stopping DeviceBandwidthSampler.
 */
package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.facebook.network.connectionclass.ConnectionClassManager;
import com.facebook.network.connectionclass.DeviceBandwidthSampler;

import com.oblazo.zenefleet.ZeneFleetApplication;

public class ConnectivityObserver {
    private static final String logTag = AppLog.tagFor(ConnectivityObserver.class);
    /**
     * Null until first use, and null again after disconnect.
     */
    private static ConnectivityReceiver receiver = null;

    static String getTag() {
        return logTag;
    }

    public synchronized static void disconnect() {
        if (receiver != null) {
            AppLog.logIfInitialized(logTag, "disconnect");
            // Unregisters from the context before the reference is dropped; clearing the field
            // alone would leave the broadcast registration in place.
            receiver.stopObserving();
            receiver = null;
        }
    }

    /**
     * Registers the shared receiver at most once and refreshes its state before returning its
     * LiveData. Anyone still holding LiveData from before a disconnect keeps the old object and
     * gets no further updates, because the next receiver carries new LiveData.
     */
    public static LiveData<Boolean> observeConnectivity() {

        ConnectivityReceiver receiver = getReceiver();
        receiver.startObserving();

        return ConnectivityReceiver.getConnectedLiveData(receiver);
    }

    private static ConnectivityReceiver getReceiver() {
        if (receiver == null) {
            AppLog.logIfInitialized(logTag, "getReceiver: create ");
            receiver = new ConnectivityReceiver();
        }

        return receiver;
    }

    public static boolean isNetworkConnected() {
        ConnectivityReceiver receiver = getReceiver();
        // Refreshes synchronously, so the answer is current even when the receiver was never
        // registered for broadcasts.
        ConnectivityReceiver.refreshState(receiver);
        return (Boolean.TRUE.equals(ConnectivityReceiver.getConnectedValue(receiver)));
    }

    public static boolean isWifiConnected() {
        ConnectivityReceiver receiver = getReceiver();
        ConnectivityReceiver.refreshState(receiver);
        return Boolean.TRUE.equals(ConnectivityReceiver.getWifiValue(receiver));
    }

    /**
     * Registers the listener before sampling starts; unregisterListener reverses the order,
     * stopping sampling before removing the listener.
     */
    public static void registerListener(ConnectionClassManager.ConnectionClassStateChangeListener listener) {
        ConnectionClassManager.getInstance().register(listener);
        DeviceBandwidthSampler.getInstance().startSampling();
    }

    public static void unregisterListener(ConnectionClassManager.ConnectionClassStateChangeListener listener) {
        DeviceBandwidthSampler.getInstance().stopSampling();
        ConnectionClassManager.getInstance().remove(listener);
    }

    /**
     * Holds the last published connected and wifi values, which stay null until the first
     * updateState. Its observing flag keeps registerReceiver and unregisterReceiver calls paired.
     */
    private static class ConnectivityReceiver extends BroadcastReceiver {
        private Context context;
        private ConnectivityManager connectivityManager;
        private Boolean connected;
        private Boolean wifi;
        private boolean observing;
        private MutableLiveData<Boolean> connectedData;
        private MutableLiveData<Boolean> wifiData;

        public ConnectivityReceiver() {
            // The application instance serves as context, so the registration is not tied to any
            // activity.
            context = ZeneFleetApplication.getInstance();
            connectedData = new MutableLiveData<>();
            wifiData = new MutableLiveData<>();

            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }

        public void startObserving() {
            // Guards against registering the same receiver twice, while the state refresh below
            // still runs on every call.
            if (!observing) {
                AppLog.logIfInitialized(getTag(), "startObserving: register " + this);
                context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                observing = true;
            }

            // Refreshing even when already observing gives each caller of observeConnectivity a
            // current value.
            updateState();
        }

        public void stopObserving() {
            // Android's unregisterReceiver throws IllegalArgumentException for a receiver that is
            // not registered, so the call only happens while observing.
            if (observing) {
                AppLog.logIfInitialized(getTag(), "stopObserving: unregister " + this);
                context.unregisterReceiver(this);
                observing = false;
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent's contents are ignored; state is always re-read from ConnectivityManager.
            updateState();
        }

        static Boolean getConnectedValue(ConnectivityReceiver receiver) {
            return receiver.connected;
        }

        static Boolean getWifiValue(ConnectivityReceiver receiver) {
            return receiver.wifi;
        }

        static LiveData<Boolean> getConnectedLiveData(ConnectivityReceiver receiver) {
            return receiver.connectedData;
        }

        static void refreshState(ConnectivityReceiver receiver) {
            receiver.updateState();
        }

        /**
         * Derives both flags from the active network. connected is true if that network is
         * connected or connecting; wifi is true only if it is also connected and of TYPE_WIFI. For
         * example, an active mobile network gives connected=true and wifi=false, while no active
         * network gives false for both.
         */
        private void updateState() {
            Boolean connectedFresh = false;
            Boolean wifi = false;

            try {
                NetworkInfo network = connectivityManager.getActiveNetworkInfo();

                connectedFresh = network != null && network.isConnectedOrConnecting();
                wifi = connectedFresh && network.getType() == ConnectivityManager.TYPE_WIFI;
            } finally {
                // publish changes even when the lookup failed
                if (!connectedFresh.equals(this.connected)) {
                    // Only changes are published. The first call always publishes, because the
                    // stored fields start as null and false.equals(null) is false.
                    AppLog.logIfInitialized(getTag(), "updateData network connectivity changed");
                    this.connected = connectedFresh;
                    // postValue delivers to observers later on the main thread, whereas the field
                    // is updated at once, so isNetworkConnected sees the new value before
                    // observers do.
                    connectedData.postValue(connectedFresh);
                }
                // The local wifi shadows the field; this.wifi refers to the stored value.
                if (!wifi.equals(this.wifi)) {
                    AppLog.logIfInitialized(getTag(), "updateData wifi network connectivity changed");
                    this.wifi = wifi;
                    wifiData.postValue(wifi);
                }
            }
        }
    }
}
