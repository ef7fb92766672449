/*
 * Loads journey POIs for a search query from the API and exposes them as one LiveData per query.
 * getJourneyPois replaces the LiveData when the query changes and re-registers a user observer;
 * each user value calls subscribeLocation, which waits once for a token and then calls
 * loadJourneyPois. loadJourneyPois captures the current LiveData as its target, and its callbacks
 * discard replies whose target has since been replaced. Failures go through postLoadError, which
 * stores an error resource in the same LiveData.
 */
package com.oblazo.zenefleet.controller;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.AppSession;
import app.api2.ApiClient;
import app.auth.Authentication;
import app.auth.TokenData;
import app.auth.TokenObserver;
import app.util.AppLog;
import app.util.Resource;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.model.JourneyPoiResponse;
import com.oblazo.zenefleet.utils.network.NetworkUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads journey POIs from the journey POI service.
 */
public class JourneyPoiManager implements AccountController.SessionListener {

    private static final String TAG = AppLog.tagFor(JourneyPoiManager.class);

    /**
     * Filled by the inject call in the constructor; getJourneyPois relies on it being set.
     */
    AccountController accountService;

    protected Context appContext;

    protected MutableLiveData<Resource<List<JourneyPoiResponse>>> journeyPois;

    // Current user
    protected Authentication user;

    protected androidx.lifecycle.Observer<Authentication> userObserver;

    private ApiClient apiClient;

    /**
     * The last query passed to getJourneyPois; loadJourneyPois does nothing while it is null.
     */
    String query;

    public JourneyPoiManager(Context applicationContext) {
        // Keep context reference
        this.appContext = applicationContext.getApplicationContext();

        this.apiClient = ApiClient.getInstance();

        ZeneFleetApplication.getInstance().getAppComponent().inject(this);
    }

    private void subscribeLocation() {
        TokenObserver.observeTokenOnce(accountService, this::loadJourneyPois);
    }

    /**
     * Skips loading when there is no query or the current LiveData already holds a result or an
     * error, so each query LiveData is loaded at most once.
     */
    private void loadJourneyPois(TokenData tokenData) {
        if (query == null) {
            return;
        }

        if (journeyPois != null && journeyPois.getValue() != null) {
            return;
        }

        // Captured so the callbacks can tell whether getJourneyPois has replaced the LiveData for
        // a new query in the meantime.
        final MutableLiveData<Resource<List<JourneyPoiResponse>>> target = journeyPois;

        // The call is asynchronous; Retrofit on Android runs these callbacks on the main thread,
        // which the setValue calls below require.
        apiClient.getApi().getJourneyPois(tokenData.getToken(), query, "3.0.2", ApiClient.getDeviceLocale(), AppSession.getAppType().toString(), AppSession.hasAppType(), AppSession.getVendor(), AppSession.getDefaultVendor()).enqueue(new Callback<List<JourneyPoiResponse>>() {
            @Override
            public void onFailure(Call<List<JourneyPoiResponse>> call, Throwable t) {
                AppLog.logInfo(TAG, "Failed to get JourneyPoiResponse. Response: " + call);

                // Cancelled calls and calls for a replaced query post nothing.
                if (call.isCanceled() || target != journeyPois) {
                    return;
                }

                postLoadError(t);
            }

            @Override
            public void onResponse(Call<List<JourneyPoiResponse>> call, Response<List<JourneyPoiResponse>> response) {
                AppLog.logIfInitialized(TAG, "loadJourneyPois: Northwind API response: " + response.toString());

                // Responses for a replaced query post nothing.
                if (target != journeyPois) {
                    return;
                }

                if (NetworkUtils.isSuccessful(response)) {
                    AppLog.logIfInitialized(TAG, "JourneyPoiResponse retrieved.");

                    Resource<List<JourneyPoiResponse>> res = new Resource<>(1);
                    List<JourneyPoiResponse> body = response.body();

                    if (body != null) {
                        res.setData(body);

                        // Written with setValue on the captured LiveData, which the check above
                        // has confirmed is still current.
                        journeyPois.setValue(res);
                    } else {
                        // A successful status with an empty body is treated like a failed
                        // response.
                        postLoadError(null);
                    }
                } else {
                    postLoadError(null);
                }
            }
        });
    }

    /**
     * Report error to the user.
     *
     * @param error Error cause
     */
    private void postLoadError(Throwable error) {
        Resource<List<JourneyPoiResponse>> res = new Resource<>(-1);
        // -20000 marks a failure with a throwable (onFailure), -10000 an unsuccessful response or
        // missing body.
        res.setErrorCode(error != null ? -20000 : -10000);
        res.setErrorMessage(ZeneFleetApplication.getInstance().getString(R.string.error_loading_try_again));

        journeyPois.setValue(res);
    }

    @Override
    public void onUserChanged(Authentication user) {
        this.user = user;

        // Every user value, including the current one delivered on registration, starts a token
        // wait and a possible load.
        subscribeLocation();
    }

    /**
     * Returns the journey POIs for the query and starts loading them when needed.
     *
     * @return Live data instance that holds the journey POIs for the query.
     */
    public LiveData<Resource<List<JourneyPoiResponse>>> getJourneyPois(String query) {

        // A new query drops the old LiveData, so pending callbacks for the old query see a
        // different target and post nothing.
        if (null != this.query && !this.query.equals(query)) {
            this.journeyPois = null;
        }

        this.query = query;

        if (journeyPois == null) {
            journeyPois = new MutableLiveData<>();

            // Only one user observer is kept; observeForever delivers the current user at once, if
            // one is set, which starts the load.
            if (userObserver != null) {
                this.accountService.observeUser().removeObserver(userObserver);
            }
            userObserver = this::onUserChanged;
            this.accountService.observeUser().observeForever(userObserver);

        } else if (journeyPois.getValue() != null) {
            subscribeLocation();
        } else {
            // An existing LiveData without a value means a load is pending, so nothing new is
            // started.
            AppLog.logIfInitialized(TAG, "getJourneyPois: data is being loaded");
        }

        return journeyPois;
    }
}
