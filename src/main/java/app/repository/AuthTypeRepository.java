/*
 * Looks up how an email account authenticates, through an unauthenticated server call, and
 * delivers a Resource of AuthType through LiveData. fetchAuthType starts a request only when no
 * LiveData exists or the current one already holds a value. While a request is pending, repeat
 * calls get the same LiveData. The callback posts status 1 with data on success, maps a 404 to
 * email authentication, and sends every other outcome through reportError with status -1 and a
 * numeric error code.
 */
package app.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.model.server.AuthTypeResponse;

import app.AppSession;

import app.api2.ApiClient;

import app.auth.AuthType;

import app.util.AppLog;
import app.util.ConnectivityObserver;
import app.util.Resource;

import com.oblazo.zenefleet.utils.network.NetworkUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This repository handles requests to fetch the {@link AuthType} of an email account.
 * These requests are made without a bearer token.
 */
public class AuthTypeRepository {

    private static final String TAG = AppLog.tagFor(AuthTypeRepository.class);

    private ApiClient serviceFactory;
    /**
     * A non-null value here marks the last request as finished; fetchAuthType relies on this to
     * decide between reuse and a new request.
     */
    private MutableLiveData<Resource<AuthType>> result;

    public AuthTypeRepository(ApiClient serviceFactory) {
        this.serviceFactory = serviceFactory;
    }

    /**
     * Enqueues asynchronously; the callbacks post to whatever result holds when they fire.
     */
    private void requestAuthType(String email) {
        serviceFactory.getApi().getAuthType("YOUR_API_KEY", email,
                "3.0.2", ApiClient.getDeviceLocale(),
                                AppSession.getAppType().toString(), AppSession.hasAppType(),
                AppSession.getVendor(), AppSession.getDefaultVendor())
                .enqueue(new Callback<AuthTypeResponse>() {
                    @Override
                    public void onFailure(Call<AuthTypeResponse> call, Throwable e) {
                        AppLog.logInfo(TAG, "Failed to get authenticated FAQ URL. Response: " + call.toString());
                        // A cancelled call posts nothing.
                        if (call.isCanceled()) {
                            return;
                        }
                        // Transport failures use code -20000 with the exception's message.
                        reportError(-20000, e.getLocalizedMessage());
                    }

                    @Override
                    public void onResponse(Call<AuthTypeResponse> call, Response<AuthTypeResponse> response) {
                        AppLog.logIfInitialized(TAG, "loadAuthType: Quillon API response: " + response.toString());
                        if (NetworkUtils.isSuccessful(response)) {
                            AuthTypeResponse authTypeResponse = response.body();
                            // A successful response with a null body falls through to the status
                            // checks below and ends in the -2000 branch, since its code is not
                            // 404.
                            if (authTypeResponse != null) {
                                Resource<AuthType> data = new Resource<>(1);
                                data.setData(AuthType.Companion.fromResponse(authTypeResponse));
                                result.postValue(data);
                                return;
                            }
                        }
                        if (response.code() == 404) {
                            // A 404 falls back to email authentication.
                            Resource<AuthType> data = new Resource<>(1);
                            data.setData(AuthType.Companion.fromResponse(new AuthTypeResponse("email", null)));
                            result.postValue(data);
                        } else {
                            // Any other status reports -2000 with the HTTP status message.
                            reportError(-2000, response.message());
                        }
                    }
                });
    }

    /**
     * Status -1 marks failure; the error code tells the cases apart: -1000 offline, -20000 failed
     * call, -2000 bad response.
     */
    private void reportError(int code, String message) {
        Resource<AuthType> data = new Resource<>(-1);
        data.setErrorCode(code);
        data.setErrorMessage(message);
        result.postValue(data);
    }

    public LiveData<Resource<AuthType>> fetchAuthType(String email) {
        // Example: the first call finds result null and sends a request; a second call before the
        // answer sees getValue null and returns the same LiveData, ignoring its email; a call
        // after a value arrived starts over.
        if (result == null || result.getValue() != null) {
            result = new MutableLiveData<>();
            if (ConnectivityObserver.isNetworkConnected()) {
                requestAuthType(email);
            } else {
                // Offline fails at once with the localized no-connectivity text and makes no call.
                reportError(-1000,
                        ZeneFleetApplication.getInstance().getString(R.string.error_no_connectivity));
            }
        }
        return result;
    }
}
