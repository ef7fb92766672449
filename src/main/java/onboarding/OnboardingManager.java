package onboarding;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.controller.UserAccountController;
import com.oblazo.zenefleet.feature.licensing.LicensingController;
import com.oblazo.zenefleet.model.UserProperties;

import java.util.ArrayList;
import java.util.List;

import app.AppSession;
import app.auth.Authentication;
import app.permissions.BasePermissionChecker;
import app.util.AppLog;
import app.util.Resource;
import onboarding2.AutoOptimisationStep;
import onboarding2.EmailConfirmationStep;
import onboarding2.GetStartedStep;
import onboarding2.LoggedOutStep;
import onboarding2.ManualOptimisationStep;
import onboarding2.OnboardingStep;
import onboarding2.ParametersStep;
import onboarding2.PermissionsStep;
import onboarding2.TermsStep;
import optimisation.DeviceOptimisationModel;

/**
 * Runs the onboarding steps in the order of OnboardingState. A step that completes hands over to the
 * next one; a step that blocks publishes its state and waits until the onboarding screen has
 * handled it and calls continueOnboarding. Once every step has completed the state is COMPLETE. A sign-out
 * publishes LOGGED_OUT and starts the steps again from the first one. Must be used on the main
 * thread.
 */
public class OnboardingManager {
    private static final String TAG = AppLog.tagFor(OnboardingManager.class);
    // Cleared on sign-out with the other cached settings.
    private static final String PREFERENCES_FILE = "FILE_SETTINGS_";
    private static final String KEY_SHOW_GET_STARTED = "onboarding_show_get_started";

    /**
     * The order is the order the steps run in; screens derive their progress from the ordinal.
     */
    public enum OnboardingState {
        LOGGED_OUT,
        GET_STARTED,
        EMAIL_CONFIRMATION,
        TERMS,
        PERMISSIONS,
        AUTO_OPTIMISATION,
        MANUAL_OPTIMISATION,
        PARAMETERS,
        COMPLETE,
    }

    AccountController accountController;
    UserAccountController userAccountController;
    BasePermissionChecker permissionChecker;
    LicensingController licensingController;

    private final Context context;
    private final OnboardingController onboardingController;
    private DeviceOptimisationModel optimisationModel;
    private MediatorLiveData<UserProperties> userProperties;

    private List<OnboardingStep<?>> steps;
    private int stepIndex;
    private int startedSteps;
    private OnboardingStep<?> currentStep;
    // true from a step's start until it blocks or the flow resolves
    private boolean running;
    // true once the last published state was handed to the onboarding screen
    private boolean delivered;
    // callers of getOnboardingState and of continueOnboarding waiting for the next state
    private final List<MutableLiveData<OnboardingState>> waiting = new ArrayList<>();
    private final List<MutableLiveData<OnboardingState>> handlers = new ArrayList<>();

    private Observer<Authentication> authObserver;
    private Boolean signedIn;

    public OnboardingManager(Context context) {
        this.context = context;
        this.onboardingController = new OnboardingController(this);
        ZeneFleetApplication.getInstance().getAppComponent().inject(this);
    }

    public Context getContext() {
        return context;
    }

    public AccountController getAuthController() {
        return accountController;
    }

    public UserAccountController getUserRepository() {
        return userAccountController;
    }

    public BasePermissionChecker getPermissionChecker() {
        return permissionChecker;
    }

    public LiveData<Authentication> getAuthentication() {
        return accountController.observeUser();
    }

    public DeviceOptimisationModel getOptimisationModel() {
        if (optimisationModel == null) {
            optimisationModel = new DeviceOptimisationModel(this);
        }
        return optimisationModel;
    }

    /**
     * The signed-in user's properties: the data of each successful load, or null when loading
     * fails. Loads in progress are not passed on.
     */
    public LiveData<UserProperties> getUserProperties() {
        if (userProperties == null) {
            userProperties = new MediatorLiveData<>();
            userProperties.addSource(userAccountController.observeUserProperties(), resource -> {
                if (Resource.isOk(resource)) {
                    userProperties.setValue(resource.getData());
                } else if (resource == null || Resource.isError(resource)) {
                    userProperties.setValue(null);
                }
            });
        }
        return userProperties;
    }

    public boolean shouldShowGetStarted() {
        return getPreferences().getBoolean(KEY_SHOW_GET_STARTED, false);
    }

