/*
 * Implements the AccountController operations on Firebase Auth and publishes the signed-in user
 * and the current ID token as LiveData. Sign-in methods start a Firebase task whose success runs
 * onSignInComplete and whose failure runs onRequestFailure, and both post to the shared
 * signInResult. Firebase then calls onAuthStateChanged, which validates the user, stores a new
 * userState and publishes it from onUserTokenLoaded. getToken runs checkToken, which keeps at most
 * one token request in tokenTask with a 15 second timeout; onTokenRequestComplete and
 * onTokenRequestTimedOut both clear tokenTask and handler. Phone and MFA work is delegated to
 * phoneAuthManager.
 */
package app.auth2;

import kotlin.Unit;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebStorage;

import androidx.core.util.PatternsCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.db.AppDatabase;
import com.oblazo.zenefleet.model.server.FederatedSignInData;
import com.oblazo.zenefleet.model.server.GeoTabAuthPayload;
import com.oblazo.zenefleet.view.dashboard.CoachFragment;
import com.oblazo.zenefleet.view.dashboard.MiscBoxFragment;
import com.oblazo.zenefleet.view.dashboard.RewardsFragment;

import app.AppSession;

import app.util.AppLog;
import app.util.Resource;

import app.profile.DriverDocumentsFragment;

import app.api2.ApiClient;

import app.auth.Authentication;
import app.auth.AuthEvent;
import app.auth.TokenData;
import app.auth.TokenObserver;
import app.auth.User;

import app.auth.phone.PhoneAuthManager;

import app.devsettings.DevSettings;

import ci.AnalyticsEvents;


import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.geotab.GeoTabAuth;

/**
 * Firebase SDK implementation of authentication related operations
 */

public class FirebaseAuthRepository extends AccountController implements FirebaseAuth.AuthStateListener {
    private static final String TAG = AppLog.tagFor(FirebaseAuthRepository.class);

    /**
     * Obtained once in the constructor, where this object registers itself as its auth state
     * listener.
     */
    private FirebaseAuth firebaseAuth;
    /**
     * Published auth state: null after sign-out, a placeholder with loggedIn true while a password
     * or MFA sign-in is starting, and a full state once the ID token of a signed-in user has
     * loaded.
     */
    private MutableLiveData<Authentication> authStateLiveData;
    // LiveData updated on auth token changes
    private TokenLiveData tokenLiveData;
    /**
     * Handles phone verification, MFA enrollment and reauthentication, and gets the first chance
     * to consume sign-in failures in onRequestFailure.
     */
    private PhoneAuthManager phoneAuthManager;
    /**
     * Created on the first signInWithGeoTab call and reused after that.
     */
    private GeoTabAuth geoTabAuth;

    // Hold the internal state of the user
    private Authentication userState;

    // Request the auth token with a timeout
    private Task<GetTokenResult> tokenTask;

    /**
     * Runs on a HandlerThread made for each token request and only schedules that request's
     * timeout. Its looper is quit and the field cleared when the request completes, times out or
     * is replaced by a forced renewal.
     */
    private Handler handler;

    // Keeps track of the results of signing in
    private MutableLiveData<Resource<Void>> signInResult;

    public FirebaseAuthRepository() {
        firebaseAuth = FirebaseAuth.getInstance();
        // From here on, Firebase sign-in and sign-out reach authStateLiveData through
        // onAuthStateChanged.
        firebaseAuth.addAuthStateListener(this);

        phoneAuthManager = new PhoneAuthManager(this);

        authStateLiveData = new MutableLiveData<>();
        tokenLiveData = new TokenLiveData();
    }

