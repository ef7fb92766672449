/*
 * Counts activity-recognition results that do or do not match the validating activities and
 * combines those counts with location speed and location availability to report true or false
 * through notifyUpdate, either for a driving state or for a stopping state. Activity intents
 * arrive through onUpdate, and location and availability changes arrive through two LiveData
 * observers. All three paths end in onDataChanged, which calls checkDriving or checkStopping
 * according to mDetectingDriving. onStart resets the counters and starts listening, and stop
 * removes the observers and unregisters the helper. One shared instance is created lazily by the
 * synchronized four-argument getInstance.
 */
package com.oblazo.zenefleet.driving.detection.updaters.driving;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.SystemClock;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.DetectedActivity;
import com.oblazo.zenefleet.controller.ParametersManager;
import com.oblazo.zenefleet.controller.PeriodicLocationsPrefController;
import com.oblazo.zenefleet.controller.WorkingHoursTracker;
import com.oblazo.zenefleet.driving.detection.ActivityRecognitions;
import com.oblazo.zenefleet.driving.detection.DrivingStateTrigger;
import com.oblazo.zenefleet.driving.detection.DrivingStateUpdater;
import com.oblazo.zenefleet.driving.detection.helpers.ActivityRecognitionHelper;
import com.oblazo.zenefleet.driving.detection.helpers.SpeedChecker;
import com.oblazo.zenefleet.driving.location.LocationUpdater;
import com.oblazo.zenefleet.model.Parameters;

import app.LocationSettings;
import app.AppSession;

import app.util.AppLog;

import java.util.Locale;

public class ActivityRecognitionValidator extends DrivingStateUpdater<Intent> {
    private static final String TAG = AppLog.tagFor(ActivityRecognitionValidator.class);

    /**
     * Passed as the update interval to the activity recognition helper in createHelper.
     */
    private static final long INTERVAL = 0;

    public static final String ACTION = "com.oblazo.zenefleet.ACTIVITY_DETECTION_ACTION.VALIDATOR";
    /**
     * When an incoming intent carries this extra, mDrivingSpeedIgnored is set, so the count
     * thresholds alone can decide without any location speed check.
     */
    public static final String EXTRA_DUMMY_RECOGNITION = "com.oblazo.zenefleet.Dummy_RECOGNITION";

    /**
     * Set only by the four-argument getInstance; the no-argument getInstance returns null until
     * that has run once.
     */
    private static ActivityRecognitionValidator sInstance = null;

    private Context mContext;
    protected ActivityRecognitionHelper mActivityRecognitionHelper;
    /**
     * Each counter goes up on its own kind of result and down by one on the other kind, never
     * below zero, so the pair acts like a running net score.
     */
    private int mValidationCount;
    private int mInvalidationCount;
    protected LocationChangeObserver mLocationChangeObserver;
    protected LocationAvailableObserver mLocationAvailableObserver;
    protected Location mLastLocation;
    /**
     * Null until the first availability report arrives, and true only after the location settings
     * check succeeds; every other state counts as unavailable in the checks.
     */
    protected Boolean mLocationAvailable;
    /**
     * Null until two fresh locations have been compared since onStart.
     */
    protected Boolean mDrivingSpeedDetected;
    /**
     * Elapsed-realtime nanoseconds taken at onStart; locations stamped earlier are ignored as
     * stale.
     */
    private long mValidationStartTime;
    private float mMinSpeed;
    private boolean mDetectingDriving;
    private ParametersManager mParametersManager;
    /**
     * Text form of the last detected activity, passed as the info with every notifyUpdate.
     */
    private String mUpdateInfos;
    private boolean mDrivingSpeedIgnored;

    private final int mValidationThreshold;
    private final int mMaxValidationThreshold;

    private final int mInvalidationThreshold;
    private final int mMaxInvalidationThreshold;

    protected ActivityRecognitionValidator(Context context, DrivingStateTrigger drivingStateTrigger, WorkingHoursTracker workingHours, ParametersManager parametersManager) {
        super(drivingStateTrigger);

        mContext = context;
        mLocationChangeObserver = new LocationChangeObserver();
        mLocationAvailableObserver = new LocationAvailableObserver();

        // The thresholds are final, so they are fixed from the parameters read here for the whole
        // life of the instance.
        Parameters parameters = AppSession.getInstance().getParameters();
        mValidationThreshold = parameters.getDrivingValidationThreshold();
        // The max thresholds are double the base ones, e.g. threshold 3 gives max 6, so enough
        // matching results alone end the wait even when location speed never confirms driving.
        mMaxValidationThreshold = 2 * mValidationThreshold;
        mInvalidationThreshold = parameters.getDrivingInvalidationThreshold();
        mMaxInvalidationThreshold = 2 * mInvalidationThreshold;
        mActivityRecognitionHelper = createHelper(context);
        mMinSpeed = workingHours.getStopSpeed();
        mParametersManager = parametersManager;
    }

