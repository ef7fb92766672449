/*
 * Supplies the SessionManager singleton through PerfDependencies.getSessionManager, which calls
 * getInstance each time. get() delegates to the static provideSessionManager, and a null result
 * becomes a NullPointerException carrying the given message.
 */
package app.perf.di;

import com.google.firebase.perf.session.SessionManager;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class SessionManagerFactory implements Factory<SessionManager> {

    private final PerfDependencies module;

    public SessionManagerFactory(PerfDependencies module) {
        this.module = module;
    }

    /**
     * Same as calling the public constructor.
     */
    public static SessionManagerFactory create(PerfDependencies module) {
        return new SessionManagerFactory(module);
    }

    public static SessionManager provideSessionManager(PerfDependencies module) {
        return Preconditions.checkNotNull(module.getSessionManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SessionManager get() {
        return provideSessionManager(this.module);
    }
}
