/*
 * Checks the permissions and gates onboarding on the result. start asks the manager's permission
 * checker to verify, then observes its optional status on the main thread only if the step has not
 * been cancelled meanwhile. The first delivered status removes the observer and is tracked as a
 * string; GRANTED completes the step and any other value, null included, blocks it.
 */
package onboarding2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.AppSession;
import app.permissions.BasePermissionChecker;
import app.util.AppLog;
import app.util.Resource;
import com.oblazo.zenefleet.ZeneFleetApplication;
import onboarding.OnboardingManager;

public class PermissionsStep extends OnboardingStep<Void> implements Observer<BasePermissionChecker.PermissionType> {
    private static final String LOG_TAG = AppLog.tagFor(PermissionsStep.class);

    private LiveData<BasePermissionChecker.PermissionType> permissionsLiveData;

    public PermissionsStep(OnboardingManager manager) {
        super(manager);
    }

    @Override
    public OnboardingManager.OnboardingState getType() {
        return OnboardingManager.OnboardingState.PERMISSIONS;
    }

    @Override
    public Resource<Void> getResultLiveData() {
        return null;
    }

    @Override
    public void cancel() {
        super.cancel();
        // Requires start to have run first, since permissionsLiveData is assigned there.
        permissionsLiveData.removeObserver(this);
    }

    @Override
    public void start() {
        AppLog.logIfInitialized(LOG_TAG, "start ");
        manager.getPermissionChecker().verifyPermissions(true, false);
        permissionsLiveData = manager.getPermissionChecker().getOptionalStatus();
        // the check posts its result to the main thread: observe after it, not the value held before
        AppSession.runOnMainThread(() -> { if (!cancelled) permissionsLiveData.observeForever(this); });
    }

    @Override
    public void onChanged(BasePermissionChecker.PermissionType permissionType) {
        permissionsLiveData.removeObserver(this);
        AppLog.logIfInitialized(LOG_TAG, "checkPermissionsInner " + permissionType);
        // String.valueOf turns a null status into the text "null" instead of throwing.
        ZeneFleetApplication.getInstance().getAppComponent().getPermissionTracker().track(String.valueOf(permissionType));
        if (BasePermissionChecker.PermissionType.GRANTED == permissionType) {
            // keep going in the onboarding
            manager.onStepCompleted();
        } else {
            // do not allow any further steps to run
            manager.onStepBlocked();
        }
    }
}