    public static ActivityRecognitionValidator getInstance() {
        return sInstance;
    }

    /**
     * Runs after every processed activity, every compared location pair and every availability
     * result, so any of them can trigger a notification.
     */
    private void onDataChanged() {
        if(mDetectingDriving) {
            Parameters parameters = AppSession.getInstance().getParameters();
            // In driving mode the latest location is also recorded as a periodic location before
            // the counts are evaluated.
            if(mLastLocation != null && parameters != null) {
                new PeriodicLocationsPrefController(mContext).recordPeriodicLocation(mLastLocation, parameters);
            }
            checkDriving();
        }else {
            checkStopping();
        }
    }

    /**
     * In driving mode, rejection needs only the invalidation count to reach its threshold.
     */
    protected boolean canInvalidateDrive() {
        return mInvalidationCount >= mInvalidationThreshold;
    }

    /**
     * After the count threshold, one extra condition must also hold; e.g. threshold 3, count 3,
     * location available and no driving speed returns false until the count reaches 6.
     */
    protected boolean canInvalidateStop() {
        if(mInvalidationCount >= mInvalidationThreshold) {
            // A null availability, before any report, falls into this branch as unavailable.
            if(mDrivingSpeedIgnored || !Boolean.TRUE.equals(mLocationAvailable)){
                AppLog.logIfInitialized(TAG, "canInvalidateStop: notify invalidation after " + mInvalidationCount + " >= " + mInvalidationThreshold + " driving speed ignored");
                return true;
            }else if (mInvalidationCount >= mMaxInvalidationThreshold ) {
                AppLog.logIfInitialized(TAG, "canInvalidateStop: notify invalidation after " + mInvalidationCount + " >= max " + mMaxInvalidationThreshold);
                return true;
            } else if (mLastLocation != null && mLastLocation.hasSpeed() && SpeedChecker.detectDrivingSpeed(mLastLocation.getSpeed(), mMinSpeed)) {
                AppLog.logIfInitialized(TAG, "canInvalidateStop: notify invalidation after " + mInvalidationCount + " >= " + mInvalidationThreshold + " driving speed detected " +  mLastLocation.getSpeed());
                return true;
            } else if(Boolean.TRUE.equals(mDrivingSpeedDetected)) {
                AppLog.logIfInitialized(TAG, "canInvalidateStop: notify invalidation after " + mInvalidationCount + " >= " + mInvalidationThreshold + " driving speed between location detected " +  mDrivingSpeedDetected);
                return true;
            }
        }
        return false;
    }

    /**
     * Mirrors canInvalidateStop: with unavailable or unknown location, or with speed ignored, the
     * count alone suffices; otherwise a driving speed or the doubled count is needed.
     */
    protected boolean canValidateDrive() {
        if(mValidationCount >= mValidationThreshold) {
            if(!Boolean.TRUE.equals(mLocationAvailable)) {
                AppLog.logIfInitialized(TAG,  "canValidateDrive: cannot validate drive as location is not available");
                return true;
            } else if(mDrivingSpeedIgnored) {
                AppLog.logIfInitialized(TAG, "canValidateDrive: notify validation after " + mValidationCount + " >= " + mValidationThreshold + " driving speed ignored");
                return true;
            } else if(mValidationCount >= mMaxValidationThreshold){
                AppLog.logIfInitialized(TAG, "canValidateDrive: notify validation after " + mValidationCount + " >= max " + mMaxValidationThreshold);
                return true;
            } else if (mLastLocation != null && mLastLocation.hasSpeed() && SpeedChecker.detectDrivingSpeed(mLastLocation.getSpeed(), mMinSpeed)) {
                AppLog.logIfInitialized(TAG, "canValidateDrive: notify validation after " + mValidationCount + " >= " + mValidationThreshold + " driving speed detected " + mLastLocation.getSpeed());
                return true;
            } else if(Boolean.TRUE.equals(mDrivingSpeedDetected)) {
                AppLog.logIfInitialized(TAG, "canValidateDrive: notify validation after " + mValidationCount + " >= " + mValidationThreshold + " driving speed between location detected " + mDrivingSpeedDetected);
                return true;
            }
        }
        return false;
    }

    /**
     * In stopping mode, confirmation needs only the validation count to reach its threshold.
     */
    protected boolean canValidateStop() {
        return mValidationCount >= mValidationThreshold;
    }

