package onboarding2;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.util.AppLog;
import app.util.Resource;
import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.view.legacy.ui.activities.BaseActivity;
import onboarding.OnboardingManager;
import optimisation.DeviceOptimisationModel;

public class ManualOptimisationStep extends OnboardingStep<DeviceOptimisationModel.OptimisationStatus> {
    private static final String LOG_TAG = AppLog.tagFor(ManualOptimisationStep.class);
    /**
     * This is static and shared. Once it is true, start completes without checking the model or
     * the UI.
     */
    public static boolean manualOptimised = false;
    private final DeviceOptimisationModel optimiser;
    private final Resource<DeviceOptimisationModel.OptimisationStatus> resultLiveData = new Resource<>();

    public ManualOptimisationStep(OnboardingManager manager) {
        super(manager);
        // Uses the manager's DeviceOptimisationModel, whereas AutoOptimisationStep creates its own.
        this.optimiser = manager.getOptimisationModel();
    }

    private void onOptimisationStatus(DeviceOptimisationModel.OptimisationStatus status) {
        AppLog.logIfInitialized(LOG_TAG, "start.onChanged: " + status);
        if (cancelled) return;
        resultLiveData.setData(status);
        // A null or empty action counts as an error: status -1, code -10000 and the status's
        // message. The step still completes rather than blocks.
        if (TextUtils.isEmpty(status.getAction())) {
            resultLiveData.setStatus(-1);
            resultLiveData.setErrorMessage(status.getErrorMessage());
            resultLiveData.setErrorCode(-10000);
            manager.onStepCompleted();
        } else {
            // Status 1 marks a usable result; the step blocks only when the status requires an
            // action.
            resultLiveData.setStatus(1);
            if (status.isActionRequired()) {
                manager.onStepBlocked();
            } else {
                // no actions required
                manager.onStepCompleted();
            }
        }
    }

    /**
     * This observer is not removed, so every later status change runs onOptimisationStatus again
     * and can complete or block again.
     */
    private void observeUi() {
        optimiser.getOptimisationStatus()
                .observeForever(this::onOptimisationStatus);
    }

    @Override
    public OnboardingManager.OnboardingState getType() {
        return OnboardingManager.OnboardingState.MANUAL_OPTIMISATION;
    }

    @Override
    public Resource<DeviceOptimisationModel.OptimisationStatus> getResultLiveData() {
        return resultLiveData;
    }

    @Override
    public void start() {
        AppLog.logIfInitialized(LOG_TAG, "start");
        if (manualOptimised ||
                optimiser.isManualOptimisationHandled()) {
            // Stores true so that later starts skip the model check.
            manualOptimised = true;
            manager.onStepCompleted();
        } else {
            AppLog.logIfInitialized(LOG_TAG, "start: check UI is present");
            // only continue while an activity is shown
            LiveData<BaseActivity> currentActivity = ZeneFleetApplication.getInstance().getModuleComponent().getCurrentActivity();
            currentActivity.observeForever(new Observer<BaseActivity>() {
                @Override
                public void onChanged(BaseActivity baseActivity) {
                    // Only the first activity value is used.
                    currentActivity.removeObserver(this);
                    if (baseActivity == null) {
                        AppLog.logIfInitialized(LOG_TAG, "start.onChanged: skip manual optimisation if the UI is not shown");
                        // drop this step as the UI is not presented
                        manager.onStepCompleted();
                    } else {
                        // the user is using the app now. Lets display the right dialog
                        AppLog.logIfInitialized(LOG_TAG, "start.onChanged: activity detected continue manual optimisation process");
                        observeUi();
                    }
                }
            });
        }
    }

    public void onDeviceOptimisation() {
        AppLog.logIfInitialized(LOG_TAG, "onDeviceOptimisation");
        // the user has clicked action on the dialog
        manualOptimised = true;
        this.optimiser.setManualOptimisationHandled();
        // process done
        manager.onStepCompleted();
    }
}
