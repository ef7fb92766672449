// Stand-in for Firebase Performance Monitoring (not served by the registry here): hands back the
// same connection and records the request (URL, method, response code, time to the response code)
// in NetworkRequestLog once the response code is read.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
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
        public int getResponseCode() throws IOException {
            try {
                int code = inner.getResponseCode();
                record(code);
                return code;
            } catch (IOException e) {
                record(-1);
                throw e;
            }
        }

        @Override
        public String getResponseMessage() throws IOException {
            return inner.getResponseMessage();
        }

        @Override
        public InputStream getInputStream() throws IOException {
            InputStream in = inner.getInputStream();
            record(inner.getResponseCode());
            return in;
        }

        @Override
        public InputStream getErrorStream() {
            return inner.getErrorStream();
        }

        @Override
        public OutputStream getOutputStream() throws IOException {
            return inner.getOutputStream();
        }

        @Override
        public void setRequestMethod(String method) throws java.net.ProtocolException {
            inner.setRequestMethod(method);
        }

        @Override
        public String getRequestMethod() {
            return inner.getRequestMethod();
        }

        @Override
        public void setRequestProperty(String key, String value) {
            inner.setRequestProperty(key, value);
        }

        @Override
        public void addRequestProperty(String key, String value) {
            inner.addRequestProperty(key, value);
        }

        @Override
        public String getRequestProperty(String key) {
            return inner.getRequestProperty(key);
        }

        @Override
        public void setConnectTimeout(int timeout) {
            inner.setConnectTimeout(timeout);
        }

        @Override
        public void setReadTimeout(int timeout) {
            inner.setReadTimeout(timeout);
        }

        @Override
        public void setDoOutput(boolean doOutput) {
            inner.setDoOutput(doOutput);
        }

        @Override
        public void setDoInput(boolean doInput) {
            inner.setDoInput(doInput);
        }

        @Override
        public void setUseCaches(boolean useCaches) {
            inner.setUseCaches(useCaches);
        }

        @Override
        public void setInstanceFollowRedirects(boolean follow) {
            inner.setInstanceFollowRedirects(follow);
        }

        @Override
        public String getHeaderField(String name) {
            return inner.getHeaderField(name);
        }

        @Override
        public String getHeaderField(int n) {
            return inner.getHeaderField(n);
        }

        @Override
        public String getHeaderFieldKey(int n) {
            return inner.getHeaderFieldKey(n);
        }

        @Override
        public java.util.Map<String, java.util.List<String>> getHeaderFields() {
            return inner.getHeaderFields();
        }

        @Override
        public String getContentType() {
            return inner.getContentType();
        }

        @Override
        public String getContentEncoding() {
            return inner.getContentEncoding();
        }

        @Override
        public int getContentLength() {
            return inner.getContentLength();
        }
    }

}
