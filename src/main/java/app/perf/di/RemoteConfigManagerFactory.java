/*
 * Hands out the RemoteConfigManager singleton that PerfDependencies fetches through getInstance.
 * get() forwards to the static provideRemoteConfigManager, which throws a NullPointerException
 * with the given message instead of returning null.
 */
package app.perf.di;

import com.google.firebase.perf.config.RemoteConfigManager;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class RemoteConfigManagerFactory implements Factory<RemoteConfigManager> {

    private final PerfDependencies module;

    public RemoteConfigManagerFactory(PerfDependencies module) {
        this.module = module;
    }

    public static RemoteConfigManagerFactory create(PerfDependencies module) {
        return new RemoteConfigManagerFactory(module);
    }

    public static RemoteConfigManager provideRemoteConfigManager(PerfDependencies module) {
        return Preconditions.checkNotNull(module.getRemoteConfigManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RemoteConfigManager get() {
        // Nothing is cached in the factory, so each call goes back through the module.
        return provideRemoteConfigManager(this.module);
    }
}
