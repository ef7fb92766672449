/*
 * Decides whether the automatic device optimisation step can be skipped or must hold the
 * onboarding until the UI reports back. start completes the step when the static flag is set, when
 * auto optimisation is unavailable, or when the device already reports as optimised; otherwise it
 * blocks, and onDeviceOptimisation completes it later.
 */
package onboarding2;

import app.util.AppLog;
import app.util.Resource;
import onboarding.OnboardingManager;
import optimisation.DeviceOptimisationModel;

public class AutoOptimisationStep extends OnboardingStep<Void> {
    private static final String LOG_TAG = AppLog.tagFor(AutoOptimisationStep.class);
    /**
     * Static, so it outlives any single step instance until resetOptimised clears it; once true,
     * start completes without asking the optimiser anything.
     */
    public static boolean autoOptimised = false;
    private final DeviceOptimisationModel optimiser;
    private final Resource<Void> resultLiveData = new Resource<>();

    public AutoOptimisationStep(OnboardingManager manager) {
        super(manager);
        this.optimiser = new DeviceOptimisationModel(manager);
    }

    public static void resetOptimised() {
        autoOptimised = false;
    }

    @Override
    public OnboardingManager.OnboardingState getType() {
        return OnboardingManager.OnboardingState.AUTO_OPTIMISATION;
    }

    @Override
    public Resource<Void> getResultLiveData() {
        return resultLiveData;
    }

    @Override
    public void start() {
        AppLog.logIfInitialized(LOG_TAG, "start");
        if (autoOptimised
                || !optimiser.isAutoOptimisationAvailable()
                || optimiser.isDeviceOptimised()) {
            // we have been asked to ignore optimisations
            // if device is already optimised ignore the step
            manager.onStepCompleted();
        } else {
            manager.onStepBlocked();
        }
    }

    public void onDeviceOptimisation() {
        AppLog.logIfInitialized(LOG_TAG, "onDeviceOptimisation");
        // Stores true only when the device still reports as not optimised, so a later start skips
        // the step instead of blocking again.
        autoOptimised = !optimiser.isDeviceOptimised();
        manager.onStepCompleted();
    }


}