    /**
     * Requests the auth token unless a valid one is loaded or a request is pending
     *
     * @param renewToken if true renew the token, if not try existing token
     * @param forceRenew if true force the renewal of the token
     */
    private void checkToken(boolean renewToken, boolean forceRenew) {
        AppLog.logIfInitialized(TAG, "checkToken token renew " + renewToken + " force renew " + forceRenew);
        // With no Firebase user there is nothing to request, and tokenLiveData keeps its current
        // value.
        if (firebaseAuth.getCurrentUser() == null) {
            return;
        }
        TokenData tokenData = tokenLiveData.getValue();

        // The first branch handles an existing token without force renewal. With no token and no
        // force, neither branch runs; a pending request is then left to finish, because tokenTask
        // is not null.
        if (tokenData != null && !forceRenew) {
            final boolean tokenStillValid = !tokenData.isExpired();
            // If the token is not expired or it is being loaded no need for renewal
            if (tokenStillValid || tokenTask != null) {
                AppLog.logIfInitialized(TAG, "checkToken token still valid success " + tokenStillValid + " token being renewed " + tokenTask);
                return;
            }
            // A fresh instance keeps the expired value from new observers. Callers must use the
            // LiveData returned by getToken, because earlier holders keep the old instance.
            tokenLiveData = new TokenLiveData();
        } else if (forceRenew) {
            // Forgetting the pending task makes its late completion fail the identity check in
            // onTokenRequestComplete. Quitting the old looper drops its timeout.
            tokenTask = null;
            if (handler != null) {
                handler.getLooper().quit();
                handler = null;
            }
        }
        if (tokenTask == null) {
            // Remembered so that a timeout on a refresh request can fall back to the cached token.
            tokenLiveData.setRenewRequested(renewToken);
            // getIdToken(true) asks Firebase for a freshly issued token, while false may return
            // the cached one.
            tokenTask = firebaseAuth.getCurrentUser().getIdToken(renewToken);

            HandlerThread handlerThread = new HandlerThread(TokenObserver.class.getSimpleName());
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
            // Try to get a token for 15 seconds
            final Task<GetTokenResult> requestTask = tokenTask;
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            // The delayed runnable hops to the main looper, so tokenTask is read and changed on
            // the main thread. It acts only if requestTask is still the pending request, so the
            // timer of a completed or replaced request does nothing.
            handler.postDelayed(() -> mainHandler.post(() -> {
                if (tokenTask == requestTask) {
                    onTokenRequestTimedOut();
                }
            }), TimeUnit.SECONDS.toMillis(15));

            if (tokenTask != null) {
                tokenTask.addOnCompleteListener(task -> onTokenRequestComplete(task));
            }
        }
    }

    /**
     * Sets verified true only when the token's sign-in provider is custom, as for the custom-token
     * sign-ins in onGeoTabTokenReceived and signInFederated, and false for any other provider. A
     * failed task leaves verified unchanged. userState is published either way, including null if
     * the user signed out in the meantime.
     */
    private void onUserTokenLoaded(Task<GetTokenResult> task) {
        if (task.isSuccessful() && userState != null) {
            GetTokenResult authTokenResult = task.getResult();
            String provider = authTokenResult.getSignInProvider();
            userState.verified = "custom".equals(provider);
        }

        authStateLiveData.setValue(userState);

    }

    /**
     * The Unit return type is required by the callback and null is always returned. Status 1 means
     * the data is a String; anything else posts -1.
     */
    private Unit onGeoTabTokenReceived(Resource result) {
        if (result.getStatus() == 1) {
            AppLog.logIfInitialized(TAG, "Got token!");
            // The data is the custom token; signing in with it uses the same completion and
            // failure handlers as the other sign-in methods.
            firebaseAuth.signInWithCustomToken((String) result.getData())
                    .addOnCompleteListener(task -> onSignInComplete(task))
                    .addOnFailureListener(e -> onRequestFailure(e));

        } else {
            AppLog.logIfInitialized(TAG, "Failed to get " + result);
            // signInWithGeoTab sets signInResult before it calls authenticate.
            signInResult.postValue(new Resource<>(-1));
        }

        return null;
    }

    /**
     * The caller chooses which task to report; a failure carries that task's exception message, or
     * null when it has none.
     */
    private static void onUserUpdated(MutableLiveData<Resource<Void>> result, Task<Void> task) {
        Resource<Void> resource;

        if (task.isSuccessful()) {
            resource = new Resource<>(1);
        } else {
            resource = new Resource<>(-1);
            resource.setErrorMessage(task.getException() != null ? task.getException().getMessage() : null);
        }
        AppLog.logIfInitialized(TAG, "updateUser: updated auth user " + resource);
        result.postValue(resource);

    }

