/*
 * Turns pairs of location fixes from a LocationRequestDelegate into driving notifications. onStart
 * records the start time on the elapsed-realtime clock, reads the tracker's stop speed and
 * registers a balanced-power request. The delegate calls onLocationFound, which forwards the pair
 * to onUpdate. onUpdate drops empty pairs and requires at least MIN_TIME_BETWEEN_LOCATION_UPDATE
 * of the span after start. It then calls notifyUpdate with SpeedChecker's text only when
 * SpeedChecker reports true. stop unregisters the delegate.
 */
package com.oblazo.zenefleet.driving.detection.updaters.driving;

import android.content.Context;
import android.location.Location;
import android.os.SystemClock;

import androidx.core.util.Pair;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.Priority;
import com.oblazo.zenefleet.controller.WorkingHoursTracker;
import com.oblazo.zenefleet.driving.detection.DrivingStateUpdater;
import com.oblazo.zenefleet.driving.detection.helpers.LocationRequestDelegate;
import com.oblazo.zenefleet.driving.detection.helpers.SpeedChecker;

import java.util.concurrent.TimeUnit;

import app.util.AppLog;

public class LocationChangeDrivingUpdater extends DrivingStateUpdater<Pair<Location, Location>> implements LocationRequestDelegate.Callback {

    /**
     * Milliseconds; checkLocationInterval compares the measured span against this.
     */
    private static final long MIN_TIME_BETWEEN_LOCATION_UPDATE = 100L;
    private static final float SMALLEST_DISPLACEMENT_METERS = 100;
    private static final String TAG = AppLog.tagFor(LocationChangeDrivingUpdater.class);
    /**
     * A 2-minute interval, fixes no faster than 20 s apart, and batches delayed up to 10 minutes.
     */
    private static final long INTERVAL = TimeUnit.MINUTES.toMillis(2);
    private static final long FASTEST_INTERVAL = TimeUnit.SECONDS.toMillis(20);
    private static final long MAX_WAIT_TIME = TimeUnit.MINUTES.toMillis(10);
    private static LocationChangeDrivingUpdater sInstance = null;
    protected LocationRequestDelegate mLocationRequestDelegate;
    /**
     * Nanoseconds on the same clock as Location.getElapsedRealtimeNanos, so the two values can be
     * compared directly.
     */
    protected long mStartElapsedTime;
    protected float mMinSpeed = 0;
    private WorkingHoursTracker mWorkingHoursController;

    /**
     * The stop speed is read on each onStart rather than here, so a restart picks up the tracker's
     * current value.
     */
    protected LocationChangeDrivingUpdater(Context context, WorkingHoursTracker workingHoursController) {
        mLocationRequestDelegate = createHelper(context);
        mWorkingHoursController = workingHoursController;
    }

    /**
     * Measures from the later of the start time and the first fix, so time before this start does
     * not count. Example: start at 5,000 ms, first fix at 3,000 ms, second at 5,050 ms gives 5,050
     * − 5,000 = 50 ms, which is below 100, so the result is false. A null location also gives
     * false.
     */
    private boolean checkLocationInterval(Location firstLocation, Location secondLocation,
                                          long thresholdInterval) {
        boolean locationResult = false;
        if (firstLocation != null && secondLocation != null) {
            final long duration = TimeUnit.NANOSECONDS.toMillis(
                    secondLocation.getElapsedRealtimeNanos() - Math.max(mStartElapsedTime,
                            firstLocation.getElapsedRealtimeNanos()));
            AppLog.logDebug(TAG, "checkLocationInterval: " + duration +
                    "ms");
            locationResult = duration >= thresholdInterval;
        }
        return locationResult;
    }

    public static synchronized LocationChangeDrivingUpdater getInstance(Context context, WorkingHoursTracker workingHoursController) {
        if (sInstance == null) {
            sInstance = new LocationChangeDrivingUpdater(context, workingHoursController);
        }
        return sInstance;
    }

    /**
     * A pair with only one null location passes here and is then rejected by
     * checkLocationInterval.
     */
    private boolean isLocationInvalid(Pair<Location, Location> locationPair) {
        if (locationPair == null) {
            AppLog.logDebug(TAG, "isLocationInvalid locationPair null");
            return true;
        }

        if (locationPair.first == null && locationPair.second == null) {
            AppLog.logDebug(TAG, "isLocationInvalid both locations are null");
            return true;
        }

        AppLog.logDebug(TAG, "isLocationInvalid locations are valid");
        return false;
    }

    /**
     * Only the text is used; onUpdate has already checked that the flag is true.
     */
    private void notifySpeed(Pair<Boolean, String> speedResult) {
        String text = speedResult.second;
        AppLog.logDebug(TAG, "notifySpeed: driving speed detected notify");
        notifyUpdate(text);
    }

    /**
     * Called from the constructor with this object as the delegate's callback; subclasses can
     * override it to supply a different delegate.
     */
    protected LocationRequestDelegate createHelper(Context context) {
        LocationRequestDelegate helper = new LocationRequestDelegate(context, this);
        helper.setUseService(true);
        return helper;
    }

    public LocationRequestDelegate getHelper() {
        return mLocationRequestDelegate;
    }

    @Override
    public Type getType() {
        return Type.LOCATION_UPDATE_TRIGGER;
    }

    @Override
    protected String logTag() {
        return TAG;
    }

    @Override
    public void onLocationAvailabilityChange(LocationAvailability locationAvailability) {
        AppLog.logDebug(logTag(), "onLocationAvailabilityChange: " + locationAvailability);
    }

    @Override
    public void onLocationFound(Pair<Location, Location> locationPair) {
        onUpdate(locationPair);
    }

    @Override
    protected void onStart() {
        AppLog.logDebug(logTag(), "onStart");
        // Reset on every start so fixes older than this start shorten the measured span.
        mStartElapsedTime = SystemClock.elapsedRealtimeNanos();
        mMinSpeed = mWorkingHoursController.getStopSpeed();

        mLocationRequestDelegate.setInterval(INTERVAL)
                .setFastestInterval(FASTEST_INTERVAL)
                .setMaxWaitTime(MAX_WAIT_TIME)
                .setSmallestDisplacement(SMALLEST_DISPLACEMENT_METERS)
                .setPriority(Priority.PRIORITY_BALANCED_POWER_ACCURACY)
                .register();
    }

    @Override
    public void stop() {
        AppLog.logDebug(logTag(), "stop");
        mLocationRequestDelegate.unregister();
    }

    @Override
    public void onUpdate(Pair<Location, Location> locationPair) {
        AppLog.logDebug(TAG, "onUpdate");
        if (isLocationInvalid(locationPair)) {
            return;
        }
        AppLog.logIfInitialized(TAG, "onUpdate: check the received locations - 1st: " + locationPair.first + "2nd: " + locationPair.second);

        Pair<Boolean, String> speedResult = null;
        // speedResult stays null when the span is too short, and no notification follows.
        if (checkLocationInterval(locationPair.first, locationPair.second, MIN_TIME_BETWEEN_LOCATION_UPDATE)) {
            speedResult = SpeedChecker.checkDrivingSpeed(locationPair.first, locationPair.second, mMinSpeed);
        }
        // Boolean.TRUE.equals also treats a null flag as not driving.
        if (speedResult != null && Boolean.TRUE.equals(speedResult.first)) {
            notifySpeed(speedResult);
        }

    }
}
