// Stand-in for Firebase Realtime Database (not served by the registry here): the process-wide
// in-memory tree that FirebaseDatabase, DatabaseReference and DataSnapshot read and write, and the
// value listeners that are told when the data at or under their path changes.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class DatabaseStore {

    private static DatabaseStore instance = new DatabaseStore();

    /** Root node: a Map&lt;String, Object&gt; whose values are Maps, Strings, Longs, Doubles or Booleans. */
    private Map<String, Object> root = new LinkedHashMap<>();

    private static final class Registration {
        final String path;
        final ValueEventListener listener;
        final boolean once;
        Object lastValue;

        Registration(String path, ValueEventListener listener, boolean once) {
            this.path = path;
            this.listener = listener;
            this.once = once;
        }
    }

    private final List<Registration> registrations = new ArrayList<>();
    private final List<String> keptSynced = new ArrayList<>();

    static synchronized DatabaseStore get() {
        return instance;
    }

    /** Drops all data and listeners (for tests). */
    static synchronized void reset() {
        instance = new DatabaseStore();
    }

    static String normalize(String path) {
        if (path == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String part : path.split("/")) {
            if (part.isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('/');
            }
            sb.append(part);
        }
        return sb.toString();
    }

    static String join(String parent, String child) {
        String c = normalize(child);
        if (parent.isEmpty()) {
            return c;
        }
        return c.isEmpty() ? parent : parent + "/" + c;
    }

    synchronized Object read(String path) {
        Object node = root;
        if (path.isEmpty()) {
            return root.isEmpty() ? null : ValueConverter.copy(root);
        }
        for (String part : path.split("/")) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(part);
            if (node == null) {
                return null;
            }
        }
        return ValueConverter.copy(node);
    }

    @SuppressWarnings("unchecked")
    private void writeNoNotify(String path, Object value) {
        if (path.isEmpty()) {
            // A non-map value written at the root leaves the tree empty here; the real database
            // can hold a single leaf value at its root.
            root = value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>();
            return;
        }
        String[] parts = path.split("/");
        Map<String, Object> node = root;
        List<Map<String, Object>> chain = new ArrayList<>();
        chain.add(node);
        for (int i = 0; i < parts.length - 1; i++) {
            Object next = node.get(parts[i]);
            if (!(next instanceof Map)) {
                if (value == null) {
                    return;
                }
                next = new LinkedHashMap<String, Object>();
                node.put(parts[i], next);
            }
            node = (Map<String, Object>) next;
            chain.add(node);
        }
        String last = parts[parts.length - 1];
        if (value == null) {
            node.remove(last);
            // Empty parents vanish, as in the real database.
            for (int i = chain.size() - 1; i > 0; i--) {
                if (chain.get(i).isEmpty()) {
                    chain.get(i - 1).remove(parts[i - 1]);
                } else {
                    break;
                }
            }
        } else {
            node.put(last, value);
        }
    }

    /** Writes each path to its (already converted) value, then tells the listeners once. */
    void write(Map<String, Object> pathValues) {
        synchronized (this) {
            for (Map.Entry<String, Object> e : pathValues.entrySet()) {
                writeNoNotify(normalize(e.getKey()), e.getValue());
            }
        }
        notifyListeners();
    }

    void write(String path, Object value) {
        Map<String, Object> one = new LinkedHashMap<>();
        one.put(path, value);
        write(one);
    }

    void addListener(String path, ValueEventListener listener, boolean once) {
        Registration r = new Registration(path, listener, once);
        Object value;
        synchronized (this) {
            registrations.add(r);
            value = read(path);
            r.lastValue = value;
        }
        // The first event carries the current value, as in the real SDK.
        deliver(r, value);
    }

    synchronized void removeListener(String path, ValueEventListener listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            Registration r = registrations.get(i);
            if (r.listener == listener && r.path.equals(path)) {
                registrations.remove(i);
            }
        }
    }

    /**
     * Only the path is recorded, and nothing is fetched or cached for it, unlike the real SDK,
     * which keeps that location's data synced locally.
     */
    synchronized void keepSynced(String path, boolean keep) {
        if (keep) {
            if (!keptSynced.contains(path)) {
                keptSynced.add(path);
            }
        } else {
            keptSynced.remove(path);
        }
    }

    synchronized boolean isKeptSynced(String path) {
        return keptSynced.contains(path);
    }

    private void notifyListeners() {
        List<Registration> changed = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        synchronized (this) {
            for (Registration r : new ArrayList<>(registrations)) {
                if (r.once) {
                    continue;
                }
                Object now = read(r.path);
                if (!Objects.equals(now, r.lastValue)) {
                    r.lastValue = now;
                    changed.add(r);
                    values.add(now);
                }
            }
        }
        for (int i = 0; i < changed.size(); i++) {
            deliver(changed.get(i), values.get(i));
        }
    }

    private void deliver(Registration r, Object value) {
        Runnable event = () -> {
            synchronized (DatabaseStore.this) {
                if (!registrations.contains(r)) {
                    return;
                }
                if (r.once) {
                    registrations.remove(r);
                }
            }
            DatabaseReference ref = new DatabaseReference(r.path);
            // Only onDataChange is ever called here; the real SDK calls onCancelled when a read is
            // refused, for example by security rules.
            r.listener.onDataChange(new DataSnapshot(ref, value));
        };
        runOnMain(event);
    }

    /** Events reach the app on the main thread, like the real SDK; without a main looper, at once. */
    static void runOnMain(Runnable event) {
        Looper main = null;
        try {
            main = Looper.getMainLooper();
        } catch (RuntimeException ignored) {
            // plain JVM without Android
        }
        if (main == null) {
            event.run();
        } else {
            new Handler(main).post(event);
        }
    }
}
