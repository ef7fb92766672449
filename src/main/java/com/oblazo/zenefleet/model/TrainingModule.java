/*
 * Holds one training module's name, attempt number, complete-by date text and status counters,
 * each with a getter and setter. The overdue flag is stored as given rather than computed from the
 * date. TrainingData relies on that flag and on the status counters to group modules, and it
 * parses the complete-by text as dd.MM.yy.
 */
package com.oblazo.zenefleet.model;

public class TrainingModule {
    private int attempt;
    private String completeBy;
    private String name;
    private boolean isOverdue;
    private TrainingStatus status;

    public TrainingModule(String name, int attempt, String completeBy, boolean isOverdue, TrainingStatus status) {
        this.name = name;
        this.attempt = attempt;
        this.completeBy = completeBy;
        this.isOverdue = isOverdue;
        this.status = status;
    }

    public int getAttempt() {
        return attempt;
    }

    public String getCompleteBy() {
        return completeBy;
    }

    public String getName() {
        return name;
    }

    public TrainingStatus getStatus() {
        return status;
    }

    public boolean isOverdue() {
        return isOverdue;
    }

    public void setAttempt(int attempt) {
        this.attempt = attempt;
    }

    public void setCompleteBy(String completeBy) {
        this.completeBy = completeBy;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOverdue(boolean overdue) {
        isOverdue = overdue;
    }

    public void setStatus(TrainingStatus status) {
        this.status = status;
    }
}
