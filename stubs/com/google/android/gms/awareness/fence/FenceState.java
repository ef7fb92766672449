// Stand-in for Google Play Services Awareness (not served by the registry here): the state of a
// fence as carried by the intent sent to its PendingIntent (extras below).
package com.google.android.gms.awareness.fence;

import android.content.Intent;

public class FenceState {
    public static final int UNKNOWN = 0;
    public static final int FALSE = 1;
    public static final int TRUE = 2;

    static final String EXTRA_FENCE_KEY = "com.google.android.gms.awareness.fence.FENCE_KEY";
    static final String EXTRA_CURRENT_STATE = "com.google.android.gms.awareness.fence.CURRENT_STATE";

    private final String fenceKey;
    private final int currentState;

    private FenceState(String fenceKey, int currentState) {
        this.fenceKey = fenceKey;
        this.currentState = currentState;
    }

    public static FenceState extract(Intent intent) {
        return new FenceState(intent.getStringExtra(EXTRA_FENCE_KEY),
                intent.getIntExtra(EXTRA_CURRENT_STATE, UNKNOWN));
    }

    public String getFenceKey() {
        return fenceKey;
    }

    public int getCurrentState() {
        return currentState;
    }
}
