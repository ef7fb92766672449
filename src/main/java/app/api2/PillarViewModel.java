/*
 * Fetches a pillar summary for the signed-in user and publishes it, or an error Resource, to
 * pillarSummaryLiveData. refresh checks connectivity, obtains a token once and issues the request.
 * The call in flight is remembered in pendingCall. Callbacks drop any answer whose call is no
 * longer pending, and reset cancels the pending call before clearing inherited state. A successful
 * summary gets its show-target flag from the current parameters before it is published.
 */
package app.api2;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.controller.ParametersManager;
import com.oblazo.zenefleet.controller.PillarDataManager;
import com.oblazo.zenefleet.controller.UserAccountController;
import com.oblazo.zenefleet.model.PillarSummary;
import com.oblazo.zenefleet.utils.network.NetworkUtils;

import app.AppSession;
import app.auth.TokenData;
import app.auth.TokenObserver;
import app.util.AppLog;
import app.util.ConnectivityObserver;
import app.util.Resource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PillarViewModel extends PillarDataManager {
    private static final String logTag = AppLog.tagFor(PillarViewModel.class);

    private final ApiClient apiProvider;

    /**
     * The call whose answer may still be published; it is cleared in each callback's finally
     * block.
     */
    private Call<PillarSummary> pendingCall;

    public PillarViewModel(AccountController accountController, UserAccountController userController, ParametersManager parametersManager) {
        super(accountController, userController, parametersManager);

        apiProvider = ApiClient.getInstance();
    }

    private void requestPillarSummary(TokenData token) {
        AppLog.logIfInitialized(getLogTag(), "loadPillarData " + token);

        // A missing token is published through publishError with no throwable, giving error code
        // -10000.
        if (token == null) {
            // Handle failure from missing token
            publishError(null);
            return;
        }

        // Assigned before enqueue, so the callback's identity check matches this call once the
        // answer arrives.
        pendingCall = apiProvider.getApi().getPillarSummary(
                token.getToken(),
                authState.user.id,
                "3.0.2",
                ApiClient.getDeviceLocale(),
                AppSession.getAppType().toString(), AppSession.hasAppType(), AppSession.getVendor(),
                AppSession.getDefaultVendor()
        );

        pendingCall.enqueue(new Callback<PillarSummary>() {
            @Override
            public synchronized void onResponse(Call<PillarSummary> call, Response<PillarSummary> response) {
                AppLog.logIfInitialized(getLogTag(), "loadPillarData.onResponse: Roadmetric API response: " + response.toString());

                try {

                    // An answer from a call other than the pending one is dropped without
                    // publishing.
                    if (pendingCall != call) {
                        AppLog.logIfInitialized(getLogTag(), "loadPillarData.onResponse: unknown call");
                        return;
                    }

                    if (NetworkUtils.isSuccessful(response)) {
                        AppLog.logIfInitialized(getLogTag(), "loadPillarData.onResponse: setting pillar data");
                        Resource<PillarSummary> pub = new Resource<>(1);
                        PillarSummary data = response.body();
                        // The show-target flag is copied from the parameters at the moment the
                        // answer arrives, not when the request was made.
                        data.setShowTarget(parameters.getDisplayTrendDataTarget());
                        pub.setData(data);
                        // setValue, which LiveData accepts only on the main thread, so this
                        // depends on Retrofit delivering the callback there.
                        pillarSummaryLiveData.setValue(pub);
                    } else {
                        publishError(null);
                    }
                } finally {
                    // Cleared when this call is the pending one, so reset() never cancels a call
                    // that has already finished.
                    if (pendingCall == call) {
                        pendingCall = null;
                    }
                }
            }

            @Override
            public synchronized void onFailure(Call<PillarSummary> call, Throwable t) {
                try {

                    if (pendingCall != call) {
                        AppLog.logIfInitialized(getLogTag(), "loadDriverJourneys.onFailure unknown call");
                        return;
                    }

                    // A call cancelled by reset reaches this point, since it is still the pending
                    // call; it publishes nothing, and the finally block then clears pendingCall.
                    if (call.isCanceled()) {
                        AppLog.logIfInitialized(getLogTag(), "loadDriverJourneys.onFailure cancelled");
                        return;
                    }

                    publishError(t);
                } finally {
                    if (pendingCall == call) {
                        pendingCall = null;
                    }
                }
            }
        });
    }

    private void publishError(Throwable e) {
        AppLog.logError(logTag, "Failed to acquire journey data", e);
        Resource<PillarSummary> resource = new Resource<PillarSummary>(-1);

        // A throwable gives -20000 and its absence gives -10000. For example, a network failure
        // gives -20000, while a rejected response or a missing token gives -10000.
        resource.setErrorCode((e != null) ?
                -20000 :
                -10000);

        resource.setErrorMessage(ZeneFleetApplication.getInstance().getString(R.string.error_loading_try_again));

        pillarSummaryLiveData.setValue(resource);
    }

    @Override
    protected void refresh() {

        if (ConnectivityObserver.isNetworkConnected()) {
            TokenObserver.observeTokenOnce(authProvider, token -> requestPillarSummary(token));
        } else {
            // The offline error also uses -20000 even though no throwable exists. It is posted
            // with postValue rather than setValue.
            Resource<PillarSummary> resource = new Resource<>(-1);
            resource.setErrorCode(-20000);
            resource.setErrorMessage(ZeneFleetApplication.getInstance().getString(R.string.error_no_connectivity));
            pillarSummaryLiveData.postValue(resource);
        }
    }

    @Override
    protected synchronized void reset() {
        // Only cancels; pendingCall itself is cleared by the callback that the cancellation
        // triggers.
        Call<PillarSummary> call = pendingCall;
        if (call != null) {
            call.cancel();
        }

        super.reset();
    }

    private static String getLogTag() {
        return logTag;
    }
}
