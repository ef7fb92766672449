/*
 * Turns an IDLE driving-session status into a stop report when the latest stored session ended by
 * a manual stop or a passenger trigger. onStart registers this object as a forever observer of the
 * driving controller's status LiveData, and stop removes it. Every status value flows through
 * onChanged into onUpdate. On IDLE, onSessionIdle attaches a one-shot observer to the sessions
 * LiveData and passes a matching end trigger to notifyUpdate.
 */
package com.oblazo.zenefleet.driving.detection.updaters.stopping;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.oblazo.zenefleet.db.entity.DrivingSessionEntity;
import com.oblazo.zenefleet.driving.analysis.DrivingSession;
import com.oblazo.zenefleet.driving.detection.DrivingStateTrigger;
import com.oblazo.zenefleet.driving.detection.DrivingStateUpdater;

import app.AppSession;

import app.util.AppLog;

public class ManualStopUpdater extends DrivingStateUpdater<DrivingSession.Status> implements Observer<DrivingSession.Status> {

	private static final String TAG = AppLog.tagFor(ManualStopUpdater.class);

	static String getLogTag() {
		return TAG;
	}

	public ManualStopUpdater(DrivingStateTrigger trigger) {
		super(trigger);
	}

	public ManualStopUpdater() {
	}

	@Override
	public Type getType() {
		return Type.MANUAL_STOP;
	}

	@Override
	protected String logTag() {
		return TAG;
	}

	protected void onSessionIdle(DrivingSession.Status updateValue) {
		// wait for the latest session, then report it if it ended by a manual stop or as a passenger
		LiveData<DrivingSessionEntity> latestSessionLiveData = AppSession.getInstance()
				.getDrivingController().getSessionsLiveData();

		latestSessionLiveData.observeForever(new Observer<DrivingSessionEntity>() {
			@Override
			public void onChanged(DrivingSessionEntity latestSession) {
				AppLog.logIfInitialized(TAG, "onUpdate: DrivingSession.Status latest session "
						+ latestSession);
				// A null session leaves the observer attached, so it keeps waiting. The first
				// non-null session detaches it whether or not its end trigger was reported, so
				// each IDLE status leads to at most one session check.
				if (latestSession != null) {
					if (latestSession.endTrigger != null && (latestSession.endTrigger
							.isManualStop() || latestSession.endTrigger.isPassenger())) {
						notifyUpdate(latestSession.endTrigger);
					}

					latestSessionLiveData.removeObserver(this);
				}
			}
		});
	}

	@Override
	public void onChanged(DrivingSession.Status sessionStatus) {
		onUpdate(sessionStatus);
	}

	@Override
	public void onUpdate(DrivingSession.Status updateValue) {
		if (mIsLoggingUpdate) {
			AppLog.logIfInitialized(TAG, "onUpdate: DrivingSession.Status " + updateValue);
			mLogger.logStateEvent(TAG + ": looking for manual stop " + updateValue);
		}

		// Statuses other than IDLE are only logged.
		if (DrivingSession.Status.IDLE.equals(updateValue)) {
			onSessionIdle(updateValue);
		}
	}

	// start/stop updater

	@Override
	protected void onStart() {
		AppLog.logIfInitialized(TAG, "onStart:");
		startObservingManualStop();
	}

	/**
	 * observeForever is not tied to a lifecycle, so the registration lasts until
	 * stopObservingManualStop removes this same instance.
	 */
	protected void startObservingManualStop() {
		AppSession.getInstance().getDrivingController().getStatusLiveData()
				.observeForever(ManualStopUpdater.this);
	}

	@Override
	public void stop() {
		AppLog.logIfInitialized(TAG, "stop: ");
		stopObservingManualStop();
	}

	protected void stopObservingManualStop() {
		AppSession.getInstance().getDrivingController().getStatusLiveData()
				.removeObserver(this);
	}
}
