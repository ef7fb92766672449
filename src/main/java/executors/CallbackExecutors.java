package executors;

import java.util.concurrent.Executor;

/**
 * Executors for short completion callbacks.
 */
public final class CallbackExecutors {
    private CallbackExecutors() {
    }

    /**
     * Runs each callback at once on the thread that hands it over.
     */
    public static Executor defaultExecutor() {
        return Runnable::run;
    }
}