    private void logSignIn(AuthResult authResult) {
        Bundle params = new Bundle();
        params.putString(AnalyticsEvents.PARAM_USER_ID, authResult.getUser().getUid());
        // The event is keyed by the uid of the user returned by the completed task.
        AppSession.getInstance().logEventImmediate(AnalyticsEvents.EVENT_SIGN_IN, params, true);
    }

    private void logSignOut() {

        // Nothing is logged unless userState holds a signed-in user, whose id goes into the event.
        if (AccountController.isSignedIn(userState)) {
            Bundle params = new Bundle();
            params.putString(AnalyticsEvents.PARAM_USER_ID, userState.user.id);
            AppSession.getInstance().logEvent(AnalyticsEvents.EVENT_SIGN_OUT, params);

            // Flush the pending events before signing out
            AppSession.getInstance().getAnalytics().flush();
        }
    }

    private void postError(String errorMessage) {
        // The current auth object is reused and changed in place when present; a new one is made
        // only when none exists.
        Authentication authState = authStateLiveData.getValue() != null ? authStateLiveData.getValue() : new Authentication();
        authState.user = null;
        authState.loggedIn = false;

        // An empty or null message becomes error_login_general.
        authState.error = TextUtils.isEmpty(errorMessage) ?
                ZeneFleetApplication.getInstance().getString(R.string.error_login_general) : errorMessage;

        authStateLiveData.postValue(authState);
        // The token value is cleared only when one is held, so no extra null is posted.
        if (tokenLiveData.getValue() != null) {
            tokenLiveData.postValue(null);
        }
    }

    private void onRequestComplete(Task<AuthResult> task) {
        try {

            // Only success posts here. A failed task also reaches the failure handler that the
            // sign-in methods pass alongside this one, and onRequestFailure posts the error.
            if (task.isSuccessful()) {
                AppLog.logIfInitialized(TAG, "onRequestComplete");

                Resource<Void> result = new Resource<>();
                result.setStatus(1);
                signInResult.postValue(result);
            } else {
                AppLog.logVerbose(TAG, "onRequestComplete: non successful");
            }
        } catch (Exception e) {
            AppLog.logError(TAG, "onRequestComplete: request failed ", e);
        }
    }

    private void onRequestFailure(Exception e) {
        AppLog.logError(TAG, "onRequestFailure: ", e);

        // MFA exceptions handled by phoneAuthManager stop here without posting an error state.
        if (phoneAuthManager.handleMfaException(e, signInResult)) {
            return;
        }
        // Starts from the signed-out result and adds the mapped message; postError then also
        // publishes a logged-out auth state carrying the same message.
        Resource<Void> result = Resource.signedOutResult();

        String errorMessage = AuthResultListener.getErrorMessage(e);
        result.setErrorMessage(errorMessage);
        signInResult.postValue(result);

        postError(errorMessage);
    }

    private void onSignInComplete(Task<AuthResult> task) {
        // Analytics records only successful sign-ins; onRequestComplete then posts the success.
        if (task.isSuccessful()) {
            logSignIn(task.getResult());
        }

        onRequestComplete(task);
    }

    private void onTokenRequestComplete(Task<GetTokenResult> task) {
        // Results of requests that a forced renewal abandoned, or that already timed out, are
        // ignored here because tokenTask no longer refers to them.
        if (tokenTask == task) {
            if (handler != null) {
                handler.getLooper().quit();
                handler = null;
            }
            tokenTask = null;

            if (task.isSuccessful()) {
                GetTokenResult result = task.getResult();

                // TokenData takes milliseconds while the three token times are seconds, so 3600 becomes
                // 3_600_000.
                TokenData tokenData = new TokenData(result.getToken(), TimeUnit.SECONDS.toMillis(result.getAuthTimestamp()),
                        TimeUnit.SECONDS.toMillis(result.getExpirationTimestamp()), TimeUnit.SECONDS.toMillis(result.getIssuedAtTimestamp()),
                        result.getSignInProvider());
                AppLog.logIfInitialized(TAG, "onTokenRequestComplete success " + tokenData);
                tokenLiveData.setValue(tokenData);
            } else {
                AppLog.logIfInitialized(TAG, "onTokenRequestComplete failed");
                // Observers receive null, meaning no token is available.
                tokenLiveData.setValue(null);
            }
        }
    }

