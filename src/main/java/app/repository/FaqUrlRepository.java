/*
 * Fetches an authenticated FAQ URL for the signed-in account and delivers it through LiveData.
 * getFaqUrl reuses the LiveData while its request is pending, otherwise creates one. It then
 * obtains the account's token through TokenObserver and calls the API with it. Every failure path
 * shown, offline included, posts a FaqUrlResponse built from FAQ_URL_FAILURE instead of an error
 * type, so observers handle a single value type.
 */
package app.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.model.server.FaqUrlResponse;

import app.util.AppLog;
import app.util.ConnectivityObserver;

import app.AppSession;

import app.api2.ApiClient;

import app.auth.TokenData;
import app.auth.TokenObserver;

import com.oblazo.zenefleet.utils.network.NetworkUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FaqUrlRepository {

    private static final String TAG = AppLog.tagFor(FaqUrlRepository.class);

    private ApiClient serviceFactory;
    /**
     * A non-null value marks the last request as finished and lets getFaqUrl start another.
     */
    private MutableLiveData<FaqUrlResponse> result;

    public FaqUrlRepository(ApiClient serviceFactory) {
        this.serviceFactory = serviceFactory;
    }

    /**
     * A null token posts the failure value and sends no request.
     */
    private void requestFaqUrl(TokenData tokenData) {
        if (tokenData == null) {
            postFailure();
            return;
        }
        String key = tokenData.getToken();
        serviceFactory.getApi().getFaqUrl(key, "3.0.2", ApiClient.getDeviceLocale(),
                AppSession.getAppType().toString(), AppSession.hasAppType(),
                AppSession.getVendor(), AppSession.getDefaultVendor()).enqueue(new Callback<FaqUrlResponse>() {
            @Override
            public void onFailure(Call<FaqUrlResponse> call, Throwable t) {
                AppLog.logInfo(TAG, "Failed to get authenticated FAQ URL. Response: " + call.toString());
                // A cancelled call posts nothing.
                if (call.isCanceled()) {
                    return;
                }
                postFailure();
            }

            @Override
            public void onResponse(Call<FaqUrlResponse> call, Response<FaqUrlResponse> response) {
                AppLog.logIfInitialized(TAG, "getFaqUrl: Quillon API response: " + response);
                if (NetworkUtils.isSuccessful(response)) {
                    AppLog.logIfInitialized(TAG, "Authenticated FAQ URL retrieved.");
                    // The response body is posted unchanged.
                    result.postValue(response.body());
                } else {
                    postFailure();
                }
            }
        });
    }

    /**
     * The failure is signalled by a FaqUrlResponse carrying FAQ_URL_FAILURE, not by an exception
     * or null.
     */
    private void postFailure() {
        result.postValue(new FaqUrlResponse("FAQ_URL_FAILURE"));
    }

    public LiveData<FaqUrlResponse> getFaqUrl(AccountController aController) {
        // A LiveData still without a value is treated as pending and returned as is.
        if (result == null || result.getValue() != null) {
            result = new MutableLiveData<>();
            if (ConnectivityObserver.isNetworkConnected()) {
                TokenObserver.observeTokenOnceForAuthenticatedAccount(aController,
                        token -> requestFaqUrl(token), true);
            } else {
                // Offline posts the failure value at once, with no token lookup.
                postFailure();
            }
        }
        return result;
    }
}
