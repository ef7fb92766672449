// Stand-in for Google Play Services Awareness (not served by the registry here): fences on the
// user's detected activity (DetectedActivity type codes).
package com.google.android.gms.awareness.fence;

import java.util.Arrays;

public final class DetectedActivityFence {
    public static final int IN_VEHICLE = 0;
    public static final int ON_BICYCLE = 1;
    public static final int ON_FOOT = 2;
    public static final int STILL = 3;
    public static final int UNKNOWN = 4;
    public static final int WALKING = 7;
    public static final int RUNNING = 8;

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

    public static AwarenessFence starting(int... activityTypes) {
        return new Activity("starting", activityTypes);
    }

    public static AwarenessFence stopping(int... activityTypes) {
        return new Activity("stopping", activityTypes);
    }
}