    /**
     * Validation is tested first, so when both counts meet their thresholds the true result wins;
     * when neither does, nothing is reported and the counts keep building.
     */
    protected void checkDriving() {
        if (canValidateDrive()) {
            AppLog.logIfInitialized(TAG, "onDataChanged: notify invalidation after " + mValidationCount + " or driving speed " + mDrivingSpeedDetected +  " or location unavailable" + mLocationAvailable);
            notifyUpdate(mUpdateInfos, true);
        }else if(canInvalidateDrive()) {
            AppLog.logIfInitialized(TAG,"onDataChanged: notify invalidation after " + mInvalidationCount + " or no driving speed " + mDrivingSpeedDetected + " and location available " + mLocationAvailable);
            notifyUpdate(mUpdateInfos, false);
        } else {
            AppLog.logIfInitialized(TAG, String.format(Locale.ENGLISH,"onDataChanged: not conclusion no the drive  %d drive events %d non drive events, speed status %b and location status %b", mValidationCount, mInvalidationCount, mDrivingSpeedDetected, mLocationAvailable));
            AppLog.logIfInitialized(TAG, String.format(Locale.ENGLISH,"onDataChanged: last update %s", mUpdateInfos));
        }
    }

    /**
     * Same order as checkDriving, but here the plain count test is on validation and the
     * speed-qualified test is on invalidation.
     */
    protected void checkStopping() {
        if (canValidateStop()) {
            AppLog.logIfInitialized(TAG, "onDataChanged: notify invalidation after " + mValidationCount + " or driving speed " + mDrivingSpeedDetected + " or location unavailable" + mLocationAvailable);
            notifyUpdate(mUpdateInfos, true);
        }else if(canInvalidateStop()) {
            AppLog.logIfInitialized(TAG, "onDataChanged: notify invalidation after " + mInvalidationCount + " or no driving speed " + mDrivingSpeedDetected + " and location available " + mLocationAvailable);
            notifyUpdate(mUpdateInfos, false);
        } else {
            AppLog.logIfInitialized(TAG, "onDataChanged: not conclusion no the drive  " + mValidationCount + " drive events " + mInvalidationCount + " non drive events, speed status " + mDrivingSpeedDetected + " and location status " + mLocationAvailable);
            AppLog.logIfInitialized(TAG, "onDataChanged: last update " + mUpdateInfos);
        }
    }

    protected ActivityRecognitionHelper createHelper(Context context) {
        // Results below confidence 75 are filtered by the helper before they reach the counters.
        return new ActivityRecognitionHelper(context, ACTION, INTERVAL).setMininumConfidence(75);
    }

    public ActivityRecognitionHelper getHelper() {
        return mActivityRecognitionHelper;
    }

    public int getInvalidationCount() {
        return mInvalidationCount;
    }

    public int getInvalidationThreshold() {
        return mInvalidationThreshold;
    }

    @Override
    public Type getType() {
        return Type.ACTIVITY_RECOGNITION_VALIDATION;
    }

    public int getValidationCount() {
        return mValidationCount;
    }

    public int getValidationThreshold() {
        return mValidationThreshold;
    }

    @Override
    protected String logTag() {
        return TAG;
    }

    @Override
    protected void onStart() {
        AppLog.logIfInitialized(TAG, "onStart:");
        // Taken before the helper registers and observers start, so every location that predates
        // this run is rejected by the observer.
        mValidationStartTime = SystemClock.elapsedRealtimeNanos();
        mValidationCount = 0;
        mInvalidationCount = 0;
        // mLocationAvailable is not reset here, so the availability known from an earlier run
        // stays in effect until a new report arrives.
        mDrivingSpeedDetected = null;
        mLastLocation = null;
        mActivityRecognitionHelper.register();
        startObservingLocationData();
    }

    public ActivityRecognitionValidator setDetectingDriving(boolean detectingDriving) {
        mDetectingDriving = detectingDriving;
        return this;
    }
    public ActivityRecognitionValidator setInvalidatingActivities(int... activities) {
        mActivityRecognitionHelper.setInvalidatingActivities(activities);
        return this;
    }


    public ActivityRecognitionValidator setValidatingActivities(int... activities) {
        mActivityRecognitionHelper.setValidatingActivities(activities);
        return this;
    }

    protected void startObservingLocationData() {
        // observeForever has no lifecycle owner, so these observers stay attached until stop
        // removes them; LiveData also delivers its current value on registration, which can run
        // onDataChanged right away.
        LocationUpdater.getLastLocationLiveData(mContext).observeForever(mLocationChangeObserver);
        LocationUpdater.getAvailabilityLiveData().observeForever(mLocationAvailableObserver);
    }

    @Override
    public void stop() {
        AppLog.logIfInitialized(TAG, "stop:");
        stopObservingLocationData();
        mActivityRecognitionHelper.unregister();
    }

