// Stand-in for Firebase Performance Monitoring (not served by the registry here): hands back the
// connection wrapped, and records the request (URL, method, response code, time to the response)
// in NetworkRequestLog once the response body is opened.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;


public class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object wrapped) throws IOException {
        if (wrapped instanceof HttpURLConnection) {
            return new Recording((HttpURLConnection) wrapped);
        }
        return wrapped;
    }

    /**
     * Only the six methods overridden below reach the wrapped connection; others, such as
     * setRequestMethod or getResponseCode, act on this wrapper's own state, unlike Firebase, whose
     * wrappers pass every call on.
     */
    private static final class Recording extends HttpURLConnection {
        private final HttpURLConnection inner;
        private final long start = System.currentTimeMillis();
        private boolean recorded;

        Recording(HttpURLConnection inner) {
            super(inner.getURL());
            this.inner = inner;
        }

        private void record(int code) {
            if (!recorded) {
                recorded = true;
                NetworkRequestLog.record(inner.getURL().toString(), inner.getRequestMethod(), code,
                        System.currentTimeMillis() - start);
            }
        }

        @Override
        public void connect() throws IOException {
            inner.connect();
        }

        @Override
        public void disconnect() {
            inner.disconnect();
        }

        @Override
        public boolean usingProxy() {
            return inner.usingProxy();
        }

        @Override
        public InputStream getInputStream() throws IOException {
            InputStream in = inner.getInputStream();
            record(inner.getResponseCode());
            return in;
        }

        @Override
        public void setRequestProperty(String key, String value) {
            inner.setRequestProperty(key, value);
        }

        @Override
        public String getContentEncoding() {
            return inner.getContentEncoding();
        }
    }

}
