/*
 * Gates working-hours stop checks behind the first emission of the driving parameters. onStart
 * subscribes a one-shot observer to the ParametersManager LiveData. Its first emission stores the
 * parameters, unsubscribes, and registers this object on the last-location LiveData. From then on,
 * each location makes onUpdate compare the block-outside-working-hours flag with
 * WorkingHoursTracker.isWorkingNow and, when blocked, notify with the working-hours stop trigger.
 * stop removes whichever of the two observers is registered.
 */
package com.oblazo.zenefleet.driving.detection.updaters.stopping;

import android.content.Context;
import android.location.Location;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.oblazo.zenefleet.controller.WorkingHoursTracker;
import com.oblazo.zenefleet.controller.ParametersManager;
import com.oblazo.zenefleet.driving.detection.DrivingStateTrigger;
import com.oblazo.zenefleet.driving.detection.DrivingStateUpdater;
import com.oblazo.zenefleet.driving.detection.DrivingTrigger;
import com.oblazo.zenefleet.driving.location.LocationUpdater;
import com.oblazo.zenefleet.model.Parameters;

import app.util.AppLog;

/**
 * Stops driving when a location update arrives outside working hours.
 */
public class WorkingHoursStopUpdater extends DrivingStateUpdater<Location> implements Observer<Location> {

	private static final String TAG = AppLog.tagFor(WorkingHoursStopUpdater.class);

	/**
	 * getInstance builds this once; later calls return the first instance and ignore their
	 * arguments.
	 */
	private static WorkingHoursStopUpdater sInstance = null;
	private WorkingHoursTracker mWorkingHoursController;
	private Context mContext;
	private ParametersManager mParametersManager;

	/**
	 * Null until the first parameters emission after onStart; onUpdate ignores locations while it
	 * is null.
	 */
	protected Parameters mParameters;
	protected Observer<Parameters> mParametersObserver;

	public synchronized static WorkingHoursStopUpdater getInstance(Context context,
			DrivingStateTrigger trigger,
			WorkingHoursTracker workingHoursController,
			ParametersManager parametersManager) {
		if (sInstance == null) {
			sInstance = new WorkingHoursStopUpdater(context, trigger, workingHoursController, parametersManager);
		}
		return sInstance;
	}

	public WorkingHoursStopUpdater(Context context, DrivingStateTrigger trigger,
			WorkingHoursTracker workingHoursController, ParametersManager parametersManager) {
		super(trigger);
		mContext = context;
		mWorkingHoursController = workingHoursController;
		mParametersManager = parametersManager;
	}

	private void onParameterChanged(Parameters parameters) {
		// Detaching first means later parameter emissions cannot register the location observer
		// again, so the stored parameters stay as first received until the next start.
		mParametersManager.getParameters().removeObserver(mParametersObserver);
		mParametersObserver = null;  // to ensure the observer is only used once

		AppLog.logDebug(TAG, "Parameters Loaded");
		mParameters = parameters;

		// Register the observer with the location provider
		getLocationProvider().observeForever(this);
	}

	protected LiveData<Location> getLocationProvider() {
		return LocationUpdater.getLastLocationLiveData(mContext);
	}

	@Override
	public Type getType() {
		return Type.WORKING_HOURS_STOP;
	}

	@Override
	protected String logTag() {
		return TAG;
	}

	@Override
	protected void onStart() {
		AppLog.logDebug(TAG, "onStart");
		// A non-null observer means a load is already pending, so a repeated onStart does not add
		// a second one.
		if (mParametersObserver == null) {
			mParameters = null;
			mParametersObserver = parameters -> WorkingHoursStopUpdater.this.onParameterChanged(
					parameters);
			// add the parameters observer to the live data. Once it's received parameters used to
			// determine working hours. Then it's removed and location provider is observed.
			mParametersManager.getParameters().observeForever(mParametersObserver);
		}
	}

	@Override
	public void stop() {
		if (mParametersObserver != null) {
			mParametersManager.getParameters().removeObserver(mParametersObserver);
			mParametersObserver = null;
		}
		// The location observer is removed unconditionally; LiveData ignores removal of an
		// observer that is not registered.
		getLocationProvider().removeObserver(this);
		AppLog.logDebug(TAG, "stop");
	}

	@Override
	public void onChanged(Location location) {
		onUpdate(location);
	}

	@Override
	public synchronized void onUpdate(Location newLocation) {
		// The location's content is not used; each update only re-evaluates the clock against the
		// loaded parameters.
		if (mParameters != null) {
			if (mParameters.getBlockTripsOutsideWorkingHours() && !mWorkingHoursController
					.isWorkingNow()) {
				AppLog.logDebug(TAG, "Stopping (outside working hours)");
				notifyUpdate(DrivingTrigger.getWorkingHoursStopInstance());
			} else {
				AppLog.logDebug(TAG, "Continue (inside working hours)");
			}
		}
	}
}
