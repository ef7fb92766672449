/*
 * Defines the base account controller, which wraps an auth repository and a preference-backed
 * session store behind LiveData-returning calls. The constructor calls initDependencies, which
 * builds both dependencies. The concrete methods delegate straight to the api, and several of them
 * pass this controller along so the repository receives it with each request. Sign-in, MFA, token
 * and user-observation methods are abstract and left to subclasses. The loading,
 * tokenRenewalRequested and inactive flags are only written here, through changePassword and the
 * public setters.
 */
package com.oblazo.zenefleet.controller;

import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.model.DeviceOptimisationData;
import com.oblazo.zenefleet.model.server.FaqUrlResponse;
import com.oblazo.zenefleet.model.server.FederatedSignInData;
import com.oblazo.zenefleet.model.server.FinishSignupRequest;
import com.oblazo.zenefleet.model.server.GeoTabAuthPayload;
import com.oblazo.zenefleet.model.server.HelpUrlResponse;
import com.oblazo.zenefleet.model.server.LicenseResponse;
import com.oblazo.zenefleet.model.server.MapUrlResponse;
import com.oblazo.zenefleet.model.server.MissingTripsUrlResponse;
import com.oblazo.zenefleet.model.server.SignUpRequest;

import app.api2.AuthRepository;
import app.auth.AuthEvent;
import app.auth.AuthPrefs;
import app.auth.AuthType;
import app.auth.Authentication;
import app.auth.TokenData;
import app.auth.TokenObserver;
import app.util.AppLog;
import app.util.Resource;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.util.List;

public abstract class AccountController {
  private static final String logTag = AppLog.tagFor(AccountController.class);

  /**
   * Assigned an AuthRepository in initDependencies, so by the language AuthRepository must be a
   * ServerApi.
   */
  protected ServerApi api;
  protected AuthPrefs sessionStore;
  /**
   * Set to true by changePassword and changed otherwise only through setLoading; nothing in this
   * class resets it after a request finishes.
   */
  protected boolean loading;
  protected boolean tokenRenewalRequested;
  protected boolean inactive;

  /**
   * The constructor calls the overridable initDependencies, so a subclass override runs before
   * that subclass's own field initializers and must not depend on them.
   */
  public AccountController() {
    initDependencies();
  }

  /**
   * Null-safe: a null Authentication counts as signed out, and so does one whose hasUser() is
   * false.
   */
  public static boolean isSignedIn(Authentication user) {
    return user != null && user.hasUser();
  }

  /**
   * user.user is dereferenced only after isSignedIn passes, so a null or empty Authentication
   * yields null instead of failing.
   */
  public static String getUserId(Authentication user) {
    return isSignedIn(user) ? user.user.id : null;
  }

  public abstract String getCurrentUserPhone();
  public abstract boolean isMfaEnrolled();

  public abstract LiveData<TokenData> getToken();
  public abstract LiveData<Authentication> observeUser();
  public abstract LiveData<Resource<AuthEvent>> verifyMfaCode(String phoneNumber, String code);
  public abstract LiveData<Resource<Void>> updateUser(String firstName, String lastName, String password);
  public abstract LiveData<TokenData> getToken(boolean forceRenew);
  public abstract boolean matchesAccountDetails(String firstName, String lastName, String emailAddress);
  public abstract LiveData<Resource<AuthEvent>> requestEnrollmentCode(String phoneNumber);
  public abstract void clearSession();
  public abstract LiveData<Resource<Void>> signInWithPassword(String email, String password);
  public abstract LiveData<Resource<Void>> reauthenticate(String password);
  public abstract LiveData<Resource<Void>> signInFederated(String provider, String accessToken, FederatedSignInData data);
  public abstract LiveData<Resource<Void>> refreshUser();
  public abstract LiveData<Resource<Void>> unenrollMfa();
  public abstract LiveData<Resource<Void>> requestVerificationCode();
  public abstract LiveData<Resource<Void>> signInWithGeoTab(GeoTabAuthPayload payload);
  public abstract LiveData<Resource<Void>> resendVerification();
  public abstract LiveData<Resource<Void>> signInWithMfaCode(String code);
  public abstract LiveData<Resource<Void>> sendVerificationEmail();
  public abstract LiveData<Resource<Void>> disableTwoFactor();

