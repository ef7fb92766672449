/*
 * Runs the sign-in and sign-up screens of onboarding by swapping fragments in one container and
 * driving requests through AccountViewModel, while SignupFormViewModel holds the form data shared
 * with those fragments. Each request returns LiveData that this activity observes. The
 * signInResult and federatedSignInResult fields are non-null only while a request is in flight,
 * which stops a second one from starting. A successful sign-in loads the user properties, then
 * checks for a required password change, and leads to the change-password screen, the five-keys
 * lockout screen or onboarding; showLoading and showContent hide and reveal the container around
 * each request.
 */
package com.oblazo.zenefleet.feature.onboarding.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import ci.AnalyticsEvents;
import app.auth.Authentication;
import onboarding.AuthenticationBaseFragment;
import app.onboarding.screens.AlreadySignUpFragment;
import app.onboarding.screens.ChangePasswordFragment;
import app.onboarding.screens.FederatedSignInFragment;
import app.onboarding.screens.MfaFragment;
import app.onboarding.screens.ResetPasswordFragment;
import onboarding.OnboardingManager;
import app.onboarding.OnboardingActivity;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.feature.permissions.activities.PermissionActivity;
import com.oblazo.zenefleet.model.UserProperties;

import dialog.ConfirmationDialog;

import java.util.List;

import app.AppSession;
import app.signup.AuthenticationHostFragment;
import app.signup.SignUpHostFragment;
import snackbar.SnackbarHelper.SnackbarType;
import app.util.AppLog;
import app.util.ConnectivityObserver;
import app.util.Resource;
import app.viewmodel.AccountViewModel;
import app.viewmodel.SignupFormViewModel;
import app.webauth.FederatedSignInResponse;

public class AuthenticationActivity extends OnboardingActivity {

    private static final String logTag = AppLog.tagFor(AuthenticationActivity.class);

    /**
     * The fragment last put into the container. Its tag becomes the back-stack name of the next
     * transaction, and onBackPressed reassigns it from that name when popping.
     */
    protected AuthenticationBaseFragment currentFragment;

    /**
     * The federated sign-in fragment shown under the ACTION_MFA_AUTH tag. While it is set, it gets
     * the first chance to consume a back press.
     */
    protected FederatedSignInFragment mfaFragment;

    protected LiveData<Resource<FederatedSignInResponse>> federatedSignInResult;

    /**
     * Shared by email sign-in, MFA sign-in, federated sign-up completion and email sign-up. While
     * it is non-null, signIn, signInWithMfaCode and handleAuthState start nothing.
     */
    protected LiveData<Resource<Void>> signInResult;

    private AccountViewModel authViewModel;

    private SignupFormViewModel sessionViewModel;

    /**
     * True from the showing of the change-password screen until the next sign-in succeeds or asks
     * for MFA. While it is true, onStop signs the user out.
     */
    private boolean signingIn;

    /**
     * Holds the intent action read in onCreate, and is replaced with SIGN_UP once the sign-up form
     * is shown.
     */
    private String action;

    /**
     * The password from the last signIn call, handed to the change-password screen. goToOnboarding
     * sets it to null.
     */
    private String password = "";

    /**
     * Completes a federated sign-up from the form data with the newsletter flag set. The result
     * goes through onSignInComplete, like an ordinary sign-in.
     */
    private void startSignInFlow() {
        showLoading();
        sessionViewModel.setNewsletter(true);
        signInResult = authViewModel.signUpFederated(sessionViewModel.toFinishSignupRequest());
        signInResult.observe(this, this::onSignInComplete);
    }

    /**
     * Reads the current authentication once, because onUserStatusChecked removes the observer on
     * the first value before acting on it.
     */
    private void signUpWithEmail() {
        AppLog.logIfInitialized(logTag, "signUpWithEmail");
        LiveData<Authentication> live = authViewModel.observeUser();
        live.observe(this, authentication -> onUserStatusChecked(live, authentication));
    }

