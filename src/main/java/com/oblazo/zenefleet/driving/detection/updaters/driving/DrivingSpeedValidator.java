/*
 * Decides driving or not driving from pairs of consecutive high-accuracy location fixes delivered
 * by a LocationRequestDelegate. The speed of each pair is checked against the working-hours stop
 * speed; driving pairs raise a validation count and other pairs raise an invalidation count, with
 * no decrement. Validation also requires the overall speed from the first fresh fix of the run to
 * the latest fix to be a driving speed. onStart resets the state and registers the location
 * request, and stop unregisters it.
 */
package com.oblazo.zenefleet.driving.detection.updaters.driving;

import android.content.Context;
import android.location.Location;
import android.os.SystemClock;

import androidx.core.util.Pair;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.oblazo.zenefleet.controller.WorkingHoursTracker;
import com.oblazo.zenefleet.driving.detection.DrivingStateTrigger;
import com.oblazo.zenefleet.driving.detection.DrivingStateUpdater;
import com.oblazo.zenefleet.driving.detection.helpers.LocationRequestDelegate;
import com.oblazo.zenefleet.driving.detection.helpers.SpeedChecker;

import app.util.AppLog;

import java.util.concurrent.TimeUnit;

public class DrivingSpeedValidator extends DrivingStateUpdater<Pair<Location, Location>> implements LocationRequestDelegate.Callback {
    private static final String TAG = AppLog.tagFor(DrivingSpeedValidator.class);
    private static final long INTERVAL = TimeUnit.SECONDS.toMillis(5);
    private static final long FASTEST_INTERVAL = TimeUnit.SECONDS.toMillis(1);
    private static final long MINIMUM_DISTANCE_METER = 1;
    /**
     * Four driving pairs are needed, e.g. a third driving pair never reports, even with overall
     * driving speed.
     */
    public static final int VALIDATION_THRESHOLD = 4;

    public static final int INVALIDATION_THRESHOLD = 4;

    private static DrivingSpeedValidator sInstance = null;

    protected LocationRequestDelegate mLocationRequestDelegate;
    protected WorkingHoursTracker mWorkingHoursController;
    private int mValidationCount;
    private int mInvalidationCount;
    private boolean mOverallSpeedDetected;
    private float mMinSpeed;
    /**
     * First fix stamped at or after onStart; it anchors the overall speed check.
     */
    private Location mFirstLocation;
    private long mLocationRequestStart;

    public DrivingSpeedValidator(Context context, DrivingStateTrigger drivingStateTrigger, WorkingHoursTracker workingHours) {
        super(drivingStateTrigger);
        mWorkingHoursController = workingHours;
        mLocationRequestDelegate = createHelper(context);
    }

    public static synchronized DrivingSpeedValidator getInstance(Context context, DrivingStateTrigger drivingStateTrigger, WorkingHoursTracker workingHours) {
        if(sInstance == null) {
            sInstance = new DrivingSpeedValidator(context, drivingStateTrigger, workingHours);
        }
        return sInstance;
    }

    protected LocationRequestDelegate createHelper(Context context) {
        LocationRequestDelegate locationRequestDelegate = new LocationRequestDelegate(context, this);
        // Decided once at construction: the delegate uses its service mode when outside working
        // hours at that moment.
        locationRequestDelegate.setUseService(!mWorkingHoursController.isWorkingNow());
        return locationRequestDelegate;
    }

    public LocationRequestDelegate getHelper() {
        return mLocationRequestDelegate;
    }

    public int getInvalidationCount() {
        return mInvalidationCount;
    }

    @Override
    public Type getType() {
        return Type.SPEED_VALIDATION;
    }

    public int getValidationCount() {
        return mValidationCount;
    }

    @Override
    protected String logTag() {
        return TAG;
    }

    @Override
    public void onLocationAvailabilityChange(LocationAvailability locationAvailability) {
        AppLog.logDebug(TAG, "onLocationAvailabilityChange: " + locationAvailability);
    }

    @Override
    public void onLocationFound(Pair<Location, Location> result) {
        // The delegate's fixes go straight through the same path as direct updates.
        onUpdate(result);
    }

    @Override
    protected void onStart() {
        AppLog.logDebug(TAG, "onStart");
        mValidationCount = 0;
        mInvalidationCount = 0;
        mFirstLocation = null;
        mOverallSpeedDetected = false;
        mLocationRequestStart = SystemClock.elapsedRealtimeNanos();
        // Reread on every start, so a change in the working-hours stop speed applies to the next
        // run.
        mMinSpeed = mWorkingHoursController.getStopSpeed();
        mLocationRequestDelegate.setInterval(INTERVAL)
                .setFastestInterval(FASTEST_INTERVAL)
                .setSmallestDisplacement(MINIMUM_DISTANCE_METER)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .register();
    }

    @Override
    public void stop() {
        AppLog.logDebug(TAG, "stop");
        mLocationRequestDelegate.unregister();
    }

    @Override
    public void onUpdate(Pair<Location, Location> result) {
        if(result != null) {

            // Speed of the current pair is checked before the anchor is chosen and is counted even
            // for stale cached pairs.
            Pair<Boolean, String> currentSpeedCheckResult = SpeedChecker.checkDrivingSpeed(result.first, result.second, mMinSpeed);
            boolean currentSpeedIsDriving = currentSpeedCheckResult.first;
            String currentSpeedReason = currentSpeedCheckResult.second;

            if (mFirstLocation == null) {
                // The older fix of the pair is preferred as anchor when fresh; if only the newer
                // one is fresh, it is used; if neither is, the anchor stays unset.
                if(result.first.getElapsedRealtimeNanos() >= mLocationRequestStart) {
                    mFirstLocation = result.first;
                }else if (result.second.getElapsedRealtimeNanos() >= mLocationRequestStart){
                    mFirstLocation = result.second;
                }else {
                    AppLog.logDebug(TAG, "onUpdate: ignoring cached data");
                }
            }

            String overallSpeedReason = null;

            // Recomputed on each update from the fixed anchor; until an anchor exists it keeps
            // false from onStart, which blocks validation.
            if(mFirstLocation != null) {
                Pair<Boolean, String> overallLocationSpeedCheckResult = SpeedChecker.checkDrivingSpeed(mFirstLocation, result.second, mMinSpeed);
                mOverallSpeedDetected = overallLocationSpeedCheckResult.first;
                overallSpeedReason = overallLocationSpeedCheckResult.second;
            }

            AppLog.logDebug(TAG, "onUpdate: validation " + mValidationCount + " overall speed " + mOverallSpeedDetected + " overall speed status " + overallSpeedReason + " location accuracy " + result.second.getAccuracy());
            if(mIsLoggingUpdate) {
                mLogger.logStateEvent(TAG + ": " + currentSpeedReason);
            }

            if (currentSpeedIsDriving) {
                mValidationCount++;
                // E.g. four driving pairs with overall speed false give no report; a fifth driving
                // pair with overall speed true reports, and every later driving pair reports again
                // since the count is not reset here.
                if (mValidationCount >= VALIDATION_THRESHOLD && mOverallSpeedDetected) {
                    notifyUpdate(currentSpeedReason, true);
                }
            }else {
                // Counters never go down, so four non-driving pairs at any point in a run report
                // false, however many driving pairs came between them.
                mInvalidationCount++;
                if(mInvalidationCount >= INVALIDATION_THRESHOLD) {
                    notifyUpdate(currentSpeedReason, false);
                }
            }
        }
    }
}
