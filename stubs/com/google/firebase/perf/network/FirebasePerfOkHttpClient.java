// Stand-in for Firebase Performance Monitoring (not served by the registry here): runs the OkHttp
// call unchanged and records its URL, method, response code and duration in NetworkRequestLog.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class FirebasePerfOkHttpClient {

    private FirebasePerfOkHttpClient() {
    }

    public static void enqueue(Call call, Callback callback) {
        long start = System.currentTimeMillis();
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                NetworkRequestLog.record(c.request().url().toString(), c.request().method(), -1,
                        System.currentTimeMillis() - start);
                callback.onFailure(c, e);
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                NetworkRequestLog.record(c.request().url().toString(), c.request().method(), response.code(),
                        System.currentTimeMillis() - start);
                callback.onResponse(c, response);
            }
        });
    }
}
