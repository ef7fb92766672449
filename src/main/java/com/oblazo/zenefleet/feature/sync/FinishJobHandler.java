package com.oblazo.zenefleet.feature.sync;

import android.os.Looper;

import com.oblazo.zenefleet.ZeneFleetApplication;

/**
 * Runs on the main looper. start reports the job finished immediately without reschedule, so
 * execute is never posted.
 */
public class FinishJobHandler extends SyncService.JobHandler {
    FinishJobHandler(SyncService service) {
        super(service, Looper.getMainLooper());
        ZeneFleetApplication
                .getInstance()
                .getAppComponent()
                .inject(this);
    }

    @Override
    void start() {
        finish();
    }

    @Override
    void execute() {
    }

    void finish() {
        finishJob();
    }

    private void finishJob() {
        service.onJobFinished(jobParameters, false);
    }
}
