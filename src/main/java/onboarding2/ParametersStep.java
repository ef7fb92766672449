/*
 * Makes sure app parameters are loaded before onboarding goes on. start checks the session's
 * loadParameters LiveData and, when it already holds a value, completes at once with status 1 and
 * the session's parameters; otherwise it observes that LiveData, and onChanged records status 1 or
 * -1 with the delivered value. The step completes in both cases, even when loading yields null, so
 * a failed load never blocks the flow.
 */
package onboarding2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.AppSession;
import app.util.AppLog;
import app.util.Resource;
import com.oblazo.zenefleet.model.Parameters;
import onboarding.OnboardingManager;

public class ParametersStep extends OnboardingStep<Parameters> implements Observer<Parameters> {
    private static final String LOG_TAG = AppLog.tagFor(ParametersStep.class);

    private Resource<Parameters> parametersResult = new Resource<>();
    private LiveData<Parameters> parametersLiveData;

    public ParametersStep(OnboardingManager manager) {
        super(manager);
    }

    @Override
    public OnboardingManager.OnboardingState getType() {
        return OnboardingManager.OnboardingState.PARAMETERS;
    }

    @Override
    public Resource<Parameters> getResultLiveData() {
        return parametersResult;
    }

    @Override
    public void cancel() {
        super.cancel();
        if (parametersLiveData != null) {
            // try to remove the possible listener
            parametersLiveData.removeObserver(this);
        }
    }

    @Override
    public void start() {
        AppLog.logIfInitialized(LOG_TAG, "start");
        if (AppSession.getInstance().loadParameters().getValue() != null) {
            // parameters are already loaded
            parametersResult.setStatus(1);
            // Data here comes from getParameters, while onChanged stores the delivered value
            // itself.
            parametersResult.setData(AppSession.getInstance().getParameters());
            manager.onStepCompleted();
        } else {
            parametersLiveData = AppSession.getInstance().loadParameters();
            parametersLiveData.observeForever(this);
        }
    }

    @Override
    public void onChanged(Parameters parameters) {
        AppLog.logIfInitialized(LOG_TAG, "loadParameters: onChanged " + parameters);
        // Deregisters on the first value, so only one result is recorded and onStepCompleted runs
        // once.
        parametersLiveData.removeObserver(this);
        parametersResult.setStatus(parameters != null ? 1 : -1);
        parametersResult.setData(parameters);
        manager.onStepCompleted();
    }
}
