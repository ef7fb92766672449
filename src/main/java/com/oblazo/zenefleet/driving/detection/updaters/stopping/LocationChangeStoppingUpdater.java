/*
 * Detects that the vehicle has stopped, from location fixes and from their absence. onStart clears
 * the reference location, stamps the current elapsed time, reads the stop speed from
 * WorkingHoursTracker, observes the last-location LiveData and arms a 30-second timeout on the
 * main looper. Each non-null fix re-arms the timeout. The first fix becomes the reference, and
 * once a fix comes more than 10 seconds after the reference time, SpeedChecker compares the two
 * fixes against the stop speed. A FALSE result moves the reference forward, any other result held
 * for 30 seconds or more notifies with its reason, and 30 seconds with no fix notifies
 * NO_CHANGE_OF_LOCATION_DETECTED.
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
import com.oblazo.zenefleet.driving.detection.DrivingStateUpdater;
import com.oblazo.zenefleet.driving.detection.helpers.SpeedChecker;
import com.oblazo.zenefleet.driving.location.LocationUpdater;

import app.util.AppLog;

import java.util.concurrent.TimeUnit;

/**
 * A {@link DrivingStateUpdater} that notifies once a walking speed has been seen
 * for a certain time
 */
public class LocationChangeStoppingUpdater extends DrivingStateUpdater<Location> implements Observer<Location> {
    private static final String TAG = AppLog.tagFor(LocationChangeStoppingUpdater.class);
    /**
     * Ten seconds in nanoseconds (10,000,000,000), matching the elapsed-realtime nanos on fixes.
     */
    private static final long INTERVAL = TimeUnit.SECONDS.toNanos(10);

    /**
     * In seconds; converted to 30000 ms for the handler and compared with whole seconds of
     * walking.
     */
    private static final long TIMEOUT_THRESHOLD = 30;
    private static LocationChangeStoppingUpdater sInstance = null;

    private Context mContext;
    private float mMaxSpeed;
    private Location mLocation;
    private long mLocationTime;
    private Handler mTimeoutHandler;
    private Runnable mTimeoutRunnable;
    private WorkingHoursTracker mWorkingHoursController;

    protected LocationChangeStoppingUpdater(Context context, WorkingHoursTracker workingHoursController) {
        super();
        mContext = context;
        mTimeoutHandler = new Handler(Looper.getMainLooper());
        mTimeoutRunnable = this::onTimeOut;
        mWorkingHoursController = workingHoursController;
    }

    public static synchronized LocationChangeStoppingUpdater getInstance(
            Context context, WorkingHoursTracker workingHoursController) {
        if (sInstance == null) {
            sInstance = new LocationChangeStoppingUpdater(context, workingHoursController);
        }
        return sInstance;
    }

    private void notifyResult(String reason) {
        notifyUpdate(reason);
    }

    /**
     * Runs on the main looper after 30 seconds without a non-null fix.
     */
    private synchronized void onTimeOut() {
        AppLog.logDebug(TAG, "onTimeOut");
        notifyResult(NO_CHANGE_OF_LOCATION_DETECTED);
    }

    private void setLocation(Location location) {
        AppLog.logDebug(TAG, "setLocation: saving the location " + location.getLatitude() + "," + location.getLongitude());
        mLocation = location;
        // Taking the max keeps the reference time from moving back. onStart sets it to now, so a
        // cached fix older than onStart keeps the start time: start at 100 s and a fix stamped 90
        // s leave the reference time at 100 s.
        mLocationTime = Math.max(mLocationTime, location.getElapsedRealtimeNanos());
    }

    protected LiveData<Location> getLocationProvider() {
        return LocationUpdater.getLastLocationLiveData(mContext);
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
    protected void onStart() {
        AppLog.logDebug(TAG, "onStart");
        mLocation = null;
        mLocationTime = SystemClock.elapsedRealtimeNanos();
        // Read once per onStart, so a stop speed changed later applies only after the next start.
        mMaxSpeed = mWorkingHoursController.getStopSpeed();
        // The LiveData may deliver its current value at once, which then becomes the first
        // reference fix.
        getLocationProvider().observeForever(this);
        // Removing first keeps a repeated onStart from leaving two timeouts pending.
        mTimeoutHandler.removeCallbacks(mTimeoutRunnable);
        mTimeoutHandler.postDelayed(mTimeoutRunnable, TimeUnit.SECONDS.toMillis(TIMEOUT_THRESHOLD));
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
    public void onUpdate(Location value) {
        if (value != null) {
            mTimeoutHandler.removeCallbacks(mTimeoutRunnable);
            mTimeoutHandler.postDelayed(mTimeoutRunnable, TimeUnit.SECONDS.toMillis(TIMEOUT_THRESHOLD));
            if (mLocation == null) {
                setLocation(value);
            } else {
                // Example: reference time 100 s and a fix at 115 s give 15e9 ns, above the 10 s
                // interval, so the speed check runs; a fix at 108 s is skipped and keeps the
                // reference.
                long duration = value.getElapsedRealtimeNanos() - mLocationTime;
                if (duration > INTERVAL) {
                    AppLog.logDebug(TAG, "onUpdate: checking if there is a walking speed");
                    Pair<Boolean, String> walkingResult =
                            SpeedChecker.checkWalkingSpeed(
                                    mLocation, value, mMaxSpeed);
                    // FALSE moves the reference to this fix, which restarts the walking window.
                    if (Boolean.FALSE.equals(walkingResult.first)) {
                        setLocation(value);
                    } else {
                        // Truncated, so 29.9 s of walking counts as 29 and does not yet notify.
                        long durationSeconds = TimeUnit.NANOSECONDS.toSeconds(duration);
                        AppLog.logDebug(TAG, "onUpdate: " + walkingResult.second + " " + durationSeconds + " s");
                        // The reference stays put while walking, so every later checked fix in the
                        // same stretch notifies again.
                        if (durationSeconds >= TIMEOUT_THRESHOLD) {
                            AppLog.logDebug(TAG, "onUpdate: still walking after " + durationSeconds + "s validating walk");
                            notifyResult(walkingResult.second);
                        }
                    }
                }
            }
        }
    }
}