  /**
   * Each controller instance gets its own AuthPrefs, built on the application instance, and its
   * own AuthRepository; a subclass can override this to substitute either one.
   */
  protected void initDependencies() {
    sessionStore = new AuthPrefs(ZeneFleetApplication.getInstance());
    api = new AuthRepository();
  }

  /**
   * Marks the controller as loading before delegating. This method does not compare newPassword
   * with confirmPassword; all three values go to the api unchanged.
   */
  public LiveData<Resource<Void>> changePassword(String currentPassword, String newPassword, String confirmPassword) {
    loading = true;
    return api.changePassword(this, currentPassword, newPassword, confirmPassword);
  }

  public LiveData<List<Pair<String, String>>> getCountries() {
    return api.getCountries();
  }

  public LiveData<Resource<AuthType>> fetchAuthType(String username) {
    return api.fetchAuthType(username);
  }

  public AuthPrefs getSessionStore() {
    return sessionStore;
  }

  /**
   * Sent once the ID token has loaded (right after a sign-in it may still be loading).
   */
  public LiveData<Resource<Void>> finishSignup(FinishSignupRequest request) {
    // A MediatorLiveData is returned at once and stays empty until a token arrives. After one
    // token emission, the api's finishSignUp LiveData is added as a source, and each of its values
    // is copied through. A null token still makes the call, with a null token string.
    MediatorLiveData<Resource<Void>> result = new MediatorLiveData<>();
    TokenObserver.observeTokenOnce(this, token -> result.addSource(
        api.finishSignUp(request, token == null ? null : token.getToken()), result::setValue));
    return result;
  }

  public LiveData<Pair<Boolean, String>> checkCredentials(String email, String password) {
    return api.checkUserStatus(email, password);
  }

  public LiveData<Boolean> isPasswordChangeAllowed() {
    return sessionStore.isChangeAllowed();
  }

  public LiveData<Resource<Void>> signUp(SignUpRequest data) {
    return api.signUp(data);
  }

  /**
   * CompetitionsManager, ParametersManager and TrainingManager implement this and register
   * onUserChanged as their observer of observeUser.
   */
  public interface SessionListener {
    void onUserChanged(Authentication profile);
  }

  public void setLoading(boolean value) {
    loading = value;
  }

  /**
   * UserManager clears this whenever it records the user as alive or detected.
   */
  public void setInactive(boolean value) {
    inactive = value;
  }

  public LiveData<Resource<Void>> requestPasswordReset(String email) {
    return api.resetPassword(email);
  }

  /**
   * tokenRenewalRequested only ever becomes true here; nothing in this class resets it.
   */
  public void requestTokenRenewal() {
    tokenRenewalRequested = true;
  }

  /**
   * This getter and the URL, license and optimisation getters below pass this controller and their
   * arguments to the api, and return the api's LiveData unchanged.
   */
  public LiveData<MissingTripsUrlResponse> getMissingTripsUrl() {
    return api.getMissingTripsUrl(this);
  }

  public LiveData<FaqUrlResponse> getFaqUrl() {
    return api.getFaqUrl(this);
  }

  public LiveData<HelpUrlResponse> getHelpUrl(String s, String e) {
    return api.getHelpUrl(this, s, e);
  }

  public LiveData<LicenseResponse> getLicense(String s, String e) {
    return api.getLicense(this, s, e);
  }

  public LiveData<MapUrlResponse> getMapUrl(String actType) {
    return api.getMapUrl(this, actType);
  }

  public LiveData<DeviceOptimisationData> getDeviceOptimisation() {
    return api.getDeviceOptimisation(this);
  }

}
