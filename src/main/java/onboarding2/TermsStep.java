/*
 * Blocks onboarding until the user has accepted the current terms version. start can be called
 * again: the first call observes user properties, and later calls resume from whichever piece is
 * missing, the user, the terms or the accepted-version update. When user properties arrive,
 * loadTerms fetches the latest terms once and checkTerms compares versions, completing on a match
 * or blocking with a null result while acceptance is pending. Any failure sets a -1 result with a
 * localised message and blocks.
 */
package onboarding2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.util.AppLog;
import app.util.Resource;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.model.TermsConditions;
import com.oblazo.zenefleet.model.UserProperties;
import onboarding.OnboardingManager;

public class TermsStep extends OnboardingStep<Void> implements Observer<UserProperties> {
    private static final String LOG_TAG = AppLog.tagFor(TermsStep.class);

    private LiveData<UserProperties> userLiveData;
    /**
     * The last non-null user properties delivered; checkTerms reads the accepted version from it.
     */
    private UserProperties user;
    /**
     * Latest terms fetched; once set, start writes their version as accepted instead of loading
     * again.
     */
    private TermsConditions terms;
    private Resource<Void> result;

    public TermsStep(OnboardingManager manager) {
        super(manager);
    }

    private void checkTerms(TermsConditions latestTerms) {
        AppLog.logIfInitialized(LOG_TAG, "checkTerms:");
        terms = latestTerms;
        // An accepted version of 3 against latest terms of 4 takes the blocking branch.
        if (user.getTermsConditionsVersion() == latestTerms.version) {
            // cleanup
            if (userLiveData != null) {
                userLiveData.removeObserver(this);
            }
            manager.onStepCompleted();
        } else {
            // the new terms have not been accepted yet
            result = null;
            // The null result tells a pending acceptance apart from the -1 result that notifyError
            // sets.
            manager.onStepBlocked();
        }
    }

    private void loadTerms() {
        AppLog.logIfInitialized(LOG_TAG, "loadTerms:");
        LiveData<Resource<TermsConditions>> termResource = manager.getUserRepository().observeTermsConditions();
        termResource.observeForever(new Observer<Resource<TermsConditions>>() {
            @Override
            public void onChanged(Resource<TermsConditions> resource) {
                if (!cancelled) {
                    if (Resource.isOk(resource)) {
                        checkTerms(resource.getData());
                    } else {
                        notifyError();
                    }
                }
                // Removed even when cancelled, so each loadTerms call handles at most one
                // delivery.
                termResource.removeObserver(this);
            }
        });
    }

    private void notifyError() {
        AppLog.logIfInitialized(LOG_TAG, "notifyError:");
        result = new Resource<>(-1);
        // block the flow of the process until the error is captured
        result.setErrorMessage(manager.getContext().getString(R.string.error_terms));
        manager.onStepBlocked();
    }

    private void updateTerms() {
        // Requires terms to be set; start reaches this only after checkTerms has stored them.
        LiveData<Resource<Void>> updateResult = manager.getUserRepository().setUserProperty("termsConditionsVersion", terms.version);
        updateResult.observeForever(new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> resource) {
                if (!cancelled) {
                    if (Resource.isOk(resource)) {
                        AppLog.logIfInitialized(LOG_TAG, "updateTerms: terms updated, check the user");
                        if (userLiveData != null) {
                            // Re-observing makes LiveData deliver the current user again, which
                            // runs loadTerms and checkTerms against the new version.
                            userLiveData.observeForever(TermsStep.this);
                        }
                    } else {
                        notifyError();
                    }
                }
                updateResult.removeObserver(this);
            }
        });
    }

    @Override
    public OnboardingManager.OnboardingState getType() {
        return OnboardingManager.OnboardingState.TERMS;
    }

    @Override
    public Resource<Void> getResultLiveData() {
        return result;
    }

    @Override
    public void cancel() {
        super.cancel();
        if (userLiveData != null) {
            userLiveData.removeObserver(this);
        }
    }

    @Override
    public void start() {
        AppLog.logIfInitialized(LOG_TAG, "start");
        if (userLiveData == null) {
            userLiveData = manager.getUserProperties();
            userLiveData.observeForever(this);
        } else {
            if (user == null) {
                // the user details are still missing, observe them again
                userLiveData.observeForever(this);
            } else if (terms == null) {
                loadTerms();
            } else {
                // double check we have the user picked up after accepting the new terms
                updateTerms();
            }
        }
    }

    @Override
    public void onChanged(UserProperties userProperties) {
        if (!cancelled) {
            if (userProperties != null) {
                // user details changed
                if (!userProperties.equals(user)) {
                    user = userProperties;
                }
                loadTerms();
            } else {
                // failed to get user details
                // do not allow user to interact
                AppLog.logIfInitialized(LOG_TAG, "onChanged: we cannot access the user details");
                notifyError();
            }
            // Detaching after the first non-cancelled delivery makes each observation one-shot;
            // start or updateTerms attaches it again.
            if (userLiveData != null) {
                userLiveData.removeObserver(this);
            }
        }
    }
}
