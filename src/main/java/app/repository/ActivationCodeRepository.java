/*
 * Checks an email and activation code against the server, without a bearer token, and reports the
 * outcome as a LiveData pair of a success flag and an error key. checkActivationCode starts a
 * request only when none is pending or the email or code differs from the pending one. Repeat
 * calls for the same pair get the same LiveData and share one request. The callbacks post to
 * result and then clear activationCall and pendingBody, so the pair of fields marks whether a
 * request is in flight.
 */
package app.repository;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.model.server.ActivationCodeBody;
import com.oblazo.zenefleet.model.server.ActivationCodeResponse;

import app.AppSession;

import app.api2.ApiClient;

import app.util.AppLog;
import app.util.ConnectivityObserver;

import com.oblazo.zenefleet.utils.network.NetworkUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This repository handles requests to check an activation code.
 * These requests are made without a bearer token.
 */
public class ActivationCodeRepository {
    private static final String TAG = AppLog.tagFor(ActivationCodeRepository.class);

    private ApiClient serviceFactory;
    /**
     * Replaced with a fresh LiveData for each new request, so observers of an earlier request keep
     * the old instance and see nothing from the new one.
     */
    private MutableLiveData<Pair<Boolean, String>> result;
    /**
     * Non-null while a request is in flight; kept so a superseding request can cancel it.
     */
    private Call<ActivationCodeResponse> activationCall;
    /**
     * Email and code of the in-flight request, compared against each new call to decide whether to
     * reuse it.
     */
    private ActivationCodeBody pendingBody;

    public ActivationCodeRepository(ApiClient serviceFactory) {
        this.serviceFactory = serviceFactory;
    }

    /**
     * Posts (false, message) and clears the pending state, so a later call with the same email and
     * code sends a new request. postValue is used because callbacks may arrive off the main
     * thread.
     */
    private void onError(String message) {
        if (null == message) {
            ZeneFleetApplication.getInstance().getString(R.string.error_general);
        }
        AppLog.logInfo(TAG, "onActivationCodeError error: " + message);
        result.postValue(new Pair<>(false, message));
        activationCall = null;
        pendingBody = null;
    }

    /**
     * Requests to check the activation code for success or failure.
     */
    public LiveData<Pair<Boolean, String>> checkActivationCode(String email, String code) {
        // Example: a call with the same email and code as the pending body makes this condition
        // false and returns the current result; a different code starts a new request and cancels
        // the old one.
        if (null == pendingBody || !email.equals(pendingBody.email) || !code.equals(pendingBody.code)) {
            result = new MutableLiveData<>();
            // Offline input fails at once through onError, before any call is made or pendingBody
            // is set.
            if (!ConnectivityObserver.isNetworkConnected()) {
                onError("CONNECTIVITY_ERROR");
                return result;
            }
            if (null != activationCall) {
                // The cancelled call's onFailure sees isCanceled and returns, so it cannot post
                // into the new result or clear the new request's pending state.
                activationCall.cancel();
            }
            pendingBody = new ActivationCodeBody(email, code);
            activationCall = serviceFactory.getApi().postActivationCode(
                    pendingBody, "3.0.2",
                    ApiClient.getDeviceLocale(), AppSession.getAppType().toString(),
                    AppSession.hasAppType(), AppSession.getVendor(), AppSession.getDefaultVendor());
            activationCall.enqueue(new Callback<ActivationCodeResponse>() {
                        @Override
                        public void onFailure(Call<ActivationCodeResponse> call, Throwable t) {
                            AppLog.logInfo(TAG, "checkActivationCode error: " + call.toString());
                            // A cancelled call was superseded, so posting here would reach the
                            // newer request's LiveData.
                            if (call.isCanceled()) {
                                return;
                            }
                            onError("GENERAL_ERROR");
                        }

                        @Override
                        public void onResponse(Call<ActivationCodeResponse> call, Response<ActivationCodeResponse> response) {
                            try {
                                // An unsuccessful response posts a general error, and the finally
                                // block still clears the pending state.
                                if (!NetworkUtils.isSuccessful(response)) {
                                    onError("GENERAL_ERROR");
                                    return;
                                }
                                ActivationCodeResponse acResponse = response.body();
                                AppLog.logIfInitialized(TAG, "checkActivationCode: success - is valid " + acResponse.valid);
                                // A reachable server that rejects the code gives ACTIVATION_ERROR,
                                // separate from the GENERAL_ERROR of a failed or unsuccessful
                                // call.
                                if (!acResponse.valid) {
                                    onError("ACTIVATION_ERROR");
                                    return;
                                }
                                // Success carries a null message.
                                result.postValue(new Pair<>(true, null));
                            } finally {
                                // Runs on every onResponse path, success included, so any answer
                                // lets the next call with the same input make a fresh request.
                                activationCall = null;
                                pendingBody = null;
                            }
                        }
                    });
        }
        // Either the new LiveData or the one shared with the matching pending request.
        return result;
    }


}
