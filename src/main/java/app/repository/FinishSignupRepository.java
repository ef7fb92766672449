/*
 * Sends a finish-signup request for a user and reports the outcome through a LiveData of
 * Resource<Void>. finishSignup starts at most one request at a time: while pendingRequest is set,
 * later calls get the same LiveData back and no new request is sent. The callback, the error
 * parser and the connectivity path each clear activeCall and pendingRequest before posting, so the
 * next finishSignup call builds a fresh LiveData and sends again. Success posts a Resource built
 * with 1, and each failure posts one built with -1 plus an error code and a localized message.
 */
package app.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonParseException;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.model.server.ApiErrorResponse;
import com.oblazo.zenefleet.model.server.FinishSignupRequest;
import com.oblazo.zenefleet.utils.network.NetworkUtils;

import java.io.Reader;

import app.AppSession;

import app.util.AppLog;
import app.util.ConnectivityObserver;
import app.util.JsonUtils;
import app.util.Resource;

import app.api2.ApiClient;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FinishSignupRepository {
    private static final String logTag = AppLog.tagFor(FinishSignupRepository.class);

    private static String getTag() {
        return logTag;
    }

    /**
     * Replaced on each new request, so observers of an older LiveData never see later results.
     */
    MutableLiveData<Resource<Void>> resultLiveData;

    private ApiClient apiProvider;
    /**
     * The Retrofit call in flight, kept so it can be cancelled; null once a result has been
     * posted.
     */
    private Call<ApiErrorResponse> activeCall;
    /**
     * Non-null exactly while a request is in flight; finishSignup uses it as the guard against
     * sending twice.
     */
    private FinishSignupRequest pendingRequest;

    public FinishSignupRepository(ApiClient apiProvider) {
        this.apiProvider = apiProvider;
    }

    private class FinishSignupCallback implements Callback<ApiErrorResponse> {
        @Override
        public void onResponse(Call<ApiErrorResponse> call, Response<ApiErrorResponse> response) {
            if (NetworkUtils.isSuccessful(response)) {
                AppLog.logIfInitialized(getTag(), "SignUpCallback.onResponse: success - user created");
                activeCall = null;
                pendingRequest = null;
                resultLiveData.postValue(new Resource<>(1));
            } else {
                onErrorResponse(response.errorBody());
            }
        }

        @Override
        public void onFailure(Call<ApiErrorResponse> call, Throwable t) {
            AppLog.logInfo(getTag(), "SignUpCallback.onFailure error: " + call.toString());

            // A cancelled call must not reach onErrorResponse, which would clear the in-flight
            // state and post to the current LiveData.
            if (call.isCanceled()) {
                // Request is canceled; do not process it.
                return;
            }

            onErrorResponse(null);
        }

    }

    /**
     * Turns an error body, possibly null, into a failed Resource. A body that fails to parse as
     * ApiErrorResponse leaves parsedResponse null, and that null is handed to the
     * already-registered check as is. For example, when the check returns true the code is -2000
     * with the email-already-signed-up message; otherwise it is -20000 with the general sign-up
     * message.
     */
    private void onErrorResponse(ResponseBody errorBody) {
        ApiErrorResponse parsedResponse = null;
        if (errorBody != null) {
            final Reader reader = errorBody.charStream();
            try {
                parsedResponse = JsonUtils.getGson().fromJson(reader, ApiErrorResponse.class);
            } catch (JsonParseException e) {
                parsedResponse = null;
            }
        }

        AppLog.logVerbose(logTag, "onConnectivityError: " + parsedResponse);
        final Resource<Void> data = new Resource<>(-1);
        final boolean isAccountAlreadyRegistered = ApiErrorResponse.isAccountAlreadyRegistered(parsedResponse);

        int errorCode = isAccountAlreadyRegistered ? -2000 : -20000;
        String errorMessage = ZeneFleetApplication.getInstance().getString(isAccountAlreadyRegistered?
                R.string.signup_error_email_already_signed_up : R.string.error_sign_up_general);

        data.setErrorCode(errorCode);
        data.setErrorMessage(errorMessage);

        // Cleared before posting so an observer reacting to the error can call finishSignup again
        // and have it start a new request.
        activeCall = null;
        pendingRequest = null;
        resultLiveData.postValue(data);
    }

    /**
     * Uses -20000, the same code as a general sign-up failure; only the no-connectivity message
     * tells the two apart.
     */
    private void onConnectivityError() {
        AppLog.logVerbose(logTag, "onConnectivityError");
        final Resource<Void> data = new Resource<>(-1);

        data.setErrorCode(-20000);
        data.setErrorMessage(ZeneFleetApplication.getInstance().getString(R.string.error_no_connectivity));

        activeCall = null;
        pendingRequest = null;
        resultLiveData.postValue(data);
    }

    /**
     * userId goes to the API with the request body, the device locale and the AppSession app type
     * and vendor fields.
     */
    public LiveData<Resource<Void>> finishSignup(FinishSignupRequest request, String userId) {
        if (pendingRequest == null) {
            resultLiveData = new MutableLiveData<>();
            // Sanity: If there's no connectivity, inform the user.
            if(!ConnectivityObserver.isNetworkConnected()) {
                // Posts to the LiveData created just above, so the caller still receives a failure
                // without any network call.
                onConnectivityError();
                return resultLiveData;
            }

            if (activeCall != null) {
                // Request is pending. Cancel it.
                activeCall.cancel();
            }

            pendingRequest = request;

            // Assigned before enqueue so the callback and later calls see the call that is
            // running.
            activeCall = apiProvider.getApi().finishSignup(userId, pendingRequest, "3.0.2", ApiClient.getDeviceLocale(),
                    AppSession.getAppType().toString(), AppSession.getVendor(), AppSession.getDefaultVendor());
            activeCall.enqueue(new FinishSignupCallback());
        }

        return resultLiveData;
    }
}
