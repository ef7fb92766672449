/*
 * Waits for a sign-in: start registers this object as a lasting observer of the manager's
 * authentication, and onChanged completes the step on the first signed-in value, detaching first.
 * Signed-out values are ignored, so the step stays pending without ever reporting blocked; cancel
 * detaches the observer.
 */
package onboarding2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.auth.Authentication;
import app.util.AppLog;
import app.util.Resource;
import com.oblazo.zenefleet.controller.AccountController;
import onboarding.OnboardingManager;

public class LoggedOutStep extends OnboardingStep<Void> implements Observer<Authentication> {
    private static final String LOG_TAG = AppLog.tagFor(LoggedOutStep.class);

    private LiveData<Authentication> userLiveData;

    public LoggedOutStep(OnboardingManager manager) {
        super(manager);
    }

    @Override
    public OnboardingManager.OnboardingState getType() {
        return OnboardingManager.OnboardingState.LOGGED_OUT;
    }

    @Override
    public Resource<Void> getResultLiveData() {
        return null;
    }

    @Override
    public void cancel() {
        super.cancel();
        // we only manage the user lifecycle
        if (userLiveData != null) {
            userLiveData.removeObserver(this);
            userLiveData = null;
        }
    }

    @Override
    public void start() {
        AppLog.logIfInitialized(LOG_TAG, "start");
        userLiveData = manager.getAuthentication();
        // If authentication already holds a signed-in value, LiveData delivers it now and the step
        // completes inside start.
        userLiveData.observeForever(this);
    }

    @Override
    public void onChanged(Authentication authentication) {
        if (AccountController.isSignedIn(authentication)) {
            // stop the listening
            if (userLiveData != null) {
                userLiveData.removeObserver(this);
                userLiveData = null;
            }
            // the user is signed in, move on
            manager.onStepCompleted();
        }
    }
}
