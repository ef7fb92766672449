/*
 * Immutable HTTP request that holds an OkHttp URL and headers, created only through its builder,
 * which requires a URL.
 */
package app.net;

import okhttp3.Headers;
import okhttp3.HttpUrl;

public final class HttpRequest {
    private final HttpUrl url;
    private final Headers headers;

    private HttpRequest(HttpRequestBuilder builder) {
        this.url = builder.url;
        // Headers are built once here, so later additions to the builder do not change this
        // request.
        this.headers = builder.headers.build();
    }

    public Headers headers() {
        return this.headers;
    }

    public HttpUrl url() {
        return this.url;
    }

    /**
     * Headers are left out of the string form.
     */
    public String toString() {
        return "Request{url=" + this.url + "}";
    }

    public static class HttpRequestBuilder {
        private HttpUrl url;
        private Headers.Builder headers = new Headers.Builder();

        public HttpRequestBuilder() {
        }

        /**
         * Uses add, so a repeated name keeps both values instead of replacing the first one.
         */
        public HttpRequestBuilder addHeader(String name, String value) {
            this.headers.add(name, value);
            return this;
        }

        public HttpRequestBuilder url(HttpUrl url) {
            if (url == null) {
                throw new IllegalArgumentException("url == null");
            } else {
                this.url = url;
                return this;
            }
        }

        /**
         * Throws if url() was never called.
         */
        public HttpRequest build() {
            if (this.url == null) {
                throw new IllegalStateException("url == null");
            } else {
                return new HttpRequest(this);
            }
        }
    }
}
