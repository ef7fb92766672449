/*
 * OkHttp interceptor that sends a request again while the response is not successful or has no
 * body. It makes up to maxRetries extra attempts, sleeping one second before each, and returns the
 * last response even if it still failed. With the default of 3, a request that keeps failing is
 * sent four times with about three seconds of waiting.
 */
package app.api;

import app.util.AppLog;

import java.io.IOException;
import java.io.InterruptedIOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RetryInterceptor implements Interceptor {
    private final String tag = AppLog.tagFor(getClass());
    /**
     * Extra attempts after the first; zero or a negative value disables retrying.
     */
    private int maxRetries;

    public RetryInterceptor() {
        this(3);
    }

    public RetryInterceptor(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Exceptions thrown by proceed, such as network errors, are not caught, so only HTTP
        // responses are retried.
        Response response = chain.proceed(request);

        AppLog.logIfInitialized("NexyInterceptor", "ACTION: ENTERED");

        int retryCount = 0;
        while ((!response.isSuccessful() || response.body() == null) && retryCount < maxRetries) {
            AppLog.logIfInitialized(tag, "intercept: Retrying failed valtario request");
            // The failed response is closed before the next attempt so its connection is released.
            response.close();
            retryCount++;

            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and reports an I/O error so OkHttp treats the
                // interruption as a failed call.
                Thread.currentThread().interrupt();
                InterruptedIOException interrupted = new InterruptedIOException("Interrupted while waiting to retry");
                interrupted.initCause(e);
                throw interrupted;
            }

            response = chain.proceed(request);
        }

        AppLog.logIfInitialized("NexyInterceptor", "ACTION: EXITED");
        return response;
    }
}