    private void handleAuthState(Authentication authentication) {
        // A user who is already signed in is signed in again with the form's email and password
        // instead of creating an account.
        if (AccountController.isSignedIn(authentication)) {
            AppLog.logIfInitialized(logTag, "signUp: already signed in");

            signIn(sessionViewModel.getEmail(), sessionViewModel.getPassword());
            return;
        }

        AppLog.logIfInitialized(logTag, "signUp ongoing " + (signInResult == null));
        // A sign-up starts only when no request is pending, so repeated values cannot start it
        // twice.
        if (signInResult == null) {
            showLoading();
            signInResult = authViewModel.signUp(sessionViewModel.toSignUpRequest());
            signInResult.observe(this, this::onSignUpComplete);
        }
    }

    /**
     * Removes the auth host fragment, found by the tag that showAuthHost gives it, before the
     * change-password screen replaces the container.
     */
    private void dismissAuthHost() {
        AuthenticationHostFragment authHost =
                (AuthenticationHostFragment) getSupportFragmentManager().findFragmentByTag("ACTION_HOST_AUTH");

        if (authHost != null) {
            getSupportFragmentManager().beginTransaction().remove(authHost).commit();
        }
    }

    private boolean isOnBoardingComplete() {
        return OnboardingManager.OnboardingState.COMPLETE.equals(
                AppSession.getInstance().getOnboardingManager().getOnboardingStatus());
    }

    private void confirmExit() {
        showQuitConfirmation(null);
    }

    private void observeProfileLoad() {
        LiveData<Resource<UserProperties>> live = authViewModel.fetchUserProperties();
        live.observe(this, res -> onProfileLoaded(live, res));
    }

    /**
     * Only an exact 5keysengage variant matches. A null variant gives false, but the profile
     * itself must not be null.
     */
    private boolean isFiveKeysVariant(UserProperties profile) {
        return profile.getVariant() != null && profile.getVariant().equals("5keysengage");
    }

    /**
     * Handles the password-change check that follows a profile load. True shows the
     * change-password screen; false leads to the lockout screen for the five-keys variant, or to
     * onboarding otherwise. The observer is removed after this first value.
     */
    private void onPasswordChangeCheck(Resource<UserProperties> res,
            LiveData<Boolean> action, Boolean changePassword) {
        AppLog.logDisabled("otpObserver + changePassword", changePassword.toString());
        if (changePassword) {
            showContent();
            showChangePassword();
        } else if (isFiveKeysVariant(res.getData())) {
            showFiveKeysLockedOut();
        } else {
            goToOnboarding();
        }
        action.removeObservers(this);
    }

    private void onProfileLoaded(LiveData<Resource<UserProperties>> live, Resource<UserProperties> res) {
        // Only status 1 carries the profile whose user id is passed to verifyOtp. Errors show a
        // snackbar and reveal the form again.
        if (res.getStatus() == 1) {
            String userId = res.getData().getUserId();
            LiveData<Boolean> action = authViewModel.verifyOtp(userId);
            action.observe(this, otp -> onPasswordChangeCheck(res, action, otp));
        } else if (Resource.isError(res)) {
            showContent();
            showSnackbar(res.getMessage(), 4000, SnackbarType.ERROR);
        }
        // The observer is removed after the first value, whatever its status.
        live.removeObservers(this);
    }

    private void onMfaCodeSent(LiveData<Resource<Void>> live, boolean showSuccess,
            Resource<Void> res) {
        // The observer is removed first, so only the first result of this send is handled.
        live.removeObservers(this);
        if (Resource.isSuccess(res)) {
            // The success snackbar appears only when sendMfaCode was called with true.
            // showMfaForUser passes false, so it shows none.
            if (showSuccess) {
                showSnackbar(getString(R.string.done), 0, SnackbarType.SUCCESS);
            }
        } else if (Resource.isError(res)) {
            showSnackbar(res.getMessage(), 4000, SnackbarType.ERROR);
        }
    }

    private void onUserStatusChecked(LiveData<Authentication> live, Authentication authentication) {
        live.removeObservers(this);
        handleAuthState(authentication);
    }

