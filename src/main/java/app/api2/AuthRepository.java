/*
 * Implements the ServerApi account and auth calls over one shared ApiClient, returning LiveData
 * that later receives a Resource or a response object. Most methods forward to a per-feature
 * repository that is built on the first call and kept in a field, so later calls reuse it. Change
 * password, resend verification and reset password are sent from here. They check connectivity
 * first, and the first two also wait for one token from TokenObserver before a Retrofit call is
 * enqueued. Their callbacks post status 1 on success or -1 on failure. No connectivity, or a null
 * token, posts status -1 with the no-connectivity message instead.
 */
package app.api2;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.AppSession;
import app.auth.AuthType;
import app.auth.TokenData;
import app.auth.TokenObserver;
import app.repository.ActivationCodeRepository;
import app.repository.AuthTypeRepository;
import app.repository.BatteryOptimisationRepository;
import app.repository.CountryRepository;
import app.repository.FaqUrlRepository;
import app.repository.FinishSignupRepository;
import app.repository.HelpUrlRepository;
import app.repository.LicenseRepository;
import app.repository.MapUrlRepository;
import app.repository.MissingTripsUrlRepository;
import app.repository.SignUpRepository;
import app.util.AppLog;
import app.util.ConnectivityObserver;
import app.util.JsonUtils;
import app.util.Resource;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.controller.ServerApi;
import com.oblazo.zenefleet.model.DeviceOptimisationData;
import com.oblazo.zenefleet.model.server.ApiErrorBody;
import com.oblazo.zenefleet.model.server.ChangePasswordBody;
import com.oblazo.zenefleet.model.server.EmailBody;
import com.oblazo.zenefleet.model.server.FaqUrlResponse;
import com.oblazo.zenefleet.model.server.FinishSignupRequest;
import com.oblazo.zenefleet.model.server.HelpUrlResponse;
import com.oblazo.zenefleet.model.server.LicenseResponse;
import com.oblazo.zenefleet.model.server.MapUrlResponse;
import com.oblazo.zenefleet.model.server.MissingTripsUrlResponse;
import com.oblazo.zenefleet.model.server.SignUpRequest;
import com.oblazo.zenefleet.utils.network.NetworkUtils;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthRepository implements ServerApi {

    private static final String TAG = AppLog.tagFor(AuthRepository.class);

    /**
     * Obtained once from ApiClient.getInstance() in the constructor and handed to every repository
     * built below, so all requests here share one client.
     */
    private ApiClient apiClient;

    // Activation Code
    private ActivationCodeRepository activationCodeRepository;

    // Battery optimisation
    private BatteryOptimisationRepository batteryOptimisationRepository;

    // Countries
    private CountryRepository countryRepository;

    // FAQ Url
    private FaqUrlRepository faqUrlRepository;

    // FinishSignupRequest
    private FinishSignupRepository finishSignupRepository;

    // Help Url
    private HelpUrlRepository helpUrlRepository;

    // Map Url
    private MapUrlRepository mapUrlRepository;

    // License Url
    private LicenseRepository licenseRepository;

    // Missing Trips Url
    private MissingTripsUrlRepository missingTripsUrlRepository;

    // SignUp
    private SignUpRepository signUpRepository;

    // Lookup Auth Type
    private AuthTypeRepository authTypeRepository;


    public AuthRepository() {
        this.apiClient = ApiClient.getInstance();
    }

    // Change Password
    @Override
    public LiveData<Resource<Void>> changePassword(AccountController accountController, String currentPassword, String newPassword, String confirmPassword) {
        AppLog.logIfInitialized(TAG, "changePassword");

        // Each call gets its own LiveData. It is returned at once and receives its value later
        // from the token path or the callback, so observers of one request never see another
        // request's result.
        MutableLiveData<Resource<Void>> liveData = new MutableLiveData<>();
        // Connectivity is checked before the token is requested, so an offline device gets the
        // error without waiting on a token.
        if (ConnectivityObserver.isNetworkConnected()) {
            // observeTokenOnce hands the token, or null, to changePasswordInternal, so the request
            // is only sent once a token value is known.
            TokenObserver.observeTokenOnce(accountController,
                    tokenData -> changePasswordInternal(currentPassword, newPassword, confirmPassword,
                            accountController, liveData, tokenData));
        } else {
            // Loading is cleared on every error path: here, in changePasswordInternal and in both
            // ChangePasswordCallback error branches. The controller's loading state does not stay
            // on after a failure.
            accountController.setLoading(false);
            postNoConnectivityError(liveData);
        }

        return liveData;
    }

    /**
     * Runs once the token is known. A null token is reported the same way as lost connectivity,
     * with the same message and status -1.
     */
    private void changePasswordInternal(String currentPassword, String newPassword, String confirmPassword, AccountController accountController, MutableLiveData<Resource<Void>> liveData, TokenData tokenData) {
        if (tokenData != null) {
            ChangePasswordBody bodyData = new ChangePasswordBody(currentPassword, newPassword, confirmPassword);

            // The six arguments after the body are a fixed string, the device locale and four
            // AppSession values. Every call here passes them in this same order, so a change to
            // one call's header list should be mirrored in the others.
            apiClient.getApi().changePassword(tokenData.getToken(),
                    bodyData,
                    "3.0.2",
                    ApiClient.getDeviceLocale(),
                    AppSession.getAppType().toString(),
                    AppSession.hasAppType(),
                    AppSession.getVendor(),
                    AppSession.getDefaultVendor()
            ).enqueue(new ChangePasswordCallback(accountController, bodyData, liveData));
        } else {
            accountController.setLoading(false);
            postNoConnectivityError(liveData);
        }
    }


    /**
     * Builds a status -1 Resource carrying the localized no-connectivity text and posts it with
     * postValue, so it can be called from the token callback's thread. It sets no error code.
     */
    private void postNoConnectivityError(MutableLiveData<Resource<Void>> liveData) {
        Resource<Void> resource = new Resource<>(-1);
        resource.setErrorMessage(ZeneFleetApplication.getInstance().getString(R.string.error_no_connectivity));
        liveData.postValue(resource);
    }

    @Override
    public LiveData<List<Pair<String, String>>> getCountries() {
        // The repository field starts null and is built with the shared client on the first call.
        // Every later call reuses it, and the getters below follow the same pattern.
        if (this.countryRepository == null) {
            this.countryRepository = new CountryRepository(apiClient);
        }
        return this.countryRepository.getCountries();
    }

    @Override
    public LiveData<LicenseResponse> getLicense(AccountController accountController, String vendor, String weight) {
        if (this.licenseRepository == null) {
            this.licenseRepository = new LicenseRepository(apiClient);
        }
        return this.licenseRepository.requestLicense(accountController, vendor, weight);
    }

    @Override
    public LiveData<Resource<Void>> finishSignUp(FinishSignupRequest signupDataRequest, String customerId) {
        if (this.finishSignupRepository == null) {
            this.finishSignupRepository = new FinishSignupRepository(apiClient);
        }
        return this.finishSignupRepository.finishSignup(signupDataRequest, customerId);
    }

    @Override
    public LiveData<Resource<Void>> resendVerification(AccountController accountController, String emailAddress) {
        AppLog.logIfInitialized(TAG, "sendVerifyEmail: " + emailAddress);
        MutableLiveData<Resource<Void>> liveData = new MutableLiveData<>();
        if (ConnectivityObserver.isNetworkConnected()) {
            TokenObserver.observeTokenOnce(accountController,
                    tokenData -> sendVerifyEmailInternal(emailAddress, liveData, tokenData));
        } else {
            // Unlike changePassword, there is no controller here, so no loading state is cleared
            // on this path.
            postNoConnectivityError(liveData);
        }
        return liveData;
    }

    /**
     * Results go through AuthApiCallback, so a failed response carries the HTTP code and whatever
     * message the server's error body holds.
     */
    private void sendVerifyEmailInternal(String emailAddress, MutableLiveData<Resource<Void>> liveData, TokenData tokenData) {
        if (tokenData != null) {
            EmailBody bodyData = new EmailBody(emailAddress);

            apiClient.getApi().verifyEmail(tokenData.getToken(),
                    bodyData,
                    "3.0.2",
                    ApiClient.getDeviceLocale(),
                    AppSession.getAppType().toString(),
                    AppSession.hasAppType(),
                    AppSession.getVendor(),
                    AppSession.getDefaultVendor()
            ).enqueue(new AuthApiCallback(liveData));
        } else {
            postNoConnectivityError(liveData);
        }
    }


    @Override
    public LiveData<Resource<Void>> signUp(SignUpRequest signUpDataRequest) {
        if (this.signUpRepository == null) {
            this.signUpRepository = new SignUpRepository(apiClient);
        }
        return this.signUpRepository.signUp(signUpDataRequest);
    }

    @Override
    public LiveData<Resource<AuthType>> fetchAuthType(String username) {
        if (this.authTypeRepository == null) {
            this.authTypeRepository = new AuthTypeRepository(apiClient);
        }
        return this.authTypeRepository.fetchAuthType(username);
    }

    /**
     * Needs no token: the first argument is a fixed string, so connectivity is the only check
     * before sending.
     */
    @Override
    public LiveData<Resource<Void>> resetPassword(String emailAddress) {
        MutableLiveData<Resource<Void>> liveData = new MutableLiveData<>();
        if (ConnectivityObserver.isNetworkConnected()) {
            apiClient.getApi().resetPassword(
                    "YOUR_APP_ID",
                    new EmailBody(emailAddress),
                    "3.0.2",
                    ApiClient.getDeviceLocale(),
                    AppSession.getAppType().toString(),
                    AppSession.hasAppType(),
                    AppSession.getVendor(),
                    AppSession.getDefaultVendor()
            ).enqueue(new AuthApiCallback(liveData));
        } else {
            // Builds the same result as postNoConnectivityError, inline.
            Resource<Void> resource = new Resource<>(-1);
            resource.setErrorMessage(ZeneFleetApplication.getInstance().getString(R.string.error_no_connectivity));
            liveData.postValue(resource);
        }
        return liveData;
    }

    /**
     * Request faq url.
     */
    @Override
    public LiveData<FaqUrlResponse> getFaqUrl(AccountController accountController) {
        if (this.faqUrlRepository == null) {
            this.faqUrlRepository = new FaqUrlRepository(apiClient);
        }
        return this.faqUrlRepository.getFaqUrl(accountController);
    }

    @Override
    public LiveData<Pair<Boolean, String>> checkUserStatus(String email, String activationCode) {
        if (this.activationCodeRepository == null) {
            this.activationCodeRepository = new ActivationCodeRepository(apiClient);
        }
        // Despite the method name, the work is validating the email and activation code pair
        // through ActivationCodeRepository. The Boolean and String of the result are filled in
        // there.
        return this.activationCodeRepository.checkActivationCode(email, activationCode);
    }

    /**
     * Request battery optimisation data.
     */
    @Override
    public LiveData<DeviceOptimisationData> getDeviceOptimisation(AccountController accountController) {
        if (this.batteryOptimisationRepository == null) {
            this.batteryOptimisationRepository = new BatteryOptimisationRepository(apiClient);
        }
        return this.batteryOptimisationRepository.getBatteryOptimisationData(accountController);
    }

    @Override
    public LiveData<MissingTripsUrlResponse> getMissingTripsUrl(AccountController accountController) {
        if (this.missingTripsUrlRepository == null) {
            this.missingTripsUrlRepository = new MissingTripsUrlRepository(apiClient);
        }
        return this.missingTripsUrlRepository.requestMissingTripsUrl(accountController);
    }

    @Override
    public LiveData<HelpUrlResponse> getHelpUrl(AccountController accountController, String vendor, String language) {
        if (this.helpUrlRepository == null) {
            this.helpUrlRepository = new HelpUrlRepository(apiClient);
        }
        return this.helpUrlRepository.requestHelpUrl(accountController, vendor, language);
    }

    @Override
    public LiveData<MapUrlResponse> getMapUrl(AccountController accountController, String locale) {
        if (this.mapUrlRepository == null) {
            this.mapUrlRepository = new MapUrlRepository(apiClient);
        }
        return this.mapUrlRepository.requestMapUrl(accountController, locale);
    }


    ////////////////////////////////////////////////////////////
    ///////////////////////  Callbacks /////////////////////////
    ///////////////////////////////////////////////////////////

    public static class AuthApiCallback implements Callback<ResponseBody> {

        /**
         * Maps a response to status 1 on success, or to -1 with the HTTP code and the server's
         * message. A failure carries no code or message.
         */
        MutableLiveData<Resource<Void>> liveData;

        public AuthApiCallback(MutableLiveData<Resource<Void>> liveData) {
            this.liveData = liveData;
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            // A cancelled call posts nothing, so an observer of this LiveData receives no value at
            // all.
            if (call.isCanceled()) {
                return;
            }

            Resource<Void> resource = new Resource<>(-1);
            liveData.postValue(resource);
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // The status stays unset until the branch below chooses 1 or -1.
            Resource<Void> resource = new Resource<>();

            AppLog.logIfInitialized(TAG, "AuthApiCallback.onResponse: " + response.code());
            if (NetworkUtils.isSuccessful(response)) {
                resource.setStatus(1);
            } else {
                resource.setStatus(-1);
                // The HTTP code is kept even when the body can't be parsed. For example, a 500
                // with an empty or non-JSON body gives error code 500 and a null message.
                resource.setErrorCode(response.code());
                ApiErrorBody errorBody = null;
                ResponseBody body = response.errorBody();
                try {
                    // Parses straight from the body's character stream. Only JsonParseException is
                    // caught, and the body is closed in finally whether parsing succeeds or not.
                    errorBody = JsonUtils.getGson().fromJson(body.charStream(), ApiErrorBody.class);
                } catch (JsonParseException e) {
                    AppLog.logWarning(TAG, "AuthApiCallback.onResponse: exception while reading error", e);
                } finally {
                    NetworkUtils.closeQuietly(body);
                }
                resource.setErrorMessage(errorBody != null ? errorBody.getMessage() : null);
            }

            liveData.postValue(resource);
        }
    }

    /**
     * Works like AuthApiCallback, but also drives the controller's loading state and session
     * store, and replaces server text with localized change-password messages.
     */
    public static class ChangePasswordCallback implements Callback<ResponseBody> {
        AccountController accountController;
        ChangePasswordBody changePasswordBody;
        MutableLiveData<Resource<Void>> liveData;

        public ChangePasswordCallback(AccountController accountController,
                                      ChangePasswordBody changePasswordBody,
                                      MutableLiveData<Resource<Void>> liveData) {
            this.accountController = accountController;
            this.changePasswordBody = changePasswordBody;
            this.liveData = liveData;
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            // Loading is cleared before the cancel check, so even a cancelled request stops
            // loading while posting no result.
            accountController.setLoading(false);

            if (call.isCanceled()) {
                return;
            }

            AppLog.logIfInitialized(TAG, String.format("AuthApiCallback.onResponse return result after sign in %s", t.getLocalizedMessage()));

            // Network failures always post the generic server-error text with status -1 and no
            // error code.
            Resource<Void> resource = new Resource<>();
            resource.setStatus(-1);
            resource.setErrorMessage(ZeneFleetApplication.getInstance().getString(R.string.profile_change_password_error_server));

            liveData.postValue(resource);
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            AppLog.logIfInitialized(TAG, "ChangePasswordApiCallback.onResponse: " + response.code());

            Resource<Void> resource = new Resource<>();
            if (NetworkUtils.isSuccessful(response)) {
                AppLog.logIfInitialized(TAG, "ChangePasswordApiCallback.onResponse success sign in with new credentials");

                // On success the session store is reset, then status 1 is posted.
                accountController.getSessionStore().reset();

                resource.setStatus(1);
                // Sign in with new credentials
            } else {
                accountController.setLoading(false);

                resource.setStatus(-1);
                ApiErrorBody errorBody = null;
                ResponseBody body = null;
                try {
                    // Unlike AuthApiCallback, the whole body is read into a string first, so
                    // IOException is caught too. body starts null so that finally closes whatever
                    // was obtained.
                    body = response.errorBody();
                    String str = body.string();
                    errorBody = JsonUtils.getGson().fromJson(str, ApiErrorBody.class);
                } catch (IOException | JsonParseException e) {
                    AppLog.logWarning(TAG, "ChangePasswordApiCallback.onResponse: exception while reading error", e);
                } finally {
                    NetworkUtils.closeQuietly(body);
                }

                resource.setErrorCode(response.code());
                if (errorBody != null) {
                    // A 401, or any code whose parsed body has code auth/wrong-password, counts as
                    // a wrong current password: the message is set and the change-attempt counter
                    // goes up. A 401 whose body can't be parsed skips this branch and is not
                    // counted.
                    if (response.code() == 401 ||
                            "auth/wrong-password".equals(errorBody.getCode())) {
                        resource.setErrorMessage(ZeneFleetApplication.getInstance().getString(R.string.profile_change_password_error_wrong_password));
                        accountController.getSessionStore().incrementChangeAttempts();
                    }

                    AppLog.logDebug(TAG, String.format("ChangePasswordApiCallback.onResponse: error %s", errorBody));
                }

                // Any error not matched above falls back to the generic server-error text, so the
                // posted message is never null. Examples are a 500 with a different code, or an
                // unreadable 401 body.
                if (resource.getErrorMessage() == null) {
                    resource.setErrorMessage(ZeneFleetApplication.getInstance().getString(R.string.profile_change_password_error_server));
                }
            }

            liveData.postValue(resource);
        }
    }

}
