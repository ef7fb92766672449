// Stand-in for Google Play services' activity recognition (ActivityRecognition's client), which needs the
// Play services app that this host does not have. A Robolectric shadow (registered in
// src/test/resources/robolectric.properties): the client keeps each activity and activity-transition
// request by the app's PendingIntent, for the start command or a test to send results through it.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ActivityRecognition.class)
public class ShadowActivityRecognition {

    @Implementation
    protected static ActivityRecognitionClient getClient(Context context) {
        return ShadowLocationServices.standIn(ActivityRecognitionClient.class, new Client());
    }

    public static class Client {
        /** The detection interval (ms) asked for by each PendingIntent. */
        public static final Map<PendingIntent, Long> ACTIVITY_UPDATES = new ConcurrentHashMap<>();
        /** The transitions asked for by each PendingIntent. */
        public static final Map<PendingIntent, ActivityTransitionRequest> TRANSITION_UPDATES = new ConcurrentHashMap<>();

        public Task<Void> requestActivityUpdates(long detectionIntervalMillis, PendingIntent intent) {
            ACTIVITY_UPDATES.put(intent, detectionIntervalMillis);
            return Tasks.forResult(null);
        }

        public Task<Void> removeActivityUpdates(PendingIntent intent) {
            ACTIVITY_UPDATES.remove(intent);
            return Tasks.forResult(null);
        }

        public Task<Void> requestActivityTransitionUpdates(ActivityTransitionRequest request, PendingIntent intent) {
            TRANSITION_UPDATES.put(intent, request);
            return Tasks.forResult(null);
        }

        public Task<Void> removeActivityTransitionUpdates(PendingIntent intent) {
            TRANSITION_UPDATES.remove(intent);
            return Tasks.forResult(null);
        }
    }
}
