// Stand-in for Firebase Realtime Database (not served by the registry here): reading and listening
// at a path of the in-memory tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class Query {

    final String path;

    Query(String path) {
        this.path = path;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        DatabaseStore.get().addListener(path, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        DatabaseStore.get().addListener(path, listener, true);
    }

    public void removeEventListener(ValueEventListener listener) {
        DatabaseStore.get().removeListener(path, listener);
    }

    public void keepSynced(boolean keepSynced) {
        DatabaseStore.get().keepSynced(path, keepSynced);
    }

    /** Reads the current value once. */
    public Task<DataSnapshot> get() {
        TaskCompletionSource<DataSnapshot> source = new TaskCompletionSource<>();
        source.setResult(new DataSnapshot(getRef(), DatabaseStore.get().read(path)));
        return source.getTask();
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(path);
    }
}
