/*
 * Backs the confirmation and onboarding screens. Verification emails and sign-out go to the
 * injected AccountController, and onboarding state, steps and refreshes go to OnboardingManager.
 * resendConfirmation and sendEmailConfirmation both trigger the same resendVerification call and
 * log the same tag.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.AccountController;

import app.auth.Authentication;
import onboarding.OnboardingManager;
import onboarding.OnboardingManager.OnboardingState;
import app.util.AppLog;
import app.util.Resource;

import onboarding2.OnboardingStep;

public class ConfirmationViewModel extends AndroidViewModel {
    AccountController controller;
    OnboardingManager repository;
    private static final String TAG = AppLog.tagFor(ConfirmationViewModel.class);

    public ConfirmationViewModel(Application application) {
        super(application);
        ZeneFleetApplication.getInstance().getAppComponent().inject(this);
    }

    public LiveData<Resource<Void>> resendConfirmation() {
        AppLog.logIfInitialized(TAG, "sendEmailConfirmation");
        return controller.resendVerification();
    }

    public LiveData<Authentication> getPlan() {
        return repository.getAuthentication();
    }

    public OnboardingStep getUserState() {
        return repository.getCurrentStep();
    }

    public OnboardingState getSettings() {
        return repository.getOnboardingStatus();
    }

    public Resource getUpdateStatus() {
        return repository.getStepResult();
    }

    public void refresh() {
        repository.refresh();
    }

    public LiveData<Resource<Void>> sendEmailConfirmation() {
        AppLog.logIfInitialized(TAG, "sendEmailConfirmation");
        return controller.resendVerification();
    }

    /**
     * The flag is passed to the manager's show-get-started setting.
     */
    public void setNotificationsEnabled(boolean enabled) {
        repository.setShowGetStarted(enabled);
    }

    public void clearSession() {
        controller.clearSession();
    }

    /**
     * getSettings returns the current status once, while this returns the LiveData produced by
     * continueOnboarding.
     */
    public LiveData<OnboardingState> observeSettings() {
        return repository.continueOnboarding();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Drops the manager reference once the ViewModel is cleared. Any later call that uses
        // repository throws NullPointerException, while controller stays set.
        repository = null;
    }
}
