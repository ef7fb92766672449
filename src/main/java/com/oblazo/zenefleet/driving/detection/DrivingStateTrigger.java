/*
 * Records why a driving state changes: the updater type that fired, its payload, whether it was
 * validated, and the trigger that led to it.
 */
package com.oblazo.zenefleet.driving.detection;

public class DrivingStateTrigger {
    private DrivingStateUpdater.Type   type;
    private Object                     data;
    private boolean                    isValidated;
    private DrivingStateTrigger        parent;

    public DrivingStateTrigger(DrivingStateUpdater.Type type, Object data, boolean isValidated) {
        this(type, data, isValidated, null);
    }

    public DrivingStateTrigger(DrivingStateUpdater.Type type,
                               Object data,
                               boolean isValidated,
                               DrivingStateTrigger parent) {
        this.type = type;
        this.data = data;
        this.isValidated = isValidated;
        this.parent = parent;
        // Only a single level of parent is kept
        if (parent != null) {
            // This changes the parent passed in. Building A, then B with parent A, then C with
            // parent B leaves C→B, and B's link to A is cleared.
            parent.parent = null;
        }
    }

    public Object getData() {
        return data;
    }

    public DrivingStateTrigger getParent() {
        return parent;
    }

    public DrivingStateUpdater.Type getType() {
        return type;
    }

    public boolean isValidated() {
        return isValidated;
    }

    @Override
    public String toString() {
        // The recursion goes at most one level deep, because the constructor clears the parent's
        // own parent.
        String parentString = (parent != null) ? parent.toString() : "";
        return "Trigger [" + type + " - " + data + " - parent=" + parentString + "]";
    }
}
