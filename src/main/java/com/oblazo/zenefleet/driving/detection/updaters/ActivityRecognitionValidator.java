package com.oblazo.zenefleet.driving.detection.updaters;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.SystemClock;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.DetectedActivity;
import com.oblazo.zenefleet.controller.DrivingSettings;
import com.oblazo.zenefleet.controller.ParametersManager;
import com.oblazo.zenefleet.controller.PeriodicLocationsPrefController;
import com.oblazo.zenefleet.driving.detection.ActivityRecognitions;
import com.oblazo.zenefleet.driving.detection.DrivingStateTrigger;
import com.oblazo.zenefleet.driving.detection.DrivingStateUpdater;
import com.oblazo.zenefleet.driving.detection.helpers.ActivityRecognitionHelper;
import com.oblazo.zenefleet.driving.detection.helpers.SpeedChecker;
import com.oblazo.zenefleet.driving.location.LocationLiveDataProvider;
import com.oblazo.zenefleet.model.Parameters;

import java.util.Locale;

import ki.HighAccuracyLocationDetector;
import ki.ServiceLocator;

import app.util.AppLog;

/**
 * This updater is used to validate or invalidate the trip starting and stopping. The validation is
 * done over the validating activities, and the invalidating activities invalidate the trip.
 * <p>
 * This updater can be configured in such a way that we can invalidate or validate specific
 * activities, in order to configure the validation/invalidation set you will have to call one of
 * the following methods:
 * <ul>
 * <li>{@link #setInvalidatingActivities(int...)}</li>
 * <li>{@link #setValidatingActivities(int...)}</li>
 * </ul>
 */
public class ActivityRecognitionValidator extends DrivingStateUpdater<Intent> {

    /**
     * An interval of zero is passed to the helper on every registration, unlike the one-minute
     * interval of the trigger updater.
     */
    private static final long INTERVAL = 0;
    public static final String ACTION = "com.oblazo.zenefleet.ACTIVITY_DETECTION_ACTION.VALIDATOR";
    private static final String TAG = AppLog.tag(ActivityRecognitionValidator.class);
    /**
     * Only the presence of this extra matters. When it is present, onUpdate marks the speed as
     * ignored and the counts alone decide.
     */
    public static final String EXTRA_DUMMY_RECOGNITION = "com.oblazo.zenefleet.Dummy_RECOGNITION";
    private static ActivityRecognitionValidator sInstance = null; // Singleton

    private Context mContext;
    protected ActivityRecognitionHelper mActivityRecognitionHelper;
    protected LocationChangeObserver mLocationChangeObserver;
    protected LocationAvailableObserver mLocationAvailableObserver;
    protected Location mLastLocation;
    /**
     * Null means not yet known. Every check reads these through Boolean.TRUE.equals, so null is
     * treated the same as false.
     */
    protected Boolean mDrivingSpeedDetected, mLocationAvailable;

    private int mValidationCount, mInvalidationCount, mValidationThreshold, mMaxValidationThreshold,
            mInvalidationThreshold, mMaxInvalidationThreshold;

    private ParametersManager mParametersManager;
    private float mMinSpeed;
    private boolean mDrivingSpeedIgnored;
    private long mValidationStartTime;
    private String mUpdateInfos;
    private boolean mDetectingDriving;

    protected ActivityRecognitionValidator(Context context, DrivingStateTrigger trigger, DrivingSettings settings, ParametersManager parametersManager) {
        super(trigger);
        mContext = context;
        mLocationChangeObserver = new LocationChangeObserver();
        mLocationAvailableObserver = new LocationAvailableObserver();
        Parameters parameters = ServiceLocator.getInstance().getParameters();
        mValidationThreshold = parameters.getDrivingValidationThreshold();
        // The max thresholds let the counts decide without any speed evidence. For example, a
        // threshold of 3 gives a max of 6.
        mMaxValidationThreshold = mValidationThreshold * 2;
        mInvalidationThreshold = parameters.getDrivingInvalidationThreshold();
        mMaxInvalidationThreshold = mInvalidationThreshold * 2;
        // createHelper is called here, after the thresholds are set but before mMinSpeed and
        // mParametersManager, so an override must not read those two.
        mActivityRecognitionHelper = createHelper(context);
        mMinSpeed = settings.getMinSpeed();
        mParametersManager = parametersManager;
    }

    /**
     * Gets the instance of this class if defined, null otherwise.
     */
    public static ActivityRecognitionValidator getInstance() {
        return sInstance;
    }