    /**
     * Trace: a getToken request, which asks for renewal, gets no answer in 15 seconds.
     * checkToken(false, false) then starts a cached-token request with renewRequested false, and
     * if that also times out the else branch posts null. If an expired token is still held,
     * checkToken replaces tokenLiveData before the retry.
     */
    private void onTokenRequestTimedOut() {
        tokenTask = null;
        if (handler != null) {
            handler.getLooper().quit();
        }
        handler = null;

        if (tokenLiveData.getRenewRequested()) {
            AppLog.logIfInitialized(TAG, "onTokenRequestTimedOut: try existing token");
            // Do not force it
            checkToken(false, false);
        } else {
            AppLog.logIfInitialized(TAG, "onTokenRequestTimedOut: no token available");
            tokenLiveData.postValue(null);
        }
    }

    /**
     * A uid matching the email pattern is reported and rejected. The false result makes onAuthStateChanged stop
     * before building any state.
     */
    private boolean validateUser(FirebaseUser firebaseUser) {
        boolean validUid = true;
        String uid = firebaseUser.getUid();
        // A uid that matches the email address pattern is logged with the user's email and display
        // name and recorded with the crash reporter. The user is then signed out, and
        // onAuthStateChanged runs again with no user.
        if (PatternsCompat.EMAIL_ADDRESS.matcher(uid).matches()) {
            validUid = false;
            String message = String.format(Locale.ENGLISH,
                    "validateUser: uid %s is invalid in an email format. User: email %s display name %s",
                    firebaseUser.getUid(), firebaseUser.getEmail(), firebaseUser.getDisplayName());
            AppLog.logVerbose(TAG, message);
            IllegalStateException error = new IllegalStateException(message);
            ZeneFleetApplication.getInstance().getCrashReporter().recordException(error);

            // Sign out the user
            firebaseAuth.signOut();
        }
        return validUid;
    }

    @Override
    public LiveData<Resource<Void>> sendVerificationEmail() {
        FirebaseUser user = firebaseAuth.getCurrentUser();

        if (user != null) {
            // api is inherited. With no user, a signed-out result is posted instead of a request.
            return api.resendVerification(this, user.getEmail());
        } else {
            MutableLiveData<Resource<Void>> result = new MutableLiveData<>();
            result.postValue(Resource.signedOutResult());
            return result;
        }
    }

    @Override
    public LiveData<Resource<Void>> requestVerificationCode() {
        return phoneAuthManager.requestVerificationCode();
    }

    @Override
    public LiveData<Resource<Void>> signInWithPassword(String email, String password) {
        // Each call replaces signInResult, so LiveData returned by earlier calls no longer
        // receives results. While loading, the auth state is kept and only the token holder is
        // reset.
        signInResult = new MutableLiveData<>();
        if (!loading) {
            // Prepare for the callback from Firebase auth for the credentials provided
            userState = new Authentication();
            // The placeholder has no user. The full state replaces it once onAuthStateChanged runs
            // for the signed-in user and that user's token loads.
            userState.loggedIn = true;
            // Update the observers once so they can react to it
            authStateLiveData.setValue(userState);
        } else {
            AppLog.logIfInitialized(TAG, "signIn: updating credentials, do not change the authentication");
            // The token needs to be renewed
            if (tokenLiveData.getValue() != null) {
                tokenLiveData = new TokenLiveData();
            }
        }
        // Input without @ is treated as a user name and gets a fixed domain suffix that starts
        // with @, so Firebase's email sign-in accepts it; input with @ is sent unchanged.
        if (!email.contains("@")) {
            email += "@noemail.example";
        }
        firebaseAuth.signInWithEmailAndPassword(email, password)
                .addOnCompleteListener(task -> onSignInComplete(task))
                .addOnFailureListener(e -> onRequestFailure(e));
        return signInResult;
    }

