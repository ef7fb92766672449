/*
 * Decides, once started, whether the device keeps moving no faster than the stop speed taken from
 * WorkingHoursTracker. onStart resets the state and subscribes to the last-location LiveData, and
 * onUpdate passes non-null locations that differ from the reference to processLocation. The first
 * location becomes the reference and schedules a main-thread timeout. Later locations more than 10
 * s newer are compared with the reference through SpeedChecker: a failing pair is reported with
 * false, and five minutes from the window start ends in a true report via onTimeOut. stop cancels
 * the timeout and unsubscribes.
 */
package com.oblazo.zenefleet.driving.detection.updaters.stopping;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.oblazo.zenefleet.controller.WorkingHoursTracker;
import com.oblazo.zenefleet.driving.detection.DrivingStateTrigger;
import com.oblazo.zenefleet.driving.detection.DrivingStateUpdater;
import com.oblazo.zenefleet.driving.detection.helpers.SpeedChecker;
import com.oblazo.zenefleet.driving.location.LocationUpdater;

import app.util.AppLog;

import java.util.concurrent.TimeUnit;

public class NonDrivingSpeedValidator extends DrivingStateUpdater<Location> implements Observer<Location> {

	private static final String TAG = AppLog.tagFor(NonDrivingSpeedValidator.class);

	/**
	 * getInstance builds this once; later calls return the first instance and ignore their
	 * arguments.
	 */
	private static NonDrivingSpeedValidator sInstance = null;

	private final static long INTERVAL = TimeUnit.SECONDS.toNanos(10);

	private WorkingHoursTracker mWorkingHoursController;
	private Context mContext;
	private Runnable mTimeoutRunnable;
	private Handler mTimeoutHandler;
	private Location mLocation;
	private float mMaxSpeed;
	/**
	 * Elapsed-realtime nanoseconds from which the five-minute window is measured.
	 */
	private long mFirstLocationTime;

	private final static long TIMEOUT_THRESHOLD = TimeUnit.MINUTES.toMillis(5);

	public synchronized static NonDrivingSpeedValidator getInstance(Context context,
			DrivingStateTrigger trigger, WorkingHoursTracker workingHoursController) {
		if (sInstance == null) {
			sInstance = new NonDrivingSpeedValidator(context, trigger, workingHoursController);
		}
		return sInstance;
	}

	@Override
	public Type getType() {
		return Type.SPEED_VALIDATION;
	}

	@Override
	protected String logTag() {
		return TAG;
	}

	public NonDrivingSpeedValidator(Context context, DrivingStateTrigger trigger,
			WorkingHoursTracker workingHoursController) {
		super(trigger);
		mWorkingHoursController = workingHoursController;
		mContext = context;
		// The runnable is kept in a field so stop can remove exactly the callback that
		// processLocation posted.
		mTimeoutHandler = new Handler(Looper.getMainLooper());
		mTimeoutRunnable = () -> onTimeOut();
	}

	protected LiveData<Location> getLocationProvider() {
		return LocationUpdater.getLastLocationLiveData(mContext);
	}

	@Override
	protected void onStart() {
		AppLog.logDebug(TAG, "onStart");
		mLocation = null;
		mFirstLocationTime = SystemClock.elapsedRealtimeNanos();
		mMaxSpeed = mWorkingHoursController.getStopSpeed();
		getLocationProvider().observeForever(this);
	}

	@Override
	public void stop() {
		AppLog.logDebug(TAG, "stop");
		mTimeoutHandler.removeCallbacks(mTimeoutRunnable);
		getLocationProvider().removeObserver(this);
	}

	@Override
	public void onChanged(Location location) {
		onUpdate(location);
	}

	@Override
	public synchronized void onUpdate(Location newLocation) {
		// Null locations and repeats of the reference are only logged and otherwise ignored.
		if (newLocation != null && !newLocation.equals(mLocation)) {
			processLocation(newLocation);
		} else {
			AppLog.logDebug(TAG, "onUpdate: saving the first location " + newLocation);
		}
	}

	private void processLocation(final Location newLocation) {
		if (mLocation == null) {
			AppLog.logDebug(TAG, "processLocation: saving the first location " + newLocation);

			mLocation = newLocation;
			// The timeout counts from the later of the start time and the first location's timestamp.
			mFirstLocationTime = Math.max(mFirstLocationTime, newLocation.getElapsedRealtimeNanos());
			// Example: the first location arrives 30 s after onStart with a timestamp 28 s after
			// it, so the window starts at 28 s and the delay is 300000 - 2000 = 298000 ms. A first
			// location older than the start keeps the start time as the window start.
			mTimeoutHandler.postDelayed(mTimeoutRunnable,
					TIMEOUT_THRESHOLD - TimeUnit.NANOSECONDS.toMillis(SystemClock.elapsedRealtimeNanos() - mFirstLocationTime));

		} else if (newLocation.getElapsedRealtimeNanos() - mLocation.getElapsedRealtimeNanos() > INTERVAL) {

			// Locations no more than 10 s newer than the reference are dropped without replacing
			// it.
			AppLog.logDebug(TAG, "processLocation: checking if there is a walking speed");

			Pair<Boolean, String> walkingSpeed = SpeedChecker
					.checkWalkingSpeed(mLocation, newLocation, mMaxSpeed);

			if (Boolean.FALSE.equals(walkingSpeed.first)) {
				notifyUpdate(walkingSpeed.second, false);
			} else {
				// The reference advances only after a passing check, so the next check spans from
				// this location.
				mLocation = newLocation;

				long diff = mLocation.getElapsedRealtimeNanos() - mFirstLocationTime;
				AppLog.logDebug(TAG, "processLocation: " + walkingSpeed.second + " " + TimeUnit.NANOSECONDS.toSeconds(diff) + " s");

				// Lets a location reach the timeout before the Handler fires, for example with a
				// diff of 301 s; the posted runnable stays scheduled until stop removes it.
				if (TimeUnit.NANOSECONDS.toMillis(diff) >= TIMEOUT_THRESHOLD) {
					AppLog.logDebug(TAG, "processLocation: still walking after " + TimeUnit.NANOSECONDS.toSeconds(diff) + "s validating walk");
					onTimeOut();
				}
			}
		}
	}

	private synchronized void onTimeOut() {
		AppLog.logDebug(TAG, "onTimeOut");
		notifyUpdate(NO_CHANGE_OF_LOCATION_DETECTED, true);
	}

}