    private void onDataChanged() {
        // While driving is being detected, the last location is saved before the check runs, so it
        // is stored even when the check reaches no conclusion.
        if (mDetectingDriving) {
            Parameters parameters = ServiceLocator.getInstance().getParameters();
            if (mLastLocation != null && parameters != null) {
                new PeriodicLocationsPrefController(mContext).saveLocation(mLastLocation, parameters);
            }

            checkDriving();
        } else {
            checkStopping();
        }
    }

    /**
     * Indicates whether or not the invalidating events are sufficient to invalidate the trip.
     */
    protected boolean canInvalidateDrive() {
        return mInvalidationCount >= mInvalidationThreshold;
    }

    /**
     * Indicates whether or not the driving stop events are sufficient to invalidate the trip.
     */
    protected boolean canInvalidateStop() {
        // The base threshold must hold first. Then an ignored speed or an unavailable location is
        // enough on its own. Otherwise the count must reach twice the threshold, or there must be
        // driving-speed evidence.
        if (mInvalidationCount >= mInvalidationThreshold) {
            if (mDrivingSpeedIgnored || !Boolean.TRUE.equals(mLocationAvailable)) {
                // if speed is ignored or location is not available, the invalidation count is sufficient
                AppLog.debug(TAG, "canInvalidateStop: notify invalidation after " + mInvalidationCount +
                        " >= " + mInvalidationThreshold + " driving speed ignored");
                return true;
            }

            if (mInvalidationCount >= mMaxInvalidationThreshold) {
                AppLog.debug(TAG, "canInvalidateStop: notify invalidation after " + mInvalidationCount
                        + " >= max " + mMaxInvalidationThreshold);
                return true;
            } else if (mLastLocation != null && mLastLocation.hasSpeed() &&
                    SpeedChecker.detectDrivingSpeed(mLastLocation.getSpeed(), mMinSpeed)) {
                AppLog.debug(TAG, "canInvalidateStop: notify invalidation after " + mInvalidationCount +
                        " >= " + mInvalidationThreshold + " driving speed detected " +
                        mLastLocation.getSpeed());
                return true;
            } else if (Boolean.TRUE.equals(mDrivingSpeedDetected)) {
                // driving speed detected between the last two location updates
                AppLog.debug(TAG, "canInvalidateStop: notify invalidation after " + mInvalidationCount +
                        " >= " + mInvalidationThreshold + " driving speed between location detected "
                        + mDrivingSpeedDetected);
                return true;
            }
        }

        return false;
    }

    protected boolean canValidateDrive() {
        // The order is the same as in canInvalidateStop: base threshold, then unavailable location
        // or ignored speed, then max threshold, then speed at the last location or between the
        // last two.
        if (mValidationCount >= mValidationThreshold) {
            if (!Boolean.TRUE.equals(mLocationAvailable)) {
                AppLog.debug(TAG, "canValidateDrive: cannot validate drive as location is not available");
                return true;
            } else if (mDrivingSpeedIgnored) {
                // if speed is ignored the validation threshold is sufficient to validate the trip
                AppLog.debug(TAG, "canValidateDrive: notify validation after " + mValidationCount +
                        " >= " + mValidationThreshold + " driving speed ignored");

                return true;
            } else if (mValidationCount >= mMaxValidationThreshold) {
                AppLog.debug(TAG, "canValidateDrive: notify validation after " + mValidationCount
                        + " >= max " + mMaxValidationThreshold);
                return true;
            } else if (mLastLocation != null && mLastLocation.hasSpeed() &&
                    SpeedChecker.detectDrivingSpeed(mLastLocation.getSpeed(), mMinSpeed)) {
                AppLog.debug(TAG, "canValidateDrive: notify validation after " + mValidationCount +
                        " >= " + mValidationThreshold + " driving speed detected " +
                        mLastLocation.getSpeed());
                // check what speed we have at the last location
                return true;
            } else if (Boolean.TRUE.equals(mDrivingSpeedDetected)) {
                AppLog.debug(TAG, "canValidateDrive: notify validation after " + mValidationCount +
                        " >= " + mValidationThreshold + " driving speed between location detected "
                        + mDrivingSpeedDetected);
                // driving speed detected between the last two location updates
                return true;
            }
        }

        return false;
    }

    protected boolean canValidateStop() {
        // no speed check is needed for validating a stop
        return mValidationCount >= mValidationThreshold;
    }