    @Override
    public LiveData<Resource<Void>> signInWithGeoTab(GeoTabAuthPayload payload) {
        // Unlike the other sign-in methods, this one reuses signInResult when present, so
        // observers of an earlier sign-in also receive this result.
        if (geoTabAuth == null) geoTabAuth = new GeoTabAuth(ApiClient.getInstance());
        if (signInResult == null) signInResult = new MutableLiveData<>();

        if (isSignedIn(userState)) {
            // An already signed-in user whose stored email equals the payload's sanitised name
            // gets status 1 with no request. Any other signed-in user is signed out, and local
            // data is cleared first.
            if (userState.user.email.equals(payload.getUserSanitisedName())) {
                AppLog.logIfInitialized(TAG, "No need to logout");

                AppLog.logIfInitialized(TAG, "GeoTab Auth Called but not required");
                signInResult.postValue(new Resource<>(1));

                return signInResult;
            } else {
                AppLog.logIfInitialized(TAG, "Log the user out first");
                clearSession();
            }
        }

        AppLog.logIfInitialized(TAG, "Doing GeoTab Auth");
        // The token result arrives in onGeoTabTokenReceived, which signs in with it or posts -1.
        geoTabAuth.authenticate(payload, (result -> onGeoTabTokenReceived(result)));

        return signInResult;
    }

    @Override
    public LiveData<Resource<Void>> signInWithMfaCode(String code) {
        // Same preparation as signInWithPassword, including replacing signInResult and the loading
        // branch.
        signInResult = new MutableLiveData<>();
        if (!loading) {
            // Prepare for the callback from Firebase auth for the credentials provided
            userState = new Authentication();
            userState.loggedIn = true;
            // Update the observers once so they can react to it
            authStateLiveData.setValue(userState);
        } else {
            AppLog.logIfInitialized(TAG, "signInWithMFA: updating credentials, do not change the authentication");
            // The token needs to be renewed
            if (tokenLiveData.getValue() != null) {
                tokenLiveData = new TokenLiveData();
            }
        }

        // confirmPhoneCode receives the shared completion and failure handlers, so MFA sign-in
        // reports through signInResult like a password sign-in.
        phoneAuthManager.confirmPhoneCode(code,
                task -> onSignInComplete(task),
                e -> onRequestFailure(e));
        return signInResult;
    }

    @Override
    public LiveData<Resource<Void>> reauthenticate(String password) {
        return phoneAuthManager.reauthenticate(password);
    }

    @Override
    public LiveData<Resource<Void>> signInFederated(String provider, String accessToken, FederatedSignInData data) {
        // Unlike signInWithPassword, this publishes no placeholder auth state. provider is used
        // only in the log, and the custom token comes from data.
        signInResult = new MutableLiveData<>();

        AppLog.logIfInitialized(TAG, String.format("signInWithToken: %s", provider));

        firebaseAuth.signInWithCustomToken(data.getToken())
                .addOnCompleteListener((task) -> onSignInComplete(task))
                .addOnFailureListener((e) -> onRequestFailure(e));
        return signInResult;
    }

    @Override
    public void clearSession() {
        AppLog.logIfInitialized(TAG, "signOut");
        // This must run before signOut(): it reads userState, which onAuthStateChanged clears once it reports the
        // signed-out state.
        logSignOut();

        firebaseAuth.signOut();

        // Local data is wiped after the Firebase sign-out: the session store, the listed screens'
        // preferences, all WebView web storage and the offline database.
        sessionStore.reset();

        ZeneFleetApplication application = ZeneFleetApplication.getInstance();
        MiscBoxFragment.Companion.clearPrefs(application);
        DriverDocumentsFragment.clearPrefs(application);
        RewardsFragment.clearPrefs(application);
        CoachFragment.clearPrefs(application);
        WebStorage.getInstance().deleteAllData();

        // Clear the offline records
        AppDatabase.getInstance(application).clearDb(application);
    }

    @Override
    public LiveData<Resource<Void>> unenrollMfa() {
        return phoneAuthManager.unenrollMfa();
    }

    @Override
    public LiveData<Resource<Void>> disableTwoFactor() {
        // Delegates to the same phoneAuthManager call as unenrollMfa.
        return phoneAuthManager.unenrollMfa();
    }