    protected void stopObservingLocationData() {
        LocationUpdater.getAvailabilityLiveData().removeObserver(mLocationAvailableObserver);
        LocationUpdater.getLastLocationLiveData(mContext).removeObserver(mLocationChangeObserver);
    }

    /**
     * Synchronized so concurrent callers share one instance; arguments given after the first call
     * are ignored.
     */
    public static synchronized ActivityRecognitionValidator getInstance(Context context, DrivingStateTrigger drivingStateTrigger, WorkingHoursTracker workingHoursController, ParametersManager parametersManager) {
        if(sInstance == null) {
            sInstance = new ActivityRecognitionValidator(context, drivingStateTrigger, workingHoursController, parametersManager);
        }
        return sInstance;
    }

    @Override
    public void onUpdate(Intent intent) {
        AppLog.logIfInitialized(TAG, "onUpdate:");
        // The helper returns null for intents it did not process; otherwise the pair holds the
        // detected activity and whether it matched the validating activities.
        Pair<DetectedActivity, Boolean> result = mActivityRecognitionHelper.onUpdate(intent);
        if(result == null) {
            AppLog.logIfInitialized(TAG, "onUpdate: ignoring result which has not been processed");
            return;
        }
        // Re-evaluated for each processed intent, so a later intent without the extra turns the
        // speed checks back on.
        mDrivingSpeedIgnored = intent.hasExtra(EXTRA_DUMMY_RECOGNITION);
        DetectedActivity activity = result.first;
        if(activity == null) {
            // A missing activity is described as unknown with confidence 100, only for the log
            // text and notification info.
            activity = new DetectedActivity(DetectedActivity.UNKNOWN, 100);
        }
        mUpdateInfos = ActivityRecognitions.Utils.toString(activity);
        // A null match flag counts as a non-match and so raises the invalidation count.
        boolean match = Boolean.TRUE.equals(result.second);
        if(match) {
            mValidationCount++;
            // E.g. counts of 2 validations and 1 invalidation become 3 and 0 after a match.
            mInvalidationCount -= mInvalidationCount > 0? 1: 0; //never below zero
            if(mIsLoggingUpdate) {
                mLogger.logStateEvent(TAG + ": validating activity found " + mUpdateInfos);
            }
        }else {
            mInvalidationCount++;
            mValidationCount -= mValidationCount > 0? 1: 0;  //never below zero
            if(mIsLoggingUpdate) {
                mLogger.logStateEvent(TAG + ": invalidating activity found " + mUpdateInfos);
            }
        }
        onDataChanged();
    }

    protected class LocationChangeObserver implements Observer<Location> {
        @Override
        public void onChanged(@Nullable Location location) {
            AppLog.logIfInitialized(TAG, "Location.onChanged:");
            // Duplicate deliveries of the same location are skipped, as are locations older than
            // the start of this run.
            if(location != null && !location.equals(mLastLocation)) {
                if(location.getElapsedRealtimeNanos() >= mValidationStartTime) {
                    // The first fresh location is only stored; a speed comparison needs a second
                    // one, so onDataChanged is not called yet.
                    if(mLastLocation == null) {
                        AppLog.logIfInitialized(TAG, "onChanged: setting the location");
                        mLastLocation = location;
                    }else {
                        AppLog.logIfInitialized(TAG, "onChanged: comparing two locations");
                        // Speed is judged between the previous and the new location, and the new
                        // one becomes the reference for the next comparison.
                        mDrivingSpeedDetected = SpeedChecker.detectDrivingSpeed(mLastLocation, location, mMinSpeed);
                        mLastLocation = location;
                        onDataChanged();
                    }
                }
            }
        }
    }

    protected class LocationAvailableObserver implements Observer<Boolean> {
        @Override
        public void onChanged(@Nullable Boolean available) {
            AppLog.logIfInitialized(TAG, "LocationAvailableObserver.onChanged: location availability changed " + available);
            if(Boolean.TRUE.equals(available)) {
                // mLocationAvailable keeps its previous value until the settings check delivers a
                // result.
                LiveData<ResolvableApiException> liveData = LocationSettings.checkLocationSettings(mContext);
                liveData.observeForever(new Observer<ResolvableApiException>() {
                    @Override
                    public void onChanged(@Nullable ResolvableApiException e) {
                        mLocationAvailable = e == null;
                        AppLog.logIfInitialized(TAG, "LocationAvailableObserver.HighAccuracyLocationDetector.onChanged: high accuracy location available ? " + mLocationAvailable);
                        // The check observer removes itself after its first value, so each
                        // availability report is answered once.
                        liveData.removeObserver(this);
                        onDataChanged();
                    }
                });
            }else{
                // A null availability also lands here and is treated as unavailable at once.
                mLocationAvailable = false;
                onDataChanged();
            }
        }
    }
}
