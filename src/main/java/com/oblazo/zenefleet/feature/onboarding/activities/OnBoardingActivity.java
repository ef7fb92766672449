/*
 * Drives onboarding by observing a status LiveData from ConfirmationViewModel and sending each
 * status to a screen: a fragment swapped into the container, an activity started for a result, or
 * MainActivity. startOnBoarding subscribes, and onStatusRetrieved handles the first non-null
 * status and then unsubscribes. Every step that finishes, whether a fragment callback or
 * onActivityResult, must call startOnBoarding again to fetch the next status. currentFragment
 * tracks the shown fragment so the email confirmation check, back handling and done callbacks can
 * inspect or remove it. Deep-link extras read in onCreate are passed to MainActivity when the flow
 * ends.
 */
package com.oblazo.zenefleet.feature.onboarding.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import ci.AnalyticsEvents;
import app.onboarding.OnboardingActivity;
import dialog.ConfirmationDialog;
import onboarding.OnboardingManager.OnboardingState;
import app.AppSession;
import app.util.AppLog;
import app.util.Resource;
import app.viewmodel.ConfirmationViewModel;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.feature.permissions.activities.PermissionActivity;
import com.oblazo.zenefleet.view.ui.activities.MainActivity;

import onboarding.DeviceOptimisationFragment;
import onboarding.DeviceOptimisationManualFragment;
import onboarding.EmailConfirmationFragment;
import onboarding.GetStartedFragment;
import onboarding.OnBoardingBaseFragment;

import onboarding2.AutoOptimisationStep;
import onboarding2.GetStartedStep;
import onboarding2.ManualOptimisationStep;

public class OnBoardingActivity extends OnboardingActivity {

    private static final String LOG_TAG = AppLog.tagFor(OnBoardingActivity.class);

    /**
     * Progress is scaled by 1000 per status, so nine OnboardingState values would give a maximum of 9000.
     */
    public static final int PROGRESS_MAX = OnboardingState.values().length * 1000;

    private ConfirmationViewModel viewModel;
    /**
     * Assigned in startOnBoarding, which onCreate calls, and set back to null in onDestroy; back
     * handling uses its nullness to choose between exiting and going to the launch screen.
     */
    private LiveData<OnboardingState> statusLiveData;

    /**
     * Last non-null status received; here it is only logged and cleared.
     */
    private OnboardingState currentStatus;
    /**
     * Set when the permissions or terms activity returns without RESULT_OK, so a later LOGGED_OUT
     * status skips the sign-out dialog and goes straight to launch.
     */
    private boolean signedOut;
    private OnBoardingBaseFragment currentFragment;

    /**
     * Action of the launching intent, passed on to the permissions and terms activities.
     */
    private String intentAction;

    /**
     * Holds every extra of the launching intent, kept only when a "deeplink" extra is present, and
     * copied into the MainActivity intent.
     */
    private Bundle deeplinkExtras;

    private void clearEmailConfirmationFragment(OnboardingState status) {

        AppLog.logIfInitialized(LOG_TAG, "clearEmailConfirmationFragment " + status);

        // This relies on the declaration order of OnboardingState. Reordering the enum changes which
        // statuses count as past confirmation. A null status never counts.
        boolean pastConfirmation = status != null && status.ordinal() > OnboardingState.EMAIL_CONFIRMATION.ordinal();

        // Removes the fragment only when it is the email confirmation one, so a later status
        // leaves other fragments alone; clearing currentFragment stops later checks from treating
        // the removed fragment as current.
        if (pastConfirmation && currentFragment instanceof EmailConfirmationFragment) {
            getSupportFragmentManager().beginTransaction().remove(currentFragment).commit();
            currentFragment = null;
        }

    }

    /**
     * Observers are detached before finishing so a pending status update cannot open another
     * screen while the activity closes.
     */
    private void exitOnBoarding() {
        if (statusLiveData != null) {
            statusLiveData.removeObservers(this);
        }
        finish();
    }