    @Override
    public LiveData<Resource<Void>> updateUser(String firstName, String lastName, String password) {
        AppLog.logIfInitialized(TAG, "updateUser: update auth user");

        MutableLiveData<Resource<Void>> result = new MutableLiveData<>();

        FirebaseUser firebaseUser = firebaseAuth.getCurrentUser();
        if (firebaseUser != null) {
            // The password and profile updates start together, and whenAllComplete waits for both.
            // The reported task is the profile update when the password update succeeded,
            // otherwise the password update. Example: the password update fails and the profile
            // update succeeds, so -1 is posted with the password error.
            Task<Void> passwordTask = firebaseUser.updatePassword(password);

            UserProfileChangeRequest.Builder request = new UserProfileChangeRequest.Builder();
            // The display name is the two parts joined by one space, the format that
            // matchesAccountDetails compares against; a null part appends the text null.
            String displayName = new StringBuilder().append(firstName).append(" ").append(lastName).toString();
            request.setDisplayName(displayName);

            Task<Void> profileTask = firebaseUser.updateProfile(request.build());
            Tasks.whenAllComplete(passwordTask, profileTask)
                    .addOnCompleteListener(all -> onUserUpdated(result, passwordTask.isSuccessful() ? profileTask : passwordTask));
        } else {
            AppLog.logIfInitialized(TAG, "updateUser signed out");
            // setValue must run on the main thread, so this path expects the caller to be on it.
            result.setValue(Resource.signedOutResult());
        }
        return result;
    }

    @Override
    public LiveData<Resource<AuthEvent>> verifyMfaCode(String phoneNumber, String code) {
        return phoneAuthManager.verifyMfaCode(phoneNumber, code);
    }

    @Override
    public void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        FirebaseUser firebaseUser = firebaseAuth.getCurrentUser();

