/*
 * Publishes prize data for the signed-in user. It calls the server only when the user's
 * competitions-last-changed value differs from the one stored after the last successful fetch.
 * getPrizeData registers the auth observer, and a sign-in then observes user properties and
 * parameters. Each change of either runs refreshPrizes, which either fetches a token and calls the
 * prizes API or publishes a status-only result. Results and errors go to prizeDataLiveData, the
 * marker is kept in a private preferences file, and a sign-out detaches the observers through
 * reset.
 */
package com.oblazo.zenefleet.controller;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.model.Parameters;
import com.oblazo.zenefleet.model.PrizeData;
import com.oblazo.zenefleet.model.UserProperties;
import com.oblazo.zenefleet.utils.network.NetworkUtils;

import app.AppSession;
import app.api2.ApiClient;
import app.auth.Authentication;
import app.auth.TokenData;
import app.auth.TokenObserver;
import app.util.AppLog;
import app.util.Resource;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrizeManager implements AccountController.SessionListener {
    private static final String TAG = AppLog.tagFor(PrizeManager.class);

    AccountController authProvider;
    UserAccountController userPropertiesRepository;
    ParametersManager parametersRepository;

    protected Context context;
    protected Authentication authState;
    protected UserProperties userProperties;
    protected SharedPreferences prefs;

    private ApiClient apiClient;
    /**
     * True while a prizes request is in flight; requestPrizes sends nothing new until a callback
     * clears it.
     */
    private boolean loading;
    protected Parameters parameters;

    protected Observer<Authentication> authStateObserver;
    protected Observer<Parameters> parametersObserver;
    protected Observer<Resource<UserProperties>> userPropertiesObserver;
    protected MutableLiveData<Resource<PrizeData>> prizeDataLiveData;

    public PrizeManager(Context context) {
        this.context = context.getApplicationContext();
        apiClient = ApiClient.getInstance();

        ZeneFleetApplication.getInstance().getAppComponent().inject(this);
    }

    protected void reset() {
        if (prizeDataLiveData != null) {
            // A fresh empty LiveData replaces the old one, so the previous user's prize value is
            // not on the object that getPrizeData returns later.
            prizeDataLiveData = new MutableLiveData<>();
        }

        if (userPropertiesObserver != null) {
            userPropertiesRepository.observeUserProperties().removeObserver(userPropertiesObserver);
            userPropertiesObserver = null;
            userProperties = null;
        }

        // Removing the auth observer makes the next getPrizeData call register it again.
        if (authStateObserver != null) {
            authProvider.observeUser().removeObserver(authStateObserver);
            authStateObserver = null;
            authState = null;
        }

        if (parametersObserver != null) {
            parametersRepository.getParameters().removeObserver(parametersObserver);
            parametersObserver = null;
        }

        // Dropping the stored marker makes the next signed-in refresh compare against the default
        // 0 and fetch again.
        if (getPrefs().contains(PREF_KEY_COMPETITIONS_LAST_CHANGED)) {
            getPrefs().edit().clear().apply();
        }
    }

    private void observeParameters() {
        if (parametersObserver == null) {
            // Unlike user properties, every parameters delivery runs refreshPrizes, equal or not;
            // the value is only stored.
            parameters = null;

            parametersObserver = parameters -> {
                    this.parameters = parameters;

                    refreshPrizes();
            };

            parametersRepository.getParameters().observeForever(parametersObserver);
        }
    }

    private void observeUserProperties() {
        if (userPropertiesObserver == null) {
            userPropertiesObserver = this::onUserPropertiesChanged;

            userPropertiesRepository.observeUserProperties().observeForever(userPropertiesObserver);
        }
    }

    private void onUserPropertiesChanged(Resource<UserProperties> userRefresh) {
        AppLog.logIfInitialized(TAG, "PrizeManager - onUserPropertiesChanged");

        if (Resource.isOk(userRefresh)) {
            UserProperties newData = userRefresh.getData();

            if (!newData.equals(userProperties)) {
                userProperties = newData;

                refreshPrizes();
            }
        }
    }

    private static final String PREF_KEY_COMPETITIONS_LAST_CHANGED = "competitions_last_changed";

    private void refreshPrizes() {
        // Without a marker there is nothing to compare, so nothing is published and no request is
        // sent.
        if (userProperties == null || userProperties.getCompetitionsLastChanged() == null) {
            AppLog.logIfInitialized(TAG,"loadPrizes: No comp has closed yet");

        } else if (!Objects.equals(userProperties.getCompetitionsLastChanged(),
            getPrefs().getLong(PREF_KEY_COMPETITIONS_LAST_CHANGED, 0))) {

            // Example: the server reports 1700 while prefs hold 0 (nothing stored) or 1500 (an
            // older fetch), so a token is fetched once and the request made. Equal values take the
            // else branch.
            TokenObserver.observeTokenOnce(authProvider, this::requestPrizes);

        } else {
            // The marker is unchanged since the last successful fetch, so a result with status
            // -4000 and no data is published instead of a request.
            Resource<PrizeData> result = new Resource<>(1);

            result.setStatus(-4000);
            prizeDataLiveData.setValue(result);
        }
    }

    private void requestPrizes(TokenData data) {
        AppLog.logIfInitialized(TAG, "loadPrizes:");

        // A null token is published as an error with code -10000, and no request is made.
        if (data == null) {
            postError(null);

        } else if (!loading) {
            loading = true;

            // The user id comes from authState, which onUserChanged sets before registering the
            // observers that lead here.
            Call<PrizeData> api = apiClient.getApi().getPrizes(data.getToken(),
                authState.user.id, ApiClient.getDeviceLocale(),
                AppSession.getAppType().toString(),
                AppSession.hasAppType(),
                AppSession.getVendor(), AppSession.getDefaultVendor());


            api.enqueue(new Callback<PrizeData>() {
                @Override
                public void onResponse(Call<PrizeData> call, Response<PrizeData> response) {
                    // Cleared first, so every outcome, including the dropped answer below, lets
                    // the next refresh send a request.
                    loading = false;

                    AppLog.logIfInitialized(TAG,"prizes state: Acme API response: " + response.toString());

                    if (NetworkUtils.isSuccessful(response)) {
                        AppLog.logIfInitialized(TAG,"Prize states retrieved.");
                        
                        Resource<PrizeData> result = new Resource<>(1);

                        PrizeData prizeData = response.body();

                        if (prizeData != null) {

                            // After a sign-out, reset has cleared userProperties: the answer
                            // belongs to the old session and is dropped.
                            if (userProperties == null) {
                                return;
                            }

                            // Storing the marker current at response time makes the next refresh
                            // with that same value publish the status-only result instead of
                            // calling the API.
                            SharedPreferences.Editor editor = getPrefs().edit();

                            editor.putLong(PREF_KEY_COMPETITIONS_LAST_CHANGED,
                                userProperties.getCompetitionsLastChanged());

                            editor.apply();

                            result.setData(prizeData);
                            prizeDataLiveData.setValue(result);
                        }

                        else postError(null);

                    } else postError(null);
                }

                @Override
                public void onFailure(Call<PrizeData> call, Throwable t) {
                    loading = false;

                    AppLog.logInfo(TAG,"Failed to get prizes. Response: " + call);

                    if (call.isCanceled()) {
                        // A canceled call is not reported as an error.
                        return;
                    }
                    postError(t);
                }
            });
        }
    }

    private void postError(Throwable cause) {
        Resource<PrizeData> result = new Resource<>(-1);

        // -20000 is used when a Throwable is given (a failed call); -10000 is used without one,
        // such as an unsuccessful response, an empty body or a null token. Both carry the same
        // localized message.
        result.setErrorCode((cause != null) ? -20000 : -10000);
        result.setErrorMessage(ZeneFleetApplication.getInstance().getString(R.string.error_loading_try_again));

        prizeDataLiveData.setValue(result);
    }

    public SharedPreferences getPrefs() {
        if (prefs == null) {
            // Created lazily from the application context kept by the constructor; MODE_PRIVATE
            // limits the file to this app.
            prefs = context.getSharedPreferences("prize.prefs", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public LiveData<Resource<PrizeData>> getPrizeData() {
        // On the first call, or the first after reset removed the auth observer, the LiveData is
        // created if needed and auth changes are registered. observeForever replays the current
        // auth state, which starts the chain in onUserChanged.
        if (prizeDataLiveData == null || authStateObserver == null) {
            if (prizeDataLiveData == null) {
                prizeDataLiveData = new MutableLiveData<>();
            }

            authStateObserver = this::onUserChanged;

            authProvider.observeUser().observeForever(authStateObserver);

        } else if (prizeDataLiveData.getValue() != null) {
            // Already set up and holding a value, so the marker is checked again, which either
            // fetches or republishes the status-only result.
            refreshPrizes();

        } else {
            AppLog.logIfInitialized(TAG, "getPrizeData: data is being loaded");
        }
        return prizeDataLiveData;
    }

    @Override
    public void onUserChanged(Authentication authentication) {
        authState = authentication;

        if (!AccountController.isSignedIn(authentication)) {
            reset();

        } else {
            // Both registrations are guarded by null checks, so repeated signed-in events add no
            // second observer.
            observeUserProperties();

            observeParameters();
        }
    }
}
