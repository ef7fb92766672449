package app.perf.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import transport.TransportInstance;

public final class TransportProviderFactory implements Factory<Provider<TransportInstance>> {

    private final PerfDependencies module;

    public TransportProviderFactory(PerfDependencies module) {
        this.module = module;
    }

    public static TransportProviderFactory create(PerfDependencies module) {
        return new TransportProviderFactory(module);
    }

    /**
     * Passes the Provider through without asking it for a TransportInstance; only a null Provider
     * fails the check.
     */
    public static Provider<TransportInstance> provideTransportProvider(PerfDependencies module) {
        return Preconditions.checkNotNull(module.getTransportProvider(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Provider<TransportInstance> get() {
        return provideTransportProvider(this.module);
    }
}