    private void onFederatedSignInComplete(Resource<FederatedSignInResponse> res) {
        // Clearing the field lets signInFederated start another request.
        federatedSignInResult.removeObservers(this);
        federatedSignInResult = null;

        if (Resource.isSuccess(res)) {
            AppLog.logIfInitialized(logTag, "onFederatedSignInComplete " + res.getData());
            FederatedSignInResponse fedResp = res.getData();
            // The five-keys lockout is checked against the cached user properties before the
            // missing fields. With none missing, onboarding follows.
            if (isFiveKeysVariant(authViewModel.getCachedUserProperties())) {
                showFiveKeysLockedOut();
            } else if (fedResp.getMissingFields().isEmpty()) {
                goToOnboarding();
            } else {
                // When fields are still missing, showSignUpFragment is called with true, which
                // sets the terms flag. The next startAuthFlow then completes the federated sign-up
                // through startSignInFlow.
                sessionViewModel.setFederatedResult(fedResp);
                // Set users stored names from account into sign up form
                if (authViewModel.getCachedUserProperties().getFirstName() != null
                        && authViewModel.getCachedUserProperties().getLastName() != null) {
                    sessionViewModel.setFirstName(authViewModel.getCachedUserProperties().getFirstName());
                    sessionViewModel.setLastName(authViewModel.getCachedUserProperties().getLastName());
                }
                showSignUpFragment(fedResp.getEmail(), true);
            }
        } else if (Resource.isError(res)) {
            String err = res.getMessage();
            AppLog.logIfInitialized(logTag, "onFederatedSignInComplete error " + err);
            showSnackbar(err, 4000, SnackbarType.ERROR);
            // On error the auth host is shown again before the container is revealed.
            showSignUpHost();
            showContent();
        }
    }

    private void onSignInComplete(Resource<Void> res) {
        AppLog.logIfInitialized(logTag, "onSignInComplete: " + res);
        // Clearing the request lets signIn or signInWithMfaCode start another one.
        signInResult.removeObservers(this);
        signInResult = null;

        // Success moves on to loading the user properties, and onProfileLoaded uses them to decide
        // the next screen.
        if (Resource.isSuccess(res)) {
            signingIn = false;
            observeProfileLoad();
        } else if (Resource.isMfaRequired(res)) {
            signingIn = false;
            showMfaForUser();
            showContent();
        } else if (Resource.isError(res)) {
            showSnackbar(res.getMessage(), 4000, SnackbarType.ERROR);
            // Lets the current fragment react to the failure; currentFragment must be set at this
            // point.
            currentFragment.onSignInFailed();
            showContent();
        }
    }

    /**
     * Pushes the already-signed-up screen. The back-stack name is the tag of the replaced
     * fragment, which onBackPressed uses to find the fragment to restore.
     */
    private void showAlreadySignedUp() {
        String currentTag = currentFragment != null ? currentFragment.getTag() : null;

        currentFragment = AlreadySignUpFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .replace(binding.fragmentContainer.getId(), currentFragment, "ALREADY_SIGN_UP")
                .addToBackStack(currentTag)
                .commit();
    }

