/*
 * Fetches a help URL for the signed-in account and hands it out as LiveData<HelpUrlResponse>.
 * requestHelpUrl waits for a token through TokenObserver.observeTokenOnce, onAuthReady checks it,
 * and fetchHelpUrl sends the request and posts the body. No network, a null token, a non-success
 * status and a transport error each post a HelpUrlResponse holding the marker "HELP_URL_FAILURE",
 * so the LiveData is not left empty.
 */
package app.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.model.server.HelpUrlResponse;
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

public class HelpUrlRepository {
    private final static String logTag = AppLog.tagFor(HelpUrlRepository.class);

    private static String getTag() {
        return logTag;
    }

    private final ApiClient apiProvider;

    /**
     * Shared by every caller of one round; a value in it marks that round as finished.
     */
    private MutableLiveData<HelpUrlResponse> helpUrl;

    public HelpUrlRepository(ApiClient apiProvider) {
        this.apiProvider = apiProvider;
    }

    /**
     * The token, license key and credit level are sent with the device locale and the AppSession
     * app type and vendor fields.
     */
    private void fetchHelpUrl(TokenData tokenData,
                              String licenseKey,
                              String creditLevel) {

        final String token = tokenData.getToken();
        apiProvider.getApi().getHelpUrl(token, "3.0.2", licenseKey, creditLevel,
                ApiClient.getDeviceLocale(), AppSession.getAppType().toString(), AppSession.hasAppType(),
                AppSession.getVendor(), AppSession.getDefaultVendor())
                .enqueue(new Callback<HelpUrlResponse>() {
                    @Override
                    public void onResponse(Call<HelpUrlResponse> call, Response<HelpUrlResponse> response) {
                        AppLog.logIfInitialized(getTag(), "getHelpUrl: Acme API response: " + response);
                        if (NetworkUtils.isSuccessful(response)) {
                            AppLog.logIfInitialized(getTag(), "Authenticated Help URL retrieved.");
                            helpUrl.postValue(response.body());
                        } else {
                            postFailure();
                        }
                    }

                    @Override
                    public void onFailure(Call<HelpUrlResponse> call, Throwable t) {
                        AppLog.logInfo(getTag(), "Failed to get authenticated Help URL. Response: " + call);

                        // Nothing is posted for a cancelled call, so its LiveData keeps no value.
                        if (call.isCanceled()) {
                            // Request is canceled; do not process it.
                            return;
                        }

                        postFailure();
                    }
                });
    }

    private void onAuthReady(String licenseKey,
                             String creditLevel,
                             TokenData tokenData) {
        // Without a token no request can be made, so the failure marker is posted at once.
        if (tokenData == null) {
            postFailure();
            return;
        }

        fetchHelpUrl(tokenData, licenseKey, creditLevel);
    }

    private void postFailure() {
        helpUrl.postValue(new HelpUrlResponse("HELP_URL_FAILURE"));
    }

    public LiveData<HelpUrlResponse> requestHelpUrl(AccountController controller,
                              String licenseKey,
                              String creditLevel) {

        // A LiveData with no value yet belongs to a request still running, so callers get that
        // same instance; once it holds a value, a new call starts a fresh request on a new
        // LiveData. postValue sets the value asynchronously, so a call made right after a post can
        // still see it empty and reuse it.
        if (helpUrl == null || helpUrl.getValue() != null) {
            helpUrl = new MutableLiveData<>();
            if (ConnectivityObserver.isNetworkConnected()) {
                TokenObserver.observeTokenOnce(controller, tokenData -> {
                    this.onAuthReady(licenseKey, creditLevel, tokenData);
                });
            } else {
                // With no network the marker is posted to the new LiveData straight away, which
                // lets the next call try again.
                postFailure();
            }
        }
        return helpUrl;
    }
}