    /**
     * True only when the stored settings equal COMPLETE; a null value gives false.
     */
    private boolean isOnBoardingComplete() {
        final OnboardingState settings = viewModel.getSettings();
        return OnboardingState.COMPLETE.equals(settings);
    }

    private void checkEmailConfirmation() {
        viewModel.getUpdateStatus();

        // On the first EMAIL_CONFIRMATION status the fragment is shown. If it is already current,
        // as after onEmailConfirmationSkipped hid it and restarted the flow, it is shown again
        // together with the not-validated dialog.
        if (!(currentFragment instanceof EmailConfirmationFragment)) {
            showEmailConfirmation();
            return;
        }

        setBannerVisible(false);
        setActionEnabled(true);

        EmailConfirmationFragment fragment = (EmailConfirmationFragment) currentFragment;
        fragment.requireView().setVisibility(View.VISIBLE);
        setActionVisible(true);
        ConfirmationDialog.create(
                getString(R.string.email_confirmation_not_validated_title),
                getString(R.string.email_confirmation_not_validated_message))
                .show(getSupportFragmentManager(), null);
    }

    /**
     * Null values are ignored and keep the subscription alive. The first non-null value is routed
     * once because the observers are then removed.
     */
    private void onStatusRetrieved(OnboardingState status) {

        if (status == null) {
            AppLog.logIfInitialized(LOG_TAG, "onStatusRetrieved null ");
            return;
        }

        AppLog.logIfInitialized(LOG_TAG, "onStatusRetrieved new " + status + " current " + currentStatus);

        currentStatus = status;

        statusLiveData.removeObservers(this);

        // Runs before the switch so a leftover email confirmation fragment is removed once the
        // status is past it.
        clearEmailConfirmationFragment(status);

        switch (status) {
            case GET_STARTED:
                showGetStarted();
                break;

            case EMAIL_CONFIRMATION:
                checkEmailConfirmation();
                break;

            case TERMS:
                checkTerms();
                break;

            case PERMISSIONS:
                showPermissions();
                break;

            case AUTO_OPTIMISATION:
                showAutoOptimisation();
                break;

            case MANUAL_OPTIMISATION:
                showManualOptimisation();
                break;

            case PARAMETERS:
                // Progress is the stored settings' ordinal plus one, so ordinal 6 gives 7. It then
                // falls through to open the main screen.
                setOnBoardingProgress(viewModel.getSettings().ordinal() + 1);
                setProgressVisible(true);
                // falls through to COMPLETE
            case COMPLETE:
                openMainActivity();
                // Returns instead of breaking so the button and banner changes below are skipped
                // while the activity finishes.
                return;

            case LOGGED_OUT:
                // If the user did not cancel a step themselves, a dialog explains the sign-out and
                // its action goes to launch; after a self-cancel it goes there directly.
                if (!signedOut) {

                    ConfirmationDialog.createWithAction(
                    getString(R.string.sign_out),
                    getString(R.string.error_user_signed_out),
                    this::goToLaunch)
                    .show(getSupportFragmentManager(), null);


                }
                else {
                    goToLaunch();
                }
                break;

            default:
                break;
        }

        // Reached for every status except PARAMETERS and COMPLETE.
        binding.actionButton.setVisibility(View.VISIBLE);
        setBannerVisible(false);
    }

    private void showTermsError(Resource status) {

        // Uses the status's own error message when it is non-empty, otherwise a generic terms
        // error. The dialog's action reopens the terms screen.
        String error = !TextUtils.isEmpty(status.getErrorMessage()) ? status.getErrorMessage() :
                getString(R.string.error_terms);

        ConfirmationDialog.createWithAction(
                getString(R.string.support_terms_title),
                error,
                this::showTermsConditions)
                .show(getSupportFragmentManager(), null);

    }

    private void checkTerms() {

        Resource status = viewModel.getUpdateStatus();

        // A null update status means there is no error to report, so the terms screen opens
        // directly; a non-null status is shown as an error first.
        if ( status == null) {
            showTermsConditions();
        } else {
            showTermsError(status);
        }
    }

