/*
 * Pairs a progress count with its maximum for one progress-bar update.
 */
package com.oblazo.zenefleet.view.devsettings;

public class SyncProgress {
    int progress;
    int max;

    public SyncProgress(int progress, int max) {
        this.progress = progress;
        this.max = max;
    }
}
