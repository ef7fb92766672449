/*
 * Holds the inputs the performance dependency graph needs, with one accessor per provided type,
 * each read by its matching factory in this package. The app, the installations API and the remote
 * config and transport providers are stored from the constructor. The config resolver, remote
 * config manager and session manager are not stored; each call fetches them from their own
 * getInstance singletons.
 */
package app.perf.di;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import app.installations.FirebaseInstallationsApi;
import com.google.firebase.FirebaseApp;
import com.google.android.datatransport.TransportFactory;

public class PerfDependencies {

    private final com.google.firebase.inject.Provider<com.google.firebase.remoteconfig.RemoteConfigComponent> remoteConfigProvider;
    private final com.google.firebase.inject.Provider<TransportFactory> transportProvider;
    private final FirebaseApp firebaseApp;
    private final FirebaseInstallationsApi installations;

    /**
     * Arguments are stored as given with no null check; a null only surfaces when a factory's
     * checkNotNull reads it.
     */
    public PerfDependencies(
            FirebaseApp firebaseApp,
            FirebaseInstallationsApi installations,
            com.google.firebase.inject.Provider<com.google.firebase.remoteconfig.RemoteConfigComponent> remoteConfigProvider,
            com.google.firebase.inject.Provider<TransportFactory> transportProvider) {
        this.firebaseApp = firebaseApp;
        this.installations = installations;
        this.remoteConfigProvider = remoteConfigProvider;
        this.transportProvider = transportProvider;
    }

    /**
     * Package-private, like every getter here, so only code in app.perf.di can read these
     * dependencies.
     */
    com.google.firebase.perf.config.ConfigResolver getPerfConfig() {
        return com.google.firebase.perf.config.ConfigResolver.getInstance();
    }

    FirebaseApp getFirebaseApp() {
        return firebaseApp;
    }

    FirebaseInstallationsApi getInstallations() {
        return installations;
    }

    com.google.firebase.inject.Provider<com.google.firebase.remoteconfig.RemoteConfigComponent> getRemoteConfigProvider() {
        return remoteConfigProvider;
    }

    RemoteConfigManager getRemoteConfigManager() {
        return RemoteConfigManager.getInstance();
    }

    SessionManager getSessionManager() {
        return SessionManager.getInstance();
    }

    com.google.firebase.inject.Provider<TransportFactory> getTransportProvider() {
        return transportProvider;
    }

}
