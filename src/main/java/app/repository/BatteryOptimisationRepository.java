/*
 * Fetches the battery-optimisation list for the signed-in account and delivers it as
 * DeviceOptimisationData, either Success with the list or Error with a message, through LiveData.
 * getBatteryOptimisationData reuses the LiveData while its request is pending and otherwise
 * creates a new one. It then waits for the account's token through TokenObserver and passes it to
 * requestOptimisationData, which calls the API with that token. Error values carry the exception
 * message, the no-connectivity text, or null.
 */
package app.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.model.DeviceOptimisationData;
import com.oblazo.zenefleet.model.server.BatteryOptimisationResponse;

import app.util.AppLog;
import app.util.ConnectivityObserver;

import java.util.List;

import app.AppSession;

import app.api2.ApiClient;

import app.auth.TokenData;
import app.auth.TokenObserver;

import com.oblazo.zenefleet.utils.network.NetworkUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BatteryOptimisationRepository {

    private static final String TAG = AppLog.tagFor(BatteryOptimisationRepository.class);

    private ApiClient serviceFactory;
    /**
     * Reused until it holds a value; a non-null value means the last request ended.
     */
    private MutableLiveData<DeviceOptimisationData> result;

    public BatteryOptimisationRepository(ApiClient serviceFactory) {
        this.serviceFactory = serviceFactory;
    }

    /**
     * A null token posts Error(null) and sends no request.
     */
    private void requestOptimisationData(TokenData tokenData) {
        if (tokenData == null) {
            postError(null);
            return;
        }
        // The token string is passed as the request's key argument.
        String key = tokenData.getToken();
        serviceFactory.getApi().getBatteryOptimisation(key, "3.0.2", ApiClient.getDeviceLocale(),
                AppSession.getAppType().toString(), AppSession.hasAppType(), AppSession.getVendor(),
                AppSession.getDefaultVendor()).enqueue(new Callback<List<BatteryOptimisationResponse>>() {
            @Override
            public void onFailure(Call<List<BatteryOptimisationResponse>> call, Throwable t) {
                AppLog.logInfo(TAG, "Failed to get authenticated FAQ URL. Response: " + call.toString());
                // A cancelled call posts nothing.
                if (call.isCanceled()) {
                    return;
                }
                postError(t.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call<List<BatteryOptimisationResponse>> call, Response<List<BatteryOptimisationResponse>> response) {
                AppLog.logIfInitialized(TAG, "getBatteryOptimisationData: Quillon API response: " + response.toString());
                if (NetworkUtils.isSuccessful(response)) {
                    AppLog.logIfInitialized(TAG, "getBatteryOptimisationData list retrieved");
                    List<BatteryOptimisationResponse> batOptList = response.body();
                    // A successful response with a null body falls through to Error(null), the
                    // same as an unsuccessful one.
                    if (batOptList != null) {
                        result.postValue(new DeviceOptimisationData.Success(batOptList));
                        return;
                    }
                }
                // Something went wrong and we've got no data
                postError(null);
            }
        });
    }

    /**
     * Wraps a message, or null when there is none, in an Error value.
     */
    private void postError(String errorCode) {
        result.postValue(new DeviceOptimisationData.Error(errorCode));
    }

    public LiveData<DeviceOptimisationData> getBatteryOptimisationData(AccountController aController) {
        // Same reuse rule as the other repositories: a pending LiveData, with no value yet, is
        // returned as is.
        if (result == null || result.getValue() != null) {
            result = new MutableLiveData<>();
            if (ConnectivityObserver.isNetworkConnected()) {
                // Hands the token it receives to requestOptimisationData, which may post
                // Error(null) if that token is null.
                TokenObserver.observeTokenOnceForAuthenticatedAccount(aController,
                        token -> BatteryOptimisationRepository.this.requestOptimisationData(token), true);
            } else {
               // Offline fails at once with the localized no-connectivity text.
               postError(ZeneFleetApplication.getInstance().getString(R.string.error_no_connectivity));
            }
        }
        return result;
    }
}
