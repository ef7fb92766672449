/*
 * Reports the user's private-mode setting as a driving-detection event. onStart observes the
 * user-properties LiveData from the session's user repository, onChanged passes on only accepted
 * resources, and onUpdate emits PRIVATE_MODE_ON or PRIVATE_MODE_OFF depending on which state the
 * constructor flag asks to watch. stop removes the observer.
 */
package com.oblazo.zenefleet.driving.detection.updaters.blocking;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.oblazo.zenefleet.driving.detection.DrivingStateUpdater;
import com.oblazo.zenefleet.model.UserProperties;

import app.AppSession;

import app.util.AppLog;
import app.util.Resource;

public class PrivateModeUpdater extends DrivingStateUpdater<UserProperties> implements Observer<Resource<UserProperties>> {

    public static final String PRIVATE_MODE_ON = "PRIVATE_MODE_ON";
    public static final String PRIVATE_MODE_OFF = "PRIVATE_MODE_OFF";
    private static final String TAG = AppLog.tagFor(PrivateModeUpdater.class);
    /**
     * True reports private mode being on, false reports it being off.
     */
    protected boolean mObservePrivateModeOn;
    private LiveData<Resource<UserProperties>> mLiveData;

    public PrivateModeUpdater(boolean observePrivateModeOn) {
        mObservePrivateModeOn = observePrivateModeOn;
    }

    @Override
    public DrivingStateUpdater.Type getType() {
        return Type.PRIVATE_MODE;
    }

    @Override
    protected String logTag() {
        return TAG;
    }

    @Override
    public void onStart() {
        startObservingPrivateMode();
    }

    protected void startObservingPrivateMode() {
        // The repository LiveData is fetched once and reused, so a stop followed by onStart
        // re-registers on the same object that stop removed this observer from.
        if (mLiveData == null) {
            mLiveData = AppSession.getInstance().getUserRepository().observeUserProperties();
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
    public void onChanged(Resource<UserProperties> userPropertiesResource) {
        // Only resources that Resource.isOk accepts reach onUpdate; anything else is dropped
        // without an event.
        if (Resource.isOk(userPropertiesResource)) {
            onUpdate(userPropertiesResource.getData());
        }
    }

    @Override
    public void onUpdate(UserProperties userProperties) {
        boolean privateModeOn = UserProperties.usePrivateMode(userProperties);
        if (mIsLoggingUpdate) {
            mLogger.logStateEvent(TAG
                    + ": private mode "
                    + privateModeOn
                    + " - "
                    + "observing private mode on "
                    + mObservePrivateModeOn
            );
        }

        // Example: flag true and private mode on gives PRIVATE_MODE_ON; flag true and private mode
        // off gives nothing, as does flag false with private mode on.
        if (mObservePrivateModeOn && UserProperties.usePrivateMode(userProperties)) {
            notifyUpdate(PRIVATE_MODE_ON);
        } else if (!mObservePrivateModeOn && !UserProperties.usePrivateMode(userProperties)) {
            notifyUpdate(PRIVATE_MODE_OFF);
        }
    }
}
