/*
 * Fetches a map URL for a given map type and exposes it as LiveData<MapUrlResponse>. requestMapUrl
 * waits for a token through TokenObserver.observeTokenOnce, onAuthReady turns away a null token,
 * and fetchMapUrl sends the request and posts the body. Each failure path posts a MapUrlResponse
 * built with null, so a waiting observer gets a value.
 */
package app.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.model.server.MapUrlResponse;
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

public class MapUrlRepository {
    private final static String logTag = AppLog.tagFor(MapUrlRepository.class);

    private static String getTag() {
        return logTag;
    }

    private ApiClient apiProvider;
    /**
     * Shared by callers while empty; once a response or failure has been posted, the next request
     * replaces it.
     */
    private MutableLiveData<MapUrlResponse> mapUrlLiveData;

    public MapUrlRepository(ApiClient apiProvider) {
        this.apiProvider = apiProvider;
    }
    /**
     * mapType is sent as given, together with the token, the locale and the AppSession app type
     * and vendor fields.
     */
    private void fetchMapUrl(TokenData authResult, String mapType) {
        AppLog.logIfInitialized(logTag, "getMapUrl:");
        String userToken = authResult.getToken();

        apiProvider.getApi().getMapUrl(userToken, mapType, "3.0.2", ApiClient.getDeviceLocale(),
                AppSession.getAppType().toString(), AppSession.hasAppType(),
                AppSession.getVendor(), AppSession.getDefaultVendor())
                .enqueue(new Callback<MapUrlResponse>() {
                    @Override
                    public void onResponse(Call<MapUrlResponse> call, Response<MapUrlResponse> response) {
                        AppLog.logIfInitialized(getTag(), "getMapUrl: Acme API response: " + response.toString());
                        if (NetworkUtils.isSuccessful(response)) {
                            mapUrlLiveData.postValue(response.body());
                        } else {
                            postFailure();
                        }
                    }

                    @Override
                    public void onFailure(Call<MapUrlResponse> call, Throwable t) {
                        AppLog.logWarning(getTag(), "Failed to get MapUrlResponse: " + call.toString(), t);

                        // Skipping cancelled calls leaves the LiveData empty, so the next
                        // requestMapUrl reuses it rather than starting over.
                        if (call.isCanceled()) {
                            // Request is canceled; do not process it.
                            return;
                        }

                        postFailure();
                    }
                });
    }

    private void onAuthReady(String mapType, TokenData authResult) {
        if (authResult == null) {
            postFailure();
            return;
        }

        fetchMapUrl(authResult, mapType);
    }

    /**
     * Posts a MapUrlResponse built with null, which observers receive as the failure result.
     */
    private void postFailure() {
        AppLog.logInfo(logTag, "onMapUrlFailure: send an empty license");
        mapUrlLiveData.postValue(new MapUrlResponse(null));
    }

    public LiveData<MapUrlResponse> requestMapUrl(AccountController controller,
                                                                String mapType) {

        // Example: a second call with a different mapType while the first LiveData is still empty
        // returns that same LiveData, which then receives the first map type's URL.
        if (mapUrlLiveData == null || mapUrlLiveData.getValue() != null) {
            mapUrlLiveData = new MutableLiveData<>();
            if (ConnectivityObserver.isNetworkConnected()) {
                TokenObserver.observeTokenOnce(controller, authResult -> {
                    this.onAuthReady(mapType, authResult);
                });
            } else {
                // With no network the failure is posted at once, which also lets the next call
                // start a new request.
                postFailure();
            }
        }
        return mapUrlLiveData;
    }
}
