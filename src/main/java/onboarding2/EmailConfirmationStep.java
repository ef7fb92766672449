/*
 * Holds the onboarding until the signed-in user's email is verified. start reads the current
 * authentication once; a validated user completes the step at once, otherwise
 * reloadAndCheckVerified asks the auth controller to refresh the user and, unless that reports an
 * error, registers this object as a lasting observer of authentication. onChanged then completes
 * the step for a signed-in validated user or blocks with an error result, detaching either way.
 * The cancelled flag set by cancel keeps late callbacks from moving the manager.
 */
package onboarding2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.auth.Authentication;
import app.util.AppLog;
import app.util.Resource;
import com.oblazo.zenefleet.controller.AccountController;
import onboarding.OnboardingManager;

public class EmailConfirmationStep extends OnboardingStep<Void> implements Observer<Authentication> {
    private static final String LOG_TAG = AppLog.tagFor(EmailConfirmationStep.class);

    private LiveData<Authentication> userLiveData;
    /**
     * The authentication seen by start; onChanged compares by reference to ignore a re-delivery of
     * this same object.
     */
    private Authentication currentUser;
    /**
     * Stays null unless the refresh fails or the refreshed user is not validated, in which case it
     * holds a Resource built with -1.
     */
    private Resource<Void> result;

    public EmailConfirmationStep(OnboardingManager manager) {
        super(manager);
    }

    private void reloadAndCheckVerified() {
        // the user is not marked as verified, reload the authentication and check again
        LiveData<Resource<Void>> reloadResult = manager.getAuthController().refreshUser();
        reloadResult.observeForever(new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> resource) {
                // One-shot observer: removed on its first delivery so a later emission of the
                // refresh does not run this logic again.
                reloadResult.removeObserver(this);
                if (resource != null && !cancelled) {
                    // Only an error status blocks; a resource that is neither ok nor error still
                    // goes on to watch authentication.
                    boolean allowed = true;
                    if (Resource.isOk(resource)) {
                        AppLog.logIfInitialized(LOG_TAG, "checkEmailIsVerified reloadAuthentication: success wait for new authentication data");
                    } else if (Resource.isError(resource)) {
                        AppLog.logIfInitialized(LOG_TAG, "checkEmailIsVerified reloadAuthentication failed check the state of authentication");
                        allowed = false;
                    }
                    if (allowed) {
                        userLiveData = manager.getAuthentication();
                        // observeForever delivers the current value at once if one is set;
                        // onChanged ignores it while it is still the same object as currentUser.
                        userLiveData.observeForever(EmailConfirmationStep.this);
                    } else {
                        result = new Resource<>(-1);
                        manager.onStepBlocked();
                    }
                }
            }
        });
    }

    @Override
    public OnboardingManager.OnboardingState getType() {
        return OnboardingManager.OnboardingState.EMAIL_CONFIRMATION;
    }

    @Override
    public Resource<Void> getResultLiveData() {
        return result;
    }

    @Override
    public void cancel() {
        AppLog.logIfInitialized(LOG_TAG, "onLogout");
        super.cancel();
        // stop checking when the step is cancelled
        if (userLiveData != null) {
            userLiveData.removeObserver(this);
            userLiveData = null;
        }
    }

    @Override
    public void start() {
        AppLog.logIfInitialized(LOG_TAG, "start");
        // start the first check for the signed in user if it is valid we skip otherwise we refresh
        // the user
        LiveData<Authentication> liveData = manager.getAuthentication();
        liveData.observeForever(new Observer<Authentication>() {
            @Override
            public void onChanged(Authentication authentication) {
                // Removed first so only the first authentication value drives the decision.
                liveData.removeObserver(this);
                currentUser = authentication;
                if (currentUser.isUserValidated()) {
                    // terminate this step
                    manager.onStepCompleted();
                } else {
                    reloadAndCheckVerified();
                }
            }
        });
    }

    @Override
    public void onChanged(Authentication authentication) {
        // if the user has changed continue
        if (currentUser == authentication || cancelled) {
            // no changes or we have been logged out
            // ignore the update signal wait for a new result
            AppLog.logIfInitialized(LOG_TAG, "onChanged: same data wait for new data or we have been logged out " + cancelled);
        } else {
            // A signed-out authentication also lands in the blocking branch with the -1 result.
            if (AccountController.isSignedIn(authentication) && authentication.isUserValidated()) {
                // terminate
                manager.onStepCompleted();
            } else {
                result = new Resource<>(-1);
                manager.onStepBlocked();
            }
            // Either outcome is final, so the lasting observer is detached; it is attached again
            // only through reloadAndCheckVerified.
            if (userLiveData != null) {
                userLiveData.removeObserver(this);
                userLiveData = null;
            }
        }
    }
}