    public void setShowGetStarted(boolean show) {
        getPreferences().edit().putBoolean(KEY_SHOW_GET_STARTED, show).apply();
    }

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
    }

    public OnboardingController getOnboardingController() {
        return onboardingController;
    }

    public OnboardingController getProgress() {
        return onboardingController;
    }

    /**
     * The last published state, or null before the steps have reached one.
     */
    public OnboardingState getOnboardingStatus() {
        return onboardingController.getValue();
    }

    /**
     * The step that is running or waiting for the user, or null once the flow is complete.
     */
    public OnboardingStep<?> getCurrentStep() {
        return currentStep;
    }

    public Resource getStepResult() {
        return currentStep != null ? currentStep.getResultLiveData() : null;
    }

    /**
     * Returns a new LiveData that receives the current state, or the next one while a step is
     * running. Starts the steps if they have never run. Never runs a blocked step again.
     */
    public LiveData<OnboardingState> getOnboardingState() {
        MutableLiveData<OnboardingState> result = new MutableLiveData<>();
        if (steps == null) {
            waiting.add(result);
            startFlow();
        } else if (running) {
            waiting.add(result);
        } else {
            result.setValue(onboardingController.getValue());
        }
        return result;
    }

    /**
     * For the onboarding screen: returns a new LiveData that receives the state to handle next. A
     * state not yet handed to the screen is returned as it is; a blocked step the screen already
     * got is run again, since the screen has dealt with it (for the terms step this saves the
     * acceptance). LOGGED_OUT and COMPLETE are returned at once.
     */
    public LiveData<OnboardingState> continueOnboarding() {
        MutableLiveData<OnboardingState> result = new MutableLiveData<>();
        if (steps == null) {
            handlers.add(result);
            startFlow();
        } else if (running) {
            handlers.add(result);
        } else {
            OnboardingState state = onboardingController.getValue();
            if (!delivered || currentStep == null
                    || state == OnboardingState.LOGGED_OUT || state == OnboardingState.COMPLETE) {
                delivered = true;
                result.setValue(state);
            } else {
                AppLog.logIfInitialized(TAG, "continueOnboarding: check " + state + " again");
                handlers.add(result);
                running = true;
                currentStep.start();
            }
        }
        return result;
    }

    /**
     * Starts the steps if they have never run.
     */
    void start() {
        if (steps == null) {
            startFlow();
        }
    }

    /**
     * Drops the progress and runs every step again from the first.
     */
    public void refresh() {
        AppLog.logIfInitialized(TAG, "refresh");
        startFlow();
    }

    private void startFlow() {
        resetSteps();
        runCurrentStep();
        if (authObserver == null) {
            authObserver = this::onAuthenticationChanged;
            accountController.observeUser().observeForever(authObserver);
        } else if (Boolean.FALSE.equals(signedIn) && currentStep instanceof LoggedOutStep) {
            resolve(OnboardingState.LOGGED_OUT);
        }
    }

    private void resetSteps() {
        // only steps that have been started hold observers to cancel
        if (steps != null) {
            for (int i = 0; i < startedSteps && i < steps.size(); i++) {
                steps.get(i).cancel();
            }
        }
        steps = new ArrayList<>();
        steps.add(new LoggedOutStep(this));
        steps.add(new GetStartedStep(this));
        steps.add(new EmailConfirmationStep(this));
        steps.add(new TermsStep(this));
        steps.add(new PermissionsStep(this));
        steps.add(new AutoOptimisationStep(this));
        steps.add(new ManualOptimisationStep(this));
        steps.add(new ParametersStep(this));
        stepIndex = 0;
        startedSteps = 0;
        currentStep = null;
    }

    private void runCurrentStep() {
        if (stepIndex >= steps.size()) {
            currentStep = null;
            resolve(OnboardingState.COMPLETE);
            return;
        }
        currentStep = steps.get(stepIndex);
        startedSteps = Math.max(startedSteps, stepIndex + 1);
        running = true;
        AppLog.logIfInitialized(TAG, "runCurrentStep: " + currentStep.getType());
        currentStep.start();
    }

    private void onAuthenticationChanged(Authentication authentication) {
        boolean nowSignedIn = AccountController.isSignedIn(authentication);
        boolean signedOut = !nowSignedIn && !Boolean.FALSE.equals(signedIn);
        signedIn = nowSignedIn;
        if (signedOut) {
            AppLog.logIfInitialized(TAG, "onAuthenticationChanged: signed out, restart the steps");
            resetSteps();
            // the next user's properties come on the LiveData that UserManager hands out after the sign-in
            userProperties = null;
            // the first step waits for the next sign-in
            runCurrentStep();
            resolve(OnboardingState.LOGGED_OUT);
        }
    }

    public void onStepCompleted() {
        if (currentStep == null) {
            return;
        }
        AppLog.logIfInitialized(TAG, "onStepCompleted: " + currentStep.getType());
        stepIndex++;
        runCurrentStep();
    }

    public void onStepBlocked() {
        if (currentStep == null) {
            return;
        }
        AppLog.logIfInitialized(TAG, "onStepBlocked: " + currentStep.getType());
        resolve(currentStep.getType());
    }

    private void resolve(OnboardingState state) {
        running = false;
        if (state == OnboardingState.COMPLETE) {
            // the map and licence installation whose status the main screen waits for
            licensingController.startInstall(accountController.observeUser().getValue(),
                    getUserProperties().getValue(), AppSession.getInstance().getParameters());
        }
        onboardingController.setValue(state);
        delivered = !handlers.isEmpty();
        List<MutableLiveData<OnboardingState>> receivers = new ArrayList<>(handlers);
        receivers.addAll(waiting);
        handlers.clear();
        waiting.clear();
        for (MutableLiveData<OnboardingState> liveData : receivers) {
            liveData.setValue(state);
        }
    }
}
