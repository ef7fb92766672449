// Stand-in for Google Play Services Awareness (not served by the registry here): keeps the
// registered fences (process-wide, by key). The stand-in has no activity or location source to
// evaluate them, so no state changes are sent.
package com.google.android.gms.awareness.fence;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public class FenceClient {

    private static final Map<String, FenceUpdateRequest.Operation> registered = new LinkedHashMap<>();

    public FenceClient() {
    }

    public Task<Void> updateFences(FenceUpdateRequest request) {
        synchronized (registered) {
            for (FenceUpdateRequest.Operation op : request.operations) {
                if (op.fence == null) {
                    registered.remove(op.key);
                } else {
                    registered.put(op.key, op);
                }
            }
        }
        return Tasks.forResult(null);
    }

}
