/*
 * Sends the fields of a GeoTabAuthPayload to the server's validation endpoint. The request also
 * carries the device locale and the app type and vendor settings read from AppSession. The call is
 * asynchronous, and the outcome arrives through a Resource callback. A success needs both a
 * successful response and a non-null token inside the body's auth object. Any other reply, and any
 * transport failure, becomes a status -1 Resource.
 */
package app.geotab;

import app.AppSession;
import app.api2.ApiClient;
import app.util.AppLog;
import app.util.Resource;

import com.oblazo.zenefleet.model.server.GeoTabAuthPayload;
import com.oblazo.zenefleet.model.server.GeoTabAuthRequest;
import com.oblazo.zenefleet.model.server.GeoTabAuthResponse;
import com.oblazo.zenefleet.utils.network.NetworkUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Exchanges a GeoTab session (from the GeoTab login deep link) for a custom sign-in token. The
 * callback gets status 1 with the token as data, or -1 with the error message of the reply.
 */
public class GeoTabAuth {
    private static final String TAG = AppLog.tagFor(GeoTabAuth.class);

    private final ApiClient apiClient;

    public GeoTabAuth(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public void authenticate(GeoTabAuthPayload payload, Function1<Resource<String>, Unit> callback) {
        GeoTabAuthRequest request = new GeoTabAuthRequest(
                payload.getUserSanitisedName(),
                payload.getDatabase(),
                payload.getUsername(),
                payload.getUid(),
                payload.getSessionId(),
                payload.getServer());

        // The call is enqueued, so authenticate returns at once. Retrofit runs the callback later
        // on its callback executor, which on Android is the main thread.
        apiClient.getApi().validateGeoTabAuth(
                "YOUR_APP_ID",
                request,
                "3.0.2",
                ApiClient.getDeviceLocale(),
                AppSession.getAppType().toString(),
                AppSession.hasAppType(),
                AppSession.getVendor(),
                AppSession.getDefaultVendor()
        ).enqueue(new Callback<GeoTabAuthResponse>() {
            @Override
            public void onResponse(Call<GeoTabAuthResponse> call, Response<GeoTabAuthResponse> response) {
                GeoTabAuthResponse body = response.body();
                // The token is looked up through both the body and its auth object. A missing body
                // or a missing auth object yields null, which counts as a failure even on HTTP
                // 200.
                String token = body != null && body.getAuth() != null ? body.getAuth().getToken() : null;
                Resource<String> result;
                if (NetworkUtils.isSuccessful(response) && token != null) {
                    result = new Resource<>(1);
                    result.setData(token);
                } else {
                    // For a non-2xx reply Retrofit leaves the body null, so the error message is
                    // null and only the code is reported, for example 401.
                    AppLog.logIfInitialized(TAG, "authenticate: failed " + response.code());
                    result = new Resource<>(-1);
                    result.setErrorCode(response.code());
                    result.setErrorMessage(body != null ? body.getMessage() : null);
                }
                callback.invoke(result);
            }

            @Override
            public void onFailure(Call<GeoTabAuthResponse> call, Throwable t) {
                // A transport failure, such as no network, a timeout or an unreadable body, has no
                // HTTP code. Only the exception's message is passed on, and the error code stays
                // unset.
                AppLog.logIfInitialized(TAG, "authenticate: " + t.getMessage());
                Resource<String> result = new Resource<>(-1);
                result.setErrorMessage(t.getMessage());
                callback.invoke(result);
            }
        });
    }
}