    /**
     * Checks the status of the driving detection to see if it can be
     * invalidated or validated after a data change and notifies the other processes if it is the
     * case.
     * <p>
     * The validation can be restricted to a specific activity list. See
     * {@link ActivityRecognitionValidator#setValidatingActivities(int...)} and
     * {@link ActivityRecognitionValidator#setInvalidatingActivities(int...)} for updating the state.
     */
    protected void checkDriving() {
        // Validation is tested first, so when both counts have reached their thresholds the drive
        // is validated.
        if (canValidateDrive()) {
            AppLog.debug(TAG, "onDataChanged: notify invalidation after " + mValidationCount +
                    " or driving speed " + mDrivingSpeedDetected + " or location unavailable" +
                    mLocationAvailable);
            // mUpdateInfos stays null until the first processed activity result, so a decision
            // triggered by a location before that point sends null infos.
            notifyUpdate(mUpdateInfos, true);
        } else if (canInvalidateDrive()) {
            AppLog.debug(TAG, "onDataChanged: notify invalidation after " + mInvalidationCount +
                    " or no driving speed " + mDrivingSpeedDetected + " and location available " +
                    mLocationAvailable);
            // validation was insufficient
            notifyUpdate(mUpdateInfos, false);
        } else {
            AppLog.debug(TAG, String.format(Locale.ENGLISH,
                    "onDataChanged: not conclusion no the drive  %d drive events %d non drive events," +
                            " speed status %b and location status %b",
                    mValidationCount, mInvalidationCount, mDrivingSpeedDetected, mLocationAvailable));
            AppLog.debug(TAG, String.format(Locale.ENGLISH, "onDataChanged: last update %s", mUpdateInfos));
        }
    }

    /**
     * Checks the status of the driving stop to see if it can be
     * invalidated or validated after a data change and notifies the other processes if it is the
     * case. Here the validation count alone is enough for validating the stop.
     */
    protected void checkStopping() {
        // Validation is tested first, so when both counts have reached their thresholds the stop
        // is validated.
        if (canValidateStop()) {
            AppLog.debug(TAG, "onDataChanged: notify invalidation after " + mValidationCount +
                    " or driving speed " + mDrivingSpeedDetected + " or location unavailable" +
                    mLocationAvailable);
            notifyUpdate(mUpdateInfos, true);
        } else if (canInvalidateStop()) {
            AppLog.debug(TAG, "onDataChanged: notify invalidation after " + mInvalidationCount +
                    " or no driving speed " + mDrivingSpeedDetected + " and location available " +
                    mLocationAvailable);
            // validation was insufficient
            notifyUpdate(mUpdateInfos, false);
        } else {
            AppLog.debug(TAG, "onDataChanged: not conclusion no the drive  " + mValidationCount +
                    " drive events " + mInvalidationCount + " non drive events, speed status " +
                    mDrivingSpeedDetected + " and location status " + mLocationAvailable);
            AppLog.debug(TAG, "onDataChanged: last update " + mUpdateInfos);
        }
    }

    /**
     * Creates an instance of activity recognition helper for validation/invalidation purpose. Use
     * {@link ActivityRecognitionHelper#setInvalidatingActivities(int...)} and
     * {@link ActivityRecognitionHelper#setValidatingActivities(int...)} for getting
     * a custom helper.
     */
    protected ActivityRecognitionHelper createHelper(Context context) {
        // The minimum confidence of 75 applies only to helpers built here. An override sets its
        // own.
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
        AppLog.debug(TAG, "onStart:");
        // This uses the elapsed-realtime nanosecond clock, the same one as
        // Location.getElapsedRealtimeNanos, so LocationChangeObserver drops locations older than
        // this start.
        mValidationStartTime = SystemClock.elapsedRealtimeNanos();
        // The counters, the last location and the between-locations speed flag are reset.
        // mLocationAvailable keeps its value from earlier runs.
        mValidationCount = 0;
        mInvalidationCount = 0;
        mDrivingSpeedDetected = null;
        mLastLocation = null;
        mActivityRecognitionHelper.register();
        startObservingLocationData();
    }

    public ActivityRecognitionValidator setDetectingDriving(boolean detectingDriving) {
        mDetectingDriving = detectingDriving;
        return this;
    }

    /**
     * Sets the set of activities for invalidating the trip.
     *
     * @param activities the invalidating activities
     * @return this object for chaining purpose
     */
    public ActivityRecognitionValidator setInvalidatingActivities(int... activities) {
        mActivityRecognitionHelper.setInvalidatingActivities(activities);
        return this;
    }

    /**
     * Sets the set of activities for validating the trip.
     *
     * @param activities the validating activities
     * @return this object for chaining purpose
     */
    public ActivityRecognitionValidator setValidatingActivities(int... activities) {
        mActivityRecognitionHelper.setValidatingActivities(activities);
        return this;
    }

    protected void startObservingLocationData() {
        // observeForever has no lifecycle owner, so these observers stay attached until
        // stopObservingLocationData removes them.
        LocationLiveDataProvider.getLocationUpdates(mContext).observeForever(mLocationChangeObserver);
        LocationLiveDataProvider.getLocationAvailability().observeForever(mLocationAvailableObserver);
    }

