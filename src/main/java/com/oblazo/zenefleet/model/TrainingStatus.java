/*
 * Stores a module's progress as four long counters: assigned, passed, viewed and completed.
 * TrainingData reads each counter as true when it is above zero.
 */
package com.oblazo.zenefleet.model;

public class TrainingStatus {
    private long assigned;
    private long completed;
    private long passed;
    private long viewed;

    /**
     * Parameters come in the order assigned, passed, viewed, completed, which differs from the
     * field order, so callers must follow the signature. The setters take Integer and widen it to
     * long.
     */
    public TrainingStatus(long assigned, long passed, long viewed, long completed) {
        this.assigned = assigned;
        this.passed = passed;
        this.viewed = viewed;
        this.completed = completed;
    }

    public long getAssigned() {
        return assigned;
    }

    public long getCompleted() {
        return completed;
    }

    public long getPassed() {
        return passed;
    }

    public long getViewed() {
        return viewed;
    }

    public void setAssigned(Integer assigned) {
        this.assigned = assigned;
    }

    public void setCompleted(Integer completed) {
        this.completed = completed;
    }

    public void setPassed(Integer passed) {
        this.passed = passed;
    }

    public void setViewed(Integer viewed) {
        this.viewed = viewed;
    }
}
