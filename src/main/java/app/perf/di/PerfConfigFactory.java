/*
 * Exposes the ConfigResolver singleton through PerfDependencies.getPerfConfig. No instance is
 * stored here, so each get() call goes back to the module, and the static providePerfConfig
 * rejects a null result with a NullPointerException.
 */
package app.perf.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class PerfConfigFactory implements Factory<com.google.firebase.perf.config.ConfigResolver> {

    private final PerfDependencies module;

    public PerfConfigFactory(PerfDependencies module) {
        this.module = module;
    }

    public static PerfConfigFactory create(PerfDependencies module) {
        return new PerfConfigFactory(module);
    }

    /**
     * Usable without a factory instance when the caller already holds the module.
     */
    public static com.google.firebase.perf.config.ConfigResolver providePerfConfig(PerfDependencies module) {
        return Preconditions.checkNotNull(module.getPerfConfig(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public com.google.firebase.perf.config.ConfigResolver get() {
        return providePerfConfig(this.module);
    }
}
