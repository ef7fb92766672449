/*
 * Onboarding step that asks the user to follow device-specific optimisation steps. Its button
 * opens the steps page in TermsConditionsActivity, passing the link from the result of the view
 * model's current step. The step counts as done when this screen resumes after that page was
 * opened. Both ways of finishing call the activity's onPermissionsDone.
 */
package onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import ci.AnalyticsEvents;

import app.AppSession;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.feature.onboarding.activities.TermsConditionsActivity;

import app.databinding.ActionCardBinding;

import onboarding2.ManualOptimisationStep;

import optimisation.DeviceOptimisationModel;

import app.util.AppLog;
import app.util.Resource;

import app.viewmodel.ConfirmationViewModel;

public class DeviceOptimisationManualFragment extends OnBoardingBaseFragment {

    private static final String TAG = AppLog.tagFor(DeviceOptimisationManualFragment.class);

    private ActionCardBinding binding;
    private ConfirmationViewModel viewModel;
    private boolean stepsPageOpened;

    public static DeviceOptimisationManualFragment newInstance() {
        return new DeviceOptimisationManualFragment();
    }

    private void onActionButtonClicked(View view) {
        openOptimisationSteps();
    }

    public void openOptimisationSteps() {
        // The view model's user state must be a ManualOptimisationStep or this cast fails; the
        // link is read from the data of that step's result resource.
        ManualOptimisationStep step = (ManualOptimisationStep) viewModel.getUserState();
        Resource<DeviceOptimisationModel.OptimisationStatus> result = step.getResultLiveData();
        Intent intent = new Intent(getActivity(), TermsConditionsActivity.class);
        intent.putExtra("LINK", result.getData().getLink());
        // The page title reuses whatever text the subtitle label currently shows.
        intent.putExtra("TITLE", binding.subtitleLabel.getText().toString());
        intent.putExtra("VIEWING_ONLY", true);
        intent.putExtra("IS_CUSTOM", true);
        // Set before startActivity so that the onResume on returning from the steps screen
        // advances the flow.
        stepsPageOpened = true;
        startActivity(intent);
    }

    private void bindClickListeners() {
        binding.actionButton.setOnClickListener(this::onActionButtonClicked);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_optimisation_manual, container, false);
        viewModel = new ViewModelProvider(activity).get(ConfirmationViewModel.class);
        // Reset on every new view, so a recreated screen waits for the steps page to be opened
        // again.
        stepsPageOpened = false;

        setBackVisible(false);
        setSecondaryVisible(false);
        setTitleResource(viewModel.getSettings().ordinal() + 1);

        bindClickListeners();

        // The action starts disabled and, through setSecondaryVisible(false), hidden; progress on
        // this screen goes through the card's button.
        setActionEnabled(false);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume after creation does nothing. Only returning from the opened steps
        // screen completes this step.
        if (stepsPageOpened) {
            activity.onPermissionsDone();
        }
        AppSession.getInstance().logScreen(AnalyticsEvents.DEVICE_OPTIMISATION_SCREEN);
    }

    @Override
    public String getScreenName() {
        return "Device Optimisation Screen";
    }

    @Override
    protected void onActionClicked(View view) {
        // Completes the step the same way a return from the steps page does.
        activity.onPermissionsDone();
    }
}
