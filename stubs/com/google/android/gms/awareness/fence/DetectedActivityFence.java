// Stand-in for Google Play Services Awareness (not served by the registry here): fences on the
// user's detected activity (DetectedActivity type codes).
package com.google.android.gms.awareness.fence;

import java.util.Arrays;

public final class DetectedActivityFence {
    public static final int IN_VEHICLE = 0;
    public static final int WALKING = 7;

    private DetectedActivityFence() {
    }

    static final class Activity extends AwarenessFence {
        final String when;
        final int[] activityTypes;

        Activity(String when, int[] activityTypes) {
            this.when = when;
            this.activityTypes = activityTypes;
        }

        @Override
        public String toString() {
            return "activity " + when + Arrays.toString(activityTypes);
        }
    }

    public static AwarenessFence during(int... activityTypes) {
        return new Activity("during", activityTypes);
    }
}