        if (firebaseUser != null) {
            AppLog.logIfInitialized(TAG, "onAuthStateChanged: logged in");

            if (!validateUser(firebaseUser)) {
                return;
            }

            // The state is rebuilt on every callback and the MFA flag in dev settings is
            // refreshed. userState is replaced, and the token loaded, only when the new state does
            // not equal it; publishing waits for onUserTokenLoaded.
            Authentication state = new Authentication();

            state.user = new User(firebaseUser.getUid(), firebaseUser.getEmail(), firebaseUser.getDisplayName(), firebaseUser.isEmailVerified());
            state.loggedIn = true;

            // Update the dev settings with the MFA enrollment of the user
            DevSettings.getInstance(ZeneFleetApplication.getInstance()).setMfaEnrolled(isMfaEnrolled());

            if (!state.equals(userState)) {
                userState = state;
                firebaseUser.getIdToken(false)
                        .addOnCompleteListener(task -> onUserTokenLoaded(task));
            }
        } else {
            AppLog.logIfInitialized(TAG, "onAuthStateChanged: logged out");
            // Sign-out publishes null right away, with no token load.
            userState = null;
            authStateLiveData.setValue(null);
            // Also clear the current token
            if (tokenLiveData.getValue() != null) {
                tokenLiveData = new TokenLiveData();
            }
        }
    }

    /** The auth state LiveData itself (a MutableLiveData), without seeding it as observeUser does. */
    public LiveData<Authentication> getUserState() {
        return authStateLiveData;
    }

    public FirebaseAuth getFirebaseAuth() {
        return firebaseAuth;
    }

    @Override
    public LiveData<Resource<Void>> resendVerification() {

        FirebaseUser firebaseUser = firebaseAuth.getCurrentUser();
        if (firebaseUser != null) {
            // When the e-mail is verified, status 1 is posted without any request.
            if (!firebaseUser.isEmailVerified()) {
                return api.resendVerification(this, firebaseUser.getEmail());
            } else {
                MutableLiveData<Resource<Void>> status = new MutableLiveData<>();
                status.postValue(new Resource<>(1));
                return status;
            }
        } else {
            MutableLiveData<Resource<Void>> result = new MutableLiveData<>();
            result.postValue(Resource.signedOutResult());
            return result;
        }
    }

    @Override
    public boolean matchesAccountDetails(String firstName, String lastName, String emailAddress) {
        FirebaseUser user = firebaseAuth.getCurrentUser();

        if (user != null) {
            // The name check is skipped if either part is null. A null email, or no current user,
            // always returns false.
            if (firstName != null && lastName != null) {
                // The full name uses the same single-space format that updateUser writes and must
                // match the display name exactly.
                String fullName = firstName + " " + lastName;
                if (!Objects.equals(fullName, user.getDisplayName())) {
                    return false;
                }
            }
            if (emailAddress != null) {
                return emailAddress.equals(user.getEmail());
            }
        }
        return false;
    }

    @Override
    public LiveData<Resource<AuthEvent>> requestEnrollmentCode(String phoneNumber) {
        return phoneAuthManager.requestEnrollmentCode(phoneNumber);
    }

    @Override
    public LiveData<Authentication> observeUser() {
        // Seeds the LiveData synchronously when empty, logged in as onAuthStateChanged reports the current user;
        // verified keeps its default.
        if (authStateLiveData.getValue() == null) {
            // Generate an event from the current user
            FirebaseUser firebaseUser = firebaseAuth.getCurrentUser();

            if (firebaseUser != null) {
                Authentication state = new Authentication();
                state.user = new User(firebaseUser.getUid(), firebaseUser.getEmail(), firebaseUser.getDisplayName(), firebaseUser.isEmailVerified());
                state.loggedIn = true;
                authStateLiveData.setValue(state);
            }
        }
        return authStateLiveData;
    }

    @Override
    public String getCurrentUserPhone() {
        return phoneAuthManager.getCurrentUserPhone();
    }

    @Override
    public LiveData<TokenData> getToken() {
        return getToken(false);
    }

    @Override
    public LiveData<TokenData> getToken(boolean forceRenew) {
        AppLog.logIfInitialized(TAG, "getToken -forceRenew " + forceRenew);
        // The tokenRenewalRequested flag forces exactly one renewal and is then reset.
        forceRenew |= tokenRenewalRequested;
        if (tokenRenewalRequested) {
            tokenRenewalRequested = false;
        }
        // renewToken is always true here. The LiveData is read after checkToken, so any
        // replacement made there is the one returned.
        checkToken(true, forceRenew);
        return tokenLiveData;
    }

    @Override
    public boolean isMfaEnrolled() {
        // Also true when there is no current user; otherwise true only when enrolled factors exist.
        return firebaseAuth.getCurrentUser() == null || !firebaseAuth.getCurrentUser().getMultiFactor().getEnrolledFactors().isEmpty();
    }

    @Override
    public LiveData<Resource<Void>> refreshUser() {
        AppLog.logIfInitialized(TAG, "reloadAuthentication");

        MutableLiveData<Resource<Void>> liveData = new MutableLiveData<>();
        if (firebaseAuth.getCurrentUser() != null) {
            // This is an AuthResultListener subclass, so super.onComplete posts status 1 or the
            // mapped error after the auth state has been refreshed.
            firebaseAuth.getCurrentUser().reload().addOnCompleteListener(new AuthResultListener<Void>(liveData) {
                @Override
                public void onComplete(Task<Void> task) {
                    AppLog.logIfInitialized(FirebaseAuthRepository.TAG, "reloadAuthentication result " + task.isSuccessful());
                    if (task.isSuccessful()) {
                        // Clearing userState makes onAuthStateChanged treat the state as new and reload the
                        // token. Both branches call onAuthStateChanged before the result is posted.
                        userState = null;
                        onAuthStateChanged(firebaseAuth);
                    } else {
                        onAuthStateChanged(firebaseAuth);
                    }
                    super.onComplete(task);
                }
            });
        } else {
            AppLog.logIfInitialized(TAG, "reloadAuthentication signed out");
            // setValue runs synchronously, so the signed-out result is already in place when the
            // LiveData is returned.
            liveData.setValue(Resource.signedOutResult());
        }
        return liveData;
    }

    /**
     * Adds one flag per instance, so a replacement instance starts with renewRequested false until
     * checkToken sets it.
     */
    private class TokenLiveData extends MutableLiveData<TokenData> {
        private boolean renewRequested;

        boolean getRenewRequested() {
            return renewRequested;
        }

        void setRenewRequested(boolean renewRequested) {
            this.renewRequested = renewRequested;
        }
    }
}
