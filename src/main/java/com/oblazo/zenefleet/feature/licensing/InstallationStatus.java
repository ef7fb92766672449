/*
 * Holds an installation's current step, its status and a background flag, with null-safe static
 * predicates that classify a status into the cases callers branch on. Progress is stored on the
 * Status enum constant, not on this object, so every instance holding the same constant sees the
 * same progress value.
 */
package com.oblazo.zenefleet.feature.licensing;

public class InstallationStatus {
    public Status status;
    public Step step;

    public boolean background;


    public InstallationStatus() {
    }

    public InstallationStatus(Step step) {
        this.step = step;
        status = Status.PENDING;
        // Resets progress on the shared PENDING constant, which affects every other instance
        // currently in PENDING.
        status.setProgress(0);
    }

    public InstallationStatus(Step step, Status status) {
        this.step = step;
        this.status = status;
        // Progress is reset on the passed constant; a null status throws here.
        status.setProgress(0);
    }

    public InstallationStatus(Step step, Status status, boolean background) {
        this.step = step;
        this.status = status;
        status.setProgress(0);
        this.background = background;
    }

    public static boolean isUpdatePending(InstallationStatus installation) {
        return installation != null && installation.step == Step.UPDATE && installation.status == Status.PENDING;
    }

    public static boolean isCancelled(InstallationStatus installation) {
        return installation != null && installation.step == Step.CANCELLED;
    }

    public static boolean isComplete(InstallationStatus installation) {
        return installation != null && installation.step == Step.COMPLETE;
    }

    public static boolean isIdleFailed(InstallationStatus installation) {
        return installation != null && installation.step == Step.IDLE && installation.status == Status.FAILED;
    }

    public static boolean isFailed(InstallationStatus installation) {
        return installation != null && installation.status == Status.FAILED;
    }

    public static boolean isOtherStatus(InstallationStatus installation) {
        // True when none of the other predicates match, including for null, since each predicate
        // returns false for null; for example, a DOWNLOAD step with status RUNNING counts as
        // other.
        return !isComplete(installation) && !isCancelled(installation) && !isIdleFailed(installation) && !isFailed(installation) && !isUpdatePending(installation) && !isUpdateRunning(installation);
    }

    public static boolean isUpdateRunning(InstallationStatus installation) {
        return installation != null && installation.step == Step.UPDATE && installation.status == Status.RUNNING;
    }

    public InstallationStatus copy() {
        // The constructor briefly sets PENDING and zeroes its progress before status is
        // overwritten, so copying also resets progress on the PENDING constant.
        InstallationStatus installation = new InstallationStatus(this.step);
        installation.status = this.status;
        installation.background = this.background;
        return installation;
    }

    @Override
    public boolean equals(Object object) {
        boolean is = false;
        if (object instanceof InstallationStatus) {
            InstallationStatus i = (InstallationStatus) object;
            // Progress is compared too, but since both sides read it from the same enum constant
            // whenever the statuses are equal, this check cannot tell equal-status instances
            // apart.
            if (this.step.equals(i.step) && this.status.equals(i.status) && this.status.getProgress() == i.status.getProgress()) {
                is = true;
            }
        }
        return is;
    }

    @Override
    public String toString() {
        return "InstallationStatus: " + this.step + ", status: " + this.status + ", is background " + background;
    }

    public enum Step {
        IDLE,
        DOWNLOAD,
        VALTARIO_LICENSE,
        SYTERIX_LICENSE,
        INSTALLATION,
        COMPLETE,
        CANCELLED,
        UPDATE
    }

    public enum Status {
        PENDING,
        RUNNING,
        PAUSED,
        SUCCESS,
        FAILED;

        /**
         * One mutable value per constant, shared by all holders of that constant.
         */
        int progress;

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }
    }
}
