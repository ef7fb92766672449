package com.oblazo.zenefleet.driving.detection.updaters.driving;

import android.content.Context;
import android.location.Location;
import android.os.SystemClock;

import androidx.core.util.e_2;

import com.google.android.gms.location.LocationAvailability;
import com.oblazo.zenefleet.controller.t2_2;
import com.oblazo.zenefleet.driving.detection.DrivingStateUpdater;
import com.oblazo.zenefleet.driving.detection.helpers.LocationRequestDelegate;
import com.oblazo.zenefleet.driving.detection.helpers.SpeedChecker;

import java.util.concurrent.TimeUnit;

import mi.a0_2;

/**
 * Driving detection from pairs of location fixes delivered by LocationRequestDelegate.
 */
public class LocationChangeDrivingUpdater extends DrivingStateUpdater<e_2<Location, Location>> implements LocationRequestDelegate.Callback {

    private static final long MIN_TIME_BETWEEN_LOCATION_UPDATE = 100L;
    private static final float SMALLEST_DISPLACEMENT_METERS = 100;
    private static final String TAG = a0_2.a(LocationChangeDrivingUpdater.class);
    private static final long INTERVAL = TimeUnit.MINUTES.toMillis(2);
    private static final long FASTEST_INTERVAL = TimeUnit.SECONDS.toMillis(20);
    private static final long MAX_WAIT_TIME = TimeUnit.MINUTES.toMillis(10);
    private static LocationChangeDrivingUpdater sInstance = null;
    protected LocationRequestDelegate mLocationRequestDelegate;
    protected long mStartElapsedTime;
    protected float mMinSpeed = 0;
    private t2_2 mWorkingHoursController;

    /**
     * createHelper runs inside the constructor, so an override runs before the subclass's own
     * fields are set.
     */
    protected LocationChangeDrivingUpdater(Context context, t2_2 workingHoursController) {
        mLocationRequestDelegate = createHelper(context);
        mWorkingHoursController = workingHoursController;
    }

    /**
     * Time counts from the later of the start time and the first fix. Example: start at 10 s,
     * first fix at 8 s, second at 10.05 s gives 50 ms, which is below the 100 ms threshold, so the
     * result is false. A null fix or a second fix older than the start also gives false.
     */
    private boolean checkLocationInterval(Location firstLocation, Location secondLocation,
                                          long thresholdInterval) {
        boolean locationResult = false;
        if (firstLocation != null && secondLocation != null) {
            final long duration = TimeUnit.NANOSECONDS.toMillis(
                    secondLocation.getElapsedRealtimeNanos() - Math.max(mStartElapsedTime,
                            firstLocation.getElapsedRealtimeNanos()));
            a0_2.f(TAG, "checkLocationInterval: " + duration +
                    "ms");
            locationResult = duration >= thresholdInterval;
        }
        return locationResult;
    }

    public static synchronized LocationChangeDrivingUpdater getInstance(Context context, t2_2 workingHoursController) {
        if (sInstance == null) {
            sInstance = new LocationChangeDrivingUpdater(context, workingHoursController);
        }
        return sInstance;
    }

    /**
     * A pair with only one null fix passes this check; checkLocationInterval then returns false
     * for it, so nothing is notified.
     */
    private boolean isLocationInvalid(e_2<Location, Location> locationPair) {
        if (locationPair == null) {
            a0_2.f(TAG, "isLocationInvalid locationPair null");
            return true;
        }

        if (locationPair.a == null && locationPair.b == null) {
            a0_2.f(TAG, "isLocationInvalid both locations are null");
            return true;
        }

        a0_2.f(TAG, "isLocationInvalid locations are valid");
        return false;
    }

    private void notifySpeed(e_2<Boolean, String> speedResult) {
        String transition = speedResult.b;
        a0_2.f(TAG, "notifySpeed: driving speed detected notify");
        notifyUpdate(transition);
    }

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
        a0_2.f(logTag(), "onLocationAvailabilityChange: " + locationAvailability);
    }

    @Override
    public void onLocationFound(e_2<Location, Location> locationPair) {
        onUpdate(locationPair);
    }

    @Override
    protected void onStart() {
        a0_2.f(logTag(), "onStart");
        // Recorded before registering so that fixes taken before this start are not counted. Fixes
        // arrive at most every 20 s, normally every 2 min, may be batched for up to 10 min, and
        // only after 100 m of movement.
        mStartElapsedTime = SystemClock.elapsedRealtimeNanos();
        // Re-read on every start, so a change takes effect on the next start.
        mMinSpeed = mWorkingHoursController.m();

        // Priority 102: balanced power accuracy
        mLocationRequestDelegate.setInterval(INTERVAL)
                .setFastestInterval(FASTEST_INTERVAL)
                .setMaxWaitTime(MAX_WAIT_TIME)
                .setSmallestDisplacement(SMALLEST_DISPLACEMENT_METERS)
                .setPriority(102)
                .register();
    }

    @Override
    public void stop() {
        a0_2.f(logTag(), "stop");
        mLocationRequestDelegate.unregister();
    }

    @Override
    public void onUpdate(e_2<Location, Location> locationPair) {
        a0_2.f(TAG, "onUpdate");
        if (isLocationInvalid(locationPair)) {
            return;
        }
        a0_2.b(TAG, "onUpdate: check the received locations - 1st: " + locationPair.a + "2nd: " + locationPair.b);

        e_2<Boolean, String> speedResult = null;
        if (checkLocationInterval(locationPair.a, locationPair.b, MIN_TIME_BETWEEN_LOCATION_UPDATE)) {
            speedResult = SpeedChecker.checkDrivingSpeed(locationPair.a, locationPair.b, mMinSpeed);
        }
        // Only a TRUE result notifies; a null or false result sends no not-driving update.
        if (speedResult != null && Boolean.TRUE.equals(speedResult.a)) {
            notifySpeed(speedResult);
        }

    }
}
