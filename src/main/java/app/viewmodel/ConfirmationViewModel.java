package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.AccountController;

import app.auth.Authentication;
import app.message.MessageRepository;
import app.message.MessageRepository.MessageSettings;
import app.util.AppLog;
import app.util.Resource;

import onboarding2.OnboardingStep;

/**
 * controller and repository are package-private and assigned by ConfirmationViewModelInjector
 * during inject(this) in the constructor.
 */
public class ConfirmationViewModel extends AndroidViewModel {
    AccountController controller;
    MessageRepository repository;
    private static final String TAG = AppLog.tagFor(ConfirmationViewModel.class);

    public ConfirmationViewModel(Application application) {
        super(application);
        // Must run before any method uses controller or repository.
        ZeneFleetApplication.getInstance().getAppComponent().inject(this);
    }

    public LiveData<Resource<Void>> resendConfirmation() {
        AppLog.logIfInitialized(TAG, "sendEmailConfirmation");
        return controller.resendVerification();
    }

    public LiveData<Authentication> getPlan() {
        return repository.getPlan();
    }

    public OnboardingStep getUserState() {
        return repository.getUserState();
    }

    public MessageSettings getSettings() {
        return repository.getSettings();
    }

    public Resource getUpdateStatus() {
        return repository.getUpdateStatus();
    }

    public void refresh() {
        repository.refresh();
    }

    public LiveData<Resource<Void>> sendEmailConfirmation() {
        AppLog.logIfInitialized(TAG, "sendEmailConfirmation");
        return controller.logout();
    }

    public void setNotificationsEnabled(boolean enabled) {
        repository.setNotificationsEnabled(enabled);
    }

    public void clearSession() {
        controller.clearSession();
    }

    public LiveData<MessageSettings> observeSettings() {
        return repository.observeSettings();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // After this, every method that uses repository throws NullPointerException, so none may
        // be called once the view model is cleared.
        repository = null;
    }
}
