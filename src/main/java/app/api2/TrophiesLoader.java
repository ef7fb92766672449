/*
 * Loads the current user's trophies from the server and reports every outcome through
 * GamificationManager's onTrophiesRetrieved as one Resource. requestTrophies starts a request
 * unless one for the same user looks pending, and creates a fresh Resource first.
 * requestTrophiesAsync checks connectivity and waits for one token, then enqueues a Retrofit call
 * kept in the call field. The callbacks drop results from any call that no longer matches that
 * field. reset cancels an enqueued call.
 */
package app.api2;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.controller.GamificationManager;
import com.oblazo.zenefleet.controller.UserAccountController;
import com.oblazo.zenefleet.model.server.GetTrophiesResponse;

import app.AppSession;
import app.auth.TokenData;
import app.auth.TokenObserver;
import app.auth.User;
import app.util.AppLog;
import app.util.ConnectivityObserver;
import app.util.Resource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrophiesLoader extends GamificationManager {

    private static final String TAG = AppLog.tagFor(TrophiesLoader.class);

    private ApiClient apiClient;
    /**
     * The user the current request is for; requestTrophies compares the current user against it
     * with equals to skip a duplicate request.
     */
    private User requestedUser;
    /**
     * The most recently enqueued call. Callbacks check against it to drop results from older
     * calls, and it is set to null when its own callback finishes.
     */
    private Call<GetTrophiesResponse> call;
    /**
     * Replaced with a new Resource for each new request, then filled in by the on* methods below
     * before being reported.
     */
    private Resource<GetTrophiesResponse> trophiesResult;

    public TrophiesLoader(AccountController accountController, UserAccountController userAccountController) {
        super(accountController, userAccountController);
        this.apiClient = ApiClient.getInstance();
    }

    /**
     * trophiesResult must already be set. requestTrophies creates it before calling here.
     */
    private void requestTrophiesAsync() {
        if (ConnectivityObserver.isNetworkConnected()) {
            TokenObserver.observeTokenOnce(accountService, tokenData -> requestTrophiesWithToken(tokenData));
        } else {
            // No connectivity reports code -20000 immediately, without asking for a token.
            trophiesResult.setStatus(-1);
            trophiesResult.setErrorCode(-20000);
            trophiesResult.setErrorMessage(ZeneFleetApplication.getInstance().getString(R.string.error_no_connectivity));
            onTrophiesRetrieved(trophiesResult);
        }
    }

    private void requestTrophiesWithToken(TokenData tokenData) {
        // A null token is reported like a bad response, with code -10000.
        if (tokenData == null) {
            onTrophiesFailed(null);
            return;
        }

        call = apiClient.getApi().getTrophies(tokenData.getToken(), requestedUser.id,
                "3.0.2",
                ApiClient.getDeviceLocale(), AppSession.getAppType().toString(),
                AppSession.hasAppType(),
                AppSession.getVendor(), AppSession.getDefaultVendor());

        call.enqueue(new Callback<GetTrophiesResponse>() {
            @Override
            public void onResponse(Call<GetTrophiesResponse> call, Response<GetTrophiesResponse> response) {
                AppLog.logIfInitialized(TAG, "requestTrophies.onResponse: Acme API Response: " + response.toString());
                try {
                    // If a newer request has replaced the field, this older response is logged and
                    // dropped. Otherwise it would overwrite the newer request's Resource.
                    if (TrophiesLoader.this.call != call) {
                        AppLog.logIfInitialized(TAG, "requestTrophies.onResponse: unknown call");
                        return;
                    }

                    // A 2xx response with no body still counts as a failure, with code -10000.
                    if (response.isSuccessful() && response.body() != null) {
                        onTrophiesAcquired(response.body());
                    } else {
                        onTrophiesFailed(null);
                    }
                } finally {
                    // The field is cleared only when it still holds this callback's call.
                    if (TrophiesLoader.this.call == call) {
                        TrophiesLoader.this.call = null;
                    }
                }
            }

            @Override
            public void onFailure(Call<GetTrophiesResponse> call, Throwable t) {
                AppLog.logInfo(TAG, "requestTrophies.onFailure: Acme API Failed: " + t);
                try {
                    if (TrophiesLoader.this.call != call) {
                        AppLog.logIfInitialized(TAG, "requestTrophies.onResponse: unknown call");
                        return;
                    }

                    // A call cancelled by reset reports nothing; finally still clears the field.
                    if (call.isCanceled()) {
                        return;
                    }
                    onTrophiesFailed(t);
                } finally {
                    if (TrophiesLoader.this.call == call) {
                        TrophiesLoader.this.call = null;
                    }
                }
            }
        });
    }

    private void onTrophiesAcquired(GetTrophiesResponse trophiesList) {
        AppLog.logIfInitialized(TAG, "trophiesAcquired: Acquired trophies, setting progress update.");
        trophiesResult.setStatus(1);
        trophiesResult.setData(trophiesList);

        onTrophiesRetrieved(trophiesResult);
    }

    private void onTrophiesFailed(Throwable err) {
        AppLog.logInfo(TAG, "Failed to acquire trophies.");

        trophiesResult.setStatus(-1);
        // A Throwable gives -20000 and null gives -10000. For example, a timeout arrives here with
        // a Throwable and gets -20000, while an HTTP 500 or a missing token arrives with null and
        // gets -10000.
        trophiesResult.setErrorCode((err != null) ? -20000 : -10000);
        trophiesResult.setErrorMessage(ZeneFleetApplication.getInstance().getString(R.string.error_loading_try_again));
        onTrophiesRetrieved(trophiesResult);
    }

    @Override
    protected void requestTrophies() {
        // Without a user nothing is requested or reported.
        if (user == null) {
            return;
        }

        User currentUser = this.user.user;

        if (Resource.isIdle(trophiesResult) && currentUser.equals(requestedUser)) {
            // the same request is already in flight
            AppLog.logIfInitialized(TAG, "loadTrophies: query already on going");
        } else {
            AppLog.logIfInitialized(TAG, "loadTrophies: creating a new query");
            // Otherwise the requested user is recorded and a fresh Resource is created before
            // requestTrophiesAsync, which writes into it on every path.
            requestedUser = new User(currentUser);
            this.trophiesResult = new Resource<>();
            requestTrophiesAsync();
        }
    }

    @Override
    protected void reset() {
        super.reset();
        // isExecuted is true once the call has been enqueued. Cancelling sends its callback to
        // onFailure with isCanceled true, so nothing is reported for it.
        if (this.call != null && this.call.isExecuted()) {
            this.call.cancel();
        }
    }

}
