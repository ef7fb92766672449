/*
 * Base of the onboarding steps: it holds the manager that subclasses notify when they complete or
 * block, and a cancelled flag, set by cancel, that they read to ignore late callbacks.
 */
package onboarding2;

import app.util.Resource;
import onboarding.OnboardingManager;

public abstract class OnboardingStep<T> {
    OnboardingManager manager;
    boolean cancelled;

    public OnboardingStep(OnboardingManager manager) {this.manager = manager;}

    public abstract void start();

    public abstract app.util.Resource<T> getResultLiveData();

    public abstract OnboardingManager.OnboardingState getType();

    public void cancel() {this.cancelled = true;}
}
