/*
 * Watches the user properties LiveData from the repository and reports PRIVATE_MODE_ON or
 * PRIVATE_MODE_OFF, depending on mObservePrivateModeOn. The observer receives Resource wrappers,
 * and onChanged forwards the data only of successful ones, so other resource states produce
 * nothing. The LiveData is fetched once and reused by later starts and by stop.
 */
package com.oblazo.zenefleet.driving.detection.updaters;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.oblazo.zenefleet.driving.detection.DrivingStateUpdater;
import com.oblazo.zenefleet.model.UserProperties;

import ki.ServiceLocator;

import app.util.Resource;

/**
 * Monitors whether private mode has changed
 */
public class PrivateModeUpdater extends DrivingStateUpdater<UserProperties> implements Observer<Resource<UserProperties>> {

    private static final String TAG = app.util.AppLog.tag(PrivateModeUpdater.class);


    public final static String PRIVATE_MODE_ON = "PRIVATE_MODE_ON";
    public final static String PRIVATE_MODE_OFF = "PRIVATE_MODE_OFF";


    private LiveData<Resource<UserProperties>> mLiveData;

    /**
     * true means notify only when private mode is in use, false only when it is not.
     */
    boolean mObservePrivateModeOn;

    public PrivateModeUpdater(boolean observePrivateModeOn) {
        mObservePrivateModeOn = observePrivateModeOn;
    }

    @Override
    public Type getType() {
        return Type.PRIVATE_MODE;
    }

    @Override
    protected String logTag() {
        return TAG;
    }

    @Override
    protected void onStart() {
        startObservingPrivateMode();
    }

    protected void startObservingPrivateMode() {
        // Fetched on first start and kept, so later starts and stop use the same LiveData.
        if (mLiveData == null) {
            mLiveData = ServiceLocator.getInstance().getUserPropertiesRepository()
                    .getUserPropertiesLiveData();
        }
        mLiveData.observeForever(this);
    }

    @Override
    public void stop() {
        stopObservingPrivateMode();
    }

    protected void stopObservingPrivateMode() {
        if (mLiveData != null) {
            mLiveData.removeObserver(this);
        }
    }

    @Override
    public void onChanged(Resource<UserProperties> resource) {
        // Only a successful resource reaches onUpdate; anything else is dropped without logging.
        if (Resource.isSuccess(resource))
            onUpdate(resource.getData());
    }


    @Override
    public void onUpdate(UserProperties userProperties) {

        boolean isPrivateModeOn = UserProperties.usePrivateMode(userProperties);

        if (mIsLoggingUpdate) {
            mLogger.logStateEvent(TAG + ": private mode " + isPrivateModeOn
                    + " - observing private mode on " + mObservePrivateModeOn);
        }

        // Example: with mObservePrivateModeOn true, properties using private mode notify
        // PRIVATE_MODE_ON and others nothing; with false, only properties not using private mode
        // notify PRIVATE_MODE_OFF.
        if (mObservePrivateModeOn && UserProperties.usePrivateMode(userProperties)) {
            notifyUpdate(PRIVATE_MODE_ON);
        } else if (!mObservePrivateModeOn && !UserProperties.usePrivateMode(userProperties)) {
            notifyUpdate(PRIVATE_MODE_OFF);
        }
    }
}
