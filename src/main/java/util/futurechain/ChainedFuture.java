/*
 * Adapts a ListenableFuture by forwarding get, addListener, cancel and the state queries to a
 * delegate. The delegate is either an existing future given to wrap, or one made by
 * CallbackToFutureAdapter. In the second case, the adapter's completer is kept in resolver, and
 * setValue and setException complete the future through it. transform and transformAsync pass this
 * future to FutureChains.
 */
package util.futurechain;

import androidx.core.util.Preconditions;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ChainedFuture<V> implements com.google.common.util.concurrent.ListenableFuture<V> {
    private final com.google.common.util.concurrent.ListenableFuture<V> delegate;
    /**
     * Stays null for wrapped futures, so setValue and setException return false for them.
     */
    androidx.concurrent.futures.CallbackToFutureAdapter.Completer<V> resolver;

    ChainedFuture(com.google.common.util.concurrent.ListenableFuture<V> delegate) {
        this.delegate = Preconditions.checkNotNull(delegate);
    }

    /**
     * Returns a future that is already a ChainedFuture unchanged, so wrapping twice does not stack
     * delegates.
     */
    public static <V> ChainedFuture<V> wrap(com.google.common.util.concurrent.ListenableFuture<V> future) {
        return future instanceof ChainedFuture
                ? (ChainedFuture<V>) future
                : new ChainedFuture<V>(future);
    }

    // Creates a future that is completed through the stored completer
    ChainedFuture() {
        delegate = androidx.concurrent.futures.CallbackToFutureAdapter.getFuture(resolver -> {
            // Throws IllegalStateException if a completer was already stored, so only one
            // completer can ever drive this future.
            Preconditions.checkState(ChainedFuture.this.resolver == null, "The result can only set once!");
            ChainedFuture.this.resolver = resolver;
            // The adapter uses this string as a debugging tag in the delegate's toString output.
            return "FutureChain[" + ChainedFuture.this + "]";
        });
    }

    /**
     * Returns false when there is no completer or when the completer reports that the future was
     * already completed or cancelled.
     */
    boolean setValue(V value) {
        androidx.concurrent.futures.CallbackToFutureAdapter.Completer<V> resolver = this.resolver;
        if (resolver != null) {
            return resolver.set(value);
        }
        return false;
    }

    boolean setException(Throwable t) {
        androidx.concurrent.futures.CallbackToFutureAdapter.Completer<V> resolver = this.resolver;
        if (resolver != null) {
            return resolver.setException(t);
        }
        return false;
    }

    public final <T> ChainedFuture<T> transform(functions.ValueFunction<? super V, T> function,
                                                Executor executor) {
        return (ChainedFuture<T>) FutureChains.transform(this, function, executor);
    }

    public final <T> ChainedFuture<T> transformAsync(FutureFunction<? super V, T> function,
                                                     Executor executor) {
        return (ChainedFuture<T>) FutureChains.transformAsync(this, function, executor);
    }

    @Override
    public V get()
            throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public V get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    /**
     * Cancelling goes straight to the delegate; for adapter-created futures, later setValue and
     * setException calls then return false.
     */
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }
}
