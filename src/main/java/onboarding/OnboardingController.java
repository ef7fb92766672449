package onboarding;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * Holds the latest onboarding status of an OnboardingManager. The first observer added starts the
 * onboarding steps if they have not run yet, so the status is worked out even while no screen is
 * shown.
 */
public class OnboardingController {
    private final OnboardingManager repository;
    private final MutableLiveData<OnboardingManager.OnboardingState> status = new MutableLiveData<>();

    OnboardingController(OnboardingManager repository) {
        this.repository = repository;
    }

    public void addObserver(Observer<OnboardingManager.OnboardingState> observer) {
        status.observeForever(observer);
        repository.start();
    }

    public void removeObserver(Observer<OnboardingManager.OnboardingState> observer) {
        status.removeObserver(observer);
    }

    public OnboardingManager.OnboardingState getValue() {
        return status.getValue();
    }

    public boolean isComplete() {
        return OnboardingManager.OnboardingState.COMPLETE == status.getValue();
    }

    void setValue(OnboardingManager.OnboardingState state) {
        status.setValue(state);
    }
}
