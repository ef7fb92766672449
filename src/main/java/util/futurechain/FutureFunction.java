package util.futurechain;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Builds the future that gives the result of a chain step from the previous step's value.
 */
public interface FutureFunction<I, O> {
    ListenableFuture<O> apply(I input) throws Exception;
}
