/*
 * Supplies the installations API stored in PerfDependencies. get() delegates to the static
 * provideInstallations, which the graph can also call directly with a module. If the module holds
 * null, that method throws a NullPointerException carrying the given message.
 */
package app.perf.di;

import app.installations.FirebaseInstallationsApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class InstallationsFactory implements Factory<FirebaseInstallationsApi> {

    private final PerfDependencies module;

    public InstallationsFactory(PerfDependencies module) {
        this.module = module;
    }

    /**
     * Equivalent to calling the public constructor.
     */
    public static InstallationsFactory create(PerfDependencies module) {

        return new InstallationsFactory(module);
    }

    public static FirebaseInstallationsApi provideInstallations(PerfDependencies module) {
        return Preconditions.checkNotNull(module.getInstallations(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FirebaseInstallationsApi get() {
        return provideInstallations(this.module);
    }
}