    private void showChangePassword() {
        if (ensureConnectivity()) {
            signingIn = true;

            dismissAuthHost();
            String currentTag = currentFragment != null ? currentFragment.getTag() : null;

            currentFragment = ChangePasswordFragment.newInstance(password);
            // A commit after the state is saved throws IllegalStateException, so the transaction
            // is skipped in that case, with currentFragment already pointing at the new fragment.
            if (getSupportFragmentManager().isStateSaved()) {
                return;
            }
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.fragmentContainer.getId(), currentFragment, "ACTION_CHANGE_PASSWORD")
                    .addToBackStack(currentTag)
                    .commit();
        }
    }

    private void showFiveKeysLockedOut() {
        AppSession.getInstance().logScreen(AnalyticsEvents.FIVE_KEYS_LOCKED_OUT);
        startActivity(new Intent(this, FiveKeysLockedOutActivity.class));
    }

    /**
     * Requests an MFA code and opens the MFA screen with the token from observeUser's present
     * value, without waiting for either result.
     */
    private void showMfaForUser() {
        if (ensureConnectivity()) {
            sendMfaCode(false);
            String currentTag = currentFragment != null ? currentFragment.getTag() : null;

            currentFragment = MfaFragment.newInstance(authViewModel.observeUser().getValue().token);
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.fragmentContainer.getId(), currentFragment, "ACTION_MFA_AUTH")
                    .addToBackStack(currentTag)
                    .commit();
        }
    }

    /**
     * Starts onboarding and then finishes this activity, passing the newsletter flag as
     * IS_NEW_USER. The stored password is dropped first.
     */
    private void goToOnboarding() {
        password = null;
        Intent intent = new Intent(this, OnBoardingActivity.class);
        intent.putExtra("IS_NEW_USER", Boolean.valueOf(sessionViewModel.isNewsletter()));
        startActivity(intent);
        finish();
    }

    public void showContent() {
        setProgressVisible(false);
        setBackVisible(true);
        setBannerVisible(true);
        setActionVisible(true);
        setActionEnabled(true);

        binding.fragmentContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing when offline or while another sign-in is pending. The password is kept in case
     * the change-password screen needs it.
     */
    public void signIn(String email, String password) {
        if (!ensureConnectivity()) return;

        AppLog.logIfInitialized(logTag, "signIn: already on going " + (signInResult == null));
        if (signInResult == null) {
            showLoading();

            this.password = password;
            signInResult = authViewModel.signIn(email, password);
            signInResult.observe(this, this::onSignInComplete);
        }
    }

    /**
     * Starts at most one federated sign-in at a time; onFederatedSignInComplete clears the field
     * when it ends.
     */
    public void signInFederated(String email, String token, String provider) {
        if (!ensureConnectivity()) return;

        AppLog.logIfInitialized(logTag,
                "signInWithFederatedLogin: already on going " + (federatedSignInResult == null));
        if (federatedSignInResult == null) {
            showLoading();

            federatedSignInResult = authViewModel.federatedSignIn(email, token, provider);
            federatedSignInResult.observe(this, this::onFederatedSignInComplete);
        }
    }

    public void signInWithMfaCode(String code) {
        AppLog.logIfInitialized(logTag, "signIn: already on going " + (signInResult == null));
        if (signInResult == null) {
            showLoading();

            signInResult = authViewModel.signInWithMfaCode(code);
            signInResult.observe(this, this::onSignInComplete);
        }
    }

    /**
     * The terms flag, which showSignUpFragment sets from its onboarding argument, chooses between
     * completing a federated sign-up and creating an email account.
     */
    public void startAuthFlow() {
        if (!ensureConnectivity()) return;

        if (sessionViewModel.isTermsAccepted()) {
            startSignInFlow();
        } else {
            signUpWithEmail();
        }
    }

    @Override
    protected void goToLaunch() {
        cancelPendingSignIn();
        super.goToLaunch();
    }

    /**
     * Signs out only when a request is pending, after detaching this activity from it. The field
     * itself stays set.
     */
    public void cancelPendingSignIn() {
        if (signInResult != null) {
            signInResult.removeObservers(this);
            authViewModel.signOut();
        }
    }

    public LiveData<Pair<Boolean, String>> validatePassword(String email,
            String password) {
        return authViewModel.getEmailStatus(email, password);
    }

    /**
     * When offline, it shows an error dialog and returns false, and callers then skip their
     * request.
     */
    public boolean ensureConnectivity() {
        if (!ConnectivityObserver.isNetworkConnected()) {
            ConfirmationDialog dialog = ConfirmationDialog.newMessage(null, getString(R.string.error_no_connectivity));
            dialog.show(getSupportFragmentManager(), null);
            return false;
        }
        return true;
    }

    /**
     * Confirming finishes the activity. Declining runs cancelAction, or nothing when it is null.
     */
    public void showQuitConfirmation(Runnable cancelAction) {
        ConfirmationDialog dialog = ConfirmationDialog.newConfirmation(
                getString(R.string.signup_incomplete_confirm_quit_title),
                getString(R.string.signup_incomplete_confirm_quit_message),
                this::finish,
                cancelAction == null ? ConfirmationDialog.NO_OP : cancelAction);
        dialog.show(getSupportFragmentManager(), null);
    }

    public LiveData<List<Pair<String, String>>> getCountries() {
        return authViewModel.getCountries();
    }

    public SignupFormViewModel getSessionViewModel() {
        return sessionViewModel;
    }

    public AccountViewModel getAuthViewModel() {
        return authViewModel;
    }

    /**
     * Hides the container and navigation and shows progress; showContent reverses each of these.
     */
    public void showLoading() {
        binding.fragmentContainer.setVisibility(View.INVISIBLE);

        setProgressVisible(true);
        setBackVisible(false);
        setActionVisible(false);
        setBannerVisible(false);
        setActionEnabled(false);
    }

    /**
     * Ends the email sign-up request started in handleAuthState. On success with the terms flag
     * unset, it signs in with the form's credentials; with the flag set, it does nothing more.
     */
    protected void onSignUpComplete(Resource<Void> res) {
        AppLog.logIfInitialized(logTag, "onSignUpComplete: " + res);
        signInResult.removeObservers(this);
        signInResult = null;

        if (Resource.isSuccess(res)) {
            if (!sessionViewModel.isTermsAccepted()) {
                sessionViewModel.setNewsletter(true);
                signIn(sessionViewModel.getEmail(), sessionViewModel.getPassword());
            }
        } else if (Resource.isError(res)) {
            // Code -2000 also opens the already-signed-up screen. Every error shows a snackbar,
            // which falls back to a general message when the server's message is empty.
            if (res.getCode() == -2000) {
                showAlreadySignedUp();
            }

            showSnackbar(
                    !TextUtils.isEmpty(res.getMessage()) ? res.getMessage()
                            : getString(R.string.error_sign_up_general),
                    0,
                    SnackbarType.ERROR);
            showContent();
        }
    }

    public void sendMfaCode(boolean showSuccess) {
        LiveData<Resource<Void>> action = authViewModel.resendMfaCode();
        action.observe(this, res -> onMfaCodeSent(action, showSuccess, res));
    }

    /**
     * When onboarding is already complete, this goes to the permission check instead of any
     * sign-in screen. Otherwise the host replaces the container without a back-stack entry, so it
     * becomes the root screen.
     */
    public void showAuthHost(String prefilledEmail, boolean experiment) {
        if (isOnBoardingComplete()) {
            startPermissionCheck();
            return;
        }

        AuthenticationHostFragment authHost = new AuthenticationHostFragment();
        authHost.openLoginWithEmail(prefilledEmail, experiment);
        currentFragment = authHost;
        getSupportFragmentManager().beginTransaction()
                .replace(binding.fragmentContainer.getId(), currentFragment, "ACTION_HOST_AUTH")
                .commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 31 is the permission check from startPermissionCheck, and cancelling it closes
        // this activity too.
        if (requestCode == 31) {
            if (resultCode == RESULT_CANCELED) {
                finish();
            }
        }
    }

    /**
     * Back handling runs in order. A skippable current fragment swallows the press, then the MFA
     * fragment may consume it, then an empty back stack asks to quit. Otherwise the name of the
     * top entry, which is the tag of the fragment it replaced, is looked up so the fields point at
     * the screen that reappears. For example, opening password reset from the auth host pushes an
     * entry named ACTION_HOST_AUTH, so back sets currentFragment to the host before popping.
     */
    @Override
    public void onBackPressed() {
        if (currentFragment != null && (currentFragment.isSkippable())) {
            return;
        }

        if (mfaFragment != null && (mfaFragment.handleBackPress())) {
            return;
        }

        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count == 0) {
            confirmExit();
        } else {
            String tag = getSupportFragmentManager().getBackStackEntryAt(count - 1).getName();
            if ("ACTION_MFA_AUTH".equals(tag)) {
                mfaFragment = (FederatedSignInFragment) getSupportFragmentManager().findFragmentByTag(tag);
            } else {
                currentFragment = (AuthenticationBaseFragment) getSupportFragmentManager().findFragmentByTag(tag);
                if (currentFragment != null) {
                    if ("SIGN_IN".equals(currentFragment.getTag())) {
                        mfaFragment = null;
                    } else if ("ALREADY_SIGN_UP".equals(currentFragment.getTag())) {
                        showSignUpHost();
                    }
                }
            }

            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBannerVisible(false);
        // Both view models come from this activity's ViewModelProvider, so they and the form data
        // survive a configuration change.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);

        authViewModel = viewModelProvider.get(AccountViewModel.class);
        sessionViewModel = viewModelProvider.get(SignupFormViewModel.class);
        if (savedInstanceState == null) {
            // The newsletter flag starts false on a fresh creation.
            sessionViewModel.setNewsletter(false);
        }
        action = getIntent().getAction();

        AppLog.logIfInitialized(logTag, "onCreate: " + action);

        if (savedInstanceState == null) {
            // A fresh start opens the auth host, with the experiment flag set when the launch
            // action is the reset-password action.
            showAuthHost(null, "com.oblazo.zenefleet.reset_password".equals(action));
        } else {
            // After recreation the fragment manager has already restored the container, so only
            // currentFragment needs to be picked up again.
            Fragment shown = getSupportFragmentManager().findFragmentById(binding.fragmentContainer.getId());
            if (shown instanceof AuthenticationBaseFragment) {
                currentFragment = (AuthenticationBaseFragment) shown;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending sign-in request so the field holds none after destruction.
        if (signInResult != null) {
            signInResult.removeObservers(this);
            signInResult = null;
        }
    }

    @Override
    protected void onStop() {
        // Leaving the foreground during the password-change step signs the user out.
        if (signingIn) {
            authViewModel.signOut();
        }

        super.onStop();
    }

    /**
     * Opens the federated sign-in fragment with the email and provider as arguments.
     * currentFragment must be non-null for its tag, and it stays unchanged.
     */
    public void showMfaChallenge(String userName, String provider) {
        mfaFragment = new FederatedSignInFragment();
        Bundle args = new Bundle();
        args.putString("EMAIL", userName);
        args.putString("PROVIDER", provider);
        mfaFragment.setArguments(args);

        getSupportFragmentManager().beginTransaction()
                .replace(binding.fragmentContainer.getId(), mfaFragment, "ACTION_MFA_AUTH")
                .addToBackStack(currentFragment.getTag())
                .commit();
    }

    public void startPermissionCheck() {
        Intent permissionIntent = new Intent(this, PermissionActivity.class);
        permissionIntent.putExtra("check_all_permissions", true);

        // onActivityResult matches this request code, 31.
        this.startActivityForResult(permissionIntent, 31);
    }

    public void showSignUpHost() {
        showAuthHost(null, false);
    }

    public void showEmailEntry(String prefilledEmail) {
        // Resets the newsletter flag before returning to the auth host with the email filled in.
        sessionViewModel.setNewsletter(false);

        showAuthHost(prefilledEmail, false);
    }

    public void showPasswordForgotten() {
        this.showPasswordForgottenFor(null);
    }

    public void showPasswordForgottenFor(String email) {
        String currentTag = currentFragment != null ? currentFragment.getTag() : null;

        currentFragment = ResetPasswordFragment.newInstance();
        // The email argument is added only when one is given. With null, the fragment gets no
        // arguments from here.
        if (email != null) {
            Bundle args = new Bundle();
            args.putString("EMAIL", email);
            currentFragment.setArguments(args);
        }

        getSupportFragmentManager().beginTransaction()
                .replace(binding.fragmentContainer.getId(), currentFragment, "ACTION_PASSWORD_FORGOTTEN")
                .addToBackStack(currentTag)
                .commit();
    }

    public void showSignUpFragment(String prefilledEmail, boolean onboarding) {
        // The progress bar maximum is set even when the connectivity check below fails.
        binding.progressBar.setMax(3000);

        if (ensureConnectivity()) {
            sessionViewModel.setNewsletter(true);
            // The onboarding argument becomes the terms flag that startAuthFlow and
            // onSignUpComplete branch on.
            sessionViewModel.setTermsAccepted(onboarding);
            action = "SIGN_UP";
            currentFragment = SignUpHostFragment.newInstance(prefilledEmail, false);
            // No back-stack entry is added, so the sign-up form replaces the previous screen.
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.fragmentContainer.getId(), currentFragment, "SIGN_UP")
                    .commit();
        }
    }

    public void showBlankSignUp() {
        FragmentManager fm = getSupportFragmentManager();
        // Unlike showSignUpFragment, this adds a back-stack entry and changes none of the form
        // flags.
        currentFragment = SignUpHostFragment.newInstance(null, true);

        fm.beginTransaction()
                .replace(binding.fragmentContainer.getId(), currentFragment, "SIGN_UP")
                .addToBackStack(null)
                .commit();
    }
}
