// Stand-in for Google Play Services Awareness (not served by the registry here): the current
// location comes from the fused location provider (play-services-location, served).
package com.google.android.gms.awareness;

import android.content.Context;

import com.google.android.gms.awareness.snapshot.LocationResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SnapshotClient {
    private final Context context;

    SnapshotClient(Context context) {
        this.context = context;
    }

    public Task<LocationResponse> getLocation() {
        try {
            return com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(context)
                    .getLastLocation()
                    .continueWith(task -> {
                        if (task.getResult() == null) {
                            throw new IllegalStateException("No current location available");
                        }
                        return new LocationResponse(task.getResult());
                    });
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }
}
