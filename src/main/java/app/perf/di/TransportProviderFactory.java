/*
 * Makes the transport Provider held by PerfDependencies available to the graph. The factory keeps
 * only the module, and both get() and the static provideTransportProvider read the Provider from
 * it anew on each call. A null Provider throws a NullPointerException with the given message.
 */
package app.perf.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.google.firebase.inject.Provider;
import com.google.android.datatransport.TransportFactory;

public final class TransportProviderFactory implements Factory<Provider<TransportFactory>> {

    private final PerfDependencies module;

    public TransportProviderFactory(PerfDependencies module) {
        this.module = module;
    }

    /**
     * Equivalent to the public constructor.
     */
    public static TransportProviderFactory create(PerfDependencies module) {
        return new TransportProviderFactory(module);
    }

    /**
     * Passes the Provider through without asking it for a TransportFactory; only a null Provider
     * fails the check.
     */
    public static Provider<TransportFactory> provideTransportProvider(PerfDependencies module) {
        return Preconditions.checkNotNull(module.getTransportProvider(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Provider<TransportFactory> get() {
        return provideTransportProvider(this.module);
    }
}
