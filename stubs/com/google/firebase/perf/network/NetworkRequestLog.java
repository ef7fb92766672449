// Stand-in for Firebase Performance Monitoring (not served by the registry here): keeps the network
// request metrics that the instrumentation wrappers record (kept in memory, newest last, at most 200).
package com.google.firebase.perf.network;

import java.util.ArrayList;
import java.util.List;

public final class NetworkRequestLog {

    public static final class Entry {
        public final String url;
        public final String method;
        public final int responseCode;
        public final long durationMillis;

        Entry(String url, String method, int responseCode, long durationMillis) {
            this.url = url;
            this.method = method;
            this.responseCode = responseCode;
            this.durationMillis = durationMillis;
        }

        @Override
        public String toString() {
            return method + " " + url + " -> " + responseCode + " in " + durationMillis + " ms";
        }
    }

    private static final int MAX = 200;
    private static final List<Entry> entries = new ArrayList<>();

    private NetworkRequestLog() {
    }

    static synchronized void record(String url, String method, int responseCode, long durationMillis) {
        if (entries.size() == MAX) {
            entries.remove(0);
        }
        entries.add(new Entry(url, method, responseCode, durationMillis));
    }

    public static synchronized List<Entry> getEntries() {
        return new ArrayList<>(entries);
    }
}
