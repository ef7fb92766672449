package util.futurechain;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.Uninterruptibles;

import functions.ValueFunction;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * Static helpers that chain futures.
 */
final class FutureChains {
    private FutureChains() {
    }

    /**
     * Waits for future without giving up on interrupts and returns its value.
     */
    static <V> V getResult(Future<V> future) throws ExecutionException {
        return Uninterruptibles.getUninterruptibly(future);
    }

    /**
     * Runs function on input's value once it is there; the result completes with the future it
     * returns.
     */
    static <I, O> ListenableFuture<O> transformAsync(ListenableFuture<I> input,
            FutureFunction<? super I, ? extends O> function, Executor executor) {
        AsyncTransformFuture<I, O> output = new AsyncTransformFuture<>(function, input);
        input.addListener(output, executor);
        return output;
    }

    /**
     * Runs function on input's value once it is there; the result completes with what it returns.
     */
    static <I, O> ListenableFuture<O> transform(ListenableFuture<I> input,
            final ValueFunction<? super I, ? extends O> function, Executor executor) {
        return transformAsync(input,
                value -> Futures.immediateFuture(function.apply(value)), executor);
    }
}
