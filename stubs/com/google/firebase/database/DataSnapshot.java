// Stand-in for Firebase Realtime Database (not served by the registry here): an immutable copy of
// the in-memory value at a path; getValue(Class) maps it to the app's classes with Gson.
package com.google.firebase.database;

import java.util.Map;

public class DataSnapshot {

    private final DatabaseReference ref;
    private final Object node;

    DataSnapshot(DatabaseReference ref, Object node) {
        this.ref = ref;
        this.node = node;
    }

    public boolean exists() {
        return node != null;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public DataSnapshot child(String path) {
        Object child = node;
        for (String part : DatabaseStore.normalize(path).split("/")) {
            if (part.isEmpty()) {
                continue;
            }
            child = child instanceof Map ? ((Map<?, ?>) child).get(part) : null;
        }
        return new DataSnapshot(ref.child(path), child);
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    /** Maps (HashMap), lists (ArrayList), String, Long, Double, Boolean or null. */
    public Object getValue() {
        return ValueConverter.toPlain(node);
    }

    public <T> T getValue(Class<T> valueType) {
        return ValueConverter.toClass(node, valueType, valueType);
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + getValue() + " }";
    }
}
