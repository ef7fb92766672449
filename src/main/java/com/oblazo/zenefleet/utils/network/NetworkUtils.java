/*
 * Builds OkHttp clients with timeouts in seconds, an optional disk cache in the app cache
 * directory, and an event listener that clears pooled connections after certain failures.
 * createDefaultClient, createClient and createNoCacheClient all feed buildClient, which has to
 * build the client before handing it to its listener. The remaining helpers close resources
 * quietly, decide whether a Retrofit response counts as a success and stream a response body to a
 * file.
 */
package com.oblazo.zenefleet.utils.network;

import android.content.Context;

import app.util.AppLog;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import retrofit2.Response;

public class NetworkUtils {

    private static final String TAG = AppLog.tagFor(NetworkUtils.class);

    public static final MediaType GZIP_MEDIA_TYPE =
            MediaType.parse("application/gzip");

    static String getTag() {
        return TAG;
    }

    public static OkHttpClient createDefaultClient(Context context) {
        return createClient(context, true, 30, 30, 30);
    }

    /**
     * With useCache the cache size is 5,242,880 bytes (5 MiB); without it no cache is installed.
     */
    public static OkHttpClient createClient(
            Context context, boolean useCache,
            long connectTimeout, long writeTimeout, long readTimeout) {
        // buildClient decides about the cache from cacheSize alone, so passing 0 here is what
        // turns the cache off when useCache is false.
        return buildClient(context, useCache, connectTimeout, writeTimeout, readTimeout, useCache ? 5_242_880 : 0);
    }


    public static OkHttpClient buildClient(
            Context context, boolean useCache,
            long connectTimeout, long writeTimeout, long readTimeout,
            long cacheSize) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS);

        // createDefaultClient passes 5,242,880, so it gets a cache, while createNoCacheClient
        // passes 0 and gets none, as would any negative size.
        if (cacheSize > 0) {
            Cache cache = new Cache(context.getCacheDir(), cacheSize);
            builder.cache(cache);
        }
        ConnectionEventListener eventListener = new ConnectionEventListener();
        builder.eventListener(eventListener);
        OkHttpClient client = builder.build();
        // The listener reads client in callFailed to reach its connection pool, and the client
        // only exists after build, so it is set afterwards.
        eventListener.setClient(client);
        return client;
    }

    public static OkHttpClient createNoCacheClient(Context context) {
        return buildClient(context, false, 30, 30, 30, 0);
    }

    /**
     * The null check lets callers pass resources that were never opened, as the finally block of
     * saveBodyToFile does when opening fails early.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            Util.closeQuietly(closeable);
        }
    }

    /**
     * Only 200 and 201 count as success, so other 2xx codes such as 204 return false.
     */
    public static boolean isSuccessful(Response<?> response) {
        return response.code() == HttpURLConnection.HTTP_OK
                || response.code() == HttpURLConnection.HTTP_CREATED;
    }

    /**
     * Streams every byte of the body into destFile through an okio buffer and returns true once
     * the write finishes; an IOException is logged and gives false, and both ends are closed in
     * finally either way.
     */
    public static boolean saveBodyToFile(ResponseBody body, File destFile) {
        BufferedSource source = null;
        BufferedSink sink = null;
        try {
            source = body.source();
            sink = Okio.buffer(Okio.sink(destFile));
            sink.writeAll(source);
            // Closing explicitly flushes the buffered bytes inside the try, so a failed flush
            // becomes an IOException and a false result instead of being swallowed by
            // closeQuietly.
            sink.close();
            return true;
        } catch (IOException e) {
            AppLog.logException(TAG, "saveTextFile: exception found: ", e);
            return false;
        } finally {
            NetworkUtils.closeQuietly(sink);
            NetworkUtils.closeQuietly(source);
        }
    }

    /**
     * Each client built by buildClient gets its own listener, bound to that client through
     * setClient.
     */
    public static class ConnectionEventListener extends EventListener {
        private OkHttpClient client;

        public ConnectionEventListener() {
        }

        public void setClient(OkHttpClient client) {
            this.client = client;
        }

        @Override
        public void callFailed(Call call, IOException ioe) {
            AppLog.logException(NetworkUtils.getTag(), "callFailed: " + call.request().url(), ioe);
            // Call failed killing all the connection
            if (ioe instanceof SocketTimeoutException) {
                client.connectionPool().evictAll();
            } else if (ioe instanceof SSLPeerUnverifiedException) {
                AppLog.logInfo(NetworkUtils.getTag(), "pin_api_failed");
                client.connectionPool().evictAll();
            }
        }
    }
}
