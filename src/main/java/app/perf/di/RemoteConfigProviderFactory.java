/*
 * Passes the remote config Provider stored in PerfDependencies into the graph as is. Only the
 * Provider object itself is null-checked, and no RemoteConfigComponent is created here. Obtaining
 * the component is left to whoever later calls the Provider's get.
 */
package app.perf.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.google.firebase.inject.Provider;

public final class RemoteConfigProviderFactory implements Factory<Provider<com.google.firebase.remoteconfig.RemoteConfigComponent>> {

    private final PerfDependencies module;

    public RemoteConfigProviderFactory(PerfDependencies module) {
        this.module = module;
    }

    public static RemoteConfigProviderFactory create(PerfDependencies module) {
        return new RemoteConfigProviderFactory(module);
    }

    /**
     * The static form lets callers that hold only the module skip creating a factory.
     */
    public static Provider<com.google.firebase.remoteconfig.RemoteConfigComponent> provideRemoteConfigProvider(PerfDependencies module) {
        return Preconditions.checkNotNull(module.getRemoteConfigProvider(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Provider<com.google.firebase.remoteconfig.RemoteConfigComponent> get() {
        return provideRemoteConfigProvider(this.module);
    }
}
