/*
 * Wraps a LocationUpdater so that fixes reach the supplied Callback as pairs of a previous and a
 * current location, along with location availability changes. register clears any persisted fix
 * and seeds the previous fix from the last known location if that is under an hour old. It then
 * applies the configured options and starts updates either through a service or on the
 * DrivingDetectionHandler looper. Each batch pairs with the stored previous fix, falling back to
 * the one saved in shared preferences, and the batch's newest fix then becomes the previous fix in
 * memory and in preferences, so pairing can resume after the process is recreated.
 */
package com.oblazo.zenefleet.driving.detection.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.SystemClock;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.driving.detection.DrivingDetectionHandler;
import com.oblazo.zenefleet.driving.detection.DrivingDetectionManager;
import com.oblazo.zenefleet.driving.location.LocationUpdater;

import app.util.AppLog;
import app.util.JsonUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Helper class that deals with location registration, filtering
 */
public class LocationRequestDelegate extends LocationCallback {
	/**
	 * Preferences key under which the latest fix is stored as Gson JSON.
	 */
	protected static String LOCATION_PREF = "LOCATION_PREF";
	private static final String TAG = AppLog.tagFor(LocationRequestDelegate.class);
	/**
	 * 3,600,000 ms; any last known or persisted fix older than this is never used as the previous
	 * location.
	 */
	private static final long INITIAL_LOCATION_TTL = TimeUnit.HOURS.toMillis(1);
	private final LocationUpdater mLocationRequestController;
	protected com.oblazo.zenefleet.driving.location.LocationUpdater.Listener mLocationRequestListener;
	private Context mContext;
	private Callback mCallback;
	/**
	 * Set as soon as updates are requested, with no confirmation, and cleared before they are
	 * stopped.
	 */
	protected boolean mActive;
	/**
	 * First member of each reported pair; null until it is seeded by register, read back from
	 * preferences or set from a batch.
	 */
	private Location mLocation;
	private long mFastestInterval;
	private long mInterval;
	private long mMaxWaitTime;
	private int mPriority;
	private float mSmallestDisplacement;
	private boolean mUseService;

	public LocationRequestDelegate(Context context, Callback callback) {
		mContext = context;
		mCallback = callback;
		mLocationRequestController = new LocationUpdater(context);
		mLocationRequestListener = new LocationListener();
	}

	/**
	 * Passes on only positive values and a non-zero priority, so a setter left uncalled keeps
	 * whatever the LocationUpdater already uses for that option.
	 */
	private void prepareRequest() {
		if (mInterval > 0) {
			mLocationRequestController.setInterval(mInterval);
		}
		if (mFastestInterval > 0) {
			mLocationRequestController.setFastestInterval(mFastestInterval);
		}
		if (mMaxWaitTime > 0) {
			mLocationRequestController.setMaxWaitTime(mMaxWaitTime);
		}
		if (mSmallestDisplacement > 0) {
			mLocationRequestController.setSmallestDisplacement(mSmallestDisplacement);
		}
		if (mPriority != 0) {
			mLocationRequestController.setPriority(mPriority);
		}
	}

	/**
	 * mLocation changes only when the stored JSON parses to a fix younger than
	 * INITIAL_LOCATION_TTL; otherwise it keeps its value.
	 */
	private void readLocation() {
		AppLog.logDebug(TAG, "readLocation");
		ZeneFleetApplication application = ZeneFleetApplication.getInstance();
		DrivingDetectionManager manager = DrivingDetectionManager.get(application);
		SharedPreferences preferences = manager.getPreferences();
		if (preferences.contains(LOCATION_PREF)) {
			String serializedLocation = preferences.getString(LOCATION_PREF, null);
			if (null != serializedLocation) {
				android.location.Location extractedLocation = JsonUtils.getGson()
						.fromJson(
								serializedLocation,
								android.location.Location.class
						);

				if (null != extractedLocation) {
					long timeSinceLastFix = SystemClock.elapsedRealtimeNanos() - extractedLocation.getElapsedRealtimeNanos();
					// Example: a fix stamped 30 minutes ago gives 1,800,000 ms and is restored;
					// one stamped 2 hours ago gives 7,200,000 ms and is ignored.
					if (TimeUnit.NANOSECONDS.toMillis(timeSinceLastFix) < INITIAL_LOCATION_TTL) {
						AppLog.logDebug(TAG, "readLocation: read location from preferences: " + serializedLocation);
						mLocation = extractedLocation;
					}
				}
			}
		}
	}

