/*
 * Watches the manual drive status LiveData from the service locator and reports either a manually
 * started drive or a drive no longer running, depending on mObserveStart. Start and stop each look
 * the LiveData up again and add or remove this instance as its observer, and each change goes
 * through onChanged to onUpdate.
 */
package com.oblazo.zenefleet.driving.detection.updaters;

import androidx.lifecycle.Observer;

import com.oblazo.zenefleet.driving.analysis.DrivingSession;
import com.oblazo.zenefleet.driving.detection.DrivingStateUpdater;

import ki.ServiceLocator;

public class ManualDriveUpdater extends DrivingStateUpdater<DrivingSession.Status> implements Observer<DrivingSession.Status> {

    private static final String TAG = app.util.AppLog.tag(ManualDriveUpdater.class);

    public final static String MANUAL_DRIVE_ON = "MANUAL_DRIVE_ON";
    public final static String MANUAL_DRIVE_OFF = "MANUAL_DRIVE_OFF";

    /**
     * true reports MANUAL_DRIVE_ON, false reports MANUAL_DRIVE_OFF.
     */
    protected boolean mObserveStart;

    public ManualDriveUpdater(boolean observeStart) {
        mObserveStart = observeStart;
    }

    @Override
    public Type getType() {
        return Type.MANUAL_DRIVE;
    }

    @Override
    protected String logTag() {
        return TAG;
    }

    @Override
    protected void onStart() {
        app.util.AppLog.d(TAG, "onStart: " + mObserveStart);

        startObservingManualDrive();
    }

    protected void startObservingManualDrive() {
        ServiceLocator serviceLocator = ServiceLocator.getInstance();
        serviceLocator.getDrivingSessions().getManualDriveStatus().observeForever(this);
    }

    @Override
    public void stop() {
        app.util.AppLog.d(TAG, "stop: " + mObserveStart);
        stopObservingManualDrive();
    }

    protected void stopObservingManualDrive() {
        // Removal only works if getManualDriveStatus returns the same LiveData object that
        // startObservingManualDrive subscribed to.
        ServiceLocator.getInstance().getDrivingSessions().getManualDriveStatus().removeObserver(this);
    }

    @Override
    public void onChanged(DrivingSession.Status status) {
        // A null status is passed on unchecked; onUpdate handles it.
        onUpdate(status);
    }

    @Override
    public void onUpdate(DrivingSession.Status status) {
        app.util.AppLog.d(TAG, "onUpdate: DrivingSession.Status " + status + " observe start " + mObserveStart);
        if (mIsLoggingUpdate) {
            mLogger.logStateEvent(TAG + ": observing new manual drive " + mObserveStart + " driving status " + status);
        }

        // Example: observing start, RUNNING with a trigger whose isManualStart is true gives true,
        // while RUNNING with a null or non-manual trigger gives false. Observing end, any status
        // other than RUNNING, null included, gives true, so MANUAL_DRIVE_OFF is notified on each
        // such change.
        boolean observedState = mObserveStart
                        ? DrivingSession.Status.RUNNING.equals(status)
                            && status.getTrigger() != null
                            && status.getTrigger().isManualStart()
                        : !DrivingSession.Status.RUNNING.equals(status);

        if (observedState) {
            notifyUpdate(mObserveStart ? MANUAL_DRIVE_ON : MANUAL_DRIVE_OFF);
        }
    }
}
