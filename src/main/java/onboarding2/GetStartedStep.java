/*
 * Shows the get-started screen only while the manager asks for it: start completes the step when
 * it is not needed and blocks otherwise, and onGetStartedComplete later completes the step and
 * clears the manager's flag so a later start skips it.
 */
package onboarding2;

import app.util.AppLog;
import app.util.Resource;
import onboarding.OnboardingManager;

public class GetStartedStep extends OnboardingStep<Void> {
    private static final String LOG_TAG = AppLog.tagFor(GetStartedStep.class);

    public GetStartedStep(OnboardingManager manager) {
        super(manager);
    }

    @Override
    public OnboardingManager.OnboardingState getType() {
        return OnboardingManager.OnboardingState.GET_STARTED;
    }

    @Override
    public app.util.Resource<Void> getResultLiveData() {
        // This step reports no result; callers get null.
        return null;
    }

    @Override
    public void start() {
        if (!manager.shouldShowGetStarted()) {
            // get started is not needed, complete the step
            manager.onStepCompleted();
        } else {
            // stop any further steps until get started is complete
            manager.onStepBlocked();
        }
    }

    public void onGetStartedComplete() {
        AppLog.logIfInitialized(LOG_TAG, "onGetStartedComplete");
        manager.onStepCompleted();
        manager.setShowGetStarted(false);
    }
}
