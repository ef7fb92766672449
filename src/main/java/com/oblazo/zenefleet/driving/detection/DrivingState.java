/*
 * Lists the states of driving detection, and each state can carry the trigger that caused it.
 */
package com.oblazo.zenefleet.driving.detection;

public enum DrivingState {
    STOPPED,
    DRIVING_VALIDATION,
    DRIVING_ANALYSIS,
    DRIVING_CANCELLED,
    STOPPING_VALIDATION,
    CANCELLATION_VALIDATION,
    MANUAL,
    PRIVATE,
    LOW_BATTERY;

    /**
     * Enum constants are single shared instances, so setting the source on a state replaces it for
     * every holder of that state.
     */
    private DrivingStateTrigger mSource;

    public DrivingStateTrigger getSource() {
        return mSource;
    }

    public void setSource(DrivingStateTrigger source) {
        mSource = source;
    }
}