	private void saveLocation(Location location) {
		// Updates memory immediately; the preference write uses apply, which completes
		// asynchronously.
		this.mLocation = location;
		// saving location in preferences in case the app is destroyed
		ZeneFleetApplication application = ZeneFleetApplication.getInstance();
		DrivingDetectionManager manager = DrivingDetectionManager.get(application);
		SharedPreferences preferences = manager.getPreferences();
		AppLog.logDebug(TAG, "saveLocation: saving location in preferences in case the app is destroyed");
		preferences.edit().putString(LocationRequestDelegate.LOCATION_PREF, JsonUtils.getGson().toJson(location)).apply();
	}

	public boolean isActive() {
		return mActive;
	}

	public void register() {
		AppLog.logIfInitialized(TAG, "register ");
		// Clearing both the in-memory and the persisted fix means a new session never pairs with a
		// fix left over from an earlier one.
		mLocation = null;
		DrivingDetectionManager manager = DrivingDetectionManager.get(ZeneFleetApplication.getInstance());
		SharedPreferences preferences = manager.getPreferences();
		// remove any existing location written in case of destroyed app
		preferences.edit().remove(LOCATION_PREF).apply();

		// observe the last location once
		final LiveData<Location> liveData = LocationUpdater.getLastLocationLiveData(mContext);
		// The observer removes itself on its first callback, so only one value is taken; if a
		// batch has already set mLocation by then, the last known location is discarded.
		liveData.observeForever(new Observer<Location>() {
			@Override
			public void onChanged(Location location) {
				AppLog.logIfInitialized(TAG, "register. location " + location);
				liveData.removeObserver(this);
				if (null != location
						&& mLocation == null // there wasn't any last location
				) {
					long timeSinceLastFix = SystemClock.elapsedRealtimeNanos() - location.getElapsedRealtimeNanos();
					if (TimeUnit.NANOSECONDS.toMillis(timeSinceLastFix) < INITIAL_LOCATION_TTL) {
						saveLocation(location);
					}
				}
			}
		});

		// register for the updates
		prepareRequest();

		if (mUseService) {
			mLocationRequestController.requestServiceUpdates(mLocationRequestListener);
		} else {
			// On this path listener callbacks run on the DrivingDetectionHandler looper.
			mLocationRequestController.requestUpdates(mLocationRequestListener, DrivingDetectionHandler.getHandler().getLooper());
		}
		mActive = true;
	}

	public LocationRequestDelegate setFastestInterval(long fastestInterval) {
		this.mFastestInterval = fastestInterval;
		return this;
	}

	public LocationRequestDelegate setInterval(long interval) {
		this.mInterval = interval;
		return this;
	}

	public LocationRequestDelegate setMaxWaitTime(long maxWaitTime) {
		this.mMaxWaitTime = maxWaitTime;
		return this;
	}

	public LocationRequestDelegate setPriority(int priority) {
		this.mPriority = priority;
		return this;
	}

	public LocationRequestDelegate setSmallestDisplacement(float smallestDisplacement) {
		this.mSmallestDisplacement = smallestDisplacement;
		return this;
	}

	public void setUseService(boolean useService) {
		this.mUseService = useService;
	}

	public void unregister() {
		mActive = false;
		// The stop call follows the current flag, so setUseService must not change between
		// register and unregister.
		if (mUseService) {
			mLocationRequestController.stopServiceUpdates();
		} else {
			mLocationRequestController.stopUpdates();
		}
	}

	public interface Callback {

		void onLocationAvailabilityChange(LocationAvailability locationAvailability);

		void onLocationFound(Pair<Location, Location> locations);
	}

	public class LocationListener implements LocationUpdater.Listener {

		@Override
		public void onLocationAvailability(LocationAvailability locationAvailability) {
			mCallback.onLocationAvailabilityChange(locationAvailability);
		}

		@Override
		public void onNewLocations(List<Location> locations) {
			AppLog.logIfInitialized(
					TAG,
					"onUpdate: " + locations.size() + " results found"
			);

			// On the first batch after the process has been recreated, mLocation is null and the
			// fix persisted by the earlier process is tried.
			if (null == mLocation) {
				// we don't have a read location at register time
				readLocation();
				AppLog.logIfInitialized(TAG, "onUpdate: after read location " + mLocation);
			}
			Location update = locations.get(locations.size() - 1);

			// Example: with a stored fix P and a batch [A, B, C] the callback gets (P, C); with no
			// stored fix it gets (A, C); with no stored fix and only [A] nothing is reported, but
			// A is kept for the next batch.
			Pair<Location, Location> updateResult = null;
			if (null != mLocation) {
				updateResult = new Pair<>(mLocation, update);
			} else if (locations.size() > 1) {
				updateResult = new Pair<>(locations.get(0), update);
			}
			if (null != updateResult) {
				mCallback.onLocationFound(updateResult);
			}

			// Runs whether or not the callback fired, so each batch's newest fix becomes the
			// previous fix for the next batch.
			saveLocation(update);
		}
	}
}
