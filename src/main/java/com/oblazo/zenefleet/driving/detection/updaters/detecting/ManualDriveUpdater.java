/*
 * Turns changes in the driving controller's session status into manual-drive triggers. onStart
 * subscribes this object to the status LiveData, each change goes through onChanged to onUpdate,
 * and stop unsubscribes. mObserveStart sets the direction. When true, it reports a running session
 * that was started manually; when false, it reports any status other than running.
 */
package com.oblazo.zenefleet.driving.detection.updaters.detecting;

import androidx.lifecycle.Observer;

import com.oblazo.zenefleet.driving.analysis.DrivingSession;
import com.oblazo.zenefleet.driving.detection.DrivingStateUpdater;

import app.AppSession;

import app.util.AppLog;

public class ManualDriveUpdater extends DrivingStateUpdater<DrivingSession.Status>
    implements Observer<DrivingSession.Status> {

  private static final String TAG = AppLog.tagFor(ManualDriveUpdater.class);

  public static final String MANUAL_DRIVE_ON = "MANUAL_DRIVE_ON";
  public static final String MANUAL_DRIVE_OFF = "MANUAL_DRIVE_OFF";

  protected boolean mObserveStart;

  public ManualDriveUpdater(boolean observeStart) {
    mObserveStart = observeStart;
  }

  public Type getType() {
    return Type.MANUAL_DRIVE;
  }

  protected String logTag() {
    return TAG;
  }

  /**
   * observeForever delivers the current status at once if one is set. In stop-watching mode, a
   * session that is not running therefore notifies during onStart.
   */
  protected void onStart() {
    AppLog.logIfInitialized(TAG, "onStart: " + mObserveStart);
    startObservingManualDrive();
  }

  protected void startObservingManualDrive() {
    AppSession.getInstance().getDrivingController()
        .getStatusLiveData()
        .observeForever(this);
  }

  public void stop() {
    AppLog.logIfInitialized(TAG, "stop: " + mObserveStart);
    stopObservingManualDrive();
  }

  protected void stopObservingManualDrive() {
    AppSession.getInstance().getDrivingController()
        .getStatusLiveData()
        .removeObserver(this);
  }

  @Override
  public void onChanged(DrivingSession.Status status) {
    onUpdate(status);
  }

  // handle the update
  public void onUpdate(DrivingSession.Status status) {
    AppLog.logIfInitialized(TAG,
        "onUpdate: DrivingSession.Status " + status + " observe start " + mObserveStart);
    if (mIsLoggingUpdate) {
      mLogger.logStateEvent(TAG + ": observing new manual drive " + mObserveStart + " driving status " + status);
    }

    boolean runTrigger;
    if (mObserveStart) {
      // A running session with no trigger, or with a trigger that is not a manual start, does not
      // notify.
      runTrigger =
          DrivingSession.Status.RUNNING.equals(status) && status.getTrigger() != null && status.getTrigger()
              .isManualStart();
    } else {
      // A null status also counts as not running, so it notifies MANUAL_DRIVE_OFF as well.
      runTrigger = !DrivingSession.Status.RUNNING.equals(status);
    }

    if (runTrigger) {
      notifyUpdate(mObserveStart ? MANUAL_DRIVE_ON : MANUAL_DRIVE_OFF);
    }
  }
}
