/*
 * Supplies the FirebaseApp held by a PerfDependencies instance to the dependency graph. get() and
 * the static methods all route through provideFirebaseApp, so a null app fails at once with a
 * NullPointerException.
 */
package app.perf.di;

import com.google.firebase.FirebaseApp;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class FirebaseAppFactory implements Factory<FirebaseApp> {

    private final PerfDependencies module;

    public FirebaseAppFactory(PerfDependencies module) {
        this.module = module;
    }

    public static FirebaseAppFactory create(PerfDependencies module) {
        return new FirebaseAppFactory(module);
    }

    public static FirebaseApp provideFirebaseApp(PerfDependencies module) {
        return Preconditions.checkNotNull(module.getFirebaseApp(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FirebaseApp get() {
        // Nothing is cached in the factory, so each call asks the module again.
        return provideFirebaseApp(this.module);
    }
}