    @Override
    public void stop() {
        AppLog.debug(TAG, "stop:");
        stopObservingLocationData();
        mActivityRecognitionHelper.unregister();
    }

    protected void stopObservingLocationData() {
        LocationLiveDataProvider.getLocationAvailability().removeObserver(mLocationAvailableObserver);
        LocationLiveDataProvider.getLocationUpdates(mContext).removeObserver(mLocationChangeObserver);
    }

    /**
     * Creates the singleton activity instance if needed and returns it.
     */
    public static synchronized ActivityRecognitionValidator getInstance(Context context,
                                                                        DrivingStateTrigger trigger,
                                                                        DrivingSettings settings,
                                                                        ParametersManager manager) {
        if (sInstance == null) {
            sInstance = new ActivityRecognitionValidator(context, trigger, settings, manager);
        }

        return sInstance;
    }

    @Override
    public void onUpdate(Intent intent) {
        AppLog.debug(TAG, "onUpdate:");
        Pair<DetectedActivity, Boolean> activityRecognitionResult = mActivityRecognitionHelper.onUpdate(intent);

        // Returning here leaves the counts, mDrivingSpeedIgnored and mUpdateInfos unchanged and
        // runs no check.
        if (activityRecognitionResult == null) {
            // ignoring the result
            AppLog.debug(TAG, "onUpdate: ignoring result which has not been processed");
            return;
        }

        // This is recomputed on every processed update, so it reflects only the latest intent.
        mDrivingSpeedIgnored = intent.hasExtra(EXTRA_DUMMY_RECOGNITION);
        // A null activity is described as UNKNOWN with confidence 100. This affects only the info
        // string, not the counts.
        mUpdateInfos = ActivityRecognitions.Utils.toString(activityRecognitionResult.first != null ?
                activityRecognitionResult.first :
                new DetectedActivity(DetectedActivity.UNKNOWN, 100));

        // A false or null flag counts as invalidating. Each result raises one count by one and
        // lowers the other by one, never below zero. For example, validation 2 and invalidation 1
        // become 3 and 0 after a validating result.
        if (Boolean.TRUE.equals(activityRecognitionResult.second)) {
            mValidationCount++;
            mInvalidationCount -= mInvalidationCount > 0 ? 1 : 0;
            if (mIsLoggingUpdate) {
                mLogger.logStateEvent(TAG + ": validating activity found " + mUpdateInfos);
            }

        } else {
            mInvalidationCount++;
            mValidationCount -= mValidationCount > 0 ? 1 : 0;
            if (mIsLoggingUpdate) {
                mLogger.logStateEvent(TAG + ": invalidating activity found " + mUpdateInfos);
            }
        }

        onDataChanged();
    }

    protected class LocationAvailableObserver implements Observer<Boolean> {
        @Override
        public void onChanged(Boolean available) {
            AppLog.debug(TAG, "LocationAvailableObserver.onChanged: location availability changed "
                    + available);

            if (Boolean.TRUE.equals(available)) {
                // Each change to available starts a new one-shot detector observer, which removes
                // itself after its first result.
                LiveData<Status> detector = HighAccuracyLocationDetector.detect(mContext);
                detector.observeForever(new Observer<Status>() {
                    @Override
                    public void onChanged(Status status) {
                        // a null status means high accuracy location is available
                        mLocationAvailable = status == null;
                        AppLog.debug(TAG, "LocationAvailableObserver.HighAccuracyLocationDetector.onChanged: high accuracy location available ? " + mLocationAvailable);
                        detector.removeObserver(this);
                        onDataChanged();
                    }
                });
            } else {
                // With no availability, the high-accuracy check is skipped and the decision is
                // re-evaluated at once.
                mLocationAvailable = false;
                onDataChanged();
            }
        }
    }

    protected class LocationChangeObserver implements Observer<Location> {

        @Override
        public void onChanged(Location location) {
            // Null locations, repeats of the last location and locations from before onStart are
            // skipped.
            if (location != null && !location.equals(mLastLocation) &&
                    location.getElapsedRealtimeNanos() >= mValidationStartTime) {

                // The first location is only stored, because a speed decision needs two locations
                // to compare.
                if (mLastLocation == null) {
                    AppLog.debug(TAG, "onChanged: setting the location");
                    mLastLocation = location;
                } else {
                    AppLog.debug(TAG, "onChanged: comparing two locations");
                    // The speed between the previous and the new location is compared against
                    // mMinSpeed from the driving settings.
                    mDrivingSpeedDetected = SpeedChecker.detectDrivingSpeed(mLastLocation, location, mMinSpeed);
                    // and then we notify the decision
                    mLastLocation = location;
                    onDataChanged();
                }
            }
        }
    }
}
