/*
 * Completes a future in two steps. run reads an input future, applies a function that returns a
 * second ListenableFuture, and then completes this one with that second future's value, failure or
 * cancellation. When run finishes, it clears the input and function and releases doneLatch;
 * resultFuture holds the second future only while it is pending. cancel forwards to both futures
 * and leaves its interrupt flag in cancelQueue, so run can apply it to an output created while the
 * cancel was happening. The get methods wait on the input, then the latch, then the output, and
 * only then read the stored result.
 */
package util.futurechain;

import androidx.core.util.Preconditions;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

class AsyncTransformFuture<I, O> extends ChainedFuture<O> implements Runnable {
    private com.google.common.util.concurrent.ListenableFuture<? extends I> inputFuture;
    /**
     * Counted down exactly once, in the finally block of run, whatever the outcome. Once it opens,
     * resultFuture no longer changes except when the output listener clears it.
     */
    private final CountDownLatch doneLatch = new CountDownLatch(1);
    /**
     * Capacity one is enough because only the first successful cancel stores a flag; run takes the
     * flag only when it sees this future cancelled after creating the output.
     */
    private final BlockingQueue<Boolean> cancelQueue = new LinkedBlockingQueue<>(1);
    /**
     * Volatile, so cancel and the get methods on other threads see the output future that run
     * publishes, and they also see it become null once it is delivered or cancelled.
     */
    volatile com.google.common.util.concurrent.ListenableFuture<? extends O> resultFuture;
    private FutureFunction<? super I, ? extends O> function;

    AsyncTransformFuture(FutureFunction<? super I, ? extends O> function,
                         com.google.common.util.concurrent.ListenableFuture<? extends I> inputFuture) {
        this.function = Preconditions.checkNotNull(function);
        this.inputFuture = Preconditions.checkNotNull(inputFuture);
    }

    /**
     * Tolerates null because inputFuture and resultFuture are cleared when run finishes and when
     * the output is delivered.
     */
    private static void cancelFuture(Future<?> future, boolean mayInterruptIfRunning) {
        if (future != null) {
            future.cancel(mayInterruptIfRunning);
        }
    }

    /**
     * Retries put until it succeeds and then restores the thread's interrupt status, so an
     * interrupt is delayed but never lost.
     */
    private static <E> void putUninterruptibly(BlockingQueue<E> queue, E item) {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    queue.put(item);
                    return;
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * May block briefly: isCancelled can turn true before cancel has put its flag, so take waits
     * for that flag to arrive.
     */
    private static <E> E takeUninterruptibly(BlockingQueue<E> queue) {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return queue.take();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Only the call that actually cancels the delegate forwards the cancellation; later calls
        // return false and do nothing.
        if (super.cancel(mayInterruptIfRunning)) {
            putUninterruptibly(cancelQueue, mayInterruptIfRunning);
            cancelFuture(inputFuture, mayInterruptIfRunning);
            cancelFuture(resultFuture, mayInterruptIfRunning);
            return true;
        }
        return false;
    }

    @Override
    public O get() throws InterruptedException, ExecutionException {
        // The waits below only make the completion order visible to the caller; the value or
        // exception always comes from super.get.
        if (!isDone()) {
            Future<? extends I> inputFuture = this.inputFuture;
            if (inputFuture != null) {
                // Any failure or cancellation of the input is thrown from here directly.
                inputFuture.get();
            }
            doneLatch.await();
            Future<? extends O> outputFuture = resultFuture;
            if (outputFuture != null) {
                outputFuture.get();
            }
        }
        return super.get();
    }

    @Override
    public O get(long timeout, TimeUnit unit)
            throws TimeoutException, ExecutionException, InterruptedException {
        if (!isDone()) {
            // Work in nanoseconds so the remaining time can be tracked across the waits
            timeout = unit.toNanos(timeout);
            // All later waits share one nanosecond budget. For example, with 100 ms given and the
            // input taking 30 ms, about 70 ms remain for the latch and the output.
            unit = TimeUnit.NANOSECONDS;
            Future<? extends I> inputFuture = this.inputFuture;
            if (inputFuture != null) {
                long overallStart = System.nanoTime();
                inputFuture.get(timeout, unit);
                timeout -= Math.max(0, System.nanoTime() - overallStart);
            }
            long outputStart = System.nanoTime();
            if (doneLatch.await(timeout, TimeUnit.NANOSECONDS)) {
                timeout -= Math.max(0, System.nanoTime() - outputStart);
                Future<? extends O> outputFuture = resultFuture;
                if (outputFuture != null) {
                    outputFuture.get(timeout, TimeUnit.NANOSECONDS);
                }
            } else {
                // The latch not opening in time means run has not finished, so the output future
                // is not known yet.
                throw new TimeoutException();
            }
        }
        // The budget left may be zero or negative by this point, which makes this call return only
        // if the delegate is already complete.
        return super.get(timeout, unit);
    }

    @Override
    public void run() {
        try {
            I localInput;
            try {
                localInput = FutureChains.getResult(inputFuture);
            } catch (CancellationException cancellation) {
                // Propagate cancellation of the input to this future
                cancel(false);
                return;
            } catch (ExecutionException exception) {
                // Passing on the cause means callers of get see the original failure, wrapped once
                // in an ExecutionException, not twice.
                setException(exception.getCause());
                return;
            }

            final com.google.common.util.concurrent.ListenableFuture<? extends O> outputFuture =
                    function.apply(localInput);
            // Published before the isCancelled check, so a concurrent cancel either sees this
            // output and cancels it, or has already set the state this check reads.
            resultFuture = outputFuture;
            // We might be cancelled while running the task. In that case the flag stored by
            // cancel() is taken from the queue and passed on to the outputFuture.
            if (isCancelled()) {
                outputFuture.cancel(takeUninterruptibly(cancelQueue));
                resultFuture = null;
                return;
            }

            outputFuture.addListener(
                    new Runnable() {
                        @Override
                        public void run() {
                            try {
                                setValue(FutureChains.getResult(outputFuture));
                            } catch (CancellationException cancellation) {
                                // Allow our future to be cancelled if the outputFuture is cancelled
                                cancel(false);
                            } catch (ExecutionException exception) {
                                setException(exception.getCause());
                            } finally {
                                // Avoid a reference cycle once the output is delivered
                                resultFuture = null;
                            }
                        }
                    },
                    executors.CallbackExecutors.defaultExecutor());
        } catch (UndeclaredThrowableException exception) {
            // Unwrap a checked exception that was thrown undeclared
            setException(exception.getCause());
        } catch (Exception exception) {
            // Also catches a function that returns null: the addListener call then throws a
            // NullPointerException, and that becomes this future's failure.
            setException(exception);
        } catch (Error error) {
            setException(error);
        } finally {
            // Release references to the input and function once the transformation ran
            function = null;
            inputFuture = null;
            // Kept in finally so a blocked get is released even when the input fails or the
            // function throws.
            doneLatch.countDown();
        }
    }
}
