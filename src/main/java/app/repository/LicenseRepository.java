/*
 * Requests a license for a user's first and last name and exposes the result as
 * LiveData<LicenseResponse>. requestLicense waits for a token through
 * TokenObserver.observeTokenOnce, onAuthReady packs the names into a LicenseBody, and fetchLicense
 * sends it and posts the response body. No network, a null token, a non-success status and a
 * transport error each post a LicenseResponse built with null, so observers get a value rather
 * than waiting.
 */
package app.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.model.server.LicenseBody;
import com.oblazo.zenefleet.model.server.LicenseResponse;
import com.oblazo.zenefleet.utils.network.NetworkUtils;

import app.AppSession;

import app.util.AppLog;
import app.util.ConnectivityObserver;

import app.api2.ApiClient;

import app.auth.TokenData;
import app.auth.TokenObserver;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LicenseRepository {
    private final static String logTag = AppLog.tagFor(LicenseRepository.class);

    private static String getTag() {
        return logTag;
    }

    private ApiClient apiProvider;
    /**
     * Holds the LiveData of the current round; it is replaced only after it has received a value.
     */
    private MutableLiveData<LicenseResponse> licenseLiveData;

    public LicenseRepository(ApiClient apiProvider) {
        this.apiProvider = apiProvider;
    }

    /**
     * Runs once a token is available; the token, LicenseBody, locale and AppSession fields go out
     * in one call.
     */
    private void fetchLicense(TokenData authResult, LicenseBody licenseBody) {
        AppLog.logIfInitialized(logTag, "getLicense:");
        String userToken = authResult.getToken();

        apiProvider.getApi().getLicense(userToken, licenseBody, "3.0.2", ApiClient.getDeviceLocale(),
                AppSession.getAppType().toString(), AppSession.hasAppType(),
                AppSession.getVendor(), AppSession.getDefaultVendor())
                .enqueue(new Callback<LicenseResponse>() {
                    @Override
                    public void onResponse(Call<LicenseResponse> call, Response<LicenseResponse> response) {
                        AppLog.logIfInitialized(getTag(), "getLicense: Acme API response: " + response.toString());
                        if (NetworkUtils.isSuccessful(response)) {
                            licenseLiveData.postValue(response.body());
                        } else {
                            postFailure();
                        }
                    }

                    @Override
                    public void onFailure(Call<LicenseResponse> call, Throwable t) {
                        AppLog.logWarning(getTag(), "Failed to get licenseResponse: " + call.toString(), t);

                        // A cancelled call posts nothing, leaving its LiveData without a value.
                        if (call.isCanceled()) {
                            // Request is canceled; do not process it.
                            return;
                        }

                        postFailure();
                    }
                });
    }

    private void onAuthReady(String firstName, String lastName,
                             TokenData authResult) {
        // A null token ends the round with the empty license instead of a request.
        if (authResult == null) {
            postFailure();
            return;
        }

        fetchLicense(authResult, new LicenseBody(firstName, lastName));
    }

    private void postFailure() {
        AppLog.logInfo(logTag, "onLicenseFailure: send an empty license");
        // The LicenseResponse made with null is what observers get in place of a real license.
        licenseLiveData.postValue(new LicenseResponse(null));
    }

    public LiveData<LicenseResponse> requestLicense(AccountController controller,
                                                    String firstName,
                                                    String lastName) {

        // Example: the first call creates LiveData A and starts a request; a second call before A
        // has a value returns A with no new request, even if the names differ; a call after A
        // holds a response creates B and requests again.
        if (licenseLiveData == null || licenseLiveData.getValue() != null) {
            licenseLiveData = new MutableLiveData<>();
            if (ConnectivityObserver.isNetworkConnected()) {
                TokenObserver.observeTokenOnce(controller, authResult -> {
                    this.onAuthReady(firstName, lastName, authResult);
                });
            } else {
                postFailure();
            }
        }

        return licenseLiveData;
    }
}