    private void showAutoOptimisation() {
        AppSession.getInstance().logScreen(AnalyticsEvents.SCREEN_AUTO_OPTIMISATION);
        currentFragment = DeviceOptimisationFragment.newInstance();
        // replace without addToBackStack, so the container holds only one onboarding fragment at a
        // time.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(binding.fragmentContainer.getId(), currentFragment)
                .commit();
    }

    private void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);

        // Carries deep-link extras forward so MainActivity can act on the same link.
        if (deeplinkExtras != null) {
            intent.putExtras(deeplinkExtras);
        }

        startActivity(intent);
        exitOnBoarding();
    }

    private void showManualOptimisation() {
        AppSession.getInstance().logScreen(AnalyticsEvents.SCREEN_MANUAL_OPTIMISATION);
        currentFragment = DeviceOptimisationManualFragment.newInstance();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(binding.fragmentContainer.getId(), currentFragment)
                .commit();
    }

    private void showPermissions() {
        // Request code 123 is matched in onActivityResult: RESULT_OK restarts the flow, and any
        // other result cancels onboarding.
        startActivityForResult(
                new Intent(this, PermissionActivity.class).setAction(intentAction),
                123);
    }

    @Override
    protected void resetSplashFlag() {
        splashFlag = false;
    }

    private void onOnBoardingCancelled() {

        // Set before unsubscribing so a LOGGED_OUT status arriving later takes the direct path to
        // launch.
        signedOut = true;

        if (statusLiveData != null) {
            statusLiveData.removeObservers(this);
        }

        viewModel.clearSession();

        goToLaunch();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 123: permissions screen, 100: terms and conditions screen
        if (requestCode == 123 || requestCode == 100) {
            // Both screens resume the flow on success by subscribing to the status again.
            if (resultCode == Activity.RESULT_OK) {
                setBannerVisible(true);
                startOnBoarding();
            } else {
                onOnBoardingCancelled();
            }
        }
    }

    @Override
    public void onBackPressed() {

        // Back does nothing while the current fragment reports itself skippable.
        if (currentFragment != null && currentFragment.isSkippable()) {
            return;
        }

        int count = getSupportFragmentManager().getBackStackEntryCount();

        if (count == 0) {

            // With an empty back stack, a completed onboarding just finishes; otherwise it exits
            // if a status subscription was made, or goes to launch if not.
            if (isOnBoardingComplete()) {
                finish();
            }
            else {

                if (statusLiveData != null) {
                    exitOnBoarding();
                } else {
                    goToLaunch();
                }

            }

        } else {
            // The top entry sits at count - 1. Its name is used as a fragment tag to restore
            // currentFragment before the pop.
            count--;

            FragmentManager.BackStackEntry entry = getSupportFragmentManager().getBackStackEntryAt(count);
            String name = entry.getName();
            currentFragment = (OnBoardingBaseFragment) getSupportFragmentManager().findFragmentByTag(name);
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Set before any status arrives so the progress value from onStatusRetrieved is measured
        // against PROGRESS_MAX.
        binding.progressBar.setMax(PROGRESS_MAX);

        viewModel = ViewModelProviders.of(this).get(ConfirmationViewModel.class);

        intentAction = getIntent().getAction();

        AppLog.logIfInitialized(LOG_TAG, "onCreate: " + intentAction);

        // Check deep link opened us
        if (getIntent().hasExtra("deeplink")) {
            deeplinkExtras = getIntent().getExtras();
            // Called only after deeplinkExtras is assigned, because it reads from that bundle.
            checkDeviceOptimisationDeepLink();
        }

        // Applied only when the extra is present, so a missing extra leaves the notification
        // setting untouched.
        if (getIntent().hasExtra("IS_NEW_USER")) {
            boolean isNewUser = getIntent().getBooleanExtra("IS_NEW_USER", false);
            viewModel.setNotificationsEnabled(isNewUser);
        }

        // Refreshes only on a fresh start, not on recreation; startOnBoarding runs in both cases.
        if (savedInstanceState == null) {
            viewModel.refresh();
        }

        // Hidden until a status is routed; onStatusRetrieved makes it visible again.
        binding.actionButton.setVisibility(View.GONE);

        startOnBoarding();
    }

    @Override
    public void onDestroy() {

        if (statusLiveData != null) {
            statusLiveData.removeObservers(this);
            statusLiveData = null;
            currentStatus = null;
        }
        viewModel = null;
        super.onDestroy();
    }

    public void onPermissionsDone() {
        // Expects a current fragment to remove. It then tells the user state that device
        // optimisation finished and restarts the flow.
        getSupportFragmentManager().beginTransaction().remove(currentFragment).commit();
        currentFragment = null;
        ((ManualOptimisationStep)viewModel.getUserState()).onDeviceOptimisation();
        startOnBoarding();
    }

    private void checkDeviceOptimisationDeepLink() {

            String deepLink = deeplinkExtras.getString("deeplink");

            if (deepLink != null) {

                AppLog.logIfInitialized(LOG_TAG,  "checkDeviceOptimisationDeepLink: reset on-boarding");

                // Only the "device_optimisation" value resets the auto-optimisation flag; any
                // other non-null value is just logged.
                if ("device_optimisation".equals(deepLink)) {
                    AutoOptimisationStep.resetOptimised();
                }

        }
    }


    public void onEmailConfirmationSkipped() {

        // Hides the fragment rather than removing it, so the next EMAIL_CONFIRMATION status finds
        // it current and checkEmailConfirmation shows it again with the dialog.
        currentFragment.requireView().setVisibility(View.GONE);
        startOnBoarding();

    }

    public void onAutoOptimisationDone() {
        getSupportFragmentManager().beginTransaction().remove(currentFragment).commit();
        currentFragment = null;
        // The step callback runs only when the user state is an AutoOptimisationStep; the flow
        // restarts either way.
        if (viewModel.getUserState() instanceof AutoOptimisationStep) {
            ((AutoOptimisationStep)viewModel.getUserState()).onDeviceOptimisation();
        }
        startOnBoarding();
    }

    public void onManualOptimisationDone() {
        getSupportFragmentManager().beginTransaction().remove(currentFragment).commit();
        currentFragment = null;
        // Marks get-started complete only when the user state is a GetStartedStep.
        if (viewModel.getUserState() instanceof GetStartedStep) {
            ((GetStartedStep)viewModel.getUserState()).onGetStartedComplete();
        }
        startOnBoarding();
    }


    public void showEmailConfirmation() {
        currentFragment = EmailConfirmationFragment.newInstance();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(binding.fragmentContainer.getId(), currentFragment)
                .commit();
    }

    public void showGetStarted() {
        currentFragment = GetStartedFragment.newInstance();

        getSupportFragmentManager()
                .beginTransaction()
                .replace(binding.fragmentContainer.getId(), currentFragment)
                .commit();
    }
    public void showTermsConditions() {
        AppLog.logIfInitialized(LOG_TAG, "showTermsConditionsActivity ");
        AppSession.getInstance().logScreen(AnalyticsEvents.SCREEN_ONBOARDING_TERMS);
        // Request code 100 is handled alongside 123 in onActivityResult.
        startActivityForResult(new Intent(this, TermsConditionsActivity.class)
                .setAction(intentAction), 100);

    }

    public void startOnBoarding() {

        setBannerVisible(true);
        setActionVisible(false);
        setProgressVisible(false);
        setBackVisible(false);

        AppLog.logIfInitialized(LOG_TAG, "startOnBoarding");
        // A new observer receives the current value once the activity is started, so routing
        // resumes from the stored status. The earlier subscription was already removed in
        // onStatusRetrieved.
        statusLiveData = viewModel.observeSettings();
        statusLiveData.observe(this, this::onStatusRetrieved);
    }

}
