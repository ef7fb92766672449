package app.inject;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * A {@link Provider} implementation that memoizes the result returned by a delegate
 * {@code Provider}.
 *
 * <p>The delegate {@code Provider} will be discarded by garbage collection after it's invoked.
 */
public final class DoubleCheckProvider<T> implements Provider<T> {
    /**
     * Sentinel that no delegate result can equal, so a null result is cached like any other value
     * and the delegate runs only once.
     */
    private static final Object UNINITIALIZED = new Object();

    private volatile Provider<T> delegate;
    /**
     * Volatile so a thread reading outside the lock sees a fully published value.
     */
    private volatile Object instance = UNINITIALIZED;

    private DoubleCheckProvider(Provider<T> delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns a {@code Provider} that caches the value from the given delegate provider.
     */
    public static <P extends Provider<T>, T> Provider<T> wrap(P delegate) {
        Preconditions.checkNotNull(delegate);
        // Wrapping an existing DoubleCheckProvider would only add a second cache layer, so it is
        // returned as is.
        return delegate instanceof DoubleCheckProvider ? delegate : new DoubleCheckProvider<T>(delegate);
    }

    @SuppressWarnings("unchecked")
    @Override public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Re-read under the lock, because another thread may have stored the value while
                // this one waited.
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    // Passes the current field, not the earlier read, because delegate.get() may
                    // have re-entered get() on this thread and already stored a value.
                    instance = checkResult(instance, result);
                    /* Null out field so the delegate provider can be collected. */
                    this.delegate = null;
                }
            }
        }
        return (T) result;
    }

    // Fails when a recursive call already stored a different instance.
    private static Object checkResult(Object cacheResult, Object newResult) {
        if (cacheResult == UNINITIALIZED || cacheResult == newResult) {
            return newResult;
        }
        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + cacheResult + " & " + newResult + ". This is likely due to a circular dependency.");
    }
}
