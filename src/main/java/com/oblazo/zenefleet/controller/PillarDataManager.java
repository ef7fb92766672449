/*
 * Base for a controller that keeps pillar summary data in step with the signed-in user. A sign-in
 * starts observing user properties, and the first accepted properties start observing parameters.
 * Each new parameters value then calls the subclass's refresh. A sign-out runs reset, which
 * publishes a signed-out result and detaches the observers it holds. State lives in protected
 * fields that subclasses read in refresh. The observeForever, removeObserver and setValue calls
 * used here must run on the main thread.
 */
package com.oblazo.zenefleet.controller;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.oblazo.zenefleet.model.Parameters;
import com.oblazo.zenefleet.model.PillarSummary;
import com.oblazo.zenefleet.model.UserProperties;

import app.auth.Authentication;
import app.util.AppLog;
import app.util.Resource;

public abstract class PillarDataManager implements AccountController.SessionListener {
    private static final String TAG = AppLog.tagFor(PillarDataManager.class);

    protected final AccountController authProvider;
    protected final UserAccountController userPropertiesRepository;
    protected final ParametersManager parametersRepository;

    protected Authentication authState;
    protected UserProperties userProperties;
    protected Parameters parameters;

    protected MutableLiveData<Resource<PillarSummary>> pillarSummaryLiveData;
    protected Observer<Authentication> authStateObserver;
    protected Observer<Parameters> parametersObserver;
    protected Observer<Resource<UserProperties>> userPropertiesObserver;
    protected String cachedKey;

    public PillarDataManager(AccountController authProvider,
                             UserAccountController userPropertiesRepository,
                             ParametersManager parametersRepository) {
        this.authProvider = authProvider;
        this.userPropertiesRepository = userPropertiesRepository;
        this.parametersRepository = parametersRepository;
    }

    /**
     * Registers an observer for parameter changes.
     **/
    private void observeParameters() {

        // The null check makes this register once per session; reset clears the field, so the next
        // sign-in registers again.
        if (parametersObserver == null) {

            parametersObserver = this::onParametersChanged;

            // observeForever delivers the current parameters at once if one is set, so a new
            // registration can refresh straight away.
            parametersRepository.getParameters().observeForever(parametersObserver);
        }
    }

    private void observeUserProperties() {
        if (userPropertiesObserver == null) {
            userPropertiesObserver = this::onUserPropertiesChanged;

            userPropertiesRepository.observeUserProperties()
                .observeForever(userPropertiesObserver);
        }
    }

    /**
     * Compares new parameters against an existing ones. If their different update the data.
     **/
    private void onParametersChanged(Parameters newParameters) {

        // A null value, or one equal to the stored parameters, is dropped, so repeated deliveries
        // of the same parameters cause no refresh.
        if (newParameters != null && !newParameters.equals(parameters)) {

            parameters = newParameters;

            refresh();
        }
    }

    /**
     * Called after both parameters and userProperties have been set, so subclasses can rebuild the
     * summary from them.
     */
    protected abstract void refresh();

    /**
     * When user properties change, starts observing the parameters.
     **/
    private void onUserPropertiesChanged(Resource<UserProperties> userRefresh) {

        AppLog.logIfInitialized(TAG, "PillarDataManager - onUserPropertiesChanged");

        if (Resource.isOk(userRefresh)) {

            // Update the data only when some of the user properties have been changed.
            UserProperties newUserProperties = userRefresh.getData();

            // The first accepted value passes, since equals(null) is false by contract. Later
            // changes only replace the field, because observeParameters is then already
            // registered.
            if (!newUserProperties.equals(userProperties)) {

                userProperties = newUserProperties;

                observeParameters();
            }
        }
    }

    /**
     * Called when user sign out and sign in from the application.
     **/
    @Override
    public void onUserChanged(Authentication authentication) {
        authState = authentication;

        // A signed-in state only starts the user-properties observer, which is registered at most
        // once until reset.
        if (!AccountController.isSignedIn(authentication)) {
            reset();

        } else {
            observeUserProperties();
        }
    }

    /**
     * Reports the signed-out state and removes the data, parameter and auth listeners.
     **/
    protected void reset() {
        if (pillarSummaryLiveData != null) {

            // Report the user as signed out
            pillarSummaryLiveData.setValue(Resource.signedOutResult());
            // The signed-out result is set before the field is dropped, so observers of the old
            // LiveData see it as the last value.
            pillarSummaryLiveData = null;

            // Clear Parameters listener
            if (parametersObserver != null) {
                parametersRepository.getParameters()
                    .removeObserver(parametersObserver);
                parametersObserver = null;
            }
            parameters = null;

            // Clear User Properties listener
            if (userPropertiesObserver != null) {
                userPropertiesRepository.observeUserProperties().removeObserver(userPropertiesObserver);
                userPropertiesObserver = null;
            }
            userProperties = null;

            // Clear Auth State listener
            if (authStateObserver != null) {
                authProvider.observeUser().removeObserver(authStateObserver);
                authStateObserver = null;
            }
            authState = null;

            cachedKey = null;
        }
    }
}
