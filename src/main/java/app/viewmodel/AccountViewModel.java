/*
 * Gives account screens a single LiveData-based entry point for sign-in, sign-up, password, OTP
 * and federated login. Most methods forward to the injected AccountController or
 * UserAccountController. Federated sign-in is the multi-step flow: it signs in, reads the user's
 * property map, checks it against the fields the provider data requires, may set the locale
 * itself, and then posts one FederatedSignInResponse. Each step listens to its source only for the
 * first value and then detaches, so later emissions from those sources are ignored.
 */
package app.viewmodel;

import android.app.Application;

import androidx.core.util.Pair;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.controller.UserAccountController;
import com.oblazo.zenefleet.model.UserProperties;
import com.oblazo.zenefleet.model.server.FederatedSignInData;
import com.oblazo.zenefleet.model.server.FinishSignupRequest;
import com.oblazo.zenefleet.model.server.SignUpRequest;
import com.oblazo.zenefleet.utils.network.OtpRepository;

import app.api2.ApiClient;
import app.auth.AuthType;
import app.auth.TokenData;
import app.auth.Authentication;
import app.util.AppLog;
import app.util.JsonUtils;
import app.util.Resource;
import app.webauth.FederatedSignInResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AccountViewModel extends AndroidViewModel {
    UserAccountController userRepository;
    AccountController controller;
    private static final String TAG = AppLog.tagFor(AccountViewModel.class);
    OtpRepository network;
    private String token;

    public AccountViewModel(Application application) {
        super(application);
        // Injection fills the package-private controller and userRepository fields before any
        // method can use them; network is built here instead.
        ZeneFleetApplication.getInstance().getAppComponent().inject(this);
        this.network = new OtpRepository();
    }

    public LiveData<Resource<Void>> changePassword(String email, String currentPassword, String newPassword) {
        return controller.changePassword(currentPassword, newPassword, newPassword);
    }

    public LiveData<Pair<Boolean, String>> getEmailStatus(String email, String password) {
        return controller.checkCredentials(email, password);
    }

    public LiveData<Resource<AuthType>> fetchAuthType(String username) {
        return controller.fetchAuthType(username);
    }

    public LiveData<Resource<FederatedSignInResponse>> federatedSignIn(String provider, String token, String json) {
        AppLog.logIfInitialized(TAG, "federatedSignIn " + provider);
        MediatorLiveData<Resource<FederatedSignInResponse>> mediator = new MediatorLiveData<>();
        // The json string is parsed up front; its token and its list of required fields drive the
        // later steps.
        FederatedSignInData data = JsonUtils.getGson().fromJson(json, FederatedSignInData.class);
        LiveData<Resource<Void>> source = controller.signInFederated(provider, token, data);
        // Only the first sign-in result counts, because onFederatedSignIn detaches the source
        // before acting on it.
        mediator.addSource(source, response -> {
            onFederatedSignIn(mediator, source, data, provider, response);
        });
        return mediator;
    }

    private void onFederatedSignIn(MediatorLiveData<Resource<FederatedSignInResponse>> mediator, LiveData<Resource<Void>> source, FederatedSignInData data, String provider, Resource<Void> response) {
        mediator.removeSource(source);
        // On success, the data's token is kept and the user's stored properties are checked. On
        // failure, the error code and message are copied into a -1 result for the mediator.
        if (Resource.isOk(response)) {
            this.token = data.getToken();
            loadFederatedUser(mediator, provider, data.getRequiredFields());
        } else {
            Resource<FederatedSignInResponse> result = new Resource<>(-1);
            result.setErrorCode(response.getErrorCode());
            result.setErrorMessage(response.getErrorMessage());
            // postValue lets this result be delivered on the main thread even when the callback
            // runs elsewhere.
            mediator.postValue(result);
        }
    }

    /**
     * From here target receives one value once each source emits: an error if the property map
     * can't be loaded, otherwise the outcome of verifyFederatedFields.
     */
    private void loadFederatedUser(MutableLiveData<Resource<FederatedSignInResponse>> target, String provider, List<String> requiredFields) {
        AppLog.logIfInitialized(TAG, "loadFederatedUser check having " + requiredFields);
        LiveData<Resource<Map<String, Object>>> source = userRepository.observeUserPropertyMap();
        // observeForever has no lifecycle owner, so the observer removes itself on its first value
        // and does not stay registered.
        source.observeForever(new Observer<Resource<Map<String, Object>>>() {
            @Override
            public void onChanged(Resource<Map<String, Object>> response) {
                source.removeObserver(this);
                if (Resource.isOk(response)) {
                    Map<String, Object> userFields = response.getData();
                    verifyFederatedFields(target, provider, requiredFields, userFields);
                } else {
                    Resource<FederatedSignInResponse> result = new Resource<>(-1);
                    result.setErrorCode(response.getErrorCode());
                    result.setErrorMessage(response.getErrorMessage());
                    target.postValue(result);
                }
            }
        });
    }

    private void verifyFederatedFields(MutableLiveData<Resource<FederatedSignInResponse>> target, String provider, List<String> requiredFields, Map<String, Object> userFields) {
        List<String> missing = new ArrayList<>();
        for (String field : requiredFields) {
            if ("company".equals(field)) {
                field = "company";
            }
            // A field counts as present whenever its key exists in the map, even if the value
            // stored under it is null.
            if (!userFields.containsKey(field)) {
                AppLog.logIfInitialized(TAG, "verifyFederatedUserFields: missing field " + field);
                missing.add(field);
            } else {
                AppLog.logIfInitialized(TAG, "verifyFederatedUserFields: already having field " + field);
            }
        }

        // if only locale is missing automatically fix it
        if (missing.size() == 1 && missing.contains("locale")) {
            AppLog.logIfInitialized(TAG, "verifyFederatedUserFields: just locale missing setting it automatically");
            // Sets locale to the device locale. missing is cleared only on success, so a failed
            // update still reports locale as missing. For example, required [locale, firstName]
            // with only firstName stored leaves missing = [locale] and takes this path.
            LiveData<Resource<Void>> source = userRepository.setUserProperty("locale", ApiClient.getDeviceLocale());
            source.observeForever(new Observer<Resource<Void>>() {
                @Override
                public void onChanged(Resource<Void> response) {
                    source.removeObserver(this);
                    if (Resource.isOk(response)) {
                        AppLog.logIfInitialized(TAG, "verifyFederatedUserFields: locale updated");
                        missing.clear();
                    }
                    postFederatedResult(target, provider, userFields, missing);
                }
            });
        } else {
            // Every other outcome, including nothing missing, is reported as it is.
            postFederatedResult(target, provider, userFields, missing);
        }
    }

    private void postFederatedResult(MutableLiveData<Resource<FederatedSignInResponse>> target, String provider, Map<String, Object> userFields, List<String> missing) {
        AppLog.logIfInitialized(TAG, "postFederatedResult: " + missing);
        // Code 1 is used whether or not fields are missing; callers tell the two cases apart by
        // the missing list in the response.
        Resource<FederatedSignInResponse> result = new Resource<>(1);
        result.setData(new FederatedSignInResponse(provider, userFields, missing));
        target.postValue(result);
    }

    public LiveData<Authentication> observeUser() {
        return controller.observeUser();
    }

    public LiveData<List<Pair<String, String>>> getCountries() {
        return controller.getCountries();
    }

    public LiveData<Resource<UserProperties>> fetchUserProperties() {
        return userRepository.observeUserProperties();
    }

    public UserProperties getCachedUserProperties() {
        return userRepository.getUserProperties();
    }

    public LiveData<Boolean> verifyOtp(String userId) {
        // getToken(false) supplies the session token, and only its first value is used.
        LiveData<TokenData> tokenLiveData = controller.getToken(false);
        MediatorLiveData<Boolean> result = new MediatorLiveData<>();
        // check user token
        tokenLiveData.observeForever(new Observer<TokenData>() {
            @Override
            public void onChanged(TokenData tokenData) {
                // we need only one value
                tokenLiveData.removeObserver(this);
                // Without a token the OTP can't be checked, so false is posted without a network
                // call.
                if (tokenData == null) {
                    result.postValue(false);
                } else {
                    String token = tokenData.getToken();
                    LiveData<Boolean> source = network.verifyOtp(userId, token);

                    // Forwards the first verification result and drops the source, so result
                    // carries one Boolean per call.
                    result.addSource(source, value -> {
                        result.removeSource(source);
                        result.postValue(value);
                    });
                }
            }
        });
        return result;
    }

    public LiveData<Resource<Void>> requestPasswordReset(String email) {
        return controller.requestPasswordReset(email);
    }

    public LiveData<Resource<Void>> resendMfaCode() {
        // Texts the sign-in's second-factor code again.
        return controller.requestVerificationCode();
    }

    public LiveData<Resource<Void>> signIn(String email, String password) {
        return controller.signInWithPassword(email, password);
    }

    public LiveData<Resource<Void>> signInWithMfaCode(String code) {
        return controller.signInWithMfaCode(code);
    }

    public void signOut() {
        controller.clearSession();
    }

    public LiveData<Resource<Void>> deleteAccount() {
        AppLog.logIfInitialized(TAG, "deleteAccount");
        return controller.requestVerificationCode();
    }

    public LiveData<Resource<Void>> signUp(SignUpRequest request) {
        AppLog.logIfInitialized(TAG, "signUp");
        return controller.signUp(request);
    }

    public LiveData<Resource<Void>> signUpFederated(FinishSignupRequest request) {
        AppLog.logIfInitialized(TAG, "signUpFederated");
        return controller.finishSignup(request);
    }
}
