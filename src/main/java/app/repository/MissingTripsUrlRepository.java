/*
 * Fetches a missing-trips URL for the signed-in account as LiveData<MissingTripsUrlResponse>.
 * requestMissingTripsUrl hands fetchMissingTripsUrl to TokenObserver.observeToken; that method
 * checks the token itself, then sends the request and posts the body. Failures post a response
 * holding the marker "MISSING_TRIPS_URL_FAILURE" instead of leaving the LiveData empty.
 */
package app.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.model.server.MissingTripsUrlResponse;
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

public class MissingTripsUrlRepository {
    private final static String logTag = AppLog.tagFor(MissingTripsUrlRepository.class);

    private static String getTag() {
        return logTag;
    }

    private ApiClient apiProvider;

    /**
     * Empty while a request is running; callers share it until a value is posted.
     */
    private MutableLiveData<MissingTripsUrlResponse> missingTripsLiveData;

    public MissingTripsUrlRepository(ApiClient apiProvider) {
        this.apiProvider = apiProvider;
    }

    /**
     * Called with the observed token; a null token ends the round with the failure marker and no
     * request.
     */
    private void fetchMissingTripsUrl(TokenData tokenData) {
        if (tokenData == null) {
            postFailure();
            return;
        }
        final String token = tokenData.getToken();
        apiProvider.getApi().getMissingTripsUrl(token, "3.0.2",
                ApiClient.getDeviceLocale(), AppSession.getAppType().toString(), AppSession.hasAppType(),
                AppSession.getVendor(), AppSession.getDefaultVendor())
                .enqueue(new Callback<MissingTripsUrlResponse>() {
                    @Override
                    public void onResponse(Call<MissingTripsUrlResponse> call, Response<MissingTripsUrlResponse> response) {
                        AppLog.logIfInitialized(getTag(), "getMissingTripsUrl: Acme API response: " + response.toString());
                        // A success status is the only check; the body is posted as it arrives.
                        if (NetworkUtils.isSuccessful(response)) {
                            AppLog.logIfInitialized(getTag(), "Authenticated FAQ URL retrieved.");
                            missingTripsLiveData.postValue(response.body());
                        } else {
                            postFailure();
                        }
                    }

                    @Override
                    public void onFailure(Call<MissingTripsUrlResponse> call, Throwable t) {
                        AppLog.logInfo(getTag(), "Failed to get authenticated FAQ URL. Response: " + call.toString());

                        if (call.isCanceled()) {
                            // Request is canceled; do not process it.
                            return;
                        }

                        // Any transport error other than a cancel ends the round with the failure
                        // marker.
                        postFailure();
                    }
                });
    }


    /**
     * The fixed marker string lets observers tell a failure from a real URL response.
     */
    private void postFailure() {
        missingTripsLiveData.postValue(new MissingTripsUrlResponse("MISSING_TRIPS_URL_FAILURE"));
    }

    public LiveData<MissingTripsUrlResponse> requestMissingTripsUrl(AccountController controller) {
        // A null or already-filled LiveData means no round is running, so a new one is made; an
        // empty one is returned as is.
        if (missingTripsLiveData == null || missingTripsLiveData.getValue() != null) {
            missingTripsLiveData = new MutableLiveData<>();
            if (ConnectivityObserver.isNetworkConnected()) {
                // The method reference runs fetchMissingTripsUrl with the token TokenObserver
                // supplies, so the request starts only after a token is observed.
                TokenObserver.observeToken(controller, this::fetchMissingTripsUrl, true);
            } else {
                postFailure();
            }
        }
        return missingTripsLiveData;
    }
}
